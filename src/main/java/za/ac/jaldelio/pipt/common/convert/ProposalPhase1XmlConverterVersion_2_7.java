package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the Phase 1 Proposal XML from version 2.7 to 2.8: the Phase 1 and Proposal Shared namespaces
 * move to their next version, TargetObservingTime is renamed to ObservingTime, and the Moon observing
 * condition is replaced by the maximum lunar phase (in percent) which it allows.
 */
public class ProposalPhase1XmlConverterVersion_2_7 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.7";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.8";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.2";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.3";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase1XmlConverterVersion_2_7(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_SHARED_NAMESPACE_URI, NEW_PROPOSAL_SHARED_NAMESPACE_URI);

		for (Element observingTime : ConversionSupport.descendants(element, "TargetObservingTime")) {
			observingTime.setQName(QName.get("ObservingTime", observingTime.getNamespace()));
		}

		for (Element moon : ConversionSupport.descendants(element, "Moon")) {
			Element conditions = moon.getParent();
			if (conditions.element("MaximumLunarPhase") == null) {
				ProposalPhase2XmlConverterVersion_4_0.addMaximumLunarPhase(moon);
			}
			conditions.remove(moon);
		}
	}

}
