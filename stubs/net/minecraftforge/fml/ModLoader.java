// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static IEventBus forgeBus, modBus;
    public static final Map<ResourceLocation, Object> REGISTRY = new HashMap<>();

    /** Loads a mod as Forge does, on fresh buses: the @Mod class, its subscribers for this dist, the registry event. */
    public static void load(Dist dist, Class<?>... classes) {
        forgeBus = new IEventBus();
        modBus = new IEventBus();
        REGISTRY.clear();
        String modId = null;
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                modId = type.getAnnotation(Mod.class).value();
                try {
                    type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
            }
        }
        // RegisterEvent is posted once here, whereas Forge posts it once for each registry.
        modBus.post(new RegisterEvent());
    }
}
