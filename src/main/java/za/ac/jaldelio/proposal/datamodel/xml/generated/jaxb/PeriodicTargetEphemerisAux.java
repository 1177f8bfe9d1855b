package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase;

/**
 * <p>Java class for PeriodicTargetEphemerisAux complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeriodicTargetEphemerisAux", propOrder = {})
@XmlRootElement(namespace = "", name = "PeriodicTargetEphemerisAux")

public class PeriodicTargetEphemerisAux extends XmlElement {
    // FIELD access means JAXB reads and writes these fields directly, so the XML names come from
    // the annotations here and not from the getter names. The empty propOrder leaves the children
    // unordered, so TimeZero, Period and Pdot may appear in any sequence.
    @javax.xml.bind.annotation.XmlElement(name = "TimeZero")
    protected PeriodicTargetEphemeris.TimeZero timeZero;
    @javax.xml.bind.annotation.XmlElement(name = "Period")
    protected PeriodicTargetEphemeris.Period period;
    @javax.xml.bind.annotation.XmlElement(name = "Pdot")
    protected PeriodicTargetEphemeris.Pdot pdot;

    /**
     * Gets the value of the timeZero property.
     *
     * @return
     *     possible object is
     *     {@link PeriodicTargetEphemeris.TimeZero}
     *
     */
    public PeriodicTargetEphemeris.TimeZero getTimeZero() {
        return timeZero;
    }

    /**
     * Sets the value of the timeZero property.
     *
     * @param value
     *     allowed object is
     *     {@link PeriodicTargetEphemeris.TimeZero}
     *
     */
    public void setTimeZero(PeriodicTargetEphemeris.TimeZero value) {
        // Passing null clears TimeZero, and the element is then left out of the marshalled XML.
        this.timeZero = value;
    }

    /**
     * Gets the value of the period property.
     *
     * @return
     *     possible object is
     *     {@link PeriodicTargetEphemeris.Period}
     *
     */
    public PeriodicTargetEphemeris.Period getPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     *
     * @param value
     *     allowed object is
     *     {@link PeriodicTargetEphemeris.Period}
     *
     */
    public void setPeriod(PeriodicTargetEphemeris.Period value) {
        this.period = value;
    }

    /**
     * Gets the value of the pdot property.
     *
     * @return
     *     possible object is
     *     {@link PeriodicTargetEphemeris.Pdot}
     *
     */
    public PeriodicTargetEphemeris.Pdot getPdot() {
        return pdot;
    }

    /**
     * Sets the value of the pdot property.
     *
     * @param value
     *     allowed object is
     *     {@link PeriodicTargetEphemeris.Pdot}
     *
     */
    public void setPdot(PeriodicTargetEphemeris.Pdot value) {
        this.pdot = value;
    }

    /**
     * <p>Java class for FakeType-53 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-53", propOrder = {})
    public static class PdotAux extends XmlElement {
        // Value is a Double rather than a double so that a missing Value element reads as null.
        // Setting it to null leaves the element out when marshalling.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Double value;
        // Units is free text. Nothing here checks that it fits the number in Value.
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

        /**
         * Gets the value of the value property.
         *
         */
        public Double getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         */
        public void setValue(Double value) {
            this.value = value;
        }

        /**
         * Gets the value of the units property.
         *
         * @return
         *     possible object is
         *     {@link String}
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
         *     {@link String}
         *
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }


    /**
     * <p>Java class for FakeType-54 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-54", propOrder = {})
    public static class PeriodAux extends XmlElement {
        // Same Value and Units shape as PdotAux, bound under a different XML type name. Changes to
        // one are not carried over to the other.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Double value;
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

        /**
         * Gets the value of the value property.
         *
         */
        public Double getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         */
        public void setValue(Double value) {
            this.value = value;
        }

        /**
         * Gets the value of the units property.
         *
         * @return
         *     possible object is
         *     {@link String}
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
         *     {@link String}
         *
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }


    /**
     * <p>Java class for FakeType-55 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-322", propOrder = {})
    public static class TimeZeroAux extends XmlElement {
        // TimeValue and TimeBase are separate optional children, and either can come back null on
        // its own. Code that combines them must check both.
        @javax.xml.bind.annotation.XmlElement(name = "TimeValue")
        protected Double timeValue;
        // TimeBase is an enum written as plain XML string text. Renaming its constants can change
        // which documents still read back.
        @javax.xml.bind.annotation.XmlElement(name = "TimeBase")
        @XmlSchemaType(name = "string")
        protected TimeBase timeBase;

        /**
         * Gets the value of the timeValue property.
         *
         */
        public Double getTimeValue() {
            return timeValue;
        }

        /**
         * Sets the value of the timeValue property.
         *
         */
        public void setTimeValue(Double value) {
            this.timeValue = value;
        }

        /**
         * Gets the value of the timeBase property.
         *
         * @return
         *     possible object is
         *     {@link TimeBase }
         *
         */
        public TimeBase getTimeBase() {
            return timeBase;
        }

        /**
         * Sets the value of the timeBase property.
         *
         * @param value
         *     allowed object is
         *     {@link TimeBase }
         *
         */
        public void setTimeBase(TimeBase value) {
            this.timeBase = value;
        }

    }

}
