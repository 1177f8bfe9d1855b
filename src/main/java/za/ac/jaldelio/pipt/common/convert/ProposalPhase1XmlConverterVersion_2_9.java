package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * Converts the Phase 1 Proposal XML from version 2.9 to 3.0. The only change is the version in the
 * Phase 1 namespace URI and in the Proposal Shared namespace URI.
 */
public class ProposalPhase1XmlConverterVersion_2_9 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.9";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.0";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.3";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.4";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase1XmlConverterVersion_2_9(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_SHARED_NAMESPACE_URI, NEW_PROPOSAL_SHARED_NAMESPACE_URI);
	}

}
