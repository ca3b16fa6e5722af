package dalmevan.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Отрисовывает wireframe превью выделения между first и current
 * Читает данные только из ClientPreviewCache (single source of truth)
 */
@OnlyIn(Dist.CLIENT)
public class SelectionWireframeRenderer {
    private static final Minecraft MC = Minecraft.m_91087_();

    @SubscribeEvent
    public void onRenderLevelStage(RenderLevelStageEvent event) {
        // Drawn only at this stage, after translucent geometry, so the lines are drawn on top of
        // it.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        if (MC.f_91073_ == null || MC.f_91074_ == null) return;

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
            Math.min(start.m_123341_(), end.m_123341_()),
            Math.min(start.m_123342_(), end.m_123342_()),
            Math.min(start.m_123343_(), end.m_123343_()),
            Math.max(start.m_123341_(), end.m_123341_()) + 1,
            Math.max(start.m_123342_(), end.m_123342_()) + 1,
            Math.max(start.m_123343_(), end.m_123343_()) + 1
        ).m_82400_(0.002); // Микро-inflate для избежания z-fighting

        PoseStack matrices = event.getPoseStack();

        double camX = event.getCamera().m_90583_().f_82479_;
        double camY = event.getCamera().m_90583_().f_82480_;
        double camZ = event.getCamera().m_90583_().f_82481_;

        // The box is in world coordinates, so the pose is shifted by the negative camera position;
        // the push here and the pop below must stay paired.
        matrices.m_85836_();
        matrices.m_85837_(-camX, -camY, -camZ);

        // Анимированное пульсирующее значение альфы
        float alpha = 0.4f + 0.3f * (float) Math.sin(System.currentTimeMillis() * 0.005);

        // The alpha computed above swings between 0.1 and 0.7 with a period of about 1.26 seconds
        // (2π / 0.005 per millisecond).
        VertexConsumer vertexConsumer = MC.m_91269_().m_110104_()
            .m_6299_(RenderType.m_110504_());

        // Отрисовываем будущую зеленую область
        LevelRenderer.m_109646_(
            matrices,
            vertexConsumer,
            box,
            0.2f, 1.0f, 0.2f, alpha  // Яркий зеленый с анимацией прозрачности
        );

        matrices.m_85849_();
    }
}
