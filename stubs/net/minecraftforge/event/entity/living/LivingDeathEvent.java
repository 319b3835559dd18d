// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike Forge's LivingDeathEvent, this record cannot be cancelled.
 */
public record LivingDeathEvent(LivingEntity getEntity, DamageSource getSource) implements net.minecraftforge.eventbus.api.Event { }
