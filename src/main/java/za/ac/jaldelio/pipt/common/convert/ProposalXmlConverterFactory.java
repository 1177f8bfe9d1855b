/*
 * Maps proposal XML elements to schema versions and to the converter classes that upgrade them. An
 * element's version comes from its Version attribute or from the last segment of its namespace
 * URI. The latest version is read from a generated model class, found from the namespace URI and
 * the model-to-package map. The converter is loaded by reflection from a class name built from the
 * element name, the phase and the current version.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementProvider;
import za.ac.jaldelio.datamodel.XmlElementsFromSelfProvider;
import za.ac.jaldelio.proposal.ProposalPhase;

/**
 * Creates a converter instance for the various XML data model versions and also
 * provides methods for obtaining the implied version number from a particular Element.
 * 
 * 
 * 
 */
public class ProposalXmlConverterFactory implements ConverterFactory {

	/**
	 * Maps each model name (Proposal, Salticam, Rss, Hrs, Bvit, Shared) to the base package of its
	 * generated classes; it is set only through newInstance.
	 */
	private Map<String, String> modelPackages;

	public static ProposalXmlConverterFactory newInstance() {
		return newInstance(defaultModelDirectories());
	}

	private static Map<String, String> defaultModelDirectories() {
		Map<String, String> modelDirectories = new HashMap<String, String>();
		modelDirectories.put("Proposal", "za.ac.jaldelio.proposal.datamodel");
		modelDirectories.put("Salticam", "za.ac.jaldelio.salticam.datamodel");
		modelDirectories.put("Rss", "za.ac.jaldelio.rss.datamodel");
		modelDirectories.put("Hrs", "za.ac.jaldelio.hrs.datamodel");
		modelDirectories.put("Bvit", "za.ac.jaldelio.bvit.datamodel");		
		modelDirectories.put("Shared", "za.ac.jaldelio.shared.datamodel");		
		// The map is unmodifiable, so the default mapping cannot be altered through a factory.
		return Collections.unmodifiableMap(modelDirectories);
	}

    /**
     * If the map lacks an entry for a model, getLatestSchemaVersion throws for the namespaces of
     * that model.
     */
    public static ProposalXmlConverterFactory newInstance(Map<String, String> modelPackages) {
		ProposalXmlConverterFactory factory = new ProposalXmlConverterFactory();
		factory.modelPackages = modelPackages;
		return factory;
    }

	@Override
	public Converter getConverter(Element element) {
		try {
			XmlElementProvider xmlElementProvider = new XmlElementsFromSelfProvider();
			String version = getSchemaVersion(element);
			// The phase is taken from ProposalPhase.proposalPhase, not from getProposalPhase
			// below.
			int phase = ProposalPhase.proposalPhase(element);
			// E.g. a Proposal element in phase 2 with version 2.6 gives
			// za.ac.jaldelio.pipt.common.convert.ProposalPhase2XmlConverterVersion_2_6.
			String className = "za.ac.jaldelio.pipt.common.convert." +
					element.getName() + "Phase" + phase +
					"XmlConverterVersion_" + version.replace(".", "_");
			// The class is loaded through the element provider's class loader, so converter
			// classes must be visible to that loader.
			Class<?> c = Class.forName(className, true, xmlElementProvider.getClassLoader());
			// Every converter class needs a public constructor that takes an Element.
			return  (Converter) c.getConstructor(Element.class).newInstance(element);
		} catch (Exception e) {
			// Any failure, such as a missing converter class for that version, is reported as
			// UnsupportedOperationException.
			throw new UnsupportedOperationException("Cannot convert element: " + element, e);
		}
	}

	@Override
	public String getSchemaVersion(Element element) throws UnsupportedOperationException {		
		// A Version attribute takes precedence over the namespace URI.
		if (element.attribute("Version") != null) {
			return element.attributeValue("Version");
		} else {
			String namespaceURI = element.getNamespaceURI();
			final String noVersionMessage = "No version defined in namespace URI: " + namespaceURI;
			// For example, .../PIPT/RSS/Phase2/1.9/ becomes .../PIPT/RSS/Phase2/1.9 and yields
			// 1.9. Only one trailing slash is stripped.
			if (namespaceURI.endsWith("/")) {
				namespaceURI = namespaceURI.substring(0, namespaceURI.length() - 1);
			}
			int index = namespaceURI.lastIndexOf("/");
			// An empty URI, meaning no namespace, contains no slash and so throws here.
			if (index == -1 || index == namespaceURI.length() - 1) {	// no version, or last char...
				throw new UnsupportedOperationException(noVersionMessage);
			} else {
				return namespaceURI.substring(index + 1);
			}
		}
	}

	@Override
	public String getLatestSchemaVersion(String namespaceURI) {
		final String unsupportedNamespaceMessage = "Unsupported namespace URI: " + namespaceURI;
		String model=null, classNameForVersion=null;
		// The first matching prefix wins. Within a model, a URI that contains Shared selects a
		// class from the shared schema instead of the main one.
		if (namespaceURI.startsWith("http://www.jaldelio.ac.za/PIPT/Proposal")) {
			model = "Proposal";
			// For example, .../PIPT/Proposal/Shared/1.7 gives model Proposal and class Partners,
			// which resolves later to za.ac.jaldelio.proposal.datamodel.shared.xml.Partners.
			classNameForVersion = (namespaceURI.contains("Shared")) ? "Partners" : "Proposal";
		} else if (namespaceURI.startsWith("http://www.jaldelio.ac.za/PIPT/Salticam")) {
			model = "Salticam";
			classNameForVersion = (namespaceURI.contains("Shared")) ? "generated.Filter" : "Salticam";
		} else if (namespaceURI.startsWith("http://www.jaldelio.ac.za/Salticam")) {
				model = "Salticam";
				classNameForVersion = (namespaceURI.contains("Shared")) ? "generated.Filter" : "Salticam";
		} else if (namespaceURI.startsWith("http://www.jaldelio.ac.za/PIPT/RSS")) {
			model = "Rss";
			classNameForVersion = (namespaceURI.contains("Shared")) ? "EtalonWavelength" : "Rss";
		} else if (namespaceURI.startsWith("http://www.jaldelio.ac.za/RSS")) {
				model = "Rss";
				classNameForVersion = (namespaceURI.contains("Shared")) ? "EtalonWavelength" : "Rss";
		} else if (namespaceURI.startsWith("http://www.jaldelio.ac.za/PIPT/HRS")) {
			model = "Hrs";
			classNameForVersion = (namespaceURI.contains("Shared")) ? "generated.TargetLocation" : "Hrs";
		} else if (namespaceURI.startsWith("http://www.jaldelio.ac.za/PIPT/BVIT")) {
			model = "Bvit";
			classNameForVersion = (namespaceURI.contains("Shared")) ? "generated.BvitFilter" : "Bvit";
		}
		else if (namespaceURI.startsWith("http://www.jaldelio.ac.za/PIPT/Shared")) {
			model = "Shared";
			classNameForVersion = "ElementReference";
		}
		else if (namespaceURI.equals("http://www.jaldelio.ac.za/PIPT")) {
			// The bare PIPT URI and the empty URI both fall back to
			// za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.
			model = "Proposal";
			classNameForVersion = "Proposal";
		}
		else if (namespaceURI.isEmpty()) {
			model = "Proposal";
			classNameForVersion = "Proposal";
		}

		// Any URI outside the prefixes above is rejected.
		if (model == null) {
			throw new UnsupportedOperationException(unsupportedNamespaceMessage);
		}

		String modelPackage = modelPackages.get(model);
		if (modelPackage == null) {
			final String unsupportedModelMessage = "Unsupported data model: " + model;
			throw new UnsupportedOperationException(unsupportedModelMessage);
		}

        // E.g. .../PIPT/RSS/Phase2/1.9 resolves to za.ac.jaldelio.rss.datamodel.phase2.xml.Rss, and
        // .../PIPT/Shared/1.2 resolves to za.ac.jaldelio.shared.datamodel.xml.ElementReference.
        if (!model.equals("Shared")) {
            if (namespaceURI.contains("Phase1")) {
                modelPackage = modelPackage + ".phase1";
            } else if (namespaceURI.contains("Phase2")){
                modelPackage = modelPackage + ".phase2";
            } else if (namespaceURI.contains("Shared")){
                modelPackage = modelPackage + ".shared";
            } else {
                // A URI that contains none of Phase1, Phase2 or Shared is treated as phase 2.
                modelPackage = modelPackage + ".phase2";
            }
        }
		modelPackage = modelPackage + ".xml";
        classNameForVersion = modelPackage + "." + classNameForVersion;
		Class<?> classForVersion;
		try {
			// The name is resolved with the caller's class loader, unlike the converters in
			// getConverter.
			classForVersion = Class.forName(classNameForVersion);
		} catch (Exception e) {
			throw new UnsupportedOperationException("Couldn't create class instance: " +
					classNameForVersion, e);
		}

		try {
			// The latest version is read from the generated class by XmlElement.getSchemaVersion.
			return XmlElement.getSchemaVersion(classForVersion);
		} catch (Exception e) {
			throw new UnsupportedOperationException("Couldn't obtain version from class: " +
					classNameForVersion, e);
		}
	}

    @Override
    public int getProposalPhase(Element element) {
        // Any URI without Phase1, including Shared namespaces and the empty URI, counts as phase
        // 2.
        return element.getNamespaceURI().contains("Phase1") ? 1 : 2;
    }

    /**
     * This is an inner, non-static class, so each instance needs an enclosing factory.
     */
    @SuppressWarnings("unused")
	private class IdentityConverter implements Converter {

		@Override
		public void convert(Element element) {
            // leaves the element unchanged
		}
		
	}

}
