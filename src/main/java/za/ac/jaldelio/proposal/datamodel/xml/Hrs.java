/*
 * Binds the HRS instrument element through JAXB and implements the Instrument contract on top of
 * the generated HrsImpl. customInit makes sure the blue and red HrsDetector children exist and
 * point back to this object as their parent. Validation allows only certain amplifier counts for
 * each CCD. Timing is handed to HrsExposuresAndOverheads and the Instrument static helpers. The
 * results are cached in obsTime and proposalComponent, which change only when updateObsTime and
 * updateProposalComponent are called, so those calls must run before the getters return current
 * values. The calibration and dithering members return empty lists, null or false.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.HrsExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsImpl;

@XmlType(namespace = "", name = "Hrs")
@XmlRootElement(namespace = "", name = "Hrs")
public class Hrs extends HrsImpl implements Instrument {
    /**
     * Stays at zero total and zero overhead until updateObsTime() runs, and it is not written to
     * XML.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Stays null until updateProposalComponent() is first called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public Hrs() {
        init();
    }

    /**
     * Detectors read from XML are left as they are. Only missing ones are created and given this
     * instrument as parent.
     */
    @Override
    protected void customInit() {
        // Create the blue and red detector objects, if they don't already exist.
        if (getHrsBlueDetector() == null) {
            HrsDetector detector = XmlElement.newInstance(HrsDetector.class);
            _setHrsBlueDetector(detector);
            detector._setParent(this);
        }
        if (getHrsRedDetector() == null) {
            HrsDetector detector = XmlElement.newInstance(HrsDetector.class);
            _setHrsRedDetector(detector);
            detector._setParent(this);
        }
    }

    /**
     * A null amplifier count passes both checks. The blue CCD accepts 1 or 2 and the red CCD
     * accepts 1 or 4, so a count of 2 passes for blue but fails for red.
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Check that the number of amplifiers for the blue and red CCDs are allowed.
        if (getHrsBlueDetector() != null) {
            Long numberOfAmplifiers = getHrsBlueDetector().getNumberOfAmplifiers();
            if (numberOfAmplifiers != null && numberOfAmplifiers != 1L && numberOfAmplifiers != 2L) {
                String message = "The number of amplifiers for the blue CCD must be 1 or 2.";
                throw new NonSchemaValidationException(message, true);
            }
        }
        if (getHrsRedDetector() != null) {
            Long numberOfAmplifiers = getHrsRedDetector().getNumberOfAmplifiers();
            if (numberOfAmplifiers != null && numberOfAmplifiers != 1L && numberOfAmplifiers != 4L) {
                String message = "The number of amplifiers for the red CCD must be 1 or 4.";
                throw new NonSchemaValidationException(message, true);
            }
        }
    }

    @Override
    public Object getCalibrationLamp() {
        return null;
    }

    @Override
    public List<Calibration> calibrations() {
        return new ArrayList<>();
    }

    @Override
    public void clearCalibrations() {

    }

    @Override
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {

    }

    @Override
    public void convertDefaultCalibrations() {

    }

    @Override
    public boolean startsWithCalibrationScreen() {
        return false;
    }

    @Override
    public boolean endsWithCalibrationScreen() {
        return false;
    }

    /**
     * Both getCycles and setCycles go through getHrsProcedure(true), so the cycle count lives on
     * the procedure element rather than on this object.
     */
    @Override
    public Long getCycles() {
        return getHrsProcedure(true).getCycles();
    }

    @Override
    public void setCycles(Long cycles) {
        getHrsProcedure(true).setCycles(cycles);
    }

    @Override
    public void setInCalibration(Boolean inCalibration) {

    }

    @Override
    public Boolean isInCalibration() {
        return false;
    }

    @Override
    public Dithering getNonNirDithering() {
        return null;
    }

    @Override
    public void removeNonNirDithering() {

    }

    @Override
    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        return HrsExposuresAndOverheads.instrumentProcedureSteps(this);
    }

    public double exposureTime() {
        return Instrument.exposureTime(this);
    }

    public double overheadTime() {
        return Instrument.overhead(this);
    }

    /**
     * The overhead for moving from this instrument to the given element is worked out entirely by
     * HrsExposuresAndOverheads.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        return HrsExposuresAndOverheads.transitionOverhead(this, to);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    /**
     * The total is stored as exposure plus overhead, with overhead kept on its own. For example,
     * 600 s of exposure and 120 s of overhead give ObservingTime(720, 120).
     */
    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // update obs time
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // collect proposal components
        List<ProposalComponent> childComponents = Instrument.proposalComponents(this);

        // accumulate the total and overhead time for the mode child components
        double totalTime = 0.0;
        // Sums the children's totals and overheads, then passes the total minus the overhead as
        // the first time. For example, children of 700/100 and 300/50 give 1000/150, so the
        // component gets 850 and 150. The recursive flag is not read.
        double overheadTime = 0.0;

        for (ProposalComponent childComponent : childComponents) {
            ObservingTime observingTime = childComponent.getObservingTime();
            totalTime += observingTime.getTotalTime().getValue();
            overheadTime += observingTime.getOverheadTime().getValue();
        }

        // for the list of child components
        List<List<ProposalComponent>> componentsList = new ArrayList<>();
        // one list for mode
        componentsList.add(childComponents);
        // set the top proposal component
        proposalComponent = new ProposalComponent(
                ProposalComponent.ProposalComponentType.MIXED, "Hrs",
                totalTime - overheadTime, overheadTime, componentsList);
    }
}
