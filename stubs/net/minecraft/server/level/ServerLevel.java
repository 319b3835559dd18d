// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.fml.ModLoader;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public void m_8615_(long dayTime) { this.dayTime = dayTime; }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    /**
     * Far less than the real tick: both clocks, each entity, then each player's start and end
     * events.
     */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.tick();
        }
        for (ServerPlayer player : m_6907_()) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                ModLoader.forgeBus.post(new TickEvent.PlayerTickEvent(phase, player));
            }
        }
    }

    public void spawn(Mob mob) { ModLoader.forgeBus.post(new MobSpawnEvent.FinalizeSpawn(mob, this)); m_7967_(mob); }
}
