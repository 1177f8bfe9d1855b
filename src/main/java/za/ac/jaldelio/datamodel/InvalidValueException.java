package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Unchecked exception thrown when a value cannot be assigned to an element, either because it violates the schema
 * (in which case the validation warnings and errors are available) or because a check of the data model rejects it.
 */
public class InvalidValueException extends RuntimeException {

    private final List<XmlValidationException> warnings = new ArrayList<>();

    private final List<XmlValidationException> errors = new ArrayList<>();

    private final List<XmlValidationException> fatalErrors = new ArrayList<>();

    public InvalidValueException(String message) {
        super(message);
    }

    public InvalidValueException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }

    public InvalidValueException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an exception for a schema violation.
     *
     * @param warnings the validation warnings
     * @param errors the validation errors
     * @param fatalErrors the fatal validation errors
     */
    public InvalidValueException(List<XmlValidationException> warnings, List<XmlValidationException> errors,
            List<XmlValidationException> fatalErrors) {
        super(message(errors, fatalErrors));
        if (warnings != null) {
            this.warnings.addAll(warnings);
        }
        if (errors != null) {
            this.errors.addAll(errors);
        }
        if (fatalErrors != null) {
            this.fatalErrors.addAll(fatalErrors);
        }
    }

    private static String message(List<XmlValidationException> errors, List<XmlValidationException> fatalErrors) {
        List<XmlValidationException> all = new ArrayList<>();
        if (fatalErrors != null) {
            all.addAll(fatalErrors);
        }
        if (errors != null) {
            all.addAll(errors);
        }
        return all.isEmpty() ? "Invalid value" : all.get(0).getMessage();
    }

    public List<XmlValidationException> getWarnings() {
        return warnings;
    }

    public List<XmlValidationException> getErrors() {
        return errors;
    }

    public List<XmlValidationException> getFatalErrors() {
        return fatalErrors;
    }
}
