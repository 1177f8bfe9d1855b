/*
 * Round-trips an RsmtFile through save and reopen. A Dalnetra mask with a property, centre,
 * rotation, slit, reference star and arc, plus an image, is saved to a temporary file and
 * reopened, and the mask XML written by Dalnetra.write is compared before and after. The saved
 * flag is followed from construction through save to a later edit. Other tests check that a
 * cleared image stays out of the saved file, that a bundle holding only an image is refused when
 * opened, and that a write error from the output stream reaches the caller as an IOException.
 */
package test.za.ac.salt.dalnetra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import dalnetra.ApplicationFileBundleFactory;
import dalnetra.Dalnetra;
import dalnetra.GArc;
import dalnetra.GRefstar;
import dalnetra.GSlit;
import dalnetra.RsmtFile;

/**
 * Saves RSMT files and opens them again.
 */
public class RsmtFileTest {
    @Test
    public void testSavedFileKeepsMask() throws Exception {
        // The second argument is the file to open; none is given here, so the mask is built in
        // code below.
        RsmtFile rsmtFile = new RsmtFile(null, null);
        Dalnetra dalnetra = rsmtFile.getDalnetra();
        dalnetra.setProperty("MASKID", "P0001");
        dalnetra.setCenterRA(150.5);
        dalnetra.setCenterDec(-45.25);
        dalnetra.setRotationAngle(30);
        dalnetra.addSlit(new GSlit(150.51, -45.26, 1.5, 10, 5));
        dalnetra.addRefstar(new GRefstar(150.49, -45.24, 2));
        dalnetra.addArc(new GArc(150.5, -45.25, 60, 1.5, -10, 10));
        byte[] image = {1, 2, 3, 4};
        rsmtFile.setImage(new ByteArrayInputStream(image), new File("field.fits"));
        // Changing the mask and image leaves the file unsaved until save is called.
        assertFalse(rsmtFile.isSaved());

        File file = File.createTempFile("mask", ".rsmt");
        file.deleteOnExit();
        rsmtFile.save(file);
        assertTrue(rsmtFile.isSaved());
        assertEquals(file.getName(), rsmtFile.getFilename());

        RsmtFile reopened = new RsmtFile(null, file);
        // Comparing the whole serialized XML covers every value written, not only the fields
        // asserted afterwards.
        assertEquals(xml(dalnetra), xml(reopened.getDalnetra()));
        assertEquals(1, reopened.getDalnetra().getSlits().size());
        assertEquals(30, reopened.getDalnetra().getRotationAngle(), 0);
        assertEquals("P0001", reopened.getDalnetra().getProperty("MASKID", "INDEF"));
        assertArrayEquals(image, Files.readAllBytes(reopened.getImageFile().toPath()));
        // The static extractors read the mask straight from the file without building an RsmtFile.
        assertEquals(xml(dalnetra), RsmtFile.extractDalnetraXml(file));
        assertEquals(-45.25, RsmtFile.extractDalnetra(file).getCenterDec(), 0);

        // a change after saving is unsaved again
        reopened.getDalnetra().remove(reopened.getDalnetra().getSlits().get(0));
        assertFalse(reopened.isSaved());
        assertTrue(reopened.hasEverChanged());
    }

    @Test
    public void testRemovedImageIsNotSaved() throws Exception {
        RsmtFile rsmtFile = new RsmtFile(null, null);
        rsmtFile.setImage(new ByteArrayInputStream(new byte[] {1}), new File("field.fits"));
        // Passing nulls removes the image set just before, so the reopened file has no image file.
        rsmtFile.setImage(null, null);
        File file = File.createTempFile("mask", ".rsmt");
        file.deleteOnExit();
        rsmtFile.save(file);
        assertNull(new RsmtFile(null, file).getImageFile());
    }

    @Test
    public void testFileWithoutMaskIsRejected() throws Exception {
        File file = File.createTempFile("mask", ".rsmt");
        file.deleteOnExit();
        Map<String, InputStream> content = new LinkedHashMap<String, InputStream>();
        content.put("image.fits", new ByteArrayInputStream(new byte[] {1}));
        // The bundle is written directly with only an image entry, so it has no mask for RsmtFile
        // to read.
        ApplicationFileBundleFactory.getApplicationFileBundle(file).save(content);
        try {
            new RsmtFile(null, file);
            fail("A file without mask was opened.");
        } catch (Exception e) {
            // expected
        }
    }

    @Test(expected = IOException.class)
    public void testFailedWriteIsReported() throws Exception {
        // Every byte written fails, so write must pass the IOException on to its caller.
        new Dalnetra().write(new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
    }

    /**
     * Serializes a mask to a UTF-8 string so that two masks can be compared by content.
     */
    private static String xml(Dalnetra dalnetra) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        dalnetra.write(out);
        return out.toString("UTF-8");
    }
}
