package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolRuleFunction;

/**
 * Root element in no namespace. PoolRuleFunction is written before X1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PoolRuleAux", propOrder = { "poolRuleFunction", "x1" })
@XmlRootElement(namespace = "", name = "PoolRuleAux")
public class PoolRuleAux extends XmlElement {

	@javax.xml.bind.annotation.XmlElement(name = "PoolRuleFunction")
	@XmlSchemaType(name = "string")
	protected PoolRuleFunction poolRuleFunction;
	// The element is X1 but the field is x1. The propOrder entry refers to the field name x1, not
	// the element name.
	@javax.xml.bind.annotation.XmlElement(name = "X1")
	protected String x1;
	
	// No-argument constructor required by JAXB for unmarshalling.
	public PoolRuleAux() {
		super();
	}

	/**
	 * Gets the value of the poolRuleFunction property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PoolRuleFunction }
	 *     
	 */
	public PoolRuleFunction getPoolRuleFunction() {
		return poolRuleFunction;
	}

	/**
	 * Sets the value of the poolRuleFunction property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PoolRuleFunction }
	 *     
	 */
	public void setPoolRuleFunction(PoolRuleFunction value) {
		this.poolRuleFunction = value;
	}

	/**
	 * Gets the value of the x1 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getX1() {
		return x1;
	}

	/**
	 * Sets the value of the x1 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setX1(String value) {
		this.x1 = value;
	}

}
