/*
 * Walks a proposal's element tree from the root and attaches each element's non-schema warnings to
 * a tree node, which is the element itself when the callback allows it, otherwise the nearest such
 * ancestor. warnings() starts the walk with the proposal as both element and node, then drops
 * nodes with no warnings. List properties directly under the proposal's node are only entered for
 * Targets, ProposalSemester.Blocks or a property named "ProposalSemester".
 */
package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;

/**
 * Collects the non-schema warnings of the elements of a proposal. The warnings of an element are
 * assigned to the closest element (the element itself or an ancestor) for which warnings are
 * assignable. Only elements with warnings are included in the result.
 */
public class Warnings {

	/**
	 * Decides which elements get their own map entry; if it returns false for all of them, every
	 * warning goes under the proposal.
	 */
	public interface WarningsAssignable {

		boolean areWarningsAssignable(XmlElement xmlElement);

	}

	private final IProposal proposal;

	private final WarningsAssignable warningsAssignable;

	public Warnings(IProposal proposal, WarningsAssignable warningsAssignable) {
		this.proposal = proposal;
		this.warningsAssignable = warningsAssignable;
	}

	/**
	 * The map is shared across the recursion, and only tree nodes become keys.
	 */
	private void collectWarnings(XmlElement element, XmlElement treeNodeElement, HashMap<XmlElement, List<String>> warnings) {
		// Creates an empty list for each node visited, which is why warnings() must prune empty
		// entries.
		warnings.computeIfAbsent(treeNodeElement, k -> new ArrayList<>());
		List<String> warningsForElement = warnings.get(treeNodeElement);
		warningsForElement.addAll(element.getNonSchemaWarnings().values());
		for (String childElement : element.elements()) {
			Object child = element.getProperty(childElement);
			if (child == null) {
				continue;
			}
			// An element already present as a key is skipped, so a node is not visited twice;
			// non-assignable elements never become keys.
			if (child instanceof XmlElement && !warnings.containsKey(child)) {
				if (this.warningsAssignable.areWarningsAssignable((XmlElement) child)) {
					collectWarnings((XmlElement) child, (XmlElement) child, warnings);
				} else {
					collectWarnings((XmlElement) child, treeNodeElement, warnings);
				}
			} else if (child instanceof XmlElementList &&
				   !(treeNodeElement instanceof IProposal &&
				     !(element instanceof Targets ||
				       element instanceof ProposalSemester.Blocks || childElement.equals("ProposalSemester")))) {
				// Wrapped JAXBElement items are unwrapped before the checks, and each item is then
				// treated like a single child element.
				for (Object item : (XmlElementList) child) {
					if (item instanceof JAXBElement) {
						item = ((JAXBElement) item).getValue();
					}
					if (item instanceof XmlElement && !warnings.containsKey(item)) {
						if (this.warningsAssignable.areWarningsAssignable((XmlElement) item)) {
							collectWarnings((XmlElement) item, (XmlElement) item, warnings);
						} else {
							collectWarnings((XmlElement) item, treeNodeElement, warnings);
						}
					}
				}
			}
		}
	}

	/**
	 * Casts the proposal to XmlElement, so a proposal that is not one throws a ClassCastException.
	 */
	public Map<XmlElement, List<String>> warnings() {
		HashMap<XmlElement, List<String>> warnings = new HashMap<>();
		collectWarnings((XmlElement) this.proposal, (XmlElement) this.proposal, warnings);
		final Set<XmlElement> obsoleteElements = new HashSet<>();
		// Empty keys are gathered first and removed afterwards, because removing them while
		// iterating the key set would throw a ConcurrentModificationException.
		for (XmlElement element : warnings.keySet()) {
			if (warnings.get(element).isEmpty()) {
				obsoleteElements.add(element);
			}
		}
		for (XmlElement obsoleteElement : obsoleteElements) {
			warnings.remove(obsoleteElement);
		}
		// Callers get a read-only view and cannot change the map.
		return Collections.unmodifiableMap(warnings);
	}

	/**
	 * For a Targets element whose toString is x, the result is: Targets "x".
	 */
	public static String typeAndStringRepresentation(XmlElement element) {
		return element.getClass().getSimpleName() + " \"" + element.toString() + "\"";
	}

}
