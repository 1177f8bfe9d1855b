/*
 * Sits between the generated EtalonWavelengthAux and the public EtalonWavelength class. Each
 * public setter hands assignValue the name of a public underscore method, the value type, the
 * current value from the getter, the new value, and true. The NoValidation setters make the same
 * call with false. The underscore methods are where the value finally reaches the parent's setter.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.jaxb.EtalonWavelengthAux;

@XmlType(name = "EtalonWavelengthImpl", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
public class EtalonWavelengthImpl extends EtalonWavelengthAux {
	/**
	 * The fixed constraint ties units to "angstroms"; the annotation sits on the getter, so that
	 * is where any reader of the constraints must look.
	 */
	@Constraints(
			{
					@Constraint(name = "fixed", value = "angstroms")
			}
	)
	@Override
	public String getUnits() {
		return super.getUnits();
	}

	@Override
	public void setUnits(String value) throws IllegalArgumentException {
		// getUnits() is read first and passed in as the old value, before any change.
		assignValue("_setUnits", String.class, getUnits(), value, true);
	}

	public void setUnitsNoValidation(String value) {
		// Same call with false, so the validation that setUnits asks for is not requested.
		assignValue("_setUnits", String.class, getUnits(), value, false);
	}

	// public because assignValue calls this method by name
	@SuppressWarnings("squid:S1144")
	public void _setUnits(String value) {
		// The underscore setter is the only path here to the parent's field; the public setter
		// reaches it indirectly, by name.
		super.setUnits(value);
	}

	@Override
	public Double getValue() {
		return super.getValue();
	}

	@Override
	public void setValue(Double value) throws IllegalArgumentException {
		// Validated path for the value, with the current value read through getValue() first.
		assignValue("_setValue", Double.class, getValue(), value, true);
	}

	public void setValueNoValidation(Double value) {
		assignValue("_setValue", Double.class, getValue(), value, false);
	}

	// public because assignValue calls this method by name
	@SuppressWarnings("squid:S1144")
	public void _setValue(Double value) {
		// Renaming this method would break the "_setValue" string passed to assignValue.
		super.setValue(value);
	}
}
