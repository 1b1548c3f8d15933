/* Stand-in for Forge 47 (Minecraft 1.20.1); not part of the mod.
 * Members with plain names only set up a game for the tests and the example. */
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    /** Every mapping registered, in order. */
    public final List<KeyMapping> registered = new ArrayList<>();

    public void register(KeyMapping mapping) {
        registered.add(mapping);
    }
}
