package za.ac.jaldelio.pipt.common.contact;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.proposal.datamodel.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * Encapsulates contact details of an {@link Investigator}.
 * Provides methods to compare these details to an existing {@link
 * Investigator}, as well as for applying these details to an investigator.
 */
public abstract class ContactDetails {

    /**
     * These labels name the field in each ContactDetailsDifference that differences returns.
     */
    public static final String EMAIL = "email address";
    public static final String FIRST_NAME = "first name";
    public static final String SURNAME = "surname";
    public static final String PARTNER = "partner";
    public static final String INSTITUTE = "institute";
    public static final String DEPARTMENT = "department";
    public static final String PHONE = "phone";

    public abstract String getEmail();
    public abstract String getFirstName();
    public abstract String getSurname();
    public abstract Partner getPartner();
    public abstract String getInstitute();
    public abstract String getDepartment();
    public abstract String getPhone();


    /**
     * Returns a list of all the differences between this
     * <tt>ContactDetails</tt> instance and the specified 
     * <tt>Investigator</tt> instance.
     * @param investigator the <tt>investigator</tt> with which these 
     * <tt>ContactDetails</tt> need to be compared.
     * @return the list of all the differences.
     */
    public List<ContactDetailsDifference> differences(Investigator investigator) {
        // Differences are always added in this order: email, first name, surname, partner,
        // institute, department, phone.
        List<ContactDetailsDifference> differences = new ArrayList<>();
        addDifference(differences, EMAIL, getEmail(), investigator.getEmail());
        addDifference(differences, FIRST_NAME, getFirstName(), investigator.getName());
        addDifference(differences, SURNAME, getSurname(), investigator.getSurname());
        // A missing partner is compared as null, so a null partner on both sides records no
        // difference.
        if (investigator.getPartner() != null) {
            Partner p = investigator.getPartner();
            addDifference(differences, PARTNER, getPartner(), p);
        } else {
            addDifference(differences, PARTNER, getPartner(), null);
        }
        Institute investigatorInstitute = investigator.getInstitute();
        // Without an institute, the investigator's institute name and department both count as
        // null.
        if (investigatorInstitute != null) {
            addDifference(differences, INSTITUTE, getInstitute(),
                    investigatorInstitute.getName());
            addDifference(differences, DEPARTMENT, getDepartment(), 
                    investigatorInstitute.getDepartment());
        } else {
            addDifference(differences, INSTITUTE, getInstitute(), null);
            addDifference(differences, DEPARTMENT, getDepartment(), null);
        }
        addDifference(differences, PHONE, getPhone(), investigator.getPhone());
        
        return differences;
    }
    
    /**
     * Applies the contact details of this <tt>ContactDetails</tt> instance 
     * to the specified <tt>Investigator</tt> instance.
     * @param investigator the <tt>investigator</tt> to which the contact
     * details need to be applied.
     */
    public void applyTo(Investigator investigator) {
    	
    	// Read the old email before overwriting it. The proposal names its principal investigator
    	// and principal contact by email, and they must follow the change.
    	String oldEmail = investigator.getEmail();
        investigator.setEmail(getEmail());
        IProposal proposal = investigator.proposal();
        // References are updated only when the email really changed, there was an old one, and the
        // investigator belongs to a proposal.
        if (oldEmail != null && !oldEmail.equals(investigator.getEmail()) && proposal != null) {
        	if (oldEmail.equals(proposal.getPrincipalInvestigator()))
        		proposal.setPrincipalInvestigator(investigator.getEmail());
        	if (oldEmail.equals(proposal.getPrincipalContact()))
        		proposal.setPrincipalContact(investigator.getEmail());
        }
        
        investigator.setName(getFirstName());
        investigator.setSurname(getSurname());
        investigator.setPartner(getPartner());
        investigator.getInstitute(true).setName(getInstitute());
        investigator.getInstitute(true).setDepartment(getDepartment());
        investigator.setPhone(getPhone());
    }

    /**
     * Null-aware comparison. A difference is recorded when exactly one side is null, or when both
     * are set and unequal. Two nulls count as equal.
     */
    private static void addDifference(List<ContactDetailsDifference> differences,
    		String name, Object value, Object investigatorValue) {
    	
    	//Exact matching with null reference
    	if (value!=null) {
        	// The equals of this side's value decides, so both sides must be of comparable types,
        	// such as Partner with Partner.
        	if (!value.equals(investigatorValue)){
            	differences.add(new ContactDetailsDifference(name, value, investigatorValue));
        	}

    	} else {
    		if (investigatorValue != null) {
    			differences.add(new ContactDetailsDifference(name, value, investigatorValue));
    		}
    	}
    }
    
    
}
