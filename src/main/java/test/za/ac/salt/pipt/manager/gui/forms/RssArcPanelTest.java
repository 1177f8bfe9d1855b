package test.za.ac.salt.pipt.manager.gui.forms;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.gui.forms.RssArcPanel;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;

/**
 * The arc panel of an RSS setup keeps the chosen lamp where the allowed lamps can't be looked up.
 */
public class RssArcPanelTest {

    @Test
    public void chosenLampIsKeptWithoutArcDetails() throws Exception {
        // a new PIPT directory holds no arc details file; it outlives the test, as the arc details
        // keep the file's place for later tests
        LocalDataStorage.setOverridingPiptDirectory(new File(Files.createTempDirectory("rss-arc").toFile(), "PIPT"));
        Rss rss = XmlElement.newInstance(Rss.class);
        rss.getRssConfig(true);
        RssCalibration.RssArc arc = XmlElement.newInstance(RssCalibration.class).getRssArc(true);
        arc.setArcLamp("ThAr");
        new RssArcPanel(arc, rss, true);
        assertEquals("ThAr", arc.getArcLamp());
    }
}
