// Minecraft stand-in.
package net.minecraft.world.damagesource;

/** entity: the one that caused the damage, or null. */
public record DamageSource(net.minecraft.world.entity.Entity m_7639_) { }
