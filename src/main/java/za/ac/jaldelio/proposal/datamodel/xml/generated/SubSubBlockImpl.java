/*
 * Holds a name, a list of Pointing children and a Long iteration count, and follows the
 * SubBlockImpl pattern one level down. Scalars go through the assignValue setter pattern. Each
 * _set method writes through the superclass and sets this object as parent of any XmlElement
 * value.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SubSubBlockAux;

@XmlType(namespace = "", name = "SubSubBlockImpl" )
public class SubSubBlockImpl extends SubSubBlockAux {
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
	
	/**
	 * Stores the name through the superclass without going through assignValue.
	 */
	public void _setName(String name) {
		super.setName(name);
		if ((Object) name instanceof XmlElement) ((XmlElement) (Object) name)._setParent(this);
	}

	/**
	 * The cast to XmlElementList is unchecked and fails with ClassCastException if the superclass
	 * list is of another type; maxOccurs is unbounded.
	 */
	@Override
	@Constraints( @Constraint( name = "maxOccurs", value= "unbounded" ) )
	public XmlElementList<Pointing> getPointing() {
		return (XmlElementList<Pointing>)super.getPointing();
	}

	/**
	 * A default of 1 is recorded here only; getIterations returns the stored value as it is, which
	 * may differ from 1.
	 */
	@Override
	@Constraints(  @Constraint( name = "default", value = "1" )  )
	public Long getIterations() {
		return super.getIterations();
	}
	
	@Override
	public void setIterations(Long subSubBlockIterations) throws IllegalArgumentException {
		assignValue("_setIterations", Long.class, getIterations(), subSubBlockIterations, true);
	}
	
	/**
	 * Differs from setIterations only in passing false as the last flag to assignValue.
	 */
	public void setIterationsNoValidation(Long subSubBlockIterations) {
		assignValue("_setIterations", Long.class, getIterations(), subSubBlockIterations, false);
	}
	
	/**
	 * The (Object) cast lets the shared parent-link line compile for a Long value.
	 */
	public void _setIterations(Long subSubBlockIterations) {
		super.setIterations(subSubBlockIterations);
		if ((Object) subSubBlockIterations instanceof XmlElement) ((XmlElement) (Object) subSubBlockIterations)._setParent(this);
	}

}
