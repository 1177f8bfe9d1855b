package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Institute;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * <p>Java class for InvestigatorAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "InvestigatorAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
        propOrder = {

        }
)
@XmlRootElement(
        name = "InvestigatorAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class InvestigatorAux
            extends Phase2XmlElement
{

    // The empty propOrder leaves child element order unspecified, so Name, Surname and the rest
    // are not bound to a fixed sequence. The field is null while its element is absent.
    @XmlElement(
            name = "Name",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected String name;
    @XmlElement(
            name = "Surname",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected String surname;
    // The partner is held as an ElementReference, not as a Partner object.
    @XmlElement(
            name = "Partner",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected ElementReference partner;
    // Nested Institute element, null when absent.
    @XmlElement(
            name = "Institute",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected Institute institute;
    // The schema type is anyURI, but the value is stored as a String, and the setter does not
    // check its format.
    @XmlElement(
            name = "Email",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    @XmlSchemaType(name = "anyURI")
    protected String email;
    @XmlElement(
            name = "Phone",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected String phone;
    // This is written as the id attribute of the element, not as a child element. Null omits the
    // attribute.
    @XmlAttribute(name = "id")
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
        // Each setter here stores the value as given, and null clears it.
        this.name = value;
    }

    /**
     * Gets the value of the surname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Sets the value of the surname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSurname(String value) {
        this.surname = value;
    }

    /**
     * Gets the value of the partner property.
     * 
     * @return
     *     possible object is
     *     {@link ElementReference }
     *     
     */
    public ElementReference getPartner() {
        return partner;
    }

    /**
     * Sets the value of the partner property.
     * 
     * @param value
     *     allowed object is
     *     {@link ElementReference }
     *     
     */
    public void setPartner(ElementReference value) {
        // Stores the reference passed in, so the object held is that same ElementReference.
        this.partner = value;
    }

    /**
     * Gets the value of the institute property.
     * 
     * @return
     *     possible object is
     *     {@link Institute }
     *     
     */
    public Institute getInstitute() {
        return institute;
    }

    /**
     * Sets the value of the institute property.
     * 
     * @param value
     *     allowed object is
     *     {@link Institute }
     *     
     */
    public void setInstitute(Institute value) {
        // Keeps the Institute object passed in, so later changes made to it are visible through
        // getInstitute.
        this.institute = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        // No check is made here that the text is an email address or a valid URI.
        this.email = value;
    }

    /**
     * Gets the value of the phone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPhone(String value) {
        this.phone = value;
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
        // Sets only the attribute, with no check here that the id is unique.
        this.id = value;
    }

}
