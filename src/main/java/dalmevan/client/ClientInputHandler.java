/*
 * Turns each fresh press of mc.f_91066_.f_92095_ into a corner pick while a selection mode is
 * active. The first press stores the first corner in ClientPreviewCache. The second press
 * constrains its target by mode, sends a SelectionSyncPacket to the server, and then resets both
 * the cache and the mode. ClientPreviewUpdater shares the cache and moves the current corner
 * between the two presses.
 */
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
import dalmevan.network.NetworkHandler;
import dalmevan.network.SelectionSyncPacket;

/**
 * Обработчик кликов мыши для установки first/second при активном режиме выделения
 */
@OnlyIn(Dist.CLIENT)
public class ClientInputHandler {
    private final Minecraft mc = Minecraft.m_91087_();
    /**
     * Holds the previous tick's input state; comparing against it makes a held button count as one
     * press.
     */
    private boolean wasRightClickDown = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each tick is processed once rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            return;
        }
        
        // Работаем только если режим активен
        if (!ClientSelectionInput.isSelectionActive()) {
            // Reset while inactive, so an input already held when a mode is switched on does not
            // count as a new press.
            wasRightClickDown = false;
            return;
        }
        
        // Проверяем клик
        boolean isRightClickDown = mc.f_91066_.f_92095_.m_90857_();
        
        // Обрабатываем только нажатие (не удержание)
        if (isRightClickDown && !wasRightClickDown) {
            handleRightClick();
        }
        
        wasRightClickDown = isRightClickDown;
    }

    private void handleRightClick() {
        if (mc.f_91077_ == null) return;
        
        BlockPos targetPos = null;
        
        // Определяем точку клика
        if (mc.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) mc.f_91077_;
            BlockPos hitPos = blockHit.m_82425_();
            Direction face = blockHit.m_82434_();
            
            // A hit on the UP face uses hitPos.m_7494_(), the same rule ClientPreviewUpdater
            // applies, so the clicked corner matches the preview.
            targetPos = (face == Direction.UP) 
                ? hitPos.m_7494_() 
                : hitPos;
        } else if (mc.f_91077_.m_6662_() == HitResult.Type.MISS) {
            // Используем текущий preview (уже вычисленный в ClientPreviewUpdater)
            targetPos = ClientPreviewCache.getCurrent();
            
            // On a miss, the preview corner already computed is reused; only when none exists, as
            // on the first press, does it fall back to f_91074_.m_20183_().
            if (targetPos == null && mc.f_91074_ != null) {
                // Fallback на позицию игрока
                targetPos = mc.f_91074_.m_20183_();
            }
        }
        
        // Any other hit type leaves targetPos null, and the press is ignored.
        if (targetPos == null) return;
        
        // Логика установки точек
        if (!ClientPreviewCache.hasFirst()) {
            // Первое нажатие - устанавливаем first
            ClientPreviewCache.setFirst(targetPos);
            // Current is seeded with first, so the cache holds both corners before the next
            // preview tick.
            ClientPreviewCache.setCurrent(targetPos);
        } else {
            // Второе нажатие - устанавливаем second и отправляем на сервер
            BlockPos first = ClientPreviewCache.getFirst();
            // The mode is read here, before setMode below resets it to DISABLED.
            SelectionMode mode = ClientSelectionInput.getCurrentMode();
            
            // Применяем ограничения по режиму
            BlockPos constrainedPos = Selectionconstraints.applyModeConstraints(
                first, targetPos, mode);
            
            ClientPreviewCache.setCurrent(constrainedPos);
            
            // Отправляем на сервер
            NetworkHandler.CHANNEL.sendToServer(
                new SelectionSyncPacket(first, constrainedPos, mode));
            
            // Сбрасываем режим после применения
            ClientPreviewCache.clear();
            // setMode(DISABLED) also clears the cache, so after one finished selection the mode
            // must be toggled on again to start another.
            ClientSelectionInput.setMode(SelectionMode.DISABLED);
        }
    }
}
