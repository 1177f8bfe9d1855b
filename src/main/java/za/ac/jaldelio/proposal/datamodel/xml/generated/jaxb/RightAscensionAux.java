package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Auxiliary XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RightAscensionAux", propOrder = {
    "hours",
    "minutes",
    "seconds"
})
@XmlRootElement(namespace = "", name = "RightAscensionAux")
public class RightAscensionAux
    extends XmlElement
{

    // Hours and Minutes map to xs:long and Seconds to xs:double. Nothing here limits their ranges
    // or carries a value such as 60 seconds over into minutes. Each may be null on its own, and a
    // null field leaves that element out.
    @javax.xml.bind.annotation.XmlElement(name = "Hours")
    protected Long hours;
    @javax.xml.bind.annotation.XmlElement(name = "Minutes")
    protected Long minutes;
    @javax.xml.bind.annotation.XmlElement(name = "Seconds")
    protected Double seconds;

    /**
     * Gets the value of the hours property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getHours() {
        return hours;
    }

    /**
     * Sets the value of the hours property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setHours(Long value) {
        this.hours = value;
    }

    /**
     * Gets the value of the minutes property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getMinutes() {
        return minutes;
    }

    /**
     * Sets the value of the minutes property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setMinutes(Long value) {
        this.minutes = value;
    }

    /**
     * Gets the value of the seconds property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getSeconds() {
        return seconds;
    }

    /**
     * Sets the value of the seconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setSeconds(Double value) {
        this.seconds = value;
    }

}
