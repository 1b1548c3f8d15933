/* Stand-in for Minecraft 1.20.1 as Forge runs it (run-time member names); not part of the mod. */
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
