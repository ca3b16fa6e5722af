/*
 * Keeps the client's two preview corners in static fields: first is the anchor, current is the
 * moving second point, and clear() resets both to null.
 */
package com.dalmevan.client;

import net.minecraft.core.BlockPos;

/**
 * Кэш превью позиций на клиенте.
 */
public class ClientPreviewCache {

    private static BlockPos first   = null;
    private static BlockPos current = null;

    public static void setFirst(BlockPos pos)   { first = pos; }
    public static BlockPos getFirst()           { return first; }
    public static void setCurrent(BlockPos pos) { current = pos; }
    public static BlockPos getCurrent()         { return current; }

    public static void clear() {
        first   = null;
        current = null;
    }

    public static boolean hasFirst() { return first != null; }
    /**
     * True only after both setters have stored non-null positions.
     */
    public static boolean hasBoth()  { return first != null && current != null; }
}
