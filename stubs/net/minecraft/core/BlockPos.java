// Stand-in for Minecraft's BlockPos: the whole-number position of a block.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos below(int n) {
        return new BlockPos(x, y - n, z);
    }
}
