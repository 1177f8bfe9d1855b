package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.TimeBase;

/**
 * JAXB binds through the fields, not the accessors, so it reads and writes timeZero, period and
 * pdot directly, and logic added to a setter is skipped during unmarshalling. The empty propOrder
 * leaves child order unspecified, so TimeZero, Period and Pdot may arrive in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeriodicTargetEphemerisAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {})
@XmlRootElement(name = "PeriodicTargetEphemerisAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
public class PeriodicTargetEphemerisAux extends Phase2XmlElement {

    // These fields use the nested classes of PeriodicTargetEphemeris, not the Aux classes declared
    // below. A null field means the element is absent.
    @XmlElement(name = "TimeZero", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected PeriodicTargetEphemeris.TimeZero timeZero;
    @XmlElement(name = "Period", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected PeriodicTargetEphemeris.Period period;
    @XmlElement(name = "Pdot", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected PeriodicTargetEphemeris.Pdot pdot;

    /**
     * Gets the value of the timeZero property.
     * 
     * @return
     *     possible object is
     *     {@link PeriodicTargetEphemeris.TimeZero }
     *     
     */
    public PeriodicTargetEphemeris.TimeZero getTimeZero() {
        // Returns null when no TimeZero element was present.
        return timeZero;
    }

    /**
     * Sets the value of the timeZero property.
     * 
     * @param value
     *     allowed object is
     *     {@link PeriodicTargetEphemeris.TimeZero }
     *     
     */
    public void setTimeZero(PeriodicTargetEphemeris.TimeZero value) {
        // Stores the reference as given, with no check. Null leaves TimeZero out on the next
        // marshal.
        this.timeZero = value;
    }

    /**
     * Gets the value of the period property.
     * 
     * @return
     *     possible object is
     *     {@link PeriodicTargetEphemeris.Period }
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
     *     {@link PeriodicTargetEphemeris.Period }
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
     *     {@link PeriodicTargetEphemeris.Pdot }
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
     *     {@link PeriodicTargetEphemeris.Pdot }
     *     
     */
    public void setPdot(PeriodicTargetEphemeris.Pdot value) {
        this.pdot = value;
    }

    // This class has no XmlRootElement, so it appears only as content of another element, never as
    // a document root. The empty propOrder lets Value and Units appear in either order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-2", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {})
    public static class PdotAux extends Phase2XmlElement {

        // A boxed Double, so a missing Value reads as null rather than 0.0.
        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
        protected Double value;
        // Units is a free string, and nothing in this class checks it against Value.
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
        protected String units;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link Double }
         *     
         */
        public Double getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link Double }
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

    // Same shape and rules as PdotAux: field binding, either child order, no root element, and a
    // null Value when absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-3", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {})
    public static class PeriodAux extends Phase2XmlElement {

        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
        protected Double value;
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
        protected String units;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link Double }
         *     
         */
        public Double getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link Double }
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


    // Same rules as the other nested types. TimeValue and TimeBase may arrive in either order, and
    // each is null when its element is missing.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-4", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {})
    public static class TimeZeroAux extends Phase2XmlElement {

        // A boxed Double, so a missing TimeValue stays null instead of becoming 0.0.
        @XmlElement(name = "TimeValue", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
        protected Double timeValue;
        @XmlElement(name = "TimeBase", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
        protected TimeBase timeBase;

        /**
         * Gets the value of the timeValue property.
         * 
         * @return
         *     possible object is
         *     {@link Double }
         *     
         */
        public Double getTimeValue() {
            return timeValue;
        }

        /**
         * Sets the value of the timeValue property.
         * 
         * @param value
         *     allowed object is
         *     {@link Double }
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
