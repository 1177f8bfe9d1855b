package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * Converts the Phase 2 Proposal XML from version 3.8 to 3.9: the Phase 2 namespace moves to version
 * 3.9, the HRS setups move from HRS version 1.6 to 1.7, with the target location "CENTRE" becoming
 * "Star", and the RSS setups are converted from RSS version 2.0 to 2.1.
 */
public class ProposalPhase2XmlConverterVersion_3_8 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.8";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.9";
	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.6";
	private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7";
	private static final String OLD_RSS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.0";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_3_8(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		for (Element hrs : ConversionSupport.descendants(element, "Hrs")) {
			if (hrs.getNamespaceURI().equals(OLD_HRS_PHASE_NAMESPACE_URI)) {
				ConversionSupport.changeNamespace(hrs, OLD_HRS_PHASE_NAMESPACE_URI, NEW_HRS_PHASE_NAMESPACE_URI);
				ConversionSupport.replaceText(hrs, "TargetLocation", "CENTRE", "Star");
			}
		}
		for (Element rss : ConversionSupport.descendants(element, "Rss")) {
			if (rss.getNamespaceURI().equals(OLD_RSS_PHASE_NAMESPACE_URI)) {
				new RssPhase2XmlConverterVersion_2_0(rss).convert(rss);
			}
		}
	}

}
