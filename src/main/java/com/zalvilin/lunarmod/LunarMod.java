/*
 * Mod entry point: the constructor takes the mod event bus from the loading context and registers
 * ModEntities.ENTITY_TYPES on it. MOD_ID is the namespace that the other classes' annotations and
 * ResourceLocations use.
 */
package com.zalvilin.lunarmod;

import com.zalvilin.lunarmod.registry.ModEntities;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(LunarMod.MOD_ID)
public class LunarMod {
    public static final String MOD_ID = "lunarmod";

    public LunarMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITY_TYPES.register(modEventBus);
    }
}
