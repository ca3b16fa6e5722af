/*
 * Lists the selection shapes plus an off state. next() steps through them in declaration order and
 * wraps from MODE_SPHERE back to DISABLED, and getDisplayName() gives the label for each.
 */
package com.dalmevan.api;

/**
 * Режимы выделения.
 *
 * DISABLED         — режим выключен
 * MODE_1D          — линия
 * MODE_2D          — параллелограмм
 * MODE_3D          — параллелепипед
 * MODE_CYLINDER    — цилиндр
 * MODE_SPHERE      — сфера
 */
public enum SelectionMode {
    DISABLED,
    MODE_1D,
    MODE_2D,
    MODE_3D,
    MODE_CYLINDER,
    MODE_SPHERE;

    /**
     * Full cycle: DISABLED -> MODE_1D -> MODE_2D -> MODE_3D -> MODE_CYLINDER -> MODE_SPHERE ->
     * DISABLED. The switch has no default, so a new constant needs a case here too.
     */
    public SelectionMode next() {
        return switch (this) {
            case DISABLED         -> MODE_1D;
            case MODE_1D          -> MODE_2D;
            case MODE_2D          -> MODE_3D;
            case MODE_3D          -> MODE_CYLINDER;
            case MODE_CYLINDER    -> MODE_SPHERE;
            case MODE_SPHERE      -> DISABLED;
        };
    }

    public String getDisplayName() {
        return switch (this) {
            case DISABLED      -> "Disable";
            case MODE_1D       -> "Line";
            case MODE_2D       -> "Parallelogram";
            case MODE_3D       -> "Parallelepiped";
            case MODE_CYLINDER -> "Cylinder";
            case MODE_SPHERE   -> "Sphere";
        };
    }
}
