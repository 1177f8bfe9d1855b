/*
 * Builds the right-click menu for one element in the proposal tree, picking Swing actions by the
 * element's runtime type. The constructor fills the menu with proposal-level, clipboard and delete
 * actions. It also calls the subclass hook addInsertItems, which can use elementAdditionMenu to
 * build add and insert submenus. elementAdditionMenu works out the parent that will receive new
 * elements and the ElementAdditionHandler that decides which child types are allowed. It then
 * offers new, pasted, file-based and simulation-based children, plus links to or copies of
 * existing elements. An AddDeleteProvider supplies both the insertion index for each type and
 * whether deletion is allowed.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.Bvit;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.Hrs;
import za.ac.jaldelio.pipt.manager.action.AddChildAction;
import za.ac.jaldelio.pipt.manager.action.AddChildFromFileAction;
import za.ac.jaldelio.pipt.manager.action.AddChildFromSimulationAction;
import za.ac.jaldelio.pipt.manager.action.AddToClipboardAction;
import za.ac.jaldelio.pipt.manager.action.ClearClipboardAction;
import za.ac.jaldelio.pipt.manager.action.CloneAction;
import za.ac.jaldelio.pipt.manager.action.CopyNodeAction;
import za.ac.jaldelio.pipt.manager.action.CustomizeComplexityAction;
import za.ac.jaldelio.pipt.manager.action.ExportZipAction;
import za.ac.jaldelio.pipt.manager.action.LinkNodeAction;
import za.ac.jaldelio.pipt.manager.action.NewProposalAction;
import za.ac.jaldelio.pipt.manager.action.PasteFromClipboardAction;
import za.ac.jaldelio.pipt.manager.action.RemoveChildAction;
import za.ac.jaldelio.pipt.manager.action.SaveAction;
import za.ac.jaldelio.pipt.manager.action.ShowClipboardAction;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandlerFactory;
import za.ac.jaldelio.pipt.manager.add.ObservationPhaseConstraintAdditionHandler;
import za.ac.jaldelio.pipt.manager.add.ObservationTimeRestrictionAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.AddElementSelectionPanel;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.tree.ElementFactory;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * ElementActionPopupMenu is the (sub)class to hold menu items which can be common
 * between phase 1 and phase 2 to be implemented with correct action/dialog.
 */
public abstract class ElementActionPopupMenu extends JPopupMenu {
    /**
     * The element for which actions should be performed.
     */
    private XmlElement element;
    /**
     * {@link AddDeleteProvider} to find the indices to add and delete new elements.
     */
    private AddDeleteProvider addDeleteProvider;
    /**
     * {@link ElementAdditionHandler} to be used for additions. Can be null, in which case a handler
     * for the parent element is used.
     */
    private za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler addAdditionHandler;
    /**
     * {@link ElementAdditionHandler} to be used for insertions. Can be null, in which case a handler
     * for the parent element is used.
     */
    private za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler insertAdditionHandler;


    protected static final String ADD = "Add";
    protected static final String INSERT_BEFORE = "Insert before";
    protected static final String INSERT_AFTER = "Insert after";
    
    
    /**
     * Passes no handlers, so elementAdditionMenu always falls back to
     * ElementAdditionHandlerFactory for the computed parent, and the delete action gets a null
     * handler.
     */
    public ElementActionPopupMenu(XmlElement element, AddDeleteProvider addDeleteProvider) {
    	this(element, addDeleteProvider, null, null);
    }

    /**
     * The fields are assigned before any menu item is built, because addInsertItems (called
     * further down) may rely on them through elementAdditionMenu.
     */
    public ElementActionPopupMenu(XmlElement element, AddDeleteProvider addDeleteProvider, za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler addAdditionHandler, ElementAdditionHandler insertAdditionHandler) {
        this.element = element;
        this.addDeleteProvider = addDeleteProvider;
        this.addAdditionHandler = addAdditionHandler;
        this.insertAdditionHandler = insertAdditionHandler;

        // The root node holding all proposals only offers creating a new proposal; nothing else
        // applies to it.
        if (element instanceof Proposals) {
            add(new NewProposalAction());
            return;
        }

        // A proposal gets whole-document actions (save, export as zip, clone) and can remove
        // itself, using the insert handler.
        if (element instanceof Proposal) {
            Proposal proposal = (Proposal) element;

            add(new NewProposalAction());
            addSeparator();
            add(new RemoveChildAction(element, insertAdditionHandler));
            addSeparator();
            add(new SaveAction(proposal));
            add(new ExportZipAction(proposal));
            add(new CloneAction(proposal));
        }
        
        // Complexity customisation exists only for phase 2 proposals and is added after the
        // generic proposal items.
        if (element instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) {
        	add(new CustomizeComplexityAction((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) element));
        }
        
        // Proposal nodes stop here, so they never get insert, clipboard or the trailing delete
        // items.
        if (element instanceof Proposal) return;

        // Abstract hook: the subclass implementation runs while this superclass constructor is
        // still executing, so subclass fields initialised in their declarations or constructors
        // are not yet set.
        addInsertItems();
        addSeparator();

        Action addToClipboardAction;
        // Container nodes offer copying all their children at once; the list is turned into an
        // array sized exactly to its contents.
        if (element instanceof Targets) {
            XmlElementList<Target> targets = ((Targets) element).getTarget();
            addToClipboardAction = new AddToClipboardAction("Add all targets to clipboard",
                    targets.toArray(new Target[targets.size()]));

        } else if (element instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Blocks) {
            XmlElementList<Block> blocks = ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Blocks) element).getBlock();
            addToClipboardAction = new AddToClipboardAction("Add all blocks to clipboard",
                    blocks.toArray(new Block[blocks.size()]));

        } else if (element instanceof Target || element instanceof Block) {
            // A single target or block is copied as itself; the label uses the element's toString.
            addToClipboardAction = new AddToClipboardAction("Add " + element + " to clipboard", element);

        } else {
            // Any other element is first resolved through its reference handler if it is a
            // Reference, so a reference to an instrument still offers copying the instrument
            // itself.
            XmlElement clipboardElement = element;
            if (clipboardElement instanceof Reference)
                clipboardElement = element.referenceHandler().get((Reference) clipboardElement);

            // Only instruments get a clipboard entry in this fallback branch; any other type
            // leaves the action null, and nothing is added.
            addToClipboardAction = clipboardElement instanceof Instrument ?
            		new AddToClipboardAction("Add " + clipboardElement + " to clipboard", clipboardElement) : null;
        }

        if (addToClipboardAction != null)
        	add(addToClipboardAction);

        // Show and clear clipboard appear for every non-proposal element, whatever the element's
        // type.
        Action showClipboardAction = new ShowClipboardAction();
        add(showClipboardAction);

        Action clearClipboardAction = new ClearClipboardAction();
        add(clearClipboardAction);

        // Deletion needs the provider's permission and is never offered for direct children of a
        // proposal.
        if (addDeleteProvider.isDeletionAllowed() && !(element.getParent() instanceof Proposal)) {
            addSeparator();
            Action deleteAction = new RemoveChildAction(element, insertAdditionHandler);
            add(deleteAction);
        }
    }

    /**
     * Returns a menu to add new elements relative to the current <code>element</code>.
     *
     * @param add <code>true</code> if a child of <code>element</code> is added;
     *            <code>false</code> if a sibling of <code>element</code> is inserted
     * @param before if <code>true</code> it returns an Insert before menu (only applicable if <code>add</code> is false)
     * @param addText the text of the returned {@link JMenu}
     * @param selectOnCreation select the component after it has been added to the proposal
     * @return the menu; <code>null</code> if there are no types to show in it
     */
    public JMenu elementAdditionMenu(boolean add, boolean before, String addText, boolean selectOnCreation) {
        // referenced is the target of an ElementReference, or the element itself; it is only used
        // for the Observation and Acquisition tests and for reference lookups.
        Proposal proposal = element.proposal();
        XmlElement referenced = element instanceof ElementReference ? element.referenceHandler().get((ElementReference)element) : element;
                
		// Records that a sibling is being inserted next to an acquisition while the telescope
		// config level is hidden; the "before" variants are disabled further down.
		boolean insertSiblingOfAcquisition = false;
		// Set only when adding children to an observation whose telescope config level is hidden;
		// it triggers the extra acquisition item and the observation's existing acquisitions.
		XmlElement observationParent = null;
		XmlElement parent;
		// Phase 2 proposals map the tree node to its deepest equivalent element in the proposal
		// detail, since nodes shown in the tree can stand for deeper elements.
		if(proposal instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) {
			za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2Proposal = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal;
			if(add) {
				// With telescope configs hidden, children added to an observation really go into
				// its first telescope config. This needs at least one entry, and that entry must
				// be an ElementReference, or the cast fails.
				if(referenced instanceof Observation && !phase2Proposal.getDetail(true).getRequestedElements(true).isShowTelescopeConfig()) {
					observationParent = referenced;
					ElementReference telescopeConfigRef = (ElementReference) ((Observation) referenced).getTelescopeConfig().get(0);
					XmlElement telescopeConfig = referenced.referenceHandler().get(telescopeConfigRef);
					parent = phase2Proposal.getDetail(true).deepestEquivalentElement(telescopeConfig);
				} else {
					parent = phase2Proposal.getDetail(true).deepestEquivalentElement(element);
				}
			} else {
				// Inserting next to an acquisition while telescope configs are hidden targets the
				// first telescope config of the enclosing observation. This assumes the element's
				// parent is an Observation.
				if(referenced instanceof Acquisition && !phase2Proposal.getDetail(true).getRequestedElements(true).isShowTelescopeConfig()) {
					insertSiblingOfAcquisition = true;
					Observation observation = (Observation) element.getParent();
					ElementReference telescopeConfigRef = (ElementReference) observation.getTelescopeConfig().get(0);
					XmlElement telescopeConfig = referenced.referenceHandler().get(telescopeConfigRef);
					parent = phase2Proposal.getDetail(true).deepestEquivalentElement(telescopeConfig);
				} else {
					parent = element.getParent();
				}
			}
		} else {
	        // Phase 1 uses the tree structure directly: the element for adding, its parent for
	        // inserting.
	        if(add) {
	        	parent = element;
	        } else {
	        	parent = element.getParent();
	        }
		}
        
        // A reference parent is replaced by the element it points to, so handlers and factories
        // see the real container.
        if (parent instanceof ElementReference)
            parent = parent.referenceHandler().get((ElementReference) parent);
        

        // find child types which can be added
        List<Class<? extends XmlElement>> allowedChildTypes = new ArrayList<>();
        // Explicit handlers take precedence. For example, add=true with addAdditionHandler null
        // falls through to ElementAdditionHandlerFactory for the parent, even if an insert handler
        // was given.
        ElementAdditionHandler additionHandler;
        if (add && addAdditionHandler != null) {
            additionHandler = addAdditionHandler;
        } else if (!add && insertAdditionHandler != null) {
            additionHandler = insertAdditionHandler;
        } else {
            additionHandler = ElementAdditionHandlerFactory.getInstance(parent);
        }

        allowedChildTypes.addAll(additionHandler.allowedChildTypes());

        // if type is not to be shown in the addition menu
        List<Class<? extends XmlElement>> hiddenChildTypes = new ArrayList<>();
        // ElementFactory.deepestCreatedTypes must return at least one type here, because get(0) is
        // called on it.
        for (Class<? extends XmlElement> allowedChildType : allowedChildTypes) {
            // Whether a type is hidden is decided by its first deepest created type only.
            if (!isTypeShownInMenu(ElementFactory.deepestCreatedTypes(parent, allowedChildType).get(0), proposal)) {
                hiddenChildTypes.add(allowedChildType);
            }
        }

        // Hidden types are collected first and removed afterwards, so the list is not modified
        // while it is being iterated.
        allowedChildTypes.removeAll(hiddenChildTypes);

        // Callers must handle null: no menu is produced when every allowed type is hidden or the
        // handler allows none.
        if (allowedChildTypes.size() == 0)
            return null;

        /*
          For each allowedChildType and each of its deepest created types add the
          corresponding actions.
        */
        JMenu addMenu = new JMenu(addText);
        
        // Stays null unless the observation item below is created; it later also supplies existing
        // acquisitions to link or copy.
        ElementAdditionHandler observationAdditionHandler = null;
		// The time restriction and phase constraint handlers are excluded, so their menus do not
		// get the acquisition shortcut.
		if(observationParent != null) {
			// The telescope config level is hidden, so offer adding an acquisition
			// to the observation itself.
			if(!(additionHandler instanceof ObservationTimeRestrictionAdditionHandler || 
					additionHandler instanceof ObservationPhaseConstraintAdditionHandler)) {
				observationAdditionHandler = ElementAdditionHandlerFactory.getInstance(observationParent);
				// The acquisition goes to index 0 of the observation and is always selected on
				// creation, regardless of selectOnCreation.
				AddChildAction addAction = new AddChildAction(Acquisition.class, Acquisition.class, observationAdditionHandler, 0, proposal, true);
				addAction.setEnabled(observationAdditionHandler.isAllowedAsChild(Acquisition.class, 0));
				addMenu.add(addAction);
			}
		}

        // For each allowed type, one group of items is added per deepest created type.
        for (Class<? extends XmlElement> allowedType : allowedChildTypes) {
        	// The index is computed once per allowed type and shared by all of that type's deepest
        	// created types and actions.
        	int index = addDeleteProvider.addIndex(add, before, allowedType, element);

            for (Class<? extends XmlElement> deepestCreatedType : ElementFactory.deepestCreatedTypes(parent,
                    allowedType)) {
                AddChildAction addAction =
                        new AddChildAction(allowedType, deepestCreatedType, additionHandler, index, proposal, selectOnCreation);
                // The handler's verdict at this index governs every action in the group, so a
                // disallowed type shows greyed out rather than disappearing.
                boolean addingAllowed = additionHandler.isAllowedAsChild(allowedType, index);
                addAction.setEnabled(addingAllowed);

                PasteFromClipboardAction pasteFromClipboardAction =
                        new PasteFromClipboardAction(additionHandler, allowedType, index, proposal, false);
                int numberOfElements = Clipboard.getInstance().contentOfType(allowedType).size();
                // Pasting also needs clipboard content of this exact type. For example, an empty
                // clipboard gives 0 elements and a disabled paste, even when adding is allowed.
                boolean pastingAllowed = addingAllowed && numberOfElements > 0;
                pasteFromClipboardAction.setEnabled(pastingAllowed);
                
                AddChildFromFileAction addFromFileAction = null;
                // Loading from a file is offered only for Instrument subtypes.
                if (Instrument.class.isAssignableFrom(allowedType)) {
                    addFromFileAction = new AddChildFromFileAction(allowedType, deepestCreatedType, additionHandler, index, proposal, selectOnCreation);
                    addFromFileAction.setEnabled(addingAllowed);
                }
                
                AddChildFromSimulationAction addFromSimulationAction = null;
                // The phase value is compared as a long; a value of 2 is treated as a phase 2
                // proposal class for the cast below.
                if (proposal.getPhase().longValue() == 2) {
                    List<InstrumentSimulation> simulations = new ArrayList<>();
                    za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2 = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal;
                    // Phase 2 proposals without phase 1 info never get simulation actions.
                    if(phase2.getPhase1Info() != null) {
	                    for (InstrumentSimulation simulation : phase2.getPhase1Info().getInstrumentSimulations(true).getInstrumentSimulation()) {
	                    	String path = simulation.getPath();
	                    	if(path == null)
	                    		continue;
	                        // A simulation matches only when its file type fits the instrument
	                        // type. For example, an Rss type matches only paths whose
	                        // AttachmentType is RSIM; simulations without a path are skipped.
	                        AttachmentType attachmentType = AttachmentType.typeOfFile(path);
	                        if ((allowedType.equals(Salticam.class) && attachmentType == AttachmentType.SSIM)
	                                || (allowedType.equals(Rss.class) && attachmentType == AttachmentType.RSIM)
	                                || (allowedType.equals(Hrs.class) && attachmentType == AttachmentType.HSIM)
	                                || (allowedType.equals(Bvit.class) && attachmentType == AttachmentType.BSIM)) {
	                            simulations.add(simulation);
	                        }
	                    }
	                    // The action is created only when at least one simulation matched, and it
	                    // carries just the matching ones.
	                    if(simulations.size() > 0) {
		               		addFromSimulationAction = new AddChildFromSimulationAction(allowedType, deepestCreatedType, additionHandler, index, proposal, simulations, selectOnCreation);
		               		addFromSimulationAction.setEnabled(addingAllowed);
	                    }
                    }
                }
                
                // Inserting before an acquisition with hidden telescope configs disables creating
                // new or file-based elements; paste and simulation actions keep their own enabled
                // state.
                if(insertSiblingOfAcquisition && before) {
                	addAction.setEnabled(false);
                	if(addFromFileAction != null) {
                		addFromFileAction.setEnabled(false);
                	}
                }

                // Each group's order in the menu is add, paste, then the optional file and
                // simulation actions.
                addMenu.add(addAction);
                addMenu.add(pasteFromClipboardAction);
                
                if (addFromFileAction != null) {
                	addMenu.add(addFromFileAction);
                }

                if (addFromSimulationAction != null) {
                	addMenu.add(addFromSimulationAction);
                }
            }
        }

        // Both lists may hold the same elements; linking reuses an element, while copying
        // duplicates it.
        List<XmlElement> existingElementsToLink = new ArrayList<>();
        List<XmlElement> existingElementsToCopy = new ArrayList<>();

        // Existing acquisitions for the observation shortcut are listed first, ahead of those of
        // the regular child types.
        if(observationAdditionHandler != null) {
        	List<? extends XmlElement> existingElementsForAcquisition = observationAdditionHandler.existingElements(Acquisition.class, Acquisition.class);
        	existingElementsToLink.addAll(existingElementsForAcquisition);
        	existingElementsToCopy.addAll(existingElementsForAcquisition);
        }
        
        // look for existing elements that can be linked to or copied
        for (Class<? extends XmlElement> allowedType : allowedChildTypes) {
            for (Class<? extends XmlElement> deepestCreatedType : ElementFactory.deepestCreatedTypes(parent,
                    allowedType)) {

                List<? extends XmlElement> existingElementsForType =
                        additionHandler.existingElements(allowedType, deepestCreatedType);

                // investigators, targets and blocks can't be linked to
                if (!allowedType.equals(Investigator.class)
                        && !allowedType.equals(Target.class)
                        && !allowedType.equals(Block.class)) {
                    existingElementsToLink.addAll(existingElementsForType);
                }

                // investigators can't be copied
                if (!allowedType.equals(Investigator.class)) {
                	existingElementsToCopy.addAll(existingElementsForType);
                }
            }
        }

        // Up to 10 candidates are listed directly in a submenu. With 11 or more, a single item
        // opens a selection dialog instead, which keeps the menu short.
        final int MAXIMUM_ELEMENTS_IN_COMBO_BOX = 10;

        // offer linking to existing elements
        if (existingElementsToLink.size() > 0) {
            addMenu.addSeparator();
            if (existingElementsToLink.size() <= MAXIMUM_ELEMENTS_IN_COMBO_BOX) {
                JMenu existingElementsToLinkMenu = new JMenu("Link to");

                for (XmlElement existingElement : existingElementsToLink) {
                    Class<? extends XmlElement> type = existingElement.getClass();

                    // The index comes from the existing element's runtime class, which can differ
                    // from the allowed type used for the add actions above.
                    int index = addDeleteProvider.addIndex(add, before, type, element);
                    LinkNodeAction linkAction = new LinkNodeAction(existingElement, additionHandler, index);
                    linkAction.setEnabled(additionHandler.isAllowedAsChild(type, index));

                    existingElementsToLinkMenu.add(linkAction);
                }
                addMenu.add(existingElementsToLinkMenu);
            } else {
                // if too many elements to display in the menu
                addMenu.add(new AbstractManagerAction(
                        "Link to...",
                        null,
                        "Lets you link an element") {

                    // The indices are worked out when the user picks the item, not when the menu
                    // is built; the map lets the dialog and the link action share them.
                    @Override
                    public void actionPerformedCode(ActionEvent event) {
                        Map<XmlElement, Integer> indices = new HashMap<>();
                        for (XmlElement existingElement : existingElementsToLink) {
                            Class<? extends XmlElement> type = existingElement.getClass();
                            indices.put(existingElement,
                                addDeleteProvider.addIndex(add, before, type, element));
                        }

                        XmlElement selectedElement =
                                selectElement(existingElementsToLink, additionHandler, indices, "link");
                        // A null result means the dialog was cancelled or nothing was chosen; in
                        // either case a warning is shown.
                        if (selectedElement != null) {
                            LinkNodeAction linkAction =
                                    new LinkNodeAction(selectedElement, additionHandler, indices.get(selectedElement));
                            linkAction.addLink();
                        } else {
                            noElementSelected();
                        }
                    }
                });
            }
        }

        // Copying follows the same threshold and index rules as linking, but creates a
        // CopyNodeAction.
        if (existingElementsToCopy.size() > 0) {
            addMenu.addSeparator();
            if (existingElementsToCopy.size() <= MAXIMUM_ELEMENTS_IN_COMBO_BOX) {
                JMenu existingElementsToCopyMenu = new JMenu("Copy of");

                for (XmlElement existingElement : existingElementsToCopy) {
                    Class<? extends XmlElement> type = existingElement.getClass();

                    int index = addDeleteProvider.addIndex(add, before, type, element);
                    CopyNodeAction copyAction = new CopyNodeAction(existingElement, additionHandler, index);
                    copyAction.setEnabled(additionHandler.isAllowedAsChild(type, index));

                    existingElementsToCopyMenu.add(copyAction);
                }
                addMenu.add(existingElementsToCopyMenu);
            } else {
                // if too many elements to display in the menu
                addMenu.add(new AbstractManagerAction(
                        "Copy of...",
                        null,
                        "Lets you copy an element") {

                    // As for linking, the indices are computed lazily, keyed by element, so the
                    // chosen element's index can be looked up afterwards.
                    @Override
                    public void actionPerformedCode(ActionEvent event) {
                        Map<XmlElement, Integer> indices = new HashMap<>();
                        for (XmlElement existingElement : existingElementsToCopy) {
                            Class<? extends XmlElement> type = existingElement.getClass();
                            indices.put(existingElement,
                                addDeleteProvider.addIndex(add, before, type, element));
                        }

                        XmlElement selectedElement =
                                selectElement(existingElementsToCopy, additionHandler, indices, "copy");
                        if (selectedElement != null) {
                            CopyNodeAction copyAction =
                                    new CopyNodeAction(selectedElement, additionHandler, indices.get(selectedElement));
                            copyAction.addCopy();
                        } else {
                            noElementSelected();
                        }
                    }
                });
            }
        }

        return addMenu;
    }
    
    /**
     * Lets the user select one of the given <code>elements</code> in a dialog.
     *
     * @param elements the elements to choose from
     * @param additionHandler the handler used for adding the selected element
     * @param indices the indices at which the elements would be added
     * @param action the name of the action to perform with the selected element
     *
     * @return the selected element; <code>null</code> if the dialog was cancelled
     */
    private XmlElement selectElement(
            List<XmlElement> elements,
            ElementAdditionHandler additionHandler,
            Map<XmlElement, Integer> indices,
            String action) {
        // The panel gets the handler and the per-element indices along with the candidates; the
        // action name tells it which operation is being performed.
        AddElementSelectionPanel selectionPanel =
                new AddElementSelectionPanel(additionHandler, elements.toArray(new XmlElement[elements.size()]),
                        indices, action);

        int status = ManagerOptionPane.showConfirmDialog(selectionPanel.getComponent(),
                "Select element", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null);

        // Any outcome other than OK, including closing the dialog, yields null, so callers cannot
        // tell a cancel from an empty selection.
        if (status != JOptionPane.OK_OPTION)
            return null;

        return selectionPanel.getSelectedElement();
    }

    /**
     * Shared warning used by both the link and the copy dialog flows when no element comes back.
     */
    private void noElementSelected() {
        ManagerOptionPane
            .showMessageDialog("No element selected.", "No element selected", JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Called once from the constructor, after the proposal items and before the clipboard items,
     * to add the subclass's own add and insert entries.
     */
    abstract protected void addInsertItems();

    /**
     * elementAdditionMenu calls this with the first deepest created type of each allowed child
     * type; returning false hides that type and all its actions.
     */
    abstract protected boolean isTypeShownInMenu(Class<? extends XmlElement> type, Proposal proposal);
}
