/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod.
 * Members with plain names only set up a world for the tests and the example. */
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    private static final BlockState AIR = new BlockState(new Block(null));
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, new BlockState(block));
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }
}
