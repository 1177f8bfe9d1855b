package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * Factory class to get the converter implementation to be used for converting
 * XML data.
 * 
 * 
 */
public interface ConverterFactory {

	/**
	 * Creates an instance of Converter capable of performing the conversion
	 * implied by the specified XML element.
	 * 
	 * @param element the element to be converted
	 * 
	 * @return the Converter instance capable of performing the conversion
	 */
	public Converter getConverter(Element element);

	/**
	 * Returns the schema version of the specific XML element.
	 * This will be handle by the Conversion class 
	 * to decide, when to convert the given element.
	 * 
	 * @param element the element whose version is determined
	 * 
	 * @return version corresponding to the XML schema or element type
	 * @throws UnsupportedOperationException if version cannot be determined from element
	 */
	public String getSchemaVersion(Element element) throws UnsupportedOperationException;

	/**
	 * For a particular namespace URI which implies a certain data model used in the conversion,
	 * this method returns the latest schema version.
	 * 
	 * @param namespaceURI the namespce URI to search for the latest version of the data model
	 * 
	 * @return version corresponding to the XML schema or element type
	 * @throws UnsupportedOperationException if version cannot be determined from the NamespaceURI
	 */
	public String getLatestSchemaVersion(String namespaceURI);

    /**
	 * The proposal phase, usually version 1 or 2, to determine the data model.
	 * 
	 * @param element to be converted
	 * @return version either 1 or 2
	 */
	public int getProposalPhase(Element element);

}
