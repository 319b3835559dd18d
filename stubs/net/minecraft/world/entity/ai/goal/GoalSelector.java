// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
    public final java.util.Map<Goal, Integer> goals = new java.util.LinkedHashMap<>();

    /**
     * Only stores goals; nothing runs them.
     */
    public void m_25352_(int priority, Goal goal) { goals.put(goal, priority); }
}
