/*
 * Maps an exposure time, as a value plus a units string, to and from a root XML element, with JAXB
 * reading and writing the fields directly.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * An empty propOrder leaves the two children unordered, so input with Units before Value still
 * binds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ExposureTimeAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={

})
@XmlRootElement(name="ExposureTimeAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class ExposureTimeAux extends Phase2XmlElement {
    // With a Double wrapper, a missing Value stays null, and nothing ties the number to the units
    // text.
    @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Double value;
    @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected String units;

    public ExposureTimeAux() {
        super();
    }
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
