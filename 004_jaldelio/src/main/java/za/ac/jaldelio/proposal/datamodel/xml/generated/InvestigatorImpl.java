/*
 * Extends InvestigatorAux with accessors for seven investigator fields: name, partnerRef,
 * institute, relatedThesis, surname, email and phone. Each getter simply returns the superclass
 * value. Each field has two public setters, one passing true and one passing false as the last
 * argument to the inherited assignValue, together with the name of a matching _set method. That
 * _set method stores the value through the superclass setter and then makes this object the parent
 * of any value that is an XmlElement. Only institute and relatedThesis also have a synchronized
 * getter that can create the child when it is missing.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.InvestigatorAux;

/**
 * JAXB maps this class under the explicit type name InvestigatorImpl in the empty namespace.
 */
@XmlType(name = "InvestigatorImpl", namespace = "")
public class InvestigatorImpl
    extends InvestigatorAux
{


    @Override
    public String getName() {
        return super.getName();
    }

    /**
     * Sets the name.
     *
     * @param name
     *     Name
     */
    @Override
    public void setName(String name)
        throws IllegalArgumentException
    {
        // The first argument is a string literal that equals the name of _setName below; the
        // compiler does not check it, so a rename of either one must be mirrored in the other.
        // Passing true is the only difference from setNameNoValidation.
        assignValue("_setName", String.class, this.getName(), name, true);
    }

    public void setNameNoValidation(String name) {
        // Identical to setName except that the last argument is false and no
        // IllegalArgumentException is declared.
        assignValue("_setName", String.class, this.getName(), name, false);
    }

    public void _setName(String name) {
        // The value is stored before the parent link is made, and this method writes directly
        // without going through assignValue.
        super.setName(name);
        // The cast through Object lets this uniform XmlElement check compile for a String
        // parameter; an XmlElement value is told that this investigator is its parent.
        if ((Object) name instanceof XmlElement) {
            ((XmlElement) (Object) name)._setParent(this);
        }
    }

    @Override
    public String getPartnerRef() {
        return super.getPartnerRef();
    }

    /**
     * Sets the partnerRef.
     * 
     * @param partnerRef
     *     PartnerRef
     */
    @Override
    public void setPartnerRef(String partnerRef)
        throws IllegalArgumentException
    {
        // partnerRef uses the same pairing as name: the literal must stay equal to the
        // _setPartnerRef method name, with true marking the validating path.
        assignValue("_setPartnerRef", String.class, this.getPartnerRef(), partnerRef, true);
    }

    public void setPartnerRefNoValidation(String partnerRef) {
        // Same call as setPartnerRef with the flag set to false.
        assignValue("_setPartnerRef", String.class, this.getPartnerRef(), partnerRef, false);
    }

    public void _setPartnerRef(String partnerRef) {
        // Store first, then parent link, as for every _set method in this class.
        super.setPartnerRef(partnerRef);
        if ((Object) partnerRef instanceof XmlElement) {
            ((XmlElement) (Object) partnerRef)._setParent(this);
        }
    }

    @Override
    public Institute getInstitute() {
        return super.getInstitute();
    }

    /**
     * Returns the value of field 'institute'.
     * 
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'institute'.
     */
    public synchronized Institute getInstitute(boolean ensureExistence) {
        // A child is created only when ensureExistence is true and the field is null; with false
        // this is a plain read that can return null. The new Institute goes through _setInstitute
        // rather than setInstitute, so it bypasses assignValue but still gets this object as its
        // parent.
        if (ensureExistence && (this.getInstitute() == null)) {
            this._setInstitute(XmlElement.newInstance(Institute.class));
        }
        // Reads the field again instead of keeping a local reference, so the caller gets whatever
        // the superclass getter now holds.
        return this.getInstitute();
    }

    /**
     * Sets the value of field 'institute'.
     *
     * @param institute
     *     the value of field 'institute'.
     */
    @Override
    public void setInstitute(Institute institute)
        throws IllegalArgumentException
    {
        // The current institute is passed next to the new one, so assignValue receives both the
        // old and the new value.
        assignValue("_setInstitute", Institute.class, this.getInstitute(), institute, true);
    }

    public void setInstituteNoValidation(Institute institute) {
        assignValue("_setInstitute", Institute.class, this.getInstitute(), institute, false);
    }

    public void _setInstitute(Institute institute) {
        super.setInstitute(institute);
        // The declared type Institute can be tested against XmlElement without the Object cast
        // used for the String fields.
        if (institute instanceof XmlElement) {
            ((XmlElement) institute)._setParent(this);
        }
    }

    /**
     * The getter carries a minOccurs constraint of 0; phone is the only other field here with that
     * annotation.
     */
    @Constraints(value = {
        @Constraint(name = "minOccurs", value = "0")
    })
    @Override
    public RelatedThesis getRelatedThesis() {
        return super.getRelatedThesis();
    }

    /**
     * Returns the value of field 'relatedThesis'.
     *
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'relatedThesis'.
     */
    public synchronized RelatedThesis getRelatedThesis(boolean ensureExistence) {
        // Synchronized on this instance, so two concurrent calls cannot both find null and each
        // install a new thesis. For example, calling getRelatedThesis(true) twice on a fresh
        // investigator creates one RelatedThesis parented to this object and returns that same
        // object both times. The plain setRelatedThesis is not synchronized and is not covered by
        // this lock.
        if (ensureExistence && (this.getRelatedThesis() == null)) {
            this._setRelatedThesis(XmlElement.newInstance(RelatedThesis.class));
        }
        return this.getRelatedThesis();
    }

    /**
     * Sets the value of field 'relatedThesis'.
     *
     * @param relatedThesis
     *     the value of field 'relatedThesis'.
     */
    @Override
    public void setRelatedThesis(RelatedThesis relatedThesis)
        throws IllegalArgumentException
    {
        // Routes through assignValue with the literal "_setRelatedThesis" and the validating flag.
        assignValue("_setRelatedThesis", RelatedThesis.class, this.getRelatedThesis(), relatedThesis, true);
    }

    public void setRelatedThesisNoValidation(RelatedThesis relatedThesis) {
        assignValue("_setRelatedThesis", RelatedThesis.class, this.getRelatedThesis(), relatedThesis, false);
    }

    public void _setRelatedThesis(RelatedThesis relatedThesis) {
        super.setRelatedThesis(relatedThesis);
        if (relatedThesis instanceof XmlElement) {
            ((XmlElement) relatedThesis)._setParent(this);
        }
    }

    @Override
    public String getSurname() {
        return super.getSurname();
    }

    /**
     * Sets the surname.
     * 
     * @param surname
     *     Surname
     */
    @Override
    public void setSurname(String surname)
        throws IllegalArgumentException
    {
        // surname follows the same setter pattern; true marks the validating path.
        assignValue("_setSurname", String.class, this.getSurname(), surname, true);
    }

    public void setSurnameNoValidation(String surname) {
        assignValue("_setSurname", String.class, this.getSurname(), surname, false);
    }

    public void _setSurname(String surname) {
        super.setSurname(surname);
        if ((Object) surname instanceof XmlElement) {
            ((XmlElement) (Object) surname)._setParent(this);
        }
    }

    @Override
    public String getEmail() {
        return super.getEmail();
    }

    /**
     * Sets the email.
     * 
     * @param email
     *     Email
     */
    @Override
    public void setEmail(String email)
        throws IllegalArgumentException
    {
        // email follows the same pattern; keep the literal equal to the _setEmail method name.
        assignValue("_setEmail", String.class, this.getEmail(), email, true);
    }

    public void setEmailNoValidation(String email) {
        assignValue("_setEmail", String.class, this.getEmail(), email, false);
    }

    public void _setEmail(String email) {
        super.setEmail(email);
        if ((Object) email instanceof XmlElement) {
            ((XmlElement) (Object) email)._setParent(this);
        }
    }

    /**
     * phone is annotated with minOccurs 0, unlike name, partnerRef, surname and email.
     */
    @Constraints(value = {
        @Constraint(name = "minOccurs", value = "0")
    })
    @Override
    public String getPhone() {
        return super.getPhone();
    }

    /**
     * Sets the phone.
     * 
     * @param phone
     *     Phone
     */
    @Override
    public void setPhone(String phone)
        throws IllegalArgumentException
    {
        assignValue("_setPhone", String.class, this.getPhone(), phone, true);
    }

    public void setPhoneNoValidation(String phone) {
        assignValue("_setPhone", String.class, this.getPhone(), phone, false);
    }

    public void _setPhone(String phone) {
        // Writes phone through the superclass, then applies the same parent check as the other
        // String fields.
        super.setPhone(phone);
        if ((Object) phone instanceof XmlElement) {
            ((XmlElement) (Object) phone)._setParent(this);
        }
    }

}
