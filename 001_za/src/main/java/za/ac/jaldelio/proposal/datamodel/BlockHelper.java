package za.ac.jaldelio.proposal.datamodel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementUnmarshaller;
import za.ac.jaldelio.pipt.common.ProposalReferenceHandler;
import za.ac.jaldelio.pipt.manager.FindingChartGeneration;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Helper methods for blocks, including the export and import of block templates.
 */
public class BlockHelper
{
    /**
     * Export writes this into Name elements; on import, generateNames replaces it with "<target
     * name> <parent element name>" when name creation is on.
     */
    private static final String INSERT_NAME = "---INSERT NAME---";
    private static final String INSERT_TARGET_NAME = "---INSERT TARGET NAME---";
    private static final String INSERT_FILE_PATH = "---INSERT ABSOLUTE FILE PATH---";
    private static final String INSERT_FILE_PATH_OR_AUTOMATIC = "---INSERT ABSOLUTE FILE PATH OR AUTOMATIC---";
    /**
     * Every placeholder the export can write. checkPlaceholders rejects an import while any
     * element's trimmed text still equals one of these.
     */
    private static final List<String> PLACEHOLDERS = Arrays.asList(new String[] {INSERT_NAME, INSERT_TARGET_NAME, INSERT_FILE_PATH, INSERT_FILE_PATH_OR_AUTOMATIC});
    /**
     * Export writes this into the BlockCode element, so the code of the source block is not
     * carried into the template.
     */
    private static final String FAKE_BLOCK_CODE = "TBD";
    private static final String AUTO_GENERATE_FC = "auto-generated";
    /**
     * ReferenceReplacement puts these three attributes on each inlined element to record the
     * qualified name of the reference it replaced. insert reads them, removes them and rebuilds
     * the reference.
     */
    private static final String USE_WITH_REFERENCE_NAME = "useWithReferenceName";
    private static final String USE_WITH_REFERENCE_NAMESPACE_URI = "useWithReferenceNamespaceURI";
    private static final String USE_WITH_REFERENCE_NAMESPACE_PREFIX = "useWithReferenceNamespacePrefix";

    // FIXEM: De-duplicate code handling this...
    public static int doneVisits(Block block)
    {
      // Counts the proposal's block observations that belong to this block. A block without a
      // proposal has done no visits.
      int doneVisits = 0;
      Proposal proposal = (Proposal) block.proposal();
      if (proposal == null)
      {
          return 0;
      }
      for (BlockObservation blockObservation: proposal.getBlockObservations(true).getBlockObservation())
      {
          // Proposals whose year is below the cutoff match observations by block name, and later
          // ones by block code. Both doneTime methods use the same split.
          if (proposal.getYear() < 2012L)
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getName()))
              {
                  doneVisits++;
              }
          }
          else
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getBlockCode()))
              {
                  doneVisits++;
              }
          }
      }
      return doneVisits;
    }

    /**
     * A null visit count is treated as one visit. The result can be negative: 1 requested visit
     * with 3 matching observations gives 1 - 3 = -2, which totalRequiredTime clamps to zero.
     */
    public static int remainingVisits(Block block)
    {
      int visits = block.getVisits() != null ? block.getVisits() : 1;
      return visits - doneVisits(block);
    }

    /**
     * Finds the first BlockCode entry whose PIPT block code equals the block's code. The block
     * counts as locked only if that entry is locked and the proposal's final flag is true; a null
     * final flag, no proposal or no matching entry gives false.
     */
    public static boolean isLocked(Block block)
    {
      Proposal proposal = (Proposal) block.proposal();
      if (proposal == null)
      {
          return false;
      }
      boolean locked = false;
      for (BlockCode blockCode: proposal.getBlockCodes(true).getBlockCode())
      {
          if (blockCode.getPiptBlockCode().equals(block.getBlockCode()))
          {
              locked = blockCode.isLocked();
              break;
          }
      }
      return proposal.isFinal() != null && proposal.isFinal() && locked;
    }

  /**
   * Maps the block's code to the server block code of the first matching BlockCode entry. Returns
   * null when there is no proposal or no entry matches.
   */
  public static String getServerBlockCode(Block block)
  {
    Proposal proposal = (Proposal) block.proposal();
    if (proposal == null)
    {
        return null;
    }
    for (BlockCode blockCode: proposal.getBlockCodes(true).getBlockCode())
    {
        if (blockCode.getPiptBlockCode().equals(block.getBlockCode()))
        {
            return blockCode.getServerBlockCode();
        }
    }
    return null;
  }

  /**
   * Adds the time already observed in the given priority and moon to the time for the block's
   * remaining visits, but only if the block itself uses that priority and moon. Example: 1000 s
   * done, 600 s total time per visit and 2 visits with 1 done gives 1000 + 1 × 600 = 1600 s total.
   */
  public static ObservingTime totalRequiredTime(Block block, Integer priority, Moon moon)
  {
    ObservingTime doneTime = doneTime(block, priority, moon);
    double overheadTime = doneTime.getOverheadTime().getValue();
    double totalTime = doneTime.getTotalTime().getValue();

    // Moon values are compared by reference, as enum constants, while priority uses equals on the
    // boxed Integer.
    if (block.getPriority() != null && block.getPriority().equals(priority) && block.getMoon() == moon)
    {
      // A missing per-visit time counts as zero, so the block then adds nothing for its remaining
      // visits.
      double totalTimePerVisit = block.getObsTime().getTotalTime().getValue() != null ? block.getObsTime().getTotalTime().getValue() : 0.0;
      double overheadTimePerVisit = block.getObsTime().getOverheadTime().getValue() != null ? block.getObsTime().getOverheadTime().getValue() : 0.0;
      // Clamping keeps an over-observed block from subtracting time from what was already done.
      long remainingVisits = Math.max(0, remainingVisits(block));
      // The remaining visits are also relevant, so add observing and overhead time for the remaining visits
      totalTime += remainingVisits * totalTimePerVisit;
      overheadTime += remainingVisits * overheadTimePerVisit;
    }

    return new ObservingTime(totalTime, overheadTime);
  }

  /**
   * Sums total and overhead time of this block's observations made with exactly the given priority
   * and moon. Observations of the block in other priorities or moon conditions are skipped.
   */
  public static ObservingTime doneTime(Block block, int priority, Moon moon)
  {
      double totalTime = 0d;
      double overheadTime = 0d;
      Proposal proposal = (Proposal) block.proposal();
      for (BlockObservation blockObservation: proposal.getBlockObservations(true).getBlockObservation())
      {
          if (blockObservation.getPriority() == priority && blockObservation.getMoon() == moon)
          {
              if (proposal.getYear() < 2012L)
              {
                  if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getName()))
                  {
                      totalTime += blockObservation.getTotalTime().getValue();
                      overheadTime += blockObservation.getOverheadTime().getValue();
                  }
              }
              else
              {
                  if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getBlockCode()))
                  {
                      totalTime += blockObservation.getTotalTime().getValue();
                      overheadTime += blockObservation.getOverheadTime().getValue();
                  }
              }
          }
      }
      return new ObservingTime(totalTime, overheadTime);
  }

  // FIXME: De-duplicate this code (see the other doneTime() method)...
  public static ObservingTime doneTime(Block block)
  {
      // Gives the same sum as the other doneTime method, but over every priority and moon
      // condition.
      double totalTime = 0d;
      double overheadTime = 0d;
      Proposal proposal = (Proposal) block.proposal();
      for (BlockObservation blockObservation: proposal.getBlockObservations(true).getBlockObservation())
      {
          if (proposal.getYear() < 2012L)
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getName()))
              {
                  totalTime += blockObservation.getTotalTime().getValue();
                  overheadTime += blockObservation.getOverheadTime().getValue();
              }
          }
          else
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getBlockCode()))
              {
                  totalTime += blockObservation.getTotalTime().getValue();
                  overheadTime += blockObservation.getOverheadTime().getValue();
              }
          }
      }
      return new ObservingTime(totalTime, overheadTime);
  }

  /**
   * Help text explaining that the unique identifier links a block across resubmissions.
   */
  public static String uniqueIdentifierHelp()
  {
      return "The unique identifier identifies a block across proposal resubmissions. " +
              "So you should be careful with deleting of already submitted blocks. " +
              "Please contact support@telescope.example if you need to restore the identifier of a block you've inadvertently deleted.";
  }

  /**
   * Help text on the rule of one priority per block.
   */
  public static String priorityHelp()
  {
      return "Your proposal has been allocated observing time in one or several priorities. " +
          "You have to choose which of these priorities to use for each block. " +
          "Only one priority may be assigned per block, so if you want to use time from two priorities for a single target, you have to create two blocks.\n\n" +
          "You may only use a priority if time has been allocated for it.";
  }

  /**
   * Help text returned as HTML, with the table of moon conditions embedded in the string.
   */
  public static String moonHelp()
  {
      return "<html>The Moon condition. If your proposal can be done in less restrictive Moon condition than that for which the TAC has allocated time, " +
              "you may indicate this by supplying a maximum lunar phase.<br><br>" +
              "The meaning of a 'dark', 'grey' and 'bright' Moon is summarised in the following table.<br><br><table>" +
              "  <tr><th>Phase</th><th>Above Horizon?</th><th>Brightness</th></tr>" +
              "  <tr align=\"center\"><td>&lt; 15 %</td><td>yes</td><td>dark</td></tr>" +
              "  <tr align=\"center\"><td>15 % ... 85 %</td><td>yes</td><td>gray</td></tr>" +
              "  <tr align=\"center\"><td>&gt; 85 %</td><td>yes</td><td>bright</td></tr>" +
              "  <tr align=\"center\"><td>any</td><td>No</td><td>dark</td></tr></table></html>";
  }

  /**
   * Creates an XML document for this block suitable for use as an importable template.
   *
   */
  public static String exportAsTemplate(Block block) throws Exception
  {
    // Remove empty elements before marshalling
    ((XmlElement) block).removeEmptyElements();

    // Prepare block
    Document document = DocumentHelper.parseText(((XmlElement) block).marshal());
    // The template is built on the parsed DOM copy, with ref attributes resolved through the
    // block's own reference handler. The referenced data objects still have their empty elements
    // removed before they are marshalled.
    ReferenceReplacement referenceReplacement = new ReferenceReplacement(document, ((XmlElement) block).referenceHandler());
    referenceReplacement.replace();

    // Write the document to a byte stream
    OutputFormat outputFormat = OutputFormat.createPrettyPrint();
    // Pretty-printed output from dom4j's XMLWriter, whose output format encodes as UTF-8 by
    // default. It is decoded with the same charset.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XMLWriter xmlWriter = new XMLWriter(out, outputFormat);
    xmlWriter.write(document);
    out.flush();
    out.close();
    return out.toString("UTF-8");
  }

  /**
   * The first pass runs every file as a dry run, so any failing file stops the import before a
   * single block is added. The second pass adds the blocks. Each pass reads its file again, so the
   * dry run's edits to its own document do not carry over.
   */
  public static void importBlocks(File[] inputFiles, Proposal proposal, boolean validating, boolean createMissingNames, boolean generateFCsOnSubmission) throws Exception
  {
    for (File file: inputFiles)
    {
      importBlock(file, proposal, true, validating, createMissingNames, generateFCsOnSubmission);
    }
    for (File file: inputFiles)
    {
      importBlock(file, proposal, false, validating, createMissingNames, generateFCsOnSubmission);
    }
  }

  private static void importBlock(File inputFile, Proposal proposal, boolean dryRun, boolean validating,
                                           boolean createMissingNames, boolean generateFCsOnSubmission) throws Exception
  {
    SAXReader reader = new SAXReader();
    // Don't resolve external entities or DTDs of the imported file
    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    Document document;
    try (FileInputStream in = new FileInputStream(inputFile))
    {
      document = reader.read(in);
    }

    // The constructor already fails unless the file holds exactly one Target element. The flags
    // are set before importBlock, which reads them.
    BlockImport blockImport = new BlockImport(document, proposal);
    blockImport.setDryRun(dryRun);
    blockImport.setValidating(validating);
    blockImport.setCreatingNames(createMissingNames);
    blockImport.setCreatingFCsOnSubmission(generateFCsOnSubmission);
    blockImport.importBlock();
  }

  /**
   * Holds one parsed template and the proposal it is imported into. A new instance is made for
   * each file and pass, because the steps of importBlock rewrite the document in place.
   */
  public static class BlockImport
  {
    private Document document;
    private boolean validating = true;
    private boolean dryRun = false;
    private boolean creatingFCsOnSubmission = true;
    private boolean creatingNames = true;

    private ProposalReferenceHandler referenceHandler;
    private Proposal proposal;
    private String targetName;
    private Set<Target> proposalTargets = new HashSet<Target>();
    /**
     * Names of the proposal targets that have a non-empty name. checkNonExistingTargets tests
     * template target names against this set.
     */
    private Set<String> proposalTargetNames = new HashSet<String>();

    /**
     * Set to the document root by insertReferences. validate checks it together with every element
     * in referencedElements.
     */
    private Element block;
    /**
     * Elements that insert takes out of the tree, keyed by the temporary id written both into
     * their id attribute and into the ref attribute of the element that replaces them.
     */
    private Map<Integer, Element> referencedElements = new HashMap<Integer, Element>();
    /**
     * Next temporary id. It starts at 1 and is reset each time insertReferences runs.
     */
    private int idCounter = 1;

    /**
     * Shared by all instances and created on the first construction from the provider's
     * getContext(2).
     */
    private static Unmarshaller unmarshaller;

    public BlockImport(Document document, Proposal proposal) throws Exception
    {
      this.document = document;
      this.proposal = proposal;

      // The cast is needed because correctReferences calls addToProposal, which is declared on
      // ProposalReferenceHandler.
      referenceHandler = (ProposalReferenceHandler) proposal.referenceHandler();

      // Targets with a null or empty name are left out, so a template target name can never match
      // them.
      for (Target t: proposal.getTargets(true).getTarget())
      {
        if (t.getName() != null && !t.getName().isEmpty())
        {
          proposalTargets.add(t);
          proposalTargetNames.add(t.getName());
        }
      }

      // Searches the whole tree, not just the root's children, so a Target nested at any depth
      // counts. Zero or several Target elements stop construction.
      List<Element> targets = new ArrayList<Element>();
      addTargets(document.getRootElement(), targets);
      if (targets.size() == 0)
      {
        throw new Exception("The block must contain a target.");
      }
      if (targets.size() > 1)
      {
        throw new Exception("Only one target per block is supported.");
      }

      // Trimmed Name text of the single Target, used by name() to build generated names. It is
      // null if the Target has no Name child.
      targetName = targets.get(0).elementTextTrim("Name");

      if (unmarshaller == null)
      {
        unmarshaller = XmlElement.getXmlElementProvider().getContext(2).createUnmarshaller();
      }
    }

    public void setValidating(boolean validating)
    {
      this.validating = validating;
    }

    public void setCreatingFCsOnSubmission(boolean creatingFCsOnSubmission)
    {
      this.creatingFCsOnSubmission = creatingFCsOnSubmission;
    }

    public void setCreatingNames(boolean creatingNames)
    {
      this.creatingNames = creatingNames;
    }

    public void setDryRun(boolean dryRun)
    {
      this.dryRun = dryRun;
    }

    /**
     * Names are generated before checkPlaceholders runs, so INSERT_NAME text that has been
     * replaced passes that check. insertReferences runs before validate, because validate checks
     * the root and the elements that insertReferences takes out.
     */
    private void importBlock() throws Exception
    {
      if (creatingNames)
      {
        generateNames();
      }

      updateFindingCharts();

      checkPlaceholders();
      checkNonExistingFiles();
      checkNonExistingTargets();

      insertReferences();

      if (validating)
      {
        try
        {
          validate();
        }
        catch (InvalidValueException ive)
        {
          throw new Exception("The imported XML isn't valid: " + ive.getMessage());
        }
      }

      // A dry run stops after every check and the validation, before anything is added to the
      // proposal.
      if (dryRun)
      {
        return;
      }

      Element block = document.getRootElement();
      // Referenced elements must be unmarshalled and registered first, so that each ref attribute
      // holds the id of a real proposal element before the block is unmarshalled.
      correctReferences(block);

      // Add block
      za.ac.jaldelio.proposal.datamodel.phase2.xml.Block xmlBlock = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Block) unmarshal(block);
      // The block joins the proposal before its parents are set and its references are recorded in
      // the reference handler.
      proposal.getBlocks(true).getBlock().add(xmlBlock);
      XmlElementUnmarshaller.setParentsAndElementNames(xmlBlock);
      updateRefHandlerReferences(xmlBlock);

      // Generate the finding charts now if they aren't generated on submission
      if (!creatingFCsOnSubmission)
      {
        List<Observation> observations = xmlBlock.observations();
        for (Observation observation: observations)
        {
          ElementReference acquisitionRef = observation.getAcquisition();
          if (acquisitionRef != null)
          {
            Acquisition acquisition = xmlBlock.referenceHandler().get(Acquisition.class, acquisitionRef);
            for (FindingChart findingChart: acquisition.getFindingChart())
            {
                if (findingChart.getImageServer() != null)
                {
                  FindingChartGeneration.ImageServer imageServer = FindingChartGeneration.ImageServer.fromName(findingChart.getImageServer());
                  FindingChartGeneration fcg = new FindingChartGeneration(observation, imageServer, "pdf");
                  File fcFile = fcg.generateFindingChartFile();
                  findingChart.updateAttachment(fcFile);
                }
            }
          }
        }
      }
    }

    /**
     * Post-order walk over the document. A Target is skipped because insert already set its ref to
     * a proposal target id. Any other element with a ref has its stored element corrected,
     * unmarshalled, cleared of its temporary id, registered and added to the proposal. The ref
     * attribute is then rewritten to the id the object has after registration. Example: ref="2"
     * resolves to entry 2 of referencedElements, and afterwards the attribute holds the new
     * object's id.
     */
    private void correctReferences(Element element) throws Exception
    {
      for (Object o: element.elements())
      {
        // Recursively deal with child elements first
        correctReferences((Element) o);
      }

      if (element.attribute("ref") != null && !element.getName().equals("Target"))
      {
        // The ref values here come from insert, which writes decimal counters. A ref that is not a
        // number would throw NumberFormatException.
        int id = Integer.parseInt(element.attributeValue("ref"));
        Element referencedElement = referencedElements.get(id);

        // Recursively update references of this element
        correctReferences(referencedElement);

        // Unmarshal the referenced element and update its reference
        XmlElement referencedXmlElement = unmarshal(referencedElement);
        ((Referenceable) referencedXmlElement)._setId(null);
        referenceHandler.addReferenceable(referencedXmlElement);
        referenceHandler.addToProposal(referencedXmlElement);

        XmlElementUnmarshaller.setParentsAndElementNames(referencedXmlElement);
        element.attribute("ref").setValue(((Referenceable) referencedXmlElement).getId());
      }
    }

    /**
     * Resets the id counter, the stored elements and the root so the pass can run again, and
     * requires a Block root. The child count is read again on each iteration; insert swaps an
     * element for a single reference, so the count stays the same.
     */
    private void insertReferences() throws Exception
    {
      idCounter = 1;
      referencedElements.clear();
      block = null;

      if (!document.getRootElement().getName().equals("Block"))
      {
        throw new Exception("Wrong root element (Block expected): " + document.getRootElement().getName());
      }

      for (int i = 0; i < document.getRootElement().elements().size(); i++)
      {
        insert(document.getRootElement(), i);
        block = document.getRootElement();
      }
    }

    /**
     * Depth-first walk. Each Reference found is added to the reference list of the element it
     * resolves to, and the walk then continues into that resolved element as well. This way
     * references inside referenced elements are recorded too.
     */
    private void updateRefHandlerReferences(XmlElement xmlElement)
    {
      if (xmlElement instanceof Reference)
      {
        proposal.referenceHandler().get((Reference) xmlElement).addReference((Reference) xmlElement);
      }

      List<XmlElement> childNodes = xmlElement.childNodes();
      for (XmlElement child: childNodes)
      {
        if (child instanceof Reference)
        {
          updateRefHandlerReferences(child);
          child = xmlElement.referenceHandler().get((Reference) child);
        }
        updateRefHandlerReferences(child);
      }
    }

    /**
     * Post-order walk. Children are processed first, so nested tagged elements are already
     * references when their ancestor is taken out and stored.
     */
    private void insert(Element parent, int index) throws Exception
    {
      Element element = (Element) parent.elements().get(index);

      // Recursively deal with children first
      for (int i = 0; i < element.elements().size(); i++)
      {
        insert(element, i);
      }

      // The element is given the next temporary id, stored in referencedElements and replaced in
      // its parent by an empty element carrying ref with that id. That element's qualified name
      // comes from the three useWithReference attributes. Example: the third tagged element gets
      // id="3", and the element in its place carries ref="3".
      if (element.attribute(BlockHelper.USE_WITH_REFERENCE_NAME) != null)
      {
        String referenceName = element.attributeValue(BlockHelper.USE_WITH_REFERENCE_NAME);
        String referenceNamespacePrefix = element.attributeValue(BlockHelper.USE_WITH_REFERENCE_NAMESPACE_PREFIX);
        String referenceNamespaceURI = element.attributeValue(BlockHelper.USE_WITH_REFERENCE_NAMESPACE_URI);

        // Remove used-with-reference information
          element.remove(element.attribute(BlockHelper.USE_WITH_REFERENCE_NAME));
        element.remove(element.attribute(BlockHelper.USE_WITH_REFERENCE_NAMESPACE_PREFIX));
        element.remove(element.attribute(BlockHelper.USE_WITH_REFERENCE_NAMESPACE_URI));

        // Mark a reference
        int id = idCounter;
        idCounter++;
        element.addAttribute("id", String.valueOf(id));

        // Store the reference and replace the element by a reference (ref="x")
        referencedElements.put(id, element);
        QName qname = QName.get(referenceName, referenceNamespacePrefix, referenceNamespaceURI);
        Element reference = DocumentHelper.createElement(qname);
        reference.addAttribute("ref", String.valueOf(id));
        // Setting an entry in the live element list replaces the child in place and keeps the
        // order of its siblings.
        parent.elements().set(index, reference);
      }
      else if (element.getName().equals("Target"))
      {
        // A Target stays in the tree but must carry non-empty Name text. It loses the Name and
        // gets a ref to the id of the one proposal target with that name.
        String targetName = element.elementTextTrim("Name");
        if (targetName == null || targetName.isEmpty())
        {
          throw new Exception("Each <Target> element needs to have a <Name> child element, and that element needs to have some text content.");
        }

        // Names are compared exactly against targetList. No match or several matches stop the
        // import.
        List<Target> targets = new ArrayList<Target>();
        for (Target target: proposal.targetList())
        {
          if (targetName.equals(target.getName()))
          {
            targets.add(target);
          }
        }

        if (targets.size() == 0)
        {
          throw new Exception("No such target in proposal: " + targetName);
        }
        if (targets.size() > 1)
        {
          throw new Exception("Ambiguous target name: " + targetName);
        }

        // Remove any target details in the block element and add a reference pointing to the target with the same name
        element.remove(element.element("Name"));
        element.addAttribute("ref", targets.get(0).getId());
      }
    }

    /**
     * Serialises the dom4j element to UTF-8 XML and unmarshals it with the shared JAXB
     * unmarshaller, which returns a JAXBElement whose value is the data object. The always-unsafe
     * flag of XmlElement is on for the call and is reset in finally even if unmarshalling throws.
     */
    private XmlElement unmarshal(Element element) throws Exception
    {
      try
      {
          XmlElement.setAlwaysUnsafe(true);
        String xml = element.asXML();
        InputStream xmlStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        Object unmarshalledObject = unmarshaller.unmarshal(xmlStream);
        return (XmlElement) ((JAXBElement) unmarshalledObject).getValue();
      }
      finally
      {
          XmlElement.setAlwaysUnsafe(false);
      }
    }

    private void generateNames()
    {
      generateNames(document.getRootElement());
    }

    // Replaces name placeholders by "<target> <parent element>" names
    private void generateNames(Element element)
    {
      // Example: with target name "M31", a Name inside an Observation that holds the placeholder
      // becomes "M31 Observation". Every element is visited, so placeholders at any depth are
      // filled.
      if (element.getTextTrim().equals(INSERT_NAME) && creatingNames)
      {
        element.setText(name(element));
      }

      for (Object o: element.elements())
      {
        generateNames((Element) o);
      }
    }

    private void updateFindingCharts()
    {
      updateFindingCharts(document.getRootElement());
    }

    private void updateFindingCharts(Element element)
    {
      if (element.getName().equals("FindingChart"))
      {
        Element path = element.element("Path");
        if (path != null && path.getTextTrim().equals("auto-generated"))
        {
          // The ImageServer element goes at the Path's index, so the order of the chart's children
          // is kept.
          int index = element.elements().indexOf(path);
          QName qname = QName.get("ImageServer", path.getNamespace());
          Element imageServer = DocumentHelper.createElement(qname);
          imageServer.setText("POSS2/UKSTU Red");
          element.elements().set(index, imageServer);
        }
      }

      for (Object o: element.elements())
      {
        updateFindingCharts((Element) o);
      }
    }

    private void checkPlaceholders() throws Exception
    {
      checkPlaceholders(document.getRootElement());
    }

    /**
     * Only exact matches on trimmed text are caught. An element whose text merely contains a
     * placeholder passes this check.
     */
    private void checkPlaceholders(Element element) throws Exception
    {
      if (PLACEHOLDERS.contains(element.getTextTrim()))
      {
        throw new Exception("The placeholder \"" + element.getTextTrim() + "\" needs to be replaced in the import file.");
      }

      for (Object o: element.elements())
      {
        checkPlaceholders((Element) o);
      }
    }

    private String name(Element element)
    {
      // Joins the template's target name with the name of the parent element of the element
      // holding the placeholder.
      return targetName + " " + element.getParent().getName();
    }

    private void checkNonExistingFiles() throws Exception
    {
      // All missing files are collected before throwing, so one message lists them all, separated
      // by commas and worded for one or several.
      List<File> nonExistingFiles = new ArrayList<File>();
      addNonExistingFiles(document.getRootElement(), nonExistingFiles);

      if (nonExistingFiles.size() > 0)
      {
        String message = "The import file contains " + (nonExistingFiles.size() == 1 ? "a non-existing file" : "non-existing files") + ": ";
        for (int i = 0; i < nonExistingFiles.size(); i++)
        {
          if (i > 0)
          {
            message += ", ";
          }
          message += nonExistingFiles.get(i).getAbsolutePath();
        }
        throw new Exception(message);
      }
    }

    private void addNonExistingFiles(Element element, List<File> nonExistingFiles)
    {
      if (element.element("Path") != null)
      {
        String path = element.elementTextTrim("Path");
        if (!(element.getName().equals("FindingChart") && path.equals("auto-generated")))
        {
          if (!path.isEmpty())
          {
            File file = new File(path);
            if (!file.exists())
            {
              nonExistingFiles.add(file);
            }
          }
        }
      }

      for (Object o: element.elements())
      {
        addNonExistingFiles((Element) o, nonExistingFiles);
      }
    }

    private void checkNonExistingTargets() throws Exception
    {
      // Collects every unknown target name before throwing, in the same message format as
      // checkNonExistingFiles.
      List<String> nonExistingTargets = new ArrayList<String>();
      addNonExistingTargets(document.getRootElement(), nonExistingTargets);

      if (nonExistingTargets.size() > 0)
      {
        String message = "The import file contains " + (nonExistingTargets.size() == 1 ? "a target" : "targets") + " which don't exist in the proposal: ";
        for (int i = 0; i < nonExistingTargets.size(); i++)
        {
          if (i > 0)
          {
            message += ", ";
          }
          message += nonExistingTargets.get(i);
        }
        throw new Exception(message);
      }
    }

    private void addNonExistingTargets(Element element, List<String> nonExistingTargets)
    {
      // A Target without a name is not reported here; insert rejects it later with its own
      // message.
      if (element.getName().equals("Target"))
      {
        String targetName = element.elementTextTrim("Name");
        if (targetName != null && !targetName.isEmpty() && !proposalTargetNames.contains(targetName))
        {
          nonExistingTargets.add(targetName);
        }
      }

      for (Object o: element.elements())
      {
        addNonExistingTargets((Element) o, nonExistingTargets);
      }
    }

    private void addTargets(Element element, List<Element> targets)
    {
      // Collects every Target element at any depth, including the root itself.
      if (element.getName().equals("Target"))
      {
        targets.add(element);
      }

      for (Object o: element.elements())
      {
        addTargets((Element) o, targets);
      }
    }

    private void validate() throws Exception
    {
      // After insertReferences the referenced content is kept only in referencedElements, so each
      // stored element is validated on its own, as well as the root.
      validate(block);
      for (Element element: referencedElements.values())
      {
        validate(element);
      }
    }

    private void validate(Element element) throws Exception
    {
      // Each element is unmarshalled to its data object and checked against
      // SchemaType.MARSHALLING. Any InvalidValueException is left to importBlock to wrap.
      XmlElement xmlElement = unmarshal(element);
      xmlElement.validate(SchemaType.MARSHALLING);
    }
  }

  /**
   * Turns a marshalled block document into a self-contained template by inlining referenced
   * elements, renaming namespace prefixes and writing placeholders. Its state is reset at the
   * start of replace, so an instance can be run again.
   */
  public static class ReferenceReplacement
  {
    /**
     * Maps each namespace URI to a generated prefix, ns1, ns2 and so on, in the order the URIs are
     * first seen.
     */
    private Map<String, String> namespaces = new HashMap<String, String>();
    private Document document;
    private ReferenceHandler referenceHandler;
    /**
     * Number used for the next new prefix.
     */
    private int namespaceCounter = 1;

    public ReferenceReplacement(Document document, ReferenceHandler referenceHandler)
    {
      this.document = document;
      this.referenceHandler = referenceHandler;
    }

    public void replace() throws Exception
    {
      // Resetting the map and the counter makes the prefixes of one export start again at ns1.
      namespaces.clear();
      namespaceCounter = 1;

      Element block = document.getRootElement();
      updateNamespaces(block);
      for (int i = 0; i < block.elements().size(); i++)
      {
        replace(block, i);
      }
      // Placeholders are written after inlining, so Name and Path elements inside the inlined
      // elements receive them too.
      insertPlaceholders(block);

      if (block.element("BlockCode") != null)
      {
        block.element("BlockCode").setText(FAKE_BLOCK_CODE);
      }
    }

    /**
     * Only elements with a ref attribute are handled. The walk goes down only into inlined
     * elements, and the block's other children are left as they are.
     */
    private void replace(Element parent, int index) throws Exception
    {
      Element element = (Element) parent.elements().get(index);
      if (element.attribute("ref") != null)
      {
        // Read the referenced element into memory
        XmlElement referenced = referenceHandler.get(element.attributeValue("ref"));

        // Remove empty elements before marshalling
        referenced.removeEmptyElements();

        // Access the referenced element as a generic document
        Document refDocument = DocumentHelper.parseText(referenced.marshal());
        Element refElement = refDocument.getRootElement();
        // Each inlined element comes from its own parsed document, so its namespaces are mapped
        // through the same table as the block's.
        updateNamespaces(refElement);

        // Remove ID
        Attribute idAttribute = refElement.attribute("id");
        if (idAttribute != null)
        {
          refElement.remove(idAttribute);
        }

        // Insert "used-with-reference" information
        QName qname = element.getQName();
        // These attributes record the reference's qualified name, so that insert can rebuild the
        // same reference element on import.
        refElement.addAttribute(BlockHelper.USE_WITH_REFERENCE_NAME, qname.getName());
        refElement.addAttribute(BlockHelper.USE_WITH_REFERENCE_NAMESPACE_PREFIX, qname.getNamespacePrefix());
        refElement.addAttribute(BlockHelper.USE_WITH_REFERENCE_NAMESPACE_URI, qname.getNamespaceURI());

        // Replace reference by actual element (except for target; then just simplify target reference to target name)
        if (!element.getName().equals("Target"))
        {
          // Setting the live element list puts the inlined element exactly where the reference
          // stood.
          parent.elements().set(index, refElement);
        }
        else
        {
          // Replace the target reference by an element containing the templated target name
          element.remove(element.attribute("ref"));
          // The Target keeps its place. Its ref is replaced by a Name that the import requires to
          // be filled with an existing proposal target name.
          element.addElement("Name").setText(INSERT_TARGET_NAME);
        }

        // Recursively replace references within referenced element
        for (int i = 0; i < refElement.elements().size(); i++)
        {
          replace(refElement, i);
        }
      }
    }

    private void insertPlaceholders(Element element)
    {
      // Only these element types get a Name placeholder; a Name under any other element keeps its
      // text.
      List<String> nameElements = Arrays.asList("Block", "Observation", "Acquisition", "Salticam", "Rss", "Bvit", "Hrs");
      if (nameElements.contains(element.getName()) && element.element("Name") != null)
      {
        element.element("Name").setText(INSERT_NAME);
      }

      if ("FindingChart".equals(element.getName()) && element.element("Path") != null)
      {
        element.element("Path").setText(INSERT_FILE_PATH_OR_AUTOMATIC);
      }

      // slit mask file paths
      if ("DalneTraFile".equals(element.getName()) && element.element("Path") != null)
      {
        element.element("Path").setText(INSERT_FILE_PATH);
      }

      for (Object o: element.elements())
      {
        insertPlaceholders((Element) o);
      }
    }

    /**
     * Clears each element's declared namespaces and gives it a qualified name with the prefix
     * mapped to its URI. Example: the first URI gets ns1, a second, different URI gets ns2, and a
     * URI seen before keeps its prefix.
     */
    private void updateNamespaces(Element element)
    {
      element.declaredNamespaces().clear();

      Namespace namespace = element.getNamespace();
      String uri = namespace.getURI();
      if (!namespaces.containsKey(uri))
      {
        namespaces.put(uri, "ns" + namespaceCounter);
        namespaceCounter++;
      }

      QName qname = QName.get(element.getName(), namespaces.get(uri), uri);
      element.setQName(qname);

      for (Object o: element.elements())
      {
        updateNamespaces((Element) o);
      }
    }
  }
}
