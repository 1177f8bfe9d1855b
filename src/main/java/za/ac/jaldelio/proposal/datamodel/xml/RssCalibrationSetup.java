/*
 * Wraps an RSS calibration setup so it can take part in observing-time and proposal-component
 * bookkeeping. Three transient values sit outside the XML: the day or night flag, the last
 * computed observing time and the last built proposal component, and the latter two change only
 * when updateObsTime and updateProposalComponent are called. Overheads, transition times, child
 * components and the component type all come from RssExposuresAndOverheads. Switching between
 * night and day removes the calibration children that do not belong to the new choice.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.proposal.datamodel.RssExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationSetupImpl;

@XmlType(namespace = "", name = "RssCalibrationSetup")
@XmlRootElement(namespace = "", name = "RssCalibrationSetup")
public class RssCalibrationSetup extends RssCalibrationSetupImpl implements
        CalibrationSetup {

    /**
     * XmlTransient keeps this out of the XML, so a newly constructed setup reports night until a
     * setter changes it.
     */
    @XmlTransient
    private boolean doneAtNight = true;

    /**
     * Zero until updateObsTime runs; getObsTime returns this stored value without recomputing it.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Null until updateProposalComponent runs.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public RssCalibrationSetup() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // nothing
    }

    /**
     * Example: a base overhead of 300 between two setups that both use the calibration screen
     * becomes 240.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        double transitionTime =
                RssExposuresAndOverheads.transitionOverhead(this, to);
        if (requiresCalibrationScreen() &&
                to instanceof CalibrationSetup &&
                ((CalibrationSetup) to).requiresCalibrationScreen()) {
            // reduce the transition time if both setups use the
            // calibration screen
            transitionTime -= 60.0;
        }
        return transitionTime;
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    /**
     * A calibration setup contributes no exposure time here, so its observing time is overhead
     * only.
     */
    private double exposureTime() {
        return 0.0;
    }

    private double overheadTime() {
        return RssExposuresAndOverheads.overhead(this);
    }

    /**
     * With zero exposure, an overhead of 120 gives ObservingTime(120, 120): the total equals the
     * overhead.
     */
    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    // cast via the raw type, as the list types aren't covariant
    public XmlElementList<Instrument> getInstrument() {
        return (XmlElementList<Instrument>) (XmlElementList) getRss();
    }

    @Override
    public Calibration getCalibration() {
        return getRssCalibration();
    }

    @Override
    public Class<? extends XmlElement> getInstrumentType() {
        return Rss.class;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    /**
     * Sums the children's total and overhead times and passes their difference as the non-overhead
     * part; children of (100, 20) and (50, 10) give 150 and 30, so the component gets 120 and 30,
     * and with no children both are 0.
     */
    @Override
    public void updateProposalComponent(boolean recursive) {
        List<ProposalComponent> childComponents =
                RssExposuresAndOverheads.proposalComponents(this);

        double totalTime = 0.0;
        double overheadTime = 0.0;
        for (ProposalComponent childComponent : childComponents) {
            ObservingTime observingTime = childComponent.getObservingTime();
            totalTime += observingTime.getTotalTime().getValue();
            overheadTime += observingTime.getOverheadTime().getValue();
        }

        // Without a calibration child the component is typed as a plain calibration.
        ProposalComponent.ProposalComponentType componentType =
                getRssCalibration() != null ?
                        RssExposuresAndOverheads.componentType(
                                getRssCalibration()) :
                        ProposalComponent.ProposalComponentType.CALIBRATION;
        // All children go in as a single group inside the outer list.
        List<List<ProposalComponent>> componentsList = new ArrayList<>();
        componentsList.add(childComponents);
        proposalComponent =
                new ProposalComponent(
                        componentType,
                        "RSS Calibration Setup",
                        totalTime - overheadTime,
                        overheadTime,
                        componentsList);
    }

    /**
     * Sets the flag alone, keeping every calibration child, unlike setDoneAtNight.
     */
    public void _setDoneAtNight(boolean doneAtNight) {
        this.doneAtNight = doneAtNight;
    }

    /**
     * Night removes imaging and spectroscopic flats, day removes arcs and calibration flats; other
     * children such as a bias are left alone.
     */
    @Override
    public void setDoneAtNight(boolean doneAtNight) {
        this.doneAtNight = doneAtNight;
        RssCalibration calibration = getRssCalibration(true);
        if (doneAtNight) {
            calibration.setRssImagingFlat(null);
            calibration.setRssSpectroscopicFlat(null);
        } else {
            calibration.setRssArc(null);
            calibration.setRssCalibrationFlat(null);
        }
    }

    @Override
    public boolean isDoneAtNight() {
        return doneAtNight;
    }

    /**
     * Decided here from the setup rather than from RssCalibration.requiresCalibrationScreen: any
     * calibration done at night without a bias counts, whatever its other children.
     */
    @Override
    public boolean requiresCalibrationScreen() {
        RssCalibration calibration = getRssCalibration();
        return calibration != null &&
                isDoneAtNight() &&
                calibration.getRssBias() == null;
    }

}
