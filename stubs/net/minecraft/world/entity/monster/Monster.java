// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.*;

public class Monster extends net.minecraft.world.entity.Mob {
    /**
     * Fixed health 20 and f_22281_ 3 for every monster.
     */
    public Monster(net.minecraft.world.level.Level level) {
        super(level, 20);
        attributes.put(Attributes.f_22281_, new AttributeInstance(3));
    }
}
