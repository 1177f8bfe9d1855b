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
import za.ac.jaldelio.proposal.datamodel.phase2.xml.CalibrationBlock;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * FIELD access binds fields directly. propOrder fixes the write order of the seven elements and
 * leaves out the id attribute, which is not an element. Renaming a field means renaming its
 * propOrder entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalibrationBlockAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
    "name",
    "blockCode",
    "comments",
    "priority",
    "moon",
    "doneAtNight",
    "calibrationSetups"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "CalibrationBlockAux")
public class CalibrationBlockAux extends Phase2XmlElement {

    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String name;
    @XmlElement(name = "BlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String blockCode;
    @XmlElement(name = "Comments", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String comments;
    @XmlElement(name = "Priority", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Integer priority;
    @XmlElement(name = "Moon", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Moon moon;
    // Boolean, so null means DoneAtNight was absent.
    @XmlElement(name = "DoneAtNight", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Boolean doneAtNight;
    // Typed CalibrationBlock.CalibrationSetups, not the nested CalibrationSetupsAux below. That is
    // the class JAXB binds for this element.
    @XmlElement(name = "CalibrationSetups", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected CalibrationBlock.CalibrationSetups calibrationSetups;
    // Null when the id attribute is absent.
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
     * Gets the value of the doneAtNight property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isDoneAtNight() {
        // Returns null when DoneAtNight is absent. Unboxing the result in a condition throws
        // NullPointerException, while Boolean.TRUE.equals(isDoneAtNight()) treats null as false.
        return doneAtNight;
    }

    /**
     * Sets the value of the doneAtNight property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setDoneAtNight(Boolean value) {
        this.doneAtNight = value;
    }

    /**
     * Gets the value of the calibrationSetups property.
     *
     * @return possible object is {@link CalibrationBlock.CalibrationSetups }
     *
     */
    public CalibrationBlock.CalibrationSetups getCalibrationSetups() {
        return calibrationSetups;
    }

    /**
     * Sets the value of the calibrationSetups property.
     *
     * @param value allowed object is {@link CalibrationBlock.CalibrationSetups }
     *
     */
    public void setCalibrationSetups(CalibrationBlock.CalibrationSetups value) {
        this.calibrationSetups = value;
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

    // Nested type with no @XmlRootElement, so it only appears inside an enclosing element. Its
    // FakeType name must differ from every other type name in the namespace, or JAXB rejects the
    // context.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-7", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
        "calibrationSetup"
    })
    public static class CalibrationSetupsAux extends Phase2XmlElement {

        // Each reference is written as a repeated CalibrationSetup element with no extra wrapper.
        // This field stays null until the getter is called or reading fills it.
        @XmlElement(name = "CalibrationSetup", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected List<ElementReference> calibrationSetup;

        /**
         * Gets the value of the calibrationSetup property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any
         * modification you make to the returned list will be present inside the JAXB object. This is
         * why there is not a <CODE>set</CODE> method for the calibrationSetup property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getCalibrationSetup().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link ElementReference }
         *
         *
         * @return The list of item as an owning list.
         */
        public List<ElementReference> getCalibrationSetup() {
            // Lazy creation means callers never get null, and a block with no setups gives an
            // empty list.
            if (calibrationSetup == null) {
                // The element name must match the field's @XmlElement name. This object is passed
                // in as owner.
                calibrationSetup = new XmlElementList<ElementReference>(this, "CalibrationSetup");
            }
            // The same live list is returned on every call, so edits through it change this
            // object.
            return this.calibrationSetup;
        }

    }

}
