/*
 * Declares the client key mapping that cycles selection modes, with its translation key and
 * category.
 */
package dalmevan.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

/**
 * Клиентские клавишы для режима выделения
 */
public class SmartBuildKeybinds {
    public static final String CATEGORY = "key.categories.dalmevan";

    /**
     * Key code -1 leaves it unbound by default, so a key must be assigned before modes can be
     * cycled.
     */
    public static final KeyMapping TOGGLE_SELECTION_MODE = new KeyMapping(
        "key.dalmevan.toggle_selection_mode",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        -1, // По умолчанию не привязана
        CATEGORY
    );
}
