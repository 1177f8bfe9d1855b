package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * <p>Java class for InvestigatorAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvestigatorAux", propOrder = {

})
@XmlRootElement(namespace = "", name = "InvestigatorAux")
public class InvestigatorAux
    extends XmlElement
{

    // An empty propOrder imposes no element order, so the child elements may appear in any order
    // in the input. Each null field means its element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Surname")
    protected String surname;
    // Partner is an enum written as its string value. Null omits the Partner element.
    @javax.xml.bind.annotation.XmlElement(name = "Partner")
    @XmlSchemaType(name = "string")
    protected Partner partner;
    // Institute and RelatedThesis are nested objects. Their getters return the stored reference,
    // so edits made through it change this investigator directly.
    @javax.xml.bind.annotation.XmlElement(name = "Institute")
    protected Institute institute;
    // Email is typed anyURI in the schema but held as a String. It is stored and written as given,
    // with no format check in this class.
    @javax.xml.bind.annotation.XmlElement(name = "Email")
    @XmlSchemaType(name = "anyURI")
    protected String email;
    // Phone is free text with no format check.
    @javax.xml.bind.annotation.XmlElement(name = "Phone")
    protected String phone;
    @javax.xml.bind.annotation.XmlElement(name = "RelatedThesis")
    protected RelatedThesis relatedThesis;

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
     *     {@link Partner }
     *     
     */
    public Partner getPartner() {
        return partner;
    }

    /**
     * Sets the value of the partner property.
     * 
     * @param value
     *     allowed object is
     *     {@link Partner }
     *     
     */
    public void setPartner(Partner value) {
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
        // Returns the stored Institute itself, not a copy, and null if no Institute element was
        // read or set.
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
     * Gets the value of the relatedThesis property.
     * 
     * @return
     *     possible object is
     *     {@link RelatedThesis }
     *     
     */
    public RelatedThesis getRelatedThesis() {
        return relatedThesis;
    }

    /**
     * Sets the value of the relatedThesis property.
     * 
     * @param value
     *     allowed object is
     *     {@link RelatedThesis }
     *     
     */
    public void setRelatedThesis(RelatedThesis value) {
        this.relatedThesis = value;
    }

}
