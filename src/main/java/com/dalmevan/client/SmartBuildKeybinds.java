package com.dalmevan.client;

import com.dalmevan.DalmeVan;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

/**
 * Регистрация клавиатурных сочетаний DalmeVan.
 */
public class SmartBuildKeybinds {

    /** Категория клавиш DalmeVan. */
    public static final KeyMapping.Category CATEGORY =
            new KeyMapping.Category(Identifier.fromNamespaceAndPath(DalmeVan.MODID, "main"));

    /** Переключить режим выделения (по умолчанию: не назначено). */
    public static final KeyMapping TOGGLE_SELECTION_MODE = new KeyMapping(
            "key.dalmevan.toggle_selection_mode",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    );

}
