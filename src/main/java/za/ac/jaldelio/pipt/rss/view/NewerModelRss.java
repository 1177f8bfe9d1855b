package za.ac.jaldelio.pipt.rss.view;

import java.io.StringReader;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;

/**
 * The simulator's screens edit an RSS setup of the older data model, whereas the exposure and
 * throughput calculations (pipt.rss.setup) take one of the newer data model. Both share the element
 * names, so a setup is handed over by its XML, without the older model's namespaces.
 */
public class NewerModelRss {
	public static za.ac.jaldelio.proposal.datamodel.xml.Rss of(Rss rss) {
		String xml = rss.marshal();
		xml = xml.replaceAll("\\sxmlns(:\\w+)?=\"[^\"]*\"", "").replaceAll("<(/?)\\w+:", "<$1");
		return XmlElement.unmarshal(new StringReader(xml), false, 2, za.ac.jaldelio.proposal.datamodel.xml.Rss.class);
	}
}
