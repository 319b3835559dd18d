// Blaze3D stand-in.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    public static final ResourceLocation[] textures = new ResourceLocation[12];
    public static boolean blend;

    /**
     * Ignores the shader, which the real RenderSystem makes current.
     */
    public static void setShader(Supplier<String> shader) { }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        if (RenderSystem.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        textures[slot] = texture;
    }

    public static void enableBlend() { blend = true; }
    public static void defaultBlendFunc() { }
    public static void disableBlend() { blend = false; }
}
