/*
 * Represents one RSS dither move as a procedure step that takes time but sends no payload
 * configuration. duration() and proposalComponent() both use ditheringMoveOverhead(), which picks
 * 30 s or 60 s from the setup's mode.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;

public class DitheringMove extends InstrumentProcedureStep
    {
    private static final double IMAGING_DITHERING_MOVE_OVERHEAD = 30.0; // 30 seconds needed for a dithering move in imaging and Fabry-Perot modes
    public static final double SPECTROSCOPIC_DITHERING_MOVE_OVERHEAD = 60.0; // 60 seconds needed for a dithering move in any other mode

    /**
     * Only the mode of this setup is read, to pick the move overhead.
     */
    private final Rss rss;

    public DitheringMove (Rss rss)
        {
        this.rss = rss;
        }

    public double duration()
        {
        return ditheringMoveOverhead ();
        }

    public ProposalComponent proposalComponent()
        {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.DITHERING_MOVE, "dither move", 0., duration());
        }

    public boolean isCalibration()
        {
        return false;
        }

    public boolean isScience()
       {
       return false;
       }

    public boolean isDitherMove()
        {
        return true;
        }

    public boolean isDitherPatternStart()
        {
        return false;
        }

    public boolean isDitherPatternEnd()
        {
        return false;
        }

    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception
        {
        // No payload configuration is produced for a dither move; callers get null rather than an
        // empty list.
        return null;
        }

    private double ditheringMoveOverhead()
        {
        RssConfig rssConfig = rss.getRssConfig();
        RssMode mode = rssConfig != null ? rssConfig.getMode() : null;
        // Imaging or Fabry-Perot gives 30 s; spectroscopy, or a missing config or mode, falls
        // through to 60 s, so three moves in spectroscopy cost 180 s.
        return mode != null && (mode.getImaging() != null || mode.getFabryPerot() != null)
            ? IMAGING_DITHERING_MOVE_OVERHEAD : SPECTROSCOPIC_DITHERING_MOVE_OVERHEAD;
        }

    }
