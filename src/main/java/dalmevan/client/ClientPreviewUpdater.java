package dalmevan.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dalmevan.api.SelectionMode;

/**
 * Обновляет ClientPreviewCache.current каждый тик клиента
 * Учитывает направление взгляда игрока для MISS результата
 */
@OnlyIn(Dist.CLIENT)
public class ClientPreviewUpdater {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final double MAX_VIRTUAL_DISTANCE = 100.0; // Максимальное расстояние для виртуальной позиции

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Placed before the world check so the toggle key is polled even without a loaded level.
        ClientSelectionInput.tick();

        if (MC.f_91073_ == null || MC.f_91074_ == null) {
            return;
        }

        // Работаем только если режим активен
        if (!ClientSelectionInput.isSelectionActive()) {
            // Cleared on every inactive tick, so turning the mode off always drops a half-made
            // selection.
            ClientPreviewCache.clear();
            return;
        }

        // Только если first установлен
        if (!ClientPreviewCache.hasFirst()) {
            // Until the first click, current is not updated and no preview is drawn.
            return;
        }

        BlockPos targetPos = null;

        // Обработка результата raycast
        if (MC.f_91077_ != null) {
            if (MC.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
                // Если смотрим на блок - используем его позицию
                BlockHitResult blockHit = (BlockHitResult) MC.f_91077_;
                BlockPos hitPos = blockHit.m_82425_();
                Direction face = blockHit.m_82434_();

                targetPos = hitPos;
                if (face == Direction.UP) {
                    targetPos = hitPos.m_7494_();
                }
            } else if (MC.f_91077_.m_6662_() == HitResult.Type.MISS) {
                // Если не смотрим на блок - считаем виртуальную позицию по взгляду
                BlockPos firstPos = ClientPreviewCache.getFirst();
                SelectionMode mode = ClientSelectionInput.getCurrentMode();
                
                // A miss yields a virtual point derived from first and the mode, capped at
                // MAX_VIRTUAL_DISTANCE (100 blocks).
                targetPos = VirtualPositionCalculator.calculateVirtualPosition(firstPos, mode, MAX_VIRTUAL_DISTANCE);
            }
        }

        // On an entity hit targetPos stays null and current keeps its last value. The same
        // constraint as on click is applied, so the preview matches what gets sent.
        if (targetPos != null) {
            // Применяем ограничения по режиму выделения
            BlockPos constrainedPos = Selectionconstraints.applyModeConstraints(
                ClientPreviewCache.getFirst(), 
                targetPos, 
                ClientSelectionInput.getCurrentMode()
            );
            ClientPreviewCache.setCurrent(constrainedPos);
        }
    }
}
