package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Transparency;

/**
 * <p>Java class for Phase1InfoAux complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Phase1InfoAux", propOrder = {"observingConditions", "instruments", "instrumentSimulations", "timeCritical", "targetOfOpportunity", "priority4Proposal"})
@XmlRootElement(namespace = "", name = "Phase1InfoAux")

public class Phase1InfoAux extends XmlElement {
    // propOrder fixes the order in which the children are written. Every entry must name a mapped
    // field, so adding, renaming or removing a field here means editing propOrder too, or building
    // the JAXB context fails.
    @javax.xml.bind.annotation.XmlElement(name = "ObservingConditions")
    protected Phase1Info.ObservingConditions observingConditions;
    @javax.xml.bind.annotation.XmlElement(name = "Instruments")
    protected Phase1Info.Instruments instruments;
    @javax.xml.bind.annotation.XmlElement(name = "InstrumentSimulations")
    protected Phase1Info.InstrumentSimulations instrumentSimulations;
    // The Boolean wrappers let null mean the element is absent, which is kept distinct from false.
    @javax.xml.bind.annotation.XmlElement(name = "TimeCritical")
    protected Boolean timeCritical;
    @javax.xml.bind.annotation.XmlElement(name = "TargetOfOpportunity")
    protected Boolean targetOfOpportunity;
    @javax.xml.bind.annotation.XmlElement(name = "Priority4Proposal")
    protected Boolean priority4Proposal;

    /**
     * Gets the value of the observingConditions property.
     *
     * @return
     *     possible object is
     *     {@link Phase1Info.ObservingConditions }
     *
     */
    public Phase1Info.ObservingConditions getObservingConditions() {
        return observingConditions;
    }

    /**
     * Sets the value of the observingConditions property.
     *
     * @param value
     *     allowed object is
     *     {@link Phase1Info.ObservingConditions }
     *
     */
    public void setObservingConditions(Phase1Info.ObservingConditions value) {
        this.observingConditions = value;
    }

    /**
     * Gets the value of the instruments property.
     *
     * @return
     *     possible object is
     *     {@link Phase1Info.Instruments }
     *
     */
    public Phase1Info.Instruments getInstruments() {
        return instruments;
    }

    /**
     * Sets the value of the instruments property.
     *
     * @param value
     *     allowed object is
     *     {@link Phase1Info.Instruments }
     *
     */
    public void setInstruments(Phase1Info.Instruments value) {
        this.instruments = value;
    }

    /**
     * Gets the value of the instrumentSimulations property.
     *
     * @return
     *     possible object is
     *     {@link Phase1Info.InstrumentSimulations }
     *
     */
    public Phase1Info.InstrumentSimulations getInstrumentSimulations() {
        return instrumentSimulations;
    }

    /**
     * Sets the value of the instrumentSimulations property.
     *
     * @param value
     *     allowed object is
     *     {@link Phase1Info.InstrumentSimulations }
     *
     */
    public void setInstrumentSimulations(Phase1Info.InstrumentSimulations value) {
        this.instrumentSimulations = value;
    }

    /**
     * Gets the value of the timeCritical property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isTimeCritical() {
        // Returns the stored Boolean, which may be null despite the "is" prefix. Unboxing it
        // directly in a condition throws NullPointerException when TimeCritical was absent.
        return timeCritical;
    }

    /**
     * Sets the value of the timeCritical property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setTimeCritical(Boolean value) {
        this.timeCritical = value;
    }

    /**
     * Gets the value of the targetOfOpportunity property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isTargetOfOpportunity() {
        // May return null when TargetOfOpportunity was absent. Treat null separately from false.
        return targetOfOpportunity;
    }

    /**
     * Sets the value of the targetOfOpportunity property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setTargetOfOpportunity(Boolean value) {
        this.targetOfOpportunity = value;
    }

    /**
     * Gets the value of the priority4Proposal property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isPriority4Proposal() {
        // May return null when Priority4Proposal was absent.
        return priority4Proposal;
    }

    /**
     * Sets the value of the priority4Proposal property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setPriority4Proposal(Boolean value) {
        this.priority4Proposal = value;
    }

    /**
     * <p>Java class for FakeType-47 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-47", propOrder = {"instrumentSimulation"})
    public static class InstrumentSimulationsAux extends XmlElement {
        // There is no setter for this list. Callers change its contents only through the list the
        // getter returns.
        @javax.xml.bind.annotation.XmlElement(name = "InstrumentSimulation")
        protected List<InstrumentSimulation> instrumentSimulation;

        /**
         * Gets the value of the instrumentSimulation property.
         *
         * this element will never return null
         *
         */
        public List<InstrumentSimulation> getInstrumentSimulation() {
            // The list is created on first call, so the getter never returns null. Reading it
            // creates an empty list where there was none.
            if (instrumentSimulation == null) {
                // The new list is given this element and the element name, so items added later
                // belong to this owner under InstrumentSimulation.
                instrumentSimulation = new XmlElementList<>(this,"InstrumentSimulation");;
            }
            return this.instrumentSimulation;
        }

    }


    /**
     * <p>Java class for FakeType-48 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-48", propOrder = {"moon", "transparency", "maximumSeeing"})
    public static class ObservingConditionsAux extends XmlElement {
        // Moon and Transparency are enums mapped to plain XML strings, and the names here set the
        // written element order given in propOrder.
        @javax.xml.bind.annotation.XmlElement(name = "Moon")
        @XmlSchemaType(name = "string")
        protected Moon moon;
        @javax.xml.bind.annotation.XmlElement(name = "Transparency")
        @XmlSchemaType(name = "string")
        protected Transparency transparency;
        // Null means no MaximumSeeing element, and it is then left out on marshalling.
        @javax.xml.bind.annotation.XmlElement(name = "MaximumSeeing")
        protected SeeingValue maximumSeeing;

        /**
         * Gets the value of the moon property.
         *
         * @return
         *     possible object is
         *     {@link Moon }
         *
         */
        public Moon getMoon() {
            return moon;
        }

        /**
         * Sets the value of the moon property.
         *
         * @param value
         *     allowed object is
         *     {@link Moon }
         *
         */
        public void setMoon(Moon value) {
            this.moon = value;
        }

        /**
         * Gets the value of the transparency property.
         *
         * @return
         *     possible object is
         *     {@link Transparency }
         *
         */
        public Transparency getTransparency() {
            return transparency;
        }

        /**
         * Sets the value of the transparency property.
         *
         * @param value
         *     allowed object is
         *     {@link Transparency }
         *
         */
        public void setTransparency(Transparency value) {
            this.transparency = value;
        }

        /**
         * Gets the value of the maximumSeeing property.
         *
         * @return
         *     possible object is
         *     {@link SeeingValue }
         *
         */
        public SeeingValue getMaximumSeeing() {
            return maximumSeeing;
        }

        /**
         * Sets the value of the maximumSeeing property.
         *
         * @param value
         *     allowed object is
         *     {@link SeeingValue }
         *
         */
        public void setMaximumSeeing(SeeingValue value) {
            this.maximumSeeing = value;
        }

    }


    /**
     * <p>Java class for FakeType-45 complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-45", propOrder = {"instrument"})
    public static class InstrumentsAux extends XmlElement {
        // The list type is the nested Instrument of Phase1Info.Instruments, not InstrumentAux
        // itself. There is no setter, and changes go through the returned list.
        @javax.xml.bind.annotation.XmlElement(name = "Instrument")
        protected List<Phase1Info.Instruments.Instrument> instrument;

        /**
         * Gets the value of the instrument property.
         *
         * this element will never return null
         *
         */
        public List<Phase1Info.Instruments.Instrument> getInstrument() {
            // The list is created on first call with this owner and the name Instrument, so the
            // getter never returns null.
            if (instrument == null) {
                instrument = new XmlElementList<>(this,"Instrument");;
            }
            return this.instrument;
        }


        /**
         * <p>Java class for FakeType-46 complex type.
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-46", propOrder = {"instrumentMode", "detectorMode"})
        public static class InstrumentAux extends XmlElement {
            // Both modes are free strings. Nothing here checks them against the instrument chosen.
            @javax.xml.bind.annotation.XmlElement(name = "InstrumentMode")
            protected String instrumentMode;
            @javax.xml.bind.annotation.XmlElement(name = "DetectorMode")
            protected String detectorMode;

            /**
             * Gets the value of the instrumentMode property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getInstrumentMode() {
                return instrumentMode;
            }

            /**
             * Sets the value of the instrumentMode property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setInstrumentMode(String value) {
                this.instrumentMode = value;
            }

            /**
             * Gets the value of the detectorMode property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getDetectorMode() {
                return detectorMode;
            }

            /**
             * Sets the value of the detectorMode property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setDetectorMode(String value) {
                this.detectorMode = value;
            }

        }

    }

}
