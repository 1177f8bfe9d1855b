/*
 * Counts the filter changes one Salticam cycle needs and charges each at a fixed 45 seconds as
 * overhead. filterChanges walks the procedure's filter array, counting neighbouring entries whose
 * filters differ. When beforeNextCycle is set, it adds one more change if the last filter differs
 * from the first. duration multiplies the count by the average overhead, and proposalComponent
 * reports it as overhead with zero science time. The step is neither calibration nor science and
 * returns no payload configuration content.
 */
package za.ac.jaldelio.observation.steps.salticam;

import java.util.List;

import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.observation.steps.Utilities;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamFilterArray;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

/**
 * The filter changes of one Salticam cycle: one for each pair of consecutive filter array entries
 * with different filters, plus (if another cycle follows) one back to the first filter.
 */
public class FilterChanges extends InstrumentProcedureStep {

    /**
     * Average overhead of a filter change.
     */
    private static final double AVERAGE_FILTER_CHANGE_OVERHEAD = 45.0;

    private final Salticam salticam;

    /**
     * True when another cycle follows, so the wheel must return to the first filter before it
     * starts.
     */
    private final boolean beforeNextCycle;

    public FilterChanges(Salticam salticam, boolean beforeNextCycle) {
        this.salticam = salticam;
        this.beforeNextCycle = beforeNextCycle;
    }

    public static double averageFilterChangeOverhead() {
        return AVERAGE_FILTER_CHANGE_OVERHEAD;
    }

    @Override
    public double duration() {
        // Example: filters A, B, B, C give 2 changes (A to B, B to C), or 90 s. With
        // beforeNextCycle set, the change from C back to A makes 3 changes, or 135 s.
        return filterChanges() * averageFilterChangeOverhead();
    }

    @Override
    public ProposalComponent proposalComponent() {
        return new ProposalComponent(ProposalComponent.ProposalComponentType.FILTER_CHANGES, "filter changes", 0.0,
                duration());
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
    public List<Utilities.PayloadConfigContent> payloadConfigContent(PayloadConfig pc) throws Exception {
        return null;
    }

    private int filterChanges() {
        // Without a procedure there are no filters, so the count and the duration are zero.
        if (salticam.getSalticamProcedure() == null) {
            return 0;
        }
        List<SalticamFilterArray> filterArrays = salticam.getSalticamProcedure().getSalticamFilterArray();
        int changes = 0;
        // Starting at 1 compares each entry with the one before it, so a run of equal filters
        // costs nothing.
        for (int i = 1; i < filterArrays.size(); i++) {
            if (filterArrays.get(i).getFilter() != filterArrays.get(i - 1).getFilter()) {
                changes++;
            }
        }
        // The size check keeps get(0) off an empty list. With one entry, first and last are the
        // same filter anyway.
        if (beforeNextCycle && filterArrays.size() > 1) {
            SalticamFilterName first = filterArrays.get(0).getFilter();
            SalticamFilterName last = filterArrays.get(filterArrays.size() - 1).getFilter();
            if (first != last) {
                changes++;
            }
        }
        return changes;
    }
}
