package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for InstituteAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstituteAux", propOrder = {
    "name",
    "department"
})
@XmlRootElement(namespace = "", name = "InstituteAux")
public class InstituteAux
    extends XmlElement
{

    // Name and Department are plain strings mapped to xs:string, and propOrder writes Name before
    // Department. A null field omits its element, while an empty string writes an empty element.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Department")
    protected String department;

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
     * Gets the value of the department property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartment() {
        return department;
    }

    /**
     * Sets the value of the department property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartment(String value) {
        this.department = value;
    }

}
