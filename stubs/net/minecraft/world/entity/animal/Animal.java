// Minecraft stand-in.
package net.minecraft.world.entity.animal;

public class Animal extends net.minecraft.world.entity.Mob {
    /**
     * Fixed max health 10 for every animal.
     */
    public Animal(net.minecraft.world.level.Level level) { super(level, 10); }
}
