/*
 * Builds an RSS flat-field calibration setup and charges 30 per flat iteration. calibrationFlat
 * copies the Rss with only this calibration and sets the flat lamp, the flat-field exposure type
 * and an exposure time worked out for that copy. payloadConfigContent marks a further copy as in
 * calibration. It then sets the calibration filter on a new nighttime calibration payload
 * configuration and the flat lamp on the copy's calibration, both taken from the flat details of
 * the original Rss.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.RssFlatDetails;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;

public class Flat extends InstrumentProcedureStep {

    private final Rss rss;

    private final RssCalibration rssCalibration;

    /**
     * The flat entry. It supplies the iteration count and the lamp used to work out the exposure
     * time.
     */
    private final RssCalibration.RssCalibrationFlat flat;


    public Flat(Rss rss, RssCalibration rssCalibration, RssCalibration.RssCalibrationFlat flat) {

        this.rss = rss;

        this.rssCalibration = rssCalibration;

        this.flat = flat;
    }


    /**
     * Seconds per flat iteration, whatever the exposure time.
     */
    private static final double FLAT_OVERHEAD = 30.;
    @Override
    public double duration() {

        return this.flatOverhead();
    }

    @Override
    public ProposalComponent proposalComponent() {

        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.FLAT,
                "flat",
                0.,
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

        Instrument calibration =
                (Instrument)this.calibrationFlat().copy(false);

        calibration.setInCalibration(true);


        // calibrationFlat leaves exactly one calibration in the setup, so index 0 is the flat
        // calibration.
        RssCalibration c =
                ((Rss)calibration)
                        .getRssCalibration()
                        .get(0);

        addCalibrationDetails(c, payloadConfig);

        Utilities.PayloadConfigContent payloadConfigContent =
                new Utilities.PayloadConfigContent(
                        payloadConfig,
                        Collections.singletonList(calibration)
                );

        return Collections.singletonList(payloadConfigContent);
    }

    /**
     * A missing iteration count counts as one, so 3 iterations give 3 × 30 = 90.
     */
    private double flatOverhead() {

        long iterations =
                flat.getIterations() != null ? flat.getIterations() : 1L;

        return iterations * singleFlatOverhead();
    }

    private static double singleFlatOverhead() {

        return FLAT_OVERHEAD;
    }

    /**
     * Builds the flat setup on copies, so the original Rss and calibration are left unchanged.
     */
    private Rss calibrationFlat() throws IOException {

        Rss flatRss = (Rss)rss.copy(false);

        RssCalibration flatCalibration =
                (RssCalibration)rssCalibration.copy(false);

        flatRss.clearCalibrations();

        flatRss.addCalibration(flatCalibration);

        Utilities.updateWavestationAndWavelength(flatRss);

        // The detector iterations are copied as they are from the flat entry, while flatOverhead
        // treats a missing count as one.
        flatRss.getRssDetector(true).setIterations(flat.getIterations());

        flatRss.setCycles(1L);

        RssCalibrationFlatLamp lamp =
                flat.getCalibrationFlatLamp();

        flatRss
                .getRssCalibration().get(0)
                .getRssCalibrationFlat(true)
                .setCalibrationFlatLamp(lamp);

        flatRss.getRssDetector(true).setExposureType(RssExposureType.FLAT_FIELD);

        // The exposure time is worked out from the copy after the lamp and the flat-field exposure
        // type have been set.
        Double exposureTime = RssFlatDetails.exposure(flatRss);

        flatRss.getRssDetector(true).getExposureTime(true)._setValue(exposureTime);

        return flatRss;
    }

    /**
     * This runs after calibrationFlat has worked out the exposure time with the flat entry's lamp.
     * It then overwrites the lamp on the calibration with the lamp from the original Rss's flat
     * details.
     */
    private void addCalibrationDetails(
            Calibration calibration,
            PayloadConfig payloadConfig) {

        // The calibration filter and flat lamp are taken from the flat details
        // of the original Rss.

        CalibrationFilter calibrationFilter =
                RssFlatDetails.filterConfiguration(rss);

        RssCalibrationFlatLamp lamp = RssFlatDetails.lamp(rss);

        payloadConfig.setCalibrationFilter(calibrationFilter);

        ((RssCalibration)calibration).getRssCalibrationFlat().setCalibrationFlatLamp(lamp);
    }
}
