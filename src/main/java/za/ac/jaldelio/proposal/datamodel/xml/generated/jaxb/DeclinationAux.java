package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.Sign;

/**
 * Elements are written Sign, Degrees, Arcminutes, Arcseconds, as listed in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclinationAux", propOrder = {
    "sign",
    "degrees",
    "arcminutes",
    "arcseconds"
})
@XmlRootElement(namespace="", name="DeclinationAux")
public class DeclinationAux extends za.ac.jaldelio.datamodel.XmlElement{

    // The sign has its own element because Degrees alone cannot mark a negative declination whose
    // whole degrees are zero. For minus 0° 30′ 0″, Degrees is 0 and only Sign records the minus.
    @javax.xml.bind.annotation.XmlElement(name = "Sign")
    @XmlSchemaType(name = "string")
    protected Sign sign;
    // Degrees and Arcminutes are whole numbers (Long). Only Arcseconds holds a fraction, for
    // example 12.5. Any field may be null when its element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Degrees")
    protected Long degrees;
    @javax.xml.bind.annotation.XmlElement(name = "Arcminutes")
    protected Long arcminutes;
    @javax.xml.bind.annotation.XmlElement(name = "Arcseconds")
    protected Double arcseconds;

    /**
     * Gets the value of the sign property.
     * 
     * @return
     *     possible object is
     *     {@link Sign }
     *     
     */
    public Sign getSign() {
        return sign;
    }

    /**
     * Sets the value of the sign property.
     * 
     * @param value
     *     allowed object is
     *     {@link Sign }
     *     
     */
    public void setSign(Sign value) {
        this.sign = value;
    }

    /**
     * Gets the value of the degrees property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDegrees() {
        return degrees;
    }

    /**
     * Sets the value of the degrees property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDegrees(Long value) {
        this.degrees = value;
    }

    /**
     * Gets the value of the arcminutes property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getArcminutes() {
        return arcminutes;
    }

    /**
     * Sets the value of the arcminutes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArcminutes(Long value) {
        this.arcminutes = value;
    }

    /**
     * Gets the value of the arcseconds property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getArcseconds() {
        return arcseconds;
    }

    /**
     * Sets the value of the arcseconds property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setArcseconds(Double value) {
        this.arcseconds = value;
    }

}
