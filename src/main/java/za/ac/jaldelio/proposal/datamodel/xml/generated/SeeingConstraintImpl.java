/*
 * Holds a maximum and a minimum seeing, both SeeingValue children, behind the assignValue setter
 * pattern. Only the minimum carries minOccurs 0. getMaximum(true) and getMinimum(true) create a
 * missing SeeingValue, store it through the matching _set method so that this object becomes its
 * parent, and return it.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SeeingConstraintAux;

@XmlType(namespace = "", name = "SeeingConstraintImpl" )
public class SeeingConstraintImpl extends SeeingConstraintAux {
	@Override
	public SeeingValue getMaximum() {
		return super.getMaximum();
	}
	
	/**
	 * Locks this instance, so concurrent calls with true create at most one SeeingValue; with
	 * false it only reads.
	 */
	public synchronized SeeingValue getMaximum(boolean forceCreate) {
		if (forceCreate && getMaximum() == null) _setMaximum(XmlElement.newInstance(SeeingValue.class));
		return getMaximum();
	}
	
	@Override
	public void setMaximum(SeeingValue value) throws IllegalArgumentException {
		assignValue("_setMaximum", SeeingValue.class, getMaximum(), value, true);
	}
	
	public void setMaximumNoValidation(SeeingValue value) {
		assignValue("_setMaximum", SeeingValue.class, getMaximum(), value, false);
	}
	
	/**
	 * Called directly by getMaximum(true), which bypasses assignValue.
	 */
	public void _setMaximum(SeeingValue value) {
		super.setMaximum(value);
		if (value instanceof XmlElement) ((XmlElement) value)._setParent(this);
	}

	/**
	 * minOccurs 0 marks the minimum as optional in the schema, unlike the maximum, which has no
	 * such constraint.
	 */
	@Override
	@Constraints(  @Constraint( name = "minOccurs", value= "0" ) )
	public SeeingValue getMinimum() {
		return super.getMinimum();
	}
	
	public synchronized SeeingValue getMinimum(boolean forceCreate) {
		if (forceCreate && getMinimum() == null) _setMinimum(XmlElement.newInstance(SeeingValue.class));
		return getMinimum();
	}
	
	@Override
	public void setMinimum(SeeingValue value) throws IllegalArgumentException {
		// As in setMaximum, the current minimum is passed as the old value and true as the flag.
		assignValue("_setMinimum", SeeingValue.class, getMinimum(), value, true);
	}
	
	public void setMinimumNoValidation(SeeingValue value) {
		assignValue("_setMinimum", SeeingValue.class, getMinimum(), value, false);
	}
	
	public void _setMinimum(SeeingValue value) {
		super.setMinimum(value);
		if (value instanceof XmlElement) ((XmlElement) value)._setParent(this);
	}

}
