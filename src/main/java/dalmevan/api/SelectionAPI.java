/*
 * Static entry points that hold no state and forward each call to SelectionManager, keyed by a
 * UUID or by the value of player.m_20148_().
 */
package dalmevan.api;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

import dalmevan.selection.SelectionManager;

/**
 * Публичное API библиотеки
 */
public class SelectionAPI {
    
    public static Optional<Selection> getSelection(Player player) {
        return SelectionManager.getSelection(player.m_20148_());
    }
    
    public static Optional<Selection> getSelection(UUID playerUUID) {
        return SelectionManager.getSelection(playerUUID);
    }
    
    public static void clearSelection(Player player) {
        SelectionManager.clearSelection(player.m_20148_());
    }
    
    /**
     * The corners are passed on in the order given.
     */
    public static void setSelection(Player player, BlockPos first, BlockPos second) {
        SelectionManager.setSelection(player.m_20148_(), first, second);
    }
    
    public static boolean hasSelection(Player player) {
        return SelectionManager.hasSelection(player.m_20148_());
    }
}
