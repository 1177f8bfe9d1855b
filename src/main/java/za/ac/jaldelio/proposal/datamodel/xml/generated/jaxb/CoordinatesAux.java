package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;

/**
 * Elements are written RightAscension, Declination, ProperMotionAndEpoch, Equinox. propOrder uses
 * field names, so a renamed field must be renamed here as well. Binding is by field, so the
 * getters and setters are not used by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoordinatesAux", propOrder = {
	    "rightAscension",
	    "declination",
	    "properMotionAndEpoch",
	    "equinox"
	})
@XmlRootElement(namespace="", name="CoordinatesAux")
public class CoordinatesAux extends za.ac.jaldelio.datamodel.XmlElement{

    @javax.xml.bind.annotation.XmlElement(name = "RightAscension")
    protected RightAscension rightAscension;
    @javax.xml.bind.annotation.XmlElement(name = "Declination")
    protected Declination declination;
    // Any of these fields may be null. A null field is omitted on output, and a missing element
    // reads back as null.
    @javax.xml.bind.annotation.XmlElement(name = "ProperMotionAndEpoch")
    protected ProperMotionAndEpoch properMotionAndEpoch;
    // Equinox is a bare Double with no units element of its own. It is null when absent.
    @javax.xml.bind.annotation.XmlElement(name = "Equinox")
    protected Double equinox;

    /**
     * Gets the value of the rightAscension property.
     * 
     * @return
     *     possible object is
     *     {@link RightAscension }
     *     
     */
    public RightAscension getRightAscension() {
        // Returns the held object, not a copy, so changes to it act on this coordinate.
        return rightAscension;
    }

    /**
     * Sets the value of the rightAscension property.
     * 
     * @param value
     *     allowed object is
     *     {@link RightAscension }
     *     
     */
    public void setRightAscension(RightAscension value) {
        this.rightAscension = value;
    }

    /**
     * Gets the value of the declination property.
     * 
     * @return
     *     possible object is
     *     {@link Declination }
     *     
     */
    public Declination getDeclination() {
        return declination;
    }

    /**
     * Sets the value of the declination property.
     * 
     * @param value
     *     allowed object is
     *     {@link Declination }
     *     
     */
    public void setDeclination(Declination value) {
        this.declination = value;
    }

    /**
     * Gets the value of the properMotionAndEpoch property.
     * 
     * @return
     *     possible object is
     *     {@link ProperMotionAndEpoch }
     *     
     */
    public ProperMotionAndEpoch getProperMotionAndEpoch() {
        return properMotionAndEpoch;
    }

    /**
     * Sets the value of the properMotionAndEpoch property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProperMotionAndEpoch }
     *     
     */
    public void setProperMotionAndEpoch(ProperMotionAndEpoch value) {
        this.properMotionAndEpoch = value;
    }

    /**
     * Gets the value of the equinox property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getEquinox() {
        return equinox;
    }

    /**
     * Sets the value of the equinox property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setEquinox(Double value) {
        this.equinox = value;
    }

}
