package za.ac.jaldelio.datamodel;

/**
 * Exception thrown when a value cannot be converted to the type required by an element, since it has an incorrect
 * format.
 */
public class ParseException extends InvalidValueException {

    private final Object parsedValue;

    public ParseException(Object parsedValue, Throwable cause) {
        super("The value \"" + parsedValue + "\" has an incorrect format.", cause);
        this.parsedValue = parsedValue;
    }

    /**
     * Returns the value that couldn't be parsed.
     *
     * @return the value
     */
    public Object getParsedValue() {
        return parsedValue;
    }
}
