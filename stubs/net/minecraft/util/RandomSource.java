// Minecraft stand-in.
package net.minecraft.util;

/**
 * A Random subclass; the real RandomSource is an interface.
 */
public class RandomSource extends java.util.Random {
    public boolean m_188499_() { return nextBoolean(); }
}
