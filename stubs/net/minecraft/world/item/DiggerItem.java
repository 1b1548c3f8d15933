/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

/** A tool that mines the blocks made for its kind (its class) at its speed. */
public class DiggerItem extends Item {
    private final float speed;
    private final float attackDamage;

    public DiggerItem(float speed, float attackDamage, int maxDamage) {
        super(1, maxDamage);
        this.speed = speed;
        this.attackDamage = attackDamage;
    }

    public float m_41008_() {
        return attackDamage;
    }

    @Override
    float getDestroySpeed(BlockState state) {
        return state.getBlock().getTool() == getClass() ? speed : 1.0f;
    }
}
