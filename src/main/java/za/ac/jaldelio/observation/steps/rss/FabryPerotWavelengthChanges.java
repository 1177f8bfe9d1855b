/*
 * Counts the Fabry-Perot etalon wavelength changes in one cycle of an Rss setup and charges 5 for
 * each. Any mode other than Fabry-Perot, or a missing mode, etalon pattern or wavelength list,
 * gives zero changes. The lastCycle flag decides whether moving back from the last wavelength to
 * the first counts as one more change. The step has no payload configuration content of its own.
 */
package za.ac.jaldelio.observation.steps.rss;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;

public class FabryPerotWavelengthChanges extends InstrumentProcedureStep {

    private final Rss rss;

    /**
     * True for the final cycle, in which no move back to the first wavelength is counted.
     */
    private final boolean lastCycle;


    public FabryPerotWavelengthChanges(final Rss rss, final boolean lastCycle) {

        this.rss = rss;

        this.lastCycle = lastCycle;
    }


    /**
     * Time charged for each etalon wavelength change.
     */
    public static final double FP_WAVELENGTH_CHANGE_OVERHEAD = 5.;

    @Override
    public double duration() {

        return this.fabryPerotOverhead();
    }

    @Override
    public ProposalComponent proposalComponent() {

        // The label uses the singular only when the count is exactly 1, so 0 gives "0 FP
        // wavelength changes".
        long wavelengthChanges = this.fabryPerotWavelengthChanges();

        return new ProposalComponent(
                ProposalComponent.ProposalComponentType.CONFIGURATION_CHANGE,
                wavelengthChanges + " FP wavelength " + (wavelengthChanges != 1 ? "changes" : "change"),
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

        // Callers get null here, not an empty list.
        return null;
    }


    private double fabryPerotOverhead() {

        // For example, 3 changes give 3 × 5 = 15.
        return this.fabryPerotWavelengthChanges() * FP_WAVELENGTH_CHANGE_OVERHEAD;
    }

    /**
     * Each missing piece returns 0 before the wavelengths are read, so the size-based counts below
     * always see a non-empty list.
     */
    private long fabryPerotWavelengthChanges() {

        RssMode mode =
                rss.getRssConfig() != null ? rss.getRssConfig().getMode() : null;

        if (mode == null) {

            // Without a mode there are no wavelength changes.

            return 0L;
        }

        if (mode.getFabryPerot() == null) {

            // In all other than the Fabry-Perot modes there are no wavelength
            // changes by definition.

            return 0L;
        }

        RssEtalonPattern etalonPattern =
                rss.getRssProcedure() != null ? rss.getRssProcedure().getEtalonPattern() : null;

        if (etalonPattern == null) {

            // Without an etalon pattern there are no wavelength changes.

            return 0L;
        }

        XmlElementList<RssEtalonWavelength> wavelengths = etalonPattern.getWavelength();

        if (wavelengths.size() == 0) {

            // An empty etalon pattern has no wavelength changes.

            return 0L;
        }

        // Example with wavelengths [a, b, c] where a differs from c: 3 changes if this is not the
        // last cycle and 2 if it is. A single wavelength [a] gives 0 either way. A null first
        // value always counts as differing.
        Double firstWavelength = wavelengths.get(0).getValue();

        Double lastWavelength =
                wavelengths
                        .get(wavelengths.size() - 1)
                        .getValue();

        // Unless this is the last cycle, going back from the last to the first
        // wavelength counts as a change if the two differ.
        return
                !lastCycle && (firstWavelength == null || !firstWavelength.equals(lastWavelength)) ?
                        wavelengths.size() :
                        wavelengths.size() - 1;
    }
}
