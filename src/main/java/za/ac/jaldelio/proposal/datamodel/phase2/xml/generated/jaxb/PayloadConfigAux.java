package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * FIELD access binds the fields directly, without the accessors. The propOrder list fixes the
 * written order of Name, Type, GuideMethod, PellicleConfig, WaitOnOtherInstrument and Instrument.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PayloadConfigAux", propOrder = {
	"name",
	"type",
	"guideMethod",
	"pellicleConfig",
	"waitOnOtherInstrument",
	"instrument"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PayloadConfigAux")
@SuppressWarnings("all")
public class PayloadConfigAux
extends Phase2XmlElement
{

	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Name")
	protected String name;
	// A null type or guide method leaves that element out of the output. No default is supplied
	// here.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Type")
	protected PayloadConfigType type;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "GuideMethod")
	protected GuideMethod guideMethod;
	// These are Boolean wrappers, and null means absent. So isPellicleConfig and
	// isWaitOnOtherInstrument can return null and should not be unboxed without a check.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PellicleConfig")
	protected Boolean pellicleConfig;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "WaitOnOtherInstrument")
	protected Boolean waitOnOtherInstrument;
	// Instruments are referenced rather than embedded. Several references may be listed, and they
	// keep the order in which they were read.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Instrument")
	protected List<ElementReference> instrument;
	// The id is an unqualified attribute and lies outside the Phase2 namespace of the child
	// elements.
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
	 * Gets the value of the type property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link PayloadConfigType }
	 * 
	 */
	public PayloadConfigType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PayloadConfigType }
	 * 
	 */
	public void setType(PayloadConfigType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the guideMethod property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link GuideMethod }
	 * 
	 */
	public GuideMethod getGuideMethod() {
		return guideMethod;
	}

	/**
	 * Sets the value of the guideMethod property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link GuideMethod }
	 * 
	 */
	public void setGuideMethod(GuideMethod value) {
		this.guideMethod = value;
	}

	/**
	 * Gets the value of the pellicleConfig property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Boolean }
	 * 
	 */
	public Boolean isPellicleConfig() {
		return pellicleConfig;
	}

	/**
	 * Sets the value of the pellicleConfig property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Boolean }
	 * 
	 */
	public void setPellicleConfig(Boolean value) {
		this.pellicleConfig = value;
	}

	/**
	 * Gets the value of the waitOnOtherInstrument property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Boolean }
	 * 
	 */
	public Boolean isWaitOnOtherInstrument() {
		return waitOnOtherInstrument;
	}

	/**
	 * Sets the value of the waitOnOtherInstrument property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Boolean }
	 * 
	 */
	public void setWaitOnOtherInstrument(Boolean value) {
		this.waitOnOtherInstrument = value;
	}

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
	 * 
	 * <pre>
	 *    getInstrument().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ElementReference }
	 * 
	 * 
	 */
	public List<ElementReference> getInstrument() {
		// The first access replaces null with an empty XmlElementList tied to this object under
		// the name "Instrument". Callers never see null and can add to the returned list directly.
		if (this.instrument == null) {
			this.instrument = new XmlElementList<>(this, "Instrument");
		}
		return this.instrument;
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

}
