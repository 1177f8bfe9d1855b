/*
 * Builds the acquisition payload that comes before an RSS multi-object spectroscopy observation: a
 * mask calibration image and a peakup image, both derived from the stored Rss. The step adds no
 * time of its own and reports itself as neither calibration, science nor dither, so its only
 * output is the payload. payloadConfigContent copies the caller's payload config, retypes the copy
 * as an instrument acquisition and attaches the calibration setup first and the peakup second.
 * Each builder starts from rss.copy(false) and applies its settings to the returned object rather
 * than to rss.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.DetectorCalculation;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;

public class MosSetup extends InstrumentProcedureStep {
    /**
     * Template setup for both builders; each builder takes its own copy before changing detector,
     * mode and calibration settings.
     */
    private final Rss rss;

    public MosSetup(Rss rss) {
        this.rss = rss;
    }

    @Override
    public double duration() {
        // Zero, so the component below reports neither science time nor overhead for this step.
        return 0;
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.MOS_SETUP, "MOS setup", 0D, duration());
    }

    @Override
    public boolean isCalibration() {
        return false;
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        // The payload config is copied before its type is changed, so the caller's config keeps
        // its own type.
        PayloadConfig mosSetup = (PayloadConfig)pc.copy(false);
        mosSetup.setType(PayloadConfigType.INSTRUMENT_ACQUISITION);
        // The list order puts the mask calibration setup before the peakup setup in the
        // acquisition payload.
        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(mosSetup, Arrays.asList(new Instrument[]{mosCalibrationSetup(), mosPeakupSetup()}));
        return Collections.singletonList(payloadConfigContent);
    }

    // MOS mask calibration: one 3 s imaging exposure
    private Rss mosCalibrationSetup() throws IOException {
        Rss mosCalibration = (Rss)rss.copy(false);

        Utilities.updateWavestationAndWavelength(mosCalibration);
        mosCalibration.setInCalibration(true);

        // imaging instead of spectroscopy
        mosCalibration.getRssConfig(true).getMode(true).setSpectroscopy(null);
        // Called only so that an imaging element exists once spectroscopy has been cleared; the
        // returned value is not used.
        mosCalibration.getRssConfig(true).getMode(true).getImaging(true);

        // one
        mosCalibration.setCycles((long) 1);
        // One cycle of one iteration gives 1 × 1 = 1 exposure for the mask calibration.
        mosCalibration.getRssDetector(true).setIterations((long) 1);

        // 3 s
        mosCalibration.getRssDetector(true).getExposureTime(true).setValue(3D);

        // SCIENCE
        mosCalibration.getRssDetector(true).setExposureType(ExposureType.SCIENCE);

        // MOSMask
        mosCalibration.getRssDetector(true).setDetectorCalculation(DetectorCalculation.MOS_MASK_CALIBRATION);

        return mosCalibration;
    }

    // MOS peakup: two 3 s imaging exposures without the MOS mask
    private Rss mosPeakupSetup() throws IOException {
        Rss mosPeakup = (Rss)rss.copy(false);

        Utilities.updateWavestationAndWavelength(mosPeakup);
        mosPeakup.setInCalibration(true);

        // imaging instead of spectroscopy
        mosPeakup.getRssConfig(true).getMode(true).setSpectroscopy(null);
        mosPeakup.getRssConfig(true).getMode(true).getImaging(true);
        // Unlike the calibration setup, the peakup also sets the MOS element under getDalneTra to
        // null, so the peakup image is taken without it.
        mosPeakup.getRssConfig(true).getDalneTra(true).setMOS(null);

        // two
        mosPeakup.setCycles((long) 1);
        // One cycle of two iterations gives 1 × 2 = 2 exposures, against one for the mask
        // calibration.
        mosPeakup.getRssDetector(true).setIterations((long) 2);

        // 3 s
        mosPeakup.getRssDetector(true).getExposureTime(true).setValue(3D);

        // SCIENCE
        mosPeakup.getRssDetector(true).setExposureType(ExposureType.SCIENCE);

        // MOS Acquisition
        mosPeakup.getRssDetector(true).setDetectorCalculation(DetectorCalculation.MOS_ACQUISITION);

        return mosPeakup;
    }

}
