package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;

/**
 * Root element in no namespace. The six elements are written in the propOrder sequence, and every
 * field must appear in that list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviousProposalAux", propOrder = { "code", "title", "status", "allocatedTime", "observedTime", "publications" })
@XmlRootElement(namespace = "", name = "PreviousProposalAux")
public class PreviousProposalAux extends XmlElement {

	// Code, Title and Status are free strings with no format check here.
	@javax.xml.bind.annotation.XmlElement(name = "Code")
	protected String code;
	@javax.xml.bind.annotation.XmlElement(name = "Title")
	protected String title;
	@javax.xml.bind.annotation.XmlElement(name = "Status")
	protected String status;
	// AllocatedTime and ObservedTime share the ExposureTime type. No comparison between them is
	// made here.
	@javax.xml.bind.annotation.XmlElement(name = "AllocatedTime")
	protected ExposureTime allocatedTime;
	@javax.xml.bind.annotation.XmlElement(name = "ObservedTime")
	protected ExposureTime observedTime;
	// A single string element, not a list.
	@javax.xml.bind.annotation.XmlElement(name = "Publications")
	protected String publications;
	
	// No-argument constructor required by JAXB for unmarshalling.
	public PreviousProposalAux() {
		super();
	}

	/**
	 * Gets the value of the code property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Sets the value of the code property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCode(String value) {
		this.code = value;
	}

	/**
	 * Gets the value of the title property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the value of the title property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the allocatedTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ExposureTime }
	 *     
	 */
	public ExposureTime getAllocatedTime() {
		return allocatedTime;
	}

	/**
	 * Sets the value of the allocatedTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ExposureTime }
	 *     
	 */
	public void setAllocatedTime(ExposureTime value) {
		this.allocatedTime = value;
	}

	/**
	 * Gets the value of the observedTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ExposureTime }
	 *     
	 */
	public ExposureTime getObservedTime() {
		return observedTime;
	}

	/**
	 * Sets the value of the observedTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ExposureTime }
	 *     
	 */
	public void setObservedTime(ExposureTime value) {
		this.observedTime = value;
	}

	/**
	 * Gets the value of the publications property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPublications() {
		return publications;
	}

	/**
	 * Sets the value of the publications property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPublications(String value) {
		this.publications = value;
	}

}
