/*
 * Draws the active mode's label centred horizontally near the bottom of the screen after the GUI
 * overlay renders. It draws nothing while the mode is DISABLED.
 */
package dalmevan.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dalmevan.api.SelectionMode;

/**
 * Отрисовывает текущий режим выделения в HUD
 */
@OnlyIn(Dist.CLIENT)
public class SelectionModeHUD {
    private static final Minecraft MC = Minecraft.m_91087_();

    @SubscribeEvent
    public void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        if (MC.f_91074_ == null) return;

        SelectionMode mode = ClientSelectionInput.getCurrentMode();
        
        // Не отображаем если режим выключен
        if (mode == SelectionMode.DISABLED) return;

        // Получаем текст режима
        String displayText = mode.getDisplayName();
        // Also guards against an empty label, whichever mode returns it.
        if (displayText.isEmpty()) return;

        Font font = MC.f_91062_;
        GuiGraphics graphics = event.getGuiGraphics();

        // Координаты центра экрана
        int screenWidth = MC.m_91268_().m_85445_();
        int screenHeight = MC.m_91268_().m_85446_();
        int textX = screenWidth / 2;
        // Places the label 122 pixels above the bottom edge, so a height of 480 gives y = 358.
        int textY = screenHeight - 22 - 100; // Выше хотбара

        // Измеряем размер текста для центрирования
        int textWidth = font.m_92895_(displayText);
        // Half the text width is subtracted so the label's centre sits at the midpoint: width 854
        // and text width 12 give x = 421.
        int centeredX = textX - textWidth / 2;

        // Отрисовываем текст с тенью
        graphics.m_280056_(font, displayText, centeredX, textY, 0x80FF20, true);
    }
}
