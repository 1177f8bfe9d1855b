package za.ac.jaldelio.pipt.manager.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.xml.bind.JAXBElement;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.GlobalChangeListener;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.UserPreferenceChangeEvent;
import za.ac.jaldelio.pipt.common.UserPreferenceChangeListener;
import za.ac.jaldelio.pipt.common.UserPreferences;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeEvent;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeListener;
import za.ac.jaldelio.pipt.manager.ElementSelectionEvent;
import za.ac.jaldelio.pipt.manager.ElementSelectionListener;
import za.ac.jaldelio.pipt.manager.InputComplexity;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * A {@link JTree} container for a hierarchical XMLElement structure. The class is a view of the information
 * of the given NavigationTreeModel.
 */
public class NavigationTree extends JTree implements Autoscroll, ElementListenerTarget {
	
	/**
	 * The node that is in the popup menu location. While it is not <code>null</code>,
	 * the node is painted in a different user-specific color.
	 */
	private Object popupMenuLocation;
	
	/**
	 * Starts as true, so linking is preferred until it is set otherwise.
	 */
	private boolean linkingPreferred = true;
	
	private Color selectedNodeForeground;
	
	private Color contextMenuNodeForeground;
	
	private Color incompleteNodeForeground;
	
	/**
	 * A list of all class types which may occur as nodes of the navigator tree.
	 * This list is used by classes which need to know the class structure
	 * of the navigator tree in order to understand all objects in the tree.
	 */
	private static final List<Class<?>> NODE_TYPES = Arrays.asList(
		Proposals.class, Proposal.class, 
		Investigators.class, Investigator.class, 
		Targets.class, Target.class, 
		za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Blocks.class, Block.class, 
		SubBlock.class, SubSubBlock.class,
		Pointing.class, Observation.class, 
		TelescopeConfig.class, Acquisition.class, PayloadConfig.class,
		Instrument.class);
	
	/**
	 * Margin in pixels used by both autoscroll methods.
	 */
	private static final int AUTOSCROLL_MARGIN = 12;
	
	/**
	 * Constructs a navigator tree with the specified model.
	 * 
	 * @param model  The model to use
	 */
	public NavigationTree(NavigationTreeModel model) {
		super(model);
		
		setRowHeight(24);
		setCellRenderer(new NavigationTreeCellRenderer());
		addMouseListener(new NavigationTreeMouseListener());
		
		XmlElement.addGlobalChangeListener(new GlobalChangeListener() {
			public void elementChanged(ElementChangeEvent event) {
				NavigationTree.this.update(event);
			}
		}, this);

		// update the tree nodes if an element becomes complete / incomplete
		XmlElement.addGlobalCompletenessChangeListener(
				new CompletenessChangeListener() {
					public void completenessChanged(CompletenessChangeEvent event) {
						// ignore non-property events
						if(event.getChildElement() != null) {
							return;
						}
						
						XmlElement element = event.getElement();
						if(NavigationTreeModel.isTreeNode(element, element.proposal())) {
							// Every path showing the element is notified so that all occurrences
							// switch their incomplete colour.
							for(TreePath path : getModel().pathsForElement(element)) {
								TreeModelEvent treeModelEvent = new TreeModelEvent(this, path);
								for(TreeModelListener listener : getModel().listeners) {
									listener.treeNodesChanged(treeModelEvent);
								}
							}
						}
					}
				},
				this);
		
		// register an element selection listener to make paths visible when new
		// elements are selected
		PIPTManager manager = PIPTManager.getInstance();
		manager.addElementSelectionListener(new NavigationTreeElementSelectionListener());
		manager.addUserPreferenceChangeListener(new NavigationTreeUserPreferenceChangeListener());
		
		// load the colors from the loaded user preferences
		readUserPreferences();
	}
	
	
	/**
	 * Overridden to return the specialized {@link NavigationTreeModel} instance.
	 * 
	 * @return The specialized model instance.
	 */
	@Override
	public NavigationTreeModel getModel() {
		// The cast holds as long as the model is the NavigationTreeModel passed to the
		// constructor.
		return (NavigationTreeModel) super.getModel();
	}
	
	
	/**
	 * Expands the given path and all its subpaths.
	 * 
	 * @param path The path to expand.
	 */
	public void expandPathRecursively(TreePath path) {
		// Recursion depth equals the depth of the subtree below path. Every descendant ends up
		// expanded, not just direct children.
		expandPath(path);
		Object node = path.getLastPathComponent();
		for(int i = 0; i < getModel().getChildCount(node); i++) {
			TreePath childPath = path.pathByAddingChild(getModel().getChild(node, i));
			expandPathRecursively(childPath);
		}
	}
	
	
	/**
	 * Sets the popup menu invocation point. With the popup menu shown, the text displaying
	 * the corresponding node is shown in the current user's preference color for 'point of
	 * interest'.
	 * <p>
	 * After the popup menu has been closed, this method must be called with 
	 * <code>shown</code> set to <code>false</code>.
	 * 
	 * @param path The path for which to indicate the popup menu status.
	 * @param shown If <code>true</code>, the popup menu is shown now, 
	 * if <code>false</code>, the menu is not shown any more.
	 * 
	 * Also see {@link #popupMenuLocation}.
	 */
	void indicatePopupMenuStatus(TreePath path, boolean shown) {
		// The node, not the path, is stored. The renderer compares each rendered value against it
		// with equals.
		if(shown) {
			popupMenuLocation = path.getLastPathComponent();
		} else {
			popupMenuLocation = null;
		}

		// The nodes-changed event makes the tree repaint the row with or without the context menu
		// colour.
		for(TreeModelListener l : getModel().listeners) {
			l.treeNodesChanged(new TreeModelEvent(this, path.getPath()));
		}
	}
	
	
	/**
	 * Invalidates the part of the tree which is affected by the change of <code>event</code>.
	 * 
	 * @param event The proposal change event.
	 */
	private void update(ElementChangeEvent event) {
		Object changedElement = event.getChangedElement();
		XmlElement parent = ((XmlElement) changedElement).getParent();
		
		Object oldValue = event.getOldValue();
		Object newValue = event.getNewValue();
		
		// For a removal the new value is null, so the old value identifies the affected child.
		// JAXB wrappers are unwrapped so that the instanceof checks below see the element itself.
		Object changedValue = newValue != null ? newValue : oldValue;
		if(changedValue instanceof JAXBElement<?>) {
			changedValue = ((JAXBElement<?>) changedValue).getValue(); 
		}
		// A changed Proposal is used as its own proposal. Any other value takes the proposal of
		// the changed element's parent, which decides whether the value counts as a tree node.
		Proposal proposal = changedValue instanceof Proposal ? 
				(Proposal) changedValue : parent.proposal();
		
		// A detail information change can alter which element types are shown, so the whole tree
		// is rebuilt rather than one path.
		if(parent instanceof DetailInformation) {
			// a change of the detail information affects the input complexity
			updateInputComplexity();
			return;
		} else if(parent.getParent() == null && !(parent instanceof Proposals)) {
			// the parent currently has no tree representation -> don't update
			return;
		}

		// An element can appear under several paths, for example through references, and each of
		// them is notified.
		for(TreePath path : getModel().pathsForElement(parent)) {
			int index;
			if(changedValue instanceof XmlElement && 
			   NavigationTreeModel.isTreeNode((XmlElement) changedValue, proposal)) {
				// The index is computed against the node actually shown at this path, which may be
				// a reference or a pointing standing in for its observation.
				index = indexFromEventIndex(event, (XmlElement) path.getLastPathComponent());
			} else {
				index = -1;
			}
			
			// A full node change is sent when the value is not a tree node (index -1) or was
			// replaced, meaning both old and new are non-null. Only a pure addition or pure
			// removal gets an insert/remove event with a child index.
			if(index == -1 || oldValue != null && newValue != null) {
				TreeModelEvent treeEvent = new TreeModelEvent(this, path);
				for(TreeModelListener listener : getModel().listeners) {
					listener.treeNodesChanged(treeEvent);
				}
			} else {
				TreeModelEvent treeEvent = new TreeModelEvent(
						this, path, new int[] {index}, new Object[] {changedValue});
				for(TreeModelListener listener : getModel().listeners) {
					try {
						if(oldValue == null) {
							listener.treeNodesInserted(treeEvent);
						} else {
							// Listeners may reject an index that does not match their cached
							// state. Such exceptions are swallowed so the remaining listeners
							// still get the event.
							listener.treeNodesRemoved(treeEvent); // newValue == null
						}
					} catch(ArrayIndexOutOfBoundsException e) {
						// index problems of the listeners are ignored
					}
				}
			}
		}
	}
	
	
	/**
	 * Updates the tree in order to respect the input complexity settings. The tree structure is
	 * reloaded and the previously visible elements are made visible again.
	 */
	public void updateInputComplexity() {
		// first save the currently visible elements
		List<XmlElement> visibleNodes = new ArrayList<XmlElement>();
		// Rows are recorded before the structure event because that event drops the expansion
		// state below the root. makeVisible later expands the ancestors of each recorded node
		// again.
		for(int row = 0; row < getRowCount(); row++) {
			TreePath path = getPathForRow(row);
			if(isVisible(path)) {
				visibleNodes.add((XmlElement) path.getLastPathComponent());
			}
		}
		
		// tell all listeners that the structure has changed
		Object[] rootPath = new Object[] {getModel().getRoot()};
		TreeModelEvent rootEvent = new TreeModelEvent(this, rootPath);
		for(TreeModelListener listener : getModel().listeners) {
			listener.treeStructureChanged(rootEvent);
		}
		
		// and (hopefully) show the previously visible elements again
		// with the updated list of children
		for(XmlElement node : visibleNodes) {
			List<TreePath> paths = getModel().pathsForElement(node);
			for(TreePath path : paths) {
				makeVisible(path);
			}
		}
	}
	
	
	/**
	 * Reads the preferred colors for special elements from the current user preferences and saves
	 * them for later rendering of corresponding tree nodes.
	 * <p>
	 * Currently, there are preferred colors for: <br />
	 * - the currently selected element, <br />
	 * - the element which a context menu has been opened for iff such a context menu is currently
	 * visible on the screen, <br />
	 * - incomplete elements.
	 */
	private void readUserPreferences() {
		UserPreferences userPreferences = PIPTManager.getInstance().getUserPreferences();
		String selected = userPreferences.get("SelectedTreeNodeForeground");
		String contextMenu = userPreferences.get("ContextMenuTreeNodeForeground");
		String incomplete = userPreferences.get("IncompleteTreeNodeForeground");
		// Each preference must be a decimal integer, otherwise parseInt throws. Only the low 24
		// bits are used as RGB, for example "16711680" is 0xFF0000.
		selectedNodeForeground = new Color(Integer.parseInt(selected));
		contextMenuNodeForeground = new Color(Integer.parseInt(contextMenu));
		incompleteNodeForeground = new Color(Integer.parseInt(incomplete));
	}

	
	//
	// implementation of the Autoscroll interface
	//
	
	/**
	 * Implements the {@link Autoscroll} interface. Another component of this tree has triggered
	 * autoscrolling and hence this tree must be scrolled at the location <code>p</code>.
	 * 
	 * @param p The position of the mouse cursor where this tree should be scrolled to.
	 */
	public void autoscroll(Point p) {
		// get the row that's nearest to the mouse cursor
		int realrow = getClosestRowForLocation(p.x, p.y);
		Rectangle outer = getBounds();

		// When the tree sits in a scrolled viewport, outer.y is negative. p.y + outer.y is then
		// the distance from the visible top. Example: outer.y = -300 and p.y = 305 gives 5, which
		// is within 12, so the view scrolls up.
		if (p.y + outer.y <= AUTOSCROLL_MARGIN) {
			// Needs to scroll up
			if (realrow < 1)
				realrow = 0;
			else
				realrow--;
		} else {
			// Needs to scroll down
			if (realrow < getRowCount() - 1)
				realrow++;
		}

		scrollRowToVisible(realrow);
	}
	
	
	/**
	 * Implements the {@link Autoscroll} interface and returns the location where autoscrolling
	 * should be done automatically.
	 */
	public Insets getAutoscrollInsets() {
		Rectangle outer = getBounds();
		Rectangle inner = getParent().getBounds();
		// The insets mark a 12-pixel band inside the parent's visible area. Example: outer.y =
		// -300, inner.y = 0, outer.height = 1000, inner.height = 400 gives top 312 and bottom 312.
		// That leaves rows 688 to 700 as the lower band of the visible range 300 to 700.
		return new Insets(
				inner.y - outer.y + AUTOSCROLL_MARGIN,
				inner.x - outer.x + AUTOSCROLL_MARGIN,
				outer.height - inner.height + outer.y + AUTOSCROLL_MARGIN,
				outer.width - inner.width - inner.x + outer.x + AUTOSCROLL_MARGIN);
	}
	
	
	@Override
	public void setCursor(Cursor cursor) {
		// The cursor is cleared first, so every call goes through a change from the inherited
		// cursor to the given one.
		super.setCursor(null);
		super.setCursor(cursor);
	}
	
	
	/**
	 * Returns whether a linking operation is preferred at this moment.
	 * <p>
	 * Also see {@link #setLinkingPreferred(boolean)}.
	 * 
	 * @return <code>true</code> iff a linking operation is preferred at this moment, meaning that
	 * linking is preferred if this field has last been set to <code>true</code> (apart from the 
	 * initial case where it is <code>true</code>, too).
	 */
	public boolean isLinkingPreferred() {
		return linkingPreferred ;
	}

	
	/**
	 * Sets a preference for a linking operation.
	 * 
	 * @param linkingPreferred Pass <code>true</code> if the drag-and-drop movement is a
	 * linking action, and <code>false</code> when it is a relatively simple drag-n-drop
	 * cut-and-paste operation.
	 */
	public void setLinkingPreferred(boolean linkingPreferred) {
		this.linkingPreferred = linkingPreferred;
	}
	
	
	/**
	 * Helper method for calculating the tree model's child index belonging to a proposal change
	 * event. The resulting index is suitable for notifying about tree structure changes.
	 * <p>
	 * Include the object's changed value since in the case of adding a new leaf we only have the
	 * changed parent.
	 */
	private int indexFromEventIndex(ElementChangeEvent event, XmlElement parentTreeNode) {
		Object oldValue = event.getOldValue();
		Object newValue = event.getNewValue();
		
		// If both values are null, changedValue is null and neither instanceof branch matches, so
		// the raw event index is returned.
		assert(!(oldValue == null && newValue == null));
		Object changedValue = newValue != null ? newValue : oldValue;
		
		XmlElement ref = parentTreeNode;
		
		if(ref instanceof ElementReference) {
			ref = ref.referenceHandler().get((ElementReference) ref);
		}
		
		Proposal p = ref.proposal();

		// When observations are hidden, a pointing displays the children of its first observation,
		// so indices are computed against that observation.
		if(ref instanceof Pointing && InputComplexity.getInstance(p).isIgnored(Observation.class)) {
			Reference observationRef = (Reference) ((Pointing) ref).getObservation().get(0);
			ref = ref.referenceHandler().get(observationRef);
		}
		
		if(ref instanceof Observation && changedValue instanceof ElementReference) {
			// every observation may optionally have an acquisition, but the acquisition
			// is always the first element (if present)
			if(event.getIndex() == -1) {
				return 0;
			} else {
				// The acquisition occupies child slot 0 when present, so reference indices shift
				// by one. Event index 2 becomes 3 with an acquisition and stays 2 without. Index
				// -1 maps to 0.
				return ((Observation) ref).getAcquisition() != null ? event.getIndex() + 1 : event.getIndex();
			}
		} else {
			return event.getIndex();
		}
	}
	
	
	/**
	 * @return All possible (including implicit) types which may occur as nodes in the navigation tree.
	 */
	public static List<Class<?>> possibleNodeTypes() {
		// Callers get a read-only view of the shared static list.
		return Collections.unmodifiableList(NODE_TYPES);
	}

	
	public Object getTargetComponent() {
		return this;
	}

	
	/**
	 * Mouse listener which enables element selection in the navigator tree when clicking on
	 * elements in the tree.
	 */
	private class NavigationTreeMouseListener extends MouseAdapter {

		@Override
		public void mouseClicked(MouseEvent event) {
			// Only a single left click selects. Other clicks, such as double clicks, go to JTree's
			// default handling.
			if(event.getButton() != MouseEvent.BUTTON1 || event.getClickCount() != 1) {
				return;
			}
			
			TreePath path = getPathForLocation(event.getX(), event.getY());

			if(path != null) {
				XmlElement node = (XmlElement) path.getLastPathComponent();
				PIPTManager.getInstance().select(node);
			}					
		}
		
		
		@Override
		public void mousePressed(MouseEvent event) {
			// Platforms differ on whether the popup trigger comes with press or release, so both
			// are checked.
			processPopupEvent(event);
		}
		
		
		@Override
		public void mouseReleased(MouseEvent event) {
			processPopupEvent(event);
		}
		
		
		/**
		 * Processes the event and, if it's a popup menu event, shows the popup menu for the tree
		 * node below the event's event location. Otherwise, nothing is done.
		 */
		private void processPopupEvent(MouseEvent event) {
			if(!event.isPopupTrigger()) {
				return;
			}
			
			TreePath clickedPath = getPathForLocation(event.getX(), event.getY());
		
			if(clickedPath == null) {
				return;
			}

			JPopupMenu popupMenu = new NavigationTreePopupMenu(NavigationTree.this, clickedPath);
			popupMenu.show(NavigationTree.this, event.getX(), event.getY());
		}
	}

	
	/**
	 * Listener for element selection events, which makes the corresponding element and its
	 * ancestor path visible in the navigation tree.
	 */
	private class NavigationTreeElementSelectionListener implements ElementSelectionListener {
		
		
		public void elementSelected(ElementSelectionEvent event) {
			List<TreePath> paths = getModel().pathsForElement(event.getSelected());
			for(TreePath path : paths) {
				makeVisible(path);
			}
		}
		
	}

	
	/**
	 * Listener for user preference changes which updates the corresponding color preferences
	 * in {@link NavigationTree}'s cell renderer.
	 */
	private class NavigationTreeUserPreferenceChangeListener implements UserPreferenceChangeListener {
		
		public void userPreferenceChanged(UserPreferenceChangeEvent event) {
			readUserPreferences();
			TreeModelEvent treeEvent = new TreeModelEvent(
					this, new Object[] {getModel().getRoot()});
			for(TreeModelListener listener : getModel().listeners) {
				listener.treeNodesChanged(treeEvent);
			}
		}
	}
	
	
	/**
	 * Cell renderer which colors the nodes of the navigator tree according to their
	 * completeness, selection and context menu status.
	 */
	private class NavigationTreeCellRenderer implements TreeCellRenderer {
		
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			Object element = value;
			JLabel label;
			
			if (element instanceof ElementReference) {
				ElementReference elementReference = (ElementReference) element;
				// A reference is displayed as the element it points to. An unresolvable reference
				// gives null and the placeholder label below.
				element = elementReference.referenceHandler().get(elementReference);
			}
			
			if(element instanceof InstrumentConfiguration) {
				// Add a special handling for this element whose 'any' type
				// points to the acutal instrument element. We want
				// the title of this element, obviously.
				InstrumentConfiguration ic = (InstrumentConfiguration) element;
				// The element becomes a String here, so it gets neither the incomplete colour nor
				// an icon.
				element = ic.getAny() != null ? 
						XmlElement.toXmlElement(ic.getAny()).toString() :
						"(no instrument set)";
			}
			
			if (element == null) {
				// the referenced element could not be found
				label = new JLabel("<Referenced value missing>");
				return label;
			}
			
			label = new JLabel(element.toString());
			
			if (element instanceof XmlElement && !((XmlElement) element).isXmlElementComplete() &&
					!(element instanceof Proposals)) {
				// the proposals node is never painted as incomplete
				label.setForeground(incompleteNodeForeground);
			}

			XmlElement e = PIPTManager.getInstance().selectedElement();
			if (e != null) {
				if (e instanceof ElementReference) {
					ElementReference r = (ElementReference) e;
					e = r.referenceHandler().get(r);
				}
				// Both the selection and the rendered node are resolved through references, so
				// every reference to the selected element is highlighted. The selection colour
				// overrides the incomplete colour.
				XmlElement e2 = (XmlElement) value;
				if (e2 instanceof Reference) {
					e2 = e2.referenceHandler().get((Reference) e2);
				}
				if (e != null && e.equals(e2)) {
					label.setForeground(selectedNodeForeground);
				}
			}
			
			// Checked last, so the context menu colour overrides both the selection and the
			// incomplete colour.
			if (value.equals(NavigationTree.this.popupMenuLocation)) {
				label.setForeground(contextMenuNodeForeground);
			}
			
			if (element instanceof XmlElement) {
				label.setIcon(ManagerIcons.getElementIcon((XmlElement) element));
			}
			
			return label;
		}
		
	}
}
