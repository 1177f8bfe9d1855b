package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * The action used to paste previously copied elements.
 * 
 */
public class PasteFromClipboardAction extends AbstractManagerAction {

	/**
	 * This is advanced after each pasted element, so a later invocation of the same action inserts
	 * after the earlier ones.
	 */
	private int index;
	private Class<? extends XmlElement> elementType;
	private Proposal proposal;
	private ElementAdditionHandler additionHandler;
	private boolean selectOnCreation;

	
	/**
	 * Constructor
	 * 
	 * @param additionHandler 
	 * 	the handler for adding elements
	 * 
	 * @param elementType
	 * 	the element type of added element 
	 * 
	 * @param index
	 * 	where the added element should be added
	 * 
	 * @param proposal
	 * 	the proposal, to which the element is added
	 * 
	 * @param selectOnCreation
	 * 	indicates whether the added element should be selected
	 */
	public PasteFromClipboardAction(ElementAdditionHandler additionHandler, Class<? extends XmlElement> elementType, int index,
									Proposal proposal, boolean selectOnCreation) {
		// The title reflects the clipboard content at construction time, not at the time the
		// action runs.
		super(
				title(elementType),
				ManagerIcons.getElementIcon(elementType, proposal),
				"Pastes clipboard content.");
		
		this.additionHandler = additionHandler;
		this.elementType = elementType;
		this.index = index;
		this.proposal = proposal;
		this.selectOnCreation = selectOnCreation;
	}

	
	@Override
	public void actionPerformedCode(ActionEvent e) {
		addChild();
	}


	/**
	 * Adds the child: For most type, reuses the clipboard code.
	 * For blocks, this is not suitable, as there are additional requirements
	 * apart from just creating a proposal element for blocks.
	 */
	private void addChild() {
		try {
			// This exception is caught below and reported as "Adding isn't allowed".
			if (elementType.equals(Investigator.class)) {
				throw new IllegalArgumentException("Investigators cannot be pasted from the clipboard");
			}
			
			Clipboard clipboard = Clipboard.getInstance();
			
			// Blocks need separate handling because their acquisitions refer to targets by id, so
			// the copied acquisitions must point to copied targets.
			if (elementType.equals(Block.class)) {
				// Targets are keyed by block index and acquisition index so that the copies can be
				// matched with the originals by position.
				Map<Integer, Map<Integer, Target>> blockTargets = new HashMap<Integer, Map<Integer, Target>>();
				List<Target> targets = new ArrayList<Target>();
				List<Block> blocks = clipboard.contentOfType(Block.class);
				
				/* Collect all targets */
				for (int blockIndex = 0; blockIndex < blocks.size(); blockIndex++) {
					Block block = blocks.get(blockIndex);
					blockTargets.put(blockIndex, new HashMap<Integer, Target>());

					List<Acquisition> acquisitions = acquisitions(block);
					for (int acqIndex = 0; acqIndex < acquisitions.size(); acqIndex++) {
						Acquisition acquisition = acquisitions.get(acqIndex);
						if (acquisition.getTarget() != null) {
							Target target = acquisition.referenceHandler().get(Target.class, acquisition.getTarget());
							if (target != null) {
								blockTargets.get(blockIndex).put(acqIndex, target);
								// A target shared by several blocks is copied only once, so the
								// copied blocks share it as well.
								if (!targets.contains(target)) {
									targets.add(target);
								}
							}
						}
					}
				} // for-loop: blocks
				
				/* Add targets */
				Map<Target, Target> targetMap = new HashMap<Target, Target>();
				for (Target target : targets) {
					Target targetCopy = (Target) target.copy(true, proposal.proposalDirectory(), false, false);
					targetMap.put(target,  targetCopy);
					((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getTargets(true).getTarget().add(targetCopy);
				}
				
				/* Add blocks */
				List<Block> blockCopies = new ArrayList<Block>();
				for (int blockIndex = 0; blockIndex < blocks.size(); blockIndex++) {
					Block block = blocks.get(blockIndex);
					Block blockCopy = (Block) block.copy(true, proposal.proposalDirectory(), false, false);
					blockCopies.add(blockCopy);
					((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getBlocks().getBlock().add(blockCopy);
					
					List<Acquisition> acquisitionCopies = acquisitions(blockCopy);
					for (int acqIndex = 0; acqIndex < acquisitionCopies.size(); acqIndex++) {
						// Acquisitions without a resolvable target keep whatever target reference
						// the copy came with.
						if (blockTargets.get(blockIndex).containsKey(acqIndex)) {
							Target targetCopy = targetMap.get(blockTargets.get(blockIndex).get(acqIndex));
							Acquisition acquisitionCopy = acquisitionCopies.get(acqIndex);
							acquisitionCopy.getTarget(true).setRef(targetCopy.getId());
						}
					}
				} // for-loop: blocks
				
				/* Cleanup targets */
				Set<Target> obsoleteTargets = new HashSet<Target>();
				// This removes every target with the copy prefix from the whole proposal, not only
				// the ones pasted just now.
				List<Target> allTargets = ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getTargets(true).getTarget();
				for (Target target : allTargets) {
					if (target.getName() != null && target.getName().startsWith("((==COPY==)) ")) {
						obsoleteTargets.add(target);
					}
				}
				// Obsolete targets are collected first and removed afterwards, so the list is not
				// modified while it is being iterated.
				for (Target obsoleteTarget : obsoleteTargets) {
					allTargets.remove(obsoleteTarget);
				}
				
				/* Select new blocks */
				if (selectOnCreation && blockCopies.size() > 0) {
					PIPTManager.getInstance().select(blockCopies.get(0));
				}
			} else {
				// An empty result means there was no element of this type on the clipboard, and
				// nothing is added.
				List<XmlElement> addedElements = clipboard.copyFromClipboardContent(elementType, proposal);
				if (addedElements.size() == 0) {
					ManagerOptionPane.showMessageDialog("No " + elementType.getSimpleName(), "There is no " + elementType.getSimpleName() + " on the clipboard.", JOptionPane.WARNING_MESSAGE, null);
					return;
				}
				
				for (XmlElement addedElement : addedElements) {
					// Each element goes to the next position, so the order is kept, e.g. index 3
					// with two elements inserts them at 3 and 4.
					additionHandler.add(index, addedElement);
					index++;
					/* Update the attachments of the added element */
					if (addedElement != null) {
						for (Attachment attachment : addedElement.attachments()) {
							attachment.postponedUpdate();
						}
					}
				}
				if (selectOnCreation && addedElements.size() > 0) {
					PIPTManager.getInstance().select(addedElements.get(0));
				}
			}
		} catch (Exception exception) {
			// Every exception ends up here, including those thrown for Investigators and for
			// blocks with several observations, and its message is shown. Elements added before
			// the exception stay in the proposal.
			String reason = exception.getMessage() != null ? exception.getMessage() : exception.toString();
			ManagerOptionPane.showMessageDialog("The clipboard content couldn't be pasted: " + reason, "Pasting failed", JOptionPane.WARNING_MESSAGE, null);
		}
	}

	
	/**
	 * Computes the title of the paste action, considering the number and type of elements copied in total.
	 * 
	 * @param elementType
	 * 	the type of elements pasted
	 * 
	 * @return
	 * 	the action title
	 */
	private static String title(Class<? extends XmlElement> elementType) {
		// Only clipboard elements of this type are counted. Zero or one gives the singular title,
		// while 3 Blocks give "3 new Blocks from clipboard".
		int n = Clipboard.getInstance().contentOfType(elementType).size();
		String s = elementType.getSimpleName();
		
		if (n <= 1) {
			return "New " + s + " from clipboard";
		}
		return n + " new " + s + "s from clipboard";
	}

	
	/**
	 * Returns the acquisition of a block assuming that the block has a single observation.
	 * 
	 * @param block
	 * 	the block to check
	 * 
	 * @return
	 * 	the acquisition of the single observation
	 */
	public List<Acquisition> acquisitions(Block block) {
		// Follows block, sub-block, sub-sub-block, pointing and observation, allowing at most one
		// element at each level. An empty level yields an empty list, more than one throws
		// IllegalArgumentException, and the result never holds more than one acquisition.
		String message = "The feasibility can only be checked for blocks with a single observation.";
		List<Acquisition> acquisitions = new ArrayList<Acquisition>();
		List<ElementReference> subBlocks = block.getSubBlock();
		if (subBlocks.size() == 0) {
			return acquisitions;
		}
		if (subBlocks.size() > 1) {
			throw new IllegalArgumentException(message);
		}
		ReferenceHandler referenceHandler = block.referenceHandler();
		SubBlock subBlock = referenceHandler.get(SubBlock.class, subBlocks.get(0));
		List<ElementReference> subSubBlocks = subBlock.getSubSubBlock();
		if (subSubBlocks.size() == 0) {
			return acquisitions;
		}
		if (subSubBlocks.size() > 1) {
			throw new IllegalArgumentException(message);
		}
		SubSubBlock subSubBlock = referenceHandler.get(SubSubBlock.class, subSubBlocks.get(0));
		List<ElementReference> pointings = subSubBlock.getPointing();
		if (pointings.size() == 0) {
			return acquisitions;
		}
		if (pointings.size() > 1) {
			throw new IllegalArgumentException(message);
		}
		Pointing pointing = referenceHandler.get(Pointing.class, pointings.get(0));
		List<ElementReference> observations = pointing.getObservation();
		if (observations.size() == 0) {
			return acquisitions;
		}
		if (observations.size() > 1) {
			throw new IllegalArgumentException(message);
		}
		Observation observation = referenceHandler.get(Observation.class, observations.get(0));
		if (observation.getAcquisition() != null) {
			Acquisition acquisition = referenceHandler.get(Acquisition.class, observation.getAcquisition());
			if (acquisition != null) {
				acquisitions.add(acquisition);
			}
		}
		return acquisitions;
	}


}
