package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.ExposureTimeAux;

/**
 * Units are constrained to the fixed value "seconds", so the value is always read in seconds.
 */
@XmlType(name = "ExposureTimeImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class ExposureTimeImpl
    extends ExposureTimeAux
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
            value = "seconds"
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
        // Validates against the fixed "seconds" constraint declared on the getter.
        assignValue("_setUnits", String.class, getUnits(), value, true);
    }

    public void setUnitsNoValidation(String value)
    {
        assignValue("_setUnits", String.class, getUnits(), value, false);
    }

    /**
     * The setters name this method by the string "_setUnits"; renaming it breaks them.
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
        // The exposure value carries no range constraint here, so zero, negative and null values
        // reach assignValue unchanged.
        assignValue("_setValue", Double.class, getValue(), value, true);
    }

    /**
     * Same path as setValue, but with validation turned off.
     */
    public void setValueNoValidation(Double value)
    {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }

    public void _setValue(Double value) {
        super.setValue(value);
    }

}
