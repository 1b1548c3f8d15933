/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(float attackDamage, int maxDamage) {
        super(1, maxDamage);
        this.attackDamage = attackDamage;
    }

    public float m_43299_() {
        return attackDamage;
    }
}
