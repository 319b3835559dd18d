// Minecraft stand-in.
package net.minecraft.world.effect;

/**
 * Bare named records, not registered effects.
 */
public final class MobEffects {
    public static final MobEffect f_19613_ = new MobEffect("weakness");
    public static final MobEffect f_19620_ = new MobEffect("levitation");
    public static final MobEffect f_19604_ = new MobEffect("nausea");
    public static final MobEffect f_19597_ = new MobEffect("slowness");
}
