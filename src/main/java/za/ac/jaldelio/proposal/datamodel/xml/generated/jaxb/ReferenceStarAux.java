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
@XmlType(name = "ReferenceStarAux", propOrder = {
    "rightAscension",
    "declination",
    "equinox"
})
@XmlRootElement(namespace = "", name = "ReferenceStarAux")
public class ReferenceStarAux
    extends XmlElement
{

    // RightAscension and Declination are held as plain strings, and this class neither parses nor
    // checks their format. Equinox is a Double wrapper, so null means the element is absent rather
    // than zero.
    @javax.xml.bind.annotation.XmlElement(name = "RightAscension")
    protected String rightAscension;
    @javax.xml.bind.annotation.XmlElement(name = "Declination")
    protected String declination;
    @javax.xml.bind.annotation.XmlElement(name = "Equinox")
    protected Double equinox;

    /**
     * Gets the value of the rightAscension property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRightAscension() {
        return rightAscension;
    }

    /**
     * Sets the value of the rightAscension property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRightAscension(String value) {
        this.rightAscension = value;
    }

    /**
     * Gets the value of the declination property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDeclination() {
        return declination;
    }

    /**
     * Sets the value of the declination property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDeclination(String value) {
        this.declination = value;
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
