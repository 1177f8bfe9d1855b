/*
 * Models the Fabry-Perot ring calibration step of an RSS setup, reported as a calibration. Its
 * duration is a fixed 60 plus one normal-mode readout of the stored detector. payloadConfigContent
 * builds a nighttime calibration payload holding one instrument from ring(), which copies the Rss,
 * replaces its calibrations with a copy of the ring calibration and sets a single arc-type
 * exposure whose time comes from RssRingDetails. The arc builders turn a calibration into one arc
 * exposure per lamp, or two when the lamp is HGAR_AND_THAR; rssCalibration is used only by arc().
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
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.rss.datamodel.RssRingDetails;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcLamp;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.DetectorCalculation;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

public class Ring extends InstrumentProcedureStep {
    private final Rss                 rss;
    private final RssCalibration      rssCalibration;
    /**
     * Calibration that ring() copies into the payload; rssCalibration is the one arc() copies
     * instead.
     */
    private final RssCalibration.Ring ring;

    public Ring(Rss rss, RssCalibration rssCalibration, RssCalibration.Ring ring) {
        this.rss = rss;
        this.rssCalibration = rssCalibration;
        this.ring = ring;
    }

    @Override
    public double duration() {
        return ringOverhead();
    }

    @Override
    public ProposalComponent proposalComponent() {
        // The whole ring overhead goes in the overhead argument, with zero science time.
        return new ProposalComponent(ProposalComponent.ProposalComponentType.RING, "FP ring", 0D, duration());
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        PayloadConfig                    payloadConfig        = Utilities.nighttimeCalibrationPayloadConfig();
        // setInCalibration is applied to this second copy, so the Rss returned by ring() itself is
        // left unflagged.
        Instrument                       calibration          = (Instrument)ring().copy(false);
        calibration.setInCalibration(true);
        Utilities.PayloadConfigContent   payloadConfigContent = new Utilities.PayloadConfigContent(payloadConfig, Collections.singletonList(calibration));
        return Collections.singletonList(payloadConfigContent);
    }

    // 60 s of setup plus one normal readout
    private double ringOverhead() {
        // NORMAL is forced so a readout is charged whatever mode the setup uses; a slow 2 × 2
        // full-frame detector gives 60 + 17.748 = 77.748.
        return 60D + Readouts.singleReadoutTime(rss.getRssDetector(true), DetMode.NORMAL);
    }

    private Rss arc(ArcLamp lamp) throws Exception {
        Rss arcRss = (Rss)rss.copy(false);
        RssCalibration arcCalibration = (RssCalibration)rssCalibration.copy(false);

        // replace our (ring) calibration setup with the arc one
        arcRss.clearCalibrations();
        // Calibrations are cleared first so that the copy holds exactly one calibration, the arc,
        // which every get(0) below relies on.
        arcRss.addCalibration(arcCalibration);

        // In a Fabry-Perot setup the copied calibration's ring and Fabry-Perot calibration are set
        // to null and an arc element is created in their place.
        if (rss.isFabryPerotSetup()) {
            // remove any ring cruft
            arcRss.getRssCalibration().get(0)._setRing(null);
            arcRss.getRssCalibration().get(0).setRssFabryPerotCalibration(null);
            arcRss.getRssCalibration().get(0).getRssArc(true);
        }

        // update to latest spectroscopy parameters
        Utilities.updateWavestationAndWavelength(arcRss);

        // a single exposure with the given lamp
        arcRss.getRssDetector(true).setIterations((long)1);
        arcRss.setCycles((long)1);
        // The default-lamp setting is cleared before the lamp is set, so the copy names the given
        // lamp explicitly.
        arcRss.getRssCalibration().get(0).getRssArc(true).setUseDefaultArcLamp(null);
        arcRss.getRssCalibration().get(0).getRssArc(true).setArcLamp(lamp);

        arcRss.getRssDetector(true).setExposureType(ExposureType.ARC);

        // The exposure time is worked out from the prepared copy, so it runs only after the lamp,
        // wavelength and exposure type are set.
        double exposureTime = RssArcDetails.exposureTime(arcRss, lamp);
        arcRss.getRssDetector(true).getExposureTime(true).setValue(exposureTime);

        return arcRss;
    }

    private List<Rss> arcs(RssCalibration calibration) throws Exception {
        // This local rss shadows the field: the lamp lookup and the error message use the
        // calibration's own parent, which must not be null.
        Rss rss = (Rss)calibration.getParent();
        if (rss == null) {
            throw new IllegalArgumentException("The calibration has no RSS parent.");
        }
        List<Rss> arcs = new ArrayList<>();
        RssCalibration.RssArc arc = calibration.getRssArc();
        if (arc == null) {
            throw new IllegalArgumentException("The calibration setup is no arc.");
        }
        // An explicit lamp wins; otherwise the preferred lamp for the parent setup is used, and a
        // null result is reported as an error.
        ArcLamp arcLamp = arc.getArcLamp() != null ? arc.getArcLamp() : RssArcDetails.preferredLamp(rss);
        if (arcLamp == null) {
            // The message reads the grating and articulation station from the parent's
            // spectroscopy mode.
            RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();
            Grating         grating      = spectroscopy.getGrating();
            ArtStation      artStation   = spectroscopy.getArtStation();
            int             artStationNumber = ArticulationStations.getArticulationStationNumber(artStation.value());
            String          message          = "No preferred lamp is defined for grating " + grating + " and articulation station " + artStationNumber + ".";
            throw new Exception(message);
        }
        // HGAR_AND_THAR is split into two separate arcs, HGAR first and then THAR.
        if (arcLamp != ArcLamp.HGAR_AND_THAR) {
            arcs.add(arc(arcLamp));
        } else {
            arcs.add(arc(ArcLamp.HGAR));
            arcs.add(arc(ArcLamp.THAR));
        }

        return arcs;
    }

    private Rss ring() throws Exception {
        Rss ringRss = (Rss)rss.copy(false);
        RssCalibration ringCalibration = (RssCalibration)ring.copy(false);

        // replace our (whatever) series of calibrations with the ring one
        ringRss.clearCalibrations();
        // As in arc(), the copy is left with the ring calibration as its only calibration.
        ringRss.addCalibration(ringCalibration);

        // a single exposure
        ringRss.getRssDetector(true).setIterations((long)1);
        ringRss.setCycles((long)1);
        ringRss.getRssDetector().setExposureType(ExposureType.ARC);

        // Ring parameters are taken from the original rss, not from the copy being built.
        RssRingDetails.RingParameters ringParameters = RssRingDetails.ringParameters(rss).get();
        double exposureTime = ringParameters.getExposureTime();
        // getExposureTime(true) creates the exposure time element on the copy if it is missing.
        ringRss.getRssDetector().getExposureTime(true).setValue(exposureTime);

        // The ring-radius detector calculation is set only when the original setup has a
        // Fabry-Perot mode.
        if (rss.getRssConfig(true).getMode(true).getFabryPerot() != null) {
            ringRss.getRssDetector(true).setDetectorCalculation(DetectorCalculation.FABRY_MINUS_PEROT_RING_RADIUS);
        }

        return ringRss;
    }

}
