package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the Phase 1 Proposal XML from version 2.3 to 2.4: the Phase 1, Proposal Shared and Shared
 * namespaces move to their next version, the transparency "Scattered clouds" becomes "Thin cloud", and
 * the proposal gets a proposal type (in the Proposal Shared namespace), which is "Science".
 */
public class ProposalPhase1XmlConverterVersion_2_3 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.3";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.4";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.0";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.1";
	private static final String OLD_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.3";
	private static final String NEW_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.4";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase1XmlConverterVersion_2_3(Element element) {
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

		// the proposal type is the first child of the proposal
		if (element.element("ProposalType") == null) {
			Element proposalType = DocumentHelper.createElement(QName.get("ProposalType",
					ConversionSupport.namespaceForURI(element, NEW_PROPOSAL_SHARED_NAMESPACE_URI, "ps")));
			proposalType.setText("Science");
			element.elements().add(0, proposalType);
		}
	}

}
