/*
 * Provides the JAXB binding for a grating angle, a Value element followed by a Units element, each
 * mapped straight onto its field because access is by field. The accessors do no checks or
 * conversion, so any units string is stored as given.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GratingAngleAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", propOrder = {
    "value",
    "units"
})
@XmlRootElement(name = "GratingAngleAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
public class GratingAngleAux extends Phase2XmlElement {

    // This stays null while the Value element is absent. getValue returns it unchanged, so
    // unboxing a missing value throws NullPointerException.
    @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
    protected Double value;
    @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
    protected String units;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String value) {
        this.units = value;
    }

}
