/*
 * Reads a list of astronomical targets and writes, for each night in a date range, the times at
 * which each target can be observed on its east and west tracks, along with moon, sun and twilight
 * times. A `MultiTargetTables` is built either from command-line arguments or from streams and
 * values, and both routes store their settings through `init`. `outputVisibilityWindows` then
 * reads every input line through `parseRow` into the shared `targets` list, and only after that
 * writes any output. Output is either one table per target, each in its own zip entry, or a single
 * table holding all targets. `outputTable` writes the header blocks and calls `outputRow` once per
 * night. `outputRow` in turn clips each track with `applyTrackLimitation` and formats it with
 * `outputTrackInfo`.
 */
package za.ac.jaldelio.pipt.viscalc.view;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;

/**
 * Holds the run settings and the parsed targets. One instance serves one input stream and one
 * output stream, and `outputVisibilityWindows` closes the output stream.
 */
public class MultiTargetTables {

    /**
     * Selects how a track is cut to the night. `name` is the word given on the command line, and
     * `description` is the text written into the output's introduction.
     */
    public enum TrackLimitation {
        BETWEEN_SUNSET_SUNRISE("sunset_sunrise", "between sunset and sunrise"),
        BETWEEN_EVENING_TWILIGHT_MORNING_TWILIGHT("twilight",
                "between the end of evening twilight and the beginning of morning twilight"),
        NO_LIMITATION("none", "no limitation");

        private String name;
        private String description;

        TrackLimitation(String name, String description) {
            this.name = name;
            this.description = description;
        }

        /**
         * Matches the exact, case-sensitive command-line word, for example "twilight". It returns
         * null for an unknown word, and the argument constructor turns that null into a
         * `CmdLineException`.
         */
        public static TrackLimitation fromName(String name) {
            for (TrackLimitation trackLimitation : TrackLimitation.values()) {
                if (trackLimitation.getName().equals(name)) {
                    return trackLimitation;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the long description, so appending the constant to the "Track limitation: " line
         * prints, for example, "between sunset and sunrise".
         */
        public String toString() {
            return getDescription();
        }
    }

    /**
     * Maps the command-line words "tab" and "comma" to the character placed between the columns of
     * every output row.
     */
    public enum Separator {
        TAB("tab", '\t'),
        COMMA("comma", ',');

        private String name;
        private char separator;

        Separator(String name, char separator) {
            this.name = name;
            this.separator = separator;
        }

        public static Separator fromName(String name) {
            for (Separator separator : Separator.values()) {
                if (separator.getName().equals(name)) {
                    return separator;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public char getSeparator() {
            return separator;
        }

        public String toString() {
            return getName();
        }
    }

    /**
     * Pairs a display name with the zone from `AstronomicalData`. All printed clock times are
     * formatted in this zone. The enum shadows `java.util.TimeZone`, which is why the field type
     * is written fully qualified.
     */
    public enum TimeZone {
        UT("UT", AstronomicalData.UT),
        SAST("SAST", AstronomicalData.SAST);

        private String name;
        private java.util.TimeZone timeZone;

        TimeZone(String name, java.util.TimeZone timeZone) {
            this.name = name;
            this.timeZone = timeZone;
        }

        public static TimeZone fromName(String name) {
            for (TimeZone timeZone : TimeZone.values()) {
                if (timeZone.getName().equals(name)) {
                    return timeZone;
                }
            }
            return null;
        }

        public java.util.TimeZone getTimeZone() {
            return timeZone;
        }

        public String getName() {
            return name;
        }

        public String toString() {
            return getName();
        }
    }

    /**
     * Shared instance whose fraction digits are reset by `coordinatesFormat` on every call, so its
     * settings are only valid right after that call.
     */
    public static final NumberFormat fractionFormat = NumberFormat.getInstance(Locale.ENGLISH);
    public static final NumberFormat moonPhaseFormat = NumberFormat.getInstance(Locale.ENGLISH);

    static {
        // The moon's illumination is printed as a percentage with exactly one decimal: a fraction
        // of 0.4567 becomes 45.67 and is written as "45.7".
        MultiTargetTables.moonPhaseFormat.setMinimumFractionDigits(1);
        MultiTargetTables.moonPhaseFormat.setMaximumFractionDigits(1);
    }

    /**
     * A parsed input row. It does not override equals or hashCode, so two targets with the same
     * name stay separate keys in the track maps of `outputRow`.
     */
    private class TargetInfo {
        private String name;
        private RightAscension rightAscension;
        private Declination declination;
        private double equinox;

        public TargetInfo(String name, RightAscension rightAscension, Declination declination, double equinox) {
            this.name = name;
            this.rightAscension = rightAscension;
            this.declination = declination;
            this.equinox = equinox;
        }

        public String getName() {
            return name;
        }

        public RightAscension getRightAscension() {
            return rightAscension;
        }

        public Declination getDeclination() {
            return declination;
        }

        public double getEquinox() {
            return equinox;
        }
    }

    /**
     * Time pattern for track start and end times, with seconds. `init` sets its zone to the chosen
     * time zone.
     */
    private SimpleDateFormat hmsTimeFormat;

    /**
     * Filled by `parseRow` in input order. The output tables list targets in this same order.
     */
    private List<TargetInfo> targets = new ArrayList<>();

    /**
     * Both nights are stored as the instant at which the night begins. Consecutive nights are
     * exactly 86400000 ms apart.
     */
    private Date beginningFirstNight;
    private Date beginningLastNight;
    private TimeZone timeZone;
    private TrackLimitation trackLimitation;
    private InputStream in;
    private OutputStream out;
    private char separator;
    /**
     * The inverse of `cmdCreatingSingleFile`. It decides between zip output and a single table.
     */
    private boolean creatingMultipleFiles;
    /**
     * The inverse of `cmdIncludingNightsWithoutWindows`. When true, `outputRow` drops nights in
     * which no target has any track left.
     */
    private boolean ignoringNightsWithoutWindows;

    @Option(name = "-i", aliases = {"--in", "--input"}, required = true, usage = "input file")
    private File cmdInputFile;

    @Option(name = "-o", aliases = {"--out", "--output"}, required = true, usage = "output file")
    private File cmdOutputFile;

    @Option(name = "-b", aliases = "--beginning", required = true, usage = "beginning of first night (yyyy-mm-dd)")
    private String cmdBeginningFirstNight;

    @Option(name = "-e", aliases = "--end", required = true, usage = "end of last night (yyyy-mm-dd)")
    private String cmdEndLastNight;

    @Option(name = "-z", aliases = "--time-zone", required = true, usage = "time zone (\"UT\" or \"SAST\"")
    private String cmdTimeZone;

    @Option(name = "-t", aliases = "--track-limitation", required = true,
            usage = "track limitation (\"sunset_sunrise\", \"twilight\" or \"none\"")
    private String cmdTrackLimitation;

    /**
     * Defaults to "comma" when the option is not given, so the `Separator` lookup in the
     * constructor has a value.
     */
    @Option(name = "-s", aliases = "--separator", required = false, usage = "separator character (\"comma\" or \"tab\")")
    private String cmdSeparator = "comma";

    @Option(name = "--single-file", required = false, usage = "create a single file with all targets")
    private boolean cmdCreatingSingleFile;

    @Option(name = "--all-nights", required = false,
            usage = "include nights without a visibility window")
    private boolean cmdIncludingNightsWithoutWindows;

    /**
     * Parses the options into the annotated fields and checks each one. Any failure in that check
     * is thrown as a `CmdLineException`, whose message `main` prints. An argument error detected
     * by the parser instead prints the usage text and exits with status -1.
     */
    public MultiTargetTables(String[] arguments) throws Exception {
        CmdLineParser parser = new CmdLineParser(this);

        try {
            if (arguments != null) {
                parser.parseArgument(arguments);
            }
        } catch (CmdLineException cle) {
            System.err.println("Available command line arguments:");
            parser.printUsage(System.err);
            System.exit(-1);
        }

        // Zip output needs a ".zip" name, compared case-insensitively. For example, "out.ZIP"
        // passes, but "out.csv" passes only with `--single-file`.
        if (!cmdCreatingSingleFile && !cmdOutputFile.getName().toLowerCase().endsWith(".zip")) {
            String message = "The name of the output file must end with \".zip\" unless you are using the " +
                    "--single-file flag.";
            throw new CmdLineException(message);
        }

        // `parseDate` returns null for any parse failure, so a null here means the date text was
        // not accepted.
        Date beginningFirstNight = parseDate(cmdBeginningFirstNight);
        if (beginningFirstNight == null) {
            throw new CmdLineException("Wrong date format (expected yyy-mm-dd): " + cmdBeginningFirstNight);
        }

        Date endLastNight = parseDate(cmdEndLastNight);
        if (endLastNight == null) {
            throw new CmdLineException("Wrong date format (expected yyy-mm-dd): " + cmdEndLastNight);
        }

        TimeZone timeZone = TimeZone.fromName(cmdTimeZone);
        if (timeZone == null) {
            throw new CmdLineException("Unknown time zone: " + cmdTimeZone);
        }

        TrackLimitation trackLimitation = TrackLimitation.fromName(cmdTrackLimitation);
        if (trackLimitation == null) {
            throw new CmdLineException("Unknown track limitation: " + cmdTrackLimitation);
        }

        Separator separator = Separator.fromName(cmdSeparator);
        if (separator == null) {
            throw new CmdLineException("Unknown separator character: " + cmdSeparator);
        }

        // Both files are opened only after every option is valid. Opening the output file with
        // `FileOutputStream` creates or truncates it before any input is read.
        InputStream in = new FileInputStream(cmdInputFile);
        OutputStream out = new FileOutputStream(cmdOutputFile);

        // Both command-line flags are negated here to give the positive settings `init` expects.
        init(in, out, beginningFirstNight, endLastNight, timeZone, trackLimitation, separator.getSeparator(),
                !cmdCreatingSingleFile, !cmdIncludingNightsWithoutWindows);
    }

    /**
     * Builds the object from streams and values directly, without command-line parsing.
     * `endLastNight` is the date the last night ends, not the date it begins.
     */
    public MultiTargetTables(InputStream in, OutputStream out, Date beginningFirstNight, Date endLastNight,
                TimeZone timeZone, TrackLimitation trackLimitation, char separator, boolean creatingMultipleFiles,
                boolean ignoringNightsWithoutWindows) throws IOException {
        init(in, out, beginningFirstNight, endLastNight, timeZone, trackLimitation, separator, creatingMultipleFiles,
                ignoringNightsWithoutWindows);
    }

    private void init(InputStream in, OutputStream out, Date beginningFirstNight, Date endLastNight,
                TimeZone timeZone, TrackLimitation trackLimitation,
                char separator, boolean creatingMultipleFiles, boolean ignoringNightsWithoutWindows)
                        throws IOException {
        // The last night begins one day before the given end. For example, `-b 2024-03-01 -e
        // 2024-03-04` gives nights beginning on the 1st, 2nd and 3rd. If both dates are equal, the
        // last night falls before the first, and `outputTable` rejects that.
        Date beginningLastNight = new Date(endLastNight.getTime() - 86400000L);
        this.in = in;
        this.out = out;
        this.beginningFirstNight = beginningFirstNight;
        this.beginningLastNight = beginningLastNight;
        this.timeZone = timeZone;
        this.trackLimitation = trackLimitation;
        this.separator = separator;
        this.creatingMultipleFiles = creatingMultipleFiles;
        this.ignoringNightsWithoutWindows = ignoringNightsWithoutWindows;
        // `Locale.US` keeps the digits and pattern fixed regardless of the machine's default
        // locale.
        this.hmsTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        this.hmsTimeFormat.setTimeZone(timeZone.getTimeZone());
    }

    /**
     * Every target must be parsed before anything is written, because the single-table header
     * needs all target names.
     */
    public void outputVisibilityWindows() throws Exception {
        readTargetData();

        if (creatingMultipleFiles) {
            ZipOutputStream zout = new ZipOutputStream(out);
            for (TargetInfo target : targets) {
                // Every character that is not a word character becomes "_", so "NGC 1234/A" is
                // stored as "VisibilityWindows/NGC_1234_A.csv". Two names that end up identical
                // make `putNextEntry` throw a `ZipException` for the duplicate entry.
                ZipEntry zipEntry = new ZipEntry("VisibilityWindows/" + target.getName().replaceAll("[^\\w]", "_") +
                        ".csv");
                zout.putNextEntry(zipEntry);

                // The table is written straight into the current entry. The next `putNextEntry`,
                // or `close`, ends that entry.
                outputTable(zout, target);
            }
            zout.close();
        } else {
            // All targets share one table, each with its own block of columns.
            outputTable(out, targets.toArray(new TargetInfo[targets.size()]));
            out.close();
        }
    }

    /**
     * Reads the input as UTF-8 and handles one line at a time. The first line `parseRow` rejects
     * aborts the whole run with its exception. An empty line fails at `row.charAt(0)`.
     */
    private void readTargetData() throws Exception {
        String line;
        LineNumberReader input = new LineNumberReader(new InputStreamReader(in, "UTF-8"));
        while ((line = input.readLine()) != null) {
            parseRow(line);
        }
        input.close();
    }

    /**
     * Writes the zone and limitation lines, a block with each target's coordinates, the column
     * header, and one row per night. It only flushes the writer and never closes it, because
     * closing would also close `out`, which may be the zip stream that still needs more entries.
     */
    private void outputTable(OutputStream out, TargetInfo... targets) throws IOException {
        // check input
        long firstNightTimestamp = beginningFirstNight.getTime();
        long lastNightTimestamp = beginningLastNight.getTime();
        // This check rejects a first night that begins later than the last one, which happens when
        // the end date is not after the start date.
        if (firstNightTimestamp > lastNightTimestamp) {
            throw new IllegalArgumentException("The first night must not be after the last night.");
        }

        PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));

        // introduction
        StringBuilder introductionRows = new StringBuilder();
        introductionRows.
                append("Time Zone: ").append(timeZone.getName()).append("\n").
                append("Track limitation: ").append(trackLimitation).append("\n");
        // The builder already ends in "\n", and `println` adds another, so a blank line separates
        // this block from the target block.
        writer.println(introductionRows.toString());

        // info about targets
        StringBuilder targetIntroduction = new StringBuilder();
        targetIntroduction.
                append("Target").append(separator).
                append("RA").append(separator).
                append("Dec").append(separator).
                append("Equinox").append("\n");
        for (TargetInfo target : targets) {
            targetIntroduction.append(target.getName()).append(separator);
            RightAscension rightAscension = target.getRightAscension();
            long raHours = rightAscension.getHours();
            long raMinutes = rightAscension.getMinutes();
            double raSeconds = rightAscension.getSeconds();
            // Right ascension is shown as hh:mm:ss.s with one decimal. Rounding can carry into the
            // minutes and hours; see `coordinatesFormat`.
            targetIntroduction.append(coordinatesFormat(raHours, raMinutes, raSeconds, 1)).append(separator);
            Declination declination = target.getDeclination();
            Sign sign = declination.getSign();
            long degrees = declination.getDegrees();
            long arcminutes = declination.getArcminutes();
            double arcseconds = declination.getArcseconds();
            // The sign is written in front of the degrees because `coordinatesFormat` only handles
            // non-negative parts.
            targetIntroduction.append(sign).
                    append(coordinatesFormat(degrees, arcminutes, arcseconds, 1)).append(separator);
            // The equinox is appended as a double, so an input of 2000 prints as "2000.0".
            targetIntroduction.append(target.getEquinox()).append("\n");
        }
        targetIntroduction.append("\n");
        writer.print(targetIntroduction.toString());

        // table header
        StringBuilder headerRow = new StringBuilder();
        headerRow.append("Beginning of Night").append(separator);
        for (TargetInfo targetInfo : targets) {
            String name = targetInfo.getName();
            // A "Target" name column appears only when the table holds several targets.
            // `outputRow` applies the same test, so the header and the rows stay aligned.
            if (targets.length > 1) {
                headerRow.append("Target").append(separator);
            }
            headerRow.
                    append("East Track Start (").append(name).append(")").append(separator).
                    append("East Track End (").append(name).append(")").append(separator).
                    append("East Track Length (").append(name).append(")").append(separator).
                    append("West Track Start (").append(name).append(")").
                            append(separator).
                    append("West Track End (").append(name).append(")").append(separator).
                    append("West Track Length (").append(name).append(")").
                            append(separator);
        }
        // These shared columns follow the last target block. Each target block already ends with a
        // separator, so none is added here before "Moonrise".
        headerRow.
                append("Moonrise").append(separator).
                append("Moonset").append(separator).
                append("Illuminated fraction of the Moon").append(separator).
                append("Sunset").append(separator).
                append("End of Evening Twilight").append(separator).
                append("Beginning of Morning Twilight").append(separator).
                append("Sunrise");
        writer.println(headerRow.toString());

        // table content
        for (long t = beginningFirstNight.getTime(); t <= beginningLastNight.getTime();
                t += 86400000L) {
            // The loop runs from the first night to the last in steps of one day, bounds included.
            // A null row means the night was dropped because no target had a window. Each row is
            // flushed as soon as it is written.
            String row = outputRow(new Date(t), targets);
            if (row != null) {
                writer.println(row);
                writer.flush();
            }
        }
        // This final flush also pushes out the header when every night was dropped.
        writer.flush();
    }

    /**
     * Expects a quoted name followed by whitespace- or colon-separated fields. The name runs up to
     * the next quote, so it may contain spaces but no quote. Each accepted row appends one
     * `TargetInfo` to `targets`. Any rejected row throws `IllegalArgumentException`.
     */
    public void parseRow(String row) {
        String illegalRowFormat = "Illegal row format: " + row;

        // A row that does not start with a quote, or has no closing quote, is rejected before any
        // field is read.
        boolean firstQuote = row.charAt(0) == '"';
        int secondQuoteIndex = row.indexOf("\"", 1);
        if (!firstQuote || secondQuoteIndex == -1) {
            throw new IllegalArgumentException("The name must be surrounded by quotes.");
        }

        String name = row.substring(1, secondQuoteIndex);

        // check format
        if (row.length() == secondQuoteIndex) {
            throw new IllegalArgumentException(illegalRowFormat);
        }

        // eliminate destroying white space
        row = row.substring(secondQuoteIndex + 1).trim();
        // After trimming, runs of spaces or tabs collapse to one space, so the split on " " or ":"
        // yields no empty fields between columns.
        row = row.replaceAll("\\s+", " ");

        // check content
        String[] rowParts = row.split(" |:");
        // Field 0 is not read. Fields 1–3 are the right ascension, 4–6 the declination and 7 the
        // equinox. Fields after index 7 are ignored.
        if (rowParts.length < 8) {
            throw new IllegalArgumentException(illegalRowFormat);
        }

        RightAscension rightAscension = XmlElement.newInstance(RightAscension.class);

        try {
            // The hour and minute must parse as whole numbers and the seconds as a decimal. A
            // parse failure is reported with the fields joined as h:m:s.
            rightAscension.setHoursNoValidation(new Long(rowParts[1]));
            rightAscension.setMinutesNoValidation(new Long(rowParts[2]));
            rightAscension.setSecondsNoValidation(new Double(rowParts[3]));
        } catch (Exception exception) {
            String rightAscensionString = rowParts[1] + ":" + rowParts[2] + ":" + rowParts[3];
            throw new IllegalArgumentException("The right ascension " + rightAscensionString +
                    " is invalid or not of the form hh:mm:ss.s.");
        }

        Declination declination = XmlElement.newInstance(Declination.class);

        try {
            // The sign is kept apart from the degrees so that "-00" still counts as south.
            // `Long.parseLong` would return 0 and lose the minus. A value without any sign counts
            // as positive.
            Sign sign = Sign.PLUS;
            String degreesString = rowParts[4];
            if (degreesString.startsWith("+")) {
                sign = Sign.PLUS;
                degreesString = degreesString.substring(1);
            } else if (degreesString.startsWith("-")) {
                sign = Sign.MINUS;
            }
            // A leading "+" was removed above, but a "-" is kept, so for example "-05" parses to
            // -5.
            long degrees = Long.parseLong(degreesString);

            declination.setSignNoValidation(sign);
            // Only the absolute value is stored, and the sign lives in its own field: "-05" ends
            // up as sign `MINUS` with 5 degrees.
            declination.setDegreesNoValidation(Math.abs(degrees));
            declination.setArcminutesNoValidation(new Long(rowParts[5]));
            declination.setArcsecondsNoValidation(new Double(rowParts[6]));
        } catch (Exception exception) {
            String declinationString = rowParts[4] + ":" + rowParts[5] + ":" + rowParts[6];
            throw new IllegalArgumentException("The declination " + declinationString +
                    " is invalid or not of the form degrees:arcminutes:arcseconds.");
        }

        double equinox;
        try {
            // For example, "2000" parses to 2000.0. Anything that is not a number ends the row
            // with its own message.
            equinox = Double.parseDouble(rowParts[7]);
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("The equinox value has a wrong format: " + rowParts[7]);
        }

        targets.add(new TargetInfo(name, rightAscension, declination, equinox));
    }

    /**
     * Builds one row for the night that begins at `beginningOfNight`. It returns null when nights
     * without windows are being ignored and every east and west track of every target is null
     * after clipping. Moon, sun and twilight times are worked out once for the night. Tracks are
     * worked out once per target.
     */
    public String outputRow(Date beginningOfNight, TargetInfo... targets) {
        // The date printed in the first column comes from this calendar's year, month and day.
        // `Calendar.MONTH` counts from zero, so 1 is added.
        Calendar calendar = new GregorianUTCalendar();
        calendar.setTime(beginningOfNight);
        int year = calendar.get(Calendar.YEAR);
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        MoonForDay moonForDay = new MoonForDay(beginningOfNight);
        Date moonrise = moonForDay.getMoonrise();
        Date moonset = moonForDay.getMoonset();

        SunriseSunsetForNight sunriseSunsetForNight = new SunriseSunsetForNight(beginningOfNight);
        Date sunset = sunriseSunsetForNight.getSunset();
        Date sunrise = sunriseSunsetForNight.getSunrise();

        AstronomicalTwilightForNight twilightForNight = new AstronomicalTwilightForNight(beginningOfNight);
        Date eveningTwilight = twilightForNight.getEveningTwilight();
        Date morningTwilight = twilightForNight.getMorningTwilight();

        // The maps are keyed by object identity (see `TargetInfo`), so each target's clipped
        // tracks are looked up by the same object when the row is built.
        Map<TargetInfo, Interval<Date>> eastTracks = new HashMap<>();
        Map<TargetInfo, Interval<Date>> westTracks = new HashMap<>();
        for (TargetInfo target : targets) {
            EastWestTrackForDay tracks = new EastWestTrackForDay(target.getRightAscension().toAngle(),
                    target.getDeclination().toAngle(), beginningOfNight);
            Interval<Date> eastTrack = tracks.getEastTrack();
            Interval<Date> westTrack = tracks.getWestTrack();

            // Both tracks are clipped with the same sun and twilight times. A null result means
            // the track has no part left inside the allowed period.
            eastTrack = applyTrackLimitation(eastTrack, sunset, eveningTwilight, morningTwilight, sunrise);
            westTrack = applyTrackLimitation(westTrack, sunset, eveningTwilight, morningTwilight, sunrise);

            eastTracks.put(target, eastTrack);
            westTracks.put(target, westTrack);
        }

        // Returns null only if no track, east or west, survived the limitation for any target.
        if (ignoringNightsWithoutWindows) {
            boolean hasWindow = false;
            for (Interval<Date> track : eastTracks.values()) {
                if (track != null) {
                    hasWindow = true;
                    break;
                }
            }
            for (Interval<Date> track : westTracks.values()) {
                if (track != null) {
                    hasWindow = true;
                    break;
                }
            }
            if (!hasWindow) {
                return null;
            }
        }

        StringBuilder row = new StringBuilder();
        // Month and day are padded to two digits, so March 7 prints as "2024-03-07".
        String leadingZeroMonth = month < 10 ? "0" : "";
        String leadingZeroDay = day < 10 ? "0" : "";
        row.
                append(year).append("-").
                append(leadingZeroMonth).append(month).append("-").
                append(leadingZeroDay).append(day).append(separator);
        for (TargetInfo target : targets) {
            // The name column matches the header's condition, so single-target tables leave it
            // out.
            if (targets.length > 1) {
                row.append(target.getName()).append(separator);
            }
            outputTrackInfo(eastTracks.get(target), row);
            outputTrackInfo(westTracks.get(target), row);
        }

        // Moon, sun and twilight times are printed without seconds, in the same zone as the track
        // times.
        SimpleDateFormat hmTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        hmTimeFormat.setTimeZone(timeZone.getTimeZone());
        if (moonrise != null) {
            row.append(hmTimeFormat.format(moonrise)).append(separator);
        } else {
            row.append("n/a").append(separator);
        }
        if (moonset != null) {
            row.append(hmTimeFormat.format(moonset)).append(separator);
        } else {
            row.append("n/a").append(separator);
        }
        // The fraction is turned into a percentage before formatting with one decimal.
        double moonIlluminatedFraction = moonForDay.getIlluminatedFraction() * 100.0;
        row.
                append(moonPhaseFormat.format(moonIlluminatedFraction)).append(separator). // 0 = New Moon, 100 = Full Moon
                append(hmTimeFormat.format(sunset)).append(separator).
                append(hmTimeFormat.format(eveningTwilight)).append(separator).
                append(hmTimeFormat.format(morningTwilight)).append(separator).
                append(hmTimeFormat.format(sunrise));

        return row.toString();
    }

    /**
     * Cuts a track to the window chosen by `trackLimitation`. A null track, or one left with zero
     * or negative length, gives null. For example, under sunset_sunrise a track from 17:30 to
     * 23:00 with sunset at 18:10 becomes 18:10–23:00. A track that ends at or before sunset
     * disappears.
     */
    private Interval<Date> applyTrackLimitation(Interval<Date> track,
            Date sunset, Date eveningTwilight, Date morningTwilight, Date sunrise) {
        if (track == null) {
            return null;
        }

        // With no limitation the track is returned unchanged, even when parts of it lie in
        // daylight.
        if (trackLimitation == TrackLimitation.NO_LIMITATION) {
            return track;
        }

        Date start = track.getFrom();
        Date end = track.getTo();

        if (trackLimitation == TrackLimitation.BETWEEN_SUNSET_SUNRISE) {
            if (start.before(sunset)) {
                start = sunset;
            }
            if (end.after(sunrise)) {
                end = sunrise;
            }
        } else if (trackLimitation == TrackLimitation.BETWEEN_EVENING_TWILIGHT_MORNING_TWILIGHT) {
            if (start.before(eveningTwilight)) {
                start = eveningTwilight;
            }
            if (end.after(morningTwilight)) {
                end = morningTwilight;
            }
        }

        // An interval of zero length counts as empty, so a start that equals the end gives null as
        // well.
        if (start.after(end) || start.equals(end)) {
            return null;
        }

        return new Interval<Date>(start, end);
    }

    /**
     * Appends three columns: start, end and length in whole seconds. Each is followed by the
     * separator. For example, 18:10:00 to 23:00:30 gives a length of 17430. The integer division
     * drops milliseconds before `Math.round` sees the value.
     */
    private void outputTrackInfo(Interval<Date> track, StringBuilder row) {
        if (track != null) {
            row.
                    append(hmsTimeFormat.format(track.getFrom())).append(separator).
                    append(hmsTimeFormat.format(track.getTo())).append(separator).
                    append(Math.round((track.getTo().getTime() - track.getFrom().getTime()) /
                            1000L)).
                    append(separator);
        } else {
            // A missing track keeps the same three columns, with "n/a" for the times and 0 for the
            // length, so the later columns stay aligned.
            row.
                    append("n/a").append(separator).
                    append("n/a").append(separator).
                    append(Math.round(0.0f)).append(separator);
        }
    }

    /**
     * Accepts yyyy-MM-dd and returns noon of that calendar date. It returns null on any failure.
     * The parser is lenient, so an out-of-range value such as "2024-02-30" rolls over to March 1
     * instead of being rejected.
     */
    private Date parseDate(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = dateFormat.parse(date);
            if (d == null) {
                return null;
            }

            // The parse and this calendar both use the default zone, so the year, month and day
            // read back are the ones that were typed. They are then moved into a UT calendar.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(d);

            // set time to 12:00 UT
            GregorianUTCalendar utCalendar = new GregorianUTCalendar(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    12, 0, 0);

            // Because every night starts at noon, adding whole days in `outputTable` always lands
            // on noon of the next date.
            return utCalendar.getTime();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats sexagesimal parts as hh:mm:ss with the given number of decimals. Rounding happens
     * before the carry test, so, with one decimal, 12:59:59.96 rounds to 60.0 seconds and is
     * printed as "13:00:00.0".
     */
    private String coordinatesFormat(long hours, long minutes, double seconds, int fractionDigits) {
        // rounded as fractionFormat rounds, so that 59.96 carries over into the minutes
        seconds = new BigDecimal(seconds).setScale(fractionDigits, RoundingMode.HALF_EVEN).doubleValue();
        // Only one carry is needed: the seconds were below 60 before rounding, and rounding to at
        // least one decimal cannot push them past 60.0.
        if (seconds >= 60) {
            seconds -= 60;
            minutes++;
            if (minutes >= 60) {
                minutes -= 60;
                hours++;
            }
        }
        // Each part is padded separately. For the seconds the test runs on the whole value, so 5.3
        // is printed as "05.3".
        String leadingZeroHours = hours < 10 ? "0" : "";
        String leadingZeroMinutes = minutes < 10 ? "0" : "";
        String leadingZeroSeconds = seconds < 10 ? "0" : "";

        // The shared formatter is reset on every call, so its digit settings depend only on this
        // call's argument.
        fractionFormat.setMinimumFractionDigits(fractionDigits);
        fractionFormat.setMaximumFractionDigits(fractionDigits);

        return leadingZeroHours + hours + ":" +
                leadingZeroMinutes + minutes + ":" +
                leadingZeroSeconds + fractionFormat.format(seconds);
    }

    /**
     * Every error, from option checks to row parsing, ends up here. Only its message is printed,
     * and the process exits with status -1.
     */
    public static void main(String argv[]) {
        try {
            MultiTargetTables multiTargetTables = new MultiTargetTables(argv);
            multiTargetTables.outputVisibilityWindows();
        } catch (Exception exception) {
            System.err.println(exception.getMessage());
            System.exit(-1);
        }
    }
}
