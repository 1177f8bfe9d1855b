package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;

/**
 * Output order is Name, Iterations, then each Pointing in list order. Renaming a field means
 * updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubSubBlockAux", propOrder = {
        "name",
        "iterations",
        "pointing"
})
@XmlRootElement(namespace = "", name = "SubSubBlockAux")
public class SubSubBlockAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    // Long holds the full xs:unsignedInt range of 0 to 4294967295; an int overflows above
    // 2147483647. Any Long is accepted here.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    @javax.xml.bind.annotation.XmlElement(name = "Pointing")
    protected List<Pointing> pointing;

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
     * Gets the value of the pointing property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pointing property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPointing().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.Pointing }
     *
     */
    public List<Pointing> getPointing() {
        if (pointing == null) {
            // The first call creates the list and later calls return the same instance, so edits
            // to it are edits to this object.
            pointing = new XmlElementList<Pointing>(this, "Pointing");
        }
        return this.pointing;
    }

}
