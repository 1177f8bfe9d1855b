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
 * propOrder lists fields by name and fixes the order of the child elements, so it must follow any
 * renamed or added element field. id is left out of it because it is bound as an attribute, not an
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalibrationBlockAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1", propOrder = {
    "name",
    "blockCode",
    "comments",
    "priority",
    "moon",
    "doneAtNight",
    "calibrationSetups"
})
@XmlRootElement(name = "CalibrationBlockAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
public class CalibrationBlockAux extends Phase2XmlElement
{

    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected String name;
    @XmlElement(name = "BlockCode", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected String blockCode;
    @XmlElement(name = "Comments", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected String comments;
    @XmlElement(name = "Priority", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected Integer priority;
    @XmlElement(name = "Moon", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected Moon moon;
    @XmlElement(name = "DoneAtNight", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected Boolean doneAtNight;
    // Typed as CalibrationBlock.CalibrationSetups rather than the nested CalibrationSetupsAux, so
    // that is the class JAXB instantiates for this element.
    @XmlElement(name = "CalibrationSetups", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
    protected CalibrationBlock.CalibrationSetups calibrationSetups;
    // With no name given, the attribute is written as an unqualified "id", and it stays null when
    // the attribute is missing.
    @XmlAttribute
    protected String id;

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
     * Gets the value of the doneAtNight property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDoneAtNight() {
        // Returns the wrapper, so this is null when DoneAtNight was absent. Unboxing it directly
        // would then throw a NullPointerException.
        return doneAtNight;
    }

    /**
     * Sets the value of the doneAtNight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDoneAtNight(Boolean value) {
        this.doneAtNight = value;
    }

    /**
     * Gets the value of the calibrationSetups property.
     * 
     * @return
     *     possible object is
     *     {@link CalibrationBlock.CalibrationSetups }
     *     
     */
    public CalibrationBlock.CalibrationSetups getCalibrationSetups() {
        return calibrationSetups;
    }

    /**
     * Sets the value of the calibrationSetups property.
     * 
     * @param value
     *     allowed object is
     *     {@link CalibrationBlock.CalibrationSetups }
     *     
     */
    public void setCalibrationSetups(CalibrationBlock.CalibrationSetups value) {
        this.calibrationSetups = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }


    // Static, so instances hold no reference to an enclosing CalibrationBlockAux and JAXB can
    // create them on its own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-6", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1", propOrder = {
        "calibrationSetup"
    })
    public static class CalibrationSetupsAux
        extends Phase2XmlElement
    {

        // Null until first read through the getter. An unset or empty list marshals to no
        // CalibrationSetup elements.
        @XmlElement(name = "CalibrationSetup", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1")
        protected List<ElementReference> calibrationSetup;

        /**
         * Gets the value of the calibrationSetup property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the calibrationSetup property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCalibrationSetup().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ElementReference }
         * 
         * 
         */
        public List<ElementReference> getCalibrationSetup() {
            // Creating the list on demand means the getter never returns null, and callers add
            // items to it instead of calling a setter.
            if (calibrationSetup == null) {
                // The element name passed here matches the XmlElement name on the field. Keep the
                // two in step if either one changes.
                calibrationSetup = new XmlElementList<>(this, "CalibrationSetup");
            }
            return this.calibrationSetup;
        }

    }

}
