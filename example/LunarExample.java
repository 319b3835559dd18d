// Loads the mod in the host's stand-in (stubs/), runs the given ticks (2400) and prints what it did.
import com.mojang.blaze3d.vertex.*;
import com.zalvilin.lunarmod.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class LunarExample {
    public static void main(String[] args) {
        // Client side, so the client handlers register too; the tests show a dedicated-server load
        // leaves Tesselator.DRAWS empty.
        ModLoader.load(Dist.CLIENT, LunarMod.class, ModEventSubscriber.class, LunarClientEvents.class);
        ServerLevel level = new ServerLevel();
        // The registry holds plain objects, hence the cast; this entity only reports its class and
        // never joins the level.
        EntityType<?> type = (EntityType<?>) ModLoader.REGISTRY.get(new ResourceLocation("lunarmod", "lunar_fireball"));
        System.out.println("lunarmod:lunar_fireball creates a " + type.create(level).getClass().getSimpleName());
        for (int x = -12; x <= 18; x++) {
            for (int z = -12; z <= 12; z++) {
                // 31 by 25 = 775 floor blocks at y 63: f_49990_ where x + z is a multiple of 3,
                // else f_50069_. Java's % gives 0 for negative multiples too, so (-1, -2) matches
                // (1, 2), while (1, 1) gets f_50069_.
                level.m_46597_(new BlockPos(x, 63, z), ((x + z) % 3 == 0 ? Blocks.f_49990_ : Blocks.f_50069_).m_49966_());
            }
        }
        level.dayTime = 18000;
        level.raining = true;
        for (int i = 0; i < 2; i++) {
            level.m_7967_(new ServerPlayer(level, i == 0 ? "Alex" : "Steve"));
            // m_6907_ keeps insertion order, so get(i) is the player just added; the two stand 6
            // apart.
            level.m_6907_().get(i).m_6034_(0.5 + 6 * i, 64, 0.5);
        }
        for (int i = 0; i < (args.length > 0 ? Integer.parseInt(args[0]) : 2400); i++) {
            level.tick();
        }
        for (ServerPlayer player : level.m_6907_()) {
            System.out.println(player.m_7755_().getString() + ": health " + player.health + ", food " + player.m_36324_().m_38702_()
                    + ", at " + player.m_20183_() + ", effects " + count(player.effects.stream().map(effect -> effect.effect().name()))
                    + ", messages " + player.messages.stream().map(message -> message.getString()).toList());
        }
        // In flight counts every non-player entity still in the level.
        System.out.println("blocks " + count(level.blocks.values().stream().map(state -> state.block().name())) + ", in flight "
                + count(level.entities.stream().filter(entity -> !(entity instanceof ServerPlayer))
                .map(entity -> entity.getClass().getSimpleName())));
        System.out.println("explosions " + level.explosions);

        Monster monster = new Monster(level);
        monster.m_6034_(10, 64, 3);
        for (Mob mob : List.of(monster, new Animal(level))) {
            level.spawn(mob);
            System.out.println("spawned " + mob.getClass().getSimpleName() + ": health " + mob.health + ", attack damage "
                    + Optional.ofNullable(mob.m_21051_(Attributes.f_22281_)).map(damage -> damage.m_22115_())
                    + ", target " + (mob.target instanceof ServerPlayer player ? player.m_7755_().getString() : "none")
                    + ", goals " + mob.f_21345_.goals + ", target goals " + mob.f_21346_.goals);
        }
        // 1000 damage clamps health to 0, so m_6469_ posts the death event with Alex as source and
        // removes the monster.
        monster.m_6469_(new DamageSource(level.m_6907_().get(0)), 1000);
        System.out.println("monster killed by Alex: drops " + level.drops + ", Alex's health " + level.m_6907_().get(0).health);

        Minecraft.m_91087_().f_91073_ = level;
        // The fog event starts from 0.7, 0.8, 1.0, and renderFrame clears Tesselator.DRAWS first,
        // so the loop below sees this frame alone.
        var fog = Minecraft.m_91087_().renderFrame(new PoseStack(), 0);
        System.out.println("fog colour " + fog.red + ", " + fog.green + ", " + fog.blue);
        for (Tesselator.Draw draw : Tesselator.DRAWS) {
            System.out.println("draw " + draw.texture() + ", blend " + draw.blend() + ", corners "
                    + draw.vertices().stream().map(v -> String.format("(%.0f, %.0f, %.0f)", v[0], v[1], v[2])).toList());
        }
    }

    /**
     * A TreeMap sorts the names, so the counts print in a fixed order.
     */
    private static Map<String, Long> count(Stream<String> names) {
        return names.collect(Collectors.groupingBy(name -> name, TreeMap::new, Collectors.counting()));
    }
}
