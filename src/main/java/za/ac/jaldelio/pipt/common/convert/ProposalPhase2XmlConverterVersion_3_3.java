package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * Converts the Phase 2 Proposal XML from version 3.3 to 3.4: the Phase 2 namespace moves to version
 * 3.4, and the HRS setups are converted from HRS version 1.3 to 1.4.
 */
public class ProposalPhase2XmlConverterVersion_3_3 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.3";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.4";
	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.3";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_3_3(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		for (Element hrs : ConversionSupport.descendants(element, "Hrs")) {
			if (hrs.getNamespaceURI().equals(OLD_HRS_PHASE_NAMESPACE_URI)) {
				new HrsPhase2XmlConverterVersion_1_3(hrs).convert(hrs);
			}
		}
	}

}
