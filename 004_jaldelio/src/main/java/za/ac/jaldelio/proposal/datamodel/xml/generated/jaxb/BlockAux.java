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
 * Fields are bound directly. propOrder lists the twenty child elements in output order. The two
 * attributes, notForObserving and SchemaVersion, are left out of it because attributes have no
 * element order. Adding a child element field without listing it here makes the JAXB context fail
 * to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockAux", propOrder = {
    "intendedFor",
    "name",
    "blockCode",
    "visits",
    "wait",
    "comments",
    "priority",
    "ranking",
    "inPool",
    "blockType",
    "charged",
    "transparency",
    "moon",
    "maximumLunarPhase",
    "minimumLunarAngularDistance",
    "seeingConstraint",
    "maxVisits",
    "continuousVisit",
    "expiryDate",
    "subBlock"
})
@XmlRootElement(namespace = "", name = "BlockAux")
public class BlockAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "IntendedFor")
    protected IntendedFor intendedFor;
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "BlockCode")
    protected String blockCode;
    // Unlike maxVisits, no unsignedInt type is declared here, so the type itself does not exclude
    // negative counts.
    @javax.xml.bind.annotation.XmlElement(name = "Visits")
    protected Long visits;
    @javax.xml.bind.annotation.XmlElement(name = "Wait")
    protected Wait wait;
    @javax.xml.bind.annotation.XmlElement(name = "Comments")
    protected String comments;
    // priority is boxed and is null when the element is absent. Unboxing it needs a null check.
    @javax.xml.bind.annotation.XmlElement(name = "Priority")
    protected Integer priority;
    // Ranking, BlockType, Transparency and Moon are written as strings, as the xs:string schema
    // type states. Text that matches none of the enum's constants cannot be held in these fields.
    @javax.xml.bind.annotation.XmlElement(name = "Ranking")
    @XmlSchemaType(name = "string")
    protected Ranking ranking;
    // Each Block.InPool entry becomes its own InPool element, in list order. The field is null
    // until the getter or a read document fills it.
    @javax.xml.bind.annotation.XmlElement(name = "InPool")
    protected List<Block.InPool> inPool;
    @javax.xml.bind.annotation.XmlElement(name = "BlockType")
    @XmlSchemaType(name = "string")
    protected BlockType blockType;
    // isCharged returns a boxed Boolean that is null when the element is absent. A bare "if
    // (isCharged())" then throws NullPointerException.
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
    @javax.xml.bind.annotation.XmlElement(name = "MinimumLunarAngularDistance")
    protected Block.MinimumLunarAngularDistance minimumLunarAngularDistance;
    @javax.xml.bind.annotation.XmlElement(name = "SeeingConstraint")
    protected SeeingConstraint seeingConstraint;
    // unsignedInt covers 0 to 4,294,967,295, which goes beyond Integer.MAX_VALUE (2,147,483,647),
    // so a Long is needed for the full range. A negative Long, or one above 4,294,967,295, has no
    // valid form for this element.
    @javax.xml.bind.annotation.XmlElement(name = "MaxVisits")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxVisits;
    // continuousVisit is free text, and no format is enforced on it here.
    @javax.xml.bind.annotation.XmlElement(name = "ContinuousVisit")
    protected String continuousVisit;
    // XMLGregorianCalendar keeps the dateTime fields as given, including an undefined time zone.
    // Converting to java.util.Date would have to supply one.
    @javax.xml.bind.annotation.XmlElement(name = "ExpiryDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expiryDate;
    @javax.xml.bind.annotation.XmlElement(name = "SubBlock")
    protected List<SubBlock> subBlock;
    // notForObserving is an attribute, not a child element. When it is absent the field is null,
    // not false, so isNotForObserving returns null unless the value was set.
    @XmlAttribute(name = "notForObserving")
    protected Boolean notForObserving;
    // The attribute name is matched exactly, so the capital S in SchemaVersion must be kept even
    // though notForObserving starts in lower case.
    @XmlAttribute(name = "SchemaVersion")
    protected String schemaVersion;

    /**
     * Gets the value of the intendedFor property.
     * 
     * @return
     *     possible object is
     *     {@link IntendedFor }
     *     
     */
    public IntendedFor getIntendedFor() {
        return intendedFor;
    }

    /**
     * Sets the value of the intendedFor property.
     * 
     * @param value
     *     allowed object is
     *     {@link IntendedFor }
     *     
     */
    public void setIntendedFor(IntendedFor value) {
        this.intendedFor = value;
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
     * Gets the value of the blockCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBlockCode() {
        return blockCode;
    }

    /**
     * Sets the value of the blockCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBlockCode(String value) {
        this.blockCode = value;
    }

    /**
     * Gets the value of the visits property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getVisits() {
        return visits;
    }

    /**
     * Sets the value of the visits property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setVisits(Long value) {
        this.visits = value;
    }

    /**
     * Gets the value of the wait property.
     * 
     * @return
     *     possible object is
     *     {@link Wait }
     *     
     */
    public Wait getWait() {
        return wait;
    }

    /**
     * Sets the value of the wait property.
     * 
     * @param value
     *     allowed object is
     *     {@link Wait }
     *     
     */
    public void setWait(Wait value) {
        this.wait = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComments(String value) {
        this.comments = value;
    }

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
     * Gets the value of the ranking property.
     * 
     * @return
     *     possible object is
     *     {@link Ranking }
     *     
     */
    public Ranking getRanking() {
        return ranking;
    }

    /**
     * Sets the value of the ranking property.
     * 
     * @param value
     *     allowed object is
     *     {@link Ranking }
     *     
     */
    public void setRanking(Ranking value) {
        this.ranking = value;
    }

    /**
     * Gets the value of the inPool property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a {@code set} method for the inPool property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInPool().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Block.InPool }
     * 
     * 
     * @return
     *     The value of the inPool property.
     */
    public List<Block.InPool> getInPool() {
        // Created on first access so getInPool never returns null. An empty list writes no InPool
        // elements.
        if (inPool == null) {
            // The list receives this object and the element name "InPool", which must match the
            // field's annotation.
            inPool = new XmlElementList<Block.InPool>(this, "InPool");
        }
        return this.inPool;
    }

    /**
     * Gets the value of the blockType property.
     * 
     * @return
     *     possible object is
     *     {@link BlockType }
     *     
     */
    public BlockType getBlockType() {
        return blockType;
    }

    /**
     * Sets the value of the blockType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BlockType }
     *     
     */
    public void setBlockType(BlockType value) {
        this.blockType = value;
    }

    /**
     * Gets the value of the charged property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCharged() {
        return charged;
    }

    /**
     * Sets the value of the charged property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCharged(Boolean value) {
        this.charged = value;
    }

    /**
     * Gets the value of the transparency property.
     * 
     * @return
     *     possible object is
     *     {@link Transparency }
     *     
     */
    public Transparency getTransparency() {
        return transparency;
    }

    /**
     * Sets the value of the transparency property.
     * 
     * @param value
     *     allowed object is
     *     {@link Transparency }
     *     
     */
    public void setTransparency(Transparency value) {
        this.transparency = value;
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
     * Gets the value of the maximumLunarPhase property.
     * 
     * @return
     *     possible object is
     *     {@link MaximumLunarPhase }
     *     
     */
    public MaximumLunarPhase getMaximumLunarPhase() {
        return maximumLunarPhase;
    }

    /**
     * Sets the value of the maximumLunarPhase property.
     * 
     * @param value
     *     allowed object is
     *     {@link MaximumLunarPhase }
     *     
     */
    public void setMaximumLunarPhase(MaximumLunarPhase value) {
        this.maximumLunarPhase = value;
    }

    /**
     * Gets the value of the minimumLunarAngularDistance property.
     * 
     * @return
     *     possible object is
     *     {@link Block.MinimumLunarAngularDistance }
     *     
     */
    public Block.MinimumLunarAngularDistance getMinimumLunarAngularDistance() {
        return minimumLunarAngularDistance;
    }

    /**
     * Sets the value of the minimumLunarAngularDistance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Block.MinimumLunarAngularDistance }
     *     
     */
    public void setMinimumLunarAngularDistance(Block.MinimumLunarAngularDistance value) {
        this.minimumLunarAngularDistance = value;
    }

    /**
     * Gets the value of the seeingConstraint property.
     * 
     * @return
     *     possible object is
     *     {@link SeeingConstraint }
     *     
     */
    public SeeingConstraint getSeeingConstraint() {
        return seeingConstraint;
    }

    /**
     * Sets the value of the seeingConstraint property.
     * 
     * @param value
     *     allowed object is
     *     {@link SeeingConstraint }
     *     
     */
    public void setSeeingConstraint(SeeingConstraint value) {
        this.seeingConstraint = value;
    }

    /**
     * Gets the value of the maxVisits property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxVisits() {
        return maxVisits;
    }

    /**
     * Sets the value of the maxVisits property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxVisits(Long value) {
        this.maxVisits = value;
    }

    /**
     * Gets the value of the continuousVisit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContinuousVisit() {
        return continuousVisit;
    }

    /**
     * Sets the value of the continuousVisit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContinuousVisit(String value) {
        this.continuousVisit = value;
    }

    /**
     * Gets the value of the expiryDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpiryDate() {
        return expiryDate;
    }

    /**
     * Sets the value of the expiryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpiryDate(XMLGregorianCalendar value) {
        this.expiryDate = value;
    }

    /**
     * Gets the value of the subBlock property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a {@code set} method for the subBlock property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubBlock().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SubBlock }
     * 
     * 
     * @return
     *     The value of the subBlock property.
     */
    public List<SubBlock> getSubBlock() {
        // Created on first access so getSubBlock never returns null. An empty list writes no
        // SubBlock elements.
        if (subBlock == null) {
            // The list receives this object and the element name "SubBlock", which must match the
            // field's annotation.
            subBlock = new XmlElementList<SubBlock>(this, "SubBlock");
        }
        return this.subBlock;
    }

    /**
     * Gets the value of the notForObserving property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNotForObserving() {
        return notForObserving;
    }

    /**
     * Sets the value of the notForObserving property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNotForObserving(Boolean value) {
        this.notForObserving = value;
    }

    /**
     * Gets the value of the schemaVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getSchemaVersion() {
        // This overrides the XmlElement method, so callers holding the base type also get the
        // SchemaVersion attribute, or null when the document had none.
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-51", propOrder = {
        "poolCode"
    })
    public static class InPoolAux
            extends XmlElement
    {

        // This type has a single PoolCode child. getInPool holds Block.InPool values, not this
        // type.
        @javax.xml.bind.annotation.XmlElement(name = "PoolCode")
        protected String poolCode;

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

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-52", propOrder = {

    })
    public static class MinimumLunarAngularDistanceAux
            extends XmlElement
    {

        // The empty propOrder leaves the element order unspecified, so Value and Units may come in
        // either order. Both fields are still bound, and null fields are left out.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Double value;
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link Double }
         *     
         */
        public Double getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link Double }
         *     
         */
        public void setValue(Double value) {
            this.value = value;
        }

        /**
         * Gets the value of the units property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUnits() {
            return units;
        }

        /**
         * Sets the value of the units property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }

}
