/*
 * Selection modes in a fixed toggle cycle, each with a short HUD label.
 */
package dalmevan.api;

/**
 * Режимы выделения
 */
public enum SelectionMode {
    DISABLED,
    MODE_1D,
    MODE_2D,
    MODE_3D,
    MODE_3D_OPENBOX;

    /**
     * Steps DISABLED, 1D, 2D, 3D, 3D Box and then wraps to DISABLED, so repeated toggling always
     * comes back to off.
     */
    public SelectionMode next() {
        return switch (this) {
            case DISABLED -> MODE_1D;
            case MODE_1D -> MODE_2D;
            case MODE_2D -> MODE_3D;
            case MODE_3D -> MODE_3D_OPENBOX;
            case MODE_3D_OPENBOX -> DISABLED;
        };
    }

    public String getDisplayName() {
        return switch (this) {
            // SelectionModeHUD skips drawing an empty label.
            case DISABLED -> "";
            case MODE_1D -> "1D";
            case MODE_2D -> "2D";
            case MODE_3D -> "3D";
            case MODE_3D_OPENBOX -> "3D Box";
        };
    }
}
