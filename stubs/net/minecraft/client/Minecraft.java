// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.*;
import net.minecraftforge.fml.ModLoader;
import org.joml.Matrix4f;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Typed as Level so a ServerLevel fits; the real field holds a ClientLevel.
     */
    public Level f_91073_;

    public static Minecraft m_91087_() { return INSTANCE; }

    /** Fog from the vanilla colour, then each stage; the draws land in Tesselator.DRAWS. */
    public ViewportEvent.ComputeFogColor renderFrame(PoseStack poseStack, float partialTick) {
        Tesselator.DRAWS.clear();
        ViewportEvent.ComputeFogColor fog = ModLoader.forgeBus.post(new ViewportEvent.ComputeFogColor(0.7f, 0.8f, 1.0f));
        Matrix4f projection = new Matrix4f();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            ModLoader.forgeBus.post(new RenderLevelStageEvent(stage, poseStack, projection, partialTick));
        }
        return fog;
    }
}
