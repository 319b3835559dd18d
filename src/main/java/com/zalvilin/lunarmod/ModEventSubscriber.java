/*
 * Server-side gameplay handlers driven by game time, mob spawns and mob deaths. onPlayerTick
 * checks the level's game time against fixed periods and calls helpers that place water and ice
 * blocks around the player, apply effects, move or message the player, and launch
 * LunarFireballEntity. When periods share a multiple they fire on the same tick: at 1200, the 240,
 * 300 and 600 schedules all run. Spawn handling doubles attributes and adds AI goals, and death
 * handling rolls item drops. One static RANDOM feeds every chance roll.
 */
package com.zalvilin.lunarmod;

import com.zalvilin.lunarmod.entity.LunarFireballEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LunarMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ModEventSubscriber {
    /**
     * It is created without a seed, so the rolls cannot be reproduced from the world seed.
     */
    private static final Random RANDOM = new Random();

    private ModEventSubscriber() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, so each effect runs once per tick rather than twice.
        // Client-side players are not ServerPlayer, so they are skipped.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        ServerLevel level = player.m_284548_();
        // Every schedule below is keyed to this one value. The checks run inside each player's own
        // tick, so every online player gets their own copy of an effect on the same tick.
        long gameTime = level.m_46467_();

        if (gameTime % 240 == 0) {
            freezeNearbyWater(player, level, 2, 3);
        }
        if (gameTime % 300 == 0) {
            createWaterTrap(player, level, 1);
        }
        if (gameTime % 420 == 0) {
            createIceRing(player, level, 2);
        }
        if (gameTime % 540 == 0) {
            raiseIcePillars(player, level, 2);
        }
        if (gameTime % 660 == 0) {
            createFloodPool(player, level, 1);
        }
        if (gameTime % 780 == 0) {
            createWaterCage(player, level);
        }
        if (gameTime % 900 == 0) {
            createIceStorm(player, level, 2);
        }
        if (gameTime % 1140 == 0) {
            applyDeepFreeze(player);
        }

        runFullMoonAbilities(player, level, gameTime);

        handleBloodMoonEffects(player, level, gameTime);
        handleSaturnMoonEffects(player, level, gameTime);
    }

    private static void handleBloodMoonEffects(ServerPlayer player, ServerLevel level, long gameTime) {
        // Every 100 ticks, if m_46461_ is false and the state at the player's block position fails
        // m_60796_, the player takes 0.5 damage.
        if (gameTime % 100 == 0 && !level.m_46461_() &&
                !player.m_9236_().m_8055_(player.m_20183_()).m_60796_(player.m_9236_(), player.m_20183_())) {
            player.m_6469_(level.m_269111_().m_269425_(), 0.5f);
        }

        // Every 200 ticks the effect has a 50% chance, and only while m_46471_ holds; it lasts 200
        // ticks at amplifier 0.
        if (gameTime % 200 == 0 && level.m_46471_() && RANDOM.nextBoolean()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
        }
    }

    private static void handleSaturnMoonEffects(ServerPlayer player, ServerLevel level, long gameTime) {
        // The two effects are each rolled at 1 in 5 on their own period (150 and 250 ticks) and
        // last 60 and 100 ticks.
        if (gameTime % 150 == 0 && RANDOM.nextInt(5) == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 0));
        }

        if (gameTime % 250 == 0 && RANDOM.nextInt(5) == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
        }

        if (gameTime % 1000 == 0 && RANDOM.nextBoolean()) {
            // Half the time, every 1000 ticks, the value from m_46468_ is moved back by 1200 and
            // written through m_8615_.
            level.m_8615_(level.m_46468_() - 1200);
        }

        if (gameTime % 1500 == 0 && RANDOM.nextInt(10) == 0) {
            // The text is built from the player's own name, and the chance is 1 in 10 every 1500
            // ticks.
            player.m_213846_(Component.m_237113_(player.m_7755_().getString() + " was slain by Saturn"));
        }

        if (gameTime % 2000 == 0 && RANDOM.nextBoolean()) {
            // Slots are drawn from 0–8. Both stacks are read before either write, so no temporary
            // is needed. If both draws land on the same slot, that stack is written back unchanged
            // and the message is still sent.
            int slot1 = RANDOM.nextInt(9);
            int slot2 = RANDOM.nextInt(9);
            ItemStack item1 = player.m_150109_().m_8020_(slot1);
            ItemStack item2 = player.m_150109_().m_8020_(slot2);
            player.m_150109_().m_6836_(slot1, item2);
            player.m_150109_().m_6836_(slot2, item1);
            player.m_213846_(Component.m_237113_("Your inventory shifted..."));
        }

        if (gameTime % 800 == 0 && RANDOM.nextBoolean()) {
            // The offsets fall in [-5, 5) on x and z and [-2.5, 2.5) on y; a draw of 0.9 gives dx
            // = 4.0.
            double dx = (RANDOM.nextDouble() - 0.5) * 10;
            double dy = (RANDOM.nextDouble() - 0.5) * 5;
            double dz = (RANDOM.nextDouble() - 0.5) * 10;
            player.m_6021_(player.m_20185_() + dx, player.m_20186_() + dy, player.m_20189_() + dz);
            player.m_213846_(Component.m_237113_("A spatial anomaly pulled you..."));
        }
    }

    @SubscribeEvent
    public static void onLivingSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        var entity = event.getEntity();
        var healthAttr = entity.m_21051_(Attributes.f_22276_);
        if (healthAttr != null) {
            // The base value is doubled (20 becomes 40). The holder is then set to the value from
            // m_21233_, so its current value follows the new maximum.
            healthAttr.m_22100_(healthAttr.m_22115_() * 2);
            entity.m_21153_(entity.m_21233_());
        }

        // This is null for entities without the attribute; they then skip both the doubling and
        // the Animal goals below.
        var damageAttr = entity.m_21051_(Attributes.f_22281_);
        if (damageAttr != null) {
            damageAttr.m_22100_(damageAttr.m_22115_() * 2);
        }

        if (entity instanceof Monster) {
            // Monsters get the result of m_45930_ within 64 blocks as their target, which can be
            // null when nothing is in range.
            entity.m_6710_(level.m_45930_(entity, 64.0));
        } else if (entity instanceof Animal animal && damageAttr != null) {
            // Each Animal with the attack damage that melee reads gets a melee goal and a player-target
            // goal, both at priority 1.
            animal.f_21345_.m_25352_(1, new MeleeAttackGoal(animal, 1.2, false));
            animal.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(animal, Player.class, true));
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only deaths of Mob instances in a server level go on to the rewards and drops.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level) || !(event.getEntity() instanceof Mob)) {
            return;
        }

        // Only when the death source's m_7639_ is a ServerPlayer does that player get the 50%
        // chance of m_5634_(1.0f) and the message.
        if (event.getSource().m_7639_() instanceof ServerPlayer player && RANDOM.nextBoolean()) {
            player.m_5634_(1.0f);
            player.m_213846_(Component.m_237113_("You feel a surge of dark energy..."));
        }

        // Of 100 rolls, 0–29 give two of the first item, 30–49 two of the second, 50–64 and 65–74
        // one each, and 75–99 leave the empty stack, which the check below skips.
        int roll = RANDOM.nextInt(100);
        ItemStack drop = ItemStack.f_41583_;
        if (roll < 30) {
            drop = new ItemStack(Items.f_42416_, 2);
        } else if (roll < 50) {
            drop = new ItemStack(Items.f_42417_, 2);
        } else if (roll < 65) {
            drop = new ItemStack(Items.f_42415_, 1);
        } else if (roll < 75) {
            drop = new ItemStack(Items.f_42419_, 1);
        }

        if (!drop.m_41619_()) {
            event.getEntity().m_19983_(drop);
        }

        // This 1-in-10 bonus is rolled independently of the drop above and gives a count of 1 or
        // 2.
        if (RANDOM.nextInt(10) == 0) {
            event.getEntity().m_19983_(
                    new ItemStack(Items.f_42584_, RANDOM.nextInt(2) + 1)
            );
        }
    }

    /**
     * It scans a (2r+1) × 3 × (2r+1) box and skips positions whose m_123331_ to the centre exceeds
     * radius². With radius 2 and a cap of 3, that is 75 positions with at most 3 replaced, in
     * iteration order.
     */
    private static void freezeNearbyWater(ServerPlayer player, ServerLevel level, int radius, int maximumBlocks) {
        int changed = 0;
        BlockPos center = player.m_20183_();

        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -1, -radius),
                center.m_7918_(radius, 1, radius))) {
            // The loop uses continue rather than break, so once the cap is reached it still walks
            // the remaining positions without changing any.
            if (changed >= maximumBlocks || pos.m_123331_(center) > radius * radius) {
                continue;
            }

            BlockState state = level.m_8055_(pos);
            if (state.m_60819_().m_192917_(Fluids.f_76193_)) {
                level.m_46597_(pos, Blocks.f_50126_.m_49966_());
                changed++;
            }
        }
    }

    private static void createWaterTrap(ServerPlayer player, ServerLevel level, int radius) {
        BlockPos center = player.m_20183_();

        for (int attempt = 0; attempt < 5; attempt++) {
            // The offsets are drawn from [-radius, radius]; radius 1 gives nextInt(3) − 1, which
            // is -1, 0 or 1. Only the first air hit in five tries is filled, and if no try hits
            // air nothing changes.
            BlockPos pos = center.m_7918_(RANDOM.nextInt(radius * 2 + 1) - radius, 0, RANDOM.nextInt(radius * 2 + 1) - radius);
            if (level.m_8055_(pos).m_60795_()) {
                level.m_46597_(pos, Blocks.f_49990_.m_49966_());
                return;
            }
        }
    }

    private static void createIceRing(ServerPlayer player, ServerLevel level, int radius) {
        BlockPos center = player.m_20183_();

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // This keeps cells with (r−1)² ≤ x²+z² ≤ r². For r = 2 that is 12 cells at
                // distances 1, 2 and 4, leaving out the centre and the (±2, ±1) and (±2, ±2)
                // cells.
                if (x * x + z * z <= radius * radius && x * x + z * z >= (radius - 1) * (radius - 1)) {
                    BlockPos pos = center.m_7918_(x, 0, z);
                    if (level.m_8055_(pos).m_60795_()) {
                        level.m_46597_(pos, Blocks.f_50126_.m_49966_());
                    }
                }
            }
        }
    }

    private static void raiseIcePillars(ServerPlayer player, ServerLevel level, int height) {
        BlockPos center = player.m_20183_();
        // There is one column two blocks out along each horizontal axis; height 2 fills y = 0 and
        // 1, so up to 8 blocks.
        int[] dx = {2, -2, 0, 0};
        int[] dz = {0, 0, 2, -2};

        for (int i = 0; i < 4; i++) {
            for (int y = 0; y < height; y++) {
                BlockPos pos = center.m_7918_(dx[i], y, dz[i]);
                if (level.m_8055_(pos).m_60795_()) {
                    level.m_46597_(pos, Blocks.f_50354_.m_49966_());
                }
            }
        }
    }

    private static void createFloodPool(ServerPlayer player, ServerLevel level, int radius) {
        BlockPos center = player.m_20183_();

        // Every cell of the (2r+1)² square at the player's height is filled where it is air,
        // including the player's own cell; radius 1 gives 9 cells.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                BlockPos pos = center.m_7918_(x, 0, z);
                if (level.m_8055_(pos).m_60795_()) {
                    level.m_46597_(pos, Blocks.f_49990_.m_49966_());
                }
            }
        }
    }

    private static void createWaterCage(ServerPlayer player, ServerLevel level) {
        BlockPos center = player.m_20183_();

        // The 8 columns around the player, 3 blocks high, give up to 24 water blocks; the player's
        // own column is left open.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (x == 0 && z == 0) {
                    continue;
                }
                for (int y = 0; y < 3; y++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    if (level.m_8055_(pos).m_60795_()) {
                        level.m_46597_(pos, Blocks.f_49990_.m_49966_());
                    }
                }
            }
        }
    }

    private static void createIceStorm(ServerPlayer player, ServerLevel level, int radius) {
        // It fills every air cell within a ball of radius 2 around the raised centre: 33 lattice
        // positions with x²+y²+z² ≤ 4.
        BlockPos center = player.m_20183_().m_6630_(2);

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + y * y + z * z <= radius * radius) {
                        BlockPos pos = center.m_7918_(x, y, z);
                        if (level.m_8055_(pos).m_60795_()) {
                            level.m_46597_(pos, Blocks.f_50126_.m_49966_());
                        }
                    }
                }
            }
        }
    }

    private static void applyDeepFreeze(ServerPlayer player) {
        // The effect lasts 100 ticks at amplifier 2, and m_146917_ gets the same 100.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
        player.m_146917_(100);
    }

    private static void runFullMoonAbilities(ServerPlayer player, ServerLevel level, long gameTime) {
        if (gameTime % 600 == 0) {
            spawnLunarFireball(player, level);
        }

        // This runs in every player's tick; only the first player's passes, so each hunger value drops
        // by one on each 300th tick.
        if (level.m_6907_().size() > 1 && level.m_6907_().get(0) == player) {
            // Worlds with one player never pass this check, so the hunger drain needs at least two
            // players in the level.
            handleMultiplayerFeatures(level, level.m_6907_().size(), gameTime);
        }
    }

    private static void spawnLunarFireball(ServerPlayer target, ServerLevel level) {
        // The spawn point lies within ±5 blocks horizontally and 30 blocks above the player. For
        // offsets (3, −4), the vector (−3, −30, 4) is passed through m_82541_.
        double x = target.m_20185_() + (RANDOM.nextDouble() - 0.5) * 10;
        double z = target.m_20189_() + (RANDOM.nextDouble() - 0.5) * 10;
        double y = target.m_20186_() + 30.0;

        Vec3 motion = new Vec3(target.m_20185_() - x, target.m_20186_() - y, target.m_20189_() - z).m_82541_();
        LunarFireballEntity fireball = new LunarFireballEntity(level, target, motion);
        // The same motion is given to the constructor and set again after positioning, before the
        // entity is added to the level.
        fireball.m_6034_(x, y, z);
        fireball.m_20256_(motion);
        level.m_7967_(fireball);
    }

    private static void handleMultiplayerFeatures(ServerLevel level, int playerCount, long gameTime) {
        if (gameTime % 300 == 0) {
            for (ServerPlayer player : level.m_6907_()) {
                // Only values above zero are lowered, so a value never goes below 0 from this
                // drain.
                if (player.m_36324_().m_38702_() > 0) {
                    player.m_36324_().m_38705_(player.m_36324_().m_38702_() - 1);
                }
            }
        }
    }
}
