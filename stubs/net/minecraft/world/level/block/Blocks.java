// Minecraft stand-in.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_49990_ = new Block("water");
    public static final Block f_50126_ = new Block("ice");
    public static final Block f_50354_ = new Block("packed_ice");
    public static final Block f_50069_ = new Block("stone");
}
