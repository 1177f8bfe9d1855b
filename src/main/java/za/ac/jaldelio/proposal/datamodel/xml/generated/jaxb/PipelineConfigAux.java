package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Notification;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ReductionDocumentationFormat;

/**
 * Root element in no namespace, with fields bound directly. Notification is always written before
 * ReductionDocumentationFormat. The propOrder names must match the field names exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PipelineConfigAux", propOrder = { "notification", "reductionDocumentationFormat" })
@XmlRootElement(namespace = "", name = "PipelineConfigAux")
public class PipelineConfigAux extends XmlElement {

	// Both enumerations are declared with schema type string, so they appear as element text. A
	// null field means the element is left out.
	@javax.xml.bind.annotation.XmlElement(name = "Notification")
	@XmlSchemaType(name = "string")
	protected Notification notification;
	@javax.xml.bind.annotation.XmlElement(name = "ReductionDocumentationFormat")
	@XmlSchemaType(name = "string")
	protected ReductionDocumentationFormat reductionDocumentationFormat;
	
	// No-argument constructor required by JAXB for unmarshalling.
	public PipelineConfigAux() {
		super();
	}

	/**
	 * Gets the value of the notification property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Notification }
	 *     
	 */
	public Notification getNotification() {
		return notification;
	}

	/**
	 * Sets the value of the notification property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Notification }
	 *     
	 */
	public void setNotification(Notification value) {
		this.notification = value;
	}

	/**
	 * Gets the value of the reductionDocumentationFormat property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ReductionDocumentationFormat }
	 *     
	 */
	public ReductionDocumentationFormat getReductionDocumentationFormat() {
		return reductionDocumentationFormat;
	}

	/**
	 * Sets the value of the reductionDocumentationFormat property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ReductionDocumentationFormat }
	 *     
	 */
	public void setReductionDocumentationFormat(ReductionDocumentationFormat value) {
		this.reductionDocumentationFormat = value;
	}

}
