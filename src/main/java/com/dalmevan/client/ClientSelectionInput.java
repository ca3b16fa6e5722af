package com.dalmevan.client;

import com.dalmevan.api.FillStyle;
import com.dalmevan.api.SelectionMode;

import net.minecraft.client.Minecraft;

/**
 * Состояние ввода режима выделения на клиенте.
 * Клавиша переключения открывает меню режима, повторное нажатие
 * применяет подсвеченный режим и стиль.
 */
public class ClientSelectionInput {

    private static final Minecraft MC = Minecraft.getInstance();

    // Текущий активный режим
    private static SelectionMode currentMode = SelectionMode.DISABLED;

    // Текущий стиль заливки выделения
    private static FillStyle currentStyle = FillStyle.SOLID;

    // Отслеживаем состояние кнопки чтобы ловить именно момент нажатия
    private static boolean wasKeyDown = false;

    /**
     * Вызывается каждый тик клиента из ClientPreviewUpdater.onClientTick.
     */
    public static void tick() {
        // Uses the same edge detection as ClientInputHandler: one action per press, not per tick
        // held.
        boolean isKeyDown = SmartBuildKeybinds.TOGGLE_SELECTION_MODE.isDown();

        // Реагируем на момент нажатия кнопки
        if (isKeyDown && !wasKeyDown) {
            if (SelectionModeMenu.isOpen()) {
                // Меню открыто — выбираем подсвеченный режим
                setMode(SelectionModeMenu.getHighlightedMode(), SelectionModeMenu.getHighlightedStyle());
                SelectionModeMenu.close();
            } else {
                // Passes the current mode so the highlight starts on it.
                SelectionModeMenu.open(currentMode);
            }
        }
        wasKeyDown = isKeyDown;

        // Пока меню открыто — движение мыши двигает подсветку
        if (SelectionModeMenu.isOpen()) {
            SelectionModeMenu.tick();
        }
    }

    /** Выделение активно, если режим включён и меню выбора закрыто. */
    public static boolean isSelectionActive() {
        // While the menu is open, selection counts as inactive, so clicks, scrolling and preview
        // updates pause.
        return currentMode != SelectionMode.DISABLED && !SelectionModeMenu.isOpen();
    }

    public static SelectionMode getCurrentMode() {
        return currentMode;
    }

    public static FillStyle getCurrentStyle() {
        return currentStyle;
    }

    /** Устанавливает режим со стилем по умолчанию. */
    public static void setMode(SelectionMode mode) {
        setMode(mode, FillStyle.SOLID);
    }

    public static void setMode(SelectionMode mode, FillStyle style) {
        currentMode = mode;
        // A null style falls back to SOLID.
        currentStyle = (style == null) ? FillStyle.SOLID : style;
        if (mode == SelectionMode.DISABLED) {
            // DISABLED always forces SOLID, whatever style was passed.
            currentStyle = FillStyle.SOLID;
            // При отключении режима обнуляем превью и дистанцию
            ClientPreviewCache.clear();
            SelectionDistance.reset();
        }
    }
}
