/*
 * A large fireball that hands its direction vector to the parent, runs the parent's m_6532_
 * handling and then calls m_146870_ when f_46443_ is false, and always returns false from m_6060_.
 */
package com.zalvilin.lunarmod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LunarFireballEntity extends LargeFireball {

    public LunarFireballEntity(EntityType<? extends LargeFireball> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public LunarFireballEntity(Level pLevel, LivingEntity pShooter, Vec3 pDirection) {
        // Each Vec3 component becomes one direction argument, in x, y, z order.
        super(pLevel, pShooter, pDirection.f_82479_, pDirection.f_82480_, pDirection.f_82481_, 1);
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        if (!this.m_9236_().f_46443_){
            this.m_146870_();

        }
    }

    @Override
    public boolean m_6060_() {
        return false;
    }
}
