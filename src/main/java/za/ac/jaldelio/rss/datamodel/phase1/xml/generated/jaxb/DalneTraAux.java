package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase1.xml.DalneTra;

/**
 * Holds PredefinedMask and MOS, in that order. Assigning one does not clear the other, so both can
 * be set at once, and each non-null one is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DalneTraAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
    "predefinedMask",
    "mos"
})
@XmlRootElement(name = "DalneTraAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
public class DalneTraAux
    extends Phase1XmlElement
{

    @XmlElement(name = "PredefinedMask", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected RssPredefinedMask predefinedMask;
    // The field mos maps to the XML element MOS. Its accessors are getMOS and setMOS, so
    // bean-style lookup by property name sees "MOS", not "mos".
    @XmlElement(name = "MOS", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected DalneTra.MOS mos;

    /**
     * Gets the value of the predefinedMask property.
     * 
     * @return
     *     possible object is
     *     {@link RssPredefinedMask }
     *     
     */
    public RssPredefinedMask getPredefinedMask() {
        return predefinedMask;
    }

    /**
     * Sets the value of the predefinedMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssPredefinedMask }
     *     
     */
    public void setPredefinedMask(RssPredefinedMask value) {
        this.predefinedMask = value;
    }

    /**
     * Gets the value of the mos property.
     * 
     * @return
     *     possible object is
     *     {@link DalneTra.MOS }
     *     
     */
    public DalneTra.MOS getMOS() {
        return mos;
    }

    /**
     * Sets the value of the mos property.
     * 
     * @param value
     *     allowed object is
     *     {@link DalneTra.MOS }
     *     
     */
    public void setMOS(DalneTra.MOS value) {
        this.mos = value;
    }

    // Bound to the schema type named "FakeType-2", with a single Description child. It has no root
    // element annotation, so it cannot be the root of an XML document on its own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-2", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
        "description"
    })
    public static class MOSAux 
        extends Phase1XmlElement
    {

        @XmlElement(name = "Description", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
        protected String description;

        /**
         * Gets the value of the description property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDescription() {
            return description;
        }

        /**
         * Sets the value of the description property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDescription(String value) {
            this.description = value;
        }

    }

}
