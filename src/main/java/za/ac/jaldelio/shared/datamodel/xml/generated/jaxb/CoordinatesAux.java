/*
 * Holds a position as right ascension, declination, optional proper motion and epoch, and an
 * equinox number, all bound to XML by JAXB through the fields. Unmarshalling uses the no-argument
 * constructor and then fills the fields directly. Marshalling writes the fields back as four child
 * elements in a fixed order.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;

/**
 * propOrder fixes the output order as RightAscension, Declination, ProperMotionAndEpoch, Equinox.
 * A new bound field must also be listed here by its Java field name, or JAXB rejects the type when
 * the context is created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="CoordinatesAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={
    "rightAscension",
    "declination",
    "properMotionAndEpoch",
    "equinox"
})@XmlRootElement(name = "CoordinatesAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class CoordinatesAux extends Phase2XmlElement{
    @XmlElement(name = "RightAscension", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected RightAscension rightAscension;
    @XmlElement(name = "Declination", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Declination declination;
    // A null value means the ProperMotionAndEpoch element is omitted when writing, and the field
    // stays null when the input lacks that element.
    @XmlElement(name = "ProperMotionAndEpoch", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected ProperMotionAndEpoch properMotionAndEpoch;
    @XmlElement(name = "Equinox", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Double equinox;

    public CoordinatesAux() {
        super();
    }
    public RightAscension getRightAscension() {
        return rightAscension;
    }

    public void setRightAscension(RightAscension value) {
        this.rightAscension = value;
    }
    public Declination getDeclination() {
        return declination;
    }

    public void setDeclination(Declination value) {
        this.declination = value;
    }
    public ProperMotionAndEpoch getProperMotionAndEpoch() {
        return properMotionAndEpoch;
    }

    public void setProperMotionAndEpoch(ProperMotionAndEpoch value) {
        this.properMotionAndEpoch = value;
    }
    public Double getEquinox() {
        return equinox;
    }

    public void setEquinox(Double value) {
        this.equinox = value;
    }
}
