// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final Level level;
    private double x, y, z;
    public Vec3 motion = new Vec3(0, 0, 0);
    public int ticksFrozen;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    /**
     * Logs the stack instead of spawning an item entity.
     */
    public void m_19983_(ItemStack stack) { level.drops.add(stack); }
    public void m_146870_() { level.entities.remove(this); }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
    /**
     * Always false, where the real entity reports burning.
     */
    public boolean m_6060_() { return false; }

    public void tick() { }
}
