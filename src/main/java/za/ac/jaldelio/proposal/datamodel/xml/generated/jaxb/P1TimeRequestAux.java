package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.P1RequestedContribution;

/**
 * propOrder fixes the sequence Year, Semester, TotalRequestedTime, MinimumUsefulTime, Comments,
 * then every RequestedContribution entry. A new field must be added here too.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "P1TimeRequestAux", propOrder = {
    "year",
    "semester",
    "totalRequestedTime",
    "minimumUsefulTime",
    "comments",
    "requestedContribution"
})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "P1TimeRequestAux")
public class P1TimeRequestAux
    extends XmlElement
{

    // The unsignedInt range, 0 to 4294967295, goes beyond int, so a Long holds every valid value.
    // The setter stores whatever it is given, negative values included.
    @javax.xml.bind.annotation.XmlElement(name = "Year")
    @javax.xml.bind.annotation.XmlSchemaType(name = "unsignedInt")
    protected Long year;
    // Unlike year, no schema type is declared here, so the default mapping for Long applies.
    @javax.xml.bind.annotation.XmlElement(name = "Semester")
    protected Long semester;
    // Both times are optional and independent. Nothing here checks that the minimum does not
    // exceed the total.
    @javax.xml.bind.annotation.XmlElement(name = "TotalRequestedTime")
    protected ExposureTime totalRequestedTime;
    @javax.xml.bind.annotation.XmlElement(name = "MinimumUsefulTime")
    protected ExposureTime minimumUsefulTime;
    @javax.xml.bind.annotation.XmlElement(name = "Comments")
    protected String comments;
    // A repeated element: each list item becomes one RequestedContribution element, written after
    // Comments in list order.
    @javax.xml.bind.annotation.XmlElement(name = "RequestedContribution")
    protected List<P1RequestedContribution> requestedContribution;

    /**
     * Gets the value of the year property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getYear() {
        // Returns null when Year was absent, and unboxing that to long throws
        // NullPointerException.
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
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.ExposureTime }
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
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.ExposureTime }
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
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.ExposureTime }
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
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.ExposureTime }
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

    /**
     * Gets the value of the requestedContribution property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the requestedContribution property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRequestedContribution().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.P1RequestedContribution }
     * 
     * 
     */
    public List<P1RequestedContribution> getRequestedContribution() {
        // Lazy creation means the getter never returns null. Unmarshalling writes the field
        // directly and does not pass through here.
        if (requestedContribution == null) {
            requestedContribution = new XmlElementList<P1RequestedContribution>(this, "RequestedContribution");
        }
        return this.requestedContribution;
    }

}
