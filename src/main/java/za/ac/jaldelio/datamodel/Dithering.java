package za.ac.jaldelio.datamodel;

/**
 * A dither pattern: a grid of tiles with an offset between them, traversed in a number of steps.
 */
public interface Dithering {

    public Long getHorizontalTileCount();

    public Long getVerticalTileCount();

    public Long getStepCount();

    public Offset getOffset();
}
