/*
 * Builds the right-click popup menu for an element of the proposal tree, and the submenus used to
 * add children to it or insert siblings next to it. The constructor chooses fixed actions by the
 * element's kind: proposal, clipboard, save, export, clone and remove actions, plus whatever
 * insert items the subclass adds. elementAdditionMenu first settles the parent of any new element
 * and its addition handler. It then keeps only the child types the subclass agrees to show and
 * fills a submenu with create, paste, from-file, from-simulation and copy actions. Subclasses
 * supply addInsertItems and isTypeShownInMenu, and addInsertItems runs during this class's
 * constructor.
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

import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.action.AddChildAction;
import za.ac.jaldelio.pipt.manager.action.AddChildFromFileAction;
import za.ac.jaldelio.pipt.manager.action.AddChildFromSimulationAction;
import za.ac.jaldelio.pipt.manager.action.AddToClipboardAction;
import za.ac.jaldelio.pipt.manager.action.ClearClipboardAction;
import za.ac.jaldelio.pipt.manager.action.CloneAction;
import za.ac.jaldelio.pipt.manager.action.CopyNodeAction;
import za.ac.jaldelio.pipt.manager.action.ExportZipAction;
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
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

public abstract class ElementActionPopupMenu extends JPopupMenu {

	
	/**
	 * The element the menu acts on; protected so subclasses and the anonymous copy action below
	 * can read it.
	 */
	protected XmlElement element;
	/**
	 * Taken from the element once at construction and handed to the clipboard and remove actions.
	 */
	private final ProposalSemester semester;
	/**
	 * Decides whether deletion is offered and computes the child index at which each new or copied
	 * element goes.
	 */
	private final AddDeleteProvider addDeleteProvider;
	// next 2 objects may be null
	private final ElementAdditionHandler addAdditionHandler;
	/**
	 * When set, these override the factory-chosen handler in elementAdditionMenu, one for adding
	 * and one for inserting. The insert handler is also given to every RemoveChildAction.
	 */
	private final ElementAdditionHandler insertAdditionHandler;

	/**
	 * Menu label texts available to subclasses, for example as the addText of elementAdditionMenu.
	 */
	protected static final String ADD = "Add";
	protected static final String INSERT_BEFORE = "Insert before";
	protected static final String INSERT_AFTER = "Insert after";



	/**
	 * With no custom handlers, elementAdditionMenu always asks ElementAdditionHandlerFactory for a
	 * handler based on the parent.
	 */
	public ElementActionPopupMenu(XmlElement element, AddDeleteProvider addDeleteProvider) {
		this(element, addDeleteProvider, null, null);
	}

	public ElementActionPopupMenu(XmlElement element, AddDeleteProvider addDeleteProvider, 
			ElementAdditionHandler addAdditionHandler, ElementAdditionHandler insertAdditionHandler) {
		this.element = element;
		semester = element.proposalSemester();
		this.addDeleteProvider = addDeleteProvider;
		this.addAdditionHandler = addAdditionHandler;
		this.insertAdditionHandler = insertAdditionHandler;

		// The proposals container only offers a new proposal; the return skips insert items,
		// clipboard actions and removal.
		if(element instanceof Proposals)
		{
			add(new NewProposalAction());
			return;

		} else if(element instanceof IProposal) {

			IProposal proposal = (IProposal) element;

			add(new NewProposalAction());
			addSeparator();

			// The insert handler passed here may be null.
			add(new RemoveChildAction(element, semester, insertAdditionHandler));

			addSeparator();

			add(new SaveAction(proposal));

			add(new ExportZipAction(proposal));

			add(new CloneAction(proposal));

		}

			// A Proposal stops after the proposal actions. Any other element continues, including
			// an IProposal that is not a Proposal. addInsertItems is called while the superclass
			// constructor is still running, so subclass instance fields are not yet assigned when
			// it runs.
			if(element instanceof Proposal) {

			return;
			} else
		{
	
			addInsertItems();
			addSeparator();
		}

		Action addToClipboardAction = null;
		// Clipboard adding is offered only for the targets and blocks containers, a single target
		// or block, or an instrument. The containers put their whole list on the clipboard as an
		// array, and single elements use their toString in the label.
		if (element instanceof Targets) {
			XmlElementList<Target> targets = ((Targets)element).getTarget();
			addToClipboardAction = new AddToClipboardAction("Add all targets to clipboard", semester, targets.toArray(new Target[] {}));
		} else if (element instanceof ProposalSemester.Blocks) {
			XmlElementList<Block> blocks = ((ProposalSemester.Blocks)element).getBlock();
			addToClipboardAction = new AddToClipboardAction("Add all blocks to clipboard", semester, blocks.toArray(new Block[] {}));
		} else if (element instanceof Target || element instanceof Block) {
			addToClipboardAction = new AddToClipboardAction("Add " + element + " to clipboard", semester, element);
		} else if (element instanceof Instrument) {
			addToClipboardAction = new AddToClipboardAction("Add " + element + " to clipboard", semester, element);
		}
		if (addToClipboardAction != null) add(addToClipboardAction);
		// Showing and clearing the clipboard are offered for every element that gets this far.
		Action showClipboardAction = new ShowClipboardAction();
		add(showClipboardAction);
		Action clearClipboardAction = new ClearClipboardAction();
		add(clearClipboardAction);

		// Removal needs the provider's permission and is never offered here for a direct child of
		// a proposal.
		if( addDeleteProvider.isDeletionAllowed() ) {

			if (!(element.getParent() instanceof IProposal) )  {
				addSeparator();
				Action addAction = new RemoveChildAction(element, semester, insertAdditionHandler);
				add(addAction);
			}

		}
	}


	/**
	 * Builds a submenu titled addText. If add is true, new elements become children of the
	 * element; otherwise they are siblings, and before picks which side of the element they go.
	 * selectOnCreation is forwarded to the create actions. Returns null when no child type is left
	 * to show, so callers must handle null.
	 */
	public JMenu elementAdditionMenu(boolean add, boolean before, String addText, 
			boolean selectOnCreation) {

		IProposal proposal = element.proposal();

		/*
		 * Determine the parent of the new elements. For phase 2 proposals which don't
		 * show the telescope config, adding to an observation or inserting next to an
		 * acquisition uses the observation's telescope config as parent.
		 */
		XmlElement parent;
		// These record the two phase 2 cases where the telescope config is hidden, and they later
		// switch on the acquisition entry and the before-acquisition check.
		boolean insertSiblingOfAcquisition = false;
		XmlElement observationParent = null;
		if (proposal instanceof Proposal) {
			Proposal phase2Proposal = (Proposal)proposal;
			if (add) {
				if (element instanceof Observation && !phase2Proposal.getDetail(
						true).getRequestedElements(true).isShowTelescopeConfig()) {
					// the observation's telescope config is used as parent
					observationParent = element;

					// Only the first telescope config is used, and get(0) requires the observation
					// to have at least one.
					TelescopeConfig child = ((Observation)element).getTelescopeConfig().get(0);

					parent = phase2Proposal.getDetail(
							true).deepestEquivalentElement(child);
				}
				else {
					parent = phase2Proposal.getDetail(
							true).deepestEquivalentElement(element);
				}
			} else {
				// Instruments are inserted under their real parent, without going through
				// deepestEquivalentElement.
				if (element instanceof Instrument) {
					parent = element.getParent();
				}
				else if (element instanceof Acquisition && !phase2Proposal.getDetail(true).getRequestedElements(true).
						isShowTelescopeConfig()) {
					// insert into the telescope config of the acquisition's observation
					insertSiblingOfAcquisition = true;
					// The cast requires an acquisition's parent to be an Observation.
					XmlElement observation = element.getParent();
					TelescopeConfig child = ((Observation)observation).getTelescopeConfig().get(0);
					parent = phase2Proposal.getDetail(
							true).deepestEquivalentElement(child);
				}
				else {
					parent = element.getParent();
				}
			}
		}
		else {
			// For a proposal that is not a Proposal, the parent is simply the element itself when
			// adding, or its parent when inserting.
			if (add) {
				parent = element;
			}
			else {
				parent = element.getParent();
			}
		}
		ElementAdditionHandler additionHandler;
		// A custom handler is used only for its own mode; otherwise the factory picks a handler
		// for the chosen parent.
		if (add && addAdditionHandler != null) {
			additionHandler = addAdditionHandler;
		} else if (!add && insertAdditionHandler != null) {
			additionHandler = insertAdditionHandler;
		} else {
			additionHandler = ElementAdditionHandlerFactory.getInstance(parent);
		}
		
		// Copied into a new list because removeAll below must not change the handler's own
		// collection.
		List<Class<? extends XmlElement>> allowedChildTypes = new ArrayList<Class<? extends XmlElement>>(additionHandler.allowedChildTypes());


		// remove all children where the type does not need to be shown
		List<Class<? extends XmlElement>> hiddenChildTypes = new ArrayList<Class<? extends XmlElement>>();
		// Hidden types are gathered separately and removed after the loop, since removing during
		// the for-each would throw ConcurrentModificationException.
		for (Class<? extends XmlElement> allowedChildType: allowedChildTypes) {
			// only the first created type is considered
			if (! isTypeShownInMenu(
					ElementFactory.deepestCreatedTypes(parent, allowedChildType).get(0), proposal)) {
				hiddenChildTypes.add(allowedChildType);
			}
		}
		allowedChildTypes.removeAll(hiddenChildTypes);

		if (allowedChildTypes.isEmpty()) return null;

		JMenu addMenu = new JMenu(addText);


		// offer adding an acquisition to the observation
		ElementAdditionHandler observationAdditionHandler = null;
		// When adding to an observation with a hidden telescope config, an acquisition entry comes
		// first and targets the observation itself at index 0. This entry is skipped when the
		// handler deals with time restrictions or phase constraints.
		if (observationParent != null && !(additionHandler instanceof ObservationTimeRestrictionAdditionHandler
				|| additionHandler instanceof ObservationPhaseConstraintAdditionHandler)) {
			observationAdditionHandler = ElementAdditionHandlerFactory.getInstance(observationParent);
			AddChildAction addAction = new AddChildAction(Acquisition.class, 
					Acquisition.class,
					observationAdditionHandler, 0, proposal, true);
			addAction.setEnabled(observationAdditionHandler.isAllowedAsChild(Acquisition.class, 0));
			addMenu.add(addAction);
		}

		AddChildAction addAction;
		for (Class<? extends XmlElement> allowedType: allowedChildTypes) {
			// The index is computed once per allowed type and shared by every deepest created type
			// of it.
			int index = addDeleteProvider.addIndex(add, before, allowedType, element);
			// possible that more than one type is created, therefore loop over all
			for (Class<? extends XmlElement> deepestCreatedType: ElementFactory.deepestCreatedTypes(parent, allowedType)) {
				addAction = new AddChildAction(allowedType, deepestCreatedType, 
						additionHandler, index, proposal, selectOnCreation);
				boolean addingAllowed = additionHandler.isAllowedAsChild(allowedType, index);
				addAction.setEnabled(addingAllowed);	

				PasteFromClipboardAction pasteFromClipboardAction = null;
				AddChildFromFileAction addFromFileAction = null;
				AddChildFromSimulationAction addFromSimulationAction = null;

				// Pasting is offered for every type in phase 2 but only for targets in other
				// phases. It is enabled only if adding is allowed and the clipboard holds an
				// element of that type: two targets on the clipboard enable it, an empty clipboard
				// disables it.
				if( proposal.getPhase().longValue() == 2 || Target.class.equals(allowedType) ) {
					// can only paste if an element of the same type is on the clipboard					
					pasteFromClipboardAction = new PasteFromClipboardAction(additionHandler, allowedType, index,
							proposal, false);
					int numberOfElements = Clipboard.getInstance().contentOfType(allowedType).size();
					boolean pastingAllowed = addingAllowed && numberOfElements > 0;
					pasteFromClipboardAction.setEnabled(pastingAllowed);
				}
				// The cast to Proposal further down relies on a phase 2 proposal being a Proposal.
				if (proposal.getPhase().longValue() == 2) {
					// Loading from a file is offered only for instrument types.
					if(Instrument.class.isAssignableFrom(allowedType)) {
						addFromFileAction = new AddChildFromFileAction(allowedType, deepestCreatedType, 
								additionHandler, index, proposal, selectOnCreation);
						addFromFileAction.setEnabled(addingAllowed);
					}		

					// simulations that have the right instrument type are added to the menu
					addFromSimulationAction = null;
					List<InstrumentSimulation> simulations = new ArrayList<InstrumentSimulation>();
					Proposal phase2 = (Proposal)proposal;
					if (phase2.getPhase1Info() != null) {
						for (InstrumentSimulation simulation: phase2.getPhase1Info().getInstrumentSimulations(
								true).getInstrumentSimulation()) {
							// Simulations without a path are skipped before their file type is
							// checked.
							String path = simulation.getPath();
							if (path == null) {
								// not set
								continue;
							}
							// check file type and type of allowed child
							AttachmentType attachmentType = AttachmentType.typeOfFile(path);
							// Each instrument class accepts only its matching simulation file
							// type; any other allowed type never collects simulations, so it gets
							// no simulation action.
							if ((allowedType.equals(Salticam.class) && attachmentType == AttachmentType.SSIM) || 
									(allowedType.equals(Rss.class) && attachmentType == AttachmentType.RSIM) ||
									(allowedType.equals(Hrs.class) && attachmentType == AttachmentType.HSIM) ||
									(allowedType.equals(Bvit.class) && attachmentType == AttachmentType.BSIM)) {
								simulations.add(simulation);
							}
						}
						if (simulations.size() > 0) {
							addFromSimulationAction = new AddChildFromSimulationAction(allowedType, deepestCreatedType, 
									additionHandler, index, proposal, simulations, selectOnCreation);
							addFromSimulationAction.setEnabled(addingAllowed);
						}
					}

					// Before the acquisition, the create and from-file actions are disabled, but
					// paste and simulation actions keep their state.
					if (insertSiblingOfAcquisition && before) {
						// nothing can be inserted before the acquisition
						addAction.setEnabled(false);
						if (addFromFileAction != null) addFromFileAction.setEnabled(false);
					}
				}
				
				// Per created type the menu order is create, paste, from file, then from
				// simulation.
				addMenu.add(addAction);
				if (pasteFromClipboardAction != null) {
					addMenu.add(pasteFromClipboardAction);
				}
				if (addFromFileAction != null) {
					addMenu.add(addFromFileAction);
				}
				if (addFromSimulationAction != null) {
					addMenu.add(addFromSimulationAction);
				}
			}}
		
		List<XmlElement> existingElementsToLink = new ArrayList<XmlElement>();
		List<XmlElement> existingElementsToCopy = new ArrayList<XmlElement>();
		// Existing acquisitions from the observation's handler head both lists, ahead of the
		// existing elements of the allowed types.
		if (observationAdditionHandler != null) {
			List<? extends XmlElement> existingElementsForAcquisition = observationAdditionHandler.existingElements(
					Acquisition.class, Acquisition.class);
			existingElementsToLink.addAll(existingElementsForAcquisition);
			existingElementsToCopy.addAll(existingElementsForAcquisition);
		}
		// existing investigators are never offered; targets and blocks are only copied, not linked
		for (Class<? extends XmlElement> allowedType: allowedChildTypes) {
			for (Class<? extends XmlElement> deepestCreatedType: ElementFactory.deepestCreatedTypes(parent, allowedType)) {
				List<? extends XmlElement> existingElementsForType = additionHandler.existingElements(allowedType, deepestCreatedType);
				if (!(allowedType.equals(Investigator.class) || 
						allowedType.equals(Target.class) || allowedType.equals(Block.class)
						)) {
					existingElementsToLink.addAll(existingElementsForType);
				}
				if (!allowedType.equals(Investigator.class)) {
					existingElementsToCopy.addAll(existingElementsForType);
				}
			}
		}

		// At most ten copy candidates are listed in a submenu; eleven or more are offered through
		// a single item that opens a selection dialog instead.
		final int MAXIMUM_ELEMENTS_IN_COMBO_BOX = 10;

		if (existingElementsToCopy.size() > 0) {
			addMenu.addSeparator();
			if (existingElementsToCopy.size() <= MAXIMUM_ELEMENTS_IN_COMBO_BOX) {
				JMenu existingElementsToCopyMenu = new JMenu("Copy of");
				for (final XmlElement existingElement: existingElementsToCopy) {
					@SuppressWarnings("unchecked")
					Class<? extends XmlElement> type = 
						(Class<? extends XmlElement>) existingElement.getClass();
					// The index is computed from each candidate's runtime class, so mixed types
					// can land at different positions.
					int index = addDeleteProvider.addIndex(add, before, type, element);
					Action action = new CopyNodeAction(existingElement, additionHandler, index);
					action.setEnabled(additionHandler.isAllowedAsChild(type, index));
					existingElementsToCopyMenu.add(action);
				}
				addMenu.add(existingElementsToCopyMenu);
			}
			else {
				// The indices are computed only when the item is clicked. This uses add, before
				// and the candidate list captured from the enclosing method.
				Action menuItem = new AbstractManagerAction(
							"Copy of...", null, "Lets you copy an element") {
					public void actionPerformedCode(ActionEvent event) {
						Map<XmlElement, Integer> indices = new HashMap<XmlElement, Integer>();
						for (XmlElement existingElement: existingElementsToCopy) {
							@SuppressWarnings("unchecked")
							Class<? extends XmlElement> type = 
								(Class<? extends XmlElement>) existingElement.getClass();
							indices.put(existingElement, addDeleteProvider.addIndex(
									add, before, type, ElementActionPopupMenu.this.element));
						}
						XmlElement selectedElement = selectElement(existingElementsToCopy, 
								additionHandler, indices, "copy");
						if (selectedElement != null) {
							CopyNodeAction action = new CopyNodeAction(selectedElement, 
									additionHandler, indices.get(selectedElement));
							// addCopy performs the copy directly instead of going through an
							// action event.
							action.addCopy();
						}
						else noElementSelected();
					}
				};
				addMenu.add(menuItem);
			}
		}
		
		return addMenu;
	}

	/**
	 * Shows the candidates in a confirm dialog. It returns null on cancel or close, otherwise
	 * whatever the panel reports as selected, which may itself be null.
	 */
	private XmlElement selectElement(List<XmlElement> elements, 
			ElementAdditionHandler additionHandler, Map<XmlElement, Integer> indices, 
			String action) {
		AddElementSelectionPanel selectionPanel = new AddElementSelectionPanel(additionHandler, 
				elements.toArray(new XmlElement[elements.size()]), indices, action);

		int status = ManagerOptionPane.showConfirmDialog(selectionPanel.getComponent(), 
				"Select element", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null);
		if (status != JOptionPane.OK_OPTION) return null;

		return selectionPanel.getSelectedElement();
	}

	/**
	 * Called when the dialog yields no element, whether because it was cancelled or because
	 * nothing was picked.
	 */
	private void noElementSelected() {
		ManagerOptionPane.showMessageDialog("No element selected.", 
				"No element selected", JOptionPane.WARNING_MESSAGE, null);
	}
	
	/**
	 * Decides whether a child type appears in the add menu; elementAdditionMenu passes only the
	 * first deepest created type of each allowed type.
	 */
	protected abstract boolean isTypeShownInMenu(Class<? extends XmlElement> type,
			IProposal proposal);

	
	/**
	 * Lets subclasses add their insert entries right after the proposal-level items and before the
	 * clipboard actions.
	 */
	protected abstract void addInsertItems();
	
}
