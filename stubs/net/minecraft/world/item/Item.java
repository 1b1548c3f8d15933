/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    final int maxStackSize;
    final int maxDamage;
    /** Set when the item is registered. */
    String displayName = "";

    public Item(int maxStackSize, int maxDamage) {
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
    }

    /** Mining speed on the block: 1 for anything that is no tool for it. */
    float getDestroySpeed(BlockState state) {
        return 1.0f;
    }
}
