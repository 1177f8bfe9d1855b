package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converts the HRS Phase 2 XML from version 1.1 to 1.2: the HRS namespace moves to version 1.2, and the
 * gain of the detectors is replaced by their number of amplifiers (2 for the blue and 4 for the red
 * detector) and their pre-binning (1 row, 1 column).
 */
public class HrsPhase2XmlConverterVersion_1_1 implements Converter {

	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1";
	private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.2";

	/**
	 * The detector elements preceding the number of amplifiers.
	 */
	private static final String[] BEFORE_AMPLIFIERS = { "Iterations", "ReadoutSpeed" };

	/**
	 * The factories create converters reflectively through a constructor taking the element; the
	 * argument is not used.
	 */
	public HrsPhase2XmlConverterVersion_1_1(Element element) {
	}

	@Override
	public void convert(Element element) {
		if (!(element.getName().equals("Hrs") && element.getNamespaceURI().equals(OLD_HRS_PHASE_NAMESPACE_URI))) {
			throw new UnsupportedOperationException("Conversion unsupported for element: " + element);
		}

		ConversionSupport.changeNamespace(element, OLD_HRS_PHASE_NAMESPACE_URI, NEW_HRS_PHASE_NAMESPACE_URI);
		for (Element detector : ConversionSupport.descendants(element, "HrsBlueDetector")) {
			convertDetector(detector, "2");
		}
		for (Element detector : ConversionSupport.descendants(element, "HrsRedDetector")) {
			convertDetector(detector, "4");
		}
	}

	private static void convertDetector(Element detector, String numberOfAmplifiers) {
		for (Element gain : detector.elements("Gain")) {
			detector.remove(gain);
		}
		if (detector.element("NumberOfAmplifiers") == null) {
			int index = ConversionSupport.findIndexAfter(detector, BEFORE_AMPLIFIERS);
			String[][] values = { { "NumberOfAmplifiers", numberOfAmplifiers }, { "PreBinRows", "1" }, { "PreBinCols", "1" } };
			for (String[] value : values) {
				Element e = DocumentHelper.createElement(QName.get(value[0], detector.getNamespace()));
				e.setText(value[1]);
				detector.elements().add(index++, e);
			}
		}
	}

}
