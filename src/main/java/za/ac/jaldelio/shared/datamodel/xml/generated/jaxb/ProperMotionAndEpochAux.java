/*
 * Pairs two angular speeds, for right ascension and declination, with an epoch timestamp for JAXB
 * binding in the shared namespace. The speeds are AngularSpeed objects, so their inner value and
 * units come from that type's own mapping. All three children are written in the listed order.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.AngularSpeed;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ProperMotionAndEpochAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={
        "rightAscensionDot",
        "declinationDot",
        "epoch"
})
@XmlRootElement(name = "ProperMotionAndEpochAux",namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class ProperMotionAndEpochAux extends Phase2XmlElement{
    @XmlElement(name = "RightAscensionDot", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected AngularSpeed rightAscensionDot;
    @XmlElement(name = "DeclinationDot", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected AngularSpeed declinationDot;
    // @XmlSchemaType makes JAXB read and write the epoch in xs:dateTime lexical form, with a date,
    // a T separator, a time and an optional zone.
    @XmlElement(name = "Epoch", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    @XmlSchemaType(name="dateTime")
    protected XMLGregorianCalendar epoch;


    public ProperMotionAndEpochAux() {
        super();
    }
    public AngularSpeed getRightAscensionDot() {
        return rightAscensionDot;
    }

    public void setRightAscensionDot(AngularSpeed value) {
        this.rightAscensionDot = value;
    }
    public AngularSpeed getDeclinationDot() {
        return declinationDot;
    }

    public void setDeclinationDot(AngularSpeed value) {
        this.declinationDot = value;
    }
    // Returns the stored mutable calendar itself, so a caller that changes it also changes what is
    // marshalled.
    public XMLGregorianCalendar getEpoch() {
        return epoch;
    }

    public void setEpoch(XMLGregorianCalendar value) {
        this.epoch = value;
    }
}
