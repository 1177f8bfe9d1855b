/*
 * Command-line tool that turns every accepted Phase 1 proposal matching a code pattern into a
 * Phase 2 proposal zip stored next to the Phase 1 zip. The constructor parses the options with
 * args4j, checks the access file and base directory, and opens the mapping database; convert()
 * must run after that. convert() looks up accepted submissions in the database and hands each zip
 * to convert(InputStream, OutputStream, String). That method unpacks the zip into a temporary
 * directory and converts the XML. It then moves contact details, targets and attachments into a
 * new Phase 2 proposal, adds Phase 1 summary data and database time allocations, and zips the
 * result.
 */
package za.ac.jaldelio.pipt.utilities;

import java.awt.HeadlessException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.ExampleMode;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.bvit.datamodel.phase1.xml.Bvit;
import za.ac.jaldelio.datamodel.DetectorMode;
import za.ac.jaldelio.datamodel.InstrumentMode;
import za.ac.jaldelio.datamodel.ProposalDirectorySupplier;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlConverterFactory;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.proposal.MultipleTargetDefinitionParser;
import za.ac.jaldelio.proposal.MultipleTargetDefinitionWriter;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.rss.datamodel.phase1.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssMode;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

public class Phase1ToPhase2Converter
{
   /**
    * Properties file read by the constructor; it must hold mappingDatabaseServer, mappingUsername
    * and mappingPassword, and a missing key ends in a NullPointerException from toString().
    */
   @Option(name = "-a", aliases="--access", required = true, usage = "file containing the database access data")
   private File access;
   
   /**
    * Root of the proposal tree, laid out as baseDir/code/submission/code.zip.
    */
   @Option(name = "-d", aliases="--base-dir", required = true, usage = "base directory containing the proposals")
   private File baseDir;

   /**
    * When set, convert() still logs and counts each proposal but neither opens nor writes any zip.
    */
   @Option(name = "--dry-run", usage = "simulate the conversions only")
   private boolean dryRun;

   @Option(name = "-v", aliases = "--verbose", usage = "output what is being done")
   private boolean verbose;
   
   /**
    * Holds at most one entry, the SQL LIKE pattern for proposal codes; the constructor rejects
    * more.
    */
   @Argument
   private List<String> remainingArgs = new ArrayList<>();

   /**
    * Never empty after construction: a blank or absent argument becomes "%", which LIKE matches
    * against every code.
    */
   private String codePattern;

   private Database database;

   /**
    * Parses and checks everything up front, so convert() can assume an existing access file, an
    * existing base directory and an open database.
    */
   public Phase1ToPhase2Converter(String[] cmdLineArgs) throws Exception
   {
      CmdLineParser parser = new CmdLineParser(this);
      parser.setUsageWidth(100);

      try
      {
         parser.parseArgument(cmdLineArgs);

         // args4j collects every non-option word into remainingArgs, so the count check is done
         // here and raised as a CmdLineException to share the usage report below.
         if (remainingArgs.size() > 1)
         {
            throw new CmdLineException("The converter takes a proposal code pattern as an optional argument.");
         }
      }
      catch (CmdLineException e)
      {
         // if there's a problem in the command line,
         // you'll get this exception. this will report
         // an error message.
         ByteArrayOutputStream messageOut = new ByteArrayOutputStream();
         PrintStream messagePrintStream = new PrintStream(messageOut);
         messagePrintStream.println(e.getMessage());
         messagePrintStream.println("Phase1ToPhase2Converter options...");
         parser.printUsage(messagePrintStream);
         messagePrintStream.println();
          
         // print option sample.
         messagePrintStream.println("  Example: Phase1ToPhase2Converter" + parser.printExample(ExampleMode.ALL));
         messagePrintStream.close();

         // The new message carries the original error, the option list and an example line, and
         // main prints it to stderr.
         throw new CmdLineException(new String(messageOut.toByteArray()));
      }

      if (!access.exists())
      {
         throw new FileNotFoundException("The database access file doesn't exist: " + access.getAbsolutePath());
      }

      if (!access.isFile())
      {
         throw new IOException("No file: " + access.getAbsolutePath());
      }

      if (!baseDir.exists())
      {
         throw new FileNotFoundException("The base directory doesn't exist: " + baseDir.getAbsolutePath());
      }

      if (!baseDir.isDirectory())
      {
         throw new IOException("No directory: " + baseDir.getAbsolutePath());
      }

      Properties configurationData = new Properties();
      try (InputStream dbAccessInfo = new FileInputStream(access))
      {
         configurationData.load(dbAccessInfo);
      }

      String databaseServer = configurationData.get("mappingDatabaseServer").toString();
      String username = configurationData.get("mappingUsername").toString();
      String password = configurationData.get("mappingPassword").toString();

      database = new Database(databaseServer, username, password);
  
   
      // For example, an argument " X-% " becomes "X-%", so only codes starting with "X-" are
      // selected.
      codePattern = remainingArgs.size() > 0 ? remainingArgs.get(0).trim() : "";
      if (codePattern.isEmpty())
      {
         codePattern = "%";
      }
   }

   /**
    * Converts each accepted proposal in ascending code order and stops at the first failure;
    * proposals already converted keep their Phase 2 zips, and later ones are left for the next
    * run.
    */
   public void convert() throws Exception
   {
      String proposalCodeColumn = "proposal_code";
      String submissionColumn = "submission";

      // Column aliases are passed in by format() so that the names read back from the ResultSet
      // below cannot drift from the query.
      String sql = String.format(
           "SELECT pc.Proposal_Code AS %s, p.Submission AS %s"
         + " FROM Proposal AS p"
         + " JOIN ProposalCode AS pc ON (p.ProposalCode_Id=pc.ProposalCode_Id)"
         + " JOIN ProposalStatus AS ps ON (p.ProposalStatus_Id=ps.ProposalStatus_Id)"
         + " WHERE p.Phase=1 AND LOWER(ps.Status)='accepted' AND pc.Proposal_Code LIKE ?",
         proposalCodeColumn, submissionColumn);

      Map<String, Integer> acceptedSubmissions = new HashMap<>();

      Connection connection = database.getConnection();
      try (PreparedStatement statement = connection.prepareStatement(sql,
         ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE))
      {
      statement.setString(1, codePattern);
      try (ResultSet resultSet = statement.executeQuery())
      {

      while (resultSet.next())
      {
         String proposalCode = resultSet.getString(proposalCodeColumn);
         int submission = resultSet.getInt(submissionColumn);

         // Each code may have only one accepted Phase 1 submission, since the submission number
         // selects the directory; a second row aborts the whole run before any file is touched.
         if (acceptedSubmissions.containsKey(proposalCode))
         {
            String message = "More than one accepted Phase 1 submission for proposal code: " + proposalCode;
            throw new IllegalArgumentException(message);
         }

         acceptedSubmissions.put(proposalCode, submission);
      }
      }
      }

      List<String> acceptedProposalCodes = new ArrayList<>();
      acceptedProposalCodes.addAll(acceptedSubmissions.keySet());
      // Sorting makes the processing order and the verbose log independent of HashMap ordering.
      Collections.sort(acceptedProposalCodes);

      int convertedCount = 0;
      
      for (String proposalCode : acceptedProposalCodes)
      {
         // For code "X-1" with submission 3 this yields baseDir/X-1/3/X-1.zip as input and
         // baseDir/X-1/3/X-1-Phase2.zip as output.
         File proposalDir = new File(baseDir, proposalCode);
         File submissionDir = new File(proposalDir, String.valueOf(acceptedSubmissions.get(proposalCode)));
         File phase1File = new File(submissionDir, proposalCode + ".zip");

         if (!phase1File.isFile())
         {
            throw new IOException("Doesn't exist or no file: " + phase1File.getAbsolutePath());
         }

         File phase2File = new File(submissionDir, proposalCode + "-Phase2.zip");
         
         // Only a non-empty output counts as done. The FileOutputStream below creates the file at
         // once, but bytes reach it only from the final zip step, so a conversion that fails
         // earlier leaves a zero-length file that the next run converts again.
         if (phase2File.exists() && phase2File.length() > 0)
         {
            if (verbose) System.out.println("Skipped " + phase2File.getAbsolutePath() + ": file exists");
            continue;
         }
         
         if (verbose) 
         {
            String conversionMessage = "Converting " + phase1File.getAbsolutePath() + " to "
            + phase2File.getAbsolutePath() + "...";
            System.out.println(conversionMessage);
         }
         
         if (!dryRun)
         {
            try (InputStream phase1In = new FileInputStream(phase1File);
                 OutputStream phase2In = new FileOutputStream(phase2File))
            {
               convert(phase1In, phase2In, proposalCode);
            }
         }
         
         // Skipped files are not counted, but dry-run files are, so the total reports conversions
         // that would have happened.
         convertedCount++;
      }
      
      if (verbose) System.out.println("Converted " + convertedCount + " files.");
   }

   /**
    * Converts one Phase 1 zip into a Phase 2 zip written to phase2Proposal, checking that the
    * proposal's own code agrees with code; the caller owns and closes both streams.
    */
   public void convert(InputStream phase1Proposal, OutputStream phase2Proposal, String code) throws Exception
   {
      // The name comes from the current time; if that directory already exists, mkdir returns
      // false and the conversion fails with an IOException.
      File tmpDir = new File(System.getProperty("java.io.tmpdir"), "Proposal" + System.currentTimeMillis());
      boolean success = tmpDir.mkdir();
      if (!success) throw new IOException("Directory couldn't be created: " + tmpDir.getAbsolutePath());
      // The finally block removes the temporary tree whether the conversion succeeds or throws.
      try
      {
      
      File phase1Dir = new File(tmpDir, "Phase1");
      success = phase1Dir.mkdir();
      if (!success) throw new IOException("Directory couldn't be created: " + tmpDir.getAbsolutePath());
      
      // After unpacking, phase1Dir holds Proposal.xml and the attachment files that the XML refers
      // to by relative path.
      LocalDataStorage.unzipProposal(phase1Proposal, phase1Dir);
      
      File phase1XmlFile = new File(phase1Dir, "Proposal.xml");
      ByteArrayOutputStream convertedProposalOutputStream = new ByteArrayOutputStream();
      
      ConverterFactory converterFactory = ProposalXmlConverterFactory.newInstance();   
      Conversion conversion = new Conversion(converterFactory);
      try (InputStream phase1Xml = new FileInputStream(phase1XmlFile))
      {
         // The Phase 1 XML first passes through the factory's converters, and only the converted
         // bytes are unmarshalled as a Phase 1 Proposal.
         conversion.convert(phase1Xml, convertedProposalOutputStream);
      }
      
      ByteArrayInputStream convertedProposalInputStream =
           new ByteArrayInputStream(convertedProposalOutputStream.toByteArray());
      
      Proposal phase1 = XmlElement.unmarshal(convertedProposalInputStream, false, 1, Proposal.class);  

      // A null code or one starting with "Unsubmitted" is accepted as is; otherwise, for example,
      // an XML code "ABC-2" supplied as "ABC-1" aborts the conversion.
      if (phase1.getCode() != null && !phase1.getCode().startsWith("Unsubmitted") && !phase1.getCode().equals(code))
      {
         String message = new StringBuilder()
              .append("The proposal code ").append(code).append(" was supplied,")
              .append(" but the proposal contains the code ").append(phase1.getCode()).append(".")
              .toString();
         throw new IllegalArgumentException(message);
      }
      
      File phase2Dir = new File(tmpDir, "Phase2");
      success = phase2Dir.mkdir();
      if (!success) throw new IOException("Directory couldn't be created: " + phase2Dir.getAbsolutePath());
      za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2 = XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
      
      // The new proposal always takes the supplied code, not the code stored in the Phase 1 XML.
      phase2.setPhase(2L);
      phase2.setCode(code);
      phase2.setCommissioning(false);
      
      String pi = phase1.getPrincipalInvestigator();
      String pc = phase1.getPrincipalContact();
      
      // Student investigators are resolved here, before moveContactDetails takes the investigators
      // out of phase1, and reused when the theses are copied below.
      Map<RelatedThesis, Investigator> students = new HashMap<>();
      
      for (RelatedThesis thesis : phase1.getRelatedThesis())
      {
         if (thesis.getStudent() != null)
         {
            students.put(thesis, phase1.referenceHandler().get(Investigator.class, thesis.getStudent()));
         }
      }
      
      // The supplier answers phase2Dir for any proposal, and is registered through a static call
      // before any updateAttachment call below.
      ProposalDirectorySupplier proposalDirectorySupplier = new ProposalDirectorySupplier()
      {
         @Override
         public File proposalDirectory(za.ac.jaldelio.datamodel.Proposal proposal)
         {
            return phase2Dir;
         }
      };
      
      XmlElement.setProposalDirectorySupplier(proposalDirectorySupplier);
      
      // Attachment paths in the XML use "/", so they are turned into platform paths before they
      // are checked against phase1Dir.
      String sciJustPath = phase1.getScientificJustification().getPath().replace("/", File.separator);
      File sciJust = resolveAttachment(phase1Dir, sciJustPath);
      phase2.getScientificJustification(true).updateAttachment(sciJust);

      // Partners and investigators are moved, not copied: afterwards phase1 no longer lists them.
      moveContactDetails(phase1, phase2);
      
      ByteArrayOutputStream targetsOut = new ByteArrayOutputStream();
      XmlElementList<Target> phase1Targets = phase1.getTargets().getTarget();
      // Targets are written out in the multiple-target definition format and parsed back, which
      // produces new Target objects for phase2 instead of sharing phase1's.
      MultipleTargetDefinitionWriter.write(phase1Targets, targetsOut);
      ByteArrayInputStream targetsIn = new ByteArrayInputStream(targetsOut.toByteArray());
      
      Block block = XmlElement.newInstance(Block.class);
      Salticam acquisitionSetup = XmlElement.newInstance(Salticam.class);
      
      List<Target> targets = MultipleTargetDefinitionParser.targets(targetsIn);
      
      XmlElementList<Target> phase2Targets = phase2.getTargets(true).getTarget();
      
      for (Target target : targets)
      {
         phase2Targets.add(target);
      }
      
      for (Target target : phase2.getTargets(true).getTarget())
      {
         target.setMandatory(true);
      }
      
     
      // This loop and the next pair phase1Targets.get(i) with phase2Targets.get(i), so they rely
      // on the parser returning one target per written target, in the same order.
      for (int i = 0; i < phase1Targets.size(); i++)
      {
         Target target = phase1Targets.get(i);
         
         if (target.getCoordinatesTable() != null && target.getCoordinatesTable().getPath() != null)
         {
             String attachedFilePath = target.getCoordinatesTable().getPath().replace("/", File.separator);
             File attachedFile = resolveAttachment(phase1Dir, attachedFilePath);
             
             Target t = phase2Targets.get(i);
 
             t.getCoordinatesTable(true).updateAttachment(attachedFile);
         }
      }
    
      for (int i = 0; i < phase1Targets.size(); i++)
      {
         Target target = phase1Targets.get(i);
         
         for (FindingChart phase1FC : target.getFindingChart())
         {
            if (phase1FC.getPath() != null)
            {
               String attachedFilePath = phase1FC.getPath().replace("/", File.separator);
               File attachedFile = resolveAttachment(phase1Dir, attachedFilePath);

               FindingChart phase2FC = XmlElement.newInstance(FindingChart.class);
               // The new finding chart joins the Phase 2 target before its attachment is updated.
               phase2Targets.get(i).getFindingChart().add(phase2FC);

               phase2FC.updateAttachment(attachedFile);
            }
         }
      }
      
      phase2.setTitle(phase1.getTitle());
      phase2.setAbstract(phase1.getAbstract());
      // pi and pc were read before moveContactDetails and are set again here unchanged.
      phase2.setPrincipalInvestigator(pi);
      phase2.setPrincipalContact(pc);

      if (phase1.getTargetOfOpportunity() != null)
      {
         phase2.getTargetOfOpportunity(true).setReason(phase1.getTargetOfOpportunity().getReason());
      }

      if (phase1.getExternalFunding() != null)
      {
         phase2.getExternalFunding(true).setSourceOfFunding(phase1.getExternalFunding().getSourceOfFunding());
      }
      
      for (RelatedThesis phase1RelatedThesis : phase1.getRelatedThesis())
      {
         RelatedThesis phase2RelatedThesis = XmlElement.newInstance(RelatedThesis.class);
         
         phase2RelatedThesis.setTypeOfDegree(phase1RelatedThesis.getTypeOfDegree());
         
         Investigator student = students.get(phase1RelatedThesis);
         String studentId = student != null ? student.getId() : null;
         
         // A thesis whose student could not be resolved still gets a student reference, with a
         // null ref.
         phase2RelatedThesis.getStudent(true).setRef(studentId);
         phase2RelatedThesis.setYearOfCompletion(phase1RelatedThesis.getYearOfCompletion());
         phase2.getRelatedThesis().add(phase2RelatedThesis);
      }
      
      addPhase1Info(phase1, phase2, phase1Dir);
      // Needs phase2's code, which was set above, to look up the allocations.
      addPriorityTimeAllocations(phase2);
      
      LocalDataStorage.zipProposal(phase2, phase2Proposal);
      }
      finally
      {
         deleteRecursively(tmpDir);
      }
   }
   
   /**
    * Moves every partner and investigator from phase1 to phase2 and points each moved investigator
    * at its partner again with a new reference.
    */
   @SuppressWarnings("deprecation")
   private void moveContactDetails(za.ac.jaldelio.datamodel.Proposal phase1,
      za.ac.jaldelio.datamodel.Proposal phase2)
   {
      Map<Investigator, Partner> partnersForInvestigators = new HashMap<Investigator, Partner>();
      
      // Partner lookups go through the reference handler, so they are resolved while both lists
      // are still in phase1.
      for (Investigator investigator : phase1.getInvestigators().getInvestigator())
      {
         Partner partner = investigator.referenceHandler().get(Partner.class, investigator.getPartner());
         partnersForInvestigators.put(investigator, partner);
      }
      
      List<Partner> partners = new ArrayList<Partner>();
      // Both moves iterate over a copy, because each loop removes elements from the list it took
      // them from.
      partners.addAll(phase1.getPartners().getPartner());
      
      for (Partner partner : partners)
      {
         phase1.getPartners().getPartner().remove(partner);
         phase2.getPartners(true).getPartner().add(partner);
      }
      
      List<Investigator> investigators = new ArrayList<Investigator>();
      investigators.addAll(phase1.getInvestigators().getInvestigator());
      
      for (Investigator investigator : investigators)
      {
         phase1.getInvestigators().getInvestigator().remove(investigator);
         phase2.getInvestigators(true).getInvestigator().add(investigator);
      }
      
      for (Investigator investigator : investigators)
      {
         ElementReference partnerRef = XmlElement.newInstance(ElementReference.class);
         // Uses the map built before the move; the id is read from the partner object, which was
         // moved to phase2 as well.
         partnerRef.setRef(partnersForInvestigators.get(investigator).getId());
         
         investigator.setPartner(partnerRef);
      }
   }
   
   /**
    * Returns the file only if its canonical path lies inside dir. For example, dir .../Phase1 with
    * path "../x.pdf" resolves to .../x.pdf, which lacks the ".../Phase1/" prefix and throws. The
    * added separator also stops a sibling such as .../Phase1b from passing.
    */
   private static File resolveAttachment(File dir, String path) throws IOException
   {
      File file = new File(dir, path);
      String dirPath = dir.getCanonicalPath() + File.separator;
      if (!file.getCanonicalPath().startsWith(dirPath))
      {
         throw new IOException("Attachment outside the proposal directory: " + path);
      }
      return file;
   }

   private static void deleteRecursively(File file)
   {
      // Symbolic links are not followed, so only the link itself is removed and not what it points
      // to; listFiles returns null for plain files, which ends the recursion.
      File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
      if (children != null)
      {
         for (File child : children)
         {
            deleteRecursively(child);
         }
      }
      // The delete result is ignored, so files that cannot be removed stay behind without an
      // error.
      file.delete();
   }

   /**
    * Summarises Phase 1 choices for the Phase 2 proposal: observing conditions, one instrument and
    * detector mode per configuration, instrument simulation attachments, and three flags.
    */
   private static void addPhase1Info(Proposal phase1, za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2, File phase1Dir) throws Exception
   {
      Phase1Info phase1Info = XmlElement.newInstance(Phase1Info.class);
      phase2.setPhase1Info(phase1Info);
      
      ObservingConditions ocPhase1 = phase1.getObservations().getObservingConditions();
      Phase1Info.ObservingConditions ocPhase2 = phase1Info.getObservingConditions(true);
      
      ocPhase2.setTransparency(ocPhase1.getTransparency());
      ocPhase2.getMaximumSeeing(true).setValue(ocPhase1.getMaximumSeeing().getValue());
    
      for (InstrumentConfiguration instrumentConfiguration : phase1.getInstrumentConfigurations().getInstrumentConfiguration())
      {
         XmlElement instrument = XmlElement.toXmlElement(instrumentConfiguration.getAny());
         
         InstrumentMode instrumentMode = null;
         DetectorMode detectorMode = null;
           
         // Every configuration must be Salticam, RSS or BVIT; any other type aborts the whole
         // conversion.
         if (instrument instanceof za.ac.jaldelio.salticam.datamodel.phase1.xml.Salticam)
         {
            instrumentMode = InstrumentMode.SALTICAM;
            detectorMode = DetectorMode.fromValue(((za.ac.jaldelio.salticam.datamodel.phase1.xml.Salticam)instrument).getDetMode().value());
         }
         else if (instrument instanceof Rss)
         {
            Rss rss = (Rss)instrument;
            
            RssMode mode = rss.getMode();
            
            // Any polarimetry element turns the chosen RSS mode into its polarimetric variant, for
            // example spectroscopy with MOS becomes RSS_MOS_POLARIMETRY.
            boolean isPolarimetric = rss.getPolarimetry() != null;
            
            if (mode.getImaging() != null)
            {
               instrumentMode = isPolarimetric ? InstrumentMode.RSS_IMAGING_POLARIMETRY : InstrumentMode.RSS_IMAGING;
            }
            else if (mode.getSpectroscopy() != null)
            {
               // With spectroscopy, a MOS setup selects the MOS modes and any other setup selects
               // plain spectroscopy.
               if (rss.getDalneTra().getMOS() != null)
               {
                  instrumentMode = isPolarimetric ? InstrumentMode.RSS_MOS_POLARIMETRY : InstrumentMode.RSS_MOS;
               }
               else
               {
                  instrumentMode = isPolarimetric ? InstrumentMode.RSS_SPECTROPOLARIMETRY : InstrumentMode.RSS_SPECTROSCOPY;
               }
            }
            else if (mode.getFabryPerot() != null)
            {
               instrumentMode = isPolarimetric ? InstrumentMode.RSS_FABRY_PEROT_POLARIMETRY : InstrumentMode.RSS_FABRY_PEROT;
            }
            
            detectorMode = DetectorMode.fromValue(rss.getDetMode().value());
         }
         else if (instrument instanceof Bvit)
         {
            instrumentMode = InstrumentMode.BVIT_STREAMING;
            detectorMode = DetectorMode.BVIT;
         }
         else
         {
            throw new Exception("Unsupported instrument type: " + instrument.getClass().getSimpleName());
         }
         
         // An RSS configuration with none of imaging, spectroscopy or Fabry-Perot leaves
         // instrumentMode null and gets no instrument entry.
         if (instrumentMode != null && detectorMode != null)
         {
            Phase1Info.Instruments.Instrument phase1InfoInstrument = XmlElement.newInstance(Phase1Info.Instruments.Instrument.class);
            phase1InfoInstrument.setInstrumentMode(instrumentMode.toString());
            phase1InfoInstrument.setDetectorMode(detectorMode.value());
            
            phase1Info.getInstruments(true).getInstrument().add(phase1InfoInstrument);
         }
      }
      
      for (InstrumentConfiguration instrumentConfiguration : phase1.getInstrumentConfigurations().getInstrumentConfiguration())
      {
         for (InstrumentSimulation instrumentSimulation : instrumentConfiguration.getInstrumentSimulation())
         {
            String simulationPath = instrumentSimulation.getPath().replace("/", File.separator);
            File simulation = resolveAttachment(phase1Dir, simulationPath);
  
            // The copy has its Phase 1 path cleared and is added to phase1Info before
            // updateAttachment supplies the file from the unpacked Phase 1 directory.
            InstrumentSimulation is = (InstrumentSimulation)instrumentSimulation.copy(false);
            is.setPath(null);
            phase1Info.getInstrumentSimulations(true).getInstrumentSimulation().add(is);
            
            is.updateAttachment(simulation);
         }
      }

      // A target-of-opportunity element of any content counts as true.
      phase1Info.setTargetOfOpportunity(phase1.getTargetOfOpportunity() != null);
      phase1Info.setTimeCritical(phase1.isTimeCritical());
      phase1Info.setPriority4Proposal(phase1.isPriority4Proposal());      
   }
   
   /**
    * Adds one TimeAllocation for each priority and moon pair returned for phase2's code; for
    * example, priority 2 with 3600 for one moon gives an allocation of 3600.0 for that pair.
    */
   private void addPriorityTimeAllocations(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2) throws SQLException
   {
      TimeAllocations pta = new TimeAllocations(database);
      
      Map<Integer, Map<Moon, Integer>> timeAllocations = pta.getTimeAllocations(phase2.getCode());
      
      for (Integer priority : timeAllocations.keySet())
      {
         for (Moon moon : timeAllocations.get(priority).keySet())
         {
            TimeAllocation timeAllocation = XmlElement.newInstance(TimeAllocation.class);
            
            timeAllocation.setPriority(priority);
            timeAllocation.setMoon(moon);
            timeAllocation.getAllocatedTime(true).setValue(timeAllocations.get(priority).get(moon).doubleValue());
            
            phase2.getTimeAllocations(true).getTimeAllocation().add(timeAllocation);
         }
      }
   }

   /**
    * Every failure is printed to stderr with one prefix, and the exit status differs for
    * command-line errors, headless errors and any other exception.
    */
   public static void main(String[] argv)
   {
      try
      {
         new Phase1ToPhase2Converter(argv).convert();
      }
      catch (CmdLineException cle)
      {
         System.err.println("The proposal couldn't be converted to a Phase 2 proposal: " + cle.getMessage());
         System.exit(41);
      }
      catch (HeadlessException he)
      {
         System.err.println("The proposal couldn't be converted to a Phase 2 proposal: " + he.getMessage());
         System.exit(42);
      }
      catch (Exception e)
      {
         System.err.println("The proposal couldn't be converted to a Phase 2 proposal: " + e.getMessage());
         System.exit(43);
      }
   }
}
