/*
 * Static client-side store for the first corner and the live current corner. ClientInputHandler
 * and ClientPreviewUpdater write it and the renderers read it; clearing both fields abandons a
 * selection in progress.
 */
package dalmevan.client;

import net.minecraft.core.BlockPos;

/**
 * Единый источник данных для превью выделения на клиенте
 * Используется всеми рендерерами для синхронизации
 */
public class ClientPreviewCache {
    private static BlockPos first = null;
    private static BlockPos current = null;

    public static void setFirst(BlockPos pos) {
        first = pos;
    }

    public static BlockPos getFirst() {
        return first;
    }

    public static void setCurrent(BlockPos pos) {
        current = pos;
    }

    public static BlockPos getCurrent() {
        return current;
    }

    public static void clear() {
        first = null;
        current = null;
    }

    public static boolean hasFirst() {
        // ClientInputHandler uses this to tell a first press from a second one.
        return first != null;
    }

    public static boolean hasBoth() {
        return first != null && current != null;
    }
}
