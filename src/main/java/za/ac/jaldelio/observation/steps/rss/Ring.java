/*
 * Models the Fabry-Perot ring calibration step, flagged as a calibration, whose duration is a
 * fixed 60 seconds plus one normal-mode readout. payloadConfigContent builds a separate instrument
 * for it by copying the RSS setup, keeping only a copy of the ring calibration, fixing cycles and
 * iterations at one and exposing it as an arc with the exposure time taken from RssRingDetails.
 * That instrument, flagged as in calibration, is paired with the nighttime calibration payload
 * config from Utilities.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetectorCalculation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

public class Ring extends InstrumentProcedureStep
{
    /**
     * The setup whose instrument settings are copied into the ring instrument and whose detector
     * prices the overhead.
     */
    private final Rss rss;

    private final RssCalibration rssCalibration;
    /**
     * The calibration that becomes the only calibration of the ring instrument.
     */
    private final RssCalibration.Ring ring;

    public Ring(Rss rss, RssCalibration rssCalibration, RssCalibration.Ring ring)
    {
        this.rss = rss;
        this.rssCalibration = rssCalibration;
        this.ring = ring;
    }

    @Override
    public double duration()
    {
        // The duration does not depend on the ring exposure time set in ring(); it is only the
        // fixed overhead.
        return ringOverhead();
    }

    @Override
    public ProposalComponent proposalComponent()
    {
        // Like Readouts, the duration goes in the last slot, with 0.0 before it.
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.RING,
                "FP ring",
                0.0,
                duration()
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(final PayloadConfig pc) throws Exception {
        // The pc argument is not used; the payload config always comes from
        // Utilities.nighttimeCalibrationPayloadConfig.
        PayloadConfig payloadConfig = Utilities.nighttimeCalibrationPayloadConfig();

        // ring() throws if its setup cannot be built, and the exception passes on to the caller.
        Instrument calibration = (Instrument) ring().copy(false);

        calibration.setInCalibration(true);

        Utilities.PayloadConfigContent payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(calibration));

        return Collections.singletonList(payloadConfigContent);
    }

    private double ringOverhead()
    {
        // For a normal-mode readout time r this gives 60 + r seconds; NORMAL is passed whatever
        // mode the detector is set to, so a frame transfer or slot mode setting does not change
        // the overhead.
        return 60.0 + Readouts.singleReadoutTime(rss.getRssDetector(true), RssDetMode.NORMAL);
    }

    private Rss arc(final RssArcLamp lamp) throws Exception
    {
        final Rss arcRss = (Rss) rss.copy(false);

        final RssCalibration arcCalibration = (RssCalibration) rssCalibration.copy(false);

        arcRss.clearCalibrations();
        arcRss.addCalibration(arcCalibration);

        if (rss.isFabryPerotSetup())
        {
            // Remove the Fabry-Perot related calibration settings and make sure there is an arc.
            arcRss.getRssCalibration().get(0)._setRing(null);
            arcRss.getRssCalibration().get(0).setRssFabryPerotCalibration(null);
            arcRss.getRssCalibration().get(0).getRssArc(true);
        }

        Utilities.updateWavestationAndWavelength(arcRss);

        arcRss.getRssDetector(true).setIterations(1L);
        arcRss.setCycles(1L);

        arcRss.getRssCalibration().get(0).getRssArc(true).setUseDefaultArcLamp(null);
        arcRss.getRssCalibration().get(0).getRssArc(true).setArcLamp(lamp != null ? lamp.value() : null);

        arcRss.getRssDetector(true).setExposureType(RssExposureType.ARC);

        final RssArcDetails rssArcDetails = RssArcDetails.newInstance(arcRss);

        final double exposureTime = rssArcDetails.exposureTime(lamp);
        arcRss.getRssDetector(true).getExposureTime(true).setValue(exposureTime);

        return arcRss;
    }

    private List<Rss> arcs(RssCalibration calibration) throws Exception
    {
        Rss rss = (Rss) calibration.getParent();

        if (rss == null)
        {
            throw new IllegalArgumentException("The calibration has no RSS parent.");
        }

        List<Rss> arcs = new ArrayList<>();

        RssCalibration.RssArc arc = calibration.getRssArc();

        if (arc == null)
        {
            throw new IllegalArgumentException("The calibration setup is no arc.");
        }

        String arcLamp = arc.getArcLamp() != null ? arc.getArcLamp() : RssArcDetails.newInstance(rss).preferredLamp();

        if (arcLamp == null)
        {
            RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
            RssGrating grating = spectroscopy.getGrating();
            RssArtStation artStation = spectroscopy.getArtStation();
            int artStationNumber = ArticulationStations.getArticulationStationNumber(artStation.value());

            String message = "No preferred lamp is defined for grating " + grating + " and articulation station " + artStationNumber + ".";
            throw new Exception(message);
        }

        RssArcLamp.fromValue(arcLamp);

        final String[] lampStrings = arcLamp.split("\\s*;\\s*");
        for (final String l : lampStrings)
        {
            final Rss aRss = arc(RssArcLamp.fromValue(l));

            arcs.add(aRss);
        }

        return arcs;
    }

    private Rss ring() throws Exception
    {
        final Rss ringRss = (Rss) rss.copy(false);

        final RssCalibration ringCalibration = (RssCalibration) ring.copy(false);

        // Clearing before adding leaves the ring as the copy's only calibration, so any other
        // calibrations of the setup are not carried into it.
        ringRss.clearCalibrations();
        ringRss.addCalibration(ringCalibration);

        // One iteration and one cycle make the copy describe a single ring exposure rather than
        // the full science repetition.
        ringRss.getRssDetector(true).setIterations(1L);
        ringRss.setCycles(1L);

        ringRss.getRssDetector().setExposureType(RssExposureType.ARC); // the ring exposure is taken as an arc

        // The ring parameters are derived from the original setup, not the copy, so the
        // calibration changes made above do not affect the exposure time.
        final RssRingDetails.RingParameters ringParameters = RssRingDetails.ringParameters(rss).get();
        final double exposureTime = ringParameters.getExposureTime();
        ringRss.getRssDetector().getExposureTime(true).setValue(exposureTime);

        // The ring radius calculation is set only when the original setup's mode has a Fabry-Perot
        // part; otherwise the copy keeps whatever calculation it had.
        if (rss.getRssConfig(true).getMode(true).getFabryPerot() != null)
        {
            ringRss.getRssDetector(true).setDetectorCalculation(RssDetectorCalculation.FABRY_MINUS_PEROT_RING_RADIUS);
        }

        return ringRss;
    }
}
