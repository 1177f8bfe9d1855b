package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.DeclinationAux;

/**
 * Degrees and arcminutes are whole numbers, while arcseconds are a Double. The sign is held apart
 * from degrees, because a Long cannot carry −0; that keeps declinations between −1° and 0°
 * representable.
 */
@XmlType(name = "DeclinationImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class DeclinationImpl
    extends DeclinationAux
{


    /**
     * Gets the value of the degrees property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getDegrees() {
        return super.getDegrees();
    }

    /**
     * Sets the value of the degrees property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setDegrees(Long value)
        throws IllegalArgumentException
    {
        // Degrees are validated through assignValue. The sign is not taken from this value.
        assignValue("_setDegrees", Long.class, getDegrees(), value, true);
    }

    public void setDegreesNoValidation(Long value)
    {
        assignValue("_setDegrees", Long.class, getDegrees(), value, false);
    }

    public void _setDegrees(Long value) {
        super.setDegrees(value);
    }

    /**
     * Gets the value of the arcminutes property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getArcminutes() {
        return super.getArcminutes();
    }

    /**
     * Sets the value of the arcminutes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setArcminutes(Long value)
        throws IllegalArgumentException
    {
        assignValue("_setArcminutes", Long.class, getArcminutes(), value, true);
    }

    public void setArcminutesNoValidation(Long value)
    {
        assignValue("_setArcminutes", Long.class, getArcminutes(), value, false);
    }

    public void _setArcminutes(Long value) {
        super.setArcminutes(value);
    }

    /**
     * Gets the value of the arcseconds property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    @Override
    public Double getArcseconds() {
        return super.getArcseconds();
    }

    /**
     * Sets the value of the arcseconds property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    @Override
    public void setArcseconds(Double value)
        throws IllegalArgumentException
    {
        assignValue("_setArcseconds", Double.class, getArcseconds(), value, true);
    }

    public void setArcsecondsNoValidation(Double value)
    {
        assignValue("_setArcseconds", Double.class, getArcseconds(), value, false);
    }

    public void _setArcseconds(Double value) {
        super.setArcseconds(value);
    }

    /**
     * Gets the value of the sign property.
     * 
     * @return
     *     possible object is
     *     {@link Sign }
     *     
     */
    @Override
    @Constraints(
        @Constraint(
            name = "default",
            value = "-"
        )
    )
    public Sign getSign() {
        // The constraint declares "-" as the default sign. This getter itself returns whatever is
        // stored, which may be null.
        return super.getSign();
    }

    /**
     * Sets the value of the sign property.
     * 
     * @param value
     *     allowed object is
     *     {@link Sign }
     *     
     */
    @Override
    public void setSign(Sign value)
        throws IllegalArgumentException
    {
        // Changing only the sign flips the whole angle without touching degrees, arcminutes or
        // arcseconds.
        assignValue("_setSign", Sign.class, getSign(), value, true);
    }

    public void setSignNoValidation(Sign value)
    {
        assignValue("_setSign", Sign.class, getSign(), value, false);
    }

    public void _setSign(Sign value) {
        super.setSign(value);
    }

}
