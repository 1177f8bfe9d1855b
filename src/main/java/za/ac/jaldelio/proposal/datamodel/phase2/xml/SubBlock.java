/*
 * Adds defaults, child resolution and timing to the generated SubBlock binding in the phase 2
 * proposal tree. The constructor runs init(), and customInit fills in a placeholder name, one
 * iteration and a single new SubSubBlock, so the child list is not empty after it runs.
 * DefaultObservingTimesHandler computes exposure, overhead and transition times over the
 * SubSubBlock references and the iteration count. updateObsTime caches their sum in obsTime, and
 * getObsTime returns that cached value unchanged until the next update.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.SubBlockImpl;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubBlock")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubBlock")
public class SubBlock extends SubBlockImpl implements WithObsTime, WithProposalComponent, Named {

	public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    private static final String AUTOMATIC_NAME = "[SubBlock]";

    /**
     * Excluded from XML binding and zero for both total and overhead until updateObsTime replaces
     * it.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0, 0);

    /**
     * Stays null until updateProposalComponent is first called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public SubBlock() {
        init();
    }

    @Override
    protected void customInit() {
        // if the name is null, we set some automatic name
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }

        if (getIterations() == null) {
            // A missing iteration count becomes 1, so the time calculations always receive a
            // value.
            setIterations(1L);
        }

        // we want to make sure that we have at least one SubSubBlock
        if (getSubSubBlock().size() == 0) {
            // The new child is stored as a reference, not nested, and subSubBlocks() later
            // resolves it through the reference handler.
            SubSubBlock subSubBlock = XmlElement.newInstance(SubSubBlock.class);
            getSubSubBlock().addAsReference(subSubBlock);
        }

    }

    /**
     * Resolves each reference in list order through the shared reference handler. Results are
     * added without a null check, so the list has exactly one entry per stored reference.
     */
    public List<SubSubBlock> subSubBlocks() {
        List<SubSubBlock> subSubBlocks = new ArrayList<>();
        ReferenceHandler referenceHandler = referenceHandler();
        for (ElementReference subSubBlockRef : getSubSubBlock()) {
            subSubBlocks.add(referenceHandler.get(SubSubBlock.class, subSubBlockRef));
        }
        return subSubBlocks;
    }

    @Override
    protected void collectWarnings() {
        String timeExceededWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (timeExceededWarning != null) {
            // Only a non-null message is recorded, under the REQUESTED_TIME_WARNING key.
            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, timeExceededWarning);
        }
    }

    public double exposureTime() {
        return DefaultObservingTimesHandler.exposureTime(getSubSubBlock(), getIterations());
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getSubSubBlock(), getIterations());
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        if (!(to instanceof SubBlock)) {
            throw new IllegalArgumentException("to argument must be a SubBlock instance.");
        }
        // Both sides are compared by their SubSubBlock reference lists; any other WithObsTime type
        // throws instead of returning a value.
        return DefaultObservingTimesHandler.transitionTime(getSubSubBlock(), ((SubBlock) to).getSubSubBlock());
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // The total is exposure plus overhead, and overhead is also kept on its own; exposure 600
        // and overhead 120 give ObservingTime(720, 120).
        obsTime = new ObservingTime((exposureTime + overheadTime), overheadTime);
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
        // The "subblock" label and the SubSubBlock references become the component's children, and
        // recursive is passed through unchanged.
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "subblock", getSubSubBlock().toArray(), recursive);
    }

}
