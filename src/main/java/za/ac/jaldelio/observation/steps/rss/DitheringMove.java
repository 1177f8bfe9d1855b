/*
 * Charges a fixed time for one RSS dither move and marks the step as a dither move. The time is 30
 * in imaging or Fabry-Perot mode and 60 in any other case. The step adds no payload configuration
 * content.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;

public class DitheringMove extends InstrumentProcedureStep {

    /**
     * Overhead of a dithering move in imaging or Fabry-Perot mode.
     */
    private static final double IMAGING_DITHERING_MOVE_OVERHEAD = 30.;

    /**
     * Overhead of a dithering move in all other modes.
     */
    public static final double SPECTROSCOPIC_DITHERING_MOVE_OVERHEAD = 60.;

    /**
     * The Rss whose configured mode sets the move overhead.
     */
    private final Rss rss;


    public DitheringMove(Rss rss) {

        this.rss = rss;
    }


    @Override
    public double duration() {

        return this.ditheringMoveOverhead();
    }


    @Override
    public ProposalComponent proposalComponent() {

        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.DITHERING_MOVE,
                "dither move",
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

        return true;
    }


    @Override
    public boolean isDitherPatternStart() {

        return false;
    }


    @Override
    public boolean isDitherPatternEnd() {

        return false;
    }


    /**
     * Callers get null here, not an empty list, and must handle that.
     */
    @Override
    public List<Utilities.PayloadConfigContent> payloadConfigContent(
            PayloadConfig pc
    ) throws Exception {

        // A dithering move has no payload configuration content of its own.

        return null;
    }

    /**
     * A missing configuration or mode falls through to the spectroscopic value of 60. A mode with
     * imaging set, or with Fabry-Perot set, gives 30.
     */
    private double ditheringMoveOverhead() {

        RssConfig rssConfig = rss.getRssConfig();

        RssMode mode = rssConfig != null ? rssConfig.getMode() : null;

        return
                mode != null && (mode.getImaging() != null || mode.getFabryPerot() != null) ?
                        IMAGING_DITHERING_MOVE_OVERHEAD : SPECTROSCOPIC_DITHERING_MOVE_OVERHEAD;
    }
}
