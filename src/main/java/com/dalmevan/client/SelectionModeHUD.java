package com.dalmevan.client;

import com.dalmevan.api.FillStyle;
import com.dalmevan.api.SelectionMode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Подсказка режима выделения над хотбаром.
 * Пока открыто меню выбора, рисует все режимы в строку со стрелкой ▼
 * над подсвеченным, а над стрелкой — варианты стиля заливки.
 */
public class SelectionModeHUD {

    private static final Minecraft MC = Minecraft.getInstance();

    // Цвет текста — светло-зелёный
    private static final int COLOR      = 0xFF80FF20;

    // Опции стиля
    private static final int STYLE_COLOR     = 0xFFFFFFFF; // выбранная — белая
    private static final int STYLE_COLOR_DIM = 0xFF808080; // не выбранные — серые

    // Отступ между пунктами (в гуи-пикселях)
    private static final int ITEM_GAP = 16;
    private static final int STYLE_LINE_HEIGHT = 10; // высота строки меню стиля (шрифт + зазор)

    private static final String ARROW = "▼";

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        if (MC.player == null) return;

        Font font = MC.font;
        GuiGraphicsExtractor graphics = event.getGuiGraphics();

        int screenWidth  = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();

        // Y над хотбаром с запасом под строки меню стиля
        int baseY = screenHeight - 22 - 100;

        // baseY sits 122 px above the bottom: 22 for the hotbar and 100 spare. The style list
        // grows upward in 10 px rows from baseY - 10, so four styles reach baseY - 50. When the
        // menu is open it replaces the mode label.
        if (SelectionModeMenu.isOpen()) {
            renderMenu(graphics, font, screenWidth, baseY);
            return;
        }

        SelectionMode mode = ClientSelectionInput.getCurrentMode();
        if (mode == SelectionMode.DISABLED) return;

        String displayText = mode.getDisplayName();
        // Skips drawing an empty label.
        if (displayText.isEmpty()) return;

        graphics.centeredText(font, Component.literal(displayText), screenWidth / 2, baseY, COLOR);
    }

    /**
     * Рендер меню выбора режима: все пункты в строку, подсвеченный с ▼ над ним.
     */
    private void renderMenu(GuiGraphicsExtractor graphics,
                            Font font, int screenWidth, int baseY) {
        SelectionMode[] options   = SelectionModeMenu.OPTIONS;
        int highlighted           = SelectionModeMenu.getHighlightedIndex();

        // Ширина каждого пункта (имена РАЗНОЙ длины, измеряем по факту)
        int[] widths = new int[options.length];
        // Gaps are added only between items, so six options take 5 × 16 = 80 px on top of their
        // text widths.
        int totalWidth = 0;
        for (int i = 0; i < options.length; i++) {
            widths[i] = font.width(options[i].getDisplayName());
            totalWidth += widths[i];
            if (i < options.length - 1) totalWidth += ITEM_GAP;
        }

        // Uses integer halving, so an odd total shifts the row left by at most one pixel.
        int x = screenWidth / 2 - totalWidth / 2;
        // Only a fallback. highlightedIndex is clamped to the OPTIONS range, so the loop always
        // overwrites it.
        int arrowCenterX = screenWidth / 2;

        for (int i = 0; i < options.length; i++) {
            String text = options[i].getDisplayName();

            graphics.text(font, Component.literal(text), x, baseY, COLOR);

            // Стрелка ▼ над подсвеченным пунктом
            if (i == highlighted) {
                arrowCenterX = x + widths[i] / 2;
                // The arrow sits 10 px above the row, and the style list starts above the arrow.
                graphics.centeredText(font, Component.literal(ARROW), arrowCenterX, baseY - STYLE_LINE_HEIGHT, COLOR);
            }
            x += widths[i] + ITEM_GAP;
        }

        // Варианты стиля — список над стрелкой
        renderStylePicker(graphics, font, arrowCenterX, baseY - STYLE_LINE_HEIGHT);
    }

    /**
     * Выбор стиля: строки идут ВВЕРХ от стрелки с шагом STYLE_LINE_HEIGHT.
     * Движение мыши вверх/вниз двигает подсветку (SelectionModeMenu.tick).
     * @param centerX горизонтальный центр строк
     * @param arrowY Y стрелки; первая строка рисуется над ней
     */
    private void renderStylePicker(GuiGraphicsExtractor graphics,
                                   Font font, int centerX, int arrowY) {
        FillStyle[] styles = SelectionModeMenu.getStyleOptions();
        // Hidden for DISABLED, whose only option is SOLID.
        if (styles.length <= 1) return;
        int highlightedStyle = SelectionModeMenu.getHighlightedStyleIndex();

        // Index 0 is drawn nearest the arrow and higher indexes go upward. This matches tick(),
        // where moving the mouse up raises highlightedStyleIndex.
        int y = arrowY - STYLE_LINE_HEIGHT;

        for (int i = 0; i < styles.length; i++) {
            boolean isHighlighted = i == highlightedStyle;
            // The "> " prefix widens the highlighted line, so its centered text shifts slightly
            // left.
            String text = (isHighlighted ? "> " : "") + styles[i].getDisplayName();
            int color = isHighlighted ? STYLE_COLOR : STYLE_COLOR_DIM;

            graphics.centeredText(font, Component.literal(text), centerX, y, color);
            y -= STYLE_LINE_HEIGHT;
        }
    }
}
