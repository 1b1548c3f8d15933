/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.world.level.block;

import net.minecraft.world.item.DiggerItem;

public class Block {
    /** The tool kind that mines this block fastest; null when none does. */
    private final Class<? extends DiggerItem> tool;

    public Block(Class<? extends DiggerItem> tool) {
        this.tool = tool;
    }

    public Class<? extends DiggerItem> getTool() {
        return tool;
    }
}
