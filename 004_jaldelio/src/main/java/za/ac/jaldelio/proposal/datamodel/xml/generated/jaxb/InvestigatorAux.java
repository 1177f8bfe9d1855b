package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;

/**
 * The empty propOrder leaves the child order unspecified, so the elements may appear in any order.
 * Adding a field needs no change to propOrder, unlike the ordered types. Fields are bound
 * directly, and null fields are not written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvestigatorAux", propOrder = {

})
@XmlRootElement(namespace = "", name = "InvestigatorAux")
public class InvestigatorAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Surname")
    protected String surname;
    // The partner is held only as a reference string, not as an object. Nothing here checks that
    // the reference points at anything.
    @javax.xml.bind.annotation.XmlElement(name = "PartnerRef")
    protected String partnerRef;
    @javax.xml.bind.annotation.XmlElement(name = "Institute")
    protected Institute institute;
    // anyURI affects only the declared schema type. The Java field stays a String, and setEmail
    // stores any text, including null, without checking it.
    @javax.xml.bind.annotation.XmlElement(name = "Email")
    @XmlSchemaType(name = "anyURI")
    protected String email;
    // The phone number is kept as text exactly as given, so any formatting survives a read and
    // write unchanged.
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
     * Gets the value of the partnerRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartnerRef() {
        return partnerRef;
    }

    /**
     * Sets the value of the partnerRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartnerRef(String value) {
        this.partnerRef = value;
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
