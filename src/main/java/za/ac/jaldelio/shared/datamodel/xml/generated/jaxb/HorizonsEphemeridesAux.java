package za.ac.jaldelio.shared.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.shared.datamodel.xml.generated.Tracking;

/**
 * auxiliary class to keep track of generated HorizonsEphemerides class
 *  
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HorizonsEphemeridesAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", propOrder = {
    "identifier",
    "outputInterval",
    "tracking"
})
@XmlRootElement(name = "HorizonsEphemeridesAux", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
public class HorizonsEphemeridesAux extends Phase2XmlElement {

    // Identifier is passed through as text without checks, and null omits the element. The output
    // order is Identifier, OutputInterval, Tracking, per propOrder.
    @XmlElement(name = "Identifier", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
    protected String identifier;
    @XmlElement(name = "OutputInterval", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
    protected HorizonsEphemerides.OutputInterval outputInterval;
    // Tracking is written as xs:string, carrying the enum's XML value as text.
    @XmlElement(name = "Tracking", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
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
        // Returns the held object, not a copy, so changes made through it alter this element.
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


    /**
     * <p>Java class for the FakeType-2 complex type, holding a value and its units.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-2", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", propOrder = {
        "value",
        "units"
    })
    public static class OutputIntervalAux extends Phase2XmlElement {

        // Unlike OffsetAux, Value here is a Long, so only whole-number intervals can be held. This
        // type has no @XmlRootElement and appears only inside an enclosing element. Its name
        // FakeType-2 must stay unique in the namespace.
        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
        protected Long value;
        // Units is free text and is not checked against Value.
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4")
        protected String units;

        /**
         * Gets the value of the value property.
         *
         */
        public Long getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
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
