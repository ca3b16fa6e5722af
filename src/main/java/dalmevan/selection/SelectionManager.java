package dalmevan.selection;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;

import dalmevan.api.Selection;
import dalmevan.api.SelectionMode;

/**
 * Server-side selection tracking
 */
public class SelectionManager {
    private static final Map<UUID, Selection> selections = new HashMap<>();

    /**
     * Get player's selection
     */
    public static Optional<Selection> getSelection(UUID playerUUID) {
        return Optional.ofNullable(selections.get(playerUUID));
    }

    /**
     * Set player's selection with default mode
     */
    public static void setSelection(UUID playerUUID, BlockPos first, BlockPos second) {
        setSelection(playerUUID, first, second, SelectionMode.MODE_3D);
    }

    /**
     * Set player's selection with specific mode
     */
    public static void setSelection(UUID playerUUID, BlockPos first, BlockPos second, SelectionMode mode) {
        selections.put(playerUUID, new Selection(first, second, mode));
    }

    /**
     * Clear player's selection
     */
    public static void clearSelection(UUID playerUUID) {
        selections.remove(playerUUID);
    }

    /**
     * Check if player has selection
     */
    public static boolean hasSelection(UUID playerUUID) {
        return selections.containsKey(playerUUID);
    }

    /**
     * Clear all selections
     */
    public static void clearAll() {
        selections.clear();
    }
}
