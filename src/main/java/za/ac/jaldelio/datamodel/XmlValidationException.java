package za.ac.jaldelio.datamodel;

import org.xml.sax.SAXParseException;

/**
 * A problem (warning, error or fatal error) found when validating XML against the schema.
 */
public class XmlValidationException extends Exception {

    private final int lineNumber;

    private final int columnNumber;

    public XmlValidationException(SAXParseException cause) {
        super(cause.getMessage(), cause);
        this.lineNumber = cause.getLineNumber();
        this.columnNumber = cause.getColumnNumber();
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }
}
