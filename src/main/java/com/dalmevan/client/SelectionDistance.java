package com.dalmevan.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;

/**
 * Хранит дистанцию от глаз игрока до точки, которая ставится
 * при клике в воздух в режиме выделения. Колесо мыши меняет дистанцию.
 */
public class SelectionDistance {

    // Шаг изменения дистанции при каждом клике колеса: 1 блок
    private static final double STEP = 1.0;

    // Минимально допустимая дистанция: 1 блок
    private static final double MIN_DISTANCE = 1.0;

    // Макс дистанция: 500 блоков
    private static final double MAX_DISTANCE = 500.0;

    // Fallback, если игрока нет
    private static final double FALLBACK_REACH = 4.5;

    /**
     * A negative value means unset, and get() then takes the player's block reach. That first
     * value is not clamped to MIN_DISTANCE and MAX_DISTANCE.
     */
    private static double distance = -1.0;

    /**
     * Возвращает текущую дистанцию. Если она ещё не задана — сбрасывает
     * её на дистанцию взаимодействия игрока.
     */
    public static double get() {
        if (distance < 0) reset();
        return distance;
    }

    /**
     * Сбрасывает дистанцию на дистанцию взаимодействия игрока с блоками.
     */
    public static void reset() {
        Minecraft mc = Minecraft.getInstance();
        double reach = FALLBACK_REACH;
        if (mc.player != null) {
            // Reads the live attribute, so any reach change takes effect on the next reset.
            reach = mc.player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE);
        }
        distance = reach;
    }

    private static void adjust(double delta) {
        // The delta is multiplied by STEP, so fractional scroll deltas give fractional distances.
        // The result is clamped to 1..500; for example, 4.5 minus 5 becomes 1.0.
        double value = get() + delta * STEP;
        if (value < MIN_DISTANCE) value = MIN_DISTANCE;
        if (value > MAX_DISTANCE) value = MAX_DISTANCE;
        distance = value;
    }

    /**
     * Обрабатывает прокрутку колеса в режиме выделения, меняя дистанцию
     */
    @SubscribeEvent
    public void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // Колесо управляет дистанцией только когда выделение активно
        if (!ClientSelectionInput.isSelectionActive()) return;

        // Отменяем чтобы колесо не переключало хотбар пока работаем с выделением
        event.setCanceled(true);

        // The event is canceled only while selection is active, so the hotbar scrolls normally
        // otherwise.
        adjust(event.getScrollDeltaY());
    }
}
