// Minecraft stand-in.
package net.minecraft.core.registries;

public final class Registries {
    /**
     * A plain ResourceLocation; the real field is a registry key.
     */
    public static final net.minecraft.resources.ResourceLocation f_256939_ = new net.minecraft.resources.ResourceLocation("minecraft", "entity_type");
}
