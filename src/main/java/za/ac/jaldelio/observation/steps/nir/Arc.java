/*
 * Models a near-infrared arc-lamp calibration step: it estimates how long the step takes and
 * builds the instrument setups sent as nighttime calibrations. The lamp setup comes from the arc's
 * own lamp string or from the instrument's preferred setup. It is split on semicolons into one
 * lamp per entry. payloadConfigContent turns each lamp into its own copied configuration with at
 * most one zero-offset dither step and lamp-specific exposure settings, each in a fresh payload
 * config. duration sums setup, exposure and readout time per lamp over the arc's iterations, plus
 * a fixed charge per lamp change.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.NirArcLampSelection;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirArc;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirExposureType;

public class Arc extends InstrumentProcedureStep {
    /**
     * Added once for each change between consecutive lamps, so a three-lamp setup adds 2 × 30 =
     * 60.
     */
    public static final double LAMP_CHANGE_OVERHEAD = 30.0;

    private final Nir nir;
    private final NirCalibration nirCalibration;
    private final NirArc arc;
    /**
     * May be null, in which case arc() leaves the copied dither steps as they are and sets no
     * detector values.
     */
    private final NirDitherStep ditherStep;

    public Arc(final Nir nir,
               final NirCalibration nirCalibration,
               final NirArc arc,
               final NirDitherStep ditherStep) {
        this.nir = nir;
        this.nirCalibration = nirCalibration;
        this.arc = arc;
        this.ditherStep = ditherStep;
    }

    @Override
    public double duration() {
        return arcOverhead();
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.ARC, "arc", 0.0, duration());
    }

    @Override
    public boolean isCalibration() {
        return true;
    }

    @Override
    public boolean isScience() {
        return false;
    }

    @Override
    public boolean isDitherMove() {
        return false;
    }

    @Override
    public boolean isDitherPatternStart() {
        return false;
    }

    @Override
    public boolean isDitherPatternEnd() {
        return false;
    }

    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(final PayloadConfig pc) throws Exception {

        final List<Utilities.PayloadConfigContent> payloadConfigContents = new ArrayList<>();

        // One entry per lamp in the setup, in the order the lamps are listed.
        for (final Nir arcNir : arcs()) {

            final PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig();

            // The per-lamp configuration is copied again before it is flagged as a calibration and
            // given the arc exposure type.
            final Nir calibration = (Nir) arcNir.copy(false);

            calibration.setInCalibration(true);

            for (final NirDitherStep ditherStep : calibration.getNirProcedure(true).getDitherPattern(true).getDitherStep()) {
                ditherStep.setExposureType(NirExposureType.ARC);
            }

            // Each lamp gets its own nighttime calibration payload config holding only that one
            // configuration.
            final Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(calibration));
            payloadConfigContents.add(payloadConfigContent);
        }

        return payloadConfigContents;
    }

    private List<Nir> arcs() throws Exception {

        final List<Nir> arcs = new ArrayList<>();

        // An explicit lamp string wins; the instrument's preferred setup is used only when the
        // default-lamp flag is present, otherwise the value stays null and the step fails.
        String arcLampSetup = null;

        if (arc.getArcLamp() != null) {
            arcLampSetup = arc.getArcLamp();
        } else if (arc.getUseDefaultArcLamp() != null) {
            arcLampSetup = NirArcDetails.preferredLampSetup(nir);
        }

        if (arcLampSetup == null) {
            final String message = "No preferred lamp setup is defined.";
            throw new Exception(message);
        }

        // Semicolons with any surrounding whitespace separate lamps, so "A ; B" yields "A" and
        // "B".
        for (final String arcLampString : arcLampSetup.split("\\s*;\\s*")) {
            final NirArcLamp arcLamp = NirArcLampSelection.fromValue(arcLampString);
            arcs.add(arc(arcLamp));
        }

        return arcs;
    }

    private Nir arc(final NirArcLamp lamp) throws Exception {

        // Works on copies so the step's own templates are not changed; the calibration list is
        // reduced to the one copied calibration, which is what get(0) later reads.
        final Nir arcNir = (Nir) nir.copy(false);

        final NirCalibration arcCalibration = (NirCalibration) nirCalibration.copy(false);

        arcNir.clearCalibrations();
        arcNir.addCalibration(arcCalibration);

        NirDitherStep ditherStepCopy = null;

        // With no dither step only the lamp is recorded on the copy.
        if (ditherStep != null) {

            ditherStepCopy = (NirDitherStep) ditherStep.copy(false);

            // All dither steps are replaced by a single copy at zero offset with one iteration and
            // one cycle, so each lamp is exposed once.
            arcNir.getNirProcedure().getDitherPattern().getDitherStep().clear();
            arcNir.getNirProcedure().getDitherPattern().getDitherStep().add(ditherStepCopy);

            ditherStepCopy.getOffset().setX(0.0);
            ditherStepCopy.getOffset().setY(0.0);

            ditherStepCopy.getDetector(true).setIterations(1L);

            arcNir.setCycles(1L);
        }

        arcNir.getNirCalibration()
              .get(0)
              .getNirArc(true)
              .setArcLamp(lamp.value());

        if (ditherStepCopy != null) {

            // Exposure time, ramps and groups depend on both the instrument and the lamp.
            final double exposureTime = NirArcDetails.exposureTime(nir, lamp);
            final long ramps = NirArcDetails.ramps(nir, lamp);
            final long groups = NirArcDetails.groups(nir, lamp);

            final NirDetector detector = ditherStepCopy.getDetector(true);
            detector.getExposureTime(true).setValue(exposureTime);
            detector.setRamps(ramps);
            detector.setGroups(groups);
        }

        return arcNir;
    }

    private double arcOverhead() {

        // A missing iteration count is treated as one.
        final long iterations = arc.getIterations() != null ?
                arc.getIterations()
                   .longValue() : 1L;

        final String arcLamp;

        // Falls back to the preferred setup whenever no explicit lamp is given, without checking
        // the default-lamp flag as arcs() does.
        if (arc.getArcLamp() != null) {
            arcLamp = arc.getArcLamp();
        } else {
            arcLamp = NirArcDetails.preferredLampSetup(nir);
        }

        if (arcLamp == null) {
            // Unchecked, because duration() declares no checked exceptions.
            throw new IllegalStateException("No preferred lamp setup is defined.");
        }

        final String[] lamps = arcLamp.split("\\s*;\\s*");
        double overhead = 0.0;

        for (final String lamp : lamps) {
            overhead += iterations * singleArcOverhead(NirArcLampSelection.fromValue(lamp));
        }

        // Example: two lamps with per-lamp overheads 100 and 80 and two iterations give 200 + 160
        // + 30 = 390.
        overhead += (lamps.length - 1) * LAMP_CHANGE_OVERHEAD;

        return overhead;
    }

    private double singleArcOverhead(final NirArcLamp lamp) {

        final int groups = NirArcDetails.groups(nir, lamp);

        // A single ramp is assumed.
        final int ramps = 1;

        // A null lamp contributes no exposure time, only setup and readout.
        final double exposureTimePerRamp = lamp != null ?
                NirArcDetails.exposureTime(nir, lamp) : 0.0;

        // Setup, exposure for each ramp, then the readout for the given groups and the single
        // ramp.
        return Setup.setupTime() + (ramps * exposureTimePerRamp) + Readouts.singleReadoutTime(groups, ramps);
    }
}
