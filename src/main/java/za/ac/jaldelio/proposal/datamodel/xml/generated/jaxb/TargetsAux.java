package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * All Target elements are written first, in list order, followed by NumberOfOptionalTargets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetsAux", propOrder = {
        "target",
        "numberOfOptionalTargets"
})
@XmlRootElement(namespace = "", name = "TargetsAux")
public class TargetsAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Target")
    protected List<Target> target;
    // An unsigned 32-bit count held in a Long. Nothing here ties it to the size of the target
    // list, so a value larger than that list is accepted.
    @javax.xml.bind.annotation.XmlElement(name = "NumberOfOptionalTargets")
    @XmlSchemaType(name = "unsignedInt")
    protected Long numberOfOptionalTargets;

    /**
     * Gets the value of the target property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the target property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTarget().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.Target }
     *
     */
    public List<Target> getTarget() {
        if (target == null) {
            // Created on first access, so getTarget never returns null. An empty list marshals no
            // Target elements.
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
