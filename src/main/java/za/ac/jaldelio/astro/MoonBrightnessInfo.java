package za.ac.jaldelio.astro;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.astro.util.AngleHelper;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.ColumnDataReader;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * Caches the intervals of each Moon brightness category (bright, gray, dark) and of the Moon above
 * or below the horizon, keyed by UT calendar year. Each year is computed once, written to a file
 * in the MoonBrightness directory, and then read back from that file. Existing files are reused as
 * they are and are never regenerated.
 */
public class MoonBrightnessInfo {

    private File moonBrightnessInfoDir;
    private final boolean includeMoonPosition;

    private Map<Integer, IntervalList<Date>> brightIntervals = new HashMap<>();
    private Map<Integer, IntervalList<Date>> grayIntervals = new HashMap<>();
    private Map<Integer, IntervalList<Date>> darkIntervals = new HashMap<>();
    private Map<Integer, IntervalList<Date>> moonUpIntervals = new HashMap<>();
    private Map<Integer, IntervalList<Date>> moonDownIntervals = new HashMap<>();

    public MoonBrightnessInfo(File baseDir, boolean includeMoonPosition) throws IOException {
        this.includeMoonPosition = includeMoonPosition;
        // Only the MoonBrightness subdirectory is created, with mkdir, so the base directory
        // itself must already exist.
        if (!baseDir.exists()) throw new FileNotFoundException("Base directory doesn't exist: " + baseDir.getAbsolutePath());
        moonBrightnessInfoDir = new File(baseDir, "MoonBrightness");
        if (!moonBrightnessInfoDir.exists()) {
            boolean success = moonBrightnessInfoDir.mkdir();
            if (!success) throw new IOException("Directory couldn't be created: " + moonBrightnessInfoDir.getAbsolutePath());
        }
    }

    /**
     * @param moon Moon brightness category, e.g Moon.DARK.
     * @param interval Time interval.
     * @return An interval list with all intervals within the given time interval when the given Moon brightness category happens.
     */
    public IntervalList<Date> moonBrightnessIntervals(Moon moon, Interval<Date> interval) {
        // Every UT year touched by the interval is loaded, so an interval crossing New Year reads
        // both years' lists before clipping.
        int startYear = AstronomicalData.year(interval.getFrom(), AstronomicalData.UT);
        int endYear = AstronomicalData.year(interval.getTo(), AstronomicalData.UT);
        List<Interval<Date>> brightnessIntervalsInYears = new ArrayList<>();
        for (int year = startYear; year <= endYear; ++year) {
            brightnessIntervalsInYears.addAll(moonBrightnessIntervals(moon, year).getIntervals());
        }
        IntervalList<Date> intervalList = new IntervalList<>(brightnessIntervalsInYears).intersection(interval);

        // Should the Moon position be included in the brightness info?
        if (includeMoonPosition) {
            // Bright and gray time count only while the Moon is up. Dark time is widened by the
            // union, so Moon-down time in any phase counts as dark.
            if (moon != Moon.DARK)
                return intervalList.intersection(moonUpOrDownIntervals(true, interval)); // Moon up
            else
                return intervalList.union(moonUpOrDownIntervals(false, interval)); // Moon down
        }
        else {
            return intervalList;
        }
    }

    /**
     * @param moon Moon brightness category, e.g Moon.DARK.
     * @param year The calendar year.
     * @return An interval list with all intervals in the given year when the given Moon brightness category happens.
     */
    public IntervalList<Date> moonBrightnessIntervals(Moon moon, int year) {
        Map<Integer, IntervalList<Date>> brightnessIntervals = null;
        // Only BRIGHT, GRAY and DARK have a cache, so callers must pass one of these three.
        switch (moon) {
            case BRIGHT: brightnessIntervals = this.brightIntervals; break;
            case GRAY: brightnessIntervals = this.grayIntervals; break;
            case DARK: brightnessIntervals = this.darkIntervals; break;
        }
        if (!brightnessIntervals.containsKey(year)) {
            try {
                readBrightnessInfoForYear(moon, year);
            }
            catch (IOException ioe) {
                // Wraps the I/O failure in an unchecked exception so that the public signature
                // stays free of IOException.
                throw new RuntimeException(ioe);
            }
        }
        return brightnessIntervals.get(year);
    }

    /**
     * Check whether some of the Moon brightness info files for a given time interval don't exist and need to be created.
     * @param interval The interval to check.
     * @return True if some Moon brightness info file(s) is (are) missing; false otherwise.
     */
    public boolean needsFileCreation(Interval<Date> interval) {
        int startYear = AstronomicalData.year(interval.getFrom(), AstronomicalData.UT);
        int endYear = AstronomicalData.year(interval.getTo(), AstronomicalData.UT);
        for (int year = startYear; year <= endYear; ++year) {
            for (Moon moon : new Moon[]{Moon.BRIGHT, Moon.GRAY, Moon.DARK}) {
                for (boolean moonUp : new boolean[]{true, false}) {
                    // Returns true as soon as any of the three brightness files or either horizon
                    // file is missing for any year in the interval.
                    if (!moonBrightnessFile(moon, year).exists() || !moonUpOrDownFile(moonUp, year).exists()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void readBrightnessInfoForYear(Moon moon, int year) throws IOException {
        // Output Moon brightness info to files if such files don't exist yet for the given year:
        for (Moon m : new Moon[]{Moon.BRIGHT, Moon.GRAY, Moon.DARK}) {
            File file = moonBrightnessFile(m, year);
            if (!file.exists()) {
                outputBrightnessInfo(m, year);
            }
        }

        // Read brightness info from a file into memory:
        File moonBrightnessFile = moonBrightnessFile(moon, year);
        ColumnDataReader.ColumnValueParser<Date> parser = new ColumnDataReader.ColumnValueParser<Date>() {
            public Date parseValue(final int column, final String val) {
                // Each column holds a Unix timestamp in milliseconds. The first column is the
                // interval start and the second is its end.
                return val != null ? new Date(Long.parseLong(val)) : null;
            }
        };
        ColumnDataReader<Date> columnDataReader = new ColumnDataReader<>(parser);
        int columnCount = 2;
        List<List<Date>> data = columnDataReader.readData(new FileInputStream(moonBrightnessFile), columnCount);
        List<Interval<Date>> intervals = new ArrayList<>();
        // Row i of the two columns forms one interval.
        for (int i = 0; i < data.get(0).size(); ++i) {
            intervals.add(new Interval<Date>(data.get(0).get(i), data.get(1).get(i)));
        }
        IntervalList<Date> intervalList = new IntervalList<>(intervals);
        switch (moon) {
            case BRIGHT: brightIntervals.put(year, intervalList); break;
            case GRAY: grayIntervals.put(year, intervalList); break;
            case DARK: darkIntervals.put(year, intervalList); break;
        }
    }

    private void outputBrightnessInfo(Moon moon, int year) throws IOException {
        // The year runs from the start of this UT year up to the start of the next one.
        Date beginningOfYear = AstronomicalData.beginningOfYear(year, AstronomicalData.UT);
        Date endOfYear = AstronomicalData.beginningOfYear(year+1, AstronomicalData.UT);
        Interval<Date> yearInterval = new Interval<>(beginningOfYear, endOfYear);
        IntervalList<Date> intervals;

        switch (moon)
        {
            case BRIGHT: intervals = brightIntervals(yearInterval); break;
            case GRAY: intervals = grayIntervals(yearInterval); break;
            case DARK: intervals = darkIntervals(yearInterval); break;
            default: throw new IllegalArgumentException("Unsupported Moon condition: " + moon.value());
        }
        PrintWriter out = new PrintWriter(moonBrightnessFile(moon, year));
        // The file starts with two '#' comment lines and a blank line, followed by one "from to"
        // millisecond pair per line.
        out.println("# " + moon.value() + " Moon intervals in " + year + ".");
        out.println("# The start and end times are given as Unix timestamps (in milliseconds).");
        out.println();
        for (Interval<Date> interval : intervals.getIntervals()) {
            out.println(interval.getFrom().getTime() + " " + interval.getTo().getTime());
        }
        out.close();
    }

    private IntervalList<Date> darkIntervals(Interval<Date> interval) {
        // 80 days × 86,400,000 ms = 6,912,000,000 ms. This margin spans more than two lunar
        // cycles, so each phase list is non-empty and intervals that straddle the year boundary
        // are complete before clipping.
        long millisecondsIn80Days = 6912000000L;
        long startTime = interval.getFrom().getTime() - millisecondsIn80Days;
        long endTime = interval.getTo().getTime() + millisecondsIn80Days;
        Interval<Date> extendedInterval = new Interval<>(new Date(startTime), new Date(endTime));
        // Dark time runs from a 315° crossing to the next 45° crossing, wrapping through 0°.
        List<Date> phase45DegTimes = timesWithPhase(45, extendedInterval);
        List<Date> phase315DegTimes = timesWithPhase(315, extendedInterval);
        // If the first 45° crossing comes before the first 315° crossing, it has no start.
        // Dropping it makes index i pair each 315° crossing with the 45° crossing that follows it.
        if (phase45DegTimes.get(0).getTime() < phase315DegTimes.get(0).getTime()) {
            // Remove the first full waxing phase from the phase45DegTimes list, because it
            // doesn't belong to a full dark-time period:
            phase45DegTimes.remove(0);
        }
        // Taking the minimum drops a trailing start that has no matching end.
        int intervalCount = Math.min(phase45DegTimes.size(), phase315DegTimes.size());
        List<Interval<Date>> intervals = new ArrayList<>();
        for (int i = 0; i < intervalCount; ++i) {
            intervals.add(new Interval<>(phase315DegTimes.get(i), phase45DegTimes.get(i)));
        }
        // Clips the intervals back to the requested period.
        return new IntervalList<>(intervals).intersection(interval);
    }

    private IntervalList<Date> grayIntervals(Interval<Date> interval) {
        long millisecondsIn80Days = 6912000000L;
        long startTime = interval.getFrom().getTime() - millisecondsIn80Days;
        long endTime = interval.getTo().getTime() + millisecondsIn80Days;
        Interval<Date> extendedInterval = new Interval<>(new Date(startTime), new Date(endTime));
        // Gray time has two kinds of interval: waxing from 45° to 135°, and waning from 225° to
        // 315°.
        List<Date> phase45DegTimes = timesWithPhase(45, extendedInterval);
        List<Date> phase135DegTimes = timesWithPhase(135, extendedInterval);
        List<Date> phase225DegTimes = timesWithPhase(225, extendedInterval);
        List<Date> phase315DegTimes = timesWithPhase(315, extendedInterval);
        if (phase135DegTimes.get(0).getTime() < phase45DegTimes.get(0).getTime()) {
            // Remove the first full quarter waxing phase from the phase135DegTimes list, because it
            // doesn't belong to a full first-quarter period:
            phase135DegTimes.remove(0);
        }
        if (phase315DegTimes.get(0).getTime() < phase225DegTimes.get(0).getTime()) {
            // Remove the first full quarter waning phase from the phase315DegTimes list, because it
            // doesn't belong to a full last-quarter period:
            phase315DegTimes.remove(0);
        }
        int intervalCount1 = Math.min(phase45DegTimes.size(), phase135DegTimes.size());
        List<Interval<Date>> intervals1 = new ArrayList<>();
        for (int i = 0; i < intervalCount1; ++i) {
            intervals1.add(new Interval<>(phase45DegTimes.get(i), phase135DegTimes.get(i)));
        }
        int intervalCount2 = Math.min(phase225DegTimes.size(), phase315DegTimes.size());
        List<Interval<Date>> intervals2 = new ArrayList<>();
        for (int i = 0; i < intervalCount2; ++i) {
            intervals2.add(new Interval<>(phase225DegTimes.get(i), phase315DegTimes.get(i)));
        }
        // Merges the two start-sorted lists into one chronological list. When two start times are
        // equal, the waning interval is taken first.
        List<Interval<Date>> intervals = new ArrayList<>();
        while (intervals1.size() > 0 || intervals2.size() > 0) {
            Interval<Date> interval1 = intervals1.size() > 0 ? intervals1.get(0) : null;
            Interval<Date> interval2 = intervals2.size() > 0 ? intervals2.get(0) : null;
            boolean addInterval1;

            if (interval1 != null && interval2 != null) {
                addInterval1 = interval1.getFrom().getTime() < interval2.getFrom().getTime();
            } else {
                addInterval1 = interval1 != null;
            }

            if (addInterval1) {
                intervals.add(interval1);
                intervals1.remove(0);
            } else {
                intervals.add(interval2);
                intervals2.remove(0);
            }
        }
        return new IntervalList<>(intervals).intersection(interval);
    }

    private IntervalList<Date> brightIntervals(Interval<Date> interval) {
        long millisecondsIn80Days = 6912000000L;
        long startTime = interval.getFrom().getTime() - millisecondsIn80Days;
        long endTime = interval.getTo().getTime() + millisecondsIn80Days;
        Interval<Date> extendedInterval = new Interval<>(new Date(startTime), new Date(endTime));
        // Bright time runs from a 135° crossing to the next 225° crossing.
        List<Date> phase135DegTimes = timesWithPhase(135, extendedInterval);
        List<Date> phase225DegTimes = timesWithPhase(225, extendedInterval);
        if (phase225DegTimes.get(0).getTime() < phase135DegTimes.get(0).getTime()) {
            // Remove the first full waning phase from the phase225DegTimes list, because it
            // doesn't belong to a full bright-time period:
            phase225DegTimes.remove(0);
        }
        int intervalCount = Math.min(phase135DegTimes.size(), phase225DegTimes.size());
        List<Interval<Date>> intervals = new ArrayList<>();
        for (int i = 0; i < intervalCount; ++i) {
            intervals.add(new Interval<>(phase135DegTimes.get(i), phase225DegTimes.get(i)));
        }
        return new IntervalList<>(intervals).intersection(interval);
    }

    /**
     * Find the times within a given time interval when the Moon crosses a given phase.
     * @param phase The phase in degrees, e.g. 180.
     * @param interval The interval.
     * @return The times within the interval when the Moon has the given phase.
     */
    public List<Date> timesWithPhase(double phase, Interval<Date> interval) {
        // The target is reduced before it is compared with the values returned by moon.phase.
        phase = AngleHelper.reducedAngle(phase);
        long startTime = interval.getFrom().getTime();
        long endTime = interval.getTo().getTime();
        // Phase is sampled every 10 minutes (600,000 ms), and a crossing is interpolated linearly
        // within each step.
        long dt = 600000L; // 10 minutes
        long t1 = startTime;
        long t2 = t1 + dt;
        MoonMeeus moon = MoonMeeus.getInstance();
        List<Date> times = new ArrayList<Date>();
        while (t1 < endTime) {
            double phase1 = moon.phase(new Date(t1));
            double phase2 = moon.phase(new Date(t2));
            // A drop from above 180° to below 180° within one step can only be the wrap from 360°
            // to 0°. One end is shifted by 360° so that the step covers the target. For example,
            // phase1 = 358 and phase2 = 2 with a target of 1 gives phase1 = -2, so t = t1 + 3/4 ×
            // 600,000 = t1 + 450,000 ms.
            if (phase1 > 180 && phase2 < 180) {
                if (phase < 180) {
                    phase1 -= 360;
                }
                else {
                    phase2 += 360;
                }
            }
            // The half-open test assigns a crossing that falls exactly at t2 to the next step, so
            // it is never reported twice.
            if (phase1 <= phase && phase < phase2) {
                // m is the slope in degrees per ms and c is the intercept. Solving phase = m·t + c
                // gives the crossing time. For example, 40° to 50° with a target of 45° gives t1 +
                // 300,000 ms.
                double m = (phase2 - phase1)/(t2 - t1);
                double c = phase2 - m*t2;
                long t = Math.round((phase - c)/m);
                // The last step can extend past endTime, so crossings after endTime are discarded.
                if (t <= endTime) times.add(new Date(t));
            }
            t1 = t2;
            t2 += dt;
        }
        return times;
    }

    /**
     * @param moonUp Do we want to find the times when the Moon is above the horizon (true) or below the horizon (false)?
     * @param interval Time interval.
     * @return The times (as intervals, where the interval boundaries are times) in the given interval when the Moon is above or below the horizon at the SALT site.
     */
    public IntervalList<Date> moonUpOrDownIntervals(boolean moonUp, Interval<Date> interval) {
        // As with the brightness intervals, every UT year in the interval is loaded before the
        // result is clipped.
        int startYear = AstronomicalData.year(interval.getFrom(), AstronomicalData.UT);
        int endYear = AstronomicalData.year(interval.getTo(), AstronomicalData.UT);
        List<Interval<Date>> moonUpOrDownIntervalsInYears = new ArrayList<>();
        for (int year = startYear; year <= endYear; ++year) {
            moonUpOrDownIntervalsInYears.addAll(moonUpOrDownIntervals(moonUp, year).getIntervals());
        }
        IntervalList<Date> intervalList = new IntervalList<>(moonUpOrDownIntervalsInYears);
        return intervalList.intersection(interval);
    }

    /**
     * @param moonUp Do we want to find the times when the Moon is above the horizon (true) or below the horizon (false)?
     * @param year A year.
     * @return The times (as intervals, where the interval boundaries are times) in the given year when the Moon is above or below the horizon at the SALT site.
     */
    public IntervalList<Date> moonUpOrDownIntervals(boolean moonUp, int year) {
        Map<Integer, IntervalList<Date>> moonUpOrDownIntervals = moonUp ? moonUpIntervals : moonDownIntervals;
        if (!moonUpOrDownIntervals.containsKey(year)) {
            try {
                readMoonUpOrDownInfo(moonUp, year);
            }
            catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }
        return moonUpOrDownIntervals.get(year);
    }

    private void readMoonUpOrDownInfo(boolean moonUp, int year) throws IOException {
        // Output Moon up/down info to files if such files don't exist yet for the given year:
        for (boolean m : new boolean[]{true, false}) {
            File file = moonUpOrDownFile(m, year);
            if (!file.exists()) {
                outputMoonUpOrDownInfo(m, year);
            }
        }

        // Read Moon up/down info from a file into memory:
        File moonUpOrDownFile = moonUpOrDownFile(moonUp, year);
        ColumnDataReader.ColumnValueParser<Date> parser = new ColumnDataReader.ColumnValueParser<Date>() {
            public Date parseValue(final int column, final String val) {
                return val != null ? new Date(Long.parseLong(val)) : null;
            }
        };
        ColumnDataReader<Date> columnDataReader = new ColumnDataReader<>(parser);
        int columnCount = 2;
        List<List<Date>> data = columnDataReader.readData(new FileInputStream(moonUpOrDownFile), columnCount);
        List<Interval<Date>> intervals = new ArrayList<>();
        for (int i = 0; i < data.get(0).size(); ++i) {
            intervals.add(new Interval<Date>(data.get(0).get(i), data.get(1).get(i)));
        }
        IntervalList<Date> intervalList = new IntervalList<>(intervals);
        if (moonUp) {
            moonUpIntervals.put(year, intervalList);
        }
        else {
            moonDownIntervals.put(year, intervalList);
        }
    }

    /**
     * Unlike the brightness files, this file has no header lines, only "from to" millisecond
     * pairs.
     */
    private void outputMoonUpOrDownInfo(boolean moonUp, int year) throws IOException {
        File moonUpOrDownFile = moonUpOrDownFile(moonUp, year);
        PrintWriter out = new PrintWriter(moonUpOrDownFile);
        Date yearStart = AstronomicalData.beginningOfYear(year, AstronomicalData.UT);
        Date yearEnd = AstronomicalData.beginningOfYear(year+1, AstronomicalData.UT);
        Interval<Date> yearInterval = new Interval<>(yearStart, yearEnd);
        IntervalList<Date> moonUpOrDownIntervals = calculatedMoonUpOrDownIntervals(moonUp, yearInterval);
        for (Interval<Date> interval : moonUpOrDownIntervals.getIntervals()) {
            out.println(interval.getFrom().getTime() + " " + interval.getTo().getTime());
        }
        out.close();
    }

    private IntervalList<Date> calculatedMoonUpOrDownIntervals(boolean moonUp, Interval<Date> interval) {
        long oneHour = 3600000;
        // A 4-day margin on each side ensures that the rise/set sequence is already running at the
        // year start and still running at the year end.
        long fourDays = 4*24*oneHour;
        Date startTimeWithMargin = new Date(interval.getFrom().getTime() - fourDays);
        Date endTimeWithMargin = new Date(interval.getTo().getTime() + fourDays);
        Date moonrise = nextMoonrise(startTimeWithMargin);
        Date moonset = nextMoonset(startTimeWithMargin);
        // A set before the first rise means the Moon was already up at the margin start. The next
        // set is used so that each up interval runs from a rise to the following set.
        if (moonrise.getTime() > moonset.getTime()) {
           // Use the following moonset, since the current moonset is already about to finish:
            moonset = nextMoonset(new Date(moonset.getTime() + oneHour));
        }
        List<Interval<Date>> moonUpIntervals = new ArrayList<>();
        List<Interval<Date>> moonDownIntervals = new ArrayList<>();
        // Each pass adds one up interval [rise, set] and one down interval [set, next rise].
        while (moonrise.getTime() < endTimeWithMargin.getTime()) {
            moonUpIntervals.add(new Interval<Date>(moonrise, moonset));
            moonrise = nextMoonrise(new Date(moonrise.getTime() + oneHour)); // take one hour later, to ensure that we don't find the same moonrise twice
            moonDownIntervals.add(new Interval<Date>(moonset, moonrise));
            moonset = nextMoonset(new Date(moonset.getTime() + oneHour)); // now take one hour later, to ensure that we don't find the same moonset twice
        }
        IntervalList<Date> moonPositionIntervals = new IntervalList<>(moonUp ? moonUpIntervals : moonDownIntervals);
        return moonPositionIntervals.intersection(interval);
    }

    /**
     * Returns the first moonrise at or after t. Days with no moonrise (null) are skipped. The
     * search starts at the beginning of t's Julian day and advances by 86,400,000 ms per step.
     */
    private static Date nextMoonrise(Date t) {
        Date startOfNight = AstronomicalData.beginningOfJulianDay(t);
        MoonriseMoonset moonriseMoonset = new MoonriseMoonset(SaltData.getLon(), SaltData.getLat(), startOfNight);
        Date moonrise = moonriseMoonset.getMoonrise();
        while (moonrise == null || moonrise.getTime() < t.getTime()) {
            startOfNight = new Date(startOfNight.getTime() + 24 * 3600000);
            moonriseMoonset = new MoonriseMoonset(SaltData.getLon(), SaltData.getLat(), startOfNight);
            moonrise = moonriseMoonset.getMoonrise();
        }
        return moonrise;
    }

    /**
     * Returns the first moonset at or after t. Days with no moonset are skipped in the same way as
     * in nextMoonrise.
     */
    private static Date nextMoonset(Date t) {
        Date startOfNight = AstronomicalData.beginningOfJulianDay(t);
        MoonriseMoonset moonriseMoonset = new MoonriseMoonset(SaltData.getLon(), SaltData.getLat(), startOfNight);
        Date moonset = moonriseMoonset.getMoonset();
        while (moonset == null || moonset.getTime() < t.getTime()) {
            startOfNight = new Date(startOfNight.getTime() + 24 * 3600000);
            moonriseMoonset = new MoonriseMoonset(SaltData.getLon(), SaltData.getLat(), startOfNight);
            moonset = moonriseMoonset.getMoonset();
        }
        return moonset;
    }

    private File moonBrightnessFile(Moon moon, int year) {
        // The name is built as "<moon.value()>Moon_<year>.dat".
        return new File(moonBrightnessInfoDir, moon.value() + "Moon_" + year + ".dat");
    }

    private File moonUpOrDownFile(boolean moonUp, int year) {
        // The name is "MoonAboveHorizon_<year>.dat" or "MoonBelowHorizon_<year>.dat".
        return new File(moonBrightnessInfoDir, "Moon" + (moonUp ? "AboveHorizon" : "BelowHorizon") + "_" + year + ".dat");
    }
}
