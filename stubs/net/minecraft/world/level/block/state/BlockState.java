// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public record BlockState(Block block) {
    /**
     * Only plain air counts here, whereas Minecraft's air check also covers cave air and void air.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public FluidState m_60819_() { return new FluidState(block == Blocks.f_49990_ ? Fluids.f_76193_ : null); }
    public boolean m_60796_(Level level, BlockPos pos) { return !m_60795_() && block != Blocks.f_49990_; }
}
