/*
 * Builds a fresh night-time level for most tests, drives the mod through ticks and posted events,
 * and checks the resulting block map, entities, effects, messages, drops and recorded draws. world
 * creates the level and sets player, tickAt runs a single tick at a chosen game time, and placedAt
 * counts what one such tick places. Results that may differ from run to run go through outcomes,
 * which resets the player before each run and collects the distinct results into a set to compare
 * with every allowed result. Rendering tests point Minecraft at the level and read
 * Tesselator.DRAWS after renderFrame.
 */
package com.zalvilin.lunarmod;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.*;
import com.zalvilin.lunarmod.entity.LunarFireballEntity;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class LunarModTest {
    private ServerLevel level;
    /**
     * Always the first player of the latest world call.
     */
    private ServerPlayer player;

    /** At night, the first player at (0.5, 64, 0.5) on stone, 6 water blocks beside its feet and 1 out of reach. */
    private void world(int players) {
        // Client side, so the fog and moon handlers exist.
        ModLoader.load(Dist.CLIENT, LunarMod.class, ModEventSubscriber.class, LunarClientEvents.class);
        level = new ServerLevel();
        level.dayTime = 18000;
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                // |x| == 1 with |z| < 2 picks the 6 cells (±1, -1..1); the 13 by 13 = 169 floor
                // plus the stone at (2, 64, 0) make the 170 blocks the frost test counts.
                level.m_46597_(new BlockPos(x, 63, z), (Math.abs(x) == 1 && Math.abs(z) < 2 || x == -2 && z == -2 ? Blocks.f_49990_ : Blocks.f_50069_).m_49966_());
            }
        }
        level.m_46597_(new BlockPos(2, 64, 0), Blocks.f_50069_.m_49966_());
        for (int i = 0; i < players; i++) {
            level.m_7967_(new ServerPlayer(level, "P" + i));
            level.m_6907_().get(i).m_6034_(0.5 + 100 * i, 64, 0.5);
        }
        player = level.m_6907_().get(0);
    }

    private void tickAt(long gameTime) {
        // tick() increments gameTime first, so the one tick runs at exactly gameTime: tickAt(600)
        // sets 599 and the tick sees 600. dayTime still moves on by 1.
        level.gameTime = gameTime - 1;
        level.tick();
    }

    private String placedAt(long gameTime) {
        world(1);
        var before = new HashMap<>(level.blocks);
        tickAt(gameTime);
        // Keeps new or changed entries and counts them by block name, sorted, e.g. {ice=3};
        // removed blocks don't show.
        return level.blocks.entrySet().stream().filter(block -> !block.getValue().equals(before.get(block.getKey())))
                .collect(Collectors.groupingBy(block -> block.getValue().block().name(), TreeMap::new, Collectors.counting())).toString();
    }

    /**
     * Copies because outcomes clears player.effects each run, which would empty a stored live
     * list.
     */
    private final Supplier<Object> effects = () -> List.copyOf(player.effects);

    private <T> Set<T> outcomes(int runs, Runnable action, Supplier<T> outcome) {
        Set<T> outcomes = new HashSet<>();
        for (int i = 0; i < runs; i++) {
            // Each run starts at day time 3000 with health 10, below the 20 maximum, so a heal
            // shows as 11.0.
            level.dayTime = 3000;
            level.drops.clear();
            player.effects.clear();
            player.messages.clear();
            player.health = 10;
            player.m_6034_(0.5, 64, 0.5);
            for (int slot = 0; slot < 9; slot++) {
                // Slot n holds n + 1 items, so a moved stack shows as a count other than slot + 1.
                player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42415_, slot + 1));
            }
            action.run();
            outcomes.add(outcome.get());
        }
        return outcomes;
    }

    private String messages() {
        return player.messages.stream().map(message -> message.getString()).toList().toString();
    }

    private static List<Float> fog() {
        // renderFrame clears Tesselator.DRAWS first, so only this frame's draws remain.
        var fog = Minecraft.m_91087_().renderFrame(new PoseStack(), 0);
        return List.of(fog.red, fog.green, fog.blue);
    }

    @Test
    void loadingRegistersTheFireballAndNoClientHandlerOnAServer() {
        ModLoader.load(Dist.DEDICATED_SERVER, LunarMod.class, ModEventSubscriber.class, LunarClientEvents.class);
        EntityType<?> type = (EntityType<?>) ModLoader.REGISTRY.get(new ResourceLocation("lunarmod", "lunar_fireball"));
        assertInstanceOf(LunarFireballEntity.class, type.create(new ServerLevel()));
        Minecraft.m_91087_().f_91073_ = new ServerLevel();
        fog();
        // A level is set yet nothing was drawn, so no client handler registered.
        assertTrue(Tesselator.DRAWS.isEmpty());
    }

    @Test
    void fogTurnsBloodRedOnlyAtNightWithAClientLevel() {
        world(1);
        Minecraft.m_91087_().f_91073_ = null;
        assertEquals(List.of(0.7f, 0.8f, 1f), fog());
        assertTrue(Tesselator.DRAWS.isEmpty());
        Minecraft.m_91087_().f_91073_ = level;
        assertEquals(List.of(0.6f, 0f, 0f), fog());
        level.dayTime = 6000;
        assertEquals(List.of(0.7f, 0.8f, 1f), fog());
    }

    @Test
    void threeMoonsAreDrawnAfterTheSkyOnly() {
        world(1);
        level.dayTime = 6000;
        Minecraft.m_91087_().f_91073_ = level;
        PoseStack pose = new PoseStack();
        Minecraft.m_91087_().renderFrame(pose, 0);
        // The RenderSystem in stubs throws if a texture's file is missing under /assets, so both
        // mod textures must be on the test classpath.
        assertEquals("[minecraft:textures/environment/moon_phases.png, lunarmod:textures/environment/blood_moon.png, "
                + "lunarmod:textures/environment/saturn_moon.png]", Tesselator.DRAWS.stream().map(Tesselator.Draw::texture).toList().toString());
        assertTrue(Tesselator.DRAWS.stream().allMatch(draw -> draw.blend() && draw.vertices().size() == 4) && !RenderSystem.blend);
        // Opposite corners of the first quad: x -15 to 15, y -95 to -65, u up to .25, v up to .5.
        assertArrayEquals(new float[] {-15, -95, 0, 0, 0}, Tesselator.DRAWS.get(0).vertices().get(0), 1e-4f);
        assertArrayEquals(new float[] {15, -65, 0, .25f, .5f}, Tesselator.DRAWS.get(0).vertices().get(2), 1e-4f);
        // Identity after the frame means each push was popped and the base pose left untouched.
        assertEquals(new Matrix4f(), pose.m_85850_().m_252922_());
    }

    @Test
    void frostAndFloodFillOnlyAirAroundTheServerPlayerAtEnd() {
        // placedAt builds a fresh world per entry, so the unordered iteration of Map.of doesn't
        // matter.
        Map.of(240L, "{ice=3}", 300L, "{water=1}", 420L, "{ice=11}", 540L, "{packed_ice=7}", 660L, "{water=9}", 780L, "{water=24}")
                .forEach((gameTime, placed) -> assertEquals(placed, placedAt(gameTime), "at " + gameTime));
        placedAt(240);
        assertEquals(Blocks.f_49990_, level.m_8055_(new BlockPos(-2, 63, -2)).block());
        assertTrue(Set.of("{ice=33, water=1}", "{ice=32, water=1}").contains(placedAt(900)));
        assertEquals("ice", level.m_8055_(new BlockPos(0, 68, 0)).block().name());
        assertEquals("{}", placedAt(1140));
        // At 1140 nothing is placed, but the player gets slowness for 100 ticks at amplifier 2 and
        // 100 frozen ticks.
        assertEquals(List.of(new MobEffectInstance(f_19597_, 100, 2)), player.effects);
        assertEquals(100, player.ticksFrozen);
        // At 660 a normal tick places 9 water, yet a START event and an END event for a plain
        // Player add no block.
        level.gameTime = 660;
        ModLoader.forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        ModLoader.forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, new Player(level, "not a server player")));
        assertEquals(13 * 13 + 1, level.blocks.size());
    }

    @Test
    void aLunarFireballFallsOnThePlayerAndExplodesWithoutBurning() {
        world(1);
        tickAt(600);
        Entity ball = assertInstanceOf(LunarFireballEntity.class, level.entities.get(1));
        double dx = 0.5 - ball.m_20185_(), dz = 0.5 - ball.m_20189_();
        assertTrue(ball.m_20186_() == 94 && Math.abs(dx) <= 5 && Math.abs(dz) <= 5 && !ball.m_6060_());
        // Points at the player 30 below: with dx = dz = 0 it is (0, -1, 0).
        assertEquals(new Vec3(dx, -30, dz).m_82541_().toString(), ball.motion.toString());
        IntStream.range(0, 40).forEach(i -> level.tick());
        assertEquals(List.of(player), level.entities);
        assertEquals(1, level.explosions.size());
    }

    @Test
    void hungerDrainsOneAPlayerOnlyInCompanyAndNeverBelowZero() {
        world(1);
        tickAt(300);
        assertEquals(20, player.m_36324_().m_38702_());
        world(2);
        // P1 starts with 1 food; the drain takes P0 from 20 to 19 and P1 to 0, not -1.
        level.m_6907_().get(1).m_36324_().m_38705_(1);
        tickAt(300);
        assertEquals(List.of(19, 0), level.m_6907_().stream().map(each -> each.m_36324_().m_38702_()).toList());
    }

    @Test
    void theBloodMoonHurtsInTheOpenAtNightAndWeakensOnlyInRain() {
        world(1);
        tickAt(100);
        // Stone now fills the player's own cell; both ticks together cost only 0.5.
        level.m_46597_(new BlockPos(0, 64, 0), Blocks.f_50069_.m_49966_());
        tickAt(100);
        assertEquals(19.5f, player.health);
        // Without floor or stone, and with outcomes setting day time 3000, health stays 10.
        level.blocks.clear();
        assertEquals(Set.of(10f), outcomes(3, () -> tickAt(100), () -> player.health));
        assertEquals(Set.of(List.of()), outcomes(30, () -> tickAt(200), effects));
        level.raining = true;
        // In rain a run gives nothing or weakness for 200 ticks; dry, all 30 runs gave nothing.
        assertEquals(Set.of(List.of(), List.of(new MobEffectInstance(f_19613_, 200, 0))),
                outcomes(30, () -> tickAt(200), effects));
    }

    @Test
    void saturnStrikesOnlySometimes() {
        world(1);
        assertEquals(Set.of(List.of(), List.of(new MobEffectInstance(f_19620_, 60, 0))),
                outcomes(70, () -> tickAt(150), effects));
        assertEquals(Set.of(List.of(), List.of(new MobEffectInstance(f_19604_, 100, 0))),
                outcomes(70, () -> tickAt(250), effects));
        // 1801 is 3001 minus 1200, the day clock pushed back, against 3001 when nothing happens.
        assertEquals(Set.of(3001L, 1801L), outcomes(40, () -> tickAt(1000), () -> level.dayTime));
        assertEquals(Set.of("[] 10.0", "[P0 was slain by Saturn] 10.0"), outcomes(140, () -> tickAt(1500), () -> messages() + " " + player.health));
        assertEquals(Set.of("still", "2 [Your inventory shifted...]"), outcomes(40, () -> tickAt(2000), () -> {
            // Counts slots no longer holding slot + 1 items; a shift changes exactly 2.
            long moved = IntStream.range(0, 9).filter(slot -> player.m_150109_().m_8020_(slot).count() != slot + 1).count();
            return moved == 0 ? "still" : moved + " " + messages();
        }));
        // A moved player lands within 5 blocks across and 2.5 up or down of the start.
        assertEquals(Set.of("still", "true [A spatial anomaly pulled you...]"), outcomes(40, () -> tickAt(800), () -> player.m_20185_() == 0.5 ? "still"
                : (Math.abs(player.m_20185_() - 0.5) <= 5 && Math.abs(player.m_20186_() - 64) <= 2.5 && Math.abs(player.m_20189_() - 0.5) <= 5) + " " + messages()));
    }

    @Test
    void spawnedMobsAreStrongerAndMonstersTargetTheNearestPlayerWithin64() {
        world(1);
        Monster near = new Monster(level), far = new Monster(level);
        near.m_6034_(60.5, 64, 0.5);
        far.m_6034_(70.5, 64, 0.5);
        Animal animal = new Animal(level), biter = new Animal(level) {{ attributes.put(Attributes.f_22281_, new AttributeInstance(2)); }};
        List.of(near, far, animal, biter).forEach(level::spawn);
        // Monster health 20 doubles to 40 and its f_22281_ of 3 to 6.0; near stands 60 from the
        // player, far 70, so only near is within 64.
        assertEquals(List.of(40f, 40f, 6.0), List.of(near.m_21233_(), near.health, near.m_21051_(Attributes.f_22281_).m_22115_()));
        assertTrue(near.target == player && far.target == null && near.f_21345_.goals.isEmpty());
        // A new Animal has 10, so 20 is doubled as well.
        assertTrue(animal.m_21233_() == 20 && animal.health == 20 && animal.f_21345_.goals.isEmpty());
        // Goals are records, so Map.of compares them by arguments; of the two animals only the one
        // given f_22281_ gets goals.
        assertEquals(Map.of(new MeleeAttackGoal(biter, 1.2, false), 1), biter.f_21345_.goals);
        assertEquals(Map.of(new NearestAttackableTargetGoal<>(biter, Player.class, true), 1), biter.f_21346_.goals);
    }

    @Test
    void killsDropAtMostOneRewardSometimesPearlsAndSometimesHealTheKiller() {
        world(1);
        Runnable kill = () -> new Monster(level).m_6469_(new DamageSource(player), 100);
        // f_42584_ drops, printed as ender_pearl, are checked apart from the single reward.
        assertEquals(Set.of("[]", "[2 iron_ingot]", "[2 gold_ingot]", "[1 diamond]", "[1 netherite_scrap]"),
                outcomes(300, kill, () -> level.drops.stream().filter(drop -> drop.item() != Items.f_42584_).toList().toString()));
        assertEquals(Set.of("[]", "[1 ender_pearl]", "[2 ender_pearl]"),
                outcomes(300, kill, () -> level.drops.stream().filter(drop -> drop.item() == Items.f_42584_).toList().toString()));
        // A heal of 1 from 10 shows as 11.0 with the message.
        assertEquals(Set.of("10.0 []", "11.0 [You feel a surge of dark energy...]"), outcomes(300, kill, () -> player.health + " " + messages()));
        // A plain Player killed by the player leaves no drops.
        assertEquals(Set.of(true), outcomes(1, () -> new Player(level, "not a mob").m_6469_(new DamageSource(player), 100), level.drops::isEmpty));
    }
}
