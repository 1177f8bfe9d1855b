package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for IntendedForAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntendedForAux", propOrder = {
    "year",
    "semester"
})
@XmlRootElement(namespace = "", name = "IntendedForAux")
public class IntendedForAux
    extends XmlElement
{

    // Year and Semester are unsignedInt held in a Long. The setters do no range check, so a
    // negative value still marshals but lies outside the schema type.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    @XmlSchemaType(name = "unsignedInt")
    protected Long semester;

    /**
     * Gets the value of the year property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getYear() {
        // Null means Year was absent. Unboxing it without a check throws a NullPointerException.
        return year;
    }

    /**
     * Sets the value of the year property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setYear(Long value) {
        this.year = value;
    }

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
        this.semester = value;
    }

}
