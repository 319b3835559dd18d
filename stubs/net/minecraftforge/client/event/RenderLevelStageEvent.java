// Forge stand-in.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Matrix4f;

public record RenderLevelStageEvent(Stage getStage, PoseStack getPoseStack, Matrix4f getProjectionMatrix, float getPartialTick)
        implements net.minecraftforge.eventbus.api.Event {
    /**
     * Forge defines more stages than these three.
     */
    public enum Stage { AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_WEATHER }
}
