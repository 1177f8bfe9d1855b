/*
 * Models a near-infrared flat-field calibration step: it estimates its duration and builds the
 * single configuration sent as a nighttime calibration. calibrationFlat copies the instrument and
 * calibration, keeps one zero-offset dither step repeated for the flat's iterations, and fills in
 * a lamp and exposure settings chosen from the grating and art station. payloadConfigContent marks
 * that copy as a flat-field exposure, and addCalibrationDetails then puts the matching filter on a
 * fresh payload config. duration multiplies one exposure's setup, exposure and readout time by the
 * iteration count.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NirFlatDetails;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationFlat;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

public class Flat extends InstrumentProcedureStep {

    /**
     * Must be non-null, since calibrationFlat copies it without a check.
     */
    private final NirDitherStep ditherStep;
    private final Nir nir;
    private final NirCalibration nirCalibration;
    private final NirCalibrationFlat flat;

    public Flat(final Nir nir,
                final NirCalibration nirCalibration,
                final NirCalibrationFlat flat,
                final NirDitherStep ditherStep) {
        this.nir = nir;
        this.nirCalibration = nirCalibration;
        this.flat = flat;
        this.ditherStep = ditherStep;
    }

    @Override
    public double duration() {
        return flatOverhead();
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.FLAT, "flat", 0.0, duration());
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

        final PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig();

        // calibrationFlat already returns a fresh copy; it is copied once more before being
        // flagged.
        final Nir calibration = (Nir) calibrationFlat().copy(false);

        calibration.setInCalibration(true);

        for (final NirDitherStep ditherStep : calibration.getNirProcedure(true).getDitherPattern(true).getDitherStep()) {
            ditherStep.setExposureType(NirExposureType.FLAT_FIELD);
        }

        // The only calibration, because calibrationFlat replaced the list with a single one.
        final NirCalibration c = calibration.getNirCalibration().get(0);
        addCalibrationDetails(c, nir, payloadConfig);

        final Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(calibration));

        // Unlike an arc, a flat always yields exactly one payload config content.
        return Collections.singletonList(payloadConfigContent);
    }

    private Nir calibrationFlat() throws IOException {

        final Nir flatNir = (Nir) nir.copy(false);

        final NirCalibration flatCalibration = (NirCalibration) nirCalibration.copy(false);

        flatNir.clearCalibrations();
        flatNir.addCalibration(flatCalibration);

        final NirDitherStep ditherStepCopy = (NirDitherStep) ditherStep.copy(false);

        flatNir.getNirProcedure().getDitherPattern().getDitherStep().clear();
        flatNir.getNirProcedure().getDitherPattern().getDitherStep().add(ditherStepCopy);

        ditherStepCopy.getOffset().setX(0.0);
        ditherStepCopy.getOffset().setY(0.0);

        // The flat's iteration count goes on the detector while cycles are fixed at one, so the
        // number of flat exposures equals the iterations.
        ditherStepCopy.getDetector(true).setIterations(flat.getIterations());

        flatNir.setCycles(1L);

        // The lamp is chosen from the grating and art station of the copied configuration, not
        // from the flat's own lamp field.
        final NirCalibrationFlatLamp lamp = NirFlatDetails.nirFlatLamp(flatNir.getNirConfig(true).getGrating(), flatNir.getNirConfig(true).getArtStation());

        flatNir.getNirCalibration()
               .get(0)
               .getNirCalibrationFlat(true)
               .setCalibrationFlatLamp(lamp);

        // Exposure time depends on the lamp, while ramps and groups depend only on the instrument.
        final double exposureTime = NirFlatDetails.exposureTime(nir, lamp);
        final long ramps = NirFlatDetails.ramps(nir);
        final long groups = NirFlatDetails.groups(nir);

        final NirDetector detector = ditherStepCopy.getDetector(true);
        detector.getExposureTime(true).setValue(exposureTime);
        detector.setRamps(ramps);
        detector.setGroups(groups);

        return flatNir;
    }

    /**
     * Chooses the filter and lamp from the grating and art station of nir. The filter goes on the
     * payload config. The lamp is the one already used in calibrationFlat.
     */
    private void addCalibrationDetails(final Calibration calibration, final Instrument instrument, final PayloadConfig payloadConfig) {

        final NirGrating grating = nir.getNirConfig(true).getGrating();
        final NirArtStation artStation = nir.getNirConfig(true).getArtStation();
        final CalibrationFilter calibrationFilter = NirFlatDetails.nirFlatFilterConfiguration(grating, artStation);
        final NirCalibrationFlatLamp lamp = NirFlatDetails.nirFlatLamp(grating, artStation);

        // The filter is set on the payload config, not on the instrument configuration.
        payloadConfig.setCalibrationFilter(calibrationFilter);

        ((NirCalibration) calibration).getNirCalibrationFlat().setCalibrationFlatLamp(lamp);
    }

    private double flatOverhead() {

        // A missing iteration count is treated as one.
        final long iterations = flat.getIterations() != null ?
                flat.getIterations()
                    .longValue() : 1L;

        final NirCalibrationFlatLamp flatLamp;

        // The flat's own lamp is used when set; otherwise NirFlatDetails picks one for the
        // instrument.
        if (flat.getCalibrationFlatLamp() != null) {
            flatLamp = flat.getCalibrationFlatLamp();
        } else {
            flatLamp = NirFlatDetails.nirFlatLamp(nir);
        }

        // Example: three iterations of a 50-unit exposure cycle give 150.
        return iterations * singleFlatOverhead(flatLamp);
    }

    private double singleFlatOverhead(final NirCalibrationFlatLamp lamp) {
        // Any failure in the detail lookups is rethrown unchecked so duration() can keep its
        // signature.
        try {
            final int groups = NirFlatDetails.groups(nir);
            final int ramps = NirFlatDetails.ramps(nir);

            final double exposureTimePerRamp = lamp != null ?
                    NirFlatDetails.exposureTime(nir, lamp) : 0.0;

            // Example: two ramps of 10 each add 20 to the setup time and the readout time for
            // those groups and ramps.
            return Setup.setupTime() + (ramps * exposureTimePerRamp) + Readouts.singleReadoutTime(groups, ramps);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
