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
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SeeingConstraint;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * FIELD access binds the fields directly, so the lazy list creation in the getters only happens
 * when code calls them. propOrder fixes the write order of these fourteen elements and must list
 * every element-mapped field. The id attribute is not listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
    "name",
    "blockCode",
    "comments",
    "priority",
    "ranking",
    "transparency",
    "moon",
    "maximumLunarPhase",
    "minimumLunarAngularDistance",
    "seeingConstraint",
    "visits",
    "wait",
    "linkedTo",
    "subBlock"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockAux")
public class BlockAux extends Phase2XmlElement {

    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String name;
    @XmlElement(name = "BlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String blockCode;
    @XmlElement(name = "Comments", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String comments;
    // Integer, so a block without a Priority element gives null. Unboxing it, for example in
    // arithmetic, throws NullPointerException.
    @XmlElement(name = "Priority", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Integer priority;
    @XmlElement(name = "Ranking", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Ranking ranking;
    @XmlElement(name = "Transparency", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Transparency transparency;
    @XmlElement(name = "Moon", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Moon moon;
    @XmlElement(name = "MaximumLunarPhase", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Block.MaximumLunarPhase maximumLunarPhase;
    @XmlElement(name = "MinimumLunarAngularDistance", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Block.MinimumLunarAngularDistance minimumLunarAngularDistance;
    @XmlElement(name = "SeeingConstraint", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected SeeingConstraint seeingConstraint;
    // Long, so null means Visits was absent. The same unboxing rule applies.
    @XmlElement(name = "Visits", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Long visits;
    @XmlElement(name = "Wait", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Block.Wait wait;
    // Each item of a List field with @XmlElement is written as its own repeated LinkedTo element,
    // with no wrapper around them.
    @XmlElement(name = "LinkedTo", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected List<ElementReference> linkedTo;
    // Shares its item type with linkedTo and differs only by element name. Swapping the two
    // annotations would silently swap the lists in the XML.
    @XmlElement(name = "SubBlock", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected List<ElementReference> subBlock;
    // Null when the id attribute is absent. It is an attribute, so propOrder omits it.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the name property.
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
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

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
     * @param value allowed object is {@link String }
     *
     */
    public void setBlockCode(String value) {
        this.blockCode = value;
    }

    /**
     * Gets the value of the comments property.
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
     * @param value allowed object is {@link String }
     *
     */
    public void setComments(String value) {
        this.comments = value;
    }

    /**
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
     * @param value allowed object is {@link Integer }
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
     * @param value allowed object is {@link Ranking }
     *
     */
    public void setRanking(Ranking value) {
        this.ranking = value;
    }

    /**
     * Gets the value of the transparency property.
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
     * @param value allowed object is {@link Transparency }
     *
     */
    public void setTransparency(Transparency value) {
        this.transparency = value;
    }

    /**
     * Gets the value of the moon property.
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
     * @param value allowed object is {@link Moon }
     *
     */
    public void setMoon(Moon value) {
        this.moon = value;
    }

    /**
     * Gets the value of the maximumLunarPhase property.
     *
     * @return possible object is {@link Block.MaximumLunarPhase }
     *
     */
    public Block.MaximumLunarPhase getMaximumLunarPhase() {
        return maximumLunarPhase;
    }

    /**
     * Sets the value of the maximumLunarPhase property.
     *
     * @param value allowed object is {@link Block.MaximumLunarPhase }
     *
     */
    public void setMaximumLunarPhase(Block.MaximumLunarPhase value) {
        this.maximumLunarPhase = value;
    }

    /**
     * Gets the value of the minimumLunarAngularDistance property.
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
     * @param value allowed object is {@link Block.MinimumLunarAngularDistance }
     *
     */
    public void setMinimumLunarAngularDistance(Block.MinimumLunarAngularDistance value) {
        this.minimumLunarAngularDistance = value;
    }

    /**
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
     * @param value allowed object is {@link SeeingConstraint }
     *
     */
    public void setSeeingConstraint(SeeingConstraint value) {
        this.seeingConstraint = value;
    }

    /**
     * Gets the value of the visits property.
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
     * @param value allowed object is {@link Long }
     *
     */
    public void setVisits(Long value) {
        this.visits = value;
    }

    /**
     * Gets the value of the wait property.
     *
     * @return possible object is {@link Block.Wait }
     *
     */
    public Block.Wait getWait() {
        return wait;
    }

    /**
     * Sets the value of the wait property.
     *
     * @param value allowed object is {@link Block.Wait }
     *
     */
    public void setWait(Block.Wait value) {
        this.wait = value;
    }

    /**
     * Gets the value of the linkedTo property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the linkedTo property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getLinkedTo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ElementReference }
     *
     *
     * @return The list of item as an owning list.
     */
    public List<ElementReference> getLinkedTo() {
        // Created on first call, so an absent or never-touched list reads as empty rather than
        // null.
        if (linkedTo == null) {
            // The element name must match the field's @XmlElement name, LinkedTo.
            linkedTo = new XmlElementList<ElementReference>(this, "LinkedTo");
        }
        // This is a live list, and changes through it change this object.
        return this.linkedTo;
    }

    /**
     * Gets the value of the subBlock property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the subBlock property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSubBlock().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ElementReference }
     *
     *
     * @return The list of item as an owning list.
     */
    public List<ElementReference> getSubBlock() {
        // Lazily created like linkedTo, so this never returns null.
        if (subBlock == null) {
            // The element name must match SubBlock in the field annotation.
            subBlock = new XmlElementList<ElementReference>(this, "SubBlock");
        }
        return this.subBlock;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    // An empty propOrder leaves Value and Units unordered, unlike the Value/Units types in
    // AcquisitionAux. These three nested types share one shape but need distinct FakeType names.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-4", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {})
    public static class MaximumLunarPhaseAux extends Phase2XmlElement {

        // Null when Value is absent. Unboxing it throws NullPointerException.
        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected Double value;
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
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
         * @param value allowed object is {@link Double }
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
         * @param value allowed object is {@link String }
         *
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }

    // Unordered children through the empty propOrder, the same as MaximumLunarPhaseAux.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-5", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {})
    public static class MinimumLunarAngularDistanceAux extends Phase2XmlElement {

        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected Double value;
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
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
         * @param value allowed object is {@link Double }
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
         * @param value allowed object is {@link String }
         *
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }

    // Unordered children through the empty propOrder. It has no @XmlRootElement, so it is only
    // read inside a block element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-6", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {})
    public static class WaitAux extends Phase2XmlElement {

        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected Double value;
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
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
         * @param value allowed object is {@link Double }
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
         * @param value allowed object is {@link String }
         *
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }

}
