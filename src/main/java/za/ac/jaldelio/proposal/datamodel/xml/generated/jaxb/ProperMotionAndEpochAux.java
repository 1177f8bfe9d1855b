package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.AngularSpeed;

/**
 * Root element in no namespace. RightAscensionDot, DeclinationDot and Epoch are written in that
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProperMotionAndEpochAux", propOrder = { "rightAscensionDot", "declinationDot", "epoch" })
@XmlRootElement(namespace = "", name = "ProperMotionAndEpochAux")
public class ProperMotionAndEpochAux extends XmlElement
{
	// Both rates are AngularSpeed objects. Null means the element is left out.
	@javax.xml.bind.annotation.XmlElement(name = "RightAscensionDot")
	protected AngularSpeed rightAscensionDot;
	@javax.xml.bind.annotation.XmlElement(name = "DeclinationDot")
	protected AngularSpeed declinationDot;
	// Declared as xs:dateTime, so the calendar is written in that lexical form. Any null field is
	// omitted from the XML.
	@javax.xml.bind.annotation.XmlElement(name = "Epoch")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar epoch;
	
	// No-argument constructor required by JAXB for unmarshalling.
	public ProperMotionAndEpochAux()
	{
		super();
	}
	
	/**
	 * Gets the value of the rightAscensionDot property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AngularSpeed }
	 *     
	 */
	public AngularSpeed getRightAscensionDot() {
		return rightAscensionDot;
	}
	
	/**
	 * Sets the value of the rightAscensionDot property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AngularSpeed }
	 *     
	 */
	public void setRightAscensionDot(AngularSpeed value) {
		this.rightAscensionDot = value;
	}
	
	/**
	 * Gets the value of the declinationDot property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AngularSpeed }
	 *     
	 */
	public AngularSpeed getDeclinationDot() {
		return declinationDot;
	}
	
	/**
	 * Sets the value of the declinationDot property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AngularSpeed }
	 *     
	 */
	public void setDeclinationDot(AngularSpeed value) {
		this.declinationDot = value;
	}
	
	/**
	 * Gets the value of the epoch property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getEpoch() {
		return epoch;
	}
	
	/**
	 * Sets the value of the epoch property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setEpoch(XMLGregorianCalendar value) {
		this.epoch = value;
	}
	
}
