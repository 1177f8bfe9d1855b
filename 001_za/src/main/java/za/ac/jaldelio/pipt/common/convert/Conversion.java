/*
 * Brings a dom4j document up to the latest schema version of each namespace it uses. Each public
 * convert method passes the root element to performConversion. The stream and reader variants
 * first parse the input with external entities switched off, then write the converted document to
 * the output stream, and wrap any failure in UnsupportedOperationException. performConversion
 * walks the tree depth first. For each element whose namespace differs from its parent's, it asks
 * the factory for the current and latest versions and applies converters until the two match.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * Converts XML documents to the latest schema versions, using the converters
 * supplied by a converter factory.
 */
public class Conversion {

	private ConverterFactory converterFactory;

	public Conversion(ConverterFactory converterFactory) {
		this.converterFactory = converterFactory;
	}

	public void convert(Document document) throws UnsupportedOperationException {
		// The second argument is a placeholder that no real namespace URI equals, so the root
		// element is checked for conversion.
		performConversion(document.getRootElement(), "No namespace defined");
	}

	public void convert(InputStream inputStream, OutputStream outputStream)
			throws UnsupportedOperationException {
		try {
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(inputStream);
			performConversion(document.getRootElement(), "no-namespace-specified");
			XMLWriter writer = new XMLWriter(outputStream, new OutputFormat());
			writer.write(document);
		} catch (Exception exception) {
			throw new UnsupportedOperationException("Cannot convert element", exception);
		}
	}

	public void convert(Reader reader, OutputStream outputStream) throws UnsupportedOperationException {
		try {
			SAXReader saxReader = new SAXReader();
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	     	Document document = saxReader.read(reader);
			performConversion(document.getRootElement(), "no-namespace-specified");
			XMLWriter writer = new XMLWriter(outputStream, new OutputFormat());
			writer.write(document);
		} catch (Exception exception) {
			throw new UnsupportedOperationException("Cannot convert element", exception);
		}
	}

	/**
	 * Elements that share their parent's namespace are skipped, so only a change of namespace
	 * starts a new conversion.
	 */
	private void performConversion(Element element, String currentNamespace)
			throws UnsupportedOperationException {
		// convert step by step until the element has the latest schema version of its namespace
		if (!element.getNamespace().getURI().equals(currentNamespace)) {
			// Each converter must move the element to a later version, for example by rewriting
			// its namespace URI, or this loop does not end.
			while (!(converterFactory.getSchemaVersion(element)).equals(
					converterFactory.getLatestSchemaVersion(element.getNamespaceURI()))) {
				Converter converter = converterFactory.getConverter(element);
				converter.convert(element);
			}
		}
		
		// The namespace is read after conversion, so the children are compared against the
		// converted namespace and not the old one.
		String namespaceURI = element.getNamespaceURI();

        for (Object o : element.elements()) {
            performConversion((Element) o, namespaceURI);
        }
	}

}
