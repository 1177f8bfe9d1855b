package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * auxiliary class to keep track of generated SemesterExposureTime class
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SemesterExposureTimeAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", propOrder = {

})
@XmlRootElement(name = "SemesterExposureTimeAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
public class SemesterExposureTimeAux extends Phase2XmlElement  {

    // Semester is a whole number stored without checks, and null omits the element. The empty
    // propOrder leaves the order of Semester, Value and Units unspecified.
    @XmlElement(name = "Semester", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
    protected Long semester;
    // Value and Units together give the exposure time for that semester. Units is free text, and
    // nothing converts Value to match it.
    @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
    protected Double value;
    @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
    protected String units;

    /**
     * Gets the value of the semester property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getSemester() {
        return semester;
    }

    /**
     * Sets the value of the semester property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setSemester(Long value) {
        // No validation is done here; the boxed Long lets null clear the field.
        this.semester = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Gets the value of the units property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUnits() {
        return units;
    }

    /**
     * Sets the value of the units property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUnits(String value) {
        this.units = value;
    }

}
