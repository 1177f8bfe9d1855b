/*
 * Works out when each phase 1 target can be observed within the proposal's semester for a given
 * observation time, and lays the results out as five text columns. update rebuilds five parallel
 * lists of strings, and the getters only index into them; the constructor sets up the date format
 * and calls update once. A target whose visibility falls into several ranges takes several rows,
 * the later ones with empty name and moon cells. Failures and missing values are shown as red or
 * plain text instead of being thrown.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.manager.visibility.Phase1ObservationFeasibility;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;

/**
 * Model for the table with the feasibility results for phase 1 targets.
 */
public class Phase1FeasibilityTableModel extends AbstractTableModel {

    private Proposal proposal;

    private List<Target> targets;

    /**
     * These lists are filled together and kept the same length, so index i across all five forms
     * row i.
     */
    private List<String> targetNames = new ArrayList<>();
    private List<String> moonConditions = new ArrayList<>();
    private List<String> trackCounts = new ArrayList<>();
    private List<String> fromDates = new ArrayList<>();
    private List<String> toDates = new ArrayList<>();

    private SimpleDateFormat dateFormat;

    public Phase1FeasibilityTableModel(final List<Target> targets, final Proposal proposal, final Double obsTime) {
        this.targets = targets;
        this.proposal = proposal;

        // Dates show month abbreviation, day, year and zone name, always in UT whatever the local
        // zone is.
        this.dateFormat = new SimpleDateFormat("MMM dd yyyy z", Locale.US);
        this.dateFormat.setTimeZone(AstronomicalData.UT);

        update(obsTime);
    }

    /**
     * The row count can exceed the number of targets, because a target with several visibility
     * ranges adds one row per range.
     */
    public int getRowCount() {
        return targetNames.size();
    }

    public int getColumnCount() {
        return 5;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return targetNames.get(rowIndex);
            case 1:
                return moonConditions.get(rowIndex);
            case 2:
                return trackCounts.get(rowIndex);
            case 3:
                return fromDates.get(rowIndex);
            case 4:
                return toDates.get(rowIndex);

            default:
                throw new IndexOutOfBoundsException("Column index out of bounds: " + columnIndex);
        }
    }

    @Override
    public String getColumnName(final int column) {
        switch (column) {
            case 0:
                return "Target";
            case 1:
                return "Moon";
            case 2:
                return "Tracks";
            case 3:
                return "Observable from";
            case 4:
                return "Observable until";

            default:
                throw new IndexOutOfBoundsException("Column index out of bounds: " + column);
        }
    }

    public void update(final Double obsTime) {
        final String NOT_OBSERVABLE = "<html><font color=\"red\">not observable</font></html>";
        final String NOT_SET = "<html><font color=\"red\">not set</font></html>";
        final String CALCULATION_NOT_POSSIBLE = "calculation not possible";

        // Clearing first makes repeated calls replace the rows instead of appending to them.
        targetNames.clear();
        moonConditions.clear();
        trackCounts.clear();
        fromDates.clear();
        toDates.clear();

        // The semester start and end bound the search for observable tracks.
        final Interval<Date> semester = new Interval<>(proposal.getSemesterStart(), proposal.getSemesterEnd());
        for (Target target: targets) {
            final Observation observation = Observation.newOrExistingObservation(target);
            final Moon moon = observation.getMoon();

            List<Phase1ObservationFeasibility.VisibilityRange> targetVisibilityRanges;

            // Any exception from the visibility calculation is turned into null, so one bad target
            // shows "?" and "calculation not possible" while the other targets are still computed.
            try {
                final IntervalList<Date> tracks =
                        Phase1ObservationFeasibility.availableTimeIntervals(target, obsTime, moon, semester);
                targetVisibilityRanges = Phase1ObservationFeasibility.visibilityRanges(tracks);
            } catch (Exception e) {
                targetVisibilityRanges = null;
            }

            // Name and moon are added exactly once per target, giving each target one leading row.
            targetNames.add(target.getName() != null ? target.getName() : NOT_SET);
            moonConditions.add(moon != null ? moon.value() : NOT_SET);

            if (targetVisibilityRanges != null) {
                // The first range fills the target's own row; with no ranges that row shows a red
                // zero and "not observable" in both date columns.
                if (targetVisibilityRanges.size() > 0) {
                    Phase1ObservationFeasibility.VisibilityRange visibilityRange =
                            targetVisibilityRanges.get(0);

                    trackCounts.add(String.valueOf(visibilityRange.getTrackCount()));
                    fromDates.add(dateFormat.format(visibilityRange.getBeginning()));
                    toDates.add(dateFormat.format(visibilityRange.getEnd()));
                } else {
                    trackCounts.add("<html><font color=\"red\">0</font></html>");
                    fromDates.add(NOT_OBSERVABLE);
                    toDates.add(NOT_OBSERVABLE);
                }

                // Each further range adds its own row, e.g. three ranges give the full leading row
                // plus two rows with blank target and moon.
                for (int i = 1; i < targetVisibilityRanges.size(); ++i) {
                    Phase1ObservationFeasibility.VisibilityRange visibilityRange =
                            targetVisibilityRanges.get(i);

                    targetNames.add("");
                    moonConditions.add("");
                    trackCounts.add(String.valueOf(visibilityRange.getTrackCount()));
                    fromDates.add(dateFormat.format(visibilityRange.getBeginning()));
                    toDates.add(dateFormat.format(visibilityRange.getEnd()));
                }
            } else {
                // Only the three computed columns need values here, since name and moon were
                // already added for this row.
                trackCounts.add("?");
                fromDates.add(CALCULATION_NOT_POSSIBLE);
                toDates.add(CALCULATION_NOT_POSSIBLE);
            }
        }
    }
}
