package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * A converter for XML elements of an older schema version.
 */

public interface Converter {

	/**
	 * Converts the given XML element in place.
	 * @param inputXml the element to convert
	 */
	public void convert(Element inputXml);
    
    /**
     * Sets the SchemaVersion attribute of the element and all its descendants,
     * wherever the attribute exists.
     */
    public static void updateSchemaVersion(Element iterElement, String newVersion){
        // Only elements that already carry SchemaVersion are changed. No attribute is added.
        if(iterElement.attribute("SchemaVersion")!=null){
            iterElement.attribute("SchemaVersion").setValue(newVersion);
        }
        
        // Applies to the entire subtree, including nested instrument elements.
        for(Element e:iterElement.elements()){
            updateSchemaVersion(e, newVersion);
        }
    }
	
}
