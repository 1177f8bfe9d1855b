package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

/**
 * Target elements are marshalled first, then NumberOfOptionalTargets. Any new element field must
 * be added to propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetsAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {
    "target",
    "numberOfOptionalTargets"
})
@XmlRootElement(name = "TargetsAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
public class TargetsAux
    extends Phase2XmlElement
{

    @XmlElement(name = "Target", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected List<Target> target;
    // unsignedInt runs from 0 to 4294967295, past the int range, hence Long. The setter does not
    // reject negative values.
    @XmlElement(name = "NumberOfOptionalTargets", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    @XmlSchemaType(name = "unsignedInt")
    protected Long numberOfOptionalTargets;

    /**
     * Gets the value of the target property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the target property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTarget().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Target }
     * 
     * 
     */
    public List<Target> getTarget() {
        // The list is created on first access with this object as owner, so the getter never
        // returns null. An existing list in the field is returned as is.
        if (target == null) {
            target = new XmlElementList<Target>(this, "Target");
        }
        return this.target;
    }

    /**
     * Gets the value of the numberOfOptionalTargets property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNumberOfOptionalTargets() {
        return numberOfOptionalTargets;
    }

    /**
     * Sets the value of the numberOfOptionalTargets property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNumberOfOptionalTargets(Long value) {
        this.numberOfOptionalTargets = value;
    }

}
