/*
 * Answers questions about a block's visits and observing time, and exports blocks to XML and
 * imports them back into a proposal. The queries filter a proposal's block visits by block code,
 * semester and status, then count them or sum their times. Export marshals the block with any
 * target reference briefly swapped for the inline target, then can insert placeholders and inline
 * finding chart files as base64. Import reads each XML root element, converts it and passes every
 * block through BlockImport twice: first a dry run that only checks and validates, then the real
 * insertion, after which observing times are recalculated. BlockImport works on a copy of the
 * element, resolves its one target against the proposal's targets, makes names unique, and checks
 * placeholders, file paths and semester before it unmarshals and inserts the block.
 */
package za.ac.jaldelio.proposal.datamodel;

import static za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus.ACCEPTED;
import static za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus.IN_QUEUE;
import static za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus.REJECTED;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

import za.ac.jaldelio.datamodel.InPool;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementUnmarshaller;
import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.LegacyConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;
import za.ac.jaldelio.pipt.manager.FindingChartAccess;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * Helper methods for blocks, such as block visit queries, time calculations and the export and import of blocks.
 */
public class BlockHelper {

    /** Placeholders inserted into templates, which users have to replace before importing */
    private static final String INSERT_NAME = "---INSERT NAME---";
    private static final String INSERT_TARGET_NAME = "---INSERT TARGET NAME---";
    private static final String INSERT_FILE_PATH = "---INSERT ABSOLUTE FILE PATH---";
    private static final String INSERT_FILE_PATH_OR_AUTOMATIC = "---INSERT ABSOLUTE FILE PATH OR AUTOMATIC---";
    /**
     * checkPlaceholders compares each element's trimmed text with this list. When name creation is
     * on, generateNames has already replaced INSERT_NAME by then, so in that case only the other
     * three placeholders can make an import fail.
     */
    private static final List<String> PLACEHOLDERS = Arrays.asList(
            INSERT_NAME, INSERT_TARGET_NAME, INSERT_FILE_PATH, INSERT_FILE_PATH_OR_AUTOMATIC);
    
    /** Block code which is replaced with a random unique block code when a block is imported. */
    public static final String FAKE_BLOCK_CODE = "TBD";
    
    /** Special value for path of a finding chart which indicates that a finding chart is automatically generated */
    private static final String AUTO_GENERATE_FC = "auto-generated";
    
    private static final String USE_WITH_REFERENCE_NAME = "useWithReferenceName";
    public static final String USE_WITH_REFERENCE_NAMESPACE_URI = "useWithReferenceNamespaceURI";
    private static final String USE_WITH_REFERENCE_NAMESPACE_PREFIX = "useWithReferenceNamespacePrefix";

    /**
    * Return all block visits this block has in its semester with one of the given statuses.
    *
    * If no {@code statuses} are given, no filtering is done by status.
    */
    public static List<BlockVisit> blockVisitsThisSemester(Block block, BlockVisitStatus... statuses){
        // A block that is not attached to a proposal gives an empty list.
        Proposal proposal = (Proposal)block.proposal();
        if(proposal == null){
            return Collections.emptyList();
        }
        // An empty varargs array is replaced by every enum value, so the contains filter below
        // accepts every status; a visit whose status is null still never matches.
        if(statuses.length == 0){
            statuses = BlockVisitStatus.values();
        }
        List<BlockVisitStatus> statusList = Arrays.asList(statuses);
        // Visits are taken from the block's own proposal semester and kept only if they have the
        // block's code and the same year and semester; Objects.equals lets a null year or semester
        // match a null one.
        return block.proposalSemester().getBlockVisits(true).getBlockVisit().stream()
            .filter(blockVisit -> blockVisit.getBlockCode().equals(block.getBlockCode()))
            .filter(blockVisit -> Objects.equals(blockVisit.year(), block.year())
                        && Objects.equals(blockVisit.semester(), block.semester()))
            .filter(blockVisit -> statusList.contains(blockVisit.getBlockVisitStatus()))
            .collect(Collectors.toList());
    }

    /**
    * Return the block visits of the given proposal and semester with one of the given statuses.
    *
    * If no {@code statuses} are given, no filtering is done by status.
    *
    */
    public static List<BlockVisit> blockVisits(Proposal proposal, Long year, Long semester, BlockVisitStatus... statuses){
        // Each of the three guards gives an empty list: no proposal, no proposal semester for that
        // year and semester, or no block visits container.
        if(proposal == null){
            return Collections.emptyList();
        }
        ProposalSemester proposalSemester = proposal.proposalSemester(year, semester);
        if(proposalSemester == null){
            return Collections.emptyList();
        }
        if(proposalSemester.getBlockVisits() == null){
            return Collections.emptyList();
        }
        if(statuses.length == 0){
            statuses = BlockVisitStatus.values();
        }
        List<BlockVisitStatus> statusList = Arrays.asList(statuses);

        // Unlike blockVisitsThisSemester, this does not filter by block code, so visits of every
        // block in that semester are returned.
        return proposalSemester.getBlockVisits().getBlockVisit().stream()
            .filter(blockVisit -> statusList.contains(blockVisit.getBlockVisitStatus()))
            .collect(Collectors.toList());
    }

    /**
    * Return all block visits this block has in any semester with one of the given statuses.
    *
    * If no {@code statuses} are given, no filtering is done by status.
    */
    public static List<BlockVisit> blockVisitsAnySemester(Block block, BlockVisitStatus... statuses){
        Proposal proposal = (Proposal)block.proposal();
        if(proposal == null){
            return Collections.emptyList();
        }
        if(statuses.length == 0){
            statuses = BlockVisitStatus.values();
        }
        List<BlockVisitStatus> statusList = Arrays.asList(statuses);
        // Takes the proposal's visits from all semesters and matches only on block code and
        // status, never on year or semester.
        return proposal.blockVisits().stream()
            .filter(blockVisit -> statusList.contains(blockVisit.getBlockVisitStatus()))
            .filter(blockVisit -> blockVisit.getBlockCode().equals(block.getBlockCode()))
            .collect(Collectors.toList());
    }

    /** Return the number of accepted visits this block has in its semester */
    public static long acceptedVisits(Block block){
        return blockVisitsThisSemester(block, ACCEPTED).size();
    }

    /** Return the number of rejected visits this block has in its semester */
    public static long rejectedVisits(Block block){
        return blockVisitsThisSemester(block, REJECTED).size();
    }

    /** Return the number of accepted visits this block has in any semester */
    public static long acceptedVisitsAnySemester(Block block){
        return blockVisitsAnySemester(block, ACCEPTED).size();
    }

    /** Return the number of rejected visits this block has in any semester */
    public static long rejectedVisitsAnySemester(Block block){
        return blockVisitsAnySemester(block, REJECTED).size();
    }


    /** Return the number of remaining visits */
    public static long remainingVisits(Block block){
        // A missing visit count counts as one visit here, while requestedTimeThisSemester counts
        // it as zero.
        int visits = block.getVisits() != null ? block.getVisits().intValue() : 1;
        if(block.getMaxVisits() == null){
            // Without a maximum, only this semester counts: 3 requested visits with 1 accepted
            // gives 2, and with 5 accepted the negative result is clamped to 0.
            return Math.max(0L, visits - acceptedVisits(block));
        }
        // With a maximum, the lower of the two limits wins: 4 visits, 1 accepted this semester,
        // maximum 5 and 3 accepted overall gives min(3, 2) = 2.
        long visitsLeft = Math.min(visits - acceptedVisits(block), block.getMaxVisits().longValue() - acceptedVisitsAnySemester(block));
        return Math.max(0L, visitsLeft);
    }

    /** Has the block a block visit in the queue? */
    public static boolean isInQueue(Block block){
        // True as soon as one visit of this block in its semester has the IN_QUEUE status.
        return !blockVisitsThisSemester(block, IN_QUEUE).isEmpty();
    }

    /** Return true if the block belongs to a proposal which is final and the block code is locked */
    public static boolean isLocked(Block block){
        Proposal proposal = (Proposal)block.proposal();
        if(proposal == null){
            return false;
        }
        boolean locked = false;
        // The flag is taken from the first block code entry whose PIPT code equals the block's
        // code; with no matching entry the block counts as unlocked.
        for(BlockCode blockCode : proposal.getBlockCodes(true).getBlockCode()){
            if(blockCode.getPiptBlockCode().equals(block.getBlockCode())){
                locked = blockCode.isLocked();
                break;
            }
        }
        // A null final flag counts as not final, so a lock only counts once the proposal is final.
        return proposal.isFinal() != null && proposal.isFinal() && locked;
    }

    /** Return the server block code if available */
    public static String getServerBlockCode(Block block){
        Proposal proposal = (Proposal)block.proposal();
        if(proposal == null){
            return null;
        }
        // Returns the server code of the first matching entry, which can itself be null; with no
        // match the result is null as well.
        for(BlockCode blockCode : proposal.getBlockCodes(true).getBlockCode()){
            if(blockCode.getPiptBlockCode().equals(block.getBlockCode())){
                return blockCode.getServerBlockCode();
            }
        }
        return null;
    }

    /** Return the pool this block belongs to */
    public static Pool getPool(Block block){
        Proposal proposal = (Proposal)block.proposal();
        if(proposal == null){
            return null;
        }
        // The first pool that reports containing the block is returned.
        for(Pool pool : proposal.pools()){
            if(pool.containsBlock(block)){
                return pool;
            }
        }
        return null;
    }

    /** Returns the poolCode or null if the block doesn't belong to a pool */
    public static String getPoolCode(Block block){
        // The block's in-pool list may be null, so it is copied into a fresh list before its size
        // is checked.
        List<InPool> inPool = new ArrayList<>();
        List<Block.InPool> ip = block.getInPool();
        if(ip != null) inPool.addAll(ip);
        if(inPool.size() > 0){
            // More than one pool entry throws a RuntimeException instead of picking one of them.
            if(inPool.size() > 1){
                throw new RuntimeException("Multiple pools are not supported.");
            }
            return inPool.get(0).getPoolCode();
        }else{
            return null;
        }
    }

    /**
     * Returns the time/overhead of the accepted {@link BlockVisit}s of this block with the provided
     * priority and moon category in this semester. If the block has the provided priority and moon
     * and is not marked as not for observing, the time/overhead of its remaining visits is added.
     * @param priority Priority
     * @param moon Moon
     * @return total time and overhead time
     */
    public static ObservingTime totalRequiredTime(Block block, Integer priority, Moon moon) {
        // The starting point is the time of this block's accepted visits in its semester that have
        // the given priority and moon.
        ObservingTime doneTimeThisSemester = doneTimeThisSemester(block, priority, moon);
        double overheadTime = doneTimeThisSemester.getOverheadTime().getValue();
        double totalTime = doneTimeThisSemester.getTotalTime().getValue();

        // Remaining visits are added only when the block's own priority equals the requested one
        // and its moon is the same enum constant.
        if (block.getPriority() != null && block.getPriority().equals(priority) &&
                block.getMoon() == moon) {

            // A null per-visit total or overhead value counts as zero.
            double totalTimePerVisit = block.getObsTime().getTotalTime().getValue() != null
                    ? block.getObsTime().getTotalTime().getValue() : 0;
            double overheadTimePerVisit = block.getObsTime().getOverheadTime().getValue() != null
                    ? block.getObsTime().getOverheadTime().getValue() : 0;

            long remainingVisits = remainingVisits(block);
            // A not-for-observing block adds only its accepted time; otherwise, with 1000
            // accepted, 2 remaining visits and 600 per visit, the total becomes 1000 + 2 * 600 =
            // 2200.
            if (!block.isNotForObserving()) {
                totalTime += remainingVisits * totalTimePerVisit;
                overheadTime += remainingVisits * overheadTimePerVisit;
            }
        }
         return new ObservingTime(totalTime, overheadTime);
    }

    /**
     * Returns the total time of the
     * accepted {@link BlockVisit}s of any block of the provided priority in the semester
     * @param semester Proposal Semester
     * @param priority Priority
     * @return sum of {@link BlockVisit#getTotalTime()} of the accepted block visits
     */
    public static double doneTime(ProposalSemester semester, int priority) {
        // Uses the year and semester of the given semester, not the proposal's current ones.
        Proposal proposal = (Proposal)semester.proposal();
        // The int priority is boxed for Objects.equals, so a visit with a null priority never
        // matches; only total time is summed, not overhead.
        return blockVisits(proposal, semester.getYear(), semester.getSemester(), ACCEPTED).stream()
                .filter(blockVisit -> Objects.equals(blockVisit.getPriority(), priority))
                .map(blockVisit -> blockVisit.getTotalTime().getValue())
                .mapToDouble(Double::doubleValue).sum();
    }

    /**
     * Returns the time/overhead consumption of
     * accepted {@link BlockVisit}s from all blocks of the provided priority in the current semester.
     * Lunar phase independent.
     * @param proposal Proposal
     * @param priority Priority
     * @return accepted time consumption based on sum of {@link BlockVisit#getTotalTime()}
     * and {@link BlockVisit#getOverheadTime()}.
     */
    public static ObservingTime doneTimeThisSemester(Proposal proposal, int priority) {
        // Uses the proposal's own year and semester, and sums total and overhead time of the
        // matching accepted visits through the ObsTimeSum supplier, accumulator and combiner.
        BlockVisit.ObsTimeSum acceptedObsTimeForSemester = blockVisits(proposal, proposal.getYear(), proposal.getSemester(), ACCEPTED).stream()
                .filter(blockVisit -> Objects.equals(blockVisit.getPriority(), priority))
                .collect(BlockVisit.ObsTimeSum::new,
                        BlockVisit.ObsTimeSum::accept,
                        BlockVisit.ObsTimeSum::combine);

        return acceptedObsTimeForSemester.observingTime();
    }

    /**
     * Returns the time/overhead consumption of
     * accepted {@link BlockVisit}s of all blocks of the provided priority and lunar phase in the this semester.
     * @param proposal Proposal
     * @param priority Priority
     * @return accepted time consumption based on sum of {@link BlockVisit#getTotalTime()} and {@link BlockVisit#getOverheadTime()}.
     */
    public static ObservingTime doneTimeThisSemester(Proposal proposal, int priority, Moon moon) {
        // Same as the overload above, except that the visit's moon must also equal the given moon,
        // where null only matches null.
        BlockVisit.ObsTimeSum acceptedObsTimeForSemester = blockVisits(proposal, proposal.getYear(), proposal.getSemester(), ACCEPTED).stream()
                .filter(blockVisit -> Objects.equals(blockVisit.getPriority(), priority) &&
                        Objects.equals(blockVisit.getMoon(), moon))
                .collect(BlockVisit.ObsTimeSum::new,
                        BlockVisit.ObsTimeSum::accept,
                        BlockVisit.ObsTimeSum::combine);

        return acceptedObsTimeForSemester.observingTime();
    }

    /**
     * Returns the time/overhead consumption of
     * accepted {@link BlockVisit}s of this block with the same block code,
     * priority and lunar phase in the this semester.
     * @param priority Priority
     * @param moon Phase
     * @return sum of {@link BlockVisit#getTotalTime()} and {@link BlockVisit#getOverheadTime()}
     */
    public static ObservingTime doneTimeThisSemester(Block block, int priority, Moon moon) {
        // Limited to this block's visits in its semester, and then filtered by priority and moon.
        BlockVisit.ObsTimeSum acceptedObsTimeForSemester = blockVisitsThisSemester(block, ACCEPTED).stream()
                .filter(blockVisit -> Objects.equals(blockVisit.getPriority(), priority) &&
                Objects.equals(blockVisit.getMoon(), moon))
                .collect(BlockVisit.ObsTimeSum::new,
                        BlockVisit.ObsTimeSum::accept,
                        BlockVisit.ObsTimeSum::combine);

        return acceptedObsTimeForSemester.observingTime();
    }

    /**
     * Returns the time/overhead consumption of all {@link BlockVisit}s of this block
     * with the same block code that were accepted in this semester.
     * @return sum of {@link BlockVisit#getTotalTime()} and {@link BlockVisit#getOverheadTime()}
     */
    public static ObservingTime doneTimeThisSemester(Block block) {
        // Sums every accepted visit of the block in its semester, whatever its priority or moon.
        BlockVisit.ObsTimeSum acceptedObsTimeForSemester = blockVisitsThisSemester(block, ACCEPTED).stream()
                .collect(BlockVisit.ObsTimeSum::new,
                        BlockVisit.ObsTimeSum::accept,
                        BlockVisit.ObsTimeSum::combine);

        return acceptedObsTimeForSemester.observingTime();
    }

    /**
     * Returns the block's requested time/overhead for this block in this semester.
     * @return the total time and overhead time per visit multiplied by the number of visits
     */
    public static ObservingTime requestedTimeThisSemester(Block block) {

        // Each level of the chain (obs time, total time, value) may be null, and any null along
        // the way gives zero.
        double totalTimePerVisit = block.getObsTime() != null ?
                block.getObsTime().getTotalTime() != null ?
                        block.getObsTime().getTotalTime().getValue() != null ?
                                block.getObsTime().getTotalTime().getValue() : 0 :
                        0 :
                0;
        double overheadTimePerVisit = block.getObsTime() != null ?
                block.getObsTime().getOverheadTime() != null ?
                        block.getObsTime().getOverheadTime().getValue() != null ?
                                block.getObsTime().getOverheadTime().getValue() : 0 :
                        0 :
                0;

        // A missing visit count gives zero here; for example 3 visits at 1200 total and 100
        // overhead per visit give 3600 and 300.
        long visits = (block.getVisits() != null ? block.getVisits().longValue() : 0L);

        return new ObservingTime(visits * totalTimePerVisit, visits * overheadTimePerVisit);
    }

    /**
     * Returns fixed help text about the block's unique identifier.
     */
    public static String uniqueIdentifierHelp() {
        return "The unique identifier identifies a block across proposal resubmissions. " +
                "So you should be careful with deleting already submitted blocks. " +
                "Please contact helpdesk@observatory.example if you need to restore the identifier of a block you've " +
                "inadvertently deleted.";
    }

    /**
     * Returns fixed help text on choosing one priority per block.
     */
    public static String priorityHelp() {
        return "Your proposal has been allocated observing time in one or several priorities. You have to choose which of these priorities " +
                "to use for each block. Only one priority may be assigned per block, so if you want to use time from two priorities for " +
                "a single target, you have to create two blocks.\n\n" +
                "You may only use a priority if time has been allocated for it.";
    }

    /**
     * The text is HTML with a table of phase ranges; the less-than and greater-than signs are
     * written as entities so they are not read as tags.
     */
    public static String moonHelp() {
        return "<html>The Moon condition. If your proposal can be done in less restrictive " +
                "Moon condition than that for which the TAC has allocated time, you may " +
                "indicate this by supplying a maximum lunar phase.<br><br>" +

                "The meaning of a 'dark', 'grey' and 'bright' Moon is summarised in the " +
                "following table.<br><br>" +

                "<table>" +
                "  <tr><th>Phase</th><th>Above Horizon?</th><th>Brightness</th></tr>" +
                "  <tr align=\"center\"><td>&lt; 15 %</td><td>yes</td><td>dark</td></tr>" +
                "  <tr align=\"center\"><td>15 % ... 85 %</td><td>yes</td><td>gray</td></tr>" +
                "  <tr align=\"center\"><td>&gt; 85 %</td><td>yes</td><td>bright</td></tr>" +
                "  <tr align=\"center\"><td>any</td><td>no</td><td>dark</td></tr>" +
                "</table>" +
                "</html>";
    }

    /**
     * Exports this {@link Block} to an XML element.
     *
     * @param targetExists references the target of the block rather than exporting the target definition
     * @param asTemplate replaces certain text elements with placeholders to be filled by the user
     *                  before submitting the block
     * @param inlineFindingCharts includes the finding chart contents in base64 rather than the file path.
     */
    public static Element export(Block block, boolean targetExists, boolean asTemplate, boolean inlineFindingCharts) throws Exception {
        // Runs on the block itself before marshalling, so whatever it removes is missing from the
        // exported XML.
        block.removeEmptyElements();
        String targetRef = null;
        Document document;
        try {
            // When the receiving proposal lacks the target, the reference is swapped for the full
            // target so the exported XML carries the target definition.
            if (!targetExists) {
                targetRef = replaceTargetRef(block);
            }
            // The swap must happen before marshalling so that the text contains the inline target
            // and not just its id.
            document = DocumentHelper.parseText(block.marshal());
            replaceTarget(block, targetRef);
        } finally {
            // The finally block puts the reference back even if marshalling or parsing throws, so
            // the block is left with its original target reference.
            if (!targetExists) {
                replaceTarget(block, targetRef);
            }
        }
        // Placeholders and inlined charts change only the parsed document, never the block.
        if (asTemplate) {
            insertPlaceholders(document.getRootElement());
        }
        if (inlineFindingCharts) {
            // Reading the chart files can throw IOException, which export passes on to its caller.
            replaceFindingCharts((Proposal)block.proposal(), document);
        }
        return document.getRootElement();
    }

    /**
     * Replace targetRef by target in block if there.
     */
    private static String replaceTargetRef(Block block) {
        // Returns the old reference, or null when the acquisition had none; in that case
        // replaceTarget later does nothing.
        Acquisition acquisition = block.acquisition();
        Target target = block.target();

        String targetRef = acquisition.getTargetRef();
        if (targetRef != null) {
            acquisition._setTargetRef(null);
            acquisition._setTarget(target);
        }
        return targetRef;
    }

    /**
     * Undoes replaceTargetRef: it clears the inline target and restores the saved reference, and
     * does nothing for a null reference.
     */
    private static void replaceTarget(Block block, String targetRef) {
        Acquisition acquisition = block.acquisition();
        if (targetRef != null) {
            acquisition._setTarget(null);
            acquisition._setTargetRef(targetRef);
        }
    }

    /**
     * Recursively descents the tree of elements contained in {@code element} and replaces
     * the textTrim() value of some elements with a value whose purpose is to guide
     * users to enter values.
     */
    private static void insertPlaceholders(Element element){
        // Only these element names get their Name child replaced; a Name under any other element
        // keeps its value.
        List<String> nameElements = Arrays.asList("Block", "Observation", "Acquisition", "Salticam", "Rss", "Bvit", "Hrs");
        if(nameElements.contains(element.getName())
                && element.element("Name") != null) {
            element.element("Name").setText(INSERT_NAME);
        }
        // TargetRef only appears in the document when the target was exported as a reference.
        if(element.getName().equals("TargetRef")){
            element.setText(INSERT_TARGET_NAME);
        }
        // Finding chart paths get a placeholder that also lets the user enter the automatic value
        // instead of a path.
        if("FindingChart".equals(element.getName()) && element.element("Path") != null){
            element.element("Path").setText(INSERT_FILE_PATH_OR_AUTOMATIC);
        }
        if("DalneTraFile".equals(element.getName()) && element.element("Path") != null){
            element.element("Path").setText(INSERT_FILE_PATH);
        }
        // Recurses into every child, so placeholders are set at any depth.
        for(Element o : element.elements()){
            insertPlaceholders(o);
        }
    }

    /**
     * Returns the result of {@link #export} as pretty-printed String.
     */
    public static String exportAsString(Block block, boolean targetExists, boolean asTemplate, boolean inlineFindingCharts) throws Exception {
        // Writes the pretty-printed element into memory and decodes the bytes as UTF-8.
        OutputFormat outputFormat = OutputFormat.createPrettyPrint();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter xmlWriter = new XMLWriter(out, outputFormat);
        xmlWriter.write(export(block, targetExists, asTemplate, inlineFindingCharts));
        out.flush();
        out.close();
        return out.toString("UTF-8");
    }

    /**
     * Replace the {@code Path} element of finding charts with the base64 representation of the
     * files referenced.
     */
    private static void replaceFindingCharts(Proposal proposal, Document document) throws IOException {
        // Maps each finding chart path in the whole proposal, not only in this block, to its
        // attachment file; when two charts share a path, the later one wins.
        Iterator<XmlElement> i = proposal.descendants(true, false);
        Map<String, File> findingCharts = new HashMap<>();
        while(i.hasNext()) {
            XmlElement element = i.next();
            if (element instanceof FindingChart) {
                FindingChart fc = (FindingChart)element;
                if (fc.getPath() != null) {
                    findingCharts.put(fc.getPath(), fc.getAttachment().getAttachmentFile());
                }
            }
        }
        Base64.Encoder encoder = Base64.getEncoder();
        // local-name() matches FindingChart elements whatever their namespace.
        for (Object o : document.selectNodes("//*[local-name()='FindingChart']")) {
            Element findingChart = (Element)o;
            Element path = findingChart.element("Path");
            if (path == null) {
                // already inlined
                continue;
            }
            // The file is looked up by the trimmed path text, which must match a path recorded in
            // the map.
            File fcFile = findingCharts.get(path.getTextTrim());
            try (FileInputStream in = new FileInputStream(fcFile);
                 ByteArrayOutputStream out = new ByteArrayOutputStream();) {
                // Copies the file into memory in 1024-byte chunks until read returns -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int readBytes = in.read(buffer);
                    if (readBytes == -1) {
                        break;
                    }
                    out.write(buffer, 0, readBytes);
                }
                byte[] base64 = encoder.encode(out.toByteArray());
                // Path is removed and Content and MimeType are appended in Path's namespace, so
                // they follow any other children of the chart.
                findingChart.remove(path);
                Element content = findingChart.addElement(QName.get("Content", path.getNamespace()));
                content.setText(new String(base64));
                Element contentType = findingChart.addElement(QName.get("MimeType", path.getNamespace()));
                contentType.setText(FindingChartAccess.mimeType(fcFile));
            }
        }
    }

    /**
     * Import the given XML files as blocks into the given proposal.
     */
    public static void importBlocks(File[] inputFiles, Proposal proposal, long year, long semester, boolean validating, boolean createMissingNames, boolean generateFCsOnSubmission, boolean performFileCheck, MappingInfo mappingInfo) throws Exception {
        List<Element> blocks = new ArrayList<>();
        for (File file : inputFiles) {
            // Each file gets a fresh reader that has the same three features disabled.
            SAXReader reader = new SAXReader();
            // don't resolve external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Also stops the reader from loading an external DTD.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            Document document;
            try (FileInputStream in = new FileInputStream(file)) {
                document = reader.read(in);
            }
            // Only the root element of each file is kept; it is imported as one block.
            blocks.add(document.getRootElement());
        }
        importBlocks(blocks, proposal, year, semester, validating, createMissingNames, generateFCsOnSubmission, performFileCheck, mappingInfo);
    }

    /**
     * Import the given XML elements as blocks into the given proposal. All blocks are checked in a dry run
     * before any of them is imported.
     */
    public static void importBlocks(List<Element> blocks, Proposal proposal, long year, long semester, boolean validating, boolean createMissingNames, boolean generateFCsOnSubmission, boolean performFileCheck, MappingInfo mappingInfo) throws Exception {
        // The dry-run pass checks every block first, so an error in any of them throws before any
        // block has been added to the proposal.
        for (Element block : blocks) {
            importBlock(block, proposal, year, semester, true, validating, createMissingNames, generateFCsOnSubmission, performFileCheck, mappingInfo);
        }
        // The second pass builds a new BlockImport for each block, so target and name resolution
        // are done again, this time with the blocks inserted earlier in the loop.
        for(Element block : blocks) {
            importBlock(block, proposal, year, semester, false, validating, createMissingNames, generateFCsOnSubmission, performFileCheck, mappingInfo);
        }
        // After all blocks are in, observing times are recalculated again for the whole proposal.
        Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(proposal);
        calc.calculate();
    }

    /**
     * Import the given XML element as block into the given proposal.
     */
    public static void importBlock(Element block, Proposal proposal, long year, long semester, boolean dryRun, boolean validating, boolean createMissingNames, boolean generateFCsOnSubmission, boolean performFileCheck, MappingInfo mappingInfo) throws Exception {
        // Each block is converted from legacy forms before import, with a new converter factory
        // for every block.
        LegacyConverterFactory legacyConverterFactory = ProposalXmlLegacyConverterFactory.newInstance();
        Conversion conversion = new Conversion(legacyConverterFactory);
        block = conversion.convert(block);
        // The constructor already resolves the target and, if asked, makes the block name unique;
        // the setters below then configure the import itself.
        BlockImport blockImport = new BlockImport(block, proposal, mappingInfo, createMissingNames);
        blockImport.setDryRun(dryRun);
        blockImport.setValidating(validating);
        blockImport.setCreatingNames(createMissingNames);
        blockImport.setCreatingFCsOnSubmission(generateFCsOnSubmission);
        blockImport.setPerformFileCheck(performFileCheck);
        blockImport.importBlock(year, semester);
    }

    /**
     * Holds the state for importing one block element. The constructor resolves the target and
     * names, the setters configure the run, and importBlock performs the checks and, unless it is
     * a dry run, the insertion.
     */
    public static class BlockImport {

        /**
         * True when the element uses TargetRef or its inline target is equivalent to an existing
         * one; only when false is newTarget added to the proposal.
         */
        private boolean targetExists;

        /**
         * Defaults used until the matching setter is called.
         */
        private boolean validating = true;
        private boolean dryRun = false;
        private boolean creatingFCsOnSubmission = true;
        private boolean creatingNames = true;
        private boolean performFileCheck = true;

        private Proposal proposal;
        private MappingInfo mappingInfo;

        private String targetName;
        private String targetId;
        private String targetCode;
        /**
         * Target unmarshalled from the inline definition; null when the block gives a reference.
         */
        private Target newTarget;
        /**
         * Only targets with a non-empty name are recorded, so unnamed targets never cause a
         * rename.
         */
        private Set<Target> proposalTargets = new HashSet<>();
        private Set<String> proposalTargetNames = new HashSet<>();

        private Element block;
        private Map<Integer, Element> referencedElements = new HashMap<>();

        /**
         * Static and shared by every instance; it is created lazily at the end of the first
         * constructor that runs.
         */
        private static Unmarshaller unmarshaller;

        public BlockImport(Element block, Proposal proposal, MappingInfo mappingInfo, boolean createMissingNames) throws Exception {
            // Working on a copy keeps the caller's element unchanged, so the dry run and the real
            // run both start from the same XML.
            block = block.createCopy();
            this.block = block;
            this.proposal = proposal;
            this.mappingInfo = mappingInfo;

            for (Target target : proposal.getTargets(true).getTarget()) {
                if(target.getName() != null && ! target.getName().isEmpty()){
                    proposalTargets.add(target);
                    proposalTargetNames.add(target.getName());
                }
            }

            // The target is searched at any depth, and exactly one Target or TargetRef element is
            // accepted.
            List<Element> targets = new ArrayList<>();
            addTargets(block, targets);
            if (targets.isEmpty()) {
                throw new Exception("The block must contain a target.");
            }
            if (targets.size() > 1) {
                throw new Exception("Only one target per block is supported.");
            }

            // Block names from every semester of the proposal are used, so an imported name that
            // already exists gets a numeric suffix.
            if (createMissingNames) {
                Set<String> proposalBlockNames = new HashSet<>();
                for (Block b : proposal.blocks()) {
                    if (b.getName() != null) {
                        proposalBlockNames.add(b.getName());
                    }
                }
                String uniqueBlockName = uniqueName(block.elementTextTrim("Name"), proposalBlockNames);
                block.element("Name").setText(uniqueBlockName);
            }

            Element target = targets.get(0);
            // The element's name alone decides whether the block refers to an existing target.
            this.targetExists = target.getName().equals("TargetRef");
            this.targetName = "";
            this.targetCode = "";
            this.targetId = "";

            if (targetExists) {
                // For a reference, the element text is the target id.
                this.targetId = target.getTextTrim();
            } else {
                targetName = target.elementTextTrim("Name");
                targetCode = target.elementTextTrim("TargetCode");
            }
            if(targetId.isEmpty() && targetName.isEmpty()){
                String message = "No target name is defined.";
                throw new Exception(message);
            }

            // An existing target is looked up by name first and by target code only if the name
            // finds nothing.
            Target existingTarget = null;
            if (!targetName.isEmpty()) {
                existingTarget = proposal.getTargets().getTargetByName(targetName);
            }
            if (existingTarget == null && ! targetCode.isEmpty()) {
                existingTarget = proposal.getTargets().getTargetByCode(targetCode);
            }

            this.newTarget = null;
            if (!targetExists) {
                // The inline target is written out and unmarshalled with context version 2 so it
                // can be compared with existing Target objects.
                ByteArrayOutputStream xmlOut = new ByteArrayOutputStream();
                XMLWriter writer = new XMLWriter(xmlOut);
                writer.write(target);
                ByteArrayInputStream xmlIn = new ByteArrayInputStream(xmlOut.toByteArray());
                newTarget = XmlElement.unmarshal(xmlIn, false, 2, Target.class);
            }

            if (!targetExists && existingTarget != null) {
                // An equivalent target is reused: the element becomes a TargetRef carrying the
                // existing id, and its children are detached through a copied list so the live
                // list is not changed while it is being walked.
                if (newTarget.isEquivalentTo(existingTarget)) {
                    targetExists = true;
                    List<Element> detachedChildren = new ArrayList<>(target.elements());
                    for (Element child : detachedChildren) {
                        child.detach();
                    }
                    target.setQName(QName.get("TargetRef", block.getNamespace()));
                    target.setText(existingTarget.getId());
                }
            }

            // A target that is still new gets a name unique among the proposal's targets, set both
            // in the XML and on newTarget so the two agree.
            if (!targetExists) {
                String uniqueTargetName = uniqueName(target.elementTextTrim("Name"), proposalTargetNames);
                target.element("Name").setText(uniqueTargetName);
                newTarget._setName(uniqueTargetName);
            }

            if (unmarshaller == null) {
                // Created with context version 2, the same version used to unmarshal targets
                // above.
                unmarshaller = XmlElement.getXmlElementProvider().getContext(2).createUnmarshaller();
            }
        }

        /**
         * Index 1 uses the bare name and later indexes add a suffix: with "M31" and "M31 (2)"
         * taken, the loop tries "M31", then "M31 (2)", and returns "M31 (3)".
         */
        private String uniqueName(String suggestedName, Set<String> existingNames){
            int index = 1;
            while(true){
                String name = suggestedName;
                if (index > 1) {
                    name += " (" + index + ")";
                }
                if(! existingNames.contains(name)){
                    return name;
                }
                index++;
            }
        }

        public void setValidating(boolean validating) {
            this.validating = validating;
        }

        public void setCreatingFCsOnSubmission(boolean creatingFCsOnSubmission) {
            this.creatingFCsOnSubmission = creatingFCsOnSubmission;
        }

        public void setCreatingNames(boolean creatingNames) {
            this.creatingNames = creatingNames;
        }

        public void setPerformFileCheck(boolean performFileCheck) {
            this.performFileCheck = performFileCheck;
        }

        public void setDryRun(boolean dryRun) {
            this.dryRun = dryRun;
        }

        /**
         * Names are generated before the placeholder check so that generated names replace
         * INSERT_NAME, and finding charts are updated before validation so the new ImageServer
         * element is validated.
         */
        private void importBlock(long year, long semester) throws Exception {
            if(creatingNames) generateNames();
            updateFindingCharts();
            checkPlaceholders();
            if(performFileCheck) checkNonExistingFiles();
            // A mismatch with the block's intended semester throws before any validation or
            // change.
            checkSemester(year, semester);

            if (validating) {
                try {
                    validate();
                } catch (InvalidValueException ive) {
                    // Validation failures are rethrown as a plain Exception whose message starts
                    // with a fixed prefix.
                    throw new Exception("The imported XML isn't valid: " + ive.getMessage());
                }
            }

            // A dry run stops here, after every check and before any change to the proposal.
            if (dryRun) {
                return;
            }

            Block xmlBlock = (Block) unmarshal(block);

            // A random UUID never matches an existing block code, so such a block is always
            // appended and never replaces another block.
            if(FAKE_BLOCK_CODE.equals(xmlBlock.getBlockCode())){
                // make the fake block code unique
                xmlBlock._setBlockCode(UUID.randomUUID().toString());
            }

            ProposalSemester proposalSemester = proposal.proposalSemester(year, semester, true);
            // A block with the same code is removed and its index kept, so the new block takes the
            // old one's position; otherwise the index is the end of the list.
            int existingBlockIndex = - 1;
            for(int i = 0; i < proposalSemester.getBlocks(true).getBlock().size(); i++) {
                if (proposalSemester.getBlocks(true).getBlock().get(i).getBlockCode().equals(xmlBlock.getBlockCode())) {
                    existingBlockIndex = i;
                    break;
                }
            }
            if (existingBlockIndex != -1) {
                proposalSemester.getBlocks().getBlock().remove(existingBlockIndex);
            } else {
                existingBlockIndex = proposalSemester.getBlocks().getBlock().size();
            }

            // A new target is added to the proposal's targets, and the acquisition is switched
            // from the inline target to a reference by the target's id.
            if (!targetExists) {
                Acquisition acquisition = xmlBlock.acquisition();
                if (newTarget == null) {
                    throw new RuntimeException("No target has been defined.");
                }
                proposal.getTargets().getTarget().add(newTarget);
                acquisition._setTarget(null);
                acquisition._setTargetRef(newTarget.getId());
            }
            proposalSemester.getBlocks(true).getBlock().add(existingBlockIndex, xmlBlock);
            // Parent links and element names are set on the inserted block before observing times
            // are recalculated.
            XmlElementUnmarshaller.setParentsAndElementNames(xmlBlock);

            Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(proposal);
            calc.calculate();

            // Looks at the finding charts of each observation's acquisition plus those of its
            // target.
            List<Observation> observations = xmlBlock.observations();
            for (Observation observation : observations) {
                Acquisition acquisition = observation.getAcquisition();
                if(acquisition != null){
                    List<FindingChart> findingCharts = new ArrayList<>(acquisition.getFindingChart());
                    Target target = acquisition.getTarget();
                    if(target != null) findingCharts.addAll(target.getFindingChart());
                    for(FindingChart findingChart : findingCharts){
                        // A chart with neither path nor content is generated now as a PDF when
                        // generation on submission is off; it is attached and the mapping step is
                        // skipped.
                        if(findingChart.getPath() == null && !creatingFCsOnSubmission && findingChart.getContent() == null){
                            String findingChartGenerationUrl = PIPTManager.getInstance().getFindingChartGenerationUrl(observation);
                            FindingChartAccess findingChartAccess = new FindingChartAccess(
                                    findingChart,
                                    observation,
                                    "pdf",
                                    null,
                                    findingChartGenerationUrl
                            );
                            File fcFile = findingChartAccess.generateFindingChartFile();
                            findingChart.updateAttachment(fcFile);
                            continue;
                        }
                        // With mapping info, a chart path is resolved to submission content,
                        // written to a temp file whose name ends with the original file name, and
                        // attached in place of the path.
                        if(mappingInfo != null && findingChart.getPath() != null){
                            Path tmpFile = Files.createTempFile("",
                                    new File(findingChart.getPath()).getName());
                            Files.write(tmpFile, mappingInfo.getSubmissionContent(findingChart.getPath()));
                            findingChart._setPath(null);
                            findingChart.updateAttachment(tmpFile.toFile());
                        }
                    }
                }
            }
        }

        /**
         * The static flag is set only while unmarshalling and is reset in finally, so it is
         * cleared even when unmarshalling throws; the result is the value inside the JAXBElement.
         */
        private XmlElement unmarshal(Element element) throws Exception {
            try {
                XmlElement.setAlwaysUnsafe(true);
                String xml = element.asXML();
                InputStream xmlStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
                Object unmarshalledObject = unmarshaller.unmarshal(xmlStream);
                return (XmlElement) ((JAXBElement)unmarshalledObject).getValue();
            } finally {
                XmlElement.setAlwaysUnsafe(false);
            }
        }

        private void generateNames() {
            generateNames(block);
        }

        private void generateNames(Element element) {
            // INSERT_NAME is replaced with the target name plus the parent element's name, for
            // example target "M31" under Observation gives "M31 Observation".
            if (element.getTextTrim().equals(INSERT_NAME) && creatingNames) {
                element.setText(name(element));
            }

            for (Object o : element.elements()) {
                generateNames((Element) o);
            }
        }

        private void updateFindingCharts() {
            updateFindingCharts(block);
        }

        private void updateFindingCharts(Element element) {
            if (element.getName().equals("FindingChart")) {
                Element path = element.element("Path");
                if (path != null && path.getTextTrim().equals(AUTO_GENERATE_FC)) {
                    int index = element.elements().indexOf(path);
                    QName qname = QName.get("ImageServer", path.getNamespace());
                    Element imageServer = DocumentHelper.createElement(qname);
                    imageServer.setText("POSS2/UKSTU Red");
                    element.elements().set(index, imageServer);
                }
            }

            for (Object o : element.elements()) {
                updateFindingCharts((Element) o);
            }
        }

        private void checkPlaceholders() throws Exception {
            checkPlaceholders(block);
        }

        /**
         * Any element whose trimmed text equals a placeholder, at any depth, stops the import.
         */
        private void checkPlaceholders(Element element) throws Exception {
            if (PLACEHOLDERS.contains(element.getTextTrim())) {
                throw new Exception("The placeholder \"" + element.getTextTrim() + "\" needs to be replaced in the import file.");
            }

            for (Object o : element.elements()) {
                checkPlaceholders((Element) o);
            }
        }

        private String name(Element element) {
            return targetName + " " + element.getParent().getName();
        }

        /**
         * All missing files are gathered and reported in one message, for example "non-existing
         * files: /a, /b" for two.
         */
        private void checkNonExistingFiles() throws Exception {
            List<File> nonExistingFiles = new ArrayList<>();
            addNonExistingFiles(block, nonExistingFiles);
            if (nonExistingFiles.size() > 0) {
                String message = "The import file contains "
                        + (nonExistingFiles.size() == 1 ? "a non-existing file" : "non-existing files")
                        + ": ";
                for (int i = 0; i < nonExistingFiles.size(); i++) {
                    if (i > 0) {
                        message += ", ";
                    }
                    message += nonExistingFiles.get(i).getAbsolutePath();
                }
                throw new Exception(message);
            }
        }

        private void addNonExistingFiles(Element element, List<File> nonExistingFiles) throws IOException {
            if (element.element("Path") != null) {
                String path = element.elementTextTrim("Path");
                if (!element.getName().equals("FindingChart") || !path.equals(AUTO_GENERATE_FC)){
                    if (!path.isEmpty()) {
                        File file = new File(path);
                        if(!file.exists() && (mappingInfo == null || mappingInfo.getSubmissionContent(path) == null)) {
                            nonExistingFiles.add(file);
                        }
                    }
                }
            }
            for (Object o : element.elements()) {
                addNonExistingFiles((Element) o, nonExistingFiles);
            }
        }

        /**
         * Recursively collects the Target and TargetRef elements contained in the given element.
         */
        private void addTargets(Element element, List<Element> targets) {
            if (element.getName().equals("Target") || element.getName().equals("TargetRef")) {
                targets.add(element);
            }
            for (Object o : element.elements()) {
                addTargets((Element) o, targets);
            }
        }

        /**
         * IntendedFor is optional; its Year and Semester are parsed as longs and must both equal
         * the requested year and semester.
         */
        private void checkSemester(long year, long semester){
            Element intendedFor = block.element("IntendedFor");
            if(intendedFor == null){
                return;
            }
            String intendedYearString = intendedFor.elementTextTrim("Year");
            String intendedSemesterString = intendedFor.elementTextTrim("Semester");
            long intendedYear = Long.parseLong(intendedYearString);
            long intendedSemester = Long.parseLong(intendedSemesterString);
            if(year == intendedYear && semester == intendedSemester){
            }else{
                throw new IllegalArgumentException("The block is intended for the semester "
                        + intendedYear + "-" + intendedSemester + ", not for " + year + "-" + semester + ".");
            }
        }
        /**
         * Validates the block and then each element stored in referencedElements.
         */
        private void validate() throws Exception {
            validate(block);
            for (Element element : referencedElements.values()) {
                validate(element);
            }
        }

        /**
         * Each element is unmarshalled on its own and validated with the MARSHALLING schema type.
         */
        private void validate(Element element) throws Exception {
            XmlElement xmlElement = unmarshal(element);
            xmlElement.validate(SchemaType.MARSHALLING);
        }

    }
}
