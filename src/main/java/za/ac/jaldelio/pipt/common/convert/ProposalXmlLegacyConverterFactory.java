package za.ac.jaldelio.pipt.common.convert;

import java.util.Optional;
import java.util.regex.Pattern;

import org.dom4j.Element;

/**
 * Creates the converters for proposal XML of the legacy schemas, whose namespace URIs end with the schema
 * version (e.g. http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.6). The converter for an element is the
 * class za.ac.jaldelio.pipt.common.convert.[element name]Phase[phase]XmlConverterVersion_[version with
 * underscores], which has a public constructor taking the element. An element counts as legacy as long as
 * there is a converter for its version; the last legacy version is converted by the version 5 converter.
 */
public class ProposalXmlLegacyConverterFactory implements LegacyConverterFactory {

    private static final String LEGACY_NAMESPACE_PREFIX = "http://www.jaldelio.ac.za/";

    private static final Pattern VERSION_PATTERN = Pattern.compile("\\d+(\\.\\d+)*");

    public static ProposalXmlLegacyConverterFactory newInstance() {
        return new ProposalXmlLegacyConverterFactory();
    }

    @Override
    public Converter getConverter(Element element) {
        Optional<Class<?>> converterClass = converterClass(element);
        if (!converterClass.isPresent()) {
            throw new UnsupportedOperationException("Cannot convert element: " + element);
        }
        try {
            return (Converter) converterClass.get().getConstructor(Element.class).newInstance(element);
        } catch (Exception e) {
            throw new UnsupportedOperationException("Cannot convert element: " + element, e);
        }
    }

    @Override
    public Optional<String> getSchemaVersion(Element element) {
        Optional<String> version = namespaceVersion(element);
        if (version.isPresent() && converterClass(element).isPresent()) {
            return version;
        }
        return Optional.empty();
    }

    private static Optional<String> namespaceVersion(Element element) {
        if (element.attribute("Version") != null) {
            return Optional.of(element.attributeValue("Version"));
        }
        String namespaceURI = element.getNamespaceURI();
        if (!namespaceURI.startsWith(LEGACY_NAMESPACE_PREFIX)) {
            return Optional.empty();
        }
        if (namespaceURI.endsWith("/")) {
            namespaceURI = namespaceURI.substring(0, namespaceURI.length() - 1);
        }
        String version = namespaceURI.substring(namespaceURI.lastIndexOf('/') + 1);
        return VERSION_PATTERN.matcher(version).matches() ? Optional.of(version) : Optional.<String>empty();
    }

    private static Optional<Class<?>> converterClass(Element element) {
        Optional<String> version = namespaceVersion(element);
        if (!version.isPresent()) {
            return Optional.empty();
        }
        int phase = element.getNamespaceURI().contains("Phase1") ? 1 : 2;
        String className = ProposalXmlLegacyConverterFactory.class.getPackage().getName() + "." + element.getName()
                + "Phase" + phase + "XmlConverterVersion_" + version.get().replace(".", "_");
        try {
            Class<?> c = Class.forName(className);
            return Converter.class.isAssignableFrom(c) ? Optional.<Class<?>>of(c) : Optional.<Class<?>>empty();
        } catch (ClassNotFoundException e) {
            return Optional.empty();
        }
    }
}
