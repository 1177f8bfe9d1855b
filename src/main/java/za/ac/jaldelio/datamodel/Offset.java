package za.ac.jaldelio.datamodel;

/**
 * An offset (such as that between dither positions), with its value and units.
 */
public interface Offset {

    public Double getValue();

    public String getUnits();
}
