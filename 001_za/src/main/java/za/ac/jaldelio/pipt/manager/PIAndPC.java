package za.ac.jaldelio.pipt.manager;

import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Phase1ElementAccess;
import za.ac.jaldelio.pipt.common.Phase2ElementAccess;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

/**
 * Contains the Principal Investigator and the Principal Contact of a proposal.
 */
public class PIAndPC {

    /**
     * The tree warning for the PI partner warning.
     */
    public static final String PI_PARTNER_WARNING = "PrincipalInvestigatorPartnerWarning";

    /**
     * The tree warning for the PC partner warning.
     */
    public static final String PC_PARTNER_WARNING = "PrincipalContactPartnerWarning";

    /**
     * The PI partner warning message.
     */
    public static final String PI_PARTNER_WARNING_MESSAGE = "The Principal Investigator must belong to a SALT partner.";
    
    private Proposal proposal;
    private Investigator principalInvestigator;
    private Investigator principalContact;
    
    /**
     * One cached instance per proposal, looked up via the proposal's equals/hashCode and kept
     * until clear() is called.
     */
    private static Map<Proposal, PIAndPC> piAndPCInstances = new HashMap<Proposal, PIAndPC>();
    
    /**
     * Returns a new/existing PIAndPC instance for the specified proposal.
     * @param proposal
     *            The proposal to get the PI and PC from
     * @return the PIAndPC instance for the specified proposal
     */
    public static PIAndPC getInstance(Proposal proposal) {
        // PI and PC are read from the proposal only when the instance is first created. Later
        // changes made directly on the proposal are not picked up until clear() is called.
        if (!piAndPCInstances.containsKey(proposal)) {
            piAndPCInstances.put(proposal, new PIAndPC(proposal));
        }
        return piAndPCInstances.get(proposal);
    }

    /**
     * Creates a PIAndPC instance.
     * @param proposal
     *            The proposal to get the PI and PC from
     */
    private PIAndPC(Proposal proposal) {
        this.proposal = proposal;
        // Any proposal that is not phase 1 is cast to a phase 2 proposal.
        if (((XmlElement) proposal).getProposalPhase() == 1) {
            Phase1ElementAccess access = new Phase1ElementAccess((za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal) proposal);

            // The proposal stores the PI and PC as e-mail addresses; they are resolved to
            // Investigator objects and stay null when unset.
            if (proposal.getPrincipalInvestigator() != null) {
                principalInvestigator = access.getInvestigator(proposal.getPrincipalInvestigator());
            }
            if (proposal.getPrincipalContact() != null) {
                principalContact = access.getInvestigator(proposal.getPrincipalContact());
            }
        } else {
            Phase2ElementAccess access = new Phase2ElementAccess((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal);
            
            if (proposal.getPrincipalInvestigator() != null) {
                principalInvestigator = access.getInvestigator(proposal.getPrincipalInvestigator());
            }
            if (proposal.getPrincipalContact() != null) {
                principalContact = access.getInvestigator(proposal.getPrincipalContact());
            }
        }
    }
    
    /**
     * Returns the Principal Investigator of the proposal.
     * 
     * @return The Principal Investigator of the proposal; <code>null</code> if no Principal Investigator is set for the
     *         proposal.
     */
    public Investigator getPrincipalInvestigator() {
        return principalInvestigator;
    }

    /**
     * Sets the Principal Investigator for this proposal and marks it accordingly if changed.
     * @param principalInvestigator
     *            The Principal Investigator of the proposal
     */
    public void setPrincipalInvestigator(Investigator principalInvestigator) {
        // The proposal is marked as changed only when the investigator differs by equals or goes
        // from null to non-null. Setting the same investigator, or null over null, does not mark
        // it.
        if (this.principalInvestigator != null) {
            if (!this.principalInvestigator.equals(principalInvestigator)) {
                proposal.markAsChanged();
            }
        } else if (principalInvestigator != null) {
            proposal.markAsChanged();
        }
        this.principalInvestigator = principalInvestigator;
        String email;
        if (principalInvestigator != null) {
            // Only the e-mail is stored in the proposal, so an investigator without an e-mail
            // clears the proposal's PI.
            email = principalInvestigator.getEmail() != null ? principalInvestigator.getEmail() : null;
        } else {
            email = null;
        }
        // The proposal's value is written even when nothing changed.
        proposal.setPrincipalInvestigator(email);
    }
    
    /**
     * Returns the Principal Contact for this proposal.
     * @return The Principal Contact for this proposal; <code>null</code> if no Principal Contact is set for the
     *         proposal
     */
    public Investigator getPrincipalContact() {
        return principalContact;
    }
    
    /**
     * Sets the Principal Contact for this proposal and marks it accordingly if changed.
     * @param principalContact
     *            The Principal Contact of this proposal
     */
    public void setPrincipalContact(Investigator principalContact) {
        // Same change rule as for the Principal Investigator.
        if (this.principalContact != null) {
            if (!this.principalContact.equals(principalContact)) {
                proposal.markAsChanged();
            }
        } else if (principalContact != null) {
            proposal.markAsChanged();
        }
        this.principalContact = principalContact;
        String email;
        if (principalContact != null) {
            // Only the e-mail is stored, so a contact without an e-mail clears the proposal's PC.
            email = principalContact.getEmail() != null ? principalContact.getEmail() : null;
        } else {
            email = null;
        }
        proposal.setPrincipalContact(email);
    }

    /**
     * Clears all managed PIAndPC instances for each already used proposal.
     */
    public static void clear() {
        // Makes the next getInstance re-read the PI and PC from the proposal.
        piAndPCInstances.clear();
    }
    /**
     * Checks if the specified investigator is registered at another partner.
     * 
     * @param investigator The investigator to be checked.
     * @return <code>true</code> if the investigator belongs to another partner.
     */
    public static boolean isFromOtherPartner(Investigator investigator) {
        // True only when the partner reference is set and resolves to a partner named OTHER. A
        // null investigator or an unresolvable reference gives false.
        return investigator != null && investigator.getPartner() != null && investigator.getPartner().getRef() != null &&
            investigator.referenceHandler().get(Partner.class, investigator.getPartner()) != null && 
            investigator.referenceHandler().get(Partner.class, investigator.getPartner()).getName() == PartnerName.OTHER;
    }
}
