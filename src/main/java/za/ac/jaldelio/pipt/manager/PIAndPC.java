/*
 * Caches, one object per proposal, the Investigator objects for the principal investigator and
 * principal contact. They are resolved from the identifiers the proposal stores when the object is
 * first built. Phase 1 proposals are resolved through Phase1ElementAccess and all others by
 * casting to Proposal. The setters keep the proposal's stored value in step with the
 * investigator's email and mark the proposal changed when the investigator differs.
 */
package za.ac.jaldelio.pipt.manager;

import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.common.Phase1ElementAccess;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

public class PIAndPC {
    // Property names for the partner warnings
    public static final String PI_PARTNER_WARNING = "PrincipalInvestigatorPartnerWarning";
    public static final String PC_PARTNER_WARNING = "PrincipalContactPartnerWarning";

    // Error message
    public static final String PI_PARTNER_WARNING_MESSAGE = "The Principal Investigator must belong to a SALT partner.";

    private IProposal proposal;

    private Investigator principalInvestigator;
    private Investigator principalContact;

    /**
     * A static, unsynchronized map. Entries are removed only by clear.
     */
    private static Map<IProposal, PIAndPC> piAndPCInstances = new HashMap<>();

    /**
     * The first call for a proposal builds and caches the object. Later calls return that same
     * object, whose investigators were resolved only once, at creation.
     */
    public static PIAndPC getInstance(IProposal proposal) {
        if (!piAndPCInstances.containsKey(proposal)) {
            piAndPCInstances.put(proposal, new PIAndPC(proposal));
        }
        return piAndPCInstances.get(proposal);
    }

    /**
     * Constructor is private; instances are obtained per proposal via getInstance.
     * 
     * @param proposal
     */
    private PIAndPC(IProposal proposal) {
        this.proposal = proposal;
        // Any phase other than 1 is cast to Proposal, so a proposal of another type would throw
        // ClassCastException here.
        if (proposal.getProposalPhase() == 1) {
            Phase1ElementAccess access = new Phase1ElementAccess((P1Proposal) proposal);
            if (proposal.getPrincipalInvestigator() != null) {
                principalInvestigator = access.getInvestigator(proposal.getPrincipalInvestigator());
            }
            if (proposal.getPrincipalContact() != null) {
                principalContact = access.getInvestigator(proposal.getPrincipalContact());
            }
        } else {
            if (proposal.getPrincipalInvestigator() != null) {
                principalInvestigator = ((Proposal) proposal).getInvestigator(proposal.getPrincipalInvestigator());
            }
            if (proposal.getPrincipalContact() != null) {
                principalContact = ((Proposal) proposal).getInvestigator(proposal.getPrincipalContact());
            }
        }
    }

    public Investigator getPrincipalInvestigator() {
        return principalInvestigator;
    }

    /**
     * Marks the proposal changed when the new value differs by equals, including going from set to
     * null. Setting null over null marks nothing. A null investigator, or one with no email,
     * stores null in the proposal.
     */
    public void setPrincipalInvestigator(Investigator principalInvestigator) {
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
            email = principalInvestigator.getEmail() != null ? principalInvestigator.getEmail() : null;
        } else {
            email = null;
        }
        proposal.setPrincipalInvestigator(email);
    }

    public Investigator getPrincipalContact() {
        return principalContact;
    }

    /**
     * Same change and email rules as setPrincipalInvestigator, applied to the principal contact.
     */
    public void setPrincipalContact(Investigator principalContact) {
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
            email = principalContact.getEmail() != null ? principalContact.getEmail() : null;

        } else {
            email = null;
        }
        proposal.setPrincipalContact(email);
    }

    /**
     * Removes all cached instances.
     */
    public static void clear() {
        // Later getInstance calls build fresh objects that re-read each proposal.
        piAndPCInstances.clear();
    }
}
