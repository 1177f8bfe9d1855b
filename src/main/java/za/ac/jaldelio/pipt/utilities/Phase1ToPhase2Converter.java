/*
 * Command-line tool that looks up accepted Phase 1 submissions in a database and writes a zipped
 * Phase 2 proposal next to each Phase 1 zip under a base directory. The constructor parses options
 * with args4j, checks the access file and base directory, reads database credentials and sets the
 * proposal code pattern. The no-argument convert() queries the database, sorts the codes and hands
 * each Phase 1 zip to convert(InputStream, OutputStream, String). That method unzips into a
 * temporary directory, builds the Phase 2 proposal through moveContactDetails, addPhase1Info and
 * addPriorityTimeAllocations, zips it, and removes the temporary directory in a finally block. The
 * constructor must run first, since it sets database and codePattern.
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

import za.ac.jaldelio.datamodel.DetectorMode;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.InstrumentMode;
import za.ac.jaldelio.datamodel.ProposalDirectorySupplier;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.LegacyConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1ObservingConditions;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

public class Phase1ToPhase2Converter {

	/**
	 * Properties file read by the constructor; it must hold the mappingDatabaseServer,
	 * mappingUsername and mappingPassword keys.
	 */
	@Option(name = "-a", aliases = "--access", required = true, usage = "file containing the database access data")
	private File access;

	/**
	 * Root of the layout <baseDir>/<code>/<submission>/<code>.zip that convert() reads and writes
	 * into.
	 */
	@Option(name = "-d", aliases = "--base-dir", required = true, usage = "base directory containing the proposals")
	private File baseDir;

	/**
	 * When set, no streams are opened and no files are written, but each proposal is still counted
	 * as converted.
	 */
	@Option(name = "--dry-run", usage = "simulate the conversions only")
	private boolean dryRun;

	@Option(name = "-v", aliases = "--verbose", usage = "output what is being done")
	private boolean verbose;

	/**
	 * Holds the positional arguments; the constructor allows at most one, the proposal code
	 * pattern.
	 */
	@Argument
	private List<String> remainingArgs = new ArrayList<>();

	/**
	 * SQL LIKE pattern bound into the query; it is "%" when no pattern was given, which matches
	 * every proposal code.
	 */
	private String codePattern;

	private Database database;

	/**
	 * Any args4j error, including the extra-argument check, is rethrown as a CmdLineException
	 * whose message carries the error, the usage text and an example, which main reports with exit
	 * code 41.
	 */
	public Phase1ToPhase2Converter(String[] cmdLineArgs) throws Exception {
		CmdLineParser parser = new CmdLineParser(this);
		parser.setUsageWidth(100);

		try {
			parser.parseArgument(cmdLineArgs);

			// Two positional patterns, such as "A%" and "B%", are rejected here rather than
			// combined.
			if (remainingArgs.size() > 1) {
				throw new CmdLineException("The converter takes a proposal code pattern as an optional argument.");
			}
		} catch (CmdLineException e) {
			// The usage text is printed into memory so that the whole help becomes the message of
			// the rethrown exception.
			ByteArrayOutputStream messageOut = new ByteArrayOutputStream();
			PrintStream messagePrintStream = new PrintStream(messageOut);

			messagePrintStream.println(e.getMessage());
			messagePrintStream.println("Phase1ToPhase2Converter options...");
			parser.printUsage(messagePrintStream);
			messagePrintStream.println();
			messagePrintStream.println("  Example: Phase1ToPhase2Converter" + parser.printExample(ExampleMode.ALL));
			messagePrintStream.close();

			throw new CmdLineException(new String(messageOut.toByteArray()));
		}

		// Process common parameters.
		if (!access.exists()) {
			throw new FileNotFoundException("The database access file doesn't exist: " + access.getAbsolutePath());
		}
		if (!access.isFile()) {
			throw new IOException("No file: " + access.getAbsolutePath());
		}

		if (!baseDir.exists()) {
			throw new FileNotFoundException("The base directory doesn't exist: " + baseDir.getAbsolutePath());
		}
		if (!baseDir.isDirectory()) {
			throw new IOException("No directory: " + baseDir.getAbsolutePath());
		}

		// Initialise database
		Properties configurationData = new Properties();
		try (InputStream dbAccessInfo = new FileInputStream(access)) {
			configurationData.load(dbAccessInfo);
		}
		// A missing key makes get return null, so toString throws a NullPointerException and
		// construction fails.
		String databaseServer = configurationData.get("mappingDatabaseServer").toString();
		String username = configurationData.get("mappingUsername").toString();
		String password = configurationData.get("mappingPassword").toString();

		database = new Database(databaseServer, username, password);

		// Determine code pattern(s).
		codePattern = remainingArgs.size() > 0 ? remainingArgs.get(0).trim() : "";

		// A whitespace-only argument trims to empty and so also falls back to "%".
		if (codePattern.isEmpty()) {
			codePattern = "%";
		}
	}

	/**
	 * Converts every accepted Phase 1 proposal matching codePattern; a missing Phase 1 zip or a
	 * database error aborts the run, while a failure inside a single conversion is reported and
	 * the loop moves on.
	 */
	public void convert() throws Exception {
		/*
		 * Retrieve the accepted proposal submissions that need migration.
		 */
		final String proposalCodeColumn = "proposal_code";
		final String submissionColumn = "submission";

		// Per proposal code, selects the highest Phase 1 submission number among proposals whose
		// status is accepted (any letter case) and whose code matches the LIKE pattern.
		final String sql = String
				.format("SELECT pc.Proposal_Code AS %s, MAX(p.Submission) AS %s FROM Proposal AS p " //
						+ "JOIN ProposalCode AS pc ON (p.ProposalCode_Id=pc.ProposalCode_Id) " //
						+ "JOIN ProposalGeneralInfo AS pgi ON (p.ProposalCode_Id=pgi.ProposalCode_Id) " //
						+ "JOIN ProposalStatus AS ps ON (pgi.ProposalStatus_Id=ps.ProposalStatus_Id) " //
						+ "WHERE p.Phase=1 AND LOWER(ps.Status)='accepted' AND pc.Proposal_Code LIKE ? " //
						+ "GROUP BY p.ProposalCode_Id", proposalCodeColumn, submissionColumn);

		Map<String, Integer> acceptedSubmissions = new HashMap<>();

		Connection connection = database.getConnection();
		PreparedStatement statement = connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_UPDATABLE);
		statement.setString(1, codePattern);
		ResultSet resultSet = statement.executeQuery();
		while (resultSet.next()) {
			String proposalCode = resultSet.getString(proposalCodeColumn);
			int submission = resultSet.getInt(submissionColumn);

			// Surely there would be only one accepted Phase 1 submission per proposal
			// code, but just in case ...
			if (acceptedSubmissions.containsKey(proposalCode)) {
				String message = "More than one accepted Phase 1 submission for proposal code: " + proposalCode;
				throw new IllegalArgumentException(message);
			}

			acceptedSubmissions.put(proposalCode, submission);
		}

		// Sort proposal codes. This is for convenience. Not necessary for the conversion
		// of the accepted Phase 1 proposals to Phase 2 proposals.
		List<String> acceptedProposalCodes = new ArrayList<>();
		acceptedProposalCodes.addAll(acceptedSubmissions.keySet());
		// Sorting makes the processing order and the verbose output follow the lexical order of
		// the codes.
		Collections.sort(acceptedProposalCodes);

		// Convert the accepted Phase 1 submissions to Phase 2 proposals. Such
		// a proposal is added to each Phase 1 submission directory as
		// <proposal code>-Phase2.zip.
		int convertedCount = 0;
		List<String> conversionFailed = new ArrayList<>();
		for (String proposalCode : acceptedProposalCodes) {
			File proposalDir = new File(baseDir, proposalCode);
			// For example, code ABC with latest submission 3 gives baseDir/ABC/3/ABC.zip as input
			// and baseDir/ABC/3/ABC-Phase2.zip as output.
			File submissionDir = new File(proposalDir, String.valueOf(acceptedSubmissions.get(proposalCode)));
			File phase1File = new File(submissionDir, proposalCode + ".zip");

			// Unlike conversion errors, this exception is not caught per proposal, so it stops the
			// whole run.
			if (!phase1File.isFile()) {
				throw new IOException("Doesn't exist or no file: " + phase1File.getAbsolutePath());
			}

			/*
			 * The existence of a non-empty Phase 2 file indicates that the conversion has
			 * already taken place.
			 */
			File phase2File = new File(submissionDir, proposalCode + "-Phase2.zip");
			// A zero-length file, such as one the FileOutputStream below creates before a
			// conversion throws, is not treated as done and gets converted again.
			if (phase2File.exists() && phase2File.length() > 0) {
				if (verbose) {
					System.out.println("Skipped " + phase2File.getAbsolutePath() + ": file exists");
				}

				continue;
			}

			if (verbose) {
				String conversionMessage = "Converting " + phase1File.getAbsolutePath() + " to "
						+ phase2File.getAbsolutePath() + "...";

				System.out.println(conversionMessage);
			}

			// If a conversion fails, it is logged and we proceed with the next proposal
			// file that needs migration.
			try {
				// Both streams are closed by try-with-resources, so the Phase 2 file is flushed
				// and closed before the next proposal.
				if (!dryRun) {
					try (InputStream phase1In = new FileInputStream(phase1File);
							OutputStream phase2In = new FileOutputStream(phase2File)) {
						convert(phase1In, phase2In, proposalCode);
					}
				}

				convertedCount++;
			} catch (Exception e) {
				System.out.println("CONVERSION FAILED: " + e.getMessage());

				conversionFailed.add(proposalCode);
			}
		}

		if (verbose) {
			// Chooses the plural suffix, e.g. 1 gives "1 proposal", 0 or 2 give "proposals".
			String convertedPluralS = convertedCount == 1 ? "" : "s";

			System.out.println("Converted " + convertedCount + " proposal" + convertedPluralS + ".");

			if (conversionFailed.size() > 0) {
				// Upper-case suffix to match the upper-case failure heading.
				String failedPluralS = conversionFailed.size() == 1 ? "" : "S";

				System.out.println(
						"CONVERSION FAILED FOR " + conversionFailed.size() + " PROPOSAL" + failedPluralS + ":");

				for (String failedCode : conversionFailed) {
					System.out.println(failedCode);
				}
			}
		}

		if (dryRun) {
			System.out.println("\n------------------------------------------------------");
			System.out.println("This was just a dry run. NO FILES HAVE BEEN GENERATED.");
			System.out.println("------------------------------------------------------");
		}
	}

	/**
	 * Builds a Phase 2 zip from a Phase 1 zip; the caller owns both streams and this method does
	 * not close them. The supplied code overrides whatever code the Phase 1 XML holds, once the
	 * consistency check passes.
	 */
	public void convert(InputStream phase1Proposal, OutputStream phase2Proposal, String code) throws Exception {
		// Create temporary working directory.
		File tmpDir = new File(System.getProperty("java.io.tmpdir"), "Proposal" + System.currentTimeMillis());
		// mkdir fails if the name already exists, e.g. for two conversions started in the same
		// millisecond, and the conversion is then aborted.
		boolean success = tmpDir.mkdir();

		if (!success) {
			throw new IOException("Directory couldn't be created: " + tmpDir.getAbsolutePath());
		}
		try {

		// Unzip the Phase 1 proposal.
		File phase1Dir = new File(tmpDir, "Phase1");
		success = phase1Dir.mkdir();

		if (!success) {
			throw new IOException("Directory couldn't be created: " + tmpDir.getAbsolutePath());
		}

		LocalDataStorage.unzipProposal(phase1Proposal, phase1Dir);

		// Convert the XML file of the Phase 1 proposal if needed.
		File phase1XmlFile = new File(phase1Dir, "Proposal.xml");
		ByteArrayOutputStream convertedProposalOutputStream = new ByteArrayOutputStream();
		// The Phase 1 XML always passes through the legacy Conversion into a memory buffer, and
		// only the buffered result is unmarshalled.
		LegacyConverterFactory legacyConverterFactory = ProposalXmlLegacyConverterFactory.newInstance();
		Conversion conversion = new Conversion(legacyConverterFactory);
		try (InputStream phase1Xml = new FileInputStream(phase1XmlFile)) {
			conversion.convert(phase1Xml, convertedProposalOutputStream);
		}

		// Create the Phase 1 proposal from the input stream.
		ByteArrayInputStream convertedProposalInputStream = new ByteArrayInputStream(
				convertedProposalOutputStream.toByteArray());
		P1Proposal phase1 = XmlElement.unmarshal(convertedProposalInputStream, false, 1, P1Proposal.class);

		// Check that the proposal code is as expected.
		if (phase1.getCode() != null && !phase1.getCode().startsWith("Unsubmitted") && !phase1.getCode().equals(code)) {
			String message = "The proposal code " + code + " was supplied, but the proposal contains the code "
					+ phase1.getCode() + ".";
			throw new IllegalArgumentException(message);
		}

		// Create new Phase 2 proposal.
		File phase2Dir = new File(tmpDir, "Phase2");
		success = phase2Dir.mkdir();

		if (!success) {
			throw new IOException("Directory couldn't be created: " + phase2Dir.getAbsolutePath());
		}

		// Year and semester come from the Phase 1 proposal, and the proposal semester element is
		// created for them up front.
		Proposal phase2 = XmlElement.newInstance(Proposal.class);
		phase2.proposalSemester(phase1.getYear(), phase1.getSemester(), true);
		phase2.setYear(phase1.getYear());
		phase2.setSemester(phase1.getSemester());
		phase2.setPhase(2L);
		phase2.setCode(code);
		phase2.setProposalType(phase1.getProposalType());
		
		// Save the principal investigator name and the principal contact name. Updating 
		// the investigators and partners will cause that the investigator with this name will
		// be removed. Save the name in order to be able to reset it at the end.
		String pi = phase1.getPrincipalInvestigator();
		String pc = phase1.getPrincipalContact();
		
		// New attachments are stored in the Phase2 directory.
		ProposalDirectorySupplier  proposalDirectorySupplier = new ProposalDirectorySupplier() {

			@Override
			public File proposalDirectory(IProposal proposal) {
				return phase2Dir;
			}};
		XmlElement.setProposalDirectorySupplier(proposalDirectorySupplier);
		
		// Add scientific justification.
		String sciJustPath = phase1.getScientificJustification().getPath().replace("/", File.separator);
		File sciJust = resolveAttachment(phase1Dir, sciJustPath);
		phase2.getScientificJustification(true).updateAttachment(sciJust);

		// Add outreach (optional in phase 1).
		if (phase1.getOutreach() != null) {
			phase2.setOutreach((Outreach) phase1.getOutreach().copy(false));
		}

		// Move the partners and investigators.
		moveContactDetails(phase1, phase2);

		// Copy the supplied targets to the Phase 2 proposal, set them all as mandatory
		// and add the coordinates tables and finding charts, if any.
		XmlElementList<Target> phase1Targets = phase1.getTargets().getTarget();
		XmlElementList<Target> phase2Targets = phase2.getTargets(true).getTarget();

		for (Target phase1Target : phase1Targets) {
			// Copies are appended in Phase 1 order, which the index-based loops below rely on to
			// pair each Phase 1 target with its copy.
			phase2Targets.add((Target) phase1Target.copy(false, null, true, false));
		}
		for (Target target : phase2.getTargets(true).getTarget()) {
			target.setMandatory(true);
		}
		// Only targets with a coordinates table that has a path get an attachment; the file is
		// resolved in the Phase 1 tree and attached to the copy at the same index.
		for (int i = 0; i < phase1Targets.size(); i++) {
			Target target = phase1Targets.get(i);
			if (target.getCoordinatesTable() == null) {
				continue;
			}

			if (target.getCoordinatesTable().getPath() == null) {
				continue;
			}

			String attachedFilePath = target.getCoordinatesTable().getPath().replace("/", File.separator);
			File attachedFile = resolveAttachment(phase1Dir, attachedFilePath);

			phase2Targets.get(i).getCoordinatesTable(true).updateAttachment(attachedFile);
		}

		for (int i = 0; i < phase1Targets.size(); i++) {
			Target target = phase1Targets.get(i);
			Target phase2Target = phase2Targets.get(i);
			List<FindingChart> findingCharts = target.getFindingChart();
			List<FindingChart> phase2FindingCharts = phase2Target.getFindingChart();

			// Finding charts are paired by index j, which assumes each copied target has its
			// charts in the same order as the original.
			for (int j = 0; j < findingCharts.size(); j++) {
				FindingChart findingChart = findingCharts.get(j);
				FindingChart phase2FindingChart = phase2FindingCharts.get(j);

				if (findingChart.getPath() == null) {
					continue;
				}

				String attachedFilePath = findingChart.getPath().replace("/", File.separator);
				File attachedFile = resolveAttachment(phase1Dir, attachedFilePath);

				// The copy's attached files are removed before the Phase 1 file is attached
				// through the Phase 2 directory supplier.
				phase2FindingChart.deleteAttachedFiles();
				phase2FindingChart.updateAttachment(attachedFile);
			}
		}
		
		// Add title, ToO reason, etc.
		phase2.setTitle(phase1.getTitle());
		phase2.setAbstract(phase1.getAbstract());
		
		// Reset principal investigator name and principal contact name.
		phase2.setPrincipalInvestigator(pi);
		phase2.setPrincipalContact(pc);

		// Only the reason is carried over into a newly created target of opportunity element; the
		// same holds for the funding source below.
		if (phase1.getTargetOfOpportunity() != null) {
			phase2.getTargetOfOpportunity(true).setReason(phase1.getTargetOfOpportunity().getReason());
		}

		if (phase1.getExternalFunding() != null) {
			phase2.getExternalFunding(true).setSourceOfFunding(phase1.getExternalFunding().getSourceOfFunding());
		}

		// Transfer other information from the Phase 1 proposal observing conditions and
		// instrument configurations to the Phase 2 proposal's phase1Info element.
		addPhase1Info(phase1, phase2, phase1Dir);

		// Transfer the requested priority time allocations for the Phase 1 proposal to
		// the Phase 2 proposal.
		addPriorityTimeAllocations(phase2, phase1.getYear(), phase2.getSemester());

		// Zip the new Phase 2 proposal.
		LocalDataStorage.zipProposal(phase2, phase2Proposal);
		} finally {
			// Runs on both success and failure, so no temporary files are left behind unless a
			// delete fails.
			deleteRecursively(tmpDir);
		}
	}

	/**
	 * Symbolic links are deleted themselves but not followed, so files outside the temporary tree
	 * are never reached; failed deletes are ignored.
	 */
	private static void deleteRecursively(File file) {
		File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}

	/**
	 * Compares canonical paths against the directory plus a trailing separator. For example, dir
	 * /tmp/P/Phase1 and path ../x.pdf resolve to /tmp/P/x.pdf, which does not start with
	 * /tmp/P/Phase1/ and throws; the separator also stops a sibling such as /tmp/P/Phase1b from
	 * matching.
	 */
	private static File resolveAttachment(File dir, String path) throws IOException {
		File file = new File(dir, path);
		String base = dir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("Attachment path outside the proposal directory: " + path);
		}
		return file;
	}

	/**
	 * Moves the actual partner and investigator objects, not copies, from the Phase 1 proposal to
	 * the Phase 2 proposal, leaving the Phase 1 lists empty.
	 */
	private void moveContactDetails(IProposal phase1, IProposal phase2) {
		/*
		 * Remove the partners and prepare for adding it to the Phase 2 proposal. The partner element
		 * of the investigator must be lost. Thus we remember it for later reestablishment.
		 */
		Map<Investigator, za.ac.jaldelio.proposal.datamodel.xml.generated.Partner> partnersForInvestigators = new HashMap<>();
		for (Investigator investigator: phase1.getInvestigators().getInvestigator()) {
			za.ac.jaldelio.proposal.datamodel.xml.generated.Partner partner = investigator.getPartner();
			partnersForInvestigators.put(investigator, partner);
		}
		List<Partner> partners = new ArrayList<>();
		// Iterating over a copy allows removal from the live list without a
		// ConcurrentModificationException; the investigator loop below does the same.
		partners.addAll(phase1.getPartners(true).getPartner());
		for (Partner partner: partners) {
			phase1.getPartners(true).getPartner().remove(partner);
			phase2.getPartners(true).getPartner().add(partner);
		}

		/*
		 * Remove the investigators and prepare for adding them to the Phase 2 proposal. The partner element of
		 * the investigators must be reestablished.
		 */
		List<Investigator> investigators = new ArrayList<>();
		investigators.addAll(phase1.getInvestigators().getInvestigator());
		for (Investigator investigator: investigators) {
			phase1.getInvestigators().getInvestigator().remove(investigator);
			phase2.getInvestigators(true).getInvestigator().add(investigator);
		}
		// Partners are restored only after every investigator has been moved, so that nothing in
		// the move clears them again.
		for (Investigator investigator: investigators) {
			za.ac.jaldelio.proposal.datamodel.xml.generated.Partner partner = partnersForInvestigators.get(investigator);
			investigator.setPartner(partner);
		}
	}

	/**
	 * Builds the phase1Info element of the Phase 2 proposal from the Phase 1 observing conditions,
	 * instrument configurations, simulations and flags; it assumes the observations, observing
	 * conditions and maximum seeing are present.
	 */
	private static void addPhase1Info(P1Proposal phase1, Proposal phase2, File phase1Dir) throws Exception {
		Phase1Info phase1Info = XmlElement.newInstance(Phase1Info.class);
		phase2.setPhase1Info(phase1Info);

		P1ObservingConditions ocPhase1 = phase1.getObservations().getObservingConditions();

		Phase1Info.ObservingConditions ocPhase2 = phase1Info.getObservingConditions(true);
		ocPhase2.setTransparency(ocPhase1.getTransparency());
		ocPhase2.getMaximumSeeing(true).setValue(ocPhase1.getMaximumSeeing().getValue());

		for (P1InstrumentConfiguration instrumentConfiguration : phase1.getInstrumentConfigurations()
				.getInstrumentConfiguration()) {
			// Maps each configured instrument to an InstrumentMode and DetectorMode pair according
			// to its Phase 1 class.
			XmlElement instrument = (XmlElement) instrumentConfiguration.getAny();

			InstrumentMode instrumentMode = null;
			DetectorMode detectorMode = null;
			if (instrument instanceof P1Salticam) {
				instrumentMode = InstrumentMode.SALTICAM;
				detectorMode = DetectorMode.fromValue(((P1Salticam) instrument).getDetMode().value());
			} else if (instrument instanceof P1Rss) {
				P1Rss rss = (P1Rss) instrument;
				P1RssMode mode = rss.getMode();
				boolean isPolarimetric = rss.getPolarimetry() != null;
				// RSS checks imaging first, then spectroscopy, then Fabry-Perot, and a polarimetry
				// element selects the polarimetric variant; e.g. spectroscopy with a MOS element
				// from getDalneTra() and polarimetry gives RSS_MOS_POLARIMETRY.
				if (mode.getImaging() != null) {
					instrumentMode = isPolarimetric ? InstrumentMode.RSS_IMAGING_POLARIMETRY
							: InstrumentMode.RSS_IMAGING;
				} else if (mode.getSpectroscopy() != null) {
					if (rss.getDalneTra().getMOS() != null) {
						instrumentMode = isPolarimetric ? InstrumentMode.RSS_MOS_POLARIMETRY : InstrumentMode.RSS_MOS;
					} else {
						instrumentMode = isPolarimetric ? InstrumentMode.RSS_SPECTROPOLARIMETRY
								: InstrumentMode.RSS_SPECTROSCOPY;
					}
				} else if (mode.getFabryPerot() != null) {
					instrumentMode = isPolarimetric ? InstrumentMode.RSS_FABRY_PEROT_POLARIMETRY
							: InstrumentMode.RSS_FABRY_PEROT;
				}
				detectorMode = DetectorMode.fromValue(rss.getDetMode().value());
			} else if (instrument instanceof P1Nir) {
				instrumentMode = InstrumentMode.NIR;
				detectorMode = DetectorMode.NIR;
			} else if (instrument instanceof P1Hrs) {
				// Each HRS mode maps to one Phase 2 mode; HIGH_STABILITY becomes
				// HRS_HIGH_RADIAL_VELOCITY_PRECISION.
				switch (((P1Hrs) instrument).getMode()) {
				case LOW_RESOLUTION:
					instrumentMode = InstrumentMode.HRS_LOW_RESOLUTION;
					break;
				case MEDIUM_RESOLUTION:
					instrumentMode = InstrumentMode.HRS_MEDIUM_RESOLUTION;
					break;
				case HIGH_RESOLUTION:
					instrumentMode = InstrumentMode.HRS_HIGH_RESOLUTION;
					break;
				case HIGH_STABILITY:
					instrumentMode = InstrumentMode.HRS_HIGH_RADIAL_VELOCITY_PRECISION;
					break;
				default:
					throw new IllegalArgumentException("Unsupported HRS mode: " + ((P1Hrs) instrument).getMode());
				}
				detectorMode = DetectorMode.HRS;
			} else if (instrument instanceof P1Bvit) {
				instrumentMode = InstrumentMode.BVIT_STREAMING;
				detectorMode = DetectorMode.BVIT;
			} else {
				// An unknown instrument class aborts this proposal's conversion, which the
				// caller's loop reports as failed.
				throw new Exception("Unsupported instrument type: " + instrument.getClass().getSimpleName());
			}

			// Only an RSS mode with none of imaging, spectroscopy or Fabry-Perot leaves
			// instrumentMode null, and such an instrument is skipped.
			if (instrumentMode != null && detectorMode != null) {
				Phase1Info.Instruments.Instrument phase1InfoInstrument = XmlElement
						.newInstance(Phase1Info.Instruments.Instrument.class);
				phase1InfoInstrument.setInstrumentMode(instrumentMode.toString());
				phase1InfoInstrument.setDetectorMode(detectorMode.value());

				phase1Info.getInstruments(true).getInstrument().add(phase1InfoInstrument);
			}
		}

		for (P1InstrumentConfiguration instrumentConfiguration : phase1.getInstrumentConfigurations()
				.getInstrumentConfiguration()) {
			for (InstrumentSimulation instrumentSimulation : instrumentConfiguration.getInstrumentSimulation()) {
				// Each simulation path must resolve inside phase1Dir, otherwise resolveAttachment
				// throws and the proposal fails.
				String simulationPath = instrumentSimulation.getPath().replace("/", File.separator);

				File simulation = resolveAttachment(phase1Dir, simulationPath);
				
				// The copy's path is cleared and the copy added to the list before the Phase 1
				// file is attached to it through the Phase 2 directory supplier.
				InstrumentSimulation is = (InstrumentSimulation) instrumentSimulation.copy(false);
				is.setPath(null);
				phase1Info.getInstrumentSimulations(true).getInstrumentSimulation().add(is);
				is.updateAttachment(simulation);
			}
		}
		
		// Target of opportunity is true exactly when the Phase 1 proposal has that element.
		phase1Info.setTargetOfOpportunity(phase1.getTargetOfOpportunity() != null);
		phase1Info.setTimeCritical(phase1.isTimeCritical());
		phase1Info.setPriority4Proposal(phase1.isPriority4Proposal());
	}

	/**
	 * Adds one TimeAllocation per priority and moon pair that TimeAllocations returns for the
	 * proposal code, so two priorities with two moon entries each give four elements. This is an
	 * instance method because it uses the database field.
	 */
	private void addPriorityTimeAllocations(Proposal phase2, long year, long semester) throws SQLException {
		// Retrieve the priority time allocations from the database.
		TimeAllocations pta = new TimeAllocations(database, year, semester);
		Map<Integer, Map<Moon, Integer>> timeAllocations = pta.getTimeAllocations(phase2.getCode());

		// Add the priority time allocations to the Phase 2 proposal.
		ProposalSemester proposalSemester = phase2.proposalSemester(year, semester, true);
		for (Integer priority : timeAllocations.keySet()) {
			for (Moon moon : timeAllocations.get(priority).keySet()) {
				TimeAllocation timeAllocation = XmlElement.newInstance(TimeAllocation.class);
				timeAllocation.setPriority(priority);
				timeAllocation.setMoon(moon);
				timeAllocation.getAllocatedTime(true).setValue(timeAllocations.get(priority).get(moon).doubleValue());

				proposalSemester.getTimeAllocations(true).getTimeAllocation().add(timeAllocation);
			}
		}
	}

	/**
	 * Exit codes: 41 for command-line errors, 42 for HeadlessException and 43 for any other
	 * exception that escapes; failures inside the per-proposal loop of convert() are caught there
	 * and do not change the exit code.
	 */
	public static void main(String[] argv) {
		try {
			new Phase1ToPhase2Converter(argv).convert();
		} catch (CmdLineException cle) {
			System.err.println("The proposal couldn't be converted to a Phase 2 proposal: " + cle.getMessage());
			System.exit(41);
		} catch (HeadlessException he) {
			System.err.println("The proposal couldn't be converted to a Phase 2 proposal: " + he.getMessage());
			System.exit(42);
		} catch (Exception e) {
			System.err.println("The proposal couldn't be converted to a Phase 2 proposal: " + e.getMessage());
			System.exit(43);
		}
	}
}
