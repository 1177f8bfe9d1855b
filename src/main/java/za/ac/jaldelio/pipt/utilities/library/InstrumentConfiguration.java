package za.ac.jaldelio.pipt.utilities.library;

/**
 * Information about the configuration of an instrument setup, as collected while a proposal is
 * inserted.
 */
public class InstrumentConfiguration {
}
