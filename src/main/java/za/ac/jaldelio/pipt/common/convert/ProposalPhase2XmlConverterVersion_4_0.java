package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the Phase 2 Proposal XML from version 4.0 to 4.1: the Phase 2 and Proposal Shared namespaces
 * move to their next version, and observing conditions with a Moon condition but without a maximum lunar
 * phase get the maximum lunar phase (in percent) which the Moon condition allows.
 */
public class ProposalPhase2XmlConverterVersion_4_0 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.0";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.2";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.3";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_4_0(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_SHARED_NAMESPACE_URI, NEW_PROPOSAL_SHARED_NAMESPACE_URI);

		for (Element moon : ConversionSupport.descendants(element, "Moon")) {
			if (moon.getParent().element("MaximumLunarPhase") == null) {
				addMaximumLunarPhase(moon);
			}
		}
	}

	/**
	 * Adds the maximum lunar phase allowed by the given Moon condition right after it, in the same
	 * namespace: 15 for a dark, 85 for a grey and 100 for a bright or any moon.
	 */
	static void addMaximumLunarPhase(Element moon) {
		String condition = moon.getTextTrim();
		String phase;
		if (condition.equals("Dark")) {
			phase = "15";
		} else if (condition.equals("Grey") || condition.equals("Gray")) {
			phase = "85";
		} else {
			phase = "100";
		}
		Element conditions = moon.getParent();
		Element maximumLunarPhase = DocumentHelper.createElement(
				QName.get("MaximumLunarPhase", moon.getNamespace()));
		maximumLunarPhase.setText(phase);
		conditions.elements().add(conditions.elements().indexOf(moon) + 1, maximumLunarPhase);
	}

}
