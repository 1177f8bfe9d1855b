/*
 * Pairs a Double seeing value with its units string, each behind the assignValue setter pattern.
 * The units getter records a fixed value of arcseconds as a constraint.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SeeingValueAux;

@XmlType(namespace = "", name = "SeeingValueImpl" )
public class SeeingValueImpl extends SeeingValueAux {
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
	
	/**
	 * The (Object) cast lets the shared parent-link line compile for a Double.
	 */
	public void _setValue(Double value) {
		super.setValue(value);
		if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
	}

	/**
	 * fixed records arcseconds as the only units the schema allows; setUnits in this class does
	 * not compare against it.
	 */
	@Override
	@Constraints(  @Constraint( name = "fixed", value= "arcseconds" ) )
	public String getUnits() {
		return super.getUnits();
	}
	
	@Override
	public void setUnits(String value) throws IllegalArgumentException {
		assignValue("_setUnits", String.class, getUnits(), value, true);
	}
	
	/**
	 * Passes false instead of true but is otherwise identical to setUnits.
	 */
	public void setUnitsNoValidation(String value) {
		assignValue("_setUnits", String.class, getUnits(), value, false);
	}
	
	public void _setUnits(String value) {
		super.setUnits(value);
		if ((Object) value instanceof XmlElement) ((XmlElement) (Object) value)._setParent(this);
	}

}
