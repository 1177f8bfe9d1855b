package za.ac.jaldelio.pipt.common.convert;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * Support for converting Salticam Phase 2 XML of version 1.7: the Salticam filter "340nm 35nm FWHM"
 * is no longer available.
 */
public class SalticamPhase2XmlConverterVersion_1_7 {

	private static final String REMOVED_FILTER = "340nm 35nm FWHM";

	/**
	 * Removes every use of the filter "340nm 35nm FWHM" from the element and its descendants. Where the
	 * filter is part of a filter array entry, the whole entry (filter and exposure time) is removed.
	 */
	public static void remove340nmSalticamFilter(Element xmlElement) {
		List<Element> filters = new ArrayList<Element>();
		for (Element filter : ConversionSupport.descendants(xmlElement, "Filter")) {
			if (filter.getTextTrim().equals(REMOVED_FILTER)) {
				filters.add(filter);
			}
		}
		for (Element filter : filters) {
			Element parent = filter.getParent();
			if (parent != null && parent.getName().equals("SalticamFilterArray") && parent.getParent() != null) {
				parent.getParent().remove(parent);
			} else if (parent != null) {
				parent.remove(filter);
			}
		}
	}

}
