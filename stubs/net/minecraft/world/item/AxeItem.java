/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(float speed, float attackDamage, int maxDamage) {
        super(speed, attackDamage, maxDamage);
    }
}
