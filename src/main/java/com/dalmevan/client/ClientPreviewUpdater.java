package com.dalmevan.client;

import com.dalmevan.api.SelectionMode;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Обновляет позицию превью когда режим выделения активен.
 *
 * Если луч смотрит на блок — кэш = позиция блока под курсором.
 * Если луч мимо блоков — кэш = виртуальная позиция на максимальном расстоянии.
 */
@OnlyIn(Dist.CLIENT)
public class ClientPreviewUpdater {

    private static final Minecraft MC = Minecraft.getInstance();

    /**
     * Used only for the live preview when the ray hits nothing. An air click with a first point
     * then reuses this preview instead of SelectionDistance.
     */
    private static final double MAX_VIRTUAL_DISTANCE = 100.0;

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        // Обработка клавиши меню режима выполняется каждый тик отсюда
        ClientSelectionInput.tick();

        if (MC.level == null || MC.player == null) return;

        // Выделение не активно — сбрасываем превью
        if (!ClientSelectionInput.isSelectionActive()) {
            // isSelectionActive is false while the menu is open, so opening the menu also drops an
            // already placed first point.
            ClientPreviewCache.clear();
            return;
        }

        // Первая точка ещё не поставлена — ничего не делаем
        if (!ClientPreviewCache.hasFirst()) return;

        // Entity hits leave this null, and the previous preview stays unchanged.
        BlockPos targetPos = null;

        if (MC.hitResult != null) {
            if (MC.hitResult.getType() == HitResult.Type.BLOCK) {
                BlockHitResult bhr = (BlockHitResult) MC.hitResult;
                BlockPos hitPos = bhr.getBlockPos();
                Direction face  = bhr.getDirection();

                targetPos = hitPos;
                if (face == Direction.UP) {
                    targetPos = hitPos.above();
                }


            } else if (MC.hitResult.getType() == HitResult.Type.MISS) {
                // Смотрим мимо блоков — виртуальная позиция
                BlockPos firstPos = ClientPreviewCache.getFirst();
                SelectionMode mode = ClientSelectionInput.getCurrentMode();

                targetPos = VirtualPositionCalculator.calculateVirtualPosition(
                        firstPos, mode, MAX_VIRTUAL_DISTANCE
                );
            }
        }

        if (targetPos != null) {
            // Applies the same constraint as the click, so the preview matches what gets sent.
            BlockPos constrainedPos = Selectionconstraints.applyModeConstraints(
                    ClientPreviewCache.getFirst(), targetPos, ClientSelectionInput.getCurrentMode());
            ClientPreviewCache.setCurrent(constrainedPos);
        }
    }
}
