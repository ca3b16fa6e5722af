package dalmevan.client;

import net.minecraft.core.BlockPos;

import dalmevan.api.SelectionMode;

/**
 * Утилита для применения ограничений выделения по режиму
 */
public class Selectionconstraints {

    /**
     * Применяет ограничения по режиму выделения
     * @param first первая точка
     * @param current текущая позиция
     * @param mode режим выделения
     * @return позиция с применёнными ограничениями
     */
    public static BlockPos applyModeConstraints(BlockPos first, BlockPos current, SelectionMode mode) {
        // With no first point the position passes through unchanged.
        if (first == null || current == null) {
            return current;
        }

        return switch (mode) {
            case MODE_1D -> constrain1D(first, current);
            case MODE_2D -> constrain2D(first, current);
            // Both 3D modes and DISABLED leave the position free.
            case MODE_3D, MODE_3D_OPENBOX -> current;
            default -> current;
        };
    }

    /**
     * 1D режим: линия толщиной в 1 блок вдоль одной оси
     * Ось выбирается по наибольшему смещению от первой точки
     */
    private static BlockPos constrain1D(BlockPos first, BlockPos current) {
        // Ties go to X, then Y. Example: first (0,0,0), current (5,3,-5): dx and dz tie at 5, so
        // the result is (5,0,0). If current equals first, first is returned.
        int dx = Math.abs(current.m_123341_() - first.m_123341_());
        int dy = Math.abs(current.m_123342_() - first.m_123342_());
        int dz = Math.abs(current.m_123343_() - first.m_123343_());

        // Определяем, какая ось растет больше
        // Остальные две оси берём из first
        if (dx >= dy && dx >= dz) {
            // X растет, остальные фиксированы from first
            return new BlockPos(current.m_123341_(), first.m_123342_(), first.m_123343_());
        } else if (dy >= dx && dy >= dz) {
            // Y растет, остальные фиксированы from first
            return new BlockPos(first.m_123341_(), current.m_123342_(), first.m_123343_());
        } else {
            // Z растет, остальные фиксированы from first
            return new BlockPos(first.m_123341_(), first.m_123342_(), current.m_123343_());
        }
    }

    /**
     * 2D режим: выделение плоскости 1 блок в одном измерении
     * One dimension is constrained to exactly 1 block, the other two can vary freely
     * Example: X=range, Y=range, Z=fixed to first.z
     */
    private static BlockPos constrain2D(BlockPos first, BlockPos current) {
        // The axis with the smallest delta is pinned to first; ties go to X, then Y. Example:
        // first (0,0,0), current (4,0,3) gives (4,0,3), a floor; current (2,2,2) gives (0,2,2).
        int dx = Math.abs(current.m_123341_() - first.m_123341_());
        int dy = Math.abs(current.m_123342_() - first.m_123342_());
        int dz = Math.abs(current.m_123343_() - first.m_123343_());

        // Identify which axis is shallowest (fewer blocks) - that gets fixed to 1 block
        // The other two stay at the current range
        if (dx <= dy && dx <= dz) {
            // X is fixed (wall along Z axis)
            // Y and Z vary with current range
            // Keep X at first's X
            return new BlockPos(first.m_123341_(), current.m_123342_(), current.m_123343_());
        } else if (dy <= dx && dy <= dz) {
            // Y is fixed (floor/ceiling)
            // X and Z vary with current range
            // Keep Y at first's Y
            return new BlockPos(current.m_123341_(), first.m_123342_(), current.m_123343_());
        } else {
            // Z is fixed (wall along X axis)
            // X and Y vary with current range
            // Keep Z at first's Z
            return new BlockPos(current.m_123341_(), current.m_123342_(), first.m_123343_());
        }
    }
}
