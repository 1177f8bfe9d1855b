/*
 * Wraps the single path property of ScientificJustificationAux in the same setter trio used across
 * these classes. setPath and setPathNoValidation differ only in the flag they pass to assignValue,
 * and _setPath writes through the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ScientificJustificationAux;

@XmlType(namespace = "", name = "ScientificJustificationImpl" )
public class ScientificJustificationImpl extends ScientificJustificationAux {
	@Override
	public String getPath() {
		return super.getPath();
	}
	
	@Override
	public void setPath(String scientificJustificationPath) throws IllegalArgumentException {
		assignValue("_setPath", String.class, getPath(), scientificJustificationPath, true);
	}
	
	public void setPathNoValidation(String scientificJustificationPath) {
		assignValue("_setPath", String.class, getPath(), scientificJustificationPath, false);
	}
	
	/**
	 * Stores the path without assignValue; the parent link is made only for a value that is an
	 * XmlElement.
	 */
	public void _setPath(String scientificJustificationPath) {
		super.setPath(scientificJustificationPath);
		if ((Object) scientificJustificationPath instanceof XmlElement) ((XmlElement) (Object) scientificJustificationPath)._setParent(this);
	}

}
