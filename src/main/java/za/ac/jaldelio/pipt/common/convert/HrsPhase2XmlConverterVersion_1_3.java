package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the HRS Phase 2 XML from version 1.3 to 1.4: the HRS namespace moves to version 1.4, and
 * each HRS setup gets the element UseThArWithIodineCell with the value false.
 */
public class HrsPhase2XmlConverterVersion_1_3 implements Converter {

	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.3";
	private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.4";

	/**
	 * The HRS elements which precede UseThArWithIodineCell.
	 */
	private static final String[] PRECEDING_ELEMENTS = { "Name", "Mode", "ExposureType", "NodAndShuffle",
			"IodineCellPosition", "TargetLocation", "FibreSeparation" };

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public HrsPhase2XmlConverterVersion_1_3(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Hrs") && element.getNamespaceURI().equals(OLD_HRS_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_HRS_PHASE_NAMESPACE_URI, NEW_HRS_PHASE_NAMESPACE_URI);
		if (element.element("UseThArWithIodineCell") == null) {
			Element useThAr = DocumentHelper.createElement(
					QName.get("UseThArWithIodineCell", element.getNamespace()));
			useThAr.setText("false");
			element.elements().add(ConversionSupport.findIndexAfter(element, PRECEDING_ELEMENTS), useThAr);
		}
	}

}
