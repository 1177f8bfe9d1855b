/*
 * Migrates an RSS Phase 2 document from namespace version 2.0 to 2.1 and from shared 1.3 to 1.4.
 * convert checks the root, swaps both namespaces, strips the 340nm Salticam filter, then turns
 * arcs into rings. replaceArcsWithRings walks the tree recursively and can also be called on its
 * own.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.Iterator;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Converters for RSS Phase 2 elements with Version 2.0.
 * 
 */
public class RssPhase2XmlConverterVersion_2_0 implements Converter {
	
	private static final String OLD_RSS_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.0";
	private static final String NEW_RSS_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.1";
	
	private static final String OLD_SHARED_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/Shared/1.3";
	private static final String NEW_SHARED_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/Shared/1.4";

	public RssPhase2XmlConverterVersion_2_0(Element xmlElement) {
		// empty
	}
	
	@Override
	public void convert(Element xmlElement) {
		// Any other element, including an Rss already in 2.1, throws
		// UnsupportedOperationException.
		if (xmlElement.getName().equals("Rss") && xmlElement.getNamespaceURI().equals(OLD_RSS_PHASE_NAMESPACE)) {
			ConversionSupport.changeNamespace(xmlElement, OLD_RSS_PHASE_NAMESPACE, NEW_RSS_PHASE_NAMESPACE);
			ConversionSupport.changeNamespace(xmlElement, OLD_SHARED_NAMESPACE, NEW_SHARED_NAMESPACE);
			
			SalticamPhase2XmlConverterVersion_1_7.remove340nmSalticamFilter(xmlElement);
			
			replaceArcsWithRings(xmlElement);
		} else
			throw new UnsupportedOperationException("Conversion not supported for element: " + xmlElement);
	}
	
	public static void replaceArcsWithRings(Element xmlElement) {
		if (xmlElement.getName().equals("Rss")) {
			Element rssConfig = xmlElement.element("RssConfig");
			Element mode = null;
			if (rssConfig != null)
				mode = rssConfig.element("Mode");
			Element fp = null;
			if (mode != null)
				fp = mode.element("FabryPerot");

			// Arcs are replaced only in Fabry-Perot mode; otherwise RssArc is left untouched.
			if (fp != null) {
				@SuppressWarnings("rawtypes")
				Iterator j = xmlElement.elements("RssCalibration").iterator();

				while (j.hasNext()) {
					Element rssCalib = (Element) j.next();

					Element arc = rssCalib.element("RssArc");
					if (arc != null) {
						// The old arc contents are dropped, so the resulting Ring holds only
						// BetweenScans, set to false.
						arc.elements().clear();

						// And add the new information.
						arc.setQName(QName.get("Ring", arc.getNamespace()));
						arc.addElement(QName.get("BetweenScans", arc.getNamespace())).setText("false");
					}
				}
			}
		}

		// Recursion runs whether or not this element matched, so Rss elements nested at any depth
		// are converted too.
		@SuppressWarnings("rawtypes")
		Iterator i = xmlElement.elements().iterator();
		while (i.hasNext()) {
			Element child = (Element) i.next();
			replaceArcsWithRings(child);
		}
	}

}
