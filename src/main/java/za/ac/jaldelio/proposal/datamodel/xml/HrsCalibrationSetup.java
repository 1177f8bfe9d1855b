/*
 * Ties a list of Hrs instruments to an HrsCalibration so that generic code can treat it as a
 * CalibrationSetup. It reports zero observing and transition time and has no proposal component.
 * The doneAtNight flag is held only in memory and defaults to true. Together with the presence of
 * a calibration, this flag decides whether the calibration screen is needed.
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
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsCalibrationSetupImpl;

@XmlType(namespace = "", name = "HrsCalibrationSetup")
@XmlRootElement(namespace = "", name = "HrsCalibrationSetup")
public class HrsCalibrationSetup extends HrsCalibrationSetupImpl implements CalibrationSetup {

    /**
     * Marked XmlTransient, so it is not written to XML and is true again for every newly built or
     * read object.
     */
    @XmlTransient
    private boolean doneAtNight = true;

    public HrsCalibrationSetup() {
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        return new ObservingTime(0.0, 0.0);
    }

    @Override
    public void updateObsTime() {

    }

    /**
     * The cast goes through the raw XmlElementList type, because a list of Hrs cannot be cast
     * directly to a list of Instrument. The check happens only at compile time and the same list
     * object is returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    public XmlElementList<Instrument> getInstrument() {
        return (XmlElementList<Instrument>) (XmlElementList) getHrs();
    }

    @Override
    public Calibration getCalibration() {
        return getHrsCalibration();
    }

    @Override
    public Class<? extends XmlElement> getInstrumentType() {
        return Hrs.class;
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

    /**
     * A setup with a calibration answers true by default. It answers false once
     * setDoneAtNight(false) is called, or when there is no calibration at all.
     */
    @Override
    public boolean requiresCalibrationScreen() {
        HrsCalibration calibration = getHrsCalibration();
        return calibration != null && isDoneAtNight();
    }
}
