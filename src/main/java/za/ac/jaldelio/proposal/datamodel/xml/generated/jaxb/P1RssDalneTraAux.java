package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;

/**
 * propOrder fixes the output order as PredefinedMask, then MOS. Every bound field must be listed
 * here exactly once, so a new field needs a matching entry.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "P1RssSlitMaskAux", propOrder = {
    "predefinedMask",
    "mos"
})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "P1RssSlitMaskAux")
public class P1RssDalneTraAux
    extends XmlElement
{

    // Both elements are optional and a null field is omitted. Nothing here prevents both, or
    // neither, from being set.
    @javax.xml.bind.annotation.XmlElement(name = "PredefinedMask")
    protected P1RssPredefinedMask predefinedMask;
    @javax.xml.bind.annotation.XmlElement(name = "MOS")
    protected P1RssDalneTra.MOS mos;

    /**
     * Gets the value of the predefinedMask property.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1RssPredefinedMask }
     *     
     */
    public P1RssPredefinedMask getPredefinedMask() {
        return predefinedMask;
    }

    /**
     * Sets the value of the predefinedMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1RssPredefinedMask }
     *     
     */
    public void setPredefinedMask(P1RssPredefinedMask value) {
        this.predefinedMask = value;
    }

    /**
     * Gets the value of the mos property.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra.MOS }
     *     
     */
    public P1RssDalneTra.MOS getMOS() {
        return mos;
    }

    /**
     * Sets the value of the mos property.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra.MOS }
     *     
     */
    public void setMOS(P1RssDalneTra.MOS value) {
        this.mos = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
    @javax.xml.bind.annotation.XmlType(name = "FakeType-6", propOrder = {
        "description"
    })
    public static class MOSAux
        extends XmlElement
    {

        // MOSAux has no XmlRootElement, so it binds only as a child element and never as a
        // document root. Its XmlType name must not clash with another type name in the same JAXB
        // context, or creating the context fails. A null description omits the element.
        @javax.xml.bind.annotation.XmlElement(name = "Description")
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
