package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.RssSMI;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;

/**
 * <p>Java-Klasse für RssDalneTraAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssDalneTraAux", propOrder = {
    "predefinedMask",
    "mos",
    "smi"
})
@XmlRootElement(namespace="", name="RssDalneTraAux")
public class RssDalneTraAux
    extends XmlElement
{

    // PredefinedMask, MOS and SMI are written in that order. Nothing here limits how many are set,
    // and each null field is left out of the output.
    @javax.xml.bind.annotation.XmlElement(name = "PredefinedMask")
    protected RssPredefinedMask predefinedMask;
    // The field name is lower-case mos, while the XML element and the accessors use MOS. With
    // field access JAXB takes the element name from this annotation, so the accessor names have no
    // effect on the XML.
    @javax.xml.bind.annotation.XmlElement(name = "MOS")
    protected RssDalneTra.MOS mos;
    @javax.xml.bind.annotation.XmlElement(name = "SMI")
    protected RssSMI smi;

    /**
     * Ruft den Wert der predefinedMask-Eigenschaft ab.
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
     * Legt den Wert der predefinedMask-Eigenschaft fest.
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
     * Ruft den Wert der mos-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssDalneTra.MOS }
     *     
     */
    public RssDalneTra.MOS getMOS() {
        // Returns null when there is no MOS element.
        return mos;
    }

    /**
     * Legt den Wert der mos-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssDalneTra.MOS }
     *     
     */
    public void setMOS(RssDalneTra.MOS value) {
        // Setting MOS does not clear predefinedMask or smi. Those must be nulled separately if
        // only one mask kind should be written.
        this.mos = value;
    }

    /**
     * Ruft den Wert der smi-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssSMI }
     *     
     */
    public RssSMI getSMI() {
        return smi;
    }

    /**
     * Legt den Wert der smi-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssSMI }
     *     
     */
    public void setSMI(RssSMI value) {
        this.smi = value;
    }


    /**
     * <p>Java-Klasse für FakeType-1 complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-1", propOrder = {
        "dalneTraFile"
    })
    public static class MOSAux
        extends XmlElement
    {

        // This nested type has no @XmlRootElement, so it is read and written only inside an
        // enclosing element. DalneTraFile is its sole child and may be null.
        @javax.xml.bind.annotation.XmlElement(name = "DalneTraFile")
        protected RssDalneTra.MOS.DalneTraFile dalneTraFile;

        /**
         * Ruft den Wert der dalneTraFile-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link RssDalneTra.MOS.DalneTraFile }
         *     
         */
        public RssDalneTra.MOS.DalneTraFile getDalneTraFile() {
            return dalneTraFile;
        }

        /**
         * Legt den Wert der dalneTraFile-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link RssDalneTra.MOS.DalneTraFile }
         *     
         */
        public void setDalneTraFile(RssDalneTra.MOS.DalneTraFile value) {
            this.dalneTraFile = value;
        }


        /**
         * <p>Java-Klasse für FakeType-2 complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-2", propOrder = {
            "path"
        })
        public static class DalneTraFileAux
            extends XmlElement
        {

            // Path is free text. Nothing here checks its format or whether a file exists there. An
            // empty string is written as an empty element, while null omits it.
            @javax.xml.bind.annotation.XmlElement(name = "Path")
            protected String path;

            /**
             * Ruft den Wert der path-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getPath() {
                // Returns null when Path is absent.
                return path;
            }

            /**
             * Legt den Wert der path-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setPath(String value) {
                this.path = value;
            }

        }

    }

}
