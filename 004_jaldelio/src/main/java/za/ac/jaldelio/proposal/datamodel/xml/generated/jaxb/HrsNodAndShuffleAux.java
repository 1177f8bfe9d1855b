package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsNodAndShuffle;

/**
 * Fields are bound directly and written as NodInterval, then NodCount. Both are null when their
 * element is absent.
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

    @javax.xml.bind.annotation.XmlElement(name = "NodInterval")
    protected HrsNodAndShuffle.NodInterval nodInterval;
    // unsignedInt allows 0 to 4,294,967,295, more than an Integer can hold, so the count is a
    // Long. Negative values have no valid form here.
    @javax.xml.bind.annotation.XmlElement(name = "NodCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long nodCount;

    /**
     * Gets the value of the nodInterval property.
     * 
     * @return
     *     possible object is
     *     {@link HrsNodAndShuffle.NodInterval }
     *     
     */
    public HrsNodAndShuffle.NodInterval getNodInterval() {
        return nodInterval;
    }

    /**
     * Sets the value of the nodInterval property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsNodAndShuffle.NodInterval }
     *     
     */
    public void setNodInterval(HrsNodAndShuffle.NodInterval value) {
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
    @XmlType(name = "FakeType-44", propOrder = {
        "value",
        "units"
    })
    public static class NodIntervalAux
            extends XmlElement
    {

        // The value is a Long, so only whole numbers are accepted. Text such as 1.5 is not a valid
        // value, unlike the Double offsets. Units is free text and is not checked here.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Long value;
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
