package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.AngularSpeedAux;

/**
 * Units are constrained to the fixed value "arcseconds/year". Each public setter routes through
 * assignValue: the flag true validates, false skips validation. The _set method named by the
 * string is the one that actually stores the value.
 */
@XmlType(name = "AngularSpeedImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class AngularSpeedImpl
    extends AngularSpeedAux
{


    /**
     * Gets the value of the units property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    @Constraints(
        @Constraint(
            name = "fixed",
            value = "arcseconds/year"
        )
    )
    public String getUnits() {
        return super.getUnits();
    }

    /**
     * Sets the value of the units property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setUnits(String value)
        throws IllegalArgumentException
    {
        // The current value is passed along with the new one, so assignValue sees both old and new
        // values.
        assignValue("_setUnits", String.class, getUnits(), value, true);
    }

    public void setUnitsNoValidation(String value)
    {
        // Same path as setUnits, but with validation turned off.
        assignValue("_setUnits", String.class, getUnits(), value, false);
    }

    /**
     * The setters refer to this method by the string "_setUnits", so renaming it breaks them.
     */
    public void _setUnits(String value) {
        super.setUnits(value);
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    @Override
    public Double getValue() {
        return super.getValue();
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    @Override
    public void setValue(Double value)
        throws IllegalArgumentException
    {
        // The value carries no range constraint here, so any Double, including null, reaches
        // assignValue.
        assignValue("_setValue", Double.class, getValue(), value, true);
    }

    public void setValueNoValidation(Double value)
    {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }

    public void _setValue(Double value) {
        super.setValue(value);
    }

}
