/*
 * Builds a Fabry-Perot calibration setup and reports it as a calibration step with a fixed time of
 * 120. The setup comes from a copy of the Rss that is reached through the calibration's parent
 * chain. The copy keeps only this calibration and is set to one arc-type exposure, with the
 * exposure time taken from the ring parameters. payloadConfigContent wraps this setup in a single
 * nighttime calibration payload configuration.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.RssInterferenceFilter;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetectorCalculation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;

public class FabryPerotCalibration extends InstrumentProcedureStep {

    /**
     * The Fabry-Perot calibration entry. Its parent must be an RssCalibration whose parent is an
     * Rss, or the casts in fabryPerotCalibration throw ClassCastException.
     */
    private final RssCalibration.RssFabryPerotCalibration fabryPerotCalibration;


    public FabryPerotCalibration(
            RssCalibration.RssFabryPerotCalibration fabryPerotCalibration
    ) {
        this.fabryPerotCalibration = fabryPerotCalibration;
    }


    /**
     * Two minutes, 120, charged for every Fabry-Perot calibration whatever the setup.
     */
    public static final double FP_CAL_OVERHEAD = 2.0 * 60.;

    @Override
    public double duration() {

        return fabryPerotCalibrationOverhead();
    }


    @Override
    public ProposalComponent proposalComponent() {

        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.FABRY_PEROT_CALIBRATION,
                "FP calibration",
                0.0,
                this.duration()
        );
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(
            PayloadConfig pc
    ) throws Exception {

        PayloadConfig payloadConfig =
                Utilities.nighttimeCalibrationPayloadConfig();

        // The setup is built first and only then marked as in calibration.
        Rss fpCalibrationRss = this.fabryPerotCalibration();

        fpCalibrationRss.setInCalibration(true);

        Utilities.PayloadConfigContent payloadConfigContent =
                new Utilities.PayloadConfigContent(
                        payloadConfig,
                        Collections.singletonList(fpCalibrationRss)
                );

        return Collections.singletonList(payloadConfigContent);
    }

    private static double fabryPerotCalibrationOverhead() {


        return FP_CAL_OVERHEAD;
    }

    /**
     * Walks from the entry up to its calibration and then to its Rss, and copies both so that the
     * originals stay unchanged.
     */
    private Rss fabryPerotCalibration() throws Exception {

        RssCalibration fpCalibration =
                (RssCalibration)fabryPerotCalibration.getParent();

        Rss rss = (Rss)fpCalibration.getParent();

        Rss fpCalRss = (Rss)rss.copy(false);

        RssCalibration fpCalCalibration =
                (RssCalibration)fpCalibration.copy(false);

        // Clearing first leaves the copied calibration as the only one in the setup.
        fpCalRss.clearCalibrations();

        fpCalRss.addCalibration(fpCalCalibration);

        // One iteration and one cycle make this a single exposure.
        fpCalRss.getRssDetector(true).setIterations(1L);

        fpCalRss.setCycles(1L);

        fpCalRss.getRssDetector().setExposureType(RssExposureType.ARC);

        fpCalRss
                .getRssConfig()
                .getMode()
                .getFabryPerot()
                .getFabryPerotMode();

        RssFilterId filter =
                fpCalRss
                        .getRssConfig()
                        .getFilterId();

        RssInterferenceFilter.centralWavelength(filter.value());

        RssRingDetails.RingParameters ringParameters = RssRingDetails.ringParameters(fpCalRss).get();

        // The exposure time comes from ring parameters computed for the copy, which already has
        // the arc exposure type set.
        double fpExposureTime = ringParameters.getExposureTime();

        fpCalRss.getRssDetector().getExposureTime(true).setValue(fpExposureTime);

        // The ring-radius detector calculation is set only when the original Rss is in Fabry-Perot
        // mode.
        if (rss.getRssConfig(true).getMode(true).getFabryPerot() != null) {
            fpCalRss.getRssDetector(true).setDetectorCalculation(RssDetectorCalculation.FABRY_MINUS_PEROT_RING_RADIUS);
        }

        return fpCalRss;
    }
}
