package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the Phase 2 Proposal XML from version 2.9 to 3.0: the Phase 2 namespace moves to version 3.0,
 * and the Commissioning flag is replaced by the proposal type, which is "Commissioning" for a
 * commissioning proposal and "Science" otherwise.
 */
public class ProposalPhase2XmlConverterVersion_2_9 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.9";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.0";

	/**
	 * The proposal elements preceding the proposal type (which takes the place of Commissioning).
	 */
	private static final String[] BEFORE_PROPOSAL_TYPE = { "Title", "Abstract", "ScientificJustification", "ReadMe",
			"Year", "Semester", "Phase" };

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_2_9(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		if (element.element("ProposalType") == null) {
			Element commissioning = element.element("Commissioning");
			Element proposalType = DocumentHelper.createElement(QName.get("ProposalType", element.getNamespace()));
			if (commissioning != null) {
				proposalType.setText(commissioning.getTextTrim().equals("true") ? "Commissioning" : "Science");
				ConversionSupport.replace(commissioning, proposalType);
			} else {
				proposalType.setText("Science");
				element.elements().add(ConversionSupport.findIndexAfter(element, BEFORE_PROPOSAL_TYPE), proposalType);
			}
		}
	}

}
