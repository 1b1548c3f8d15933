/* Stand-in for Forge 47 (Minecraft 1.20.1); not part of the mod. */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Hands the event to every listener of its class, in priority order. */
    boolean post(Event event);
}
