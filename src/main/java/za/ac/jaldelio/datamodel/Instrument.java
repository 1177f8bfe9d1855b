/*
 * Describes an instrument setup with calibrations, cycles, calibration-screen flags, dithering and
 * XML marshalling, all expressed as an ordered list of procedure steps. The static helpers walk
 * that step list and add up step durations by kind: science steps give the exposure time,
 * non-science steps give the overhead, and calibration and screen or lamp steps give the
 * calibration overhead. Exposure time and overhead split the steps by isScience, so together they
 * equal the summed duration of all steps.
 */
package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;

public interface Instrument extends Named, WithObsTime, WithProposalComponent {

    Object getCalibrationLamp();

    List<Calibration> calibrations();

    void clearCalibrations();

    void addCalibration(Calibration calibration) throws IllegalArgumentException;

    void convertDefaultCalibrations();

    boolean startsWithCalibrationScreen();

    boolean endsWithCalibrationScreen();

    Long getCycles();

    void setCycles(Long value);

    void setInCalibration(Boolean value);

    Boolean isInCalibration();

    Dithering getNonNirDithering();

    void removeNonNirDithering();

    String marshal();

    List<InstrumentProcedureStep> instrumentProcedureSteps();

    /**
     * The readout time of the older (phase 2) instruments, which override this.
     */
    default double readoutTime() {
        // Defaults to zero, so instruments that don't override it add no readout time.
        return 0.0;
    }

    /**
     * The total duration of the instrument's science steps.
     *
     * @return The exposure time.
     */
    static double exposureTime(Instrument instrument) {
        // For example, science steps of 100 and 200 with a non-science step of 30 give an exposure
        // time of 300.
        double t = 0.0;
        for (InstrumentProcedureStep step : instrument.instrumentProcedureSteps()) {
            if (step.isScience()) {
                t += step.duration();
            }
        }
        return t;
    }

    /**
     * The time taken to produce the calibrations.
     *
     * @return The calibration overhead.
     */
    static double calibrationOverhead(Instrument instrument) {
        double t = 0.0;
        for (InstrumentProcedureStep step : instrument.instrumentProcedureSteps()) {
            // A step matching several of these conditions is still added only once.
            if (step.isCalibration()
                    || step instanceof InstrumentProcedureStep.CalibrationScreenIn
                    || step instanceof InstrumentProcedureStep.CalibrationScreenOut
                    || step instanceof InstrumentProcedureStep.CalibrationLampChange) {
                t += step.duration();
            }
        }
        return t;
    }

    /**
     * All the time other than the exposure time.
     *
     * @return The overhead.
     */
    static double overhead(Instrument instrument) {
        // With the steps of the example above, the overhead is 30.
        double t = 0.0;
        for (InstrumentProcedureStep step : instrument.instrumentProcedureSteps()) {
            if (!step.isScience()) {
                t += step.duration();
            }
        }
        return t;
    }

    static List<ProposalComponent> proposalComponents(Instrument instrument) {
        List<ProposalComponent> components = new ArrayList<>();
        for (InstrumentProcedureStep step : instrument.instrumentProcedureSteps()) {
            // Components are added in step order, one per step.
            components.add(step.proposalComponent());
        }
        return components;
    }
}
