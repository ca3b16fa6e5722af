/*
 * Static facade over SelectionManager: each method takes a Player (or a UUID for one getSelection
 * overload), reduces it to the player's UUID and forwards the call unchanged. Selections are
 * therefore keyed by player UUID and share whatever state SelectionManager keeps.
 */
package com.dalmevan.api;

import com.dalmevan.selection.SelectionManager;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

/**
 * Простой API для работы с выделением из кода мода-потребителя.
 */
public class SelectionAPI {

    public static Optional<Selection> getSelection(Player player) {
        return SelectionManager.getSelection(player.getUUID());
    }

    public static Optional<Selection> getSelection(UUID playerUUID) {
        return SelectionManager.getSelection(playerUUID);
    }

    public static void clearSelection(Player player) {
        SelectionManager.clearSelection(player.getUUID());
    }

    public static void setSelection(Player player, BlockPos first, BlockPos second) {
        SelectionManager.setSelection(player.getUUID(), first, second);
    }

    /**
     * Also passes the mode and fill style through; the three-argument overload above sends
     * neither, so SelectionManager picks them.
     */
    public static void setSelection(Player player, BlockPos first, BlockPos second,
                                    SelectionMode mode, FillStyle style) {
        SelectionManager.setSelection(player.getUUID(), first, second, mode, style);
    }

    public static boolean hasSelection(Player player) {
        return SelectionManager.hasSelection(player.getUUID());
    }
}
