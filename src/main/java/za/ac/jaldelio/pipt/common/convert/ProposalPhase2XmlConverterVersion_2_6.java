/*
 * Upgrades a phase 2 Proposal element from 2.6 to 2.7 by renaming namespace URIs across its whole
 * subtree. convert first checks that it was given the 2.6 Proposal root, then calls
 * ConversionSupport.changeNamespace once for each old and new URI pair. Each call walks every
 * descendant, keeps the element's prefix, swaps the URI and drops the old declaration from the
 * element and from the document root. Element names, content and order are left as they are.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Element;

/**
 * Convertes the SALT Proposal XML Data model from version 2.6 to 2.7
 * The only change for this conversion is a change in the namepsace URI
 * along with a version number increase in the same URI.
 * 
 * 
 */
public class ProposalPhase2XmlConverterVersion_2_6 implements Converter {

	// Namespaces before and after the conversion
	private static final String OLD_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.1";
	/**
	 * The two URIs in each pair differ only in their last segment, which is the segment the
	 * factory reads as the version when there is no Version attribute.
	 */
	private static final String NEW_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Shared/1.2";
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.6";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.6";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7";
	private static final String OLD_SALTICAM_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.6";
	private static final String NEW_SALTICAM_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7";
	private static final String OLD_SALTICAM_SHARED_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/Salticam/Shared/1.2";
	private static final String NEW_SALTICAM_SHARED_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/Salticam/Shared/1.3";
	private static final String OLD_RSS_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.8";
	private static final String NEW_RSS_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9";
	private static final String OLD_BVIT_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.3";
	private static final String NEW_BVIT_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4";
	private static final String OLD_HRS_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.0";
	private static final String NEW_HRS_PHASE_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1";
	
	/**
	 * The constructor ignores the element. Its Element parameter still matters, because the
	 * factory creates converters reflectively through getConstructor(Element.class).
	 */
	public ProposalPhase2XmlConverterVersion_2_6(Element element) {
	}

	@Override
	public void convert(Element element) {


		// Any other element, including a Proposal in another namespace, is rejected before
		// anything is changed.
		if (!(element.getName().equals("Proposal") &&
				element.getNamespaceURI().equals("http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.6"))) {
			String msg = "Conversion unsupported for element: " + element;
			throw new UnsupportedOperationException(msg);
		}

		// The element must belong to a document, because changeNamespace also removes the old
		// declaration from the document root. A URI that occurs nowhere in the subtree leaves the
		// subtree untouched.
		ConversionSupport.changeNamespace(element, OLD_SHARED_NAMESPACE_URI, NEW_SHARED_NAMESPACE_URI);
		// After this call the Proposal's URI ends in 2.7. A later getSchemaVersion on it therefore
		// reads 2.7, and Conversion's loop can stop once 2.7 is the latest version.
		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_PHASE_NAMESPACE_URI, NEW_PROPOSAL_PHASE_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_PROPOSAL_SHARED_NAMESPACE_URI, NEW_PROPOSAL_SHARED_NAMESPACE_URI);
		ConversionSupport.changeNamespace(element, OLD_SALTICAM_PHASE_NAMESPACE, NEW_SALTICAM_PHASE_NAMESPACE);
		ConversionSupport.changeNamespace(element, OLD_SALTICAM_SHARED_NAMESPACE, NEW_SALTICAM_SHARED_NAMESPACE);
		ConversionSupport.changeNamespace(element, OLD_RSS_PHASE_NAMESPACE, NEW_RSS_PHASE_NAMESPACE);
		ConversionSupport.changeNamespace(element, OLD_BVIT_PHASE_NAMESPACE, NEW_BVIT_PHASE_NAMESPACE);
		ConversionSupport.changeNamespace(element, OLD_HRS_PHASE_NAMESPACE, NEW_HRS_PHASE_NAMESPACE);

	}

	
}
