/*
 * A pointing groups one or more observations and derives its timing and component tree from them.
 * The constructor runs init, whose customInit fills a default name and adds an empty Observation
 * when the list is empty. exposureTime and overheadTime pass the observations to
 * DefaultObservingTimesHandler with a count of 1. updateObsTime stores their results in obsTime,
 * which getObsTime returns until the next update. The list methods gather configurations and
 * instruments from each observation in turn.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.List;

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
import za.ac.jaldelio.proposal.datamodel.xml.generated.PointingImpl;

@XmlType(namespace = "", name = "Pointing")
@XmlRootElement(namespace = "", name = "Pointing")
public class Pointing extends PointingImpl implements WithObsTime, WithProposalComponent, Named {

    private static final String AUTOMATIC_NAME = "[Pointing]";

    /**
     * Stays zero until updateObsTime is first called, and is not written to XML.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    @XmlTransient
    private ProposalComponent proposalComponent;

    public Pointing() {
        init();
    }

    @Override
    protected void customInit() {
        // Only a missing name is replaced, so a name read from XML is kept.
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }

        // There is always at least one child.
        if (getObservation().size() == 0) {
            getObservation().add(XmlElement.newInstance(Observation.class));
        }
    }

    public double exposureTime() {
        return DefaultObservingTimesHandler.exposureTime(getObservation(), 1L);
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getObservation(), 1L);
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // A null target also fails this check and throws.
        if (!(to instanceof Pointing)) {
            throw new IllegalArgumentException("to argument must be a Pointing instance.");
        }
        return DefaultObservingTimesHandler.transitionTime(getObservation(), ((Pointing) to).getObservation());
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // The first value is exposure plus overhead, so 600 and 120 give 720 with 120 overhead; if
        // either call throws, obsTime keeps its old value.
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
        // Rebuilt from the current observations on each call, replacing the previous component;
        // recursive is handed on to the helper.
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "pointing", getObservation().toArray(), recursive);
    }

    public List<Observation> observations() {
        // A new list, so adding to or removing from it leaves the pointing's own observations
        // unchanged, though the elements are shared.
        return new ArrayList<>(getObservation());
    }

    public List<TelescopeConfig> telescopeConfigurations(boolean includeAcquisition) {
        // Results follow observation order, and includeAcquisition is passed unchanged to each
        // observation.
        List<TelescopeConfig> telescopeConfigs = new ArrayList<>();
        for (Observation observation : getObservation()) {
            telescopeConfigs.addAll(observation.telescopeConfigurations(includeAcquisition));
        }
        return telescopeConfigs;
    }

    public List<PayloadConfig> payloadConfigurations(boolean includeAcquisition) {
        List<PayloadConfig> payloadConfigs = new ArrayList<>();
        for (Observation observation : getObservation()) {
            payloadConfigs.addAll(observation.payloadConfigurations(includeAcquisition));
        }
        return payloadConfigs;
    }

    public List<XmlElement> instruments(boolean includeAcquisition) {
        List<XmlElement> instruments = new ArrayList<>();
        for (Observation observation : getObservation()) {
            instruments.addAll(observation.instruments(includeAcquisition));
        }
        return instruments;
    }
}
