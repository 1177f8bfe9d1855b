/*
 * Tests MultiTargetTables in three ways: the zipped visibility tables for the sample target list,
 * rounding of a target's printed coordinates, and rejection of a target row with an unquoted name.
 * Each test writes to an in-memory stream and reads the result back. The first test unzips it
 * entry by entry and checks the entry order and the CSV of one target.
 */
package test.za.ac.salt.pipt.viscalc.view;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.viscalc.view.GregorianUTCalendar;
import za.ac.jaldelio.pipt.viscalc.view.MultiTargetTables;
import za.ac.jaldelio.pipt.viscalc.view.MultiTargetTables.TimeZone;
import za.ac.jaldelio.pipt.viscalc.view.MultiTargetTables.TrackLimitation;

/**
 * Visibility tables of the sample targets for three nights, one CSV file per target in a zip.
 */
public class MultiTargetTablesTest {

    @Test
    public void testZipOfTables() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first boolean is true here, where the output is read as a zip, and false in the
        // rounding test, where it is read as text.
        MultiTargetTables tables = new MultiTargetTables(getClass().getResourceAsStream("/samples/targets.txt"), out,
                new GregorianUTCalendar(2026, 9, 1, 12, 0, 0).getTime(),
                new GregorianUTCalendar(2026, 9, 4, 12, 0, 0).getTime(), TimeZone.SAST,
                TrackLimitation.BETWEEN_EVENING_TWILIGHT_MORNING_TWILIGHT, ',', true, true);
        tables.outputVisibilityWindows();

        List<String> entries = new ArrayList<>();
        String ngc253 = null;
        // readAllBytes on a ZipInputStream reads only the current entry, so each CSV is read in
        // full before moving to the next.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                entries.add(entry.getName());
                String content = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                if (entry.getName().endsWith("NGC_253.csv")) {
                    ngc253 = content;
                }
            }
        }
        // Names in the entries have their spaces replaced by underscores, e.g. NGC 253 becomes
        // NGC_253.csv.
        Assert.assertEquals(Arrays.asList("VisibilityWindows/NGC_253.csv", "VisibilityWindows/47_Tuc.csv",
                "VisibilityWindows/Eta_Carinae.csv"), entries);

        // Lines may end in CRLF or LF.
        String[] lines = ngc253.split("\r?\n");
        // Index 4 holds the name, position and equinox, index 6 the headings, and indexes 7 to 9
        // one row per night, ten lines in all.
        Assert.assertEquals("NGC 253,00:47:33.1,-25:17:18.0,2000.0", lines[4]);
        Assert.assertTrue(lines[6].startsWith("Beginning of Night,East Track Start (NGC 253)"));
        Assert.assertEquals(10, lines.length);
        for (int i = 7; i < 10; i++) {
            String[] row = lines[i].split(",");
            // Row index i carries day i - 6, so the three rows are days 1, 2 and 3 of one month.
            Assert.assertEquals("2026-10-0" + (i - 6), row[0]);
            // the tracks lie between the end of evening twilight and the beginning of morning twilight (SAST)
            String eveningTwilight = row[11];
            String morningTwilight = row[12];
            // Column 1 is headed East Track Start; string comparison orders these times correctly
            // as long as both share the same zero-padded format.
            Assert.assertTrue(row[1].compareTo(eveningTwilight) >= 0);
            Assert.assertTrue(row[5].compareTo(morningTwilight) <= 0);
            // Columns 3 and 6 must parse as positive whole numbers.
            Assert.assertTrue(Long.parseLong(row[3]) > 0 && Long.parseLong(row[6]) > 0);
        }
    }

    @Test
    public void testSecondsRoundedUpCarryOver() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Seconds of 59.96 round to 60.0 and must carry over: 00:47:59.96 prints as 00:48:00.0 and
        // -25:17:09.96 as -25:17:10.0.
        MultiTargetTables tables = new MultiTargetTables(new ByteArrayInputStream(
                "\"Star\" J2000 00:47:59.96 -25:17:09.96 2000\n".getBytes(StandardCharsets.UTF_8)), out,
                new GregorianUTCalendar(2026, 9, 1, 12, 0, 0).getTime(),
                new GregorianUTCalendar(2026, 9, 2, 12, 0, 0).getTime(), TimeZone.UT,
                TrackLimitation.NO_LIMITATION, ',', false, true);
        tables.outputVisibilityWindows();
        String output = new String(out.toByteArray(), StandardCharsets.UTF_8);
        Assert.assertTrue(output, output.contains("Star,00:48:00.0,-25:17:10.0,2000.0"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNameWithoutQuotes() throws Exception {
        // Empty input is enough, since parseRow is called directly on one row.
        MultiTargetTables tables = new MultiTargetTables(new ByteArrayInputStream(new byte[0]),
                new ByteArrayOutputStream(), new GregorianUTCalendar(2026, 9, 1, 12, 0, 0).getTime(),
                new GregorianUTCalendar(2026, 9, 2, 12, 0, 0).getTime(), TimeZone.UT,
                TrackLimitation.NO_LIMITATION, ',', true, true);
        // The name must be quoted; without quotes parseRow is expected to throw
        // IllegalArgumentException.
        tables.parseRow("NGC 253 J2000 00:47:33.1 -25:17:18 2000");
    }
}
