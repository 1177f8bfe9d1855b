/*
 * Models an NIR arc-lamp calibration step. Its duration is the sum of one overhead per lamp in the
 * lamp setup, each multiplied by the arc's iteration count, plus a fixed charge for every lamp
 * change. For the payload, arcs() turns the semicolon-separated lamp setup into one prepared copy
 * of the instrument configuration per lamp. payloadConfigContent then marks each copy as in
 * calibration with ARC exposures and wraps it in its own nighttime calibration payload config.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.NirArcLampSelection;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.nir.datamodel.phase2.xml.DitherStep;
import za.ac.jaldelio.nir.datamodel.phase2.xml.Nir;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirArc;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirCalibration;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirDetector;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;

public class Arc extends InstrumentProcedureStep {

    /** Overhead for changing lamps */
    public static final double LAMP_CHANGE_OVERHEAD = 30; // seconds

    private final Nir nir;
    private final NirCalibration nirCalibration;
    private final NirArc arc;
    private final DitherStep ditherStep;

    public Arc(Nir nir, NirCalibration nirCalibration, NirArc arc, DitherStep ditherStep) {
        this.nir = nir;
        this.nirCalibration = nirCalibration;
        this.arc = arc;
        this.ditherStep = ditherStep;
    }

    @Override
    public double duration() { return arcOverhead(); }

    @Override
    public ProposalComponent proposalComponent() {
        // Puts zero in the time slot where Science puts its exposure time, and the whole arc
        // duration in the other slot.
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.ARC,
                "arc", 0., duration());
    }

    @Override
    public boolean isCalibration() { return true; }

    @Override
    public boolean isScience() { return false; }

    @Override
    public boolean isDitherMove() { return false; }

    @Override
    public boolean isDitherPatternStart() { return false; }

    @Override
    public boolean isDitherPatternEnd() { return false; }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        List<Utilities.PayloadConfigContent> payloadConfigContents = new ArrayList<>();
        // Yields one PayloadConfigContent per lamp, each with a freshly created nighttime
        // calibration payload config.
        for (Nir arcNir : arcs()) {
            PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig();
            Nir calibration = (Nir) arcNir.copy(false);
            calibration.setInCalibration(true);
            // Every dither step of the copy gets the ARC exposure type, so the content is tagged
            // as an arc and not as science.
            for (DitherStep ditherStep : calibration.getNirProcedure(true).getDitherPattern(true).getDitherStep()) {
                ditherStep.setExposureType(ExposureType.ARC);
            }
            Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(calibration));
            payloadConfigContents.add(payloadConfigContent);
        }

        return payloadConfigContents;
    }

    private List<Nir> arcs() throws Exception {
        List<Nir> arcs = new ArrayList<>();

        // An explicit arc lamp wins. The preferred setup for this instrument configuration is used
        // only when the use-default flag is present. Otherwise the method throws.
        String arcLampSetup = null;
        if (arc.getArcLamp() != null) {
            arcLampSetup = arc.getArcLamp();
        } else if (arc.getUseDefaultArcLamp() != null) {
            arcLampSetup = NirArcDetails.preferredLampSetup(nir);
        }
        if (arcLampSetup == null) {
            String message = "No preferred lamp setup is defined.";
            throw new Exception(message);
        }
        // Splits on semicolons and trims the whitespace around them, so "A ; B" yields "A" and
        // "B". Each piece is mapped to an ArcLamp and gets its own copy.
        for (String arcLampString : arcLampSetup.split("\\s*;\\s*")) {
            ArcLamp arcLamp = NirArcLampSelection.fromValue(arcLampString);
            arcs.add(arc(arcLamp));
        }

        return arcs;
    }

    /**
     * Builds a copy of the instrument whose only calibration is a copy of nirCalibration with its
     * arc lamp set to the given lamp.
     */
    private Nir arc(ArcLamp lamp) throws Exception {
        Nir arcNir = (Nir) nir.copy(false);
        NirCalibration arcCalibration = (NirCalibration) nirCalibration.copy(false);
        // Clearing before adding puts the arc calibration at index 0, which is the entry whose
        // lamp is set below.
        arcNir.clearCalibrations();
        arcNir.addCalibration(arcCalibration);

        // remove all but a single dither step, where dither offsets are 0
        // also set number of iterations to 1
        // also set cycles to 1
        DitherStep ditherStepCopy = null;
        // Without a dither step, the copied dither pattern, cycles and detector settings are left
        // exactly as copied.
        if (ditherStep != null) {
            ditherStepCopy = (DitherStep) ditherStep.copy(false);
            arcNir.getNirProcedure().getDitherPattern().getDitherStep().clear();
            arcNir.getNirProcedure().getDitherPattern().getDitherStep().add(ditherStepCopy);
            ditherStepCopy.getOffset().setX(0.0);
            ditherStepCopy.getOffset().setY(0.0);
            ditherStepCopy.getDetector(true).setIterations(1L);
            arcNir.setCycles(1L);
        }

        ((NirCalibration) arcNir.getNirCalibration().get(0)).getNirArc(true).setArcLamp(lamp.value());

        // Exposure time, ramps and groups are lamp-specific values from NirArcDetails, written
        // onto the single remaining dither step.
        if (ditherStepCopy != null) {
            double exposureTime = NirArcDetails.exposureTime(nir, lamp);
            long ramps = NirArcDetails.ramps(nir, lamp);
            long groups = NirArcDetails.groups(nir, lamp);
            NirDetector detector = ditherStepCopy.getDetector(true);
            detector.getExposureTime(true).setValue(exposureTime);
            detector.setRamps(ramps);
            detector.setGroups(groups);
        }

        return arcNir;
    }

    /**
     * Example: lamps "A;B", 2 iterations, single-lamp overheads of 40 s and 50 s give 2*40 + 2*50
     * + 30 = 210 s. Iterations default to 1 when unset.
     */
    private double arcOverhead() {
        long iterations = arc.getIterations() != null ? arc.getIterations() : 1;
        String arcLamp;
        if(arc.getArcLamp() != null) {
            arcLamp = arc.getArcLamp();
        } else {
            // Without an explicit lamp, the preferred setup for the instrument is used here.
            arcLamp = NirArcDetails.preferredLampSetup(nir);
        }
        if (arcLamp == null) {
            throw new IllegalStateException("No preferred lamp setup is defined.");
        }
        String[] lamps = arcLamp.split("\\s*;\\s*");
        double overhead = 0;
        for (String lamp : lamps) {
            overhead += iterations * singleArcOverhead(NirArcLampSelection.fromValue(lamp));
        }

        // Add the overhead for lamp changes
        overhead += (lamps.length - 1) * LAMP_CHANGE_OVERHEAD;

        return overhead;
    }

    /**
     * Computes one exposure as setup time (15 s from Setup) plus one ramp of lamp exposure plus
     * the readout time for the lamp's groups. For example, a 20 s exposure gives 35 s plus the
     * readout time. The ramp count is fixed at 1 in this estimate.
     */
    private double singleArcOverhead(ArcLamp lamp) {
        int groups = NirArcDetails.groups(nir, lamp);
        int ramps = 1;

        // A null lamp contributes no exposure time, leaving setup and readout only.
        double exposureTimePerRamp  = lamp != null ? NirArcDetails.exposureTime(nir, lamp) : 0;
        double setupTime            = za.ac.jaldelio.observation.steps.nir.Setup.setupTime();
        double exposureTime         = ramps * exposureTimePerRamp;
        double readoutTime          = Readouts.singleReadoutTime(groups, ramps);

        return setupTime + exposureTime + readoutTime;
    }
}
