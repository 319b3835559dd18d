/*
 * Holds the mod's deferred entity-type register and adds the lunar fireball type, built from
 * LunarFireballEntity::new in the MISC category.
 */
package com.zalvilin.lunarmod.registry;

import com.zalvilin.lunarmod.LunarMod;
import com.zalvilin.lunarmod.entity.LunarFireballEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.f_256939_, LunarMod.MOD_ID);

    /**
     * The builder lambda runs when Forge fires registration, not when this class loads.
     */
    public static final RegistryObject<EntityType<LunarFireballEntity>> LUNAR_FIREBALL =
            ENTITY_TYPES.register("lunar_fireball", () ->
                    EntityType.Builder.<LunarFireballEntity>m_20704_(LunarFireballEntity::new, MobCategory.MISC)
                            .m_20699_(1.0F, 1.0F)
                            .m_20702_(4)
                            .m_20717_(10)
                            .m_20712_("lunar_fireball"));
}
