/*
 * Models the detector readout step of an RSS observation cycle, whose duration is the number of
 * readouts per cycle times the time for a single readout. readoutsPerCycle counts one readout in
 * frame transfer or slot mode, and otherwise one per exposure as counted by
 * Science.exposuresPerCycle. The single readout time comes from Detector.readoutTime for a
 * detector and mode. The step is neither science, calibration nor a dither step.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.pipt.rss.setup.Detector;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode;

public class Readouts extends InstrumentProcedureStep
{
    private final Rss rss;


    public Readouts(Rss rss)
    {
        this.rss = rss;
    }

    @Override
    public double duration()
    {
        // For example, in normal mode with 2 iterations and a 4-step waveplate pattern there are 8
        // readouts, so the duration is 8 times the single readout time.
        return readoutsPerCycle(rss) * singleReadoutTime(rss);
    }

    @Override
    public ProposalComponent proposalComponent()
    {
        long readouts = readoutsPerCycle(rss);
        // The label is singular only for exactly one readout, e.g. "1 readout" but "8 readouts";
        // the duration goes in the last slot, with 0.0 before it.
        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.READOUTS,
                readouts + " " + (readouts != 1 ? "readouts" : "readout"),
                0.0,
                duration()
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(final PayloadConfig pc) throws Exception {
        return null;
    }

    /**
     * Time of one readout in the mode set on the rss's own detector; duration() uses this with the
     * readout count.
     */
    public static double singleReadoutTime(Rss rss)
    {
        RssDetector detector = rss.getRssDetector();

        if (detector == null)
        {
            //use a default detector so that its default values are taken into account
            detector = XmlElement.newInstance(RssDetector.class);
        }

        return singleReadoutTime(detector, detector.getDetMode());
    }

    /**
     * Lets callers ask for a mode other than the detector's own; Ring uses it to price a
     * normal-mode readout.
     */
    public static double singleReadoutTime(RssDetector detector, RssDetMode detMode)
    {
        return Detector.readoutTime(detector, detMode);
    }

    private static long readoutsPerCycle(Rss rss)
    {
        RssDetector detector = rss.getRssDetector(true);

        RssDetMode detectorMode = detector.getDetMode();

        // In every other mode each exposure has its own readout, so the count follows the exposure
        // count.
        if(detectorMode == RssDetMode.FRAME_TRANSFER ||
                detectorMode == RssDetMode.SLOT_MODE)
        {
            return 1L; //only a single readout per cycle is counted in frame transfer or slot mode
        }else
        {
            // For example, 3 iterations with no waveplate or etalon pattern give 3 readouts.
            return Science.exposuresPerCycle(rss);
        }
    }
}
