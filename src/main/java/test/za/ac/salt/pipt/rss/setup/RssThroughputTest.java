/*
 * Tests RssThroughput in three ways. It captures what main prints and checks the line count and
 * three of the lines. It computes an imaging throughput with an open filter and bounds its value
 * at 6000. It expects an IllegalArgumentException for a spectroscopy setup that has no slit.
 */
package test.za.ac.salt.pipt.rss.setup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.rss.setup.RssThroughput;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * The RSS throughput: the PG3000 factor that RssThroughput's main prints, an imaging throughput, and a
 * spectroscopy setup without slit, which has no throughput.
 */
public class RssThroughputTest {

    @Test
    public void testPrintedFudgeFactor() {
        // System.out is swapped for an in-memory buffer and restored in finally, so a failing main
        // cannot leave later tests printing into the buffer.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            RssThroughput.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        String[] lines = new String(out.toByteArray(), StandardCharsets.UTF_8).split("\r?\n");
        Assert.assertEquals(29, lines.length);
        Assert.assertEquals("3200.0: 0.6", lines[0]);
        Assert.assertTrue(lines[12].startsWith("4400.0: 0.813"));
        Assert.assertEquals("6000.0: 1.0", lines[28]);
    }

    @Test
    public void testImagingThroughput() {
        Rss rss = XmlElement.newInstance(Rss.class);
        RssConfig rssConfig = rss.getRssConfig(true);
        rssConfig.getMode(true).getImaging(true);
        rssConfig.setFilterId(RssFilterId.PC_00000);
        rss.getRssProcedure(true);

        Spectrum throughput = RssThroughput.getThroughputFilter(rss, null, null, null);
        // The value is read at 6000, which is the wavelength that main's last line reports with
        // factor 1.0.
        double value = throughput.valueAt(6000);
        // optics, open filter and detector, scaled by the overall factor of 0.715
        Assert.assertTrue(value > 0.05 && value < 0.715);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testSpectroscopyWithoutSlit() {
        Rss rss = XmlElement.newInstance(Rss.class);
        RssConfig rssConfig = rss.getRssConfig(true);
        // A grating is set but no slit, so getThroughputFilter below is expected to throw
        // IllegalArgumentException.
        rssConfig.getMode(true).getSpectroscopy(true).setGrating(RssGrating.PG_0900);
        rssConfig.getDalneTra(true);
        rssConfig.setFilterId(RssFilterId.PC_00000);
        rss.getRssProcedure(true);

        RssThroughput.getThroughputFilter(rss, null, null, null);
    }
}
