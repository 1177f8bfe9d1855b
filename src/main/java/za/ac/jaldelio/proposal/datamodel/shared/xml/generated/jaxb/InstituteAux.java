package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * <p>Java class for InstituteAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "InstituteAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
        propOrder = {
                "name",
                "department"
        }
)
@XmlRootElement(
        name = "InstituteAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class InstituteAux
            extends Phase2XmlElement
{

    // propOrder puts Name before Department on output, and any new field must also be listed
    // there.
    @XmlElement(
            name = "Name",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected String name;
    // Under FIELD access JAXB fills the fields itself, so the setters run only when called from
    // program code.
    @XmlElement(
            name = "Department",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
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
        // Stores the value unchanged. Null drops the Name element when marshalling.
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
        // Stores Department the same way. An empty string still writes an empty element, unlike
        // null.
        this.department = value;
    }

}
