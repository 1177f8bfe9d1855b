package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the Phase 2 Proposal XML from version 3.6 to 3.7: the Phase 2, Proposal Shared and Shared
 * namespaces move to their next version, the transparency "Scattered clouds" becomes "Thin cloud", and
 * the proposal type moves from the Phase 2 into the Proposal Shared namespace.
 */
public class ProposalPhase2XmlConverterVersion_3_6 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.6";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.7";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.0";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.1";
	private static final String OLD_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.3";
	private static final String NEW_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.4";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_3_6(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_SHARED_NAMESPACE_URI, NEW_PROPOSAL_SHARED_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_SHARED_NAMESPACE_URI, NEW_SHARED_NAMESPACE_URI);
		ConversionSupport.replaceText(element, "Transparency", "Scattered clouds", "Thin cloud");

		Element proposalType = element.element("ProposalType");
		if (proposalType != null) {
			proposalType.setQName(QName.get("ProposalType",
					ConversionSupport.namespaceForURI(element, NEW_PROPOSAL_SHARED_NAMESPACE_URI, "ps")));
		}
	}

}
