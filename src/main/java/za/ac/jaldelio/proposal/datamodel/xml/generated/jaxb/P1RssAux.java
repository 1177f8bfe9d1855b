package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssPolarimetryType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;

/**
 * XmlElement for an RSS instrument configuration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1RssAux", propOrder = {
        "name",
        "dalneTra",
        "mode",
        "detMode",
        "polarimetry"
})
@XmlRootElement(namespace = "", name = "P1RssAux")
public class P1RssAux extends XmlElement {

    // Access is by field, and the elements are written in the order Name, DalneTra, Mode, DetMode,
    // Polarimetry; each propOrder entry must match a field name. Null fields are left out of the
    // output rather than written empty.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "DalneTra")
    protected P1RssDalneTra dalneTra;
    @javax.xml.bind.annotation.XmlElement(name = "Mode")
    protected P1RssMode mode;
    // The RssDetMode enum is declared in the schema as xs:string.
    @javax.xml.bind.annotation.XmlElement(name = "DetMode")
    @XmlSchemaType(name = "string")
    protected RssDetMode detMode;
    // The field holds a P1Rss.Polarimetry, not the PolarimetryAux nested below. A null value omits
    // the Polarimetry element.
    @javax.xml.bind.annotation.XmlElement(name = "Polarimetry")
    protected P1Rss.Polarimetry polarimetry;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the dalneTra property.
     *
     * @return possible object is {@link P1RssDalneTra }
     */
    public P1RssDalneTra getDalneTra() {
        return dalneTra;
    }

    /**
     * Sets the value of the dalneTra property.
     *
     * @param value allowed object is {@link P1RssDalneTra }
     */
    public void setDalneTra(P1RssDalneTra value) {
        this.dalneTra = value;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is {@link P1RssMode }
     */
    public P1RssMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is {@link P1RssMode }
     */
    public void setMode(P1RssMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the detMode property.
     *
     * @return possible object is {@link RssDetMode }
     */
    public RssDetMode getDetMode() {
        return detMode;
    }

    /**
     * Sets the value of the detMode property.
     *
     * @param value allowed object is {@link RssDetMode }
     */
    public void setDetMode(RssDetMode value) {
        this.detMode = value;
    }


    /**
     * Gets the value of the polarimetry property.
     *
     * @return possible object is {@link P1Rss.Polarimetry }
     */
    public P1Rss.Polarimetry getPolarimetry() {
        return polarimetry;
    }

    /**
     * Sets the value of the polarimetry property.
     *
     * @param value allowed object is {@link P1Rss.Polarimetry }
     */
    public void setPolarimetry(P1Rss.Polarimetry value) {
        this.polarimetry = value;
    }


    // This nested type has no XmlRootElement, so it can appear only inside another element. The
    // type name FakeType-10 must stay unique in the JAXB context, or context creation fails.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-10", propOrder = {"polarimetryType"})
    public static class PolarimetryAux extends XmlElement {

        // The P1RssPolarimetryType enum is declared in the schema as xs:string. A null value
        // writes no PolarimetryType element.
        @javax.xml.bind.annotation.XmlElement(name = "PolarimetryType")
        @XmlSchemaType(name = "string")
        protected P1RssPolarimetryType polarimetryType;
        /**
         * Gets the value of the polarimetryType property.
         *
         * @return possible object is {@link P1RssPolarimetryType }
         */
        public P1RssPolarimetryType getPolarimetryType() {
            return polarimetryType;
        }

        /**
         * Sets the value of the polarimetryType property.
         *
         * @param value allowed object is {@link P1RssPolarimetryType }
         */
        public void setPolarimetryType(P1RssPolarimetryType value) {
            this.polarimetryType = value;
        }

    }

}
