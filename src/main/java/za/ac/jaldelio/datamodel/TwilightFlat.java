package za.ac.jaldelio.datamodel;

/**
 * Marks a flat which is taken during twilight (on the sky) rather than with a calibration lamp.
 */
public interface TwilightFlat {
}
