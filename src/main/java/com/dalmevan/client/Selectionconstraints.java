package com.dalmevan.client;

import com.dalmevan.api.SelectionMode;

import net.minecraft.core.BlockPos;

/**
 * Применяет ограничения к второй позиции выделения в зависимости от режима
 */
public class Selectionconstraints {

    /**
     * Применяет ограничения на основе выбранного режима
     * @param first Первая точка (фиксированная)
     * @param current Текущая позиция (может быть ограничена)
     * @param mode Режим выделения
     * @return Ограниченная позиция
     */
    public static BlockPos applyModeConstraints(BlockPos first, BlockPos current, SelectionMode mode) {
        if (first == null || current == null) return current;

        return switch (mode) {
            case MODE_1D -> constrain1D(first, current);
            case MODE_2D -> constrain2D(first, current);
            case MODE_3D, MODE_CYLINDER, MODE_SPHERE -> current; // Без ограничений
            default -> current;
        };
    }

    /**
     * 1D режим - линия на одной оси
     * Выбираем доминирующий axis и фиксируем остальные
     */
    private static BlockPos constrain1D(BlockPos first, BlockPos current) {
        int dx = Math.abs(current.getX() - first.getX());
        int dy = Math.abs(current.getY() - first.getY());
        int dz = Math.abs(current.getZ() - first.getZ());

        // Находим самое длинное направление
        if (dx >= dy && dx >= dz) {
            // Зафиксировать Y и Z
            return new BlockPos(current.getX(), first.getY(), first.getZ());
        } else if (dy >= dx && dy >= dz) {
            // Зафиксировать X и Z
            return new BlockPos(first.getX(), current.getY(), first.getZ());
        } else {
            // Зафиксировать X и Y
            return new BlockPos(first.getX(), first.getY(), current.getZ());
        }
    }

    /**
     * 2D режим - плоскость, одна из координат фиксирована
     * Выбираем наименее изменяющуюся координату и фиксируем её
     */
    private static BlockPos constrain2D(BlockPos first, BlockPos current) {
        int dx = Math.abs(current.getX() - first.getX());
        int dy = Math.abs(current.getY() - first.getY());
        int dz = Math.abs(current.getZ() - first.getZ());

        // Находим НАИМЕНЬШЕЕ изменение - это зафиксированная координата
        if (dx <= dy && dx <= dz) {
            // X меньше всех - плоскость YZ
            return new BlockPos(first.getX(), current.getY(), current.getZ());
        } else if (dy <= dx && dy <= dz) {
            // Y меньше всех - плоскость XZ
            return new BlockPos(current.getX(), first.getY(), current.getZ());
        } else {
            // Z меньше всех - плоскость XY
            return new BlockPos(current.getX(), current.getY(), first.getZ());
        }

    }
}
