/*
 * Holds a name, a Long iteration count and a list of SubSubBlock children. The name and the count
 * go through the assignValue setter pattern, with true for the plain setter and false for the
 * NoValidation one. Each _set method writes through the superclass and sets this object as parent
 * of any XmlElement value. The children are exposed as a typed XmlElementList.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SubBlockAux;

@XmlType(namespace = "", name = "SubBlockImpl" )
public class SubBlockImpl extends SubBlockAux {
	@Override
	public String getName() {
		return super.getName();
	}
	
	@Override
	public void setName(String name) throws IllegalArgumentException {
		assignValue("_setName", String.class, getName(), name, true);
	}
	
	public void setNameNoValidation(String name) {
		assignValue("_setName", String.class, getName(), name, false);
	}
	
	public void _setName(String name) {
		super.setName(name);
		if ((Object) name instanceof XmlElement) ((XmlElement) (Object) name)._setParent(this);
	}

	/**
	 * The default of 1 is metadata only: getIterations returns whatever the superclass holds, and
	 * this class never substitutes 1 for a missing value.
	 */
	@Override
	@Constraints(  @Constraint( name = "default", value = "1" )  )
	public Long getIterations() {
		return super.getIterations();
	}
	
	@Override
	public void setIterations(Long subBlockIterations) throws IllegalArgumentException {
		// The current count is passed as the old value beside the new one, with the flag true.
		assignValue("_setIterations", Long.class, getIterations(), subBlockIterations, true);
	}
	
	public void setIterationsNoValidation(Long subBlockIterations) {
		assignValue("_setIterations", Long.class, getIterations(), subBlockIterations, false);
	}
	
	/**
	 * Stores the count through the superclass; the same method name appears as a string in both
	 * setters above.
	 */
	public void _setIterations(Long subBlockIterations) {
		super.setIterations(subBlockIterations);
		if ((Object) subBlockIterations instanceof XmlElement) ((XmlElement) (Object) subBlockIterations)._setParent(this);
	}

	/**
	 * maxOccurs is unbounded with no minOccurs entry; the cast is unchecked, as in the other list
	 * getters.
	 */
	@Override
	@Constraints( @Constraint( name = "maxOccurs", value= "unbounded" ) )
	public XmlElementList<SubSubBlock> getSubSubBlock() {
		return (XmlElementList<SubSubBlock>)super.getSubSubBlock();
	}

}
