package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.SavingStatusChangeEvent;
import za.ac.jaldelio.pipt.manager.SavingStatusChangeListener;

/**
 * class: Proposals
 *
 * This class will represent the Proposal Container on the objecttree
 * 
 */
public class Proposals extends XmlElement
{

    private XmlElementList<XmlElement> proposals;

    /** Listeners for changes in the saving status of a proposal. */
    private List<SavingStatusChangeListener> savingStatusListeners =
        new ArrayList<>();


    public Proposals() {
    	super();
        this.proposals = this.new ProposalsList(this);
    }

    /**
     * getProposal:
     * returns the list with all the proposals saved in the object tree
     * @return a list with all the proposals
     */
    public XmlElementList<XmlElement> getProposal()
    {
        return this.proposals;
    }

    /**
     * readInExistingProposals:
     * Searches for all previously created proposals and loads them in
     */
	public void readInExistingProposals() 
	{
		// Unsubmitted codes are opened before submitted ones, so those proposals come first.
		// Proposals are appended to what is already held; nothing is cleared first.
		List<String> codes = new ArrayList<>();
		codes.addAll(LocalDataStorage.getInstance().unsubmittedProposalCodes());
		codes.addAll(LocalDataStorage.getInstance().submittedProposalCodes());
		// One set is shared by every openProposal call in this load.
		Set<String> convertedProposals = new HashSet<>();
		for (String code: codes) {
			IProposal proposal = LocalDataStorage.getInstance()
					.openProposal(code, convertedProposals);
			// Codes that yield no proposal are skipped.
			if (proposal != null) {
				this.proposals.add((XmlElement) proposal);
			}
		}
	}

    /**
     * class: ProposalsList
     *
     * This class represents the xml list holding the proposals
     *
     */
    private class ProposalsList extends XmlElementList<XmlElement>
    {
        public ProposalsList(Proposals parent) {
            super(parent, "Proposal");
            this.setValidating(false);
        }


        /**
         * These overloads are chosen only when the argument's static type is IProposal. A call
         * with an XmlElement argument binds to the inherited add and does not reach setParent
         * here.
         */
        public boolean add(IProposal proposal) {
            proposal.setParent(Proposals.this);
            return super.add((XmlElement) proposal);
        }

        public void add(int index, IProposal proposal) {
            proposal.setParent(Proposals.this);
            super.add(index, (XmlElement) proposal);
        }
        
        @Override
        public boolean addAll(Collection<? extends XmlElement> proposals) {
            // Elements go through add one at a time. The result is true whenever the collection is
            // non-empty.
            for (XmlElement proposal: proposals) {
                this.add(proposal);
            }
            return proposals.size() > 0;
        }


        @Override
        public boolean addAll(int index, Collection<? extends XmlElement> proposals) {
            for (XmlElement proposal: proposals) {
                // The index advances per element so input order is kept. For example, inserting
                // [a, b] at 2 puts a at 2 and b at 3.
                this.add(index++, proposal);
            }
            return proposals.size() > 0;
        }

    }
    
    /**
     * addSavingStatusChangeListener:
     * Add an element that listens to the events concerning any changes in the
     * saving status of a proposal.
     */
    public void addSavingStatusChangeListener(
        SavingStatusChangeListener l)
    {
        // Duplicates are allowed: a listener added twice is notified twice, and a single remove
        // drops only one occurrence.
        savingStatusListeners.add(l);
    }
    
    /**
     * removeSavingStatusChangeListener:
     * Remove an element from the changes in the saving status of a proposal.
     */
    public void removeSavingStatusChangeListener(
        SavingStatusChangeListener l)
    {
        savingStatusListeners.remove(l);
    }
    
    /**
     * savingStatusChanged:
     * Allow classes to notify the listening nodes that a change in saving status has occurred.
     */
    public void savingStatusChanged(IProposal proposal)
    {
        // The event's source is this container; the proposal travels inside the event.
        SavingStatusChangeEvent event = new SavingStatusChangeEvent(this, proposal);
        fireSavingStatusChangeEvent(event);
    }

    /**
     * fireSavingStatusChangeEvent:
     * Tell all the listeners about a change in the saving status.
     */
    private void fireSavingStatusChangeEvent(SavingStatusChangeEvent event)
    {
        // Listeners must not add or remove listeners while being notified, because changing the
        // ArrayList during this loop throws ConcurrentModificationException.
        for (SavingStatusChangeListener listener : savingStatusListeners)
        {
            listener.savingStatusChanged(event);
        }
    }
}
