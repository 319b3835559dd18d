// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class MobSpawnEvent {
    public record FinalizeSpawn(Mob getEntity, Level getLevel) implements net.minecraftforge.eventbus.api.Event { }
}
