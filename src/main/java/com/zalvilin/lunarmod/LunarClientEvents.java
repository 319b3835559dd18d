/*
 * Client-only handlers that replace the fog colour and draw three extra textured quads in the sky.
 * onRenderLevelStage acts only at the AFTER_SKY stage. There it calls renderExtraMoons, which
 * turns the world time into one rotation angle and calls renderMoon three times with different
 * angle offsets, sizes and distances. Each renderMoon call pushes its own pose entry and pops it
 * afterwards, so the three quads are placed independently. handleSaturnVisualGlitches then runs
 * with the same pose stack and tick.
 */
package com.zalvilin.lunarmod;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = LunarMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class LunarClientEvents {
    private static final ResourceLocation BLOOD_MOON_TEXTURE = new ResourceLocation(LunarMod.MOD_ID, "textures/environment/blood_moon.png");
    private static final ResourceLocation SATURN_MOON_TEXTURE = new ResourceLocation(LunarMod.MOD_ID, "textures/environment/saturn_moon.png");
    /**
     * A grid of 4 × 2 moon phases: renderMoon maps only its first cell, the full moon, onto the quad.
     */
    private static final ResourceLocation LUNAR_MOON_TEXTURE = new ResourceLocation("minecraft", "textures/environment/moon_phases.png");

    private LunarClientEvents() {
    }

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // With f_91073_ null or by day, the event is left as it is and the vanilla fog colour stands.
        if (minecraft.f_91073_ == null || minecraft.f_91073_.m_46461_()) {
            return;
        }
        // A fixed dark red (0.6, 0, 0) replaces the fog colour at night, when the blood moon harms.
        event.setRed(0.6f);
        event.setGreen(0.0f);
        event.setBlue(0.0f);
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires once per stage each frame, so without this check the quads would be
        // drawn several times per frame.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_SKY) {
            renderExtraMoons(event.getPoseStack(), event.getProjectionMatrix(), event.getPartialTick());
            handleSaturnVisualGlitches(event.getPoseStack(), event.getPartialTick());
        }
    }

    private static void renderExtraMoons(PoseStack poseStack, Matrix4f projectionMatrix, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }

        // Dividing by 24000 gives fractions of a day: 18000 with partialTick 0 gives 0.75, and
        // moonRotation becomes 0.5 × 2π = π. Values past 24000 add whole turns of 2π, so no
        // wrapping is needed.
        float dayFraction = (minecraft.f_91073_.m_46468_() + partialTick) / 24000f;
        float moonRotation = (dayFraction - 0.25f) * 2f * (float)Math.PI;

        // The three quads are spread 0.5 rad apart around the same angle and grow with distance
        // (half-size 15, 20, 25 at 80, 100, 120 units).
        renderMoon(poseStack, projectionMatrix, LUNAR_MOON_TEXTURE, moonRotation, 15f, -80f);
        renderMoon(poseStack, projectionMatrix, BLOOD_MOON_TEXTURE, moonRotation + 0.5f, 20f, -100f);
        renderMoon(poseStack, projectionMatrix, SATURN_MOON_TEXTURE, moonRotation - 0.5f, 25f, -120f);
    }

    private static void renderMoon(PoseStack poseStack, Matrix4f projectionMatrix, ResourceLocation texture,
                                   float rotation, float size, float distance) {
        // Rotating, translating by distance along y and then rotating back puts the quad on a
        // circle around the X axis without turning its face. Push and pop keep this from leaking
        // into the next call.
        poseStack.m_85836_();
        poseStack.m_252781_(new Quaternionf().rotationX(rotation));
        poseStack.m_252880_(0, distance, 0);
        poseStack.m_252781_(new Quaternionf().rotationX(-rotation));

        // Blending is enabled so that transparent texels in the texture let the sky show through.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();
        Matrix4f poseMatrix = poseStack.m_85850_().m_252922_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The comparison is by reference, so only the LUNAR_MOON_TEXTURE constant gets the cropped
        // 0.25 × 0.5 UV range; every other texture maps its full 0–1 range.
        float u = texture == LUNAR_MOON_TEXTURE ? 0.25F : 1.0F;
        float v = texture == LUNAR_MOON_TEXTURE ? 0.5F : 1.0F;
        // The corners go round from (-size, -size) with matching UV corners, so a size of 20 gives
        // a 40-unit square centred on the translated point.
        bufferBuilder.m_252986_(poseMatrix, -size, -size, 0.0F).m_7421_(0.0F, 0.0F).m_5752_();
        bufferBuilder.m_252986_(poseMatrix, size, -size, 0.0F).m_7421_(u, 0.0F).m_5752_();
        bufferBuilder.m_252986_(poseMatrix, size, size, 0.0F).m_7421_(u, v).m_5752_();
        bufferBuilder.m_252986_(poseMatrix, -size, size, 0.0F).m_7421_(0.0F, v).m_5752_();
        tesselator.m_85914_();

        // Blending is turned off and the pose popped only after the draw, so later sky rendering
        // sees the state that was in place before this call.
        RenderSystem.disableBlend();
        poseStack.m_85849_();
    }

    private static void handleSaturnVisualGlitches(PoseStack poseStack, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }

        if (minecraft.f_91073_.m_46467_() % 40 == 0 && minecraft.f_91073_.f_46441_.m_188499_()) {
            // No visual glitch is applied here yet.
        }
    }
}
