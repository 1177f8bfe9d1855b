/*
 * Element for a BVIT acquisition that creates its proposal component and observing time lazily,
 * once each, on the first update call; the getters return null until the matching update method
 * has run.
 */
package za.ac.jaldelio.datamodel.transfer;

import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;

public class BvitAcquisition extends XmlElement implements WithProposalComponent, WithObsTime {

    private ProposalComponent proposalComponent;
    private ObservingTime obsTime;
    
    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }
    
    @Override
    public void updateProposalComponent(boolean recursive) {
        if (proposalComponent == null) {
            // Created only when absent, so later or recursive updates keep the first instance; the
            // recursive flag has no effect here.
            proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.ACQUISITION, "BVIT acquisition", Double.valueOf(0.0), Double.valueOf(300.0));
        }
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    @Override
    public void updateObsTime() {
        if (obsTime == null) {
            // Both constructor arguments get the same 300 value.
            obsTime = new ObservingTime(300, 300);
        }
    }
}
