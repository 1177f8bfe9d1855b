package za.ac.jaldelio.datamodel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Source;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Validates XML documents against a {@link Schema}. The warnings, errors and fatal errors of the latest validation are
 * kept.
 */
public class Validator {

    private final Schema schema;

    private final List<XmlValidationException> warnings = new ArrayList<>();

    private final List<XmlValidationException> errors = new ArrayList<>();

    private final List<XmlValidationException> fatalErrors = new ArrayList<>();

    Validator(Schema schema) {
        this.schema = schema;
    }

    /**
     * Validates a document against the schema of the given type.
     *
     * @param source the document
     * @param schemaType the schema type
     * @throws InvalidValueException if the document has errors or fatal errors
     * @throws SAXException if the schema cannot be used
     * @throws IOException if the document cannot be read
     */
    public synchronized void validate(Source source, SchemaType schemaType) throws InvalidValueException, SAXException,
            IOException {
        warnings.clear();
        errors.clear();
        fatalErrors.clear();
        javax.xml.validation.Validator validator = schema.compiled(schemaType).newValidator();
        validator.setErrorHandler(new ErrorHandler() {
            @Override
            public void warning(SAXParseException exception) {
                warnings.add(new XmlValidationException(exception));
            }

            @Override
            public void error(SAXParseException exception) {
                errors.add(new XmlValidationException(exception));
            }

            @Override
            public void fatalError(SAXParseException exception) {
                fatalErrors.add(new XmlValidationException(exception));
            }
        });
        try {
            validator.validate(source);
        } catch (SAXParseException e) {
            // thrown after a fatal error, which has been recorded already
        }
        if (!errors.isEmpty() || !fatalErrors.isEmpty()) {
            throw new InvalidValueException(getWarnings(), getErrors(), getFatalErrors());
        }
    }

    public List<XmlValidationException> getWarnings() {
        return new ArrayList<>(warnings);
    }

    public List<XmlValidationException> getErrors() {
        return new ArrayList<>(errors);
    }

    public List<XmlValidationException> getFatalErrors() {
        return new ArrayList<>(fatalErrors);
    }
}
