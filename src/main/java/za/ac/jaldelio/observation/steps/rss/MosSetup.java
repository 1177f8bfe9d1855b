/*
 * Turns an RSS MOS setup into one instrument-acquisition payload configuration that holds two
 * imaging setups: a mask calibration followed by a peak-up. Both are copies of the Rss that are
 * marked as in calibration, with spectroscopy replaced by imaging and 3-second science exposures.
 * They differ in iterations, in the detector calculation and in whether the MOS mask is kept. The
 * step adds no time of its own.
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
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetectorCalculation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;

public class MosSetup extends InstrumentProcedureStep {

    /**
     * The MOS Rss that both setups are copied from.
     */
    private final Rss rss;


    public MosSetup(Rss rss) {

        this.rss = rss;
    }


    @Override
    public double duration() {

        // The MOS setup adds no time of its own.

        return 0.;
    }


    @Override
    public ProposalComponent proposalComponent() {

        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.MOS_SETUP,
                "MOS setup",
                0.,
                this.duration()
        );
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(
            PayloadConfig pc
    ) throws Exception {

        // The given payload configuration is copied and retyped, so pc must not be null and is
        // itself left unchanged.
        PayloadConfig mosSetup = (PayloadConfig)pc.copy(false);

        // The mask calibration and the peak-up form an instrument acquisition.
        mosSetup.setType(PayloadConfigType.INSTRUMENT_ACQUISITION);

        // The order matters to whatever reads this list: the mask calibration comes first and the
        // peak-up second.
        Utilities.PayloadConfigContent payloadConfigContent =
                new Utilities.PayloadConfigContent(
                        mosSetup,
                        Arrays.asList(
                                new Instrument[] {
                                        this.mosCalibrationSetup(),
                                        this.mosPeakupSetup()
                                }
                        )
                );

        return Collections.singletonList(payloadConfigContent);
    }

    /**
     * The mask calibration keeps the MOS mask and uses the mask-calibration detector calculation.
     */
    private Rss mosCalibrationSetup() throws IOException {

        Rss mosCalibration = (Rss)rss.copy(false);

        // The wavestation and wavelength are updated while the copy still has its spectroscopy
        // mode, before it is removed below.
        Utilities.updateWavestationAndWavelength(mosCalibration);

        mosCalibration.setInCalibration(true);

        // Remove the spectroscopy and introduce the imaging mode instead.

        mosCalibration
                .getRssConfig(true).getMode(true).setSpectroscopy(null);

        mosCalibration
                .getRssConfig(true).getMode(true).getImaging(true);

        // A single exposure of 3 seconds.

        mosCalibration.setCycles(1L);

        mosCalibration.getRssDetector(true).setIterations(1L);

        mosCalibration.getRssDetector(true).getExposureTime(true).setValue(3.);

        mosCalibration.getRssDetector(true).setExposureType(RssExposureType.SCIENCE);

        mosCalibration
                .getRssDetector(true)
                .setDetectorCalculation(RssDetectorCalculation.MOS_MASK_CALIBRATION);

        return mosCalibration;
    }

    /**
     * The peak-up drops the MOS mask and uses the acquisition detector calculation.
     */
    private Rss mosPeakupSetup() throws IOException {

        Rss mosPeakup = (Rss)rss.copy(false);

        // As in the mask calibration, this update runs before spectroscopy is removed.
        Utilities.updateWavestationAndWavelength(mosPeakup);

        mosPeakup.setInCalibration(true);

        // Remove the spectroscopy and introduce the imaging mode instead.

        mosPeakup
                .getRssConfig(true).getMode(true).setSpectroscopy(null);

        mosPeakup
                .getRssConfig(true).getMode(true).getImaging(true);

        // Remove the MOS mask.

        mosPeakup
                .getRssConfig(true).getDalneTra(true).setMOS(null);

        // One cycle of two exposures of 3 seconds each.

        mosPeakup.setCycles(1L);

        mosPeakup.getRssDetector(true).setIterations(2L);

        mosPeakup.getRssDetector(true).getExposureTime(true).setValue(3.);

        mosPeakup.getRssDetector(true).setExposureType(RssExposureType.SCIENCE);

        // The acquisition calculation is what tells this setup apart from the mask calibration's.
        mosPeakup
                .getRssDetector(true)
                .setDetectorCalculation(RssDetectorCalculation.MOS_ACQUISITION);

        return mosPeakup;
    }
}
