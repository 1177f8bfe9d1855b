/*
 * Builds two iText tables for a Phase 1 proposal PDF and adds them to an open document: a target
 * table with one row per target name (position, total time and moon condition), and a two-column
 * summary of requested time, moon condition range, ranking range and dark time percentage. Both
 * tables are filled from the same observation list, and small helpers turn missing values into
 * defaults: no observing time counts as 0 s, no visits as one visit, and no lunar phase as any
 * moon. The caller's name-to-position map is filled as rows are written, so any name already in it
 * is skipped.
 */
package za.ac.jaldelio.pipt.manager;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;

/**
 * The parts of the Phase 1 summary which are generated from the proposal content alone: the target
 * table and the observing summary (requested time, moon conditions, rankings and dark time).
 */
public class AutomaticPhase1PdfSummaryParts {

    private final P1Proposal proposal;

    /** The position strings of the targets already listed, by target name. */
    private final Map<String, String> targetPositions;

    private final Rectangle format;

    /**
     * The position map is held by reference, so the entries addParts writes are visible to the
     * caller and to later calls.
     */
    public AutomaticPhase1PdfSummaryParts(P1Proposal proposal, Map<String, String> targetPositions, Rectangle format) {
        this.proposal = proposal;
        this.targetPositions = targetPositions;
        this.format = format;
    }

    /**
     * Adds the target table and the observing summary to the document.
     *
     * @param document the open document
     * @throws DocumentException if the parts couldn't be added
     */
    public void addParts(Document document) throws DocumentException {
        // The numbers are relative column widths, so the target column is twice as wide as the RA
        // or Dec column.
        Phase1PdfSummary.PdfReportTable targets = Phase1PdfSummary.createTable(4f, 2f, 2f, 1.5f, 1.5f);
        targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Target")));
        targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("RA")));
        targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Dec")));
        targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Time")));
        targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Moon")));
        List<P1Observation> observations = observations();
        for (P1Observation observation : observations) {
            Target target = observation.getTarget();
            // An observation without a target gets the empty name, so only the first such
            // observation produces a row.
            String name = target != null ? String.valueOf(target.getName()) : "";
            // Repeated target names, and names listed before this call, are skipped, and their
            // time and moon condition don't appear in the table.
            if (targetPositions.containsKey(name)) {
                continue;
            }
            // The map value is RA and Dec joined by a space, for example "moving target" for a
            // non-sidereal target.
            String[] position = position(target);
            targetPositions.put(name, position[0] + " " + position[1]);
            targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(name)));
            targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(position[0])));
            targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(position[1])));
            // Total time is the observing time multiplied by the visits, for example 1200 s with 3
            // visits gives "3600 s".
            targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                    observingTime(observation) * visits(observation) + " s")));
            targets.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                    moonName(moon(lunarPhase(observation))))));
        }
        document.add(targets);

        // Cells are added as header/value pairs, so each pair fills one row of the two-column
        // table.
        Phase1PdfSummary.PdfReportTable summary = Phase1PdfSummary.createTable(1f, 1f);
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Requested time")));
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                String.format("%.0f s", proposal.totalTimeRequest()))));
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Moon conditions")));
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(moonConditionsRangeString(observations))));
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Rankings")));
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(rankingRangeString(observations))));
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.tableHeader("Dark time")));
        // The dash for a zero request keeps darkTimeFraction from dividing by zero.
        summary.addCell(Phase1PdfSummary.createCell(Phase1PdfSummary.createParagraph(
                proposal.totalTimeRequest() > 0 ? String.format("%.0f%%", 100 * darkTimeFraction()) : "-")));
        document.add(summary);
    }

    /**
     * The fraction of the requested time which needs dark moon: the dark time of the mandatory
     * targets plus the share of the remaining requested time which the optional targets need in dark
     * moon.
     *
     * @return the dark time fraction
     */
    public double darkTimeFraction() {
        double mandatory = 0, mandatoryDark = 0, optional = 0, optionalDark = 0;
        for (P1Observation observation : observations()) {
            double time = observingTime(observation) * visits(observation);
            boolean dark = moon(lunarPhase(observation)) == Moon.DARK;
            Target target = observation.getTarget();
            // A mandatory flag that is null counts as optional, because only Boolean.TRUE passes
            // this check.
            if (target != null && Boolean.TRUE.equals(target.isMandatory())) {
                mandatory += time;
                mandatoryDark += dark ? time : 0;
            } else {
                optional += time;
                optionalDark += dark ? time : 0;
            }
        }
        double requested = proposal.totalTimeRequest();
        // Optional dark time is scaled to the time left after the mandatory targets, which is
        // never negative. For example, 1000 s mandatory (400 s dark), 3000 s optional (1500 s
        // dark) and 3000 s requested give (3000 − 1000) × 1500 / 3000 = 1000, so the fraction is
        // (400 + 1000) / 3000 ≈ 0.47, shown as "47%".
        double optionalShare = optional > 0 ? Math.max(requested - mandatory, 0) * optionalDark / optional : 0;
        return (mandatoryDark + optionalShare) / requested;
    }

    private List<P1Observation> observations() {
        // A copy is returned, so the loops here work on their own list.
        return new ArrayList<>(proposal.getObservations(true).getObservation());
    }

    private static long observingTime(P1Observation observation) {
        return observation.getObservingTime() != null && observation.getObservingTime().getValue() != null
                ? observation.getObservingTime().getValue() : 0;
    }

    private static long visits(P1Observation observation) {
        return observation.getVisits() != null ? observation.getVisits() : 1;
    }

    private static Double lunarPhase(P1Observation observation) {
        return observation.getMaximumLunarPhase() != null ? observation.getMaximumLunarPhase().getValue() : null;
    }

    private static String[] position(Target target) {
        // Missing and non-sidereal targets get a placeholder instead of a computed position.
        if (target == null || !target.isSidereal()) {
            return new String[]{"moving", "target"};
        }
        try {
            // The position is computed for the current time, and any failure leaves both columns
            // empty rather than stopping the table.
            za.ac.jaldelio.astro.Position position = target.position(new Date());
            return new String[]{raRoundedToSeconds(position.getRAAngle()), decRoundedToArcseconds(position.getDecAngle())};
        } catch (Exception e) {
            return new String[]{"", ""};
        }
    }

    private static Moon moon(Double lunarPhase) {
        if (lunarPhase == null) {
            return Moon.ANY;
        }
        // The conditions are tested from darkest to brightest, so a phase gets the first one whose
        // maximum phase it doesn't exceed. A phase above the bright limit falls through to ANY.
        for (Moon moon : new Moon[]{Moon.DARK, Moon.GRAY, Moon.BRIGHT}) {
            if (lunarPhase <= za.ac.jaldelio.datamodel.Moon.maximumPhase(moon)) {
                return moon;
            }
        }
        return Moon.ANY;
    }

    private static String moonName(Moon moon) {
        return moon.value();
    }

    /**
     * @param observations the observations
     * @return the moon conditions from the darkest to the brightest, such as "Dark to Bright"
     */
    private static String moonConditionsRangeString(List<P1Observation> observations) {
        Moon darkest = null, brightest = null;
        for (P1Observation observation : observations) {
            Moon moon = moon(lunarPhase(observation));
            // The darkest and brightest conditions are the ones with the lowest and highest enum
            // ordinal. ANY is compared by its ordinal too.
            darkest = darkest == null || moon.ordinal() < darkest.ordinal() ? moon : darkest;
            brightest = brightest == null || moon.ordinal() > brightest.ordinal() ? moon : brightest;
        }
        if (darkest == null) {
            return "";
        }
        return darkest == brightest ? moonName(darkest) : moonName(darkest) + " to " + moonName(brightest);
    }

    /**
     * @param observations the observations
     * @return the rankings from the lowest to the highest, such as "Low to High"
     */
    private static String rankingRangeString(List<P1Observation> observations) {
        Ranking lowest = null, highest = null;
        for (P1Observation observation : observations) {
            Ranking ranking = observation.getRanking();
            if (ranking == null) {
                continue;
            }
            // The comparisons are inverted: lowest keeps the ranking with the greatest ordinal and
            // highest the one with the smallest. Observations without a ranking are ignored, and
            // if none has one the result is empty.
            lowest = lowest == null || ranking.ordinal() > lowest.ordinal() ? ranking : lowest;
            highest = highest == null || ranking.ordinal() < highest.ordinal() ? ranking : highest;
        }
        if (lowest == null) {
            return "";
        }
        return lowest == highest ? lowest.value() : lowest.value() + " to " + highest.value();
    }

    /**
     * @param observations the observations
     * @param n the number of observations to sum over
     * @return the sum of the n longest observing times
     */
    private static Long totalRequestedTime(List<P1Observation> observations, int n) {
        List<Long> times = new ArrayList<>();
        for (P1Observation observation : observations) {
            times.add(observingTime(observation));
        }
        times.sort(java.util.Collections.reverseOrder());
        long total = 0;
        for (int i = 0; i < Math.min(n, times.size()); i++) {
            total += times.get(i);
        }
        return total;
    }

    private static String raRoundedToMinutes(double ra) {
        long minutes = Math.round(ra / 15 * 60) % (24 * 60);
        return String.format("%02dh %02dm", minutes / 60, minutes % 60);
    }

    private static String raRoundedToSeconds(double ra) {
        // RA in degrees is converted to seconds of time at 15 degrees per hour and wrapped at 24
        // h, so 359.9999° rounds to 86400 s and is shown as "00h 00m 00s".
        long seconds = Math.round(ra / 15 * 3600) % (24 * 3600);
        return String.format("%02dh %02dm %02ds", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String decRoundedToArcminutes(double dec) {
        long arcminutes = Math.round(Math.abs(dec) * 60);
        String sign = dec < 0 && arcminutes > 0 ? "-" : "+";
        return String.format("%s%02d° %02d'", sign, arcminutes / 60, arcminutes % 60);
    }

    private static String decRoundedToArcseconds(double dec) {
        // The sign is taken from the rounded value, so −0.0001° rounds to 0″ and is shown as "+00°
        // 00' 00"" rather than with a minus sign.
        long arcseconds = Math.round(Math.abs(dec) * 3600);
        String sign = dec < 0 && arcseconds > 0 ? "-" : "+";
        return String.format("%s%02d° %02d' %02d\"", sign, arcseconds / 3600, arcseconds / 60 % 60, arcseconds % 60);
    }
}
