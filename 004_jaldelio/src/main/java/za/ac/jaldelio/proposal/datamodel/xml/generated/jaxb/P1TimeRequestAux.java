package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;

/**
 * Fields are bound directly, so the setters are not used when unmarshalling. Output order is Year,
 * Semester, TotalRequestedTime, MinimumUsefulTime, Comments, and every propOrder entry must match
 * a field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1TimeRequestAux", propOrder = {
    "year",
    "semester",
    "totalRequestedTime",
    "minimumUsefulTime",
    "comments"
})
@XmlRootElement(namespace = "", name = "P1TimeRequestAux")
public class P1TimeRequestAux
    extends XmlElement
{

    // Year is declared xs:unsignedInt, whose range reaches 4294967295, so it needs a Long.
    // Semester has no schema type and takes the default Long mapping.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    protected Long semester;
    // TotalRequestedTime and MinimumUsefulTime are both ExposureTime values. They are stored
    // independently, exactly as given.
    @javax.xml.bind.annotation.XmlElement(name = "TotalRequestedTime")
    protected ExposureTime totalRequestedTime;
    @javax.xml.bind.annotation.XmlElement(name = "MinimumUsefulTime")
    protected ExposureTime minimumUsefulTime;
    // Comments is free text. Null when absent, and then left out on output.
    @javax.xml.bind.annotation.XmlElement(name = "Comments")
    protected String comments;

    /**
     * Gets the value of the year property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getYear() {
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

    /**
     * Gets the value of the totalRequestedTime property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getTotalRequestedTime() {
        return totalRequestedTime;
    }

    /**
     * Sets the value of the totalRequestedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setTotalRequestedTime(ExposureTime value) {
        this.totalRequestedTime = value;
    }

    /**
     * Gets the value of the minimumUsefulTime property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getMinimumUsefulTime() {
        return minimumUsefulTime;
    }

    /**
     * Sets the value of the minimumUsefulTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setMinimumUsefulTime(ExposureTime value) {
        this.minimumUsefulTime = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComments(String value) {
        this.comments = value;
    }

}
