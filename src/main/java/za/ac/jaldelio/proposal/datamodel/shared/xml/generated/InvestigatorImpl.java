/*
 * Models an investigator for the shared proposal XML: name, surname, email, optional phone, an
 * institute, an id and a reference to a matching investigator, with the id also exposed through
 * Referenceable. Every field follows one pattern: the getter defers to the superclass, and setX
 * and setXNoValidation both call assignValue with the name of the matching _setX method, the
 * current value and the new one. The two setters differ only in a true or false last flag, and
 * _setX writes straight to the superclass. Partner and institute also get a getX(true) form that
 * creates an empty element on first use.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.InvestigatorAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
* 
        A representation of an Investigator structure
    
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="InvestigatorImpl")
public class InvestigatorImpl
    extends InvestigatorAux
    implements Referenceable
{


    /**
    * 
                    The name of the Investigator
                
    */
    @Override
    public String getName() {
        return super.getName();
    }

    /**
    * 
                    The name of the Investigator
                
    */
    @Override
    public void setName(String value)
        throws IllegalArgumentException
    {
        // Passes the current name, read through getName, alongside the new value, so assignValue
        // receives both the old and the new value.
        assignValue("_setName", String.class, this.getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, this.getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }


    /**
     * the id of this element.
     */
    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value)
        throws IllegalArgumentException
    {
        // The id is what Referenceable exposes, and this setter uses the same flagged assignValue
        // path as the other fields.
        assignValue("_setId", String.class, this.getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, this.getId(), value, false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
    }


    /**
    * 
                    The reference to an investigator that is the same as this
                    investigator
                    
                
    */
    @Override
    public ElementReference getPartner() {
        return super.getPartner();
    }

    /**
    * 
                    The reference to an investigator that is the same as this
                    investigator
                    
                
    */
    public ElementReference getPartner(boolean ensureExistence) {
        // A new ElementReference is made through XmlElement.newInstance only when ensureExistence
        // is true and no partner is set. With false, this behaves like getPartner() and can return
        // null.
        if ((ensureExistence && (getPartner() == null))) {
            // The new reference goes through setPartner, so it takes the same assignValue path,
            // with the flag true, as any value a caller supplies.
            setPartner(XmlElement.newInstance(ElementReference.class));
        }
        // Re-reads through the getter rather than returning the created object, so the caller gets
        // whatever the store ended up holding.
        return getPartner();
    }

    /**
    * 
                    The reference to an investigator that is the same as this
                    investigator
                    
                
    */
    @Override
    public void setPartner(ElementReference value)
        throws IllegalArgumentException
    {
        assignValue("_setPartner", ElementReference.class, this.getPartner(), value, true);
    }

    public void setPartnerNoValidation(ElementReference value) {
        // This is the same as setPartner but with the final assignValue flag false, and a null
        // value is not special-cased here.
        assignValue("_setPartner", ElementReference.class, this.getPartner(), value, false);
    }

    public void _setPartner(ElementReference value) {
        super.setPartner(value);
    }


    /**
    * 
                    The surname of the Investigator
                
    */
    @Override
    public String getSurname() {
        return super.getSurname();
    }

    /**
    * 
                    The surname of the Investigator
                
    */
    @Override
    public void setSurname(String value)
        throws IllegalArgumentException
    {
        assignValue("_setSurname", String.class, this.getSurname(), value, true);
    }

    public void setSurnameNoValidation(String value) {
        assignValue("_setSurname", String.class, this.getSurname(), value, false);
    }

    public void _setSurname(String value) {
        super.setSurname(value);
    }


    /**
    * 
                    The institute where the investigator is situated
                    
                
    */
    @Override
    public Institute getInstitute() {
        return super.getInstitute();
    }

    /**
    * 
                    The institute where the investigator is situated
                    
                
    */
    public Institute getInstitute(boolean ensureExistence) {
        // This uses the same lazy creation as getPartner(boolean). getInstitute(true) on an
        // investigator without an institute creates one via
        // XmlElement.newInstance(Institute.class) and returns it, while getInstitute(false)
        // returns null.
        if ((ensureExistence && (getInstitute() == null))) {
            setInstitute(XmlElement.newInstance(Institute.class));
        }
        return getInstitute();
    }

    /**
    * 
                    The institute where the investigator is situated
                    
                
    */
    @Override
    public void setInstitute(Institute value)
        throws IllegalArgumentException
    {
        assignValue("_setInstitute", Institute.class, this.getInstitute(), value, true);
    }

    public void setInstituteNoValidation(Institute value) {
        assignValue("_setInstitute", Institute.class, this.getInstitute(), value, false);
    }

    public void _setInstitute(Institute value) {
        super.setInstitute(value);
    }


    /**
    * 
                    The email of the Investigator
                
    */
    @Override
    public String getEmail() {
        return super.getEmail();
    }

    /**
    * 
                    The email of the Investigator
                
    */
    @Override
    public void setEmail(String value)
        throws IllegalArgumentException
    {
        assignValue("_setEmail", String.class, this.getEmail(), value, true);
    }

    public void setEmailNoValidation(String value) {
        assignValue("_setEmail", String.class, this.getEmail(), value, false);
    }

    public void _setEmail(String value) {
        super.setEmail(value);
    }


    /**
    * 
                    The telephone number of the Investigator (optional)
                
    */
    @Override
    @Constraints({
        // Phone is the only field in this class marked optional with minOccurs 0.
        @Constraint(name = "minOccurs", value = "0")
    })
    public String getPhone() {
        return super.getPhone();
    }

    /**
    * 
                    The telephone number of the Investigator (optional)
                
    */
    @Override
    public void setPhone(String value)
        throws IllegalArgumentException
    {
        assignValue("_setPhone", String.class, this.getPhone(), value, true);
    }

    public void setPhoneNoValidation(String value) {
        assignValue("_setPhone", String.class, this.getPhone(), value, false);
    }

    public void _setPhone(String value) {
        super.setPhone(value);
    }

}
