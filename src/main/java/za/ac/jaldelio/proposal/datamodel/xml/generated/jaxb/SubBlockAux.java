package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;

/**
 * propOrder fixes the marshalled order as Name, Iterations, then every SubSubBlock. Each entry
 * must match a field name exactly, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubBlockAux", propOrder = {
        "name",
        "iterations",
        "subSubBlock"
})
@XmlRootElement(namespace = "", name = "SubBlockAux")
public class SubBlockAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    // xs:unsignedInt runs up to 4294967295, beyond the int range, so a Long holds it. The setter
    // accepts any Long, including negatives.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    @javax.xml.bind.annotation.XmlElement(name = "SubSubBlock")
    protected List<SubSubBlock> subSubBlock;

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
     * Gets the value of the iterations property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getIterations() {
        return iterations;
    }

    /**
     * Sets the value of the iterations property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setIterations(Long value) {
        this.iterations = value;
    }

    /**
     * Gets the value of the subSubBlock property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subSubBlock property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubSubBlock().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock }
     *
     */
    public List<SubSubBlock> getSubSubBlock() {
        if (subSubBlock == null) {
            // Created on first call, so the getter never returns null. There is no setter, so
            // callers change this list's contents instead of replacing it.
            subSubBlock = new XmlElementList<SubSubBlock>(this, "SubSubBlock");
        }
        return this.subSubBlock;
    }

}
