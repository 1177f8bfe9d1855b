/*
 * Wraps an RSS calibration and its instrument reference as a CalibrationSetup for time accounting
 * and the proposal tree. Three fields kept out of the XML hold whether the setup is done at night,
 * the last computed observing time and the last built proposal component. getObsTime and
 * getProposalComponent return only what updateObsTime and updateProposalComponent last stored, so
 * those must run after changes for the values to be current. Switching between night and day
 * removes the calibration types that do not belong to that period, and the night flag together
 * with the calibration decides whether the calibration screen is used.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.RssExposuresAndOverheads;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssCalibrationSetupImpl;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibrationSetup")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibrationSetup")
public class RssCalibrationSetup extends RssCalibrationSetupImpl implements CalibrationSetup {

    /**
     * These fields are not written to XML, so a freshly unmarshalled setup starts as done at night
     * with a zero observing time until updateObsTime runs.
     */
    @XmlTransient
    private boolean doneAtNight = Boolean.TRUE;
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);
    @XmlTransient
    private ProposalComponent proposalComponent;

    public RssCalibrationSetup() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // Example: a base overhead of 200.0 becomes 140.0 when this setup uses the screen and the
        // next element either starts with it or is another calibration setup that needs it.
        double transitionTime = RssExposuresAndOverheads.transitionOverhead(this, to);

        // If the next element starts with the calibration screen in place anyway, one calibration screen
        // reconfiguration can be saved.
        boolean thisRequiresCalibrationScreen = requiresCalibrationScreen();
        if (thisRequiresCalibrationScreen) {
            boolean nextRestoresCalibrationScreen =
                    (to instanceof Instrument && ((Instrument) to).startsWithCalibrationScreen());
            boolean hasCalibrations = to instanceof CalibrationSetup && ((CalibrationSetup) to).requiresCalibrationScreen();
            if (nextRestoresCalibrationScreen || hasCalibrations) {
                transitionTime -= 60.0;
            }
        }
        return transitionTime;
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    private double exposureTime() {
        return 0;
    }

    private double overheadTime() {
        return RssExposuresAndOverheads.overhead(this);
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // With an exposure time of 0 the total equals the overhead, so an overhead of 300.0 gives
        // ObservingTime(300.0, 300.0).
        this.obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public XmlElementList<ElementReference> getInstrument() {
        return getRss();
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

    @Override
    public void updateProposalComponent(boolean recursive) {
        List<ProposalComponent> childComponents = RssExposuresAndOverheads.proposalComponents(this);
        double totalTime = 0;
        double overheadTime = 0;
        // Child times are summed and then split into the time outside overhead (total minus
        // overhead) and the overhead itself.
        for (ProposalComponent childComponent : childComponents) {
            ObservingTime observingTime = childComponent.getObservingTime();
            totalTime += observingTime.getTotalTime().getValue();
            overheadTime += observingTime.getOverheadTime().getValue();
        }
        // Without a calibration the type falls back to CALIBRATION; the child list is passed as
        // the single element of an outer list.
        ProposalComponent.ProposalComponentType componentType = getRssCalibration() != null ?
                RssExposuresAndOverheads.componentType(getRssCalibration()) : ProposalComponent.ProposalComponentType.CALIBRATION;
        proposalComponent = new ProposalComponent(componentType, "RSS Calibration Setup",
                totalTime - overheadTime, overheadTime, Collections.singletonList(childComponents));
    }

    @Override
    public void setDoneAtNight(boolean doneAtNight) {
        // Night setups keep arcs and calibration flats and drop the imaging and spectroscopic
        // flats, day setups do the reverse, and biases and standards are left alone in both cases.
        this.doneAtNight = doneAtNight;
        if (doneAtNight) {
            RssCalibration calibration = getRssCalibration(true);
            calibration.setRssImagingFlat(null);
            calibration.setRssSpectroscopicFlat(null);
        } else {
            RssCalibration calibration = getRssCalibration(true);
            calibration.setRssArc(null);
            calibration.setRssCalibrationFlat(null);
        }
    }

    @Override
    public boolean isDoneAtNight() {
        return doneAtNight;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        RssCalibration calibration = getRssCalibration();
        // A bias in a night calibration rules the screen out; otherwise any night calibration
        // counts, even one with no arc or calibration flat.
        return calibration != null && isDoneAtNight() && calibration.getRssBias() == null;
    }
}
