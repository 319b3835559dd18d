// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

/**
 * Equal by arguments, unlike the real goal.
 */
public record NearestAttackableTargetGoal<T extends LivingEntity>(Mob mob, Class<T> targetType, boolean mustSee)
        implements net.minecraft.world.entity.ai.goal.Goal { }
