package com.dalmevan.selection;

import com.dalmevan.api.FillStyle;
import com.dalmevan.api.Selection;
import com.dalmevan.api.SelectionMode;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;

/**
 * Manages player block selections.
 */
public class SelectionManager {

    /**
     * One selection per player, shared across the whole process. It is a plain HashMap with no
     * locking, and entries stay until cleared.
     */
    private static final Map<UUID, Selection> selections = new HashMap<>();

    /**
     * Get the selection for a player.
     *
     * @param playerUUID the player's UUID
     * @return the selection, or empty if none exists
     */
    public static Optional<Selection> getSelection(final UUID playerUUID) {
        return Optional.ofNullable(selections.get(playerUUID));
    }

    /**
     * Set the selection for a player.
     *
     * @param playerUUID the player's UUID
     * @param pos1       the first corner
     * @param pos2       the second corner
     */
    public static void setSelection(final UUID playerUUID, final BlockPos pos1, final BlockPos pos2) {
        // Defaults to a 3D selection with a solid fill.
        setSelection(playerUUID, pos1, pos2, SelectionMode.MODE_3D,
                FillStyle.SOLID);
    }

    /**
     * Set the selection for a player with a specific mode.
     *
     * @param playerUUID the player's UUID
     * @param pos1       the first corner
     * @param pos2       the second corner
     * @param mode       the selection mode
     */
    public static void setSelection(final UUID playerUUID, final BlockPos pos1, final BlockPos pos2,
            final SelectionMode mode) {
        setSelection(playerUUID, pos1, pos2, mode, FillStyle.SOLID);
    }

    /**
     * Set the selection for a player with a specific mode and fill style.
     *
     * @param playerUUID the player's UUID
     * @param pos1       the first corner
     * @param pos2       the second corner
     * @param mode       the selection mode
     * @param fillStyle  the fill style
     */
    public static void setSelection(final UUID playerUUID, final BlockPos pos1, final BlockPos pos2,
            final SelectionMode mode, final FillStyle fillStyle) {
        // Replaces any earlier selection for this player, including its mode and fill style. The
        // corners are stored exactly as given.
        selections.put(playerUUID, new Selection(pos1, pos2, mode, fillStyle));
    }

    /**
     * Clear the selection for a player.
     *
     * @param playerUUID the player's UUID
     */
    public static void clearSelection(final UUID playerUUID) {
        // Does nothing if the player has no selection.
        selections.remove(playerUUID);
    }

    /**
     * Check if a player has a selection.
     *
     * @param playerUUID the player's UUID
     * @return true if the player has a selection
     */
    public static boolean hasSelection(final UUID playerUUID) {
        // Matches getSelection being present, since only non-null Selection objects are ever
        // stored.
        return selections.containsKey(playerUUID);
    }

    /**
     * Clear all selections.
     */
    public static void clearAll() {
        // Drops every player's selection at once.
        selections.clear();
    }
}
