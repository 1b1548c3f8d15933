/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.item;

public class ElytraItem extends Item {
    public ElytraItem(int maxDamage) {
        super(1, maxDamage);
    }

    /** Can still fly: not at its last point of durability. */
    public static boolean m_41140_(ItemStack stack) {
        return stack.m_41773_() < stack.m_41776_() - 1;
    }
}
