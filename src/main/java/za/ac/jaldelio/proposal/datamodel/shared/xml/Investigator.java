/*
 * Binds the shared Investigator element and adds proposal-level checks on the principal
 * investigator (PI). A proposal names its PI by e-mail, so each check finds the enclosing Proposal
 * via ancestor and compares e-mails. collectWarnings records soft warnings, while
 * performNonSchemaChecking throws for the forbidden-PI rule, so that rule shows up both as a
 * warning and as a validation failure. Partners are resolved from references through
 * referenceHandler.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.InvestigatorImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigator")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigator")
public class Investigator extends InvestigatorImpl {
	/**
	 * These keys are used with nonSchemaWarnings in collectWarnings. The forbidden message is
	 * shared by that warning and the thrown exception.
	 */
	public static final String PI_PARTNER_WARNING = "PrincipalInvestigatorPartnerWarning";
	public static final String PI_FORBIDDEN_WARNING= "PrincipalInvestigatorForbiddenWarning";
	public static final String PI_FORBIDDEN_MESSAGE = "The Principal Investigator must be from South Africa as you "
			+ "request more than 50 % of the time from the South African TAC.";
	
	public Investigator() {
		super();
		init();
	}

	@Override
	protected void customInit() {
		//intentionally blank
	}

	@Override
	protected void collectWarnings() {
		String message;
		// The partner warning needs a resolvable partner reference whose partner is OTHER and an
		// enclosing proposal. It is recorded only when this investigator's e-mail equals the
		// proposal's PI e-mail.
		if ((getPartner() != null) && (getPartner().getRef() != null) && referenceHandler().get(Partner.class, getPartner()) != null
				&& (referenceHandler().get(Partner.class, getPartner()).getName() == PartnerName.OTHER)
				&& (ancestor(Proposal.class) != null)) {
			boolean isPI = (getEmail() != null) && (getEmail().equals(ancestor(Proposal.class).getPrincipalInvestigator()));
			boolean isPC = (getEmail() != null) && (getEmail().equals(ancestor(Proposal.class).getPrincipalContact()));
			if (isPI) {
				message = "The Principal Investigator cannot belong to the partner \"Other\".";
				nonSchemaWarnings.put(PI_PARTNER_WARNING, message);
			}
		}
		
		if(isForbiddenPI()){
			nonSchemaWarnings.put(PI_FORBIDDEN_WARNING, PI_FORBIDDEN_MESSAGE);
		}
	}
	
	@Override
	public void performNonSchemaChecking() throws NonSchemaValidationException {
		if(isForbiddenPI()){
			throw new NonSchemaValidationException(PI_FORBIDDEN_MESSAGE, false);
		}
	}
	
	@Override
	public String toString() {
	 // Returns a placeholder when both names are missing. Otherwise name "A" and surname "B" give
	 // "A B", and a lone surname gives "B".
	 if(name==null && surname==null) return "<Investigator>";
	 
	 StringBuilder representation = new StringBuilder();
	 
	 if (name != null) {
	     representation.append(name);
	     if (surname != null) {
	         representation.append(" ");
	     }
	 }
	 
	 if (surname != null) {
	     representation.append(surname);
	 }
	 
	 return representation.toString();
	}
	
	public boolean isForbiddenPI(){
		Proposal proposal = ancestor(Proposal.class);
		if(proposal == null) return false;
		
		// Only the proposal's actual PI can be forbidden. Any other investigator gets false even
		// when the rule is broken.
		// The proposal stores the PI by e-mail address.
		if(getEmail() == null || ! getEmail().equals(proposal.getPrincipalInvestigator())){
			return false;
		}
		return (isForbiddenPI(proposal));
	}
	
	/**
	 * Applies the rule to a whole proposal. The PI is forbidden when the semester starts in 2012
	 * or later, the PI's partner is not South Africa, and the South African partner requests more
	 * than 50.
	 */
	public static boolean isForbiddenPI(Proposal proposal){
		if(proposal == null) return false;
		
		// The semester year is read in UT, so a start near New Year resolves the same way whatever
		// the local time zone.
		Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
		calendar.setTime(proposal.getSemesterStart());
		// the rule only applies from 2012 onwards
		if ((calendar.get(Calendar.YEAR)) < 2012) return false;
		
		Investigator pi = principalInvestigator(proposal);
		if(pi == null) return false;
		
		ElementReference partnerRef = pi.getPartner();
		// A PI with no partner reference counts as not South African, so it can still be
		// forbidden.
		Partner partner = (partnerRef != null) ? pi.referenceHandler().get(Partner.class, partnerRef) : null;
		
		
		boolean isFromRSA = partner != null && partner.getName() == PartnerName.SOUTH_AFRICA;
		
		if(isFromRSA) return false;
		
		Long rsaTimeDistribution = null;
		// Only the first South African partner that has a time distribution decides. A value of 60
		// gives true, 50 gives false, and a null value or no such partner gives false.
		for(Partner p : proposal.getPartners(true).getPartner()){
			if(p.getTimeDistribution() == null) continue;
			if(p.getName() != PartnerName.SOUTH_AFRICA) continue;
			
			rsaTimeDistribution = p.getTimeDistribution().getValue();
			
			if(rsaTimeDistribution == null) return false;
			return  rsaTimeDistribution > 50L;
		}
		return false;
	}

	/**
	 * Returns the Principal Investigator of a proposal, which the proposal stores by e-mail address.
	 *
	 * @param proposal the proposal
	 * @return the Principal Investigator, or null if none is set
	 */
	public static Investigator principalInvestigator(Proposal proposal) {
		for (Investigator investigator : proposal.getInvestigators(true).getInvestigator()) {
			if (investigator.getEmail() != null && investigator.getEmail().equals(proposal.getPrincipalInvestigator())) {
				return investigator;
			}
		}
		return null;
	}

	/**
	 * Indicates whether the investigator belongs to the partner "Other", i.e. to no SALT partner.
	 *
	 * @return true if the investigator's partner is "Other"
	 */
	public boolean isFromOtherPartner() {
		Partner partner = (getPartner() != null && getPartner().getRef() != null) ? referenceHandler().get(Partner.class, getPartner()) : null;
		return partner != null && partner.getName() == PartnerName.OTHER;
	}
}
