package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.SemesterExposureTimeAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name = "SemesterExposureTimeImpl")
public class SemesterExposureTimeImpl extends SemesterExposureTimeAux {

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
    public void setValue(Double value) throws IllegalArgumentException {
        // "_setValue" must match the method name below. value is a boxed Double and may be null
        // when unset.
        assignValue("_setValue", Double.class,  getValue(), value, true);
    }

    /**
     * Set the value of the value property without validation.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValueNoValidation(Double value) {
        assignValue("_setValue", Double.class, getValue(), value, false);
    }

    /**
     * This bypasses assignValue, and with it any validation.
     */
    public void _setValue(Double value) {
        super.setValue(value);
    }

    /** 
     * Gets the value of the units property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    @Constraints({
        // The units are declared fixed to "seconds", so value is an exposure time in seconds. The
        // declaration sits on the getter. setUnits and setUnitsNoValidation themselves accept any
        // String.
        @Constraint(name = "fixed", value = "seconds")
    })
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
    public void setUnits(String value) throws IllegalArgumentException {
        assignValue("_setUnits", String.class,  getUnits(), value, true);
    }

    /**
     * Set the value of the units property without validation.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsNoValidation(String value) {
        assignValue("_setUnits", String.class, getUnits(), value, false);
    }

    public void _setUnits(String value) {
        super.setUnits(value);
    }

    /** 
     * Gets the value of the semester property.
     * 
     */
    @Override
    public Long getSemester() {
        return super.getSemester();
    }

    /**
     * Sets the value of the semester property.
     * 
     */
    @Override
    public void setSemester(Long value) throws IllegalArgumentException {
        // semester is a boxed Long and may be null. As with the other setters, the string names
        // _setSemester below.
        assignValue("_setSemester", Long.class,  getSemester(), value, true);
    }

    /**
     * Set the value of the semester property without validation.
     * 
     */
    public void setSemesterNoValidation(Long value) {
        assignValue("_setSemester", Long.class, getSemester(), value, false);
    }

    public void _setSemester(Long value) {
        super.setSemester(value);
    }

}
