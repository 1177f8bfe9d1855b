/*
 * Carries a declination split into a sign, whole degrees, whole arcminutes and decimal arcseconds,
 * each in its own nullable wrapper field for JAXB binding. No method here combines the parts or
 * checks their ranges; they pass between XML and the fields unchanged.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;

/**
 * Output follows propOrder, so a sign, Degrees 12, Arcminutes 30 and Arcseconds 15.5 are written
 * as four child elements in exactly that sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="DeclinationAux", namespace="http://www.jaldelio.ac.za/PIPT/Shared/1.2", propOrder={
    "sign","degrees","arcminutes","arcseconds"
})@XmlRootElement(name = "DeclinationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class DeclinationAux extends Phase2XmlElement{
    @XmlElement(name = "Sign", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Sign sign;
    @XmlElement(name = "Degrees", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Long degrees;
    @XmlElement(name = "Arcminutes", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Long arcminutes;
    // Arcseconds is the only fractional part, so 15.5 survives, while degrees and arcminutes must
    // be whole numbers.
    @XmlElement(name = "Arcseconds", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    protected Double arcseconds;

    public DeclinationAux() {
        super();
    }
    public Sign getSign() {
        return sign;
    }

    public void setSign(Sign value) {
        this.sign = value;
    }
    public Long getDegrees() {
        return degrees;
    }

    public void setDegrees(Long value) {
        this.degrees = value;
    }
    public Long getArcminutes() {
        return arcminutes;
    }


    public void setArcminutes(Long value) {
        this.arcminutes = value;
    }
    public Double getArcseconds() {
        return arcseconds;
    }

    public void setArcseconds(Double value) {
        this.arcseconds = value;
    }

}
