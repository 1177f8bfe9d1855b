package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the Phase 2 Proposal XML from version 2.2 to 2.3: the Phase 2 namespace moves to version 2.3,
 * and the proposal gets the element Commissioning with the value false, after the
 * proposal details (title to phase).
 */
public class ProposalPhase2XmlConverterVersion_2_2 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.2";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.3";

	/**
	 * The proposal elements preceding Commissioning.
	 */
	private static final String[] BEFORE_COMMISSIONING = { "Title", "Abstract", "ScientificJustification", "ReadMe",
			"Year", "Semester", "Phase" };

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_2_2(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		if (element.element("Commissioning") == null) {
			Element commissioning = DocumentHelper.createElement(QName.get("Commissioning", element.getNamespace()));
			commissioning.setText("false");
			element.elements().add(ConversionSupport.findIndexAfter(element, BEFORE_COMMISSIONING), commissioning);
		}
	}

}
