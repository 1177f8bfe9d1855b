package za.ac.jaldelio.pipt.common;

import org.dom4j.Element;

/**
 * Thrown if the server answers a request with an error document. The message is the document's text.
 */
@SuppressWarnings("serial")
public class ServerRequestException extends Exception {

    public ServerRequestException(Element error) {
        super(error.getTextTrim());
    }
}
