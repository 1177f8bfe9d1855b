package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;

/**
 * Name, the Observation elements and MinimumUsefulTime are written in this order. The propOrder
 * entries are field names and must all be present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PointingAux", propOrder = { "name", "observation", "minimumUsefulTime" })
@XmlRootElement(namespace = "", name = "PointingAux")
public class PointingAux extends XmlElement {

	@javax.xml.bind.annotation.XmlElement(name = "Name")
	protected String name;
	// Repeated Observation elements with no wrapper. They sit between Name and MinimumUsefulTime
	// in the output.
	@javax.xml.bind.annotation.XmlElement(name = "Observation")
	protected List<Observation> observation;
	@javax.xml.bind.annotation.XmlElement(name = "MinimumUsefulTime")
	protected ExposureTime minimumUsefulTime;
	
	// No-argument constructor required by JAXB for unmarshalling.
	public PointingAux() {
		super();
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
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
	 * <pre>
	 *    getObservation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Observation }
	 * 
	 * 
	 */
	public List<Observation> getObservation() {
		// Created lazily so this getter never returns null. An untouched list stays null and
		// writes nothing.
		if (observation == null) {
			// The owner is this object and the element name is "Observation", which matches the
			// field annotation.
			observation = new XmlElementList<Observation>(this, "Observation");
		}
		return this.observation;
	}

	/**
	 * Gets the value of the minimumUsefulTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ExposureTime }
	 *     
	 */
	public ExposureTime getMinimumUsefulTime() {
		return minimumUsefulTime;
	}

	/**
	 * Sets the value of the minimumUsefulTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ExposureTime }
	 *     
	 */
	public void setMinimumUsefulTime(ExposureTime value) {
		this.minimumUsefulTime = value;
	}

}
