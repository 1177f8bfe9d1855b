/*
 * Investigators element that keeps the proposal's cached principal investigator and principal
 * contact in step with its children. On construction it registers a change listener on itself for
 * its Investigator children. When one of them is removed, any PI or PC role it held in the
 * proposal's PIAndPC instance is cleared.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.manager.PIAndPC;
import za.ac.jaldelio.proposal.datamodel.xml.generated.InvestigatorsImpl;

/**
 *'Used to group together all of the investigators involved with the proposal.'
 *
 */
@XmlType(namespace="", name = "Investigators")
@XmlRootElement(namespace="", name = "Investigators")
public class
Investigators extends InvestigatorsImpl{
    public Investigators() {
        init();
    }
    
    protected void customInit() {
        // The listener is registered with this element as its target, and getElement points it at
        // the Investigator children.
        addElementChangeListener(new ElementChangeListener() {

            public void elementChanged(ElementChangeEvent changeEvent) {
                Object oldValue = changeEvent.getOldValue();
                Object newValue = changeEvent.getNewValue();
                // A null new value marks a removal; additions and replacements fall through
                // without touching the cache.
                if(newValue == null) {
                    // A Child element was removed, let's check whether it was
                    // PI or PC and if so correct the PIAndPC cache
                    if(oldValue instanceof Investigator) {
                        Investigator oldInvestigator = (Investigator) oldValue;
                        IProposal proposal = proposal();
                        // Without an owning proposal there is no cache to correct, so nothing
                        // happens.
                        if(proposal != null) {
                            PIAndPC pipc =
                                PIAndPC.getInstance(proposal);
                            Investigator pi =
                                pipc.getPrincipalInvestigator();
                            Investigator pc =
                                pipc.getPrincipalContact();
                            
                            // The two checks are independent, so an investigator who was both PI
                            // and PC loses both roles; equals is called on the removed
                            // investigator, so a null pi or pc simply does not match.
                            if(oldInvestigator.equals(pi)) {
                                pipc.setPrincipalInvestigator(null);
                            }
                            if(oldInvestigator.equals(pc)) {
                                pipc.setPrincipalContact(null);
                            }
                        }
                    }
                }
            }

            public ElementDescription getElement() {
                return new ElementDescription(Investigators.this, "Investigator");
            }
        }, this);
    }

}
