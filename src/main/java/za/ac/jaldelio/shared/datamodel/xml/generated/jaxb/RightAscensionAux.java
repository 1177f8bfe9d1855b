/*
 * Holds a right ascension as whole hours, whole minutes and decimal seconds, bound to a root XML
 * element by JAXB field access. There is no conversion or range check between the parts.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * propOrder emits Hours, Minutes and Seconds in sequence. For example, hours 5, minutes 34 and
 * seconds 31.9 become three child elements in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="RightAscensionAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={
        "hours","minutes","seconds"
})
@XmlRootElement(name = "RightAscensionAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class RightAscensionAux extends Phase2XmlElement {
    @XmlElement(name = "Hours", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Long hours;
    @XmlElement(name = "Minutes", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Long minutes;
    // Only seconds carry a fraction, and any part left null is omitted from the output.
    @XmlElement(name = "Seconds", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Double seconds;

    public RightAscensionAux() {
        super();
    }

    public Long getHours() {
        return hours;
    }


    public void setHours(Long value) {
        this.hours = value;
    }
    public Long getMinutes() {
        return minutes;
    }

    public void setMinutes(Long value) {
        this.minutes = value;
    }
    public Double getSeconds() {
        return seconds;
    }


    public void setSeconds(Double value) {
        this.seconds = value;
    }
}
