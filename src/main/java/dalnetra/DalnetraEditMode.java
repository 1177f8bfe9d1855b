package dalnetra;

/**
 * What a mouse click on the image display does to the dalnetra.
 */
public enum DalnetraEditMode {
    /** Selects (and drags) slits, reference stars and arcs. */
    SELECT,
    ADD_SLITS,
    ADD_REFSTARS,
    ADD_ARCS
}
