/*
 * Groups Bvit instruments with a Bvit calibration and exposes them through the generic
 * CalibrationSetup interface. The setup contributes no time: observing time and transition time
 * are both zero, and no proposal component is produced. Whether it needs the calibration screen
 * follows the doneAtNight flag.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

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
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitCalibrationSetupImpl;

@XmlType(namespace="", name = "BvitCalibrationSetup")
@XmlRootElement(namespace="", name = "BvitCalibrationSetup")
public class BvitCalibrationSetup extends BvitCalibrationSetupImpl implements CalibrationSetup {
    /**
     * Defaults to true, so a new setup requires the calibration screen until setDoneAtNight(false)
     * is called.
     */
    @XmlTransient
    private boolean doneAtNight = true;


    public BvitCalibrationSetup() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        double transitionTime = 0.0; // transition time from/to Bvit to/from observing procedure component not currently defined.

        return transitionTime;
    }

    @Override
    public ObservingTime getObsTime() {
        // A new zero time on each call, which is why updateObsTime has nothing to do.
        return new ObservingTime(0.0, 0.0);
    }

    @Override
    public void updateObsTime() {
    }

    @Override
    public XmlElementList<Instrument> getInstrument() {
        // The generated Bvit list is viewed as a list of Instrument through an unchecked cast via
        // the wildcard type; this holds because Bvit implements Instrument.
        return (XmlElementList<Instrument>) (XmlElementList<?>) getBvit();
    }

    @Override
    public Calibration getCalibration() {
        return getBvitCalibration();
    }

    @Override
    public Class<? extends XmlElement> getInstrumentType() {
        // Tells callers that the instruments in this setup are Bvit elements.
        return Bvit.class;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return null;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {

    }

    @Override
    public void setDoneAtNight(boolean doneAtNight) {
        this.doneAtNight = doneAtNight;
    }

    @Override
    public boolean isDoneAtNight() {
        return doneAtNight;
    }

    @Override
    public boolean requiresCalibrationScreen() {
        // A setup done at night needs the screen, while a daytime one does not.
        return isDoneAtNight();
    }
}
