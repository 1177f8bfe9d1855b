package za.ac.jaldelio.pipt.common.convert;

import java.util.Optional;

import org.dom4j.Element;

/**
 * Provides the converters for XML elements of legacy (namespace versioned) schemas.
 */
public interface LegacyConverterFactory {

    /**
     * Returns the converter which converts the given element to the next legacy schema version.
     *
     * @throws UnsupportedOperationException if there is no such converter
     */
    Converter getConverter(Element element);

    /**
     * Returns the legacy schema version of the given element, if the element is in a legacy schema which
     * still has to be converted. Otherwise an empty Optional is returned.
     */
    Optional<String> getSchemaVersion(Element element);
}
