/*
 * Sub-sub-block that holds Pointing children, repeated a given number of iterations, and takes its
 * timing from them through DefaultObservingTimesHandler. customInit fills in a missing name and
 * iteration count and adds one Pointing when the list is empty. updateObsTime and
 * updateProposalComponent refresh two cached results that the getters return. Before the first
 * update the getters give zero time and a null component, and afterwards they keep the old values
 * until an update runs again.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SubSubBlockImpl;

@XmlType(namespace = "", name = "SubSubBlock")
@XmlRootElement(namespace = "", name = "SubSubBlock")
public class SubSubBlock extends SubSubBlockImpl implements WithObsTime, WithProposalComponent, Named {

    /**
     * Placeholder name that customInit sets when no name is given.
     */
    private static final String AUTOMATIC_NAME = "[SubSubBlock]";

    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    @XmlTransient
    private ProposalComponent proposalComponent;

    public SubSubBlock() {
        init();
    }

    @Override
    protected void customInit() {
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }
        if (getIterations() == null) {
            setIterations(1L);
        }
        // There is always at least one child.
        if (getPointing().size() == 0) {
            getPointing().add(XmlElement.newInstance(Pointing.class));
        }
    }

    public double exposureTime() {
        return DefaultObservingTimesHandler.exposureTime(getPointing(), getIterations());
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getPointing(), getIterations());
    }

    /**
     * Only another SubSubBlock is accepted. The transition time is computed from the two lists of
     * pointings.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        if (!(to instanceof SubSubBlock)) {
            throw new IllegalArgumentException("to argument must be a SubSubBlock instance.");
        }
        return DefaultObservingTimesHandler.transitionTime(getPointing(), ((SubSubBlock) to).getPointing());
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // The total includes the overhead. For example, 50 s of exposure and 10 s of overhead give
        // (60, 10).
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // The recursive flag and the pointings are passed on to the helper, which builds the
        // component under the label "subsubblock".
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "subsubblock", getPointing().toArray(), recursive);
    }
}
