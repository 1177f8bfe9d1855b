package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TimeBase;

/**
 * An empty propOrder declares no element order, in the style of xs:all. The order of TimeZero,
 * Period and Pdot is therefore not fixed by this class and is left to the JAXB implementation on
 * output.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "PeriodicTargetEphemerisAux", propOrder = {

})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "PeriodicTargetEphemerisAux")
public class PeriodicTargetEphemerisAux
        extends XmlElement {

    // Each part is optional and a null one is simply omitted. Nothing here requires all three to
    // be present together.
    @javax.xml.bind.annotation.XmlElement(name = "TimeZero")
    protected PeriodicTargetEphemeris.TimeZero timeZero;
    @javax.xml.bind.annotation.XmlElement(name = "Period")
    protected PeriodicTargetEphemeris.Period period;
    @javax.xml.bind.annotation.XmlElement(name = "Pdot")
    protected PeriodicTargetEphemeris.Pdot pdot;

    /**
     * Gets the value of the timeZero property.
     *
     * @return possible object is
     * {@link PeriodicTargetEphemeris.TimeZero }
     */
    public PeriodicTargetEphemeris.TimeZero getTimeZero() {
        return timeZero;
    }

    /**
     * Sets the value of the timeZero property.
     *
     * @param value allowed object is
     *              {@link PeriodicTargetEphemeris.TimeZero }
     */
    public void setTimeZero(PeriodicTargetEphemeris.TimeZero value) {
        this.timeZero = value;
    }

    /**
     * Gets the value of the period property.
     *
     * @return possible object is
     * {@link PeriodicTargetEphemeris.Period }
     */
    public PeriodicTargetEphemeris.Period getPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     *
     * @param value allowed object is
     *              {@link PeriodicTargetEphemeris.Period }
     */
    public void setPeriod(PeriodicTargetEphemeris.Period value) {
        this.period = value;
    }

    /**
     * Gets the value of the pdot property.
     *
     * @return possible object is
     * {@link PeriodicTargetEphemeris.Pdot }
     */
    public PeriodicTargetEphemeris.Pdot getPdot() {
        return pdot;
    }

    /**
     * Sets the value of the pdot property.
     *
     * @param value allowed object is
     *              {@link PeriodicTargetEphemeris.Pdot }
     */
    public void setPdot(PeriodicTargetEphemeris.Pdot value) {
        this.pdot = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
    @javax.xml.bind.annotation.XmlType(name = "FakeType-52", propOrder = {

    })
    public static class PdotAux
            extends XmlElement {

        // PdotAux has no XmlRootElement, and its empty propOrder again leaves element order open.
        // Value and Units are separate optional elements. The unit is free text that is never
        // checked against the value, so a Value without Units is kept as is.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Double value;
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is
         * {@link Double }
         */
        public Double getValue() {
            // Returns the boxed Double, which is null when Value was absent. Unboxing it to double
            // would then throw.
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value allowed object is
         *              {@link Double }
         */
        public void setValue(Double value) {
            this.value = value;
        }

        /**
         * Gets the value of the units property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getUnits() {
            return units;
        }

        /**
         * Sets the value of the units property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
    @javax.xml.bind.annotation.XmlType(name = "FakeType-53", propOrder = {

    })
    public static class PeriodAux
            extends XmlElement {

        // PeriodAux has the same shape as PdotAux: an unordered pair of optional Value and Units
        // elements, bound only as a child.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Double value;
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is
         * {@link Double }
         */
        public Double getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value allowed object is
         *              {@link Double }
         */
        public void setValue(Double value) {
            this.value = value;
        }

        /**
         * Gets the value of the units property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getUnits() {
            return units;
        }

        /**
         * Sets the value of the units property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
    @javax.xml.bind.annotation.XmlType(name = "FakeType-54", propOrder = {

    })
    public static class TimeZeroAux
            extends XmlElement {

        // TimeValue and TimeBase are independent optional elements. Setting one neither sets nor
        // clears the other, and TimeBase is bound as a schema string.
        @javax.xml.bind.annotation.XmlElement(name = "TimeValue")
        protected Double timeValue;
        @javax.xml.bind.annotation.XmlElement(name = "TimeBase")
        @javax.xml.bind.annotation.XmlSchemaType(name = "string")
        protected TimeBase timeBase;

        /**
         * Gets the value of the timeValue property.
         *
         * @return possible object is
         * {@link Double }
         */
        public Double getTimeValue() {
            // Returns null when TimeValue was absent, and unboxing that to double throws
            // NullPointerException.
            return timeValue;
        }

        /**
         * Sets the value of the timeValue property.
         *
         * @param value allowed object is
         *              {@link Double }
         */
        public void setTimeValue(Double value) {
            this.timeValue = value;
        }

        /**
         * Gets the value of the timeBase property.
         *
         * @return possible object is
         * {@link TimeBase }
         */
        public TimeBase getTimeBase() {
            return timeBase;
        }

        /**
         * Sets the value of the timeBase property.
         *
         * @param value allowed object is
         *              {@link TimeBase }
         */
        public void setTimeBase(TimeBase value) {
            this.timeBase = value;
        }

    }

}
