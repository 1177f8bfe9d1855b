package za.ac.jaldelio.salticam.datamodel;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.salticam.FilterChanges;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;

/**
 * Exposure times and overheads of a phase 2 Salticam setup: science exposures, readouts, filter changes and
 * calibration flats.
 */
public class SalticamExposuresAndOverheads {

    /** Time taken by one calibration flat, in seconds. */
    private static final double FLAT_OVERHEAD = 30.0;

    /**
     * Returns the time taken to read out the detector once: the minimum exposure time of the detector mode for the
     * (smaller) binning, which is set by the readout.
     */
    public static double readoutTime(Salticam salticam) {
        SalticamDetector detector = salticam.getSalticamDetector();
        Long rowsBin = detector != null ? detector.getPreBinRows() : null;
        Long columnsBin = detector != null ? detector.getPreBinCols() : null;
        long pixels = 1;
        if (rowsBin != null) {
            pixels = rowsBin;
        }
        if (columnsBin != null && (rowsBin == null || columnsBin < pixels)) {
            pixels = columnsBin;
        }
        DetMode mode = detector != null ? detector.getDetMode() : null;
        return Salticam.minimumTransferExposure(mode == DetMode.SLOT_MODE, pixels);
    }

    /**
     * Returns the exposure time of all cycles: cycles times detector iterations times the sum of the filter arrays'
     * exposure times.
     */
    public static double exposureTime(Salticam salticam) {
        double exposureTime = 0;
        for (SalticamFilterArray filterArray : filterArrays(salticam)) {
            if (filterArray.getExposureTime() != null && filterArray.getExposureTime().getValue() != null) {
                exposureTime += filterArray.getExposureTime().getValue();
            }
        }
        return cycles(salticam) * iterations(salticam) * exposureTime;
    }

    /**
     * Returns the overhead: readouts and filter changes of all cycles plus the calibrations before and after the
     * science exposures.
     */
    public static double overhead(Salticam salticam) {
        return readoutOverhead(salticam) + filterChangeOverhead(salticam) + calibrationTimeBeforeScience(salticam)
                + calibrationTimeAfterScience(salticam);
    }

    /**
     * Returns the time for changing from the last filter of the first setup to the first filter of the second.
     */
    public static double transitionOverhead(Salticam salticam1, Salticam salticam2) {
        List<SalticamFilterArray> filterArrays1 = filterArrays(salticam1);
        List<SalticamFilterArray> filterArrays2 = filterArrays(salticam2);
        if (filterArrays1.isEmpty() || filterArrays2.isEmpty()
                || filterArrays1.get(filterArrays1.size() - 1).getFilter() == filterArrays2.get(0).getFilter()) {
            return 0.0;
        }
        return FilterChanges.averageFilterChangeOverhead();
    }

    /**
     * Returns the filter change time between two setups or calibration setups (a calibration setup counts with the
     * first Salticam it refers to), or 0 if one of them has no Salticam.
     */
    public static double transitionOverhead(Object before, Object after) {
        Salticam salticam1 = salticam(before);
        Salticam salticam2 = salticam(after);
        return salticam1 != null && salticam2 != null ? transitionOverhead(salticam1, salticam2) : 0.0;
    }

    /**
     * Returns the overhead of a calibration setup: the time of its calibration flat.
     */
    public static double overhead(CalibrationSetup calibrationSetup) {
        SalticamCalibration calibration = (SalticamCalibration) calibrationSetup.getCalibration();
        SalticamCalibration.SalticamCalibrationFlat flat = calibration != null ? calibration.getSalticamCalibrationFlat() : null;
        return flat != null ? (flat.getIterations() != null ? flat.getIterations() : 1) * FLAT_OVERHEAD : 0.0;
    }

    /**
     * Returns the components of a calibration setup's observing time: its calibration flat.
     */
    public static List<ProposalComponent> proposalComponents(CalibrationSetup calibrationSetup) {
        List<ProposalComponent> components = new ArrayList<ProposalComponent>();
        components.add(new ProposalComponent(ProposalComponent.ProposalComponentType.FLAT, "flat", 0.0,
                overhead(calibrationSetup)));
        return components;
    }

    private static Salticam salticam(Object component) {
        if (component instanceof CalibrationSetup && !((CalibrationSetup) component).getInstrument().isEmpty()) {
            CalibrationSetup calibrationSetup = (CalibrationSetup) component;
            component = ((XmlElement) calibrationSetup).referenceHandler().get((Reference) calibrationSetup.getInstrument().get(0));
        }
        return component instanceof Salticam ? (Salticam) component : null;
    }

    public static double calibrationTimeBeforeScience(Salticam salticam) {
        return calibrationTime(salticam, true);
    }

    public static double calibrationTimeAfterScience(Salticam salticam) {
        return calibrationTime(salticam, false);
    }

    /**
     * Returns the components of the setup's observing time: science, readouts, filter changes and calibrations.
     */
    public static List<ProposalComponent> proposalComponents(Salticam salticam) {
        List<ProposalComponent> components = new ArrayList<ProposalComponent>();
        components.add(new ProposalComponent(ProposalComponent.ProposalComponentType.SCIENCE, "science",
                exposureTime(salticam), 0.0));
        components.add(new ProposalComponent(ProposalComponent.ProposalComponentType.READOUTS, "readouts", 0.0,
                readoutOverhead(salticam)));
        components.add(new ProposalComponent(ProposalComponent.ProposalComponentType.FILTER_CHANGES,
                "filter changes", 0.0, filterChangeOverhead(salticam)));
        double calibrationTime = calibrationTimeBeforeScience(salticam) + calibrationTimeAfterScience(salticam);
        if (calibrationTime > 0) {
            components.add(new ProposalComponent(ProposalComponent.ProposalComponentType.FLAT, "flat", 0.0,
                    calibrationTime));
        }
        return components;
    }

    /**
     * In frame transfer and slot mode the detector is read out while the next exposure is taken, so that only one
     * readout per cycle counts.
     */
    private static double readoutOverhead(Salticam salticam) {
        SalticamDetector detector = salticam.getSalticamDetector();
        DetMode mode = detector != null ? detector.getDetMode() : null;
        long readoutsPerCycle = mode == DetMode.FRAME_TRANSFER || mode == DetMode.SLOT_MODE ? 1
                : iterations(salticam) * filterArrays(salticam).size();
        return cycles(salticam) * readoutsPerCycle * readoutTime(salticam);
    }

    /**
     * Filter changes within each cycle, and back to the first filter between cycles.
     */
    private static double filterChangeOverhead(Salticam salticam) {
        List<SalticamFilterArray> filterArrays = filterArrays(salticam);
        int changes = 0;
        for (int i = 1; i < filterArrays.size(); i++) {
            if (filterArrays.get(i).getFilter() != filterArrays.get(i - 1).getFilter()) {
                changes++;
            }
        }
        long cycles = cycles(salticam);
        double overhead = cycles * changes;
        if (filterArrays.size() > 1
                && filterArrays.get(0).getFilter() != filterArrays.get(filterArrays.size() - 1).getFilter()) {
            overhead += cycles - 1;
        }
        return overhead * FilterChanges.averageFilterChangeOverhead();
    }

    private static double calibrationTime(Salticam salticam, boolean beforeScience) {
        double time = 0;
        for (SalticamCalibration calibration : salticam.getSalticamCalibration()) {
            SalticamCalibration.SalticamCalibrationFlat flat = calibration.getSalticamCalibrationFlat();
            if (flat != null && (beforeScience ? calibration.calibrationRequirement().isDoneBeforeScience()
                    : calibration.calibrationRequirement().isDoneAfterScience())) {
                time += (flat.getIterations() != null ? flat.getIterations() : 1) * FLAT_OVERHEAD;
            }
        }
        return time;
    }

    private static List<SalticamFilterArray> filterArrays(Salticam salticam) {
        return salticam.getSalticamProcedure() != null ? salticam.getSalticamProcedure().getSalticamFilterArray()
                : new ArrayList<SalticamFilterArray>();
    }

    private static long cycles(Salticam salticam) {
        return salticam.getCycles() != null ? salticam.getCycles() : 1;
    }

    private static long iterations(Salticam salticam) {
        SalticamDetector detector = salticam.getSalticamDetector();
        return detector != null && detector.getIterations() != null ? detector.getIterations() : 1;
    }
}
