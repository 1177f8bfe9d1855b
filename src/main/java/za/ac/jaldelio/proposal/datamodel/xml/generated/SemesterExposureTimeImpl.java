/*
 * Carries an exposure time as a Double value, with units fixed to seconds, and a Long semester,
 * each behind the same accessor trio. The setter and the NoValidation setter call assignValue with
 * the flags true and false. The _set method writes through the superclass and links XmlElement
 * values to this object as parent. None of the properties is a child element, so there are no
 * forceCreate getters.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SemesterExposureTimeAux;

@XmlType(namespace = "", name = "SemesterExposureTimeImpl" )
public class SemesterExposureTimeImpl extends SemesterExposureTimeAux {
	@Override
	public Double getValue() {
		return super.getValue();
	}
	
	@Override
	public void setValue(Double value) throws IllegalArgumentException {
		assignValue("_setValue", Double.class, getValue(), value, true);
	}
	
	public void setValueNoValidation(Double value) {
		assignValue("_setValue", Double.class, getValue(), value, false);
	}
	
	public void _setValue(Double value) {
		super.setValue(value);
		if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
	}

	/**
	 * The fixed constraint records seconds as the only allowed units; nothing in this class
	 * rejects other strings.
	 */
	@Override
	@Constraints(  @Constraint( name = "fixed", value= "seconds" ) )
	public String getUnits() {
		return super.getUnits();
	}
	
	@Override
	public void setUnits(String value) throws IllegalArgumentException {
		assignValue("_setUnits", String.class, getUnits(), value, true);
	}
	
	public void setUnitsNoValidation(String value) {
		assignValue("_setUnits", String.class, getUnits(), value, false);
	}
	
	public void _setUnits(String value) {
		super.setUnits(value);
		if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
	}

	@Override
	public Long getSemester() {
		return super.getSemester();
	}
	
	@Override
	public void setSemester(Long value) throws IllegalArgumentException {
		// The current semester, read through getSemester, is passed as the old value.
		assignValue("_setSemester", Long.class, getSemester(), value, true);
	}
	
	public void setSemesterNoValidation(Long value) {
		assignValue("_setSemester", Long.class, getSemester(), value, false);
	}
	
	/**
	 * Stores the semester through the superclass; the parent-link check acts only on XmlElement
	 * values.
	 */
	public void _setSemester(Long value) {
		super.setSemester(value);
		if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
	}

}
