package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;

/**
 * PredefinedMask is always written before MOS. This class accepts both, either or neither being
 * set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DalneTraAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "predefinedMask",
    "mos"
})
@XmlRootElement(name = "DalneTraAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class DalneTraAux
        extends Phase2XmlElement
{

    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "PredefinedMask")
    protected RssPredefinedMask predefinedMask;
    // The field is mos, the element is MOS, and the accessors are getMOS and setMOS. Binding
    // follows the field, so propOrder must say "mos"; renaming only the accessors has no effect on
    // the XML.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "MOS")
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

    /**
     * Auxiliary type for the MOS element.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-10", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "dalneTraFile"
    })
    public static class MOSAux
            extends Phase2XmlElement
    {

        // The nested types FakeType-10 and FakeType-11 share one namespace with every other type
        // in the context, so their names must stay unique. Neither has an XmlRootElement, so each
        // is only read or written inside an enclosing element.
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "DalneTraFile")
        protected DalneTra.MOS.DalneTraFile dalneTraFile;

        /**
         * Gets the value of the dalneTraFile property.
         *
         * @return
         *     possible object is
         *     {@link DalneTra.MOS.DalneTraFile }
         *
         */
        public DalneTra.MOS.DalneTraFile getDalneTraFile() {
            return dalneTraFile;
        }

        /**
         * Sets the value of the dalneTraFile property.
         *
         * @param value
         *     allowed object is
         *     {@link DalneTra.MOS.DalneTraFile }
         *
         */
        public void setDalneTraFile(DalneTra.MOS.DalneTraFile value) {
            this.dalneTraFile = value;
        }

        /**
         * Auxiliary type for the DalneTraFile element.
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-11", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
            "path"
        })
        public static class DalneTraFileAux
                extends Phase2XmlElement
        {

            // Path is stored exactly as given. Nothing here checks that it is well formed or that
            // the file exists.
            @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Path")
            protected String path;

            /**
             * Gets the value of the path property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getPath() {
                return path;
            }

            /**
             * Sets the value of the path property.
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
