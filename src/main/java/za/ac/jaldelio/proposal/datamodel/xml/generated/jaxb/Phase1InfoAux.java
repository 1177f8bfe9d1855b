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
 * Binding for the Phase1InfoAux root element, which is in no namespace. Field access means JAXB
 * reads and writes the fields directly, so the getters and setters play no part in marshalling.
 * The propOrder entries are field names, not element names. Every field must be listed exactly
 * once or creating the JAXB context fails. The order of the list is the order in which the
 * elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Phase1InfoAux", propOrder = { "observingConditions", "instruments", "instrumentSimulations", "timeCritical", "targetOfOpportunity", "priority4Proposal" })
@XmlRootElement(namespace = "", name = "Phase1InfoAux")
public class Phase1InfoAux extends XmlElement {

	// The field types are the nested classes of Phase1Info, not the Aux classes declared further
	// down in this file.
	@javax.xml.bind.annotation.XmlElement(name = "ObservingConditions")
	protected Phase1Info.ObservingConditions observingConditions;
	@javax.xml.bind.annotation.XmlElement(name = "Instruments")
	protected Phase1Info.Instruments instruments;
	@javax.xml.bind.annotation.XmlElement(name = "InstrumentSimulations")
	protected Phase1Info.InstrumentSimulations instrumentSimulations;
	// These three flags use Boolean rather than boolean so that a missing element stays null. A
	// null field is not written out, so "not given" and "false" stay distinct.
	@javax.xml.bind.annotation.XmlElement(name = "TimeCritical")
	protected Boolean timeCritical;
	@javax.xml.bind.annotation.XmlElement(name = "TargetOfOpportunity")
	protected Boolean targetOfOpportunity;
	@javax.xml.bind.annotation.XmlElement(name = "Priority4Proposal")
	protected Boolean priority4Proposal;
	
	// JAXB needs this no-argument constructor to create instances while unmarshalling.
	public Phase1InfoAux() {
		super();
	}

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
		// Returns null when the TimeCritical element was absent. Unboxing the result straight into
		// a boolean would then throw.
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


	/**
	 * Auxiliary content of the observing conditions: moon, transparency and maximum seeing.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-47", propOrder = {
	    "moon",
	    "transparency",
	    "maximumSeeing"
	})
	public static class ObservingConditionsAux extends XmlElement {

	    // This nested type has no @XmlRootElement, so it only appears as the content of another
	    // element. Moon and Transparency are declared with schema type string, so their values are
	    // written as element text.
	    @javax.xml.bind.annotation.XmlElement(name = "Moon")
	    @XmlSchemaType(name = "string")
	    protected Moon moon;
	    @javax.xml.bind.annotation.XmlElement(name = "Transparency")
	    @XmlSchemaType(name = "string")
	    protected Transparency transparency;
	    // SeeingValue is a complex type. Null means no MaximumSeeing element at all.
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
	 * Auxiliary content of the instruments element: a list of instruments.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-44", propOrder = {
	    "instrument"
	})
	public static class InstrumentsAux extends XmlElement {

	    // There is no wrapper annotation, so each list entry is written as its own repeated
	    // Instrument element.
	    @javax.xml.bind.annotation.XmlElement(name = "Instrument")
	    protected List<Phase1Info.Instruments.Instrument> instrument;

	    /**
	     * Gets the value of the instrument property.
	     * 
	     * <p>
	     * This accessor method returns a reference to the live list,
	     * not a snapshot. Therefore any modification you make to the
	     * returned list will be present inside the JAXB object.
	     * This is why there is not a <CODE>set</CODE> method for the instrument property.
	     * 
	     * <p>
	     * For example, to add a new item, do as follows:
	     * <pre>
	     *    getInstrument().add(newItem);
	     * </pre>
	     * 
	     * 
	     * <p>
	     * Objects of the following type(s) are allowed in the list
	     * {@link Phase1Info.Instruments.Instrument }
	     * 
	     * 
	     */
	    public List<Phase1Info.Instruments.Instrument> getInstrument() {
	        // The list is created lazily, so this getter never returns null. A list nobody asked
	        // for stays null. Null and empty lists both produce no Instrument elements.
	        if (instrument == null) {
	            // The list receives this object as its owner and the element name "Instrument".
	            // That name must stay in step with the field annotation.
	            instrument = new XmlElementList<Phase1Info.Instruments.Instrument>(this, "Instrument");
	        }
	        return this.instrument;
	    }


	    /**
	     * Auxiliary content of an instrument: instrument mode and detector mode.
	     */
	    @XmlAccessorType(XmlAccessType.FIELD)
	    @XmlType(name = "FakeType-45", propOrder = {
	        "instrumentMode",
	        "detectorMode"
	    })
	    public static class InstrumentAux extends XmlElement {

	        // Plain strings with no check here, so any text, including an empty string, is
	        // accepted.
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


	/**
	 * Auxiliary content of the instrument simulations element: a list of instrument simulations.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-46", propOrder = {
	    "instrumentSimulation"
	})
	public static class InstrumentSimulationsAux extends XmlElement {

	    // Repeated InstrumentSimulation elements with no wrapper. The list type is
	    // InstrumentSimulation, not a nested Aux class.
	    @javax.xml.bind.annotation.XmlElement(name = "InstrumentSimulation")
	    protected List<InstrumentSimulation> instrumentSimulation;

	    /**
	     * Gets the value of the instrumentSimulation property.
	     * 
	     * <p>
	     * This accessor method returns a reference to the live list,
	     * not a snapshot. Therefore any modification you make to the
	     * returned list will be present inside the JAXB object.
	     * This is why there is not a <CODE>set</CODE> method for the instrumentSimulation property.
	     * 
	     * <p>
	     * For example, to add a new item, do as follows:
	     * <pre>
	     *    getInstrumentSimulation().add(newItem);
	     * </pre>
	     * 
	     * 
	     * <p>
	     * Objects of the following type(s) are allowed in the list
	     * {@link InstrumentSimulation }
	     * 
	     * 
	     */
	    public List<InstrumentSimulation> getInstrumentSimulation() {
	        // Created on first access, so callers can add items without a null check.
	        if (instrumentSimulation == null) {
	            // The owner and element name are passed in the same way as for the Instrument
	            // list. Keep "InstrumentSimulation" in step with the annotation.
	            instrumentSimulation = new XmlElementList<InstrumentSimulation>(this, "InstrumentSimulation");
	        }
	        return this.instrumentSimulation;
	    }

	}

}
