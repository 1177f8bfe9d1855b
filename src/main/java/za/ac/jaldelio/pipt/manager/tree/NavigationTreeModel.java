/*
 * Exposes the proposals held by PIPTManager as a Swing tree and maps data elements back to every
 * tree path where they appear. Child lookups for any node are handed to an accessor from
 * TreeNodeAccessFactory, so this model holds no structure of its own beyond the root and its
 * listeners. pathsForElement walks from an element up through its parents, prepending each
 * displayed ancestor, and multiplies paths wherever an element is shared through references.
 * isTreeNode and isTreeNodeType decide which elements are displayed, partly from the proposal's
 * phase and, for phase 2, from its requested-detail flags.
 */
package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.CalibrationBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

public class NavigationTreeModel implements TreeModel {
	/**
	 * Listeners notified by valueForPathChanged in registration order; duplicates are kept, and
	 * removeTreeModelListener drops one occurrence per call.
	 */
	public List<TreeModelListener> listeners = new ArrayList<>();

	/**
	 * Captured once when the model is constructed; if the manager later returns a different
	 * Proposals object, this model keeps the old one.
	 */
	private Proposals root = PIPTManager.getInstance().getProposals();

	@Override
	public Proposals getRoot() {
		return root;
	}

	@Override
	public XmlElement getChild(Object parent, int index) {
		// A fresh accessor is obtained on every call, chosen for the parent; the cast throws
		// ClassCastException if the parent is not an XmlElement.
		return TreeNodeAccessFactory.newInstance((XmlElement) parent).getChildAt(index);
	}

	@Override
	public int getChildCount(Object parent) {
		return TreeNodeAccessFactory.newInstance((XmlElement) parent).getChildCount();
	}

	@Override
	public boolean isLeaf(Object node) {
		return TreeNodeAccessFactory.newInstance((XmlElement) node).isLeaf(node);
	}

	@Override
	public void valueForPathChanged(TreePath path, Object newValue) {
		// Only a value equal to the last path component triggers notification; any other value is
		// ignored and nothing is written back to the data model.
		if(path.getLastPathComponent().equals(newValue)) {
			int pathCount = path.getPathCount();
			int index = 0;
			// For a non-root node the event names the parent path plus the child's index, e.g.
			// [Proposals, P, Targets] gives parent [Proposals, P] and the index of Targets under
			// P; for the root alone the event carries just the root path.
			if(pathCount > 1) {
				Object parent = path.getPathComponent(pathCount - 2);
				index = getIndexOfChild(parent, path.getLastPathComponent());
			}
			Object path2[] = pathCount > 1 ? path.getParentPath().getPath() : path.getPath();

			TreeModelEvent tme = pathCount > 1 ? new TreeModelEvent(this, path2, new int[] { index }, new Object[] { newValue })
					: new TreeModelEvent(this, path2);
			for (TreeModelListener l: listeners) {
				l.treeNodesChanged(tme);
			}
		}
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) {
		return TreeNodeAccessFactory.newInstance((XmlElement) parent).getIndexOfChild(child);
	}

	@Override
	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(l);
	}

	@Override
	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(l);
	}

	/**
	 * Returns the {@link TreePath}s for a node in the tree, indicated by {@link XmlElement}
	 * @param element indication of the node that paths have to be provided for.
	 * @return all {@link TreePath}s for the given node. In the case that the given
	 * {@link XmlElement} is not present in the tree, an empty {@link List} is returned
	 */
	public List<TreePath> pathsForElement(XmlElement element) {
		// A null element gives an empty mutable list, while the other results are fixed-size or
		// unmodifiable.
		if(element == null) return new ArrayList<TreePath>();
		// The root has exactly one path, containing only itself.
		if(element instanceof Proposals) {
			return Arrays.asList(new TreePath[]{new TreePath(new XmlElement[]{element})});
		}
		else if(element.proposal() == null) return new ArrayList<TreePath>();

		// Elements outside any proposal have already returned empty. The walk starts from a single
		// empty path and prepends ancestors to it, so one path may split into several when shared
		// references are met.
		List<Object[]> paths = new ArrayList<>();
		paths.add(new Object[0]);
		this.addPathsForNode(element, paths);
		List<TreePath> treePaths = new ArrayList<>();
		for(Object[] path: paths) {
			// Paths the walk emptied or never extended are dropped, so an element with no visible
			// position yields an empty list.
			if(path.length > 0) treePaths.add(new TreePath(path));
		}
		return Collections.unmodifiableList(treePaths);
	}

	/**
	 * Prepends node and its displayed ancestors to every partial path in paths, replacing the
	 * list's contents in place; recursion ends at the Proposals root. A direct child of a proposal
	 * is only followed if it is one of the listed container types; any other one is not shown
	 * under the proposal, so all paths are cleared and the element gets no position.
	 */
	private void addPathsForNode(XmlElement node, List<Object[]> paths) {
		if(node instanceof Proposals) {
			List<Object[]> updatedPaths = new ArrayList<>();
			for(Object[] path: paths) {
				List<Object> updatedPathElements = new ArrayList<>();
				updatedPathElements.addAll(Arrays.asList(path));
				updatedPathElements.add(0, node);
				updatedPaths.add(updatedPathElements.toArray());
			}
			paths.clear(); paths.addAll(updatedPaths);
			return;
		}
		else if(node.getParent() == null || !(node.getParent() instanceof Proposal) || (node instanceof Investigators || node instanceof Targets
				|| node instanceof za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal.InstrumentConfigurations
				|| node instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Blocks
				|| node instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Pools
				|| node instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.CalibrationBlocks))
		{
			Proposal proposal = node.proposal();
			List<Object[]> updatedPaths = new ArrayList<>();
			// A node that is not displayed adds nothing itself, but the parents of each element
			// standing for it are still walked, so its visible ancestors still appear.
			if(!isTreeNode(node, proposal))
			{
				// Each place that refers to a shared element yields its own copy of every partial
				// path, so n such elements and m partial paths give up to n times m results.
				List<XmlElement> nodes = this.elementsToUpdate(node);
				for(Object[] path: paths) {
					for(XmlElement element: nodes) {
						List<Object[]> updatedPathsForElement = new ArrayList<>();
						updatedPathsForElement.add(path);
						// An element without a parent leaves the path as it is.
						if(element.getParent() != null) this.addPathsForNode(element.getParent(), updatedPathsForElement);
						updatedPaths.addAll(updatedPathsForElement);
					}
				}
				paths.clear(); paths.addAll(updatedPaths);
			} else {
				List<XmlElement> elements = this.elementsToUpdate(node);
				for (Object[] path : paths) {
					List<Object> pathNodes = Arrays.asList(path);
					for (XmlElement element : elements) {
						List<Object> updatedPathElements = new ArrayList<>();
						updatedPathElements.addAll(pathNodes);
						// Paths are built from the element upward, so each newly reached node goes
						// at the front.
						updatedPathElements.add(0, element);
						List<Object[]> updatedPathsForElement = new ArrayList<>();
						updatedPathsForElement.add(updatedPathElements.toArray());
						XmlElement parent = element.getParent();
						if(parent != null) this.addPathsForNode(parent, updatedPathsForElement);
						updatedPaths.addAll(updatedPathsForElement);
					}
				}
				paths.clear();
				paths.addAll(updatedPaths);
			}
		} else paths.clear();
	}

	private List<XmlElement> elementsToUpdate(XmlElement element) {
		ReferenceHandler referenceHandler = element.referenceHandler();
		// Without a reference handler the list is empty, which makes addPathsForNode drop every
		// path for this node.
		if(referenceHandler == null) return new ArrayList<>();

		List<XmlElement> elements = new ArrayList<>();
		// A Referenceable yields itself followed by all its references; a Reference yields all
		// references of the element it resolves to, or only itself when it does not resolve;
		// anything else yields itself alone.
		if(element instanceof Referenceable) {
			elements.add(element);
			for(Reference reference: element.getReferences()) {
				elements.add((XmlElement) reference);
			}
		} else if(element instanceof Reference) {
			XmlElement referenced = referenceHandler.get((Reference) element);
			if(referenced == null) elements.add(element);
			else for(Reference reference: referenced.getReferences())
				elements.add((XmlElement) reference);
		} else elements.add(element);
		return elements;
	}

	/**
	 * Decides whether a specific element is displayed: its type must pass isTreeNodeType, and
	 * configuration elements get extra placement checks. An ElementReference is judged by what it
	 * points to, falling back to getReferencedLast when the handler cannot resolve it.
	 */
	public static boolean isTreeNode(XmlElement element, Proposal proposal) {
		if(proposal == null && !(element instanceof Proposals)) return false;

		// Requested-detail flags exist only for phase 2 proposals; details is null for any other.
		DetailInformation details = proposal instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal ? ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getDetail(true).getRequestedElements(true)
				: null;
        if(element instanceof ElementReference) {
            XmlElement referenced = proposal.referenceHandler().get(((ElementReference) element));
            if(referenced == null) referenced = ((ElementReference) element).getReferencedLast();
            element = referenced;
        }
        if(element == null) return false;

		// A PayloadConfig, Instrument or CalibrationSetup with an Acquisition ancestor gives
		// false, and so does a TelescopeConfig there when details are present. E.g. a phase 2
		// TelescopeConfig under a Block with isShowTelescopeConfig true passes, while the same one
		// under an Acquisition fails.
		if(!isTreeNodeType(element.getClass(), proposal)) return false;
		else
			return (!(element instanceof TelescopeConfig) || details == null || (details.isShowTelescopeConfig() && element.ancestor(Acquisition.class) == null))
					&& (!(element instanceof PayloadConfig) || ((element.ancestor(Acquisition.class) == null) && (details == null || details.isShowPayloadConfig())))
					&& ((!(element instanceof Instrument) && !(element instanceof CalibrationSetup))
					|| (element.ancestor(Acquisition.class) == null));
	}

	/**
	 * Type-only whitelist with no element to inspect; a null proposal gives false. Containers,
	 * investigators, targets, blocks, pools, pointings and acquisitions pass, while sub-blocks,
	 * sub-sub-blocks, observations and telescope or payload configurations pass only when a phase
	 * 2 detail flag enables them. Phase 1 proposals show InstrumentConfiguration subtypes, other
	 * phases Instrument and CalibrationSetup subtypes.
	 */
	public static boolean isTreeNodeType(Class<? extends XmlElement> type, Proposal proposal) {
		if(proposal == null) return false;
		DetailInformation details = proposal instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal ? ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getDetail(true).getRequestedElements(true)
                : null;
		return ((type.equals(Proposals.class))
				|| (Proposal.class.isAssignableFrom(type))
				|| (type.equals(Investigators.class))
				|| (type.equals(Investigator.class))
				|| (type.equals(Targets.class))
				|| (type.equals(Target.class))
				|| (type.equals(za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal.InstrumentConfigurations.class))
				|| (type.equals(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Blocks.class))
				|| (type.equals(Block.class))
				|| (type.equals(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Pools.class))
				|| (type.equals(Pool.class)
				|| (type.equals(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.CalibrationBlocks.class))
				|| (type.equals(CalibrationBlock.class))
				|| ((details != null) && ((type.equals(SubBlock.class))
				&& (details.isShowSubBlock())))
				|| ((details != null) && ((type.equals(SubSubBlock.class))
				&& (details.isShowSubSubBlock())))
				|| (type.equals(Pointing.class))
				|| ((details != null) && ((type.equals(Observation.class))
				&& (details.isShowObservation())))
				|| (type.equals(Acquisition.class))
				|| ((details != null) && ((type.equals(TelescopeConfig.class))
				&& (details.isShowTelescopeConfig())))
				|| ((details != null) && ((type.equals(PayloadConfig.class))
				&& (details.isShowPayloadConfig())))
				|| ((proposal.getPhase().longValue() == 1L) && (InstrumentConfiguration.class.isAssignableFrom(type)))
				|| ((proposal.getPhase().longValue() != 1L) && (Instrument.class.isAssignableFrom(type)))
				|| ((proposal.getPhase().longValue() != 1L) && (CalibrationSetup.class.isAssignableFrom(type)))));
	}
}
