package com.dalmevan.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Отрисовывает wireframe превью выделения между first и current
 * Читает данные только из ClientPreviewCache (single source of truth)
 */
@OnlyIn(Dist.CLIENT)
public class SelectionWireframeRenderer {
    private static final Minecraft MC = Minecraft.getInstance();

    @SubscribeEvent
    public void onRenderLevelStage(RenderLevelStageEvent.AfterTranslucentBlocks event) {
        // Drawn only at this stage, after translucent geometry, so the lines are drawn on top of
        // it.
        if (MC.level == null || MC.player == null) return;

        // Работаем только если режим активен
        if (!ClientSelectionInput.isSelectionActive()) return;

        // Built from first and current rather than a Selection, with the same inclusive +1 rule.
        // MODE_3D_OPENBOX still shows the full box.
        BlockPos start = ClientPreviewCache.getFirst();
        BlockPos end = ClientPreviewCache.getCurrent();

        // Нужны обе точки
        if (start == null || end == null) return;

        // Вычисляем AABB зеленой области превью: first -> current
        AABB box = new AABB(
            Math.min(start.getX(), end.getX()),
            Math.min(start.getY(), end.getY()),
            Math.min(start.getZ(), end.getZ()),
            Math.max(start.getX(), end.getX()) + 1,
            Math.max(start.getY(), end.getY()) + 1,
            Math.max(start.getZ(), end.getZ()) + 1
        ).inflate(0.002); // Микро-inflate для избежания z-fighting

        PoseStack matrices = event.getPoseStack();

        Vec3 camera = MC.gameRenderer.getMainCamera().position();
        double camX = camera.x;
        double camY = camera.y;
        double camZ = camera.z;

        // The box is in world coordinates, so the pose is shifted by the negative camera position;
        // the push here and the pop below must stay paired.
        matrices.pushPose();
        matrices.translate(-camX, -camY, -camZ);

        // Анимированное пульсирующее значение альфы
        float alpha = 0.4f + 0.3f * (float) Math.sin(System.currentTimeMillis() * 0.005);

        // The alpha computed above swings between 0.1 and 0.7 with a period of about 1.26 seconds
        // (2π / 0.005 per millisecond).
        VertexConsumer vertexConsumer = MC.renderBuffers().bufferSource()
            .getBuffer(RenderTypes.lines());

        // Отрисовываем будущую зеленую область
        ShapeRenderer.renderLineBox(
            matrices,
            vertexConsumer,
            box,
            0.2f, 1.0f, 0.2f, alpha  // Яркий зеленый с анимацией прозрачности
        );

        matrices.popPose();
    }
}
