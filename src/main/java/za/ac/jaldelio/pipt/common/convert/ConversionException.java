package za.ac.jaldelio.pipt.common.convert;

/**
 * Thrown if XML cannot be converted to the current schema.
 */
@SuppressWarnings("serial")
public class ConversionException extends RuntimeException {

    public ConversionException(Exception cause) {
        super(cause);
    }
}
