/*
 * Wraps the JAXB-bound maximum-lunar-phase element, which has a numeric value and a units string.
 * Both properties are read from the superclass and written through setters that call assignValue
 * with the raw setter's name, the type, the old and new values and a flag. The flag is true in the
 * plain setter and false in the NoValidation one.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.MaximumLunarPhaseAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "MaximumLunarPhaseImpl")
public class MaximumLunarPhaseImpl extends MaximumLunarPhaseAux {

	public Double getValue() {
		return super.getValue();
	}

	public void setValue(Double value) throws IllegalArgumentException {
		assignValue("_setValue", Double.class, getValue(),
				value, true);
	}

	public void setValueNoValidation(Double value) {
		assignValue("_setValue", Double.class, getValue(),
				value, false);
	}

	public void _setValue(Double value) {
		super.setValue(value);
	}

	/**
	 * The annotation records units as fixed to "%", so the value is read as a percentage. setUnits
	 * below still accepts any string and hands it to assignValue.
	 */
	@Constraints(value = { @Constraint(name = "fixed", value = "%") })
	public String getUnits() {
		return super.getUnits();
	}

	public void setUnits(String value) throws IllegalArgumentException {
		assignValue("_setUnits", String.class, getUnits(),
				value, true);
	}

	public void setUnitsNoValidation(String value) {
		assignValue("_setUnits", String.class, getUnits(),
				value, false);
	}

	public void _setUnits(String value) {
		super.setUnits(value);
	}

}
