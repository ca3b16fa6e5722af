package com.dalmevan.client;

import com.dalmevan.api.FillStyle;
import com.dalmevan.api.SelectionMode;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Меню выбора режима выделения движением мыши.
 *
 * Логика:
 *   - Открывается при нажатии клавиши переключения режима.
 *   - Пока открыто: чувствительность мыши обнулена, движение курсора
 *     влево/вправо двигает подсветку режима, вверх/вниз — подсветку стиля.
 *   - Повторное нажатие клавиши применяет ПОДСВЕЧЕННЫЙ режим.
 *
 * Приращение курсора считается от ПРЕДЫДУЩЕГО тика.
 */
public class SelectionModeMenu {

    /**
     * Порядок пунктов в строке. DISABLED идёт последним.
     */
    public static final SelectionMode[] OPTIONS = {
            SelectionMode.MODE_1D,
            SelectionMode.MODE_2D,
            SelectionMode.MODE_3D,
            SelectionMode.MODE_CYLINDER,
            SelectionMode.MODE_SPHERE,
            SelectionMode.DISABLED,
    };

    /** Пикселей движения мыши — ровно на один шаг меню. */
    private static final double PIXELS_PER_STEP = 40.0;

    private static boolean open = false;

    /** Движение мыши двигает ПОДСВЕТКУ (ещё не режим!). */
    private static int highlightedIndex = 0;
    private static double accumulatedOffsetX = 0.0;
    private static double lastCursorX       = 0.0;

    /**
     * Подсветка внутри списка стилей. Храним накопленное смещение
     * (ограниченное границами списка), а индекс высчитываем через
     * Math.round(accumulatedOffsetY / PIXELS_PER_STEP) — так же, как для режима.
     */
    private static int highlightedStyleIndex = 0;
    private static double accumulatedOffsetY = 0.0;
    private static double lastCursorY       = 0.0;

    /**
     * Only a default. open() reads the real setting before close() restores it.
     */
    private static double savedSensitivity = 0.5;

    private SelectionModeMenu() {}

    /**
     * Открывает меню, подсвечивая текущий режим.
     * @param currentMode актуальный режим выделения на момент открытия
     */
    public static void open(SelectionMode currentMode) {
        Minecraft mc = Minecraft.getInstance();

        // DISABLED highlights index 0 (MODE_1D), not its own slot at the end.
        int startIndex = currentMode == SelectionMode.DISABLED ? 0 : indexOf(currentMode);
        highlightedIndex    = startIndex >= 0 ? startIndex : 0;
        // The offset starts exactly on the item's step: MODE_3D at index 2 gives 80 px. Rounding
        // switches items at half a step (20 px), so small jitter keeps the highlight.
        accumulatedOffsetX  = highlightedIndex * PIXELS_PER_STEP;

        // Стиль всегда стартует со своего начала — не с того, что было до открытия
        highlightedStyleIndex = 0;
        accumulatedOffsetY    = 0.0;

        // Фиксируем мышь
        savedSensitivity = mc.options.sensitivity().get();
        // With sensitivity at 0 the camera stays still, but the GLFW cursor position still
        // changes, and tick() reads that.
        mc.options.sensitivity().set(0.0);

        // Запоминаем текущие координаты курсора
        lastCursorX = readCursorX(mc);
        // This is the baseline for the first tick's delta.
        lastCursorY = readCursorY(mc);

        open = true;
    }

    /**
     * Закрывает меню без применения режима и возвращает чувствительность мыши.
     */
    public static void close() {
        // The guard keeps a second close from restoring a stale savedSensitivity.
        if (!open) return;
        Minecraft.getInstance().options.sensitivity().set(savedSensitivity);
        open = false;
    }

    public static boolean isOpen() { return open; }

    public static SelectionMode getHighlightedMode() {
        return OPTIONS[highlightedIndex];
    }

    public static int getHighlightedIndex() {
        return highlightedIndex;
    }

    /** Варианты стиля для подсвеченного режима. */
    public static FillStyle[] getStyleOptions() {
        return FillStyle.optionsFor(getHighlightedMode());
    }

    /** Текущий подсвеченный стиль. */
    public static FillStyle getHighlightedStyle() {
        // highlightedStyleIndex must fit the current mode's list. tick() resets it to 0 whenever
        // the highlighted mode changes.
        return getStyleOptions()[highlightedStyleIndex];
    }

    public static int getHighlightedStyleIndex() {
        return highlightedStyleIndex;
    }

    /**
     * Двигает подсветку по дельте курсора за тик (вызывать каждый клиентский тик пока open == true).
     */
    public static void tick() {
        if (!open) return;

        Minecraft mc = Minecraft.getInstance();
        // Открыт экран или нет мира — гасим меню без применения
        if (mc.gui.screen() != null || mc.player == null || mc.level == null) {
            close();
            return;
        }

        // ── Основной режим (X) ──────────────────────────────────────────
        double currentX = readCursorX(mc);
        double dx = currentX - lastCursorX;
        lastCursorX = currentX;

        int previousHighlighted = highlightedIndex;
        accumulatedOffsetX += dx;
        // Six options give a 200 px maximum.
        double maxOffsetX = (OPTIONS.length - 1) * PIXELS_PER_STEP;
        if (accumulatedOffsetX < 0) accumulatedOffsetX = 0;
        if (accumulatedOffsetX > maxOffsetX) accumulatedOffsetX = maxOffsetX;
        // Examples: 59 px gives 1.475, which rounds to 1; 60 px gives 1.5, which rounds to 2.
        highlightedIndex = (int) Math.round(accumulatedOffsetX / PIXELS_PER_STEP);

        // Защита от выхода за границы — на всякий случай
        if (highlightedIndex < 0)                    highlightedIndex = 0;
        if (highlightedIndex >= OPTIONS.length) highlightedIndex = OPTIONS.length - 1;

        // Сменился режим — стиль-список пересбрасывается к своему началу
        if (highlightedIndex != previousHighlighted) {
            // Each mode has its own style list, and a stale index could run past a shorter one.
            accumulatedOffsetY = 0.0;
            highlightedStyleIndex = 0;
        }

        // ── Выбор стиля (Y) ──────────────────────────────────────────
        // Движение мыши вверх двигает подсветку вверх по списку стилей
        double currentY = readCursorY(mc);
        double dy = currentY - lastCursorY;
        lastCursorY = currentY;

        // Screen Y grows downward. The delta is negated so moving up raises the index, which the
        // HUD draws higher.
        accumulatedOffsetY += -dy;
        FillStyle[] styles = getStyleOptions();
        // MODE_3D with four styles gives 120 px. A single-style mode gives 0, so the index stays
        // 0.
        double maxOffsetY = (styles.length - 1) * PIXELS_PER_STEP;

        if (accumulatedOffsetY < 0) accumulatedOffsetY = 0;
        if (accumulatedOffsetY > maxOffsetY) accumulatedOffsetY = maxOffsetY;
        highlightedStyleIndex = (int) Math.round(accumulatedOffsetY / PIXELS_PER_STEP);

        if (highlightedStyleIndex < 0)                    highlightedStyleIndex = 0;
        if (highlightedStyleIndex >= styles.length) highlightedStyleIndex = styles.length - 1;
    }

    private static double readCursorX(Minecraft mc) {
        double[] x = new double[1], y = new double[1];
        // Both coordinates are read, but only X is returned.
        GLFW.glfwGetCursorPos(mc.getWindow().handle(), x, y);
        return x[0];
    }

    private static double readCursorY(Minecraft mc) {
        double[] x = new double[1], y = new double[1];
        GLFW.glfwGetCursorPos(mc.getWindow().handle(), x, y);
        return y[0];
    }

    private static int indexOf(SelectionMode mode) {
        // Returns -1 when the mode is not in OPTIONS.
        for (int i = 0; i < OPTIONS.length; i++) if (OPTIONS[i] == mode) return i;
        return -1;
    }
}
