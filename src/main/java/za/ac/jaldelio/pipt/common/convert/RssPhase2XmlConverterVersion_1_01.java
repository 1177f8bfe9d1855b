package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * Converts RSS Phase 2 XML from version 1.01 to 1.1: the RSS and RSS Shared namespaces move to version
 * 1.1, the Version attribute of the RSS element is dropped, and the filters pi04349 and pi07556 are
 * renamed to pi04340 and pi07535.
 */
public class RssPhase2XmlConverterVersion_1_01 implements Converter {

	private static final String OLD_RSS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.01";
	private static final String NEW_RSS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.1";
	private static final String OLD_RSS_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.0";
	private static final String NEW_RSS_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.1";

	/**
	 * The old and new names of the renamed filters.
	 */
	private static final String[][] RENAMED_FILTERS = { { "pi04349", "pi04340" }, { "pi07556", "pi07535" } };

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public RssPhase2XmlConverterVersion_1_01(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Rss") && element.getNamespaceURI().equals(OLD_RSS_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_RSS_PHASE_NAMESPACE_URI, NEW_RSS_PHASE_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_RSS_SHARED_NAMESPACE_URI, NEW_RSS_SHARED_NAMESPACE_URI);
		if (element.attribute("Version") != null) {
			element.remove(element.attribute("Version"));
		}
		renameFilters(element);
	}

	private static void renameFilters(Element element) {
		if (element.isTextOnly()) {
			for (String[] filter : RENAMED_FILTERS) {
				if (element.getTextTrim().equals(filter[0])) {
					element.setText(filter[1]);
				}
			}
		}
		for (Element child : element.elements()) {
			renameFilters(child);
		}
	}

}
