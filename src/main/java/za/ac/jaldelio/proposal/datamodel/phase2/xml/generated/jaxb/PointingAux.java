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
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * FIELD access binds the fields directly, without the accessors. The propOrder list writes Name,
 * Observation and MinimumUsefulTime in that order. The id attribute lies outside this ordering.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PointingAux", propOrder = {
	"name",
	"observation",
	"minimumUsefulTime"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PointingAux")
@SuppressWarnings("all")
public class PointingAux
extends Phase2XmlElement
{

	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Name")
	protected String name;
	// Observations are referenced rather than embedded. There is one entry per Observation
	// element, kept in document order.
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Observation")
	protected List<ElementReference> observation;
	@XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "MinimumUsefulTime")
	protected ExposureTime minimumUsefulTime;
	// This is an unqualified attribute, written as a plain id without the Phase2 namespace.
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
	 * Gets the value of the observation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the observation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getObservation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ElementReference }
	 * 
	 * 
	 */
	public List<ElementReference> getObservation() {
		// Created lazily, so the getter never returns null. The XmlElementList is given this
		// object as owner and "Observation" as the element name.
		if (this.observation == null) {
			this.observation = new XmlElementList<>(this, "Observation");
		}
		return this.observation;
	}

	/**
	 * Gets the value of the minimumUsefulTime property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link ExposureTime }
	 * 
	 */
	public ExposureTime getMinimumUsefulTime() {
		return minimumUsefulTime;
	}

	/**
	 * Sets the value of the minimumUsefulTime property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ExposureTime }
	 * 
	 */
	public void setMinimumUsefulTime(ExposureTime value) {
		this.minimumUsefulTime = value;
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
