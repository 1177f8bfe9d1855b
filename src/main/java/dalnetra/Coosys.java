package dalnetra;

/**
 * The coordinate system of the positions and sizes in a dalnetra.
 */
public enum Coosys {
    /** Positions are right ascension and declination (degrees), sizes are in arcseconds. */
    RADEC,
    /** Positions and sizes are in image pixels. */
    PIXEL
}
