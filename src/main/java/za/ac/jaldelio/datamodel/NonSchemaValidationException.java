package za.ac.jaldelio.datamodel;

/**
 * Exception thrown by the checks of the data model that the schema cannot express. A fatal exception cancels the
 * change that caused it; a non-fatal one only reports a problem.
 */
public class NonSchemaValidationException extends Exception {

    private final boolean fatal;

    public NonSchemaValidationException(String message, boolean fatal) {
        super(message);
        this.fatal = fatal;
    }

    /**
     * Indicates whether the problem is fatal, i.e. whether the change causing it must be cancelled.
     *
     * @return true if fatal
     */
    public boolean isFatal() {
        return fatal;
    }
}
