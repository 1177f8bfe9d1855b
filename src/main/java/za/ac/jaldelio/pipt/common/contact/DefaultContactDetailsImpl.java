/*
 * Holds contact values given once to the constructor and returns them unchanged, so ContactDetails
 * can compare them with an investigator or copy them onto one.
 */
package za.ac.jaldelio.pipt.common.contact;

import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * Default implementation for the <tt>ContactDetails</tt> abstract class.
 * 
 */
public class DefaultContactDetailsImpl extends ContactDetails {
    
    /**
     * When applyTo changes an investigator's email, this value also replaces the old address
     * wherever the proposal used it as principal investigator or principal contact.
     */
    private String email;
    private String firstName;
    private String surname;
    private Partner partner;
    private String institute;
    private String department;
    private String phone;

    /**
     * Any argument may be null; differences reports a null here as a difference only when the
     * investigator's value is non-null.
     */
    public DefaultContactDetailsImpl(String email, String firstName, String surname, 
            Partner partner, String institute, String department, String phone) {
        this.email = email;
        this.firstName = firstName;
        this.surname = surname;
        this.partner = partner;
        this.institute = institute;
        this.department = department;
        this.phone = phone;
    }

    @Override
    public String getEmail() {
        return email;
    }


    @Override
    public String getFirstName() {
        return firstName;
    }


    @Override
    public String getSurname() {
        return surname;
    }


    @Override
    public Partner getPartner() {
        return partner;
    }


    @Override
    public String getInstitute() {
        return institute;
    }


    @Override
    public String getDepartment() {
        return department;
    }


    @Override
    public String getPhone() {
        return phone;
    }

}
