package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PipelineConfig;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * With FIELD access, JAXB reads and writes the fields directly and bypasses the accessors, so
 * logic added to a getter or setter is not applied while unmarshalling. The propOrder list fixes
 * the written order of the six child elements. The id attribute is not part of it, because
 * attributes carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ObservationAux", propOrder = {
	"name",
	"acquisition",
	"telescopeConfig",
	"phaseConstraint",
	"timeRestriction",
	"pipelineConfig"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ObservationAux")
@SuppressWarnings("all")
public class ObservationAux
extends Phase2XmlElement
{

	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Name")
	protected String name;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Acquisition")
	protected ElementReference acquisition;
	// Telescope configurations are held as references rather than inline elements. Several may be
	// listed, and they are kept in document order.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TelescopeConfig")
	protected List<ElementReference> telescopeConfig;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseConstraint")
	protected List<PhaseConstraint> phaseConstraint;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeRestriction")
	protected List<Observation.TimeRestriction> timeRestriction;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfig")
	protected PipelineConfig pipelineConfig;
	// This is an unqualified attribute, written as a plain id without the Phase2 namespace used by
	// the child elements.
	@XmlAttribute(name = "id")
	protected String id;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the acquisition property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link ElementReference }
	 * 
	 */
	public ElementReference getAcquisition() {
		return acquisition;
	}

	/**
	 * Sets the value of the acquisition property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ElementReference }
	 * 
	 */
	public void setAcquisition(ElementReference value) {
		this.acquisition = value;
	}

	/**
	 * Gets the value of the telescopeConfig property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the telescopeConfig property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getTelescopeConfig().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ElementReference }
	 * 
	 * 
	 */
	public List<ElementReference> getTelescopeConfig() {
		// Lazy creation means the getter never returns null. Even a read-only call leaves an empty
		// list in place of null. The name passed to XmlElementList matches the element name on the
		// field.
		if (this.telescopeConfig == null) {
			this.telescopeConfig = new XmlElementList<>(this, "TelescopeConfig");
		}
		return this.telescopeConfig;
	}

	/**
	 * Gets the value of the phaseConstraint property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the phaseConstraint property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getPhaseConstraint().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link PhaseConstraint }
	 * 
	 * 
	 */
	public List<PhaseConstraint> getPhaseConstraint() {
		if (this.phaseConstraint == null) {
			this.phaseConstraint = new XmlElementList<>(this, "PhaseConstraint");
		}
		return this.phaseConstraint;
	}

	/**
	 * Gets the value of the timeRestriction property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the timeRestriction property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getTimeRestriction().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Observation.TimeRestriction }
	 * 
	 * 
	 */
	public List<Observation.TimeRestriction> getTimeRestriction() {
		if (this.timeRestriction == null) {
			this.timeRestriction = new XmlElementList<>(this, "TimeRestriction");
		}
		return this.timeRestriction;
	}

	/**
	 * Gets the value of the pipelineConfig property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link PipelineConfig }
	 * 
	 */
	public PipelineConfig getPipelineConfig() {
		return pipelineConfig;
	}

	/**
	 * Sets the value of the pipelineConfig property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PipelineConfig }
	 * 
	 */
	public void setPipelineConfig(PipelineConfig value) {
		this.pipelineConfig = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	// This is not a root element, so it is only written inside a parent. The empty propOrder
	// leaves the order of TimeStart and TimeEnd unfixed.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-8", propOrder = {})
	@SuppressWarnings("all")
	public static class TimeRestrictionAux
	extends Phase2XmlElement
	{

		// The value is marked as xs:dateTime, so the calendar is written in that lexical form.
		// Calendar fields left undefined, such as the timezone, are omitted.
		@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeStart")
		@XmlSchemaType(name = "dateTime")
		protected XMLGregorianCalendar timeStart;
		// Start and end are stored independently. Nothing in this class requires the end to follow
		// the start.
		@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeEnd")
		@XmlSchemaType(name = "dateTime")
		protected XMLGregorianCalendar timeEnd;

		/**
		 * Gets the value of the timeStart property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getTimeStart() {
			return timeStart;
		}

		/**
		 * Sets the value of the timeStart property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XMLGregorianCalendar }
		 * 
		 */
		public void setTimeStart(XMLGregorianCalendar value) {
			this.timeStart = value;
		}

		/**
		 * Gets the value of the timeEnd property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getTimeEnd() {
			return timeEnd;
		}

		/**
		 * Sets the value of the timeEnd property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XMLGregorianCalendar }
		 * 
		 */
		public void setTimeEnd(XMLGregorianCalendar value) {
			this.timeEnd = value;
		}

	}

}
