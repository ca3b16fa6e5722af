package com.dalmevan.client;

import com.dalmevan.api.SelectionMode;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Вычисляет виртуальные координаты для выбора на основе взгляда игрока.
 * Используется когда непосредственно на блок не смотрит, что бы указать точку
 *
 * Логика: от глаз игрока пускается луч до макс
 * расстояния. Для каждого режима находим ближайшую точку на линии взгляда.
 */
public class VirtualPositionCalculator {

    /**
     * Вычисляет виртуальную позицию для текущего режима и направления взгляда
     *
     * @param firstPos  Первая позиция (где начали выделение)
     * @param mode      Режим выделения (1D, 2D, 3D, SPHERE, CYLINDER)
     * @param maxDistance  Требуемая дистанция
     * @return Пересечение взгляда с допустимой плоскостью/линией в пределах боксов
     */
    public static BlockPos calculateVirtualPosition(BlockPos firstPos, SelectionMode mode, double maxDistance) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || firstPos == null) return null;

        Entity player = mc.player;

        // Вычисляем вектор взгляда
        Vec3 eyePos = player.getEyePosition(1.0f);
        Vec3 lookVec = player.getViewVector(1.0f);

        // Конечная точка луча на максимальном расстоянии
        Vec3 endPos = eyePos.add(lookVec.scale(maxDistance));

        return switch (mode) {
            case MODE_1D -> calculateFor1D(firstPos, eyePos, endPos);
            case MODE_2D -> calculateFor2D(firstPos, eyePos, endPos);
            case MODE_3D, MODE_CYLINDER, MODE_SPHERE -> calculateFor3D(firstPos, eyePos, endPos);
            default -> null;
        };
    }

    /**
     * 1D режим: линия из одной координаты
     *
     * Линия идет вдоль доминирующей оси луча; берём точку луча, ближайшую к этой линии
     */
    private static BlockPos calculateFor1D(BlockPos first, Vec3 rayStart, Vec3 rayEnd) {
        // Без нормализации: t = 0 — глаза, t = 1 — конец луча
        Vec3 direction = rayEnd.subtract(rayStart);
        Vec3 firstVec = Vec3.atCenterOf(first);

        // Определяем доминирующую ось - так мы протягиваем линию
        double absDx = Math.abs(direction.x);
        double absDy = Math.abs(direction.y);
        double absDz = Math.abs(direction.z);

        if (absDx >= absDy && absDx >= absDz) {
            // X доминирует - линия вдоль X
            double t = ((firstVec.y - rayStart.y) * direction.y + (firstVec.z - rayStart.z) * direction.z)
                    / (direction.y * direction.y + direction.z * direction.z);
            if (t < 0) t = 0;
            if (!(t <= 1)) t = 1; // луч параллелен линии (NaN) или сходится с ней за концом луча
            Vec3 point = rayStart.add(direction.scale(t));
            return new BlockPos((int) Math.floor(point.x), first.getY(), first.getZ());
        } else if (absDy >= absDx && absDy >= absDz) {
            // Y доминирует - линия вдоль Y
            double t = ((firstVec.x - rayStart.x) * direction.x + (firstVec.z - rayStart.z) * direction.z)
                    / (direction.x * direction.x + direction.z * direction.z);
            if (t < 0) t = 0;
            if (!(t <= 1)) t = 1; // луч параллелен линии (NaN) или сходится с ней за концом луча
            Vec3 point = rayStart.add(direction.scale(t));
            return new BlockPos(first.getX(), (int) Math.floor(point.y), first.getZ());
        } else {
            // Z доминирует - линия вдоль Z
            double t = ((firstVec.x - rayStart.x) * direction.x + (firstVec.y - rayStart.y) * direction.y)
                    / (direction.x * direction.x + direction.y * direction.y);
            if (t < 0) t = 0;
            if (!(t <= 1)) t = 1; // луч параллелен линии (NaN) или сходится с ней за концом луча
            Vec3 point = rayStart.add(direction.scale(t));
            return new BlockPos(first.getX(), first.getY(), (int) Math.floor(point.z));
        }
    }

    /**
     * 2D режим: плоскость, одна координата фиксирована
     * Эта функция находит плоскость, пересеченную взглядом.
     * Ищет ту плоскость, которую луч пересекает прямее всего (максимум изменений = зафиксированная координата)
     */
    private static BlockPos calculateFor2D(BlockPos first, Vec3 rayStart, Vec3 rayEnd) {
        Vec3 direction = rayEnd.subtract(rayStart).normalize();

        // Находим зафиксированную координату = самое БОЛЬШОЕ изменение взгляда
        double absDx = Math.abs(direction.x);
        double absDy = Math.abs(direction.y);
        double absDz = Math.abs(direction.z);

        if (absDx >= absDy && absDx >= absDz) {
            // X больше всех - плоскость YZ (пересекаем YZ плоскость)
            return projectToPlaneYZ(first, rayStart, direction);
        } else if (absDy >= absDx && absDy >= absDz) {
            // Y больше всех - плоскость XZ
            return projectToPlaneXZ(first, rayStart, direction);
        } else {
            // Z больше всех - плоскость XY
            return projectToPlaneXY(first, rayStart, direction);
        }
    }

    /**
     * 3D режим: точка на луче взгляда на расстоянии из SelectionDistance
     */
    private static BlockPos calculateFor3D(BlockPos first, Vec3 rayStart, Vec3 rayEnd) {
        Vec3 direction = rayEnd.subtract(rayStart).normalize();
        double distance = SelectionDistance.get();

        Vec3 targetPoint = rayStart.add(direction.scale(distance));
        return new BlockPos((int) Math.floor(targetPoint.x), (int) Math.floor(targetPoint.y), (int) Math.floor(targetPoint.z));
    }

    /**
     * Проецирует на плоскость YZ (фиксируем X)
     * Во всех функциях projectToPlaneXX мы находим точку пересечения взгляда с заданной плоскостью.
     * Заданная плоскость проходит через центр первого блока
     */
    private static BlockPos projectToPlaneYZ(BlockPos first, Vec3 rayStart, Vec3 direction) {
        if (Math.abs(direction.x) < 0.001) {
            // Почти паралельно - используем текущую точку
            return new BlockPos(first.getX(), (int) Math.floor(rayStart.y), (int) Math.floor(rayStart.z));
        }

        // Находим пересечение лучзра c плоскостью X
        double t = (first.getX() + 0.5 - rayStart.x) / direction.x;
        if (t < 0) t = 0;

        Vec3 intersection = rayStart.add(direction.scale(t));
        return new BlockPos(first.getX(), (int) Math.floor(intersection.y), (int) Math.floor(intersection.z));
    }

    /**
     * Проецирует на плоскость XZ (фиксируем Y)
     */
    private static BlockPos projectToPlaneXZ(BlockPos first, Vec3 rayStart, Vec3 direction) {
        if (Math.abs(direction.y) < 0.001) {
            return new BlockPos((int) Math.floor(rayStart.x), first.getY(), (int) Math.floor(rayStart.z));
        }

        double t = (first.getY() + 0.5 - rayStart.y) / direction.y;
        if (t < 0) t = 0;

        Vec3 intersection = rayStart.add(direction.scale(t));
        return new BlockPos((int) Math.floor(intersection.x), first.getY(), (int) Math.floor(intersection.z));
    }

    /**
     * Проецирует на плоскость XY (фиксируем Z)
     */
    private static BlockPos projectToPlaneXY(BlockPos first, Vec3 rayStart, Vec3 direction) {
        if (Math.abs(direction.z) < 0.001) {
            return new BlockPos((int) Math.floor(rayStart.x), (int) Math.floor(rayStart.y), first.getZ());
        }

        double t = (first.getZ() + 0.5 - rayStart.z) / direction.z;
        if (t < 0) t = 0;

        Vec3 intersection = rayStart.add(direction.scale(t));
        return new BlockPos((int) Math.floor(intersection.x), (int) Math.floor(intersection.y), first.getZ());
    }
}
