package za.ac.jaldelio.pipt.common.convert;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Optional;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Brings XML proposal elements from older schema versions up to the current schema.
 */
public class Conversion {
	private LegacyConverterFactory legacyConverterFactory;

	/** The factory of the older data model's converters, which bring it to its own latest versions. */
	private ConverterFactory converterFactory;

	public Conversion(LegacyConverterFactory legacyConverterFactory) {
		this.legacyConverterFactory = legacyConverterFactory;
	}

	public Conversion(ConverterFactory converterFactory) {
		this.converterFactory = converterFactory;
	}

    public Element convert(Element element) throws ConversionException {
        // This marker never equals a real namespace URI, so the root element is always checked for
        // legacy conversion.
        return performConversion(element, "No namespace defined");
    }

	public void convert(InputStream input, OutputStream output) throws ConversionException {
		try{
			SAXReader reader = new SAXReader();
			// external entities and DTDs are not resolved
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = reader.read(input);
			Element element = performConversion(document.getRootElement(), "no-namespace-specified");
			// Conversion may return a different element, so it replaces the root.
			document.setRootElement(element);
			XMLWriter writer = new XMLWriter(output, new OutputFormat());
			writer.write(document);
		}catch(Exception e){
			throw new ConversionException(e);
		}
	}

	/**
	 * ConversionException is thrown here without a throws clause, so callers aren't forced to
	 * catch it.
	 */
	public void convert(Reader input, OutputStream output){
		try{
			SAXReader reader = new SAXReader();
			// external entities and DTDs are not resolved
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = reader.read(input);
			Element element = performConversion(document.getRootElement(),"no-namespace-specified");
			document.setRootElement(element);
			XMLWriter writer = new XMLWriter(output, new OutputFormat());
			writer.write(document);
		}catch(Exception e){
			throw new ConversionException(e);
		}
	}

	/**
	 * Converts the element and, if it has a legacy schema version, its child
	 * elements to the current schema.
	 *
	 * @param element the element to convert
	 * @param currentNamespace the namespace URI of the parent element
	 * @return the converted element
	 */
	private Element performConversion(Element element, String currentNamespace) throws ConversionException{
		if (converterFactory != null) {
			// older data model: each element whose namespace differs from its parent's is converted
			// to the latest version of its namespace, and so are its descendants
			if (!element.getNamespace().getURI().equals(currentNamespace)) {
				while (!converterFactory.getSchemaVersion(element).equals(converterFactory.getLatestSchemaVersion(element.getNamespaceURI()))) {
					converterFactory.getConverter(element).convert(element);
				}
			}
			for (Object o : element.elements()) {
				performConversion((Element) o, element.getNamespaceURI());
			}
			return element;
		}
		// elements with a namespace differing from the parent's are converted with the legacy converters
		if (!element.getNamespace().getURI().equals(currentNamespace)) {
			// Legacy converters run only where the namespace changes from the parent's and the
			// factory recognises a version.
			Optional<String> legacyVersion = legacyConverterFactory.getSchemaVersion(element);
			if (legacyVersion.isPresent()) {
				legacyConvert(element);
			}
		}

		// Matches the unversioned Phase 2 URI only, and fixes the whole subtree.
		if ("http://www.jaldelio.ac.za/PIPT/Proposal/Phase2".equals(element.getNamespace().getURI())) {
			convertNIRWALSFilters(element);
		}

		// Children share this element's namespace, so they skip legacy conversion unless theirs
		// differs. Name children of Target are skipped.
		if (legacyConverterFactory.getSchemaVersion(element).isPresent()) {
			String namespaceURI = element.getNamespaceURI();
			for (Object o : element.elements()) {
				//Name children of Target elements are not converted.
				if(element.getName().equals("Target") && ((Element)o).getName().equals("Name"))
					continue;
				performConversion((Element) o, namespaceURI);
			}
		}

		return doConvert(element);
	}

	private Element doConvert(Element element) {
		// Each converter must change SchemaVersion. Otherwise the loop stops silently after 5000
		// passes.
		int counter = 0;
		while (counter < 5000) {
			counter++;
			String schemaVersion = element.attributeValue("SchemaVersion");
			if (schemaVersion == null) {
				// A missing attribute sends the element through ConverterVersion_5.
				schemaVersion = "5.0"; // assume version 5.0 if no schema version is given
			}
			if (schemaVersion.startsWith("5.")) {
				element = convertFromVersion5(element);
			} else if (schemaVersion.equals("6.0")) {
				element = new ConverterVersion_6_0().convert(element);
			} else if (schemaVersion.equals("6.1")){
				element = new ConverterVersion_6_1().convert(element);
			} else {
				// Any version other than 5.x, 6.0 or 6.1 is taken as final.
				break;
			}
		}
		return element;
	}

	private Element convertFromVersion5(Element element) {
		return new ConverterVersion_5().convert(element);
	}

	private void legacyConvert(Element element) {
		// Unlike doConvert, exceeding 5000 passes here throws.
		int counter = 0;
		while (true) {
			counter++;
			if (counter > 5000) {
				throw new RuntimeException("Converting "
						+ element.getNamespace().getURI()
						+ " leads to an infinite loop.");
			}
			Optional<String> currentVersion = legacyConverterFactory
					.getSchemaVersion(element);

			//Converters work on the Proposal level, so other elements are temporarily wrapped in a proposal.
			if (!currentVersion.isPresent()) {
				break;
			}
			String targetVersion = XmlElement.currentSchemaVersion();
			if (currentVersion.get().equals(targetVersion)) {
				break;
			}
			// Proposals are converted directly. Other elements are detached, wrapped in a
			// Proposal, converted, then reinserted.
			if (element.getName().equals("Proposal")) {
				Converter converter = legacyConverterFactory.getConverter(element);
				converter.convert(element);
			} else {
				int index = -1;
				Element parent = element.getParent();
				if (element.getParent()!=null) {
					// The index is kept so the element returns to the same position among its
					// siblings.
					index = parent.elements().indexOf(element);
					parent.elements().remove(index);
				}

				Element proposal = proposalWrapper(element);
				// Gives the wrapper a document root for the converter.
				Document document = DocumentHelper.createDocument();
				document.getDocument().setRootElement(proposal);
				proposal.elements().add(element);

				Converter converter = legacyConverterFactory.getConverter(proposal);
				converter.convert(proposal);
				// The element must leave the wrapper before it can be reattached to its parent.
				proposal.elements().remove(element);
				if (index != -1) {
					parent.elements().add(index, element);
				}
			}
		}
	}

	/**
	 * Creates an empty Proposal element whose namespace matches the schema
	 * version of the given Phase 2 element, so that the element can be
	 * converted by a proposal converter.
	 *
	 * @param element the Phase 2 element to wrap
	 * @return the empty Proposal element
	 */
	private Element proposalWrapper(Element element) {
		String currentVersion = legacyConverterFactory.getSchemaVersion(element).get();
		// Any namespace without "Phase1" counts as Phase 2.
		int phase = element.getNamespaceURI().contains("Phase1") ? 1 : 2;

		if (phase != 2) {// Only Phase 2 elements are supported.
			throw new IllegalArgumentException("The proposalWrapper method is supported for Phase 2 elements only.");
		}

		String proposalVersion = null;
		// Maps an instrument's schema version to the proposal version whose wrapper fits it. For
		// example, Rss 2.0 gives Proposal 3.8.
		switch (element.getName()) {
			case "Rss":
				switch (currentVersion) {
					case "1.8":
						proposalVersion = "2.6";
						break;
					case "1.9":
						proposalVersion = "3.1";
						break;
					case "2.0":
						proposalVersion = "3.8";
						break;
					case "2.1":
						proposalVersion = "4.1";
						break;
					case "2.2":
						proposalVersion = "4.6";
						break;
				}
				break;
			case "Hrs":
				switch (currentVersion) {
					case "1.6":
						proposalVersion = "3.8";
						break;
				}
				break;
			case "Bvit":
				switch (currentVersion) {
					case "1.3":
						proposalVersion = "2.6";
						break;
					case "1.4":
						proposalVersion = "3.1";
						break;
				}
				break;
			case "Salticam":
				switch (currentVersion) {
					case "1.6":
						proposalVersion = "2.6";
						break;
					case "1.7":
						proposalVersion = "3.1";
						break;
					case "1.8":
						proposalVersion = "3.8";
						break;
				}
				break;
			case "Block":
				String namespaceURI = element.getNamespaceURI();
				// The last path segment is used, so ".../Phase2/4.8" gives "4.8".
				proposalVersion = namespaceURI.substring(namespaceURI.lastIndexOf("/") + 1);
				break;
		}

		if (proposalVersion == null) {
			// Unmapped element names or versions fall back to this version.
			proposalVersion = "4.8"; // default proposal schema version
		}

		Namespace proposalNamespace = Namespace.get("proposalwrapper", "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/"
				+ proposalVersion);
		Element proposal = DocumentHelper.createElement(QName.get("Proposal", proposalNamespace));
		return proposal;
	}

	/*
	 * Replaces the outdated NIRWALS camera filter wheel values "Cutoff" and
	 * "Empty" in the element and all its descendants.
	 */
	private void convertNIRWALSFilters(Element element) {
		// Only exact trimmed values change. The new values match neither check, so repeated passes
		// leave them alone.
		if (element.getName().equals("CameraFilterWheel")) {
			if (element.getTextTrim().equals("Cutoff")) 
				element.setText("Cutoff 1.5um");
			if (element.getTextTrim().equals("Empty"))
				element.setText("Cutoff 1.7um");
		}
		// Recursion covers all descendants, not just direct children.
		for (Element child : element.elements()) {
			convertNIRWALSFilters(child);
		}
	}
    
}
