package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;

/**
 * With FIELD access, JAXB fills the fields directly and never calls these accessors while
 * unmarshalling. The propOrder list fixes the written order of the six elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase1InfoAux", propOrder = {
	"observingConditions",
	"instruments",
	"instrumentSimulations",
	"timeCritical",
	"targetOfOpportunity",
	"priority4Proposal"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase1InfoAux")
@SuppressWarnings("all")
public class Phase1InfoAux
	extends Phase2XmlElement
{

    // The three container fields use the Phase1Info nested types, not the InstrumentsAux,
    // InstrumentSimulationsAux and ObservingConditionsAux classes declared below. A null container
    // leaves its whole element out.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ObservingConditions")
    protected Phase1Info.ObservingConditions observingConditions;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Instruments")
    protected Phase1Info.Instruments instruments;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "InstrumentSimulations")
    protected Phase1Info.InstrumentSimulations instrumentSimulations;
    // Null means the element is absent, which is not the same as false when the document is
    // written back.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeCritical")
    protected Boolean timeCritical;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TargetOfOpportunity")
    protected Boolean targetOfOpportunity;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Priority4Proposal")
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
        // Can return null, and unboxing it unchecked throws NullPointerException. The same holds
        // for isTargetOfOpportunity and isPriority4Proposal.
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


    // This is not a root element, so it only appears inside a parent element. The propOrder holds
    // the single repeated Instrument element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-9", propOrder = {
        "instrument"
    })
    @SuppressWarnings("all")
    public static class InstrumentsAux
        extends Phase2XmlElement
    {

        // Each Instrument child becomes one list entry, in document order.
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Instrument")
        protected List<Phase1Info.Instruments.Instrument> instrument;

        /**
         * Gets the value of the instrument property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the instrument property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getInstrument().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Phase1Info.Instruments.Instrument }
         * 
         * 
         */
        public List<Phase1Info.Instruments.Instrument> getInstrument() {
            // Reading the field without "this." reaches the same field. Lazy creation guarantees a
            // non-null list, so to callers an absent Instrument sequence and an empty one look
            // alike.
            if (instrument == null) {
                instrument = new XmlElementList<>(this, "Instrument");
            }
            return this.instrument;
        }

        // Holds one instrument's mode pair. Both values are free strings, and nothing here checks
        // them against known modes.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-10", propOrder = {
            "instrumentMode",
            "detectorMode"
        })
        @SuppressWarnings("all")
        public static class InstrumentAux
            extends Phase2XmlElement
        {

            @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "InstrumentMode")
            protected String instrumentMode;
            // A null value leaves DetectorMode out of the output.
            @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "DetectorMode")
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


    // This follows the same pattern as InstrumentsAux: a single repeated InstrumentSimulation
    // element held in a lazily created list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-11", propOrder = {
        "instrumentSimulation"
    })
    @SuppressWarnings("all")
    public static class InstrumentSimulationsAux
        extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "InstrumentSimulation")
        protected List<InstrumentSimulation> instrumentSimulation;

        /**
         * Gets the value of the instrumentSimulation property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the instrumentSimulation property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getInstrumentSimulation().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link InstrumentSimulation }
         * 
         * 
         */
        public List<InstrumentSimulation> getInstrumentSimulation() {
            // The first call installs an empty XmlElementList owned by this object under the name
            // "InstrumentSimulation", so the getter never returns null.
            if (instrumentSimulation == null) {
                instrumentSimulation = new XmlElementList<>(this, "InstrumentSimulation");
            }
            return this.instrumentSimulation;
        }

    }


    // The propOrder list writes Moon, Transparency and MaximumSeeing in that order. Each may be
    // null and is then left out.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-12", propOrder = {
        "moon",
        "transparency",
        "maximumSeeing"
    })
    @SuppressWarnings("all")
    public static class ObservingConditionsAux
        extends Phase2XmlElement
    {

        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Moon")
        protected Moon moon;
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Transparency")
        protected Transparency transparency;
        // Seeing is held as a SeeingValue object, not a bare number. This class applies no range
        // check to it.
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "MaximumSeeing")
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

}
