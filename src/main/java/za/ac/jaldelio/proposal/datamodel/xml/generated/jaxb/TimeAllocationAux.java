package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * Fixed marshalled order of Priority, Moon, AllocatedTime.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeAllocationAux", propOrder = {
        "priority",
        "moon",
        "allocatedTime"
})
@XmlRootElement(namespace = "", name = "TimeAllocationAux")
public class TimeAllocationAux
        extends XmlElement
{

    // Integer wrapper, null when no Priority element is present. No range is enforced here, so any
    // int is accepted.
    @javax.xml.bind.annotation.XmlElement(name = "Priority")
    protected Integer priority;
    // Moon is an enum written as xs:string.
    @javax.xml.bind.annotation.XmlElement(name = "Moon")
    @XmlSchemaType(name = "string")
    protected Moon moon;
    // AllocatedTime reuses the ExposureTime type and is null when absent.
    @javax.xml.bind.annotation.XmlElement(name = "AllocatedTime")
    protected ExposureTime allocatedTime;

    /**
     * Gets the value of the priority property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setPriority(Integer value) {
        // Stores the value as given; null drops Priority from marshalled output.
        this.priority = value;
    }

    /**
     * Gets the value of the moon property.
     *
     * @return
     *     possible object is
     *     {@link Moon }
     *
     */
    public Moon getMoon() {
        return moon;
    }

    /**
     * Sets the value of the moon property.
     *
     * @param value
     *     allowed object is
     *     {@link Moon }
     *
     */
    public void setMoon(Moon value) {
        this.moon = value;
    }

    /**
     * Gets the value of the allocatedTime property.
     *
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *
     */
    public ExposureTime getAllocatedTime() {
        return allocatedTime;
    }

    /**
     * Sets the value of the allocatedTime property.
     *
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *
     */
    public void setAllocatedTime(ExposureTime value) {
        this.allocatedTime = value;
    }

}
