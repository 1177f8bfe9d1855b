package za.ac.jaldelio.pipt.rss.setup;

import java.io.File;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;

/**
 * Wrapper class around Rss template.
 */
public class RssSimulationSetup extends InstrumentSimulationSetup {
	
    /**
     * Construct default setup.
     */
    public RssSimulationSetup() { }

    /**
     * Construct setup from file.
     *
     * @param in XML file containing setup
     * @throws Exception if the setup cannot be loaded
     */
    public RssSimulationSetup(File in) throws Exception {
       // Loading happens in the constructor, so construction either yields a populated setup or
       // fails with the exception.
       load(in);
    }

    /**
     * These overrides tie the generic setup to the RSS template: its XML file name and the Rss
     * element class.
     */
    @Override
	protected String instrumentFile() {
		return "RSS.xml";
	}

	@Override
	protected Class<? extends XmlElement> instrumentType() {
		return Rss.class;
	}
}
