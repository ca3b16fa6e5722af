/*
 * Keeps the client's selection mode and advances it one step along SelectionMode.next on each
 * fresh press of TOGGLE_SELECTION_MODE. ClientPreviewUpdater calls tick once per client tick.
 */
package dalmevan.client;

import net.minecraft.client.Minecraft;

import dalmevan.api.SelectionMode;

/**
 * Управление режимом выделения на клиенте
 */
public class ClientSelectionInput {
    private static final Minecraft MC = Minecraft.m_91087_();

    private static SelectionMode currentMode = SelectionMode.DISABLED;
    private static boolean wasKeyDown = false;

    public static void tick() {
        boolean isKeyDown = SmartBuildKeybinds.TOGGLE_SELECTION_MODE.m_90857_();
        
        // Edge detection: a key held across ticks toggles only once.
        if (isKeyDown && !wasKeyDown) {
            // Переключить режим при нажатии
            currentMode = currentMode.next();
            
            // Если выключаем режим, очищаем кеш
            if (currentMode == SelectionMode.DISABLED) {
                // Cycling back to DISABLED drops any half-made selection.
                ClientPreviewCache.clear();
            }
        }
        
        wasKeyDown = isKeyDown;
    }

    public static boolean isSelectionActive() {
        return currentMode != SelectionMode.DISABLED;
    }

    public static SelectionMode getCurrentMode() {
        return currentMode;
    }

    public static void setMode(SelectionMode mode) {
        currentMode = mode;
        // A mode other than DISABLED leaves the cache untouched.
        if (mode == SelectionMode.DISABLED) {
            ClientPreviewCache.clear();
        }
    }
}
