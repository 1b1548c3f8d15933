/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

/** Keeps every packet sent to the server instead of sending it. */
public class ClientPacketListener {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_104955_(Packet<?> packet) {
        sent.add(packet);
    }
}
