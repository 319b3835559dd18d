// Minecraft stand-in.
package net.minecraft.core;

import java.util.stream.IntStream;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_6630_(int distance) { return m_7918_(0, distance, 0); }
    public double m_123331_(BlockPos other) { return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2); }

    /**
     * Each position is new, where the real method reuses one mutable position.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos from, BlockPos to) {
        return IntStream.rangeClosed(from.z, to.z).boxed().flatMap(z -> IntStream.rangeClosed(from.y, to.y).boxed()
                .flatMap(y -> IntStream.rangeClosed(from.x, to.x).mapToObj(x -> new BlockPos(x, y, z)))).toList();
    }
}
