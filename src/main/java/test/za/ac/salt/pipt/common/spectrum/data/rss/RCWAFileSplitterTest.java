/*
 * Runs the RCWA table splitter on sample tables copied into a fresh temporary directory, and
 * checks the per-angle files it writes: their names, header lines and converted data rows. The
 * splitter is configured by command-line style options for the comment file, input, output
 * directory and file prefix. It reads and validates its input when constructed and writes only on
 * split(). Two further cases check that a missing input file is refused by the constructor and
 * that a repeated angle in the table header is refused while splitting.
 */
package test.za.ac.salt.pipt.common.spectrum.data.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;

import za.ac.jaldelio.pipt.common.spectrum.data.rss.RCWAFileSplitter;

/**
 * Splits the sample RCWA table into one file per grating angle.
 */
public class RCWAFileSplitterTest {

    @Test
    public void testSplit() throws Exception {
        File dir = Files.createTempDirectory("rcwa").toFile();
        File comment = copy("/samples/rcwa/comment.txt", dir);
        File input = copy("/samples/rcwa/pg0900-rcwa.txt", dir);

        new RCWAFileSplitter(new String[] {"-c", comment.getPath(), "-i", input.getPath(), "-o", dir.getPath(),
                "-p", "pg0900_"}).split();

        // Each angle in the sample header yields a file named prefix + angle + ".txt".
        for (String angle : new String[] {"12.875", "14.750", "17.125"}) {
            assertTrue(new File(dir, "pg0900_" + angle + ".txt").isFile());
        }
        List<String> lines = Files.readAllLines(new File(dir, "pg0900_14.750.txt").toPath(), StandardCharsets.UTF_8);
        assertTrue(lines.get(0).startsWith("! PG0900 grating"));
        assertEquals("", lines.get(2));
        assertEquals("! Grating Angle 14.750 degrees", lines.get(3));
        // wavelengths in nm become Angstrom; the efficiency of the second angle is kept as written
        assertEquals("3200.0 0.351", lines.get(5));
        assertEquals("9000.0 0.482", lines.get(lines.size() - 1));
    }

    @Test
    public void testMissingInput() throws Exception {
        File dir = Files.createTempDirectory("rcwa").toFile();
        File comment = copy("/samples/rcwa/comment.txt", dir);
        try {
            new RCWAFileSplitter(new String[] {"-c", comment.getPath(), "-i", new File(dir, "none.txt").getPath(),
                    "-o", dir.getPath(), "-p", "x"});
            fail("a missing input file must be refused");
        } catch (IOException e) {
            assertTrue(e.getMessage().startsWith("File doesn't exist"));
        }
    }

    @Test
    public void testDuplicateAngle() throws Exception {
        File dir = Files.createTempDirectory("rcwa").toFile();
        File comment = copy("/samples/rcwa/comment.txt", dir);
        File input = new File(dir, "dup.txt");
        // A header that names the same angle twice, followed by one data row with an efficiency
        // for each angle.
        Files.write(input.toPath(), "12.875 12.875\n320 0.1 0.2\n".getBytes(StandardCharsets.UTF_8));
        try {
            new RCWAFileSplitter(new String[] {"-c", comment.getPath(), "-i", input.getPath(), "-o", dir.getPath(),
                    "-p", "x"}).split();
            fail("a grating angle given twice must be refused");
        } catch (IOException e) {
            assertTrue(e.getMessage().startsWith("Duplicate grating angle"));
        }
    }

    private File copy(String resource, File dir) throws IOException {
        // The copy keeps the resource's file name and replaces any file of that name already in
        // the directory.
        File file = new File(dir, new File(resource).getName());
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
