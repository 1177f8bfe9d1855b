/*
 * Sits between the generated GratingAngleAux and the GratingAngle class. Public setters pass
 * assignValue an underscore method name, a type, the current and new values, and a validation
 * flag. Plain setters request validation and the NoValidation variants do not, and either way the
 * underscore methods write the value into the parent.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.jaxb.GratingAngleAux;

@XmlType(name = "GratingAngleImpl", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
public class GratingAngleImpl extends GratingAngleAux {
	@Constraints(
			{
					// Fixed constraint for units: "degrees". It is attached to the getter.
					@Constraint(name = "fixed", value = "degrees")
			}
	)
	@Override
	public String getUnits() {
		return super.getUnits();
	}

	@Override
	public void setUnits(String value) throws IllegalArgumentException {
		// The old units value is captured through getUnits() before the change is handed on.
		assignValue("_setUnits", String.class, getUnits(), value, true);
	}

	public void setUnitsNoValidation(String value) {
		// Passes false, skipping the validation that setUnits requests.
		assignValue("_setUnits", String.class, getUnits(), value, false);
	}

	// public because assignValue calls this method by name
	@SuppressWarnings("squid:S1144")
	public void _setUnits(String value) {
		super.setUnits(value);
	}

	@Override
	public Double getValue() {
		return super.getValue();
	}

	@Override
	public void setValue(Double value) throws IllegalArgumentException {
		// Validated path for the value, with the current value read first.
		assignValue("_setValue", Double.class, getValue(), value, true);
	}

	public void setValueNoValidation(Double value) {
		assignValue("_setValue", Double.class, getValue(), value, false);
	}

	// public because assignValue calls this method by name
	@SuppressWarnings("squid:S1144")
	public void _setValue(Double value) {
		// The name must stay in step with the "_setValue" string passed to assignValue.
		super.setValue(value);
	}
}
