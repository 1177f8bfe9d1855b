package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolType;

/**
 * Root element in no namespace. The two lists follow the three single elements, as given by
 * propOrder. Every field must be named there, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PoolAux", propOrder = { "name", "poolCode", "poolType", "poolRule", "priorityMoonTime" })
@XmlRootElement(namespace = "", name = "PoolAux")
public class PoolAux extends XmlElement {

	@javax.xml.bind.annotation.XmlElement(name = "Name")
	protected String name;
	@javax.xml.bind.annotation.XmlElement(name = "PoolCode")
	protected String poolCode;
	// PoolType is written as string text. Null means no PoolType element.
	@javax.xml.bind.annotation.XmlElement(name = "PoolType")
	@XmlSchemaType(name = "string")
	protected PoolType poolType;
	// Both lists are unwrapped, so their items appear as repeated PoolRule and PriorityMoonTime
	// elements.
	@javax.xml.bind.annotation.XmlElement(name = "PoolRule")
	protected List<PoolRule> poolRule;
	// The item type is Pool.PriorityMoonTime, not the PriorityMoonTimeAux class declared below.
	@javax.xml.bind.annotation.XmlElement(name = "PriorityMoonTime")
	protected List<Pool.PriorityMoonTime> priorityMoonTime;
	
	// No-argument constructor required by JAXB for unmarshalling.
	public PoolAux() {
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
	 * Gets the value of the poolCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPoolCode() {
		return poolCode;
	}

	/**
	 * Sets the value of the poolCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPoolCode(String value) {
		this.poolCode = value;
	}

	/**
	 * Gets the value of the poolType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PoolType }
	 *     
	 */
	public PoolType getPoolType() {
		return poolType;
	}

	/**
	 * Sets the value of the poolType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PoolType }
	 *     
	 */
	public void setPoolType(PoolType value) {
		this.poolType = value;
	}

	/**
	 * Gets the value of the poolRule property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the poolRule property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getPoolRule().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PoolRule }
	 * 
	 * 
	 */
	public List<PoolRule> getPoolRule() {
		// Created on first access, so this getter never returns null. Null and empty lists both
		// write no PoolRule elements.
		if (poolRule == null) {
			// The owner and element name are passed to the list. "PoolRule" must match the field
			// annotation.
			poolRule = new XmlElementList<PoolRule>(this, "PoolRule");
		}
		return this.poolRule;
	}

	/**
	 * Gets the value of the priorityMoonTime property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the priorityMoonTime property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getPriorityMoonTime().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Pool.PriorityMoonTime }
	 * 
	 * 
	 */
	public List<Pool.PriorityMoonTime> getPriorityMoonTime() {
		// Created on first access, as with the PoolRule list.
		if (priorityMoonTime == null) {
			// The element name "PriorityMoonTime" must stay in step with the field annotation.
			priorityMoonTime = new XmlElementList<Pool.PriorityMoonTime>(this, "PriorityMoonTime");
		}
		return this.priorityMoonTime;
	}


	/**
	 * Auxiliary content of a priority moon time: priority, moon and requested time.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-15", propOrder = {
	    "priority",
	    "moon",
	    "requestedTime"
	})
	public static class PriorityMoonTimeAux extends XmlElement {

	    // Integer, so an absent Priority element stays null. No range is checked here.
	    @javax.xml.bind.annotation.XmlElement(name = "Priority")
	    protected Integer priority;
	    // Moon is written as string text.
	    @javax.xml.bind.annotation.XmlElement(name = "Moon")
	    @XmlSchemaType(name = "string")
	    protected Moon moon;
	    @javax.xml.bind.annotation.XmlElement(name = "RequestedTime")
	    protected ExposureTime requestedTime;

	    /**
	     * Gets the value of the priority property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link Integer }
	     *     
	     */
	    public Integer getPriority() {
	        return priority;
	    }

	    /**
	     * Sets the value of the priority property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link Integer }
	     *     
	     */
	    public void setPriority(Integer value) {
	        this.priority = value;
	    }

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
	     * Gets the value of the requestedTime property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link ExposureTime }
	     *     
	     */
	    public ExposureTime getRequestedTime() {
	        return requestedTime;
	    }

	    /**
	     * Sets the value of the requestedTime property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link ExposureTime }
	     *     
	     */
	    public void setRequestedTime(ExposureTime value) {
	        this.requestedTime = value;
	    }

	}

}
