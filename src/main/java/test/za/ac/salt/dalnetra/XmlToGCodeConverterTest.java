/*
 * Runs the XmlToGCodeConverter command line on a mask XML copied from the class path and splits
 * the G-code it writes into lines. Each cut is found by its comment marker line. Slit values come
 * from the V1 to V4 assignments after a marker, the reference star from the first absolute move
 * after its marker, and the alignment holes from exact move lines. A second test drives
 * GCodeWriter directly, with its BelviRio output stream sent to memory, to check the slit angle
 * V5.
 */
package test.za.ac.salt.dalnetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import apps.XmlToGCodeConverter;
import belvirio.BelviRio;
import dalnetra.GCodeWriter;
import dalnetra.GSlit;

/**
 * Converts a mask file to G-code and checks where the slits, reference stars and alignment holes
 * are cut.
 */
public class XmlToGCodeConverterTest {
    /**
     * Allowed difference, in mask millimetres, for every coordinate read back from the G-code.
     */
    private static final double TOLERANCE = 0.0002;

    @Test
    public void testConversion() throws Exception {
        File xml = File.createTempFile("mask", ".xml");
        File gcode = File.createTempFile("mask", ".gc");
        xml.deleteOnExit();
        gcode.deleteOnExit();
        // The converter takes file paths, so the resource is first copied to a real file.
        InputStream in = getClass().getResourceAsStream("/test/za/ac/salt/dalnetra/gcode-mask.xml");
        FileOutputStream out = new FileOutputStream(xml);
        out.write(in.readAllBytes());
        out.close();
        in.close();

        XmlToGCodeConverter.main(new String[] {"-x", xml.getAbsolutePath(), "-g", gcode.getAbsolutePath()});

        // Lines end in CRLF, so splitting on it gives one command per list entry.
        List<String> lines = Arrays.asList(new String(Files.readAllBytes(gcode.toPath()), StandardCharsets.US_ASCII).split("\r\n"));

        // slits: centre (V1, V2), width (V3) and length (V4) in mask millimetres
        List<Integer> slits = indicesOf(lines, "!--Start drawing a slit");
        assertEquals(2, slits.size());
        assertSlit(lines, slits.get(0), -1.9582, 1.1306, 0.4522, 2.2611);
        assertSlit(lines, slits.get(1), 2.2611, 3.9163, 0.4522, 2.2611);

        // reference star: a hole started at the top of its circle (beam width 0.015)
        List<Integer> refstars = indicesOf(lines, "!--Start drawing a reference star");
        assertEquals(1, refstars.size());
        double[] start = moveTarget(lines, refstars.get(0));
        assertEquals(1.3523, start[0], TOLERANCE);
        // The expected start is the centre y moved up by 0.4522 and down by half the 0.015 beam
        // width (0.0075), which gives -10.7796.
        assertEquals(-11.2243 + 0.4522 - 0.0075, start[1], TOLERANCE);

        // alignment holes: x-y hole, z-rotation slot hole and screw hole
        assertTrue(lines.contains("G90 X-59.5Y0.495"));
        assertTrue(lines.contains("G90 X58.5Y0.495"));
        assertTrue(lines.contains("G90 X52.661Y23.8055"));
        assertEquals("M0", lines.get(lines.indexOf("SC10") + 1));
    }

    @Test
    public void testTiltedSlitKeepsItsOrientation() {
        GCodeWriter writer = new GCodeWriter(null, new BelviRio());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is replaced so that the drawn commands can be read back from the buffer.
        writer.myBelviRio.myOutputStream = new PrintStream(out);
        // a slit turned by 180 degrees is the same slit, one turned by 90 degrees is not
        writer.drawSlit(null, new GSlit(0, 0, 0.5, 2, 100));
        writer.drawSlit(null, new GSlit(0, 0, 0.5, 2, -120));
        List<String> lines = Arrays.asList(out.toString().split("\r\n"));
        // Angles are brought into a half-turn range: 100 becomes 100 - 180 = -80, and -120 becomes
        // -120 + 180 = 60.
        assertEquals(-80, variable(lines, 0, "V5"), TOLERANCE);
        // The search starts at the end of the first slit, so its V5 is not found again.
        assertEquals(60, variable(lines, lines.indexOf("!--End drawing a slit"), "V5"), TOLERANCE);
    }

    private static List<Integer> indicesOf(List<String> lines, String line) {
        List<Integer> indices = new ArrayList<Integer>();
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).equals(line)) {
                indices.add(i);
            }
        }
        return indices;
    }

    private static void assertSlit(List<String> lines, int start, double x, double y, double width, double length) {
        assertEquals(x, variable(lines, start, "V1"), TOLERANCE);
        assertEquals(y, variable(lines, start, "V2"), TOLERANCE);
        assertEquals(width, variable(lines, start, "V3"), TOLERANCE);
        assertEquals(length, variable(lines, start, "V4"), TOLERANCE);
    }

    /**
     * The "=" in the prefix keeps V1 from matching V10. A missing assignment raises an
     * AssertionError, so the test fails instead of reading a default.
     */
    private static double variable(List<String> lines, int start, String name) {
        for (int i = start; i < lines.size(); i++) {
            if (lines.get(i).startsWith(name + "=")) {
                return Double.parseDouble(lines.get(i).substring(name.length() + 1));
            }
        }
        throw new AssertionError(name + " not set");
    }

    /**
     * Splits the first absolute move at or after start at its Y into x and y.
     */
    private static double[] moveTarget(List<String> lines, int start) {
        for (int i = start; i < lines.size(); i++) {
            if (lines.get(i).startsWith("G90 X")) {
                String[] xy = lines.get(i).substring("G90 X".length()).split("Y");
                return new double[] {Double.parseDouble(xy[0]), Double.parseDouble(xy[1])};
            }
        }
        throw new AssertionError("no move");
    }
}
