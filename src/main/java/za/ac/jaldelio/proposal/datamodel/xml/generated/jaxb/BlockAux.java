package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.IntendedFor;
import za.ac.jaldelio.proposal.datamodel.xml.MaximumLunarPhase;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Wait;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Transparency;

/**
 * <p>
 * Java class for BlockAux complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BlockAux">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}IntendedFor" minOccurs="0"/>
 *         &lt;element ref="{}Name"/>
 *         &lt;element ref="{}BlockCode" minOccurs="0"/>
 *         &lt;element ref="{}Visits" minOccurs="0"/>
 *         &lt;element ref="{}Wait" minOccurs="0"/>
 *         &lt;element ref="{}Comments" minOccurs="0"/>
 *         &lt;element ref="{}Priority" minOccurs="0"/>
 *         &lt;element ref="{}Ranking"/>
 *         &lt;element ref="{}InPool" minOccurs="0"/>
 *         &lt;element ref="{}BlockType"/>
 *         &lt;element ref="{}Charged"/>
 *         &lt;element ref="{}Transparency" minOccurs="0"/>
 *         &lt;element ref="{}Moon" minOccurs="0"/>
 *         &lt;element ref="{}MaximumLunarPhase" minOccurs="0"/>
 *         &lt;element ref="{}MinimumLunarAngularDistance" minOccurs="0"/>
 *         &lt;element ref="{}SeeingConstraint" minOccurs="0"/>
 *         &lt;element ref="{}MaxVisits" minOccurs="0"/>
 *         &lt;element ref="{}ContinuousVisit"/>
 *         &lt;element ref="{}ExpiryDate" minOccurs="0"/>
 *         &lt;element ref="{}SubBlock" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}notForObserving use="optional""/>
 *       &lt;attribute ref="{}SchemaVersion use="optional""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockAux", propOrder = { "intendedFor", "name", "blockCode",
		"visits", "wait", "comments", "priority", "ranking", "inPool",
		"blockType", "charged", "transparency", "moon", "maximumLunarPhase",
		"minimumLunarAngularDistance", "seeingConstraint", "maxVisits",
		"continuousVisit", "expiryDate", "subBlock" })
@XmlRootElement(namespace = "", name = "BlockAux")
public class BlockAux extends XmlElement {

	// FIELD access binds these fields directly, so accessor code is not run by JAXB. propOrder
	// lists only the twenty element fields, in schema sequence order. The two attribute fields at
	// the end are left out because propOrder covers elements only. A field renamed without a
	// matching propOrder entry stops the JAXB context from building.
	@javax.xml.bind.annotation.XmlElement(name = "IntendedFor")
	protected IntendedFor intendedFor;
	@javax.xml.bind.annotation.XmlElement(name = "Name")
	protected String name;
	@javax.xml.bind.annotation.XmlElement(name = "BlockCode")
	protected String blockCode;
	// Visits is a Long with no schema type hint, so JAXB treats it with its default mapping for
	// Long. MaxVisits below shares the Java type but is declared unsignedInt.
	@javax.xml.bind.annotation.XmlElement(name = "Visits")
	protected Long visits;
	@javax.xml.bind.annotation.XmlElement(name = "Wait")
	protected Wait wait;
	@javax.xml.bind.annotation.XmlElement(name = "Comments")
	protected String comments;
	// Priority is optional, so null here means no Priority element is written.
	@javax.xml.bind.annotation.XmlElement(name = "Priority")
	protected Integer priority;
	// Enum fields marked with schema type string are written as the XML value of their constant.
	// Ranking is required by the schema, so leaving it null produces a document that fails
	// validation.
	@javax.xml.bind.annotation.XmlElement(name = "Ranking")
	@XmlSchemaType(name = "string")
	protected Ranking ranking;
	// The schema allows at most one InPool, since maxOccurs defaults to 1, but the field is a
	// list. Keep it to zero or one entry, because each entry is written as its own InPool element.
	@javax.xml.bind.annotation.XmlElement(name = "InPool")
	protected List<Block.InPool> inPool;
	@javax.xml.bind.annotation.XmlElement(name = "BlockType")
	@XmlSchemaType(name = "string")
	protected BlockType blockType;
	// Charged is required by the schema but held as a Boolean. isCharged returns null when the
	// element is absent, and using that result directly in a condition unboxes it and throws
	// NullPointerException.
	@javax.xml.bind.annotation.XmlElement(name = "Charged")
	protected Boolean charged;
	@javax.xml.bind.annotation.XmlElement(name = "Transparency")
	@XmlSchemaType(name = "string")
	protected Transparency transparency;
	@javax.xml.bind.annotation.XmlElement(name = "Moon")
	@XmlSchemaType(name = "string")
	protected Moon moon;
	@javax.xml.bind.annotation.XmlElement(name = "MaximumLunarPhase")
	protected MaximumLunarPhase maximumLunarPhase;
	// Typed as Block.MinimumLunarAngularDistance, not the MinimumLunarAngularDistanceAux nested
	// below. Its documented range is 0 to 180 deg, and no range check is made on set.
	@javax.xml.bind.annotation.XmlElement(name = "MinimumLunarAngularDistance")
	protected Block.MinimumLunarAngularDistance minimumLunarAngularDistance;
	@javax.xml.bind.annotation.XmlElement(name = "SeeingConstraint")
	protected SeeingConstraint seeingConstraint;
	// unsignedInt runs from 0 to 4294967295, beyond the int maximum of 2147483647, which is why it
	// maps to Long. A negative Long stored here is outside the schema type.
	@javax.xml.bind.annotation.XmlElement(name = "MaxVisits")
	@XmlSchemaType(name = "unsignedInt")
	protected Long maxVisits;
	// ContinuousVisit is required and kept as a String, with its text stored exactly as written.
	@javax.xml.bind.annotation.XmlElement(name = "ContinuousVisit")
	protected String continuousVisit;
	// dateTime maps to XMLGregorianCalendar. If the document gives no timezone, the timezone field
	// reads as DatatypeConstants.FIELD_UNDEFINED rather than a default offset.
	@javax.xml.bind.annotation.XmlElement(name = "ExpiryDate")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar expiryDate;
	// SubBlock has minOccurs 0 and maxOccurs unbounded, so an empty list is valid and writes no
	// SubBlock elements.
	@javax.xml.bind.annotation.XmlElement(name = "SubBlock")
	protected List<SubBlock> subBlock;
	// notForObserving and SchemaVersion are XML attributes, not elements, and both are optional. A
	// missing attribute leaves its field null, so isNotForObserving can return null as well as
	// true or false.
	@XmlAttribute(name = "notForObserving")
	protected Boolean notForObserving;
	@XmlAttribute(name = "SchemaVersion")
	protected String schemaVersion;

	/**
	 * This element must be populated only for targets scheduled for follow-up
	 * or RSS observing but, is optional for rest of the cases* 1) For
	 * Transients, intended for follow-up, it has to be populated with the
	 * value(s) from allowed enum values* 2) For RSS-mode follow-up observing,
	 * attribute fits must be set* 3) For targets of opportunity, intended for
	 * fast turn around or for follow-up with another instrument, it has be
	 * populated as (a) FITS, (b) Instrument Name, (c) Continuous-visit,(d)
	 * Continuous station, and (e) SPODS.
	 * 
	 * Gets the value of the intendedFor property.
	 * 
	 * @return possible object is {@link IntendedFor }
	 * 
	 */
	public IntendedFor getIntendedFor() {
		return intendedFor;
	}

	/**
	 * Sets the value of the intendedFor property.
	 * 
	 * @param value
	 *            allowed object is {@link IntendedFor }
	 * 
	 */
	public void setIntendedFor(IntendedFor value) {
		this.intendedFor = value;
	}

	/**
	 * To Identify Blocks in a proposal[Notes: Conditions 1: Must be unique
	 * within a proposal]
	 * 
	 * This element has to be < 64 chars and it has to be alphanumeric. It cannot consists of only numeric characters. Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * A unique code associated with block for cross referencing during
	 * scheduling, pool allocating, recording number of times a block has been
	 * executed, discussion with PC and QC members and accessing its status
	 * through Block Visit Database[Notes: Conditions 1: Must be unique within a
	 * Pool.] Gets the value of the blockCode property.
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
	 * Number of times a block has to be executed. Gets the
	 * value of the visits property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getVisits() {
		return visits;
	}

	/**
	 * Sets the value of the visits property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setVisits(Long value) {
		this.visits = value;
	}

	/**
	 * Wait between visits Gets the value of the wait property.
	 * 
	 * @return possible object is {@link Wait }
	 * 
	 */
	public Wait getWait() {
		return wait;
	}

	/**
	 * Sets the value of the wait property.
	 * 
	 * @param value
	 *            allowed object is {@link Wait }
	 * 
	 */
	public void setWait(Wait value) {
		this.wait = value;
	}

	/**
	 * Allows comments to be associated with any object but is required when
	 * rejecting an object.
	 * 
	 * These comments will be visible to:
	 * 
	 * 1) Proposal Committee members evaluating a
	 * proposal
	 * 
	 * 2) Observers
	 * 
	 * 3) Operator
	 * 
	 * for
	 * feedback at the telescope. This
	 * comment must be free of jargon. Gets the value of the comments property. 
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * Sets the value of the comments property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComments(String value) {
		this.comments = value;
	}

	/**
	 * Applicable if only one block is to be executed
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
	 * Gets the value of the ranking property.
	 * 
	 * @return possible object is {@link Ranking }
	 * 
	 */
	public Ranking getRanking() {
		return ranking;
	}

	/**
	 * Sets the value of the ranking property.
	 * 
	 * @param value
	 *            allowed object is {@link Ranking }
	 * 
	 */
	public void setRanking(Ranking value) {
		this.ranking = value;
	}

	/**
	 * Pool to be assigned this block. Gets the value of the inPool property.
	 * 
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the inPool property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getInPool().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Block.InPool }
	 * 
	 * 
	 */
	public List<Block.InPool> getInPool() {
		// The list is created on first access, so the getter never returns null. It is built with
		// this object and the element name used in the field's annotation.
		if (inPool == null) {
			inPool = new XmlElementList<Block.InPool>(this, "InPool");
		}
		return this.inPool;
	}

	/**
	 * Science Instrument Block Type. Gets the value of the blockType property.
	 * 
	 * @return possible object is {@link BlockType }
	 * 
	 */
	public BlockType getBlockType() {
		return blockType;
	}

	/**
	 * Sets the value of the blockType property.
	 * 
	 * @param value
	 *            allowed object is {@link BlockType }
	 * 
	 */
	public void setBlockType(BlockType value) {
		this.blockType = value;
	}

	/**
	 * Should this block be charged against your allocation?
	 * 
	 * Gets the value of the charged property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isCharged() {
		return charged;
	}

	/**
	 * Sets the value of the charged property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setCharged(Boolean value) {
		this.charged = value;
	}

	/**
	 * Minimum Transparency level required for observing this block Gets the
	 * value of the transparency property.
	 * 
	 * @return possible object is {@link Transparency }
	 * 
	 */
	public Transparency getTransparency() {
		return transparency;
	}

	/**
	 * Sets the value of the transparency property.
	 * 
	 * @param value
	 *            allowed object is {@link Transparency }
	 * 
	 */
	public void setTransparency(Transparency value) {
		this.transparency = value;
	}

	/**
	 * This block should/should not be performed under moonlight Gets the value
	 * of the moon property.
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
	 * Maximum Lunar phase in the sky before this block can to be executed.
	 * Gets the value of the maximumLunarPhase property.
	 * 
	 * @return possible object is {@link MaximumLunarPhase }
	 * 
	 */
	public MaximumLunarPhase getMaximumLunarPhase() {
		return maximumLunarPhase;
	}

	/**
	 * Sets the value of the maximumLunarPhase property.
	 * 
	 * @param value
	 *            allowed object is {@link MaximumLunarPhase }
	 * 
	 */
	public void setMaximumLunarPhase(MaximumLunarPhase value) {
		this.maximumLunarPhase = value;
	}

	/**
	 * A value between 0 deg and 180 deg. At the same time Maximum lunar phase
	 * is valid. Gets the value of the
	 * minimumLunarAngularDistance property.
	 * 
	 * @return possible object is {@link Block.MinimumLunarAngularDistance }
	 * 
	 */
	public Block.MinimumLunarAngularDistance getMinimumLunarAngularDistance() {
		return minimumLunarAngularDistance;
	}

	/**
	 * Sets the value of the minimumLunarAngularDistance property.
	 * 
	 * @param value
	 *            allowed object is {@link Block.MinimumLunarAngularDistance }
	 * 
	 */
	public void setMinimumLunarAngularDistance(Block.MinimumLunarAngularDistance value) {
		this.minimumLunarAngularDistance = value;
	}

	/**
	 * Seeing required by this block.
	 * Gets the value of the seeingConstraint property.
	 * 
	 * @return possible object is {@link SeeingConstraint }
	 * 
	 */
	public SeeingConstraint getSeeingConstraint() {
		return seeingConstraint;
	}

	/**
	 * Sets the value of the seeingConstraint property.
	 * 
	 * @param value
	 *            allowed object is {@link SeeingConstraint }
	 * 
	 */
	public void setSeeingConstraint(SeeingConstraint value) {
		this.seeingConstraint = value;
	}

	/**
	 * Maximum number of visits to a block allowed. Once this maximum visits is
	 * reached, no more visits are allowed. Gets the value of
	 * the maxVisits property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getMaxVisits() {
		return maxVisits;
	}

	/**
	 * Sets the value of the maxVisits property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setMaxVisits(Long value) {
		this.maxVisits = value;
	}

	/**
	 * Defines if the Block is split up into a number of observation sessions
	 * executed on successive days.[Notes: Conditions 1: Indicates if a block is
	 * single or multiple visits] Gets the value of the continuousVisit
	 * property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContinuousVisit() {
		return continuousVisit;
	}

	/**
	 * Sets the value of the continuousVisit property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContinuousVisit(String value) {
		this.continuousVisit = value;
	}

	/**
	 * If the block is scheduled, when does it expire.
	 * Gets the value of the expiryDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getExpiryDate() {
		return expiryDate;
	}

	/**
	 * Sets the value of the expiryDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setExpiryDate(XMLGregorianCalendar value) {
		this.expiryDate = value;
	}

	/**
	 * Gets the value of the subBlock property.
	 * 
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the subBlock property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSubBlock().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubBlock }
	 * 
	 * 
	 */
	public List<SubBlock> getSubBlock() {
		// Created on first access like inPool, so an untouched block holds no list and the getter
		// still returns a non-null one.
		if (subBlock == null) {
			subBlock = new XmlElementList<SubBlock>(this, "SubBlock");
		}
		return this.subBlock;
	}

	/**
	 * Used by operators to flag an observation as one not to be observed.
	 * **Reserved for internal use only**
	 * 
	 * Gets the
	 * value of the notForObserving property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isNotForObserving() {
		return notForObserving;
	}

	/**
	 * Sets the value of the notForObserving property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setNotForObserving(Boolean value) {
		this.notForObserving = value;
	}

	/**
	 * User-assigned Version of this Element Gets the value of the
	 * schemaVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	@Override
	public String getSchemaVersion() {
		// This overrides the XmlElement method, so code that holds this object as an XmlElement
		// gets the SchemaVersion attribute from here. The value is null when the attribute is
		// absent.
		return schemaVersion;
	}

	/**
	 * Sets the value of the schemaVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSchemaVersion(String value) {
		this.schemaVersion = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}PoolCode"/>
	 *         &lt;element ref="{}PoolName"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-50", propOrder = { "poolCode", "poolName" })
	public static class InPoolAux extends XmlElement {

		// InPoolAux has no @XmlRootElement, so it only appears inside another element. Its XML
		// type name must be unique within the JAXB context.
		@javax.xml.bind.annotation.XmlElement(name = "PoolCode")
		protected String poolCode;
		@javax.xml.bind.annotation.XmlElement(name = "PoolName")
		protected String poolName;

		/**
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

		/**
		 * Gets the value of the poolName property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPoolName() {
			return poolName;
		}

		/**
		 * Sets the value of the poolName property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPoolName(String value) {
			this.poolName = value;
		}

	}

	/**
	 * A value between 0 deg and 180 deg. At the same time Maximum lunar phase
	 * is valid.
	 * 
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}Value"/>
	 *         &lt;element ref="{}Units"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "FakeType-51", propOrder = {})
	public static class MinimumLunarAngularDistanceAux extends XmlElement {

		// An empty propOrder leaves Value and Units unordered for JAXB, despite the sequence in
		// the fragment above. The documented range of 0 to 180 deg is not checked when the value
		// is set.
		@javax.xml.bind.annotation.XmlElement(name = "Value")
		protected Double value;
		@javax.xml.bind.annotation.XmlElement(name = "Units")
		protected String units;

		/**
		 * Gets the value of the value property.
		 * 
		 * @return possible object is {@link Double }
		 * 
		 */
		public Double getValue() {
			return value;
		}

		/**
		 * Sets the value of the value property.
		 * 
		 * @param value
		 *            allowed object is {@link Double }
		 * 
		 */
		public void setValue(Double value) {
			this.value = value;
		}

		/**
		 * Gets the value of the units property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getUnits() {
			return units;
		}

		/**
		 * Sets the value of the units property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setUnits(String value) {
			this.units = value;
		}

	}

}
