/*
 * Sub-block that holds SubSubBlock children, repeated a given number of iterations, and takes its
 * timing from them through DefaultObservingTimesHandler. customInit fills in a missing name and
 * iteration count and adds one child when there is none. updateObsTime and updateProposalComponent
 * refresh two cached results that the getters return. Until the update methods are called again,
 * the getters keep returning the old values, and before the first call they return zero time and
 * null.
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
import za.ac.jaldelio.proposal.datamodel.xml.generated.SubBlockImpl;

@XmlType(namespace = "", name = "SubBlock")
@XmlRootElement(namespace = "", name = "SubBlock")
public class SubBlock extends SubBlockImpl implements WithObsTime, WithProposalComponent, Named {

    /**
     * Placeholder name that customInit sets when no name is given.
     */
    private static final String AUTOMATIC_NAME = "[SubBlock]";

    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    @XmlTransient
    private ProposalComponent proposalComponent;

    public SubBlock() {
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
        if (getSubSubBlock().size() == 0) {
            getSubSubBlock().add(XmlElement.newInstance(SubSubBlock.class));
        }
    }

    public double exposureTime() {
        return DefaultObservingTimesHandler.exposureTime(getSubSubBlock(), getIterations());
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getSubSubBlock(), getIterations());
    }

    /**
     * Only another SubBlock can follow this one. The transition time is computed from the two
     * lists of children.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        if (!(to instanceof SubBlock)) {
            throw new IllegalArgumentException("to argument must be a SubBlock instance.");
        }
        return DefaultObservingTimesHandler.transitionTime(getSubSubBlock(), ((SubBlock) to).getSubSubBlock());
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // The total includes the overhead. For example, 100 s of exposure and 20 s of overhead
        // give (120, 20).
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
        // The recursive flag and the children are passed on to the helper, which builds the
        // component under the label "subblock".
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "subblock", getSubSubBlock().toArray(), recursive);
    }
}
