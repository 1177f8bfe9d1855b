package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Root element TimeRequestAux with field access. propOrder fixes the output order as Year,
 * Semester, TotalRequestedTime, MinimumUsefulTime, Comments, and it must match the Java field
 * names.
 */
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2", name = "TimeRequestAux")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeRequestAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2", propOrder = {
    "year",
    "semester",
    "totalRequestedTime",
    "minimumUsefulTime",
    "comments"
})
public class TimeRequestAux
    extends Phase1XmlElement
{

    // Long because xs:unsignedInt values up to 4294967295 exceed the int range. Null means the
    // element was absent.
    @XmlElement(name = "Year", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    @XmlSchemaType(name = "unsignedInt")
    protected Long year;
    @XmlElement(name = "Semester", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected Long semester;
    // Both times are ExposureTime child elements. Either one is null when its element is absent.
    @XmlElement(name = "TotalRequestedTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected ExposureTime totalRequestedTime;
    @XmlElement(name = "MinimumUsefulTime", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected ExposureTime minimumUsefulTime;
    // Null when no Comments element was present, and the element is then omitted on output.
    @XmlElement(name = "Comments", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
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
