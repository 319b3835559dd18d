// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

/**
 * A record, so equal arguments mean equal goals, unlike the real class.
 */
public record MeleeAttackGoal(net.minecraft.world.entity.Mob mob, double speed, boolean followEvenIfNotSeen) implements Goal { }
