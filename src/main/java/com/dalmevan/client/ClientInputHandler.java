package com.dalmevan.client;

import com.dalmevan.api.FillStyle;
import com.dalmevan.api.SelectionMode;
import com.dalmevan.network.SelectionSyncPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * Обрабатывает нажатие ПКМ когда активен режим выделения
 */
public class ClientInputHandler {

    private final Minecraft mc = Minecraft.getInstance();
    /**
     * Holds the Use key state from the previous tick. Comparing it with the current state catches
     * the press edge, so holding the key fires only once.
     */
    private boolean wasRightClickDown = false;

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        if (mc.player == null || mc.level == null) return;

        // Если выделение не активно — ничего не делаем
        if (!ClientSelectionInput.isSelectionActive()) {
            // Reset while inactive, so a Use key still held on the first active tick counts as a
            // new press.
            wasRightClickDown = false;
            return;
        }

        // Отслеживаем нажатие ПКМ (клавиша Use из привязок управления)
        boolean isRightClickDown = mc.options.keyUse.isDown();

        if (isRightClickDown && !wasRightClickDown) {
            handleRightClick();
        }

        wasRightClickDown = isRightClickDown;
    }

    private void handleRightClick() {
        if (mc.hitResult == null) return;

        BlockPos targetPos = null;

        // Entity hits match neither branch and leave targetPos null.
        if (mc.hitResult.getType() == HitResult.Type.BLOCK) {
            BlockHitResult hitResult = (BlockHitResult) mc.hitResult;
            BlockPos clickedPos = hitResult.getBlockPos();
            Direction face = hitResult.getDirection();

            // Если кликнули по верхней грани — ставим метку НАД блоком
            targetPos = (face == Direction.UP) ? clickedPos.above() : clickedPos;

        } else if (mc.hitResult.getType() == HitResult.Type.MISS) {
            // Смотрим в воздух — используем текущий превью или вычисляем по дистанции
            targetPos = ClientPreviewCache.getCurrent();
            // current is null until a first point exists, so an air click for the first point
            // always uses the distance position.
            if (targetPos == null) {
                targetPos = computeDistancePosition();
            }
        }
        if (targetPos == null) return;

        // Two-click flow: the first click stores the anchor, and the second sends the selection
        // and ends the mode.
        if (!ClientPreviewCache.hasFirst()) {
            // Первое нажатие — ставим первую точку
            ClientPreviewCache.setFirst(targetPos);
            ClientPreviewCache.setCurrent(targetPos);
        } else {
            // Второе нажатие — завершаем выделение
            BlockPos first = ClientPreviewCache.getFirst();
            SelectionMode mode = ClientSelectionInput.getCurrentMode();
            FillStyle style = ClientSelectionInput.getCurrentStyle();

            // Применяем ограничения текущего режима ко второй точке
            BlockPos constrainedPos = Selectionconstraints.applyModeConstraints(first, targetPos, mode);
            ClientPreviewCache.setCurrent(constrainedPos);

            // The packet carries the constrained point, so the server receives the same corner the
            // preview showed.
            ClientPacketDistributor.sendToServer(new SelectionSyncPacket(first, constrainedPos, mode, style));
            ClientPreviewCache.clear();
            // DISABLED also clears the cache and resets the distance, so each new selection starts
            // by reopening the menu.
            ClientSelectionInput.setMode(SelectionMode.DISABLED);
        }
    }

    /**
     * Вычисляет противоположную точку через дистанцию.
     * Идём от глаз игрока в направлении взгляда на SelectionDistance.get() блоков.
     */
    private BlockPos computeDistancePosition() {
        if (mc.player == null) return null;
        // A partial tick of 1.0 uses the end-of-tick position.
        Vec3 eyePos   = mc.player.getEyePosition(1.0f);
        Vec3 lookVec  = mc.player.getViewVector(1.0f);
        double distance = SelectionDistance.get();
        Vec3 point = eyePos.add(lookVec.scale(distance));
        // Uses floor rather than a plain cast so negative coordinates round down. For example, x =
        // -0.3 gives block -1, while (int) alone would give 0.
        return new BlockPos(
                (int) Math.floor(point.x),
                (int) Math.floor(point.y),
                (int) Math.floor(point.z)
        );
    }
}
