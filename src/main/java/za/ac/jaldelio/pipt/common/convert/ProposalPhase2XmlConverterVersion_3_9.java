package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * Converts the Phase 2 Proposal XML from version 3.9 to 4.0: the Phase 2 namespace moves to version
 * 4.0, and every block gets the year and semester of the proposal, right after its name.
 */
public class ProposalPhase2XmlConverterVersion_3_9 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/3.9";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.0";

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_3_9(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);

		Element year = element.element("Year");
		Element semester = element.element("Semester");
		for (Element block : element.elements("Block")) {
			int index = ConversionSupport.findIndexAfter(block, new String[] { "Name" });
			if (year != null && block.element("Year") == null) {
				block.elements().add(index++, year.createCopy());
			}
			if (semester != null && block.element("Semester") == null) {
				block.elements().add(index, semester.createCopy());
			}
		}
	}

}
