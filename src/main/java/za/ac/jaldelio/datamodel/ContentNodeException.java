package za.ac.jaldelio.datamodel;

/**
 * Unchecked exception thrown when an operation on the content nodes (elements) of the data model fails.
 */
public class ContentNodeException extends RuntimeException {

    public ContentNodeException(String message) {
        super(message);
    }

    public ContentNodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContentNodeException(Throwable cause) {
        super(cause);
    }
}
