/*
 * Turns one RSS arc entry into arc calibration setups and estimates how long the arc step takes.
 * Setups are built by arcs and arc: the lamp string, or the preferred lamp for the setup when
 * there is none, is split on semicolons. Each lamp gets a copy of the Rss that holds only this
 * calibration and is set to that lamp, one exposure and an arc exposure time. payloadConfigContent
 * wraps each setup in its own nighttime calibration payload configuration. duration and
 * proposalComponent both use arcOverhead, which adds up per-lamp times and lamp-change times.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * In this module all exception handling is currently
 * pushed back off the end of the call stack to the caller.
 *
 */
public class Arc extends InstrumentProcedureStep {

    /**
     * The Rss this arc belongs to. It is copied for each lamp setup, and it is also the source of
     * the preferred lamp and the readout time.
     */
    private final Rss rss;

    /**
     * The calibration that holds the arc. Each lamp setup gets a copy of it as its only
     * calibration.
     */
    private final RssCalibration rssCalibration;

    /**
     * The arc entry. Its lamp string and iteration count drive both the setups and the overhead.
     */
    private final RssCalibration.RssArc arc;


    public Arc(Rss rss, RssCalibration rssCalibration, RssCalibration.RssArc arc) {

        this.rss = rss;

        this.rssCalibration = rssCalibration;

        this.arc = arc;
    }


    @Override
    public double duration() {

        return this.arcOverhead();
    }


    @Override
    public ProposalComponent proposalComponent() {

        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.ARC,
                "arc", 0.0, this.duration()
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

        List<Utilities.PayloadConfigContent> payloadConfigContents =
                new ArrayList<>();

        // Gives one payload configuration content per lamp, so a lamp string "Ar;Ne" produces two
        // entries.
        for (Rss arcRss: this.arcs()) {

            PayloadConfig payloadConfig =
                    Utilities.nighttimeCalibrationPayloadConfig();

            // The calibration flag is set on a further copy of the lamp setup, not on the setup
            // returned by arcs.
            Rss calibration = (Rss)arcRss.copy(false);

            calibration.setInCalibration(true);

            // Each arc gets its own nighttime calibration payload configuration.
            Utilities.PayloadConfigContent payloadConfigContent =
                    new Utilities.PayloadConfigContent(
                            payloadConfig,
                            Collections.singletonList(calibration)
                    );
            payloadConfigContents.add(payloadConfigContent);
        }

        return payloadConfigContents;
    }

    /**
     * Builds one single-exposure arc setup per lamp. It throws when neither the arc entry nor the
     * setup's preferred lamp gives a lamp.
     */
    private List<Rss> arcs() throws Exception {

        List<Rss> arcs = new ArrayList<>();

        // A lamp given on the arc entry overrides the preferred lamp that is worked out from the
        // original Rss.
        String arcLamp =
                arc.getArcLamp() != null ?
                        arc.getArcLamp() :
                        RssArcDetails
                                .newInstance(rss)
                                .preferredLamp()
                ;

        if (arcLamp == null) {

            // The error message reads the grating and articulation station from the spectroscopy
            // part of the original configuration.
            RssSpectroscopy spectroscopy = rss.getRssConfig().getMode().getSpectroscopy();

            RssGrating grating = spectroscopy.getGrating();

            RssArtStation artStation = spectroscopy.getArtStation();

            int artStationNumber =
                    ArticulationStations.getArticulationStationNumber(
                            artStation.value()
                    );
            String message =
                            "No preferred lamp is defined for grating " + grating +
                            " and articulation station " + artStationNumber + ".";

            throw new Exception(message);
        }

        // The arc lamp string can contain more than one lamp separated by ;
        // and there is one arc per lamp.

        String[] lamps = arcLamp.split("\\s*;\\s*");

        for (String l: lamps) {

            arcs.add(arc(RssArcLamp.fromValue(l)));
        }

        return arcs;
    }

    /**
     * Builds the setup for one lamp from copies, so the original Rss and calibration are left as
     * they were.
     */
    private Rss arc(RssArcLamp lamp)
            throws Exception {

        Rss arcRss = (Rss)rss.copy(false);

        RssCalibration arcCalibration = (RssCalibration)rssCalibration.copy(false);

        // Clearing first makes the copied calibration the only one, which is why later steps can
        // safely use index 0.
        arcRss.clearCalibrations();

        arcRss.addCalibration(arcCalibration);

        // For a Fabry-Perot setup the ring and Fabry-Perot calibration are
        // removed from the copied calibration, and an arc is ensured to exist.
        if (rss.isFabryPerotSetup()) {

            // The copy contains a single calibration only.

            arcRss
                    .getRssCalibration()
                    .get(0)
                    ._setRing(null);

            arcRss
                    .getRssCalibration()
                    .get(0)
                    .setRssFabryPerotCalibration(null);

            arcRss
                    .getRssCalibration()
                    .get(0)
                    .getRssArc(true);

        }

        Utilities.updateWavestationAndWavelength(arcRss);

        // One iteration and one cycle make each lamp setup a single arc exposure.
        arcRss.getRssDetector(true).setIterations(1L);

        arcRss.setCycles(1L);

        // The default-lamp flag is cleared so that the lamp set on the next step is the one that
        // applies.
        arcRss
                .getRssCalibration()
                .get(0)
                .getRssArc(true)
                .setUseDefaultArcLamp(null);

        arcRss
                .getRssCalibration()
                .get(0)
                .getRssArc(true)
                .setArcLamp(lamp.value());

        arcRss.getRssDetector(true).setExposureType(RssExposureType.ARC);

        // The exposure time is worked out from the modified copy, after the lamp and the arc
        // exposure type have been set, so it matches this lamp.
        double exposureTime =
                RssArcDetails
                        .newInstance(arcRss)
                        .exposureTime(lamp);

        arcRss.getRssDetector(true).getExposureTime(true).setValue(exposureTime);

        return arcRss;
    }

    /**
     * Seconds added for each switch between lamps, that is once for each lamp after the first.
     */
    public static final double LAMP_CHANGE_OVERHEAD = 30.;

    /**
     * Example: lamps "Ar;Ne" with 2 iterations give 2·t(Ar) + 2·t(Ne) + 30. With no lamp string
     * the array holds a single null, so one preferred-lamp arc is counted and no change cost is
     * added.
     */
    private double arcOverhead() {

        // A missing iteration count counts as one.
        long iterations =
                arc.getIterations() != null ? arc.getIterations() : 1L;

        double overhead = 0.;

        String[] lamps =
                arc.getArcLamp() != null ?
                        arc.getArcLamp().split("\\s*;\\s*") :
                        new String[] { null }
                ;

        for (String l: lamps) {

            overhead += iterations * this.singleArcOverhead(l);
        }

        overhead += (lamps.length - 1) * LAMP_CHANGE_OVERHEAD;

        return overhead;
    }

    /**
     * Time for one exposure of one lamp. A null lamp is replaced by the preferred lamp, and if
     * that is null too the exposure counts as 0, so only the 60-second minimum applies. Checked
     * exceptions are rethrown unchecked, so callers of duration see RuntimeException.
     */
    private double singleArcOverhead(String lamp) {

        try {

            if (lamp == null) {

                lamp =
                        RssArcDetails
                                .newInstance(rss)
                                .preferredLamp();
            }

            double exposureTime =
                    lamp != null ?
                            RssArcDetails
                                    .newInstance(rss)
                                    .exposureTime(RssArcLamp.fromValue(lamp))
                            : 0.;

            // The readout time uses the original detector in normal detector mode, whatever mode
            // the setup itself uses.
            double readoutTime =
                    Readouts.singleReadoutTime(
                            rss.getRssDetector(true),
                            RssDetMode.NORMAL
                    );

            // An arc takes at least 60 seconds plus the readout time.
            return Math.max(exposureTime, 60.) + readoutTime;
        }

        catch (Exception e) {

            throw new RuntimeException(e);
        }
    }
}
