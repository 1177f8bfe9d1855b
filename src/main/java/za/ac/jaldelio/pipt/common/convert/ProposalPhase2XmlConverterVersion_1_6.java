package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

import za.ac.jaldelio.datamodel.Semester;

/**
 * Converts the Phase 2 Proposal XML from version 1.6 to 1.7: the Phase 2 namespace moves to version 1.7,
 * and the proposal gets the year and semester which it is for, as given by its code (or the current
 * semester for a proposal without a submitted code).
 */
public class ProposalPhase2XmlConverterVersion_1_6 implements Converter {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.6";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.7";

	/**
	 * The proposal elements preceding Year and Semester.
	 */
	private static final String[] BEFORE_YEAR = { "Title", "Abstract", "ScientificJustification", "ReadMe" };

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public ProposalPhase2XmlConverterVersion_1_6(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Proposal") && element.getNamespaceURI().equals(OLD_PROPOSAL_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		if (element.element("Year") == null && element.element("Semester") == null) {
			Semester semester = Semester.getObservationSemester(element.attributeValue("code"));
			int index = ConversionSupport.findIndexAfter(element, BEFORE_YEAR);
			Element yearElement = DocumentHelper.createElement(QName.get("Year", element.getNamespace()));
			yearElement.setText(String.valueOf(semester.getYear()));
			element.elements().add(index, yearElement);
			Element semesterElement = DocumentHelper.createElement(QName.get("Semester", element.getNamespace()));
			semesterElement.setText(String.valueOf(semester.getSemester()));
			element.elements().add(index + 1, semesterElement);
		}
	}

}
