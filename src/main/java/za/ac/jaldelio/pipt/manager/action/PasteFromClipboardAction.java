/*
 * Pastes clipboard elements of one chosen type (blocks, targets or instrument setups) into a
 * proposal at a given position, copying each one and rewiring what the copy depends on. For each
 * matching clipboard element, an ElementAddition subclass picked by element type runs preAdd to
 * check or pick a name, makes the copy, hands it to the ElementAdditionHandler, then runs postAdd
 * to rename it or re-point targets and attachment files. All additions share a static map from
 * source element to copy, so several blocks pasted into another proposal can reuse one target
 * copy; that map is emptied after every paste. Failures are collected per element and shown
 * together in one dialog.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentContainer;
import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * Pastes the content of the clipboard.
 */
public class PasteFromClipboardAction extends AbstractManagerAction {
    
    /**
     * Insertion position for the next pasted element; pasteElements advances it after each
     * successful addition, and this action keeps the advanced value for any later call.
     */
    private int index;
    private final Class<? extends XmlElement> elementType;
    private final IProposal proposal;
    private final ElementAdditionHandler additionHandler;
    /**
     * When true, the first element that was actually added is selected in the manager once pasting
     * ends.
     */
    private final boolean selectOnCreation;
    
    public PasteFromClipboardAction(ElementAdditionHandler additionHandler, 
            Class<? extends XmlElement> elementType, int index, IProposal proposal, 
            boolean selectOnCreation) {
        // The title is worked out once here from the clipboard content at construction, so it does
        // not follow later clipboard changes.
        super(title(elementType), ManagerIcons.getElementIcon(elementType, proposal),
                "Pastes clipboard content.");
        this.additionHandler = additionHandler;
        this.elementType = elementType;
        this.index = index;
        this.proposal = proposal;
        this.selectOnCreation = selectOnCreation;
    }

    @Override
    public void actionPerformedCode(ActionEvent ae) {
        paste();
    }
    
    private void paste() {
        try {
            pasteElements();
        } finally {
            // Cleared in finally so that source-to-copy links from this paste, even one that ended
            // with an exception, never carry into the next paste.
            ElementAddition.clearCopies();
        }
    }
    
    private void pasteElements() {
        Clipboard clipboard = Clipboard.getInstance();
        List<String> errors = new ArrayList<>();
        XmlElement firstAddedElement = null;
        // Elements are pasted in clipboard order; a failure is recorded and the loop goes on with
        // the next element, and since index is only advanced on success, the next element takes
        // the failed one's slot.
        for(XmlElement element : clipboard.content()) {
            // newInstance throws IllegalArgumentException for a type other than Block, Target or
            // an Instrument, and that happens outside the try below, so such an error is not
            // collected into the dialog.
            ElementAddition addition = ElementAddition.newInstance(elementType, additionHandler,
                    proposal);
            if(!elementType.isInstance(element)) {
                // the clipboard may contain other elements which need to be filtered.
                continue;
            }
            try {
                // Example: with index 2 and three matching elements that all succeed, they are
                // added at positions 2, 3 and 4.
                XmlElement addedElement = addition.add(element, index);
                index++;
                if(firstAddedElement == null) {
                    firstAddedElement = addedElement;
                }
            } catch(Exception exception) {
                // generate an error message that we may display afterwards.
                String error = addition.error(element, exception);
                errors.add(error);
            }
        }
        // Errors are shown once, after the loop, and additions that succeeded stay in the
        // proposal.
        if(!errors.isEmpty()) {
            showErrors(errors);
        }
        // Nothing is selected when every addition failed or no clipboard element matched the type.
        if(selectOnCreation && firstAddedElement != null) {
            PIPTManager.getInstance().select(firstAddedElement);
        }
    }
    
    /**
     * Each error becomes its own HTML paragraph, which the Swing dialog renders on separate lines;
     * the error text is inserted as it is.
     */
    private void showErrors(List<String> errors) {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("<html>");
        for(String error : errors) {
            messageBuilder.append("<p>");
            messageBuilder.append(error);
            messageBuilder.append("</p>");
        }
        messageBuilder.append("</html>");
        ManagerOptionPane.showMessageDialog(messageBuilder.toString(), "Adding Failed",
                JOptionPane.ERROR_MESSAGE, null);                
    }
    
    /**
     * Example: with three Block elements on the clipboard the title is "3 new Blocks from
     * clipboard"; with zero or one it is "New Block from clipboard".
     */
    private static String title(Class<? extends XmlElement> elementType) {
        int numberOfElements = Clipboard.getInstance().contentOfType(elementType).size();
        String elementTypeName = elementType.getSimpleName();
        if(numberOfElements <= 1) {
            return "New " + elementTypeName + " from clipboard";
        } else {
            return numberOfElements + " new " + elementTypeName + "s from clipboard";
        }
    }
    
    /**
     * Returns the acquisitions for a given block. Returns an empty list if the block has no
     * subblock, subsubblock, pointing, observation or acquisition.
     * 
     * @param block block whose acquisitions should be returned
     * @return the acquisitions for the given block
     * @throws IllegalArgumentException if the block contains more than one subblock,
     *         subsubblock, pointing or observation
     */
    public List<Acquisition> acquisitions(Block block) {
        String message = "The feasibility can only be checked for blocks with a single observation.";

        // Walks the chain block, subblock, subsubblock, pointing, observation; each level must
        // hold exactly one entry to go on, so the result holds at most one acquisition.
        List<Acquisition> acquisitions = new ArrayList<Acquisition>();
        List<SubBlock> subBlocks = block.getSubBlock();
        if (subBlocks.isEmpty()) {
            return acquisitions;
        } else if(subBlocks.size() > 1) {
            // invalid configuration: block containing more than one subblock
            throw new IllegalArgumentException(message);
        }

        SubBlock subBlock = subBlocks.get(0);
        List<SubSubBlock> subSubBlocks = subBlock.getSubSubBlock();
        if (subSubBlocks.isEmpty()) {
            return acquisitions;
        } else if(subSubBlocks.size() > 1) {
            // invalid configuration: block containing subblock with more than one subsubblock
            throw new IllegalArgumentException(message);
        }

        SubSubBlock subSubBlock = subSubBlocks.get(0);
        List<Pointing> pointings = subSubBlock.getPointing();
        if (pointings.isEmpty()) {
            return acquisitions;
        } else if(pointings.size() > 1) {
            // invalid configuration: block containing subblock with subsubblock with more than one pointing
            throw new IllegalArgumentException(message);
        }

        Pointing pointing = pointings.get(0);
        List<Observation> observations = pointing.getObservation();
        if (observations.isEmpty()) {
            return acquisitions;
        } else if (observations.size() > 1) {
            // invalid configuration: block containing subblock with subsubblock with pointing with
            // more than one observation
            throw new IllegalArgumentException(message);
        }

        // Only reached when every level above held exactly one entry.
        Observation observation = observations.get(0);
        if (observation.getAcquisition() != null) {
            Acquisition acquisition = observation.getAcquisition();
            if(acquisition != null)
            {
              acquisitions.add(acquisition);              
            }
        }
        return acquisitions;
    }
    
    /**
     * Utility class for add elements from the clipboard.
     */
    private static abstract class ElementAddition {

        protected final ElementAdditionHandler additionHandler;
        protected final IProposal targetProposal;
        /**
         * Maps a source element to the copy made of it during the current paste; being static, it
         * is shared by every ElementAddition instance and emptied by clearCopies when the paste
         * ends. Lookups use the elements' equals and hashCode.
         */
        private static final Map<XmlElement, XmlElement> copies = new HashMap<XmlElement, XmlElement>();
        
        public ElementAddition(ElementAdditionHandler additionHandler, IProposal targetProposal) {
            this.additionHandler = additionHandler;
            this.targetProposal = targetProposal;
        }
        
        /**
         * Block and Target are matched by exact class, Instrument by assignability, so any
         * Instrument subtype gets an InstrumentAddition.
         */
        static ElementAddition newInstance(Class<? extends XmlElement> elementType,
                ElementAdditionHandler additionHandler, 
                IProposal targetProposal) {
            if(Block.class.equals(elementType)) {
                return new BlockAddition(additionHandler, targetProposal);
            } else if(Target.class.equals(elementType)) {
                return new TargetAddition(additionHandler, targetProposal);
            } else if(Instrument.class.isAssignableFrom(elementType)) {
                return new InstrumentAddition(additionHandler, targetProposal);
            }
            throw new IllegalArgumentException("Elements of type " + elementType.getSimpleName() + 
                    " cannot be added from the clipboard.");
        }
        
        /**
         * Order matters: preAdd runs first so it can reject the element by throwing before
         * anything is copied or inserted, and its result (a free name or a target copy) is passed
         * to postAdd, which adjusts the copy after it is already in the proposal. If postAdd
         * throws, the copy stays added while the element is still reported as failed.
         */
        XmlElement add(XmlElement element, int index) throws Exception {
            Object preAddResponse = preAdd(element);
            // The copy is made against the target proposal's directory, not the source proposal's.
            XmlElement copy = element.copy(false, targetProposal.proposalDirectory(), false, false);
            additionHandler.addElement(index, copy);
            postAdd(element, copy, preAddResponse);
            return copy;
        }
        
        /**
         * Points the attachment of the target element to the attachment file of the source
         * element.
         * 
         * @param sourceElement element whose attachment should be copied
         * @param targetElement element where the attachment should be copied to
         * @throws IOException if the attachment file could not be updated.
         */
        void copyAttachment(XmlElement sourceElement, XmlElement targetElement) throws IOException {
            if(!(sourceElement instanceof AttachmentContainer)) {
                throw new IllegalArgumentException("The element " + sourceElement + " does " + 
                    "not support attachments");
            }
            if(!(targetElement instanceof AttachmentContainer)) {
                throw new IllegalArgumentException("The element " + targetElement + " does " + 
                    "not support attachments");
            }
            AttachmentContainer sourceContainer = (AttachmentContainer) sourceElement;
            AttachmentContainer targetContainer = (AttachmentContainer) targetElement;
            // A source without an attachment, or with an attachment but no file, leaves the
            // target's attachment unchanged.
            if (sourceContainer.getAttachment() == null || 
                    sourceContainer.getAttachment().getAttachmentFile() == null) {
                // no attachment available.
                return;
            }
            File attachmentFile = sourceContainer.getAttachment().getAttachmentFile();
            File absoluteAttachmentFile;
            // A relative path is resolved against the source proposal's attachment directory so
            // that the copy refers to the original file by absolute path; for example relative
            // path f.png with attachment directory D becomes D/f.png.
            if(attachmentFile.isAbsolute()) {
                absoluteAttachmentFile = attachmentFile;
            } else {
                File attachmentDir = Attachment.getAttachmentDir(sourceElement.proposal());
                absoluteAttachmentFile = new File(attachmentDir.getAbsolutePath(), attachmentFile.getPath());
            }
            // getAttachment on the target is dereferenced without a null check, so the copy must
            // already hold an Attachment at this point.
            targetContainer.getAttachment().updateAttachmentFile(absoluteAttachmentFile);
        }
        
        /**
         * Chooses between the same-proposal and other-proposal branches of the subclasses;
         * Objects.equals is used, so a null source proposal only matches a null target proposal.
         */
        boolean isCopiedWithinProposal(XmlElement element) {
            IProposal sourceProposal = element.proposal();
            return Objects.equals(sourceProposal, targetProposal);
        }
        
        abstract Object preAdd(XmlElement element) throws Exception;
        
        abstract void postAdd(XmlElement element, XmlElement newElement, Object preAddInfo) throws Exception;
        
        abstract String error(XmlElement element, Exception error);
        
        protected static <T extends XmlElement> void markAsCopied(T element, T newElement) {
            copies.put(element, newElement);
        }
        
        /**
         * Returns the copy recorded earlier in the current paste, or empty if this element has not
         * been copied yet.
         */
        protected static Optional<XmlElement> copyOf(XmlElement element) {
            if(copies.containsKey(element)) {
                return Optional.of(copies.get(element));
            }
            return Optional.empty();
        }
        
        public static void clearCopies() {
            copies.clear();
        }
        
        /**
         * Example: name "M31" gives "M31 (Copy)" for index 1 and "M31 (Copy 3)" for index 3.
         */
        protected String generateNewName(String name, int index) {
            if(index == 1) {
                return name + " (Copy)";
            } else {
                return name + " (Copy " + index + ")";
            }
        }
        
        /**
         * Source and new block are paired by position: acquisition finding charts, target finding
         * charts and instruments must come in the same order and number in both, since get(i) is
         * called on the new lists with the source lists' indices.
         */
        protected void copyBlockAttachments(Block block, Block newBlock) throws IOException {
            Acquisition acquisition = block.acquisition();
            Acquisition newAcquisition = newBlock.acquisition();
            copyAcquisitionFindingCharts(acquisition, newAcquisition);
            Target target = block.target();
            Target newTarget = newBlock.target();
            copyTargetFindingCharts(target, newTarget);
            // copy the attachments of all instruments
            List<XmlElement> instruments = block.instruments(true);
            List<XmlElement> newInstruments = newBlock.instruments(true);
            for(int i = 0; i < instruments.size(); i++) {
                Instrument instrument = (Instrument) instruments.get(i);
                Instrument newInstrument = (Instrument) newInstruments.get(i);
                copyInstrumentAttachments(instrument, newInstrument);
            }
        }
        
        private void copyAcquisitionFindingCharts(Acquisition acquisition, 
                Acquisition newAcquisition) throws IOException {
            // A missing acquisition means there are no acquisition finding charts to re-point;
            // newAcquisition is only used when the source has one.
            if (acquisition == null) {
                return;
            }
            List<FindingChart> findingCharts = acquisition.getFindingChart();
            List<FindingChart> newFindingCharts = newAcquisition.getFindingChart();
            for (int i = 0; i < findingCharts.size(); i++) {
                FindingChart findingChart = findingCharts.get(i);
                FindingChart newFindingChart = newFindingCharts.get(i);
                copyAttachment(findingChart, newFindingChart);
            }
        }
        
        protected void copyTargetFindingCharts(Target target, Target newTarget) throws IOException {
            // Used both for block targets and for targets pasted on their own; a null source
            // target is skipped.
            if (target == null) {
                return;
            }
            List<FindingChart> findingCharts = target.getFindingChart();
            List<FindingChart> newFindingCharts = newTarget.getFindingChart();
            for (int i = 0; i < findingCharts.size(); i++) {
                FindingChart findingChart = findingCharts.get(i);
                FindingChart newFindingChart = newFindingCharts.get(i);
                copyAttachment(findingChart, newFindingChart);
            }
        }
        
        protected void copyInstrumentAttachments(Instrument instrument, Instrument newInstrument)
                throws IOException {
            // Only RSS setups are handled, by re-pointing the DalneTraFile of their MOS
            // configuration; other instruments, and RSS setups lacking any level of that
            // configuration, are left untouched. The null checks look at the source only, so the
            // new setup must have the same structure.
            if (instrument instanceof Rss) {
                Rss rss = (Rss) instrument;
                Rss newRSS = (Rss) newInstrument;
                if (rss.getRssConfig() == null || rss.getRssConfig().getDalneTra() == null
                        || rss.getRssConfig().getDalneTra().getMOS() == null) {
                    return;
                }
                RssDalneTra.MOS mos = rss.getRssConfig().getDalneTra().getMOS();
                RssDalneTra.MOS newMOS = newRSS.getRssConfig().getDalneTra().getMOS();
                if (mos.getDalneTraFile() != null) {
                    RssDalneTra.MOS.DalneTraFile maskFile = mos.getDalneTraFile();
                    RssDalneTra.MOS.DalneTraFile newMaskFile = newMOS.getDalneTraFile();
                    copyAttachment(maskFile, newMaskFile);
                }
            } else {
                return;
            }
        }
    }
    
    /**
     * Within one proposal the block copy only gets a free name; into another proposal the name
     * must be unused there, the block's target is copied into that proposal and attachment files
     * are re-pointed.
     */
    private static class BlockAddition extends ElementAddition {         

        public BlockAddition(ElementAdditionHandler additionHandler, IProposal targetProposal) {
            super(additionHandler, targetProposal);
        }
        
        @Override
        Object preAdd(XmlElement element) throws Exception {
            if(isCopiedWithinProposal(element)) {
                return preAddSameProposal(element);
            } else {
                return preAddOtherProposal(element);
            }
        }
        
        @Override
        void postAdd(XmlElement element, XmlElement newElement, Object preAddInfo) throws Exception {
            if(isCopiedWithinProposal(element)) {
                postAddSameProposal(element, newElement, preAddInfo);
            } else {
                postAddOtherProposal(element, newElement, preAddInfo);
            }
        }
        
        @Override
        String error(XmlElement element, Exception error) {
            return "The block \"" + ((Block) element).getName() + "\" could not be added: "
                + error.getMessage();
        }
        
        private Object preAddOtherProposal(XmlElement element) throws Exception {
            // check if block name exists already
            Block block = (Block) element;
            // Rejects the block when its name is taken in the target proposal; the message notes
            // the clash may be with a block of another semester.
            if(((Proposal) targetProposal).isExistingBlockName(block.getName())) {
                throw new IllegalArgumentException("The block name \"" + block + 
                    "\" exists already, possibly in a different semester.");
            }
            
            // block.acquisition() is dereferenced without a null check; a block with no target
            // returns null, and postAddOtherProposal then only re-points attachments.
            final Target target = block.acquisition().getTarget();
            if (target == null) {
                return null;
            }
            
            // check if target copied already.
            Target targetCopy;
            // If an earlier block in this paste shared this target, its copy is reused, so the
            // target is name-checked and copied once per paste rather than once per block.
            Optional<XmlElement> existingTargetCopy = copyOf(target);
            if(existingTargetCopy.isPresent()) {
                targetCopy = (Target) existingTargetCopy.get();                
            } else {
                // check whether the target name exists already in the proposal to which we add the
                // block.
                if(targetProposal.getTargets(true).isExistingName(target.getName())) {
                    throw new IllegalArgumentException("The target name \"" + target.getName() + 
                            "\" exists already.");
                }
                // The target copy is only recorded here; it is put into the target proposal's
                // target list in postAddOtherProposal, after the block copy has been added.
                targetCopy = (Target) target.copy(false, targetProposal.proposalDirectory(), false,
                        false);
                markAsCopied(target, targetCopy);
            }
            
            // postAddOtherProposal reads the target copy back from this map by the key targetCopy.
            HashMap<String, Object> preAddResponse = new HashMap<>();
            preAddResponse.put("originalTargetId", target.getId());
            preAddResponse.put("newTargetId", targetCopy.getId());
            preAddResponse.put("targetCopy", targetCopy);
            return preAddResponse;
        }
        
        /**
         * Example: if "Block A (Copy)" exists but "Block A (Copy 2)" does not, the returned name
         * is "Block A (Copy 2)"; the loop ends at the first free index.
         */
        Object preAddSameProposal(XmlElement element) throws Exception {
            int index = 1;
            Block block = (Block) element;
            String name = block.getName();
            String newName = generateNewName(name, index);
            while(((Proposal) targetProposal).isExistingBlockName(newName)) { 
                index++;
                newName = generateNewName(name, index);
            }
            return newName;
        }
        
        void postAddOtherProposal(XmlElement element, XmlElement newElement, Object preAddResponse) 
                throws Exception {
            Block newBlock = (Block) newElement;
            
            // A null response means the source block had no target, so there is no target copy to
            // add or set.
            if (preAddResponse != null) {
                HashMap<String, Object> info = (HashMap<String, Object>) preAddResponse;
                // the pre add handler created a copy of the block's target.

                // add the copy to the proposal we are pasting into.
                Target targetCopy = (Target) info.get("targetCopy");
                // The copy joins the target proposal's targets and is then set on the new block's
                // acquisition, so the pasted block refers to a target inside its own proposal.
                targetProposal.getTargets(true).getTarget().add(targetCopy);

                // use the target copy in the new block.
                Acquisition newAcquisition = newBlock.acquisition();
                newAcquisition.setTarget(targetCopy);
            }
            
            // repair attachments
            Block block = (Block) element;
            // Runs whether or not the block had a target, so attachment files are re-pointed in
            // both cases.
            copyBlockAttachments(block, newBlock);
        }

        /**
         * preAddInfo is the free name from preAddSameProposal; the copy is renamed only after it
         * has been added.
         */
        void postAddSameProposal(XmlElement element, XmlElement newElement, Object preAddInfo) {
            Block newBlock = (Block) newElement;
            newBlock.setName(preAddInfo.toString());
        }
    }
    
    /**
     * Follows the block pattern: a free copy name within one proposal, and across proposals a name
     * clash check plus finding chart re-pointing.
     */
    private static class TargetAddition extends ElementAddition {
        
        public TargetAddition(ElementAdditionHandler additionHandler, IProposal targetProposal) {
            super(additionHandler, targetProposal);
        }
        
        @Override
        Object preAdd(XmlElement element) throws Exception {
            if(isCopiedWithinProposal(element)) {
                return preAddSameProposal(element);
            } else {
                return preAddOtherProposal(element);
            }
        }
        
        @Override
        void postAdd(XmlElement element, XmlElement newElement, Object preAddInfo) throws Exception {
            if(isCopiedWithinProposal(element)) {
                postAddSameProposal(element, newElement, preAddInfo);
            } else {
                postAddOtherProposal(element, newElement, preAddInfo);
            }
        }
        
        @Override
        String error(XmlElement element, Exception error) {
            return "The target \"" + ((Target) element).getName() + "\" could not be added: "
                + error.getMessage();
        }
        
        private Object preAddOtherProposal(XmlElement element) throws Exception {
            // check whether the target name exists already in the proposal to which we add the
            // target.
            Target block = (Target) element;
            // A clash aborts only this target; the message shows the target's string form rather
            // than getName.
            if(((Proposal) targetProposal).getTargets(true).isExistingName(block.getName())) {
                throw new IllegalArgumentException("The target name \"" + block + "\" exists already.");
            }
            return null;
        }
        
        Object preAddSameProposal(XmlElement element) throws Exception {
            int index = 1;
            Target target = (Target) element;
            String name = target.getName();
            String newName = generateNewName(name, index);
            while(((Proposal) targetProposal).getTargets(true).isExistingName(newName)) {
                index++;
                newName = generateNewName(name, index);
            }
            return newName;
        }
        
        /**
         * preAddResponse is null here, since preAddOtherProposal for targets returns null.
         */
        void postAddOtherProposal(XmlElement element, XmlElement newElement, Object preAddResponse) 
                throws Exception {
            Target target = (Target) element;
            Target newTarget = (Target) newElement;
            copyTargetFindingCharts(target, newTarget);
        }
        
        void postAddSameProposal(XmlElement element, XmlElement newElement, Object preAddInfo) {
            Target newTarget = (Target) newElement;
            newTarget.setName(preAddInfo.toString());
        }
    }
    
    /**
     * Instrument setups are pasted without name checks; only setups from another proposal get
     * their attachment files re-pointed, and same-proposal pastes need no change.
     */
    private static class InstrumentAddition extends ElementAddition {

        
        public InstrumentAddition(ElementAdditionHandler additionHandler, IProposal targetProposal) {
            super(additionHandler, targetProposal);
        }
        
        @Override
        Object preAdd(XmlElement element) throws Exception {
            // no checks are made for instruments
            return null;
        }
        
        @Override
        void postAdd(XmlElement element, XmlElement newElement, Object preAddInfo) throws Exception {
            if(isCopiedWithinProposal(element)) {
                postAddSameProposal(element, newElement, preAddInfo);
            } else {
                postAddOtherProposal(element, newElement, preAddInfo);
            }
        }
        
        @Override
        String error(XmlElement element, Exception error) {
            // The setup is named by its string form in the message, as instruments are not
            // identified by a name here.
            return "The instrument setup \"" + element + "\" could not be added: "
                + error.getMessage();
        }
        
        void postAddOtherProposal(XmlElement element, XmlElement newElement, Object preAddResponse) 
                throws Exception {
            Instrument instrument = (Instrument) element;
            Instrument newInstrument = (Instrument) newElement;
            copyInstrumentAttachments(instrument, newInstrument);
        }
        
        void postAddSameProposal(XmlElement element, XmlElement newElement, Object preAddInfo) {
        }
    }
}
