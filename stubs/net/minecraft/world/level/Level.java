// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.ToDoubleFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final boolean f_46443_;
    public long gameTime, dayTime;
    public boolean raining;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record Explosion(Vec3 position, float power) { }

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    /**
     * Day is the first half of each 24000-tick cycle here, whereas Minecraft decides it from sky
     * darkness.
     */
    public boolean m_46461_() { return Math.floorMod(dayTime, 24000) < 12000; }
    public boolean m_46471_() { return raining; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public void m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public void m_7967_(Entity entity) { entities.add(entity); }
    public DamageSources m_269111_() { return new DamageSources(); }

    /**
     * A negative distance finds no player here, whereas Minecraft treats a negative distance as no
     * limit.
     */
    public Player m_45930_(Entity from, double distance) {
        ToDoubleFunction<Player> away = player -> Math.pow(player.m_20185_() - from.m_20185_(), 2)
                + Math.pow(player.m_20186_() - from.m_20186_(), 2) + Math.pow(player.m_20189_() - from.m_20189_(), 2);
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast)
                .filter(player -> away.applyAsDouble(player) <= distance * distance).min(Comparator.comparingDouble(away)).orElse(null);
    }
}
