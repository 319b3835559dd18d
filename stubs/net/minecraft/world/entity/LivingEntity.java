// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.ModLoader;

public class LivingEntity extends Entity {
    protected final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float health;

    public LivingEntity(Level level, double maxHealth) {
        super(level);
        attributes.put(Attributes.f_22276_, new AttributeInstance(maxHealth));
        health = (float) maxHealth;
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22115_(); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public void m_5634_(float amount) { m_21153_(health + amount); }
    public void m_7292_(MobEffectInstance effect) { effects.add(effect); }

    /**
     * Takes the full amount and at 0 posts death and removes at once, with no armour,
     * invulnerability frames or death animation.
     */
    public void m_6469_(DamageSource source, float amount) {
        m_21153_(health - amount);
        if (health == 0) {
            ModLoader.forgeBus.post(new LivingDeathEvent(this, source));
            m_146870_();
        }
    }
}
