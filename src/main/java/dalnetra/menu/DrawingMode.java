package dalnetra.menu;

/**
 * The drawing modes of the slit mask tool's canvas.
 */
public enum DrawingMode {
    /** Figures are selected, not drawn. */
    SELECT
}
