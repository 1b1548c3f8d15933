/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.world.entity;

public class Entity {
    public boolean onGround;
    public boolean inWater;
    public boolean sneaking;
    public boolean riding;

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public boolean m_20159_() {
        return riding;
    }
}
