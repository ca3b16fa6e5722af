package com.dalmevan.api;

/**
 * Варианты отрисовки выделенного объёма:
 * SOLID, DASHED, OUTLINE, OPEN_BOX, CLOSED_BOX.
 */
public enum FillStyle {
    SOLID,
    DASHED,
    OUTLINE,
    OPEN_BOX,
    CLOSED_BOX;

    /**
     * The switch is exhaustive with no default, so adding a constant without a case here fails to
     * compile.
     */
    public String getDisplayName() {
        return switch (this) {
            case SOLID     -> "Solid";
            case DASHED    -> "Dashed";
            case OUTLINE   -> "Outline";
            case OPEN_BOX  -> "Open Box";
            case CLOSED_BOX-> "Closed Box";
        };
    }

    /**
     * Какие стили применимы к форме выделения.
     *  • 1D (линия) — SOLID и DASHED.
     *  • 2D (плоскость) — SOLID и OUTLINE.
     *  • 3D (параллелепипед) — SOLID, OUTLINE, OPEN_BOX, CLOSED_BOX.
     *  • Цилиндр — SOLID, OPEN_BOX, CLOSED_BOX.
     *  • Сфера — SOLID и CLOSED_BOX.
     *  • Остальные режимы — только SOLID.
     */
    public static FillStyle[] optionsFor(SelectionMode mode) {
        // Each call returns a new array. SOLID is always first, and the style menu relies on that
        // because it resets its highlight to index 0.
        return switch (mode) {
            case MODE_1D       -> new FillStyle[]{ SOLID, DASHED };
            case MODE_2D       -> new FillStyle[]{ SOLID, OUTLINE };
            case MODE_3D       -> new FillStyle[]{ SOLID, OUTLINE, OPEN_BOX, CLOSED_BOX };
            case MODE_CYLINDER -> new FillStyle[]{ SOLID, OPEN_BOX, CLOSED_BOX };
            case MODE_SPHERE   -> new FillStyle[]{ SOLID, CLOSED_BOX };
            default            -> new FillStyle[]{ SOLID };
        };
    }
}
