/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ServerboundPlayerCommandPacket(Entity entity, Action action) implements Packet<Object> {
    public enum Action {
        START_FALL_FLYING
    }
}
