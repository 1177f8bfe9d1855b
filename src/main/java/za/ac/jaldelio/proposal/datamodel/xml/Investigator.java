package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.InvestigatorImpl;

/**
 *'Information about one of the investigators of the proposal.'
 *
 */
@XmlType(namespace="", name = "Investigator")
@XmlRootElement(namespace="", name = "Investigator")
public class
Investigator extends InvestigatorImpl{
    
    public final static String PI_PARTNER_WARNING =
        "PrincipalInvestigatorPartnerWarning";

    public final static String PI_FORBIDDEN_WARNING =
        "PrincipalInvestigatorForbiddenWarning";
    
    public Investigator() {
        init();
    }
    
    protected void customInit() {
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The placeholder is returned only when both parts are null. Otherwise the result is "Name
        // Surname", with the space only when both parts exist.
        if((name == null) && (surname == null)) return "<Investigator>";
        // This local builder hides the name field, which is why the field is read as this.name
        // below.
        StringBuilder name = new StringBuilder();
        if(this.name != null) {
            name.append(this.name);
            if(this.surname != null) {
                name.append(" ");
            }
        }
        if(this.surname != null) {
            name.append(this.surname);
        }
        return name.toString();
    }
       
    /**
     * Searches for the investigator with the same email address
     * in the list of investigators and return it.
     * @param investigators list of investigators
     * @param email email address of the investigators
     * @return a investigator with the same email address if found (null otherwise)
     */
    public static Investigator findByEmail(List<Investigator> investigators,
            String email) {
        // A null email matches nothing, not even investigators whose email is null. The list
        // itself must not be null.
        if(email == null) return null;
        
        for(Investigator investigator : investigators) {
            // The match is exact and case-sensitive, and the first investigator with that email is
            // returned.
            if(email.equals(investigator.getEmail())) return investigator;
        }
        return null;
    }
    
}
