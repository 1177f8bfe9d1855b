package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase1.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.PolarimetryType;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;

/**
 * JAXB binds the fields directly, not the getters and setters, so logic added to an accessor is
 * skipped when XML is read or written. propOrder fixes the child order as Name, DalneTra, Mode,
 * DetMode, Polarimetry. Each entry must match a field name exactly, or the JAXB context fails to
 * build. Setters do no checks. Setting a property to null drops its element, because JAXB does not
 * write null fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
    "name",
    "dalneTra",
    "mode",
    "detMode",
    "polarimetry"
})
@XmlRootElement(name = "RssAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
public class RssAux
    extends Phase1XmlElement
{

    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected String name;
    @XmlElement(name = "DalneTra", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected DalneTra dalneTra;
    @XmlElement(name = "Mode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected RssMode mode;
    @XmlElement(name = "DetMode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected DetMode detMode;
    @XmlElement(name = "Polarimetry", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected Rss.Polarimetry polarimetry;
    // The id is written as an attribute on the RssAux element, not as a child element. It is not
    // in propOrder because attributes have no order.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the dalneTra property.
     * 
     * @return
     *     possible object is
     *     {@link DalneTra }
     *     
     */
    public DalneTra getDalneTra() {
        return dalneTra;
    }

    /**
     * Sets the value of the dalneTra property.
     * 
     * @param value
     *     allowed object is
     *     {@link DalneTra }
     *     
     */
    public void setDalneTra(DalneTra value) {
        this.dalneTra = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link RssMode }
     *     
     */
    public RssMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssMode }
     *     
     */
    public void setMode(RssMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the detMode property.
     * 
     * @return
     *     possible object is
     *     {@link DetMode }
     *     
     */
    public DetMode getDetMode() {
        return detMode;
    }

    /**
     * Sets the value of the detMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link DetMode }
     *     
     */
    public void setDetMode(DetMode value) {
        this.detMode = value;
    }

    /**
     * Gets the value of the polarimetry property.
     * 
     * @return
     *     possible object is
     *     {@link Rss.Polarimetry }
     *     
     */
    public Rss.Polarimetry getPolarimetry() {
        return polarimetry;
    }

    /**
     * Sets the value of the polarimetry property.
     * 
     * @param value
     *     allowed object is
     *     {@link Rss.Polarimetry }
     *     
     */
    public void setPolarimetry(Rss.Polarimetry value) {
        this.polarimetry = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    // Bound to the schema type named "FakeType-1", which is separate from RssAux. It has no root
    // element annotation, so it cannot be marshalled or unmarshalled as the root of a document on
    // its own. Like the outer class, it is read and written through its field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-1", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
        "polarimetryType"
    })
    public static class PolarimetryAux 
        extends Phase1XmlElement
    {

        @XmlElement(name = "PolarimetryType", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
        protected PolarimetryType polarimetryType;

        /**
         * Gets the value of the polarimetryType property.
         * 
         * @return
         *     possible object is
         *     {@link PolarimetryType }
         *     
         */
        public PolarimetryType getPolarimetryType() {
            return polarimetryType;
        }

        /**
         * Sets the value of the polarimetryType property.
         * 
         * @param value
         *     allowed object is
         *     {@link PolarimetryType }
         *     
         */
        public void setPolarimetryType(PolarimetryType value) {
            this.polarimetryType = value;
        }

    }

}
