/*
 * Models an NIR flat-field calibration step. Its duration is the flat's iterations times one
 * flat's setup, exposure and readout time. For the payload, calibrationFlat builds a copy of the
 * instrument with a single zero-offset dither step. That copy uses the flat's iteration count and
 * takes its lamp from the grating and art station. payloadConfigContent marks the copy as in
 * calibration with FLAT_FIELD exposures, then addCalibrationDetails sets the lamp again and puts
 * the matching calibration filter on a fresh nighttime calibration payload config.
 */
package za.ac.jaldelio.observation.steps.nir;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NirFlatDetails;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.nir.datamodel.phase2.xml.DitherStep;
import za.ac.jaldelio.nir.datamodel.phase2.xml.Nir;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirCalibration;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirCalibrationFlat;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirDetector;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArtStation;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.nir.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.CalibrationFilter;

public class Flat extends InstrumentProcedureStep {

    /**
     * Template for the single dither step of the flat. calibrationFlat dereferences it without a
     * check, so it must be non-null before payloadConfigContent is called.
     */
    private final DitherStep ditherStep;

    private final Nir nir;
    private final NirCalibration nirCalibration;
    private final NirCalibrationFlat flat;

    public Flat(Nir nir, NirCalibration nirCalibration, NirCalibrationFlat flat, DitherStep ditherStep) {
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
        // Puts zero in the time slot where Science puts its exposure time, and the whole flat
        // duration in the other slot.
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.FLAT,
                "flat", 0., duration());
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
        PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig();
        // Note how we modify calibrationFlat() here
        Nir calibration = (Nir) calibrationFlat().copy(false);
        calibration.setInCalibration(true);
        for (DitherStep ditherStep : calibration.getNirProcedure(true).getDitherPattern(true).getDitherStep()) {
            ditherStep.setExposureType(ExposureType.FLAT_FIELD);
        }
        // -- end modify calibrationFlat()
        NirCalibration c = (NirCalibration) calibration.getNirCalibration().get(0);
        // This sets the lamp derived from the grating and art station, as already used in
        // calibrationFlat(). It also sets the calibration filter on the new payload
        // config.
        addCalibrationDetails(c, nir, payloadConfig);
        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(calibration));

        return Collections.singletonList(payloadConfigContent);
    }

    /**
     * Returns a copy of the instrument whose only calibration is a copy of nirCalibration. Its
     * dither pattern holds one copy of ditherStep with offsets zeroed, the flat's iteration count
     * and cycles set to 1.
     */
    private Nir calibrationFlat() throws IOException {
        Nir flatNir = (Nir) nir.copy(false);
        NirCalibration flatCalibration = (NirCalibration) nirCalibration.copy(false);
        flatNir.clearCalibrations();
        flatNir.addCalibration(flatCalibration);

        // remove all but a single dither step, where dither offsets are 0
        // also set number of iterations to the flat's iterations
        // also set cycles to 1
        DitherStep ditherStepCopy = (DitherStep) ditherStep.copy(false);
        flatNir.getNirProcedure().getDitherPattern().getDitherStep().clear();
        flatNir.getNirProcedure().getDitherPattern().getDitherStep().add(ditherStepCopy);
        ditherStepCopy.getOffset().setX(0.0);
        ditherStepCopy.getOffset().setY(0.0);
        ditherStepCopy.getDetector(true).setIterations(flat.getIterations());
        flatNir.setCycles(1L);

        // The lamp is chosen from the copy's grating and art station, creating the config, flat
        // calibration and detector entries if absent. It then drives the exposure time, while
        // ramps and groups depend only on the instrument.
        CalibrationFlatLamp lamp = NirFlatDetails.nirFlatLamp(flatNir.getNirConfig(true).getGrating(), flatNir.getNirConfig(true).getArtStation());
        ((NirCalibration) flatNir.getNirCalibration().get(0)).getNirCalibrationFlat(true).setCalibrationFlatLamp(lamp);
        double exposureTime = NirFlatDetails.exposureTime(nir, lamp);
        long ramps = NirFlatDetails.ramps(nir);
        long groups = NirFlatDetails.groups(nir);
        NirDetector detector = ditherStepCopy.getDetector(true);
        detector.getExposureTime(true).setValue(exposureTime);
        detector.setRamps(ramps);
        detector.setGroups(groups);

        return flatNir;
    }

    /**
     * Takes grating and art station from the nir field to pick both the calibration filter and the
     * lamp. The filter goes onto the payload config and the lamp onto the calibration's flat
     * entry, which calibrationFlat already created.
     */
    private void addCalibrationDetails(Calibration calibration, Instrument instrument, PayloadConfig payloadConfig) {
        Grating grating = nir.getNirConfig(true).getGrating();
        ArtStation artStation = nir.getNirConfig(true).getArtStation();
        CalibrationFilter calibrationFilter = NirFlatDetails.nirFlatFilterConfiguration(grating, artStation);
        CalibrationFlatLamp lamp = NirFlatDetails.nirFlatLamp(grating, artStation);
        payloadConfig.setCalibrationFilter(calibrationFilter);
        ((NirCalibration) calibration).getNirCalibrationFlat().setCalibrationFlatLamp(lamp);
    }

    /**
     * Example: 3 iterations, 2 ramps of 10 s, and a 5 s readout give 3 * (15 + 20 + 5) = 120 s. An
     * explicit flat lamp wins over the one NirFlatDetails picks for the instrument.
     */
    private double flatOverhead() {
        long iterations = flat.getIterations() != null ? flat.getIterations() : 1;

        CalibrationFlatLamp flatLamp;
        if(flat.getCalibrationFlatLamp() != null) {
            flatLamp = flat.getCalibrationFlatLamp();
        } else {
            flatLamp = NirFlatDetails.nirFlatLamp(nir);
        }

        return iterations * singleFlatOverhead(flatLamp);
    }

    /**
     * Checked exceptions from the NirFlatDetails lookups are rethrown unchecked, because
     * flatOverhead and duration declare none.
     */
    private double singleFlatOverhead(CalibrationFlatLamp lamp) {
        try {
            int groups = NirFlatDetails.groups(nir);
            int ramps = NirFlatDetails.ramps(nir);

            double setupTime = Setup.setupTime();
            // A null lamp gives zero exposure time, so only setup and readout remain.
            double exposureTimePerRamp  = lamp != null ? NirFlatDetails.exposureTime(nir, lamp) : 0;
            double exposureTime = ramps * exposureTimePerRamp;
            double readoutTime = Readouts.singleReadoutTime(groups, ramps);

            return setupTime + exposureTime + readoutTime;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
