// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class LargeFireball extends net.minecraft.world.entity.Entity {
    private int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(level); }

    public LargeFireball(Level level, LivingEntity owner, double dx, double dy, double dz, int explosionPower) {
        super(level);
        m_20256_(new Vec3(dx, dy, dz));
        this.explosionPower = explosionPower;
    }

    @Override
    public void tick() {
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        if (!level.m_8055_(m_20183_()).m_60795_()) {
            m_6532_(new HitResult(new Vec3(m_20185_(), m_20186_(), m_20189_())));
        }
    }

    /**
     * Only records an explosion and leaves the fireball in the world, unlike Minecraft, which
     * explodes and then removes the fireball.
     */
    protected void m_6532_(HitResult result) { level.explosions.add(new Level.Explosion(result.location, explosionPower)); }

    @Override
    public boolean m_6060_() { return true; }
}
