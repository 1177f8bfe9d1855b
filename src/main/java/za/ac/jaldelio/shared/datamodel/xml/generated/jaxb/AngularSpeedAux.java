/*
 * Maps a value-and-units pair to and from XML in the shared 1.2 namespace. JAXB reads and writes
 * the fields directly, so the getters and setters are plain accessors that the binding never
 * calls.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * The empty propOrder makes JAXB treat Value and Units as unordered, so either child may come
 * first when reading.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="AngularSpeedAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={

})
@XmlRootElement(name="AngularSpeedAux",namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class AngularSpeedAux extends Phase2XmlElement{
    // A null value leaves the Value element out when marshalling.
    @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Double value;
    @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected String units;

    public AngularSpeedAux() {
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
