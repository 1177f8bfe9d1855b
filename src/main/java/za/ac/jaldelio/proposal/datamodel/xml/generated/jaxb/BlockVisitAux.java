package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * <p>
 * Java class for BlockVisitAux complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BlockVisitAux">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}BlockCode"/>
 *         &lt;element ref="{}BlockVisitStatus" minOccurs="0"/>
 *         &lt;element ref="{}Priority" minOccurs="0"/>
 *         &lt;element ref="{}Moon" minOccurs="0"/>
 *         &lt;element ref="{}TotalTime" minOccurs="0"/>
 *         &lt;element ref="{}OverheadTime" minOccurs="0"/>
 *         &lt;element ref="{}PoolCode" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockVisitAux", propOrder = { "blockCode", "blockVisitStatus",
		"priority", "moon", "totalTime", "overheadTime", "poolCode" })
@XmlRootElement(namespace = "", name = "BlockVisitAux")
public class BlockVisitAux extends XmlElement {

	// Only BlockCode is required by the schema. Every other field may be null after unmarshalling,
	// and a null field means its element is not written.
	@javax.xml.bind.annotation.XmlElement(name = "BlockCode")
	protected String blockCode;
	// BlockVisitStatus and Moon are enums written as their XML string values.
	@javax.xml.bind.annotation.XmlElement(name = "BlockVisitStatus")
	@XmlSchemaType(name = "string")
	protected BlockVisitStatus blockVisitStatus;
	@javax.xml.bind.annotation.XmlElement(name = "Priority")
	protected Integer priority;
	@javax.xml.bind.annotation.XmlElement(name = "Moon")
	@XmlSchemaType(name = "string")
	protected Moon moon;
	// TotalTime and OverheadTime share the ExposureTime type and differ only by element name.
	// Passing a value to the wrong setter writes it under the other element without any type
	// error.
	@javax.xml.bind.annotation.XmlElement(name = "TotalTime")
	protected ExposureTime totalTime;
	@javax.xml.bind.annotation.XmlElement(name = "OverheadTime")
	protected ExposureTime overheadTime;
	@javax.xml.bind.annotation.XmlElement(name = "PoolCode")
	protected String poolCode;

	/**
	 * Gets the value of the blockCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBlockCode() {
		return blockCode;
	}

	/**
	 * Sets the value of the blockCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBlockCode(String value) {
		this.blockCode = value;
	}

	/**
	 * Status of the observation execution.
	 * 
	 * Gets the value of the blockVisitStatus property.
	 * 
	 * @return possible object is {@link BlockVisitStatus }
	 * 
	 */
	public BlockVisitStatus getBlockVisitStatus() {
		return blockVisitStatus;
	}

	/**
	 * Sets the value of the blockVisitStatus property.
	 * 
	 * @param value
	 *            allowed object is {@link BlockVisitStatus }
	 * 
	 */
	public void setBlockVisitStatus(BlockVisitStatus value) {
		this.blockVisitStatus = value;
	}

	/**
	 * Priority of the observation.
	 * 
	 * Gets the value of the priority property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPriority() {
		return priority;
	}

	/**
	 * Sets the value of the priority property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setPriority(Integer value) {
		this.priority = value;
	}

	/**
	 * Moon Gets the value of the moon property.
	 * 
	 * @return possible object is {@link Moon }
	 * 
	 */
	public Moon getMoon() {
		return moon;
	}

	/**
	 * Sets the value of the moon property.
	 * 
	 * @param value
	 *            allowed object is {@link Moon }
	 * 
	 */
	public void setMoon(Moon value) {
		this.moon = value;
	}

	/**
	 * Total time requested
	 * 
	 * Gets the value of the totalTime property.
	 * 
	 * @return possible object is {@link ExposureTime }
	 * 
	 */
	public ExposureTime getTotalTime() {
		return totalTime;
	}

	/**
	 * Sets the value of the totalTime property.
	 * 
	 * @param value
	 *            allowed object is {@link ExposureTime }
	 * 
	 */
	public void setTotalTime(ExposureTime value) {
		this.totalTime = value;
	}

	/**
	 * OverheadTime
	 * 
	 * Gets the value of the overheadTime property.
	 * 
	 * @return possible object is {@link ExposureTime }
	 * 
	 */
	public ExposureTime getOverheadTime() {
		return overheadTime;
	}

	/**
	 * Sets the value of the overheadTime property.
	 * 
	 * @param value
	 *            allowed object is {@link ExposureTime }
	 * 
	 */
	public void setOverheadTime(ExposureTime value) {
		this.overheadTime = value;
	}

	/**
	 * Pool in which the observation is scheduled for execution.
	 * 
	 * Gets the value of the poolCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPoolCode() {
		return poolCode;
	}

	/**
	 * Sets the value of the poolCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPoolCode(String value) {
		this.poolCode = value;
	}

}
