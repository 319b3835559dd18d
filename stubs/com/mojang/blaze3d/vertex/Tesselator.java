// Blaze3D stand-in.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    public static final List<Draw> DRAWS = new ArrayList<>();
    private final BufferBuilder builder = new BufferBuilder();

    /** Each vertex is x, y, z, u, v. */
    public record Draw(ResourceLocation texture, boolean blend, List<float[]> vertices) { }

    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }

    /**
     * Records a Draw of slot-0 texture, blend flag and vertices instead of rendering.
     */
    public void m_85914_() {
        DRAWS.add(new Draw(RenderSystem.textures[0], RenderSystem.blend, List.copyOf(builder.vertices)));
    }
}
