// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    public LivingEntity target;

    /**
     * Takes max health, not an entity type.
     */
    public Mob(Level level, double maxHealth) { super(level, maxHealth); }

    public void m_6710_(LivingEntity target) { this.target = target; }
}
