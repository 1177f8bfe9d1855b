/*
 * Adds defaults, pointing resolution and timing to the generated SubSubBlock binding. customInit
 * gives a nameless instance a placeholder name, sets iterations to 1 when unset, and creates one
 * Pointing when the pointing list is empty. DefaultObservingTimesHandler derives exposure,
 * overhead and transition times from the Pointing references and the iteration count.
 * updateObsTime must be called before getObsTime reflects them, because getObsTime only returns
 * the cached obsTime.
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
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.SubSubBlockImpl;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubSubBlock")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubSubBlock")
public class SubSubBlock extends SubSubBlockImpl implements WithObsTime, WithProposalComponent, Named {
	public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    private static final String AUTOMATIC_NAME = "[SubSubBlock]";

    /**
     * Kept out of XML binding; it reads zero total and zero overhead until updateObsTime runs.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0, 0);

    /**
     * Null until updateProposalComponent builds it.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public SubSubBlock() {
    	init();
    }

    @Override
    protected void customInit() {
        // if the name is null, we set some automatic name
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }

        if (getIterations() == null) {
            // Defaults to a single iteration so that the exposure and overhead calculations always
            // get a count.
            setIterations(1L);
        }

        // we want to make sure that we have at least one Pointing
        if (getPointing().size() == 0) {
            // The new Pointing is registered by reference and is later resolved by pointings().
            Pointing pointing = XmlElement.newInstance(Pointing.class);
            getPointing().addAsReference(pointing);
        }

    }

    /**
     * Each Pointing reference is looked up in order through the reference handler. Lookups are
     * added unfiltered, so the list length always equals the number of references.
     */
    public List<Pointing> pointings() {
        List<Pointing> pointings = new ArrayList<>();
        ReferenceHandler referenceHandler = referenceHandler();
        for (ElementReference pointingRef : getPointing()) {
            pointings.add(referenceHandler.get(Pointing.class, pointingRef));
        }
        return pointings;
    }

    @Override
    protected void collectWarnings() {
        String timeExceededWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (timeExceededWarning != null) {
            // A null message adds nothing; otherwise it is stored under REQUESTED_TIME_WARNING.
            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, timeExceededWarning);
        }
    }

    public double exposureTime() {
        return DefaultObservingTimesHandler.exposureTime(getPointing(), getIterations());
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getPointing(), getIterations());
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        if (!(to instanceof SubSubBlock)) {
            throw new IllegalArgumentException("to argument must be a Block instance.");
        }
        // The transition is computed from the two Pointing reference lists; a target that is not a
        // SubSubBlock throws first.
        return DefaultObservingTimesHandler.transitionTime(getPointing(), ((SubSubBlock) to).getPointing());
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // The cached total is exposure plus overhead; exposure 300 and overhead 45 give
        // ObservingTime(345, 45).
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
        // Labels the component "subsubblock" and uses the Pointing references as its children.
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "subsubblock", getPointing().toArray(), recursive);
    }

}
