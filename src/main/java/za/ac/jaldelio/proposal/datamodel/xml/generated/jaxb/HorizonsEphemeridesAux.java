package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Tracking;

/**
 * Elements are written Identifier, OutputInterval, Tracking. Each may be null and is then left
 * out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HorizonsEphemeridesAux", propOrder = {
    "identifier",
    "outputInterval",
    "tracking"
})
@XmlRootElement(namespace="", name="HorizonsEphemeridesAux")
public class HorizonsEphemeridesAux extends za.ac.jaldelio.datamodel.XmlElement{

    @javax.xml.bind.annotation.XmlElement(name = "Identifier")
    protected String identifier;
    // This field has the type HorizonsEphemerides.OutputInterval, not the nested OutputIntervalAux
    // below.
    @javax.xml.bind.annotation.XmlElement(name = "OutputInterval")
    protected HorizonsEphemerides.OutputInterval outputInterval;
    // The Tracking enum is written as xs:string text.
    @javax.xml.bind.annotation.XmlElement(name = "Tracking")
    @XmlSchemaType(name = "string")
    protected Tracking tracking;

    /**
     * Gets the value of the identifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Gets the value of the outputInterval property.
     * 
     * @return
     *     possible object is
     *     {@link HorizonsEphemerides.OutputInterval }
     *     
     */
    public HorizonsEphemerides.OutputInterval getOutputInterval() {
        return outputInterval;
    }

    /**
     * Sets the value of the outputInterval property.
     * 
     * @param value
     *     allowed object is
     *     {@link HorizonsEphemerides.OutputInterval }
     *     
     */
    public void setOutputInterval(HorizonsEphemerides.OutputInterval value) {
        this.outputInterval = value;
    }

    /**
     * Gets the value of the tracking property.
     * 
     * @return
     *     possible object is
     *     {@link Tracking }
     *     
     */
    public Tracking getTracking() {
        return tracking;
    }

    /**
     * Sets the value of the tracking property.
     * 
     * @param value
     *     allowed object is
     *     {@link Tracking }
     *     
     */
    public void setTracking(Tracking value) {
        this.tracking = value;
    }

    // Like OffsetAux, this class has no root element and is bound only as nested content. Its type
    // name FakeType-24 must be unique within the JAXB context.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-24", propOrder = {"value", "units"})
    public static class OutputIntervalAux extends za.ac.jaldelio.datamodel.XmlElement {
        // Value is a Long, so it holds whole numbers only. Units is free text that nothing here
        // checks. Value is written before Units.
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
            // Null when Value was absent, not 0.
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
