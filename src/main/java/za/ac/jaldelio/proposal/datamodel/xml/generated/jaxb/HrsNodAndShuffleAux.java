package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for HrsNodAndShuffleAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsNodAndShuffleAux", propOrder = {
    "nodInterval",
    "nodCount"
})
@XmlRootElement(namespace = "", name = "HrsNodAndShuffleAux")
public class HrsNodAndShuffleAux
    extends XmlElement
{

    // The type is fully qualified to name the nested class of HrsNodAndShuffle. It is not the
    // NodIntervalAux class declared further down this file.
    @javax.xml.bind.annotation.XmlElement(name = "NodInterval")
    protected za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle.NodInterval nodInterval;
    // NodCount is unsignedInt held in a Long. The setter does not enforce the 0 to 4294967295
    // range, and null omits the element.
    @javax.xml.bind.annotation.XmlElement(name = "NodCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long nodCount;

    /**
     * Gets the value of the nodInterval property.
     * 
     * @return
     *     possible object is
     *     {@link NodInterval }
     *     
     */
    public za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle.NodInterval getNodInterval() {
        return nodInterval;
    }

    /**
     * Sets the value of the nodInterval property.
     * 
     * @param value
     *     allowed object is
     *     {@link NodInterval }
     *     
     */
    public void setNodInterval(za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle.NodInterval value) {
        this.nodInterval = value;
    }

    /**
     * Gets the value of the nodCount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNodCount() {
        return nodCount;
    }

    /**
     * Sets the value of the nodCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNodCount(Long value) {
        this.nodCount = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-43", propOrder = {
        "value",
        "units"
    })
    public static class NodIntervalAux
        extends XmlElement
    {

        // The class is static so JAXB can instantiate it without an enclosing instance. Its
        // XmlType name "FakeType-43" must stay unique within the JAXB context. Value is a
        // whole-number Long here, unlike the Double in HrsFibreSeparationAux.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Long value;
        // Units is free text with no check against the value. Null omits the Units element.
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setValue(Long value) {
            this.value = value;
        }

        /**
         * Gets the value of the units property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUnits() {
            return units;
        }

        /**
         * Sets the value of the units property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }

}
