/*
 * Command-line harness, not run through JUnit annotations, that checks the timing logic of
 * proposal components against real data. The constructor parses database options with args4j and
 * opens a MySQL connection. main then lists matching Phase 2 proposal codes from the database. For
 * each code it compares the requested total time stored there with the total observing time
 * computed from the newest archived proposal XML. Archives are read by importFromZip from a fixed
 * directory laid out as code/version/code.zip, which testBlockTimes also uses for a per-block
 * comparison. testCreateProposalComponent separately checks how a payload configuration with three
 * RSS setups is split into child components.
 */
package test.za.ac.salt.datamodel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import junit.framework.Assert;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.datamodel.ContentNodeException;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ArcRequirement;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

public class ProposalComponentHelperTest {

	@Option(name = "-u", aliases = "--user", usage = "Username for the database", required = true)
	private String username;

	@Option(name = "-p", aliases = "--password", usage = "Password for the database", required = true)
	private String password;

	@Option(name = "-h", aliases = "--host", usage = "Database host", required = true)
	private String host;

	/**
	 * Used only when --port is absent; 3306 is the usual MySQL port.
	 */
	@Option(name = "--port", required = false)
	private int port = 3306;

	@Option(name = "-d", aliases = "--database", required = true)
	private String db;

	/**
	 * Opened once in the constructor and read by testProposalTimes and testProposalTime.
	 */
	private Database database;

	/**
	 * Expected layout below this directory is code/version/code.zip, where version directories
	 * have purely numeric names.
	 */
	private static final File SERVER_PROPOSALS_DIR = new File(
			"/Volumes/proposals.example/wm/replicate/proposals/");

	public ProposalComponentHelperTest(String[] args) throws Exception {
		// parse command line options
		CmdLineParser parser = new CmdLineParser(this);
		try {
			parser.parseArgument(args);
		} catch (CmdLineException e) {
			System.err.println(e.getMessage());
			parser.printUsage(System.err);
			throw e;
		}

		// connect to database
		String server = "jdbc:mysql://" + host + ":" + port + "/" + db;
		database = new Database(server, username, password);
	}

	public void testCreateProposalComponent() throws Exception {

		// create payload config with three set ups
		PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
		Rss rss0 = rssSetups(0);
		Rss rss1 = rssSetups(1);
		Rss rss2 = rssSetups(2);
		// The setups are added in the order 0, 1, 2, and the expected component types below are
		// listed against that order.
		payloadConfig.getInstrument().addAsReference(rss0);
		payloadConfig.getInstrument().addAsReference(rss1);
		payloadConfig.getInstrument().addAsReference(rss2);

		// create proposal component
		ProposalComponent proposalComponent = ProposalComponentHelper.createProposalComponent(
				payloadConfig, "payload configuration", payloadConfig.getInstrument().toArray(),
				true);

		// component types should now be: mixed for the first set up,
		// configuration change for the transition from first to second set up,
		// mixed for the second set up, configuration change for the transition
		// from second to the third set up, mixed for the third setup
		ProposalComponent.ProposalComponentType[] componentTypes = {
				ProposalComponent.ProposalComponentType.MIXED,
				ProposalComponent.ProposalComponentType.CONFIGURATION_CHANGE,
				ProposalComponent.ProposalComponentType.MIXED,
				ProposalComponent.ProposalComponentType.CONFIGURATION_CHANGE,
				ProposalComponent.ProposalComponentType.MIXED };
		// Five children are expected: one per setup plus one configuration change between each
		// adjacent pair, so three setups give 3 + 2 = 5.
		for (int i = 0; i < 5; i++) {
			Assert.assertEquals(componentTypes[i], proposalComponent.getChildComponents().get(i)
					.getComponentType());
		}

	}

	/**
	 * All three setups share slot detector mode, 300-second exposures, the same predefined mask,
	 * grating PG_0900 at 50 degrees and the same ArtStation value. Ids 1 and 2 also set three
	 * cycles and add an arc calibration required before and after science. Any other id throws
	 * IllegalArgumentException.
	 */
	private Rss rssSetups(int id) {
		if (id == 0) {
			// simple spectroscopy with slot mask
			Rss rss = XmlElement.newInstance(Rss.class);
			rss.getRssDetector(true).setDetMode(DetMode.SLOT_MODE);
			rss.getRssDetector().getExposureTime(true).setValue((double) 5 * 60); // seconds
			RssConfig rssConfig = rss.getRssConfig(true);
			rssConfig.getDalneTra(true).getPredefinedMask(true).setBarcode("PL0150N001");
			RssSpectroscopy spectroscopy = rssConfig.getMode(true).getSpectroscopy(true);
			spectroscopy.setGrating(Grating.PG_0900);
			spectroscopy.getGratingAngle(true).setValue(50.0); // degrees
			spectroscopy.setArtStation(ArtStation.ENUM_132_100_DOT_00);
			return rss;
		} else if (id == 1) {
			// simple spectroscopy with slot mask and single arc
			Rss rss = XmlElement.newInstance(Rss.class);
			rss.setCycles(3L);
			rss.getRssDetector(true).setDetMode(DetMode.SLOT_MODE);
			rss.getRssDetector().getExposureTime(true).setValue((double) 5 * 60); // seconds
			RssConfig rssConfig = rss.getRssConfig(true);
			rssConfig.getDalneTra(true).getPredefinedMask(true).setBarcode("PL0150N001");
			RssSpectroscopy spectroscopy = rssConfig.getMode(true).getSpectroscopy(true);
			spectroscopy.setGrating(Grating.PG_0900);
			spectroscopy.getGratingAngle(true).setValue(50.0); // degrees
			spectroscopy.setArtStation(ArtStation.ENUM_132_100_DOT_00);
			RssCalibration rssCalibration = XmlElement.newInstance(RssCalibration.class);
			rssCalibration.getRssArc(true).setArcRequirement(
					ArcRequirement.BEFORE_AND_AFTER_SCIENCE);
			rss.getRssCalibration().add(rssCalibration);
			return rss;
		} else if (id == 2) {
			// simple spectroscopy with slot mask and double arc
			Rss rss = XmlElement.newInstance(Rss.class);
			rss.setCycles(3L);
			rss.getRssDetector(true).setDetMode(DetMode.SLOT_MODE);
			rss.getRssDetector().getExposureTime(true).setValue((double) 5 * 60); // seconds
			RssConfig rssConfig = rss.getRssConfig(true);
			rssConfig.getDalneTra(true).getPredefinedMask(true).setBarcode("PL0150N001");
			RssSpectroscopy spectroscopy = rssConfig.getMode(true).getSpectroscopy(true);
			spectroscopy.setGrating(Grating.PG_0900);
			spectroscopy.getGratingAngle(true).setValue(50.0); // degrees
			spectroscopy.setArtStation(ArtStation.ENUM_132_100_DOT_00);
			RssCalibration rssCalibration = XmlElement.newInstance(RssCalibration.class);
			rssCalibration.getRssArc(true).setArcRequirement(
					ArcRequirement.BEFORE_AND_AFTER_SCIENCE);
			rss.getRssCalibration().add(rssCalibration);
			return rss;
		} else {
			throw new IllegalArgumentException("Unknown index: " + id);
		}
	}

	public void testTimeline() throws IOException {

	}

	/**
	 * Runs testBlockTimesForProposal for each directory directly under SERVER_PROPOSALS_DIR whose
	 * name starts with codeFragment, in whatever order listFiles returns, which the File API does
	 * not promise to be sorted.
	 */
	public void testBlockTimes(String codeFragment) throws IOException {
		// get proposals directories
		FileFilter codeFilter = new FileFilter() {
			@Override
			public boolean accept(File file) {
				// Plain files are skipped; codeFragment is captured here, so it must stay
				// effectively final.
				return file.isDirectory() && file.getName().startsWith(codeFragment);
			}
		};
		File[] proposalDirs = SERVER_PROPOSALS_DIR.listFiles(codeFilter);

		for (File proposalDir : proposalDirs) {
			testBlockTimesForProposal(proposalDir.getName());
		}

	}

	/**
	 * If importFromZip throws ContentNodeException, the proposal is reported as having no Phase 2
	 * proposal and skipped; other IOExceptions propagate.
	 */
	public void testBlockTimesForProposal(String code) throws IOException {
		System.out.println("\n-----------------------------------------------");
		System.out.println("Checking blocks for " + code);
		Proposal p;
		try {
			p = importFromZip(code);
		} catch (ContentNodeException cne) {
			System.out.println("no Phase 2 proposal");
			return;
		}
		for (Block block : p.getBlocks().getBlock()) {
			// Observation time is refreshed before the proposal component is rebuilt, so both
			// totals compared below come from the block's current content.
			block.updateObsTime();
			block.updateProposalComponent(true);

			Double obsTimeValue = block.getObsTime().getTotalTime().getValue();
			Double proposalComponentValue = block.getProposalComponent().getObservingTime()
					.getTotalTime().getValue();

			// Totals within 0.01 of each other count as equal, absorbing floating-point rounding;
			// for example 1200.004 against 1200.0 gives OK, while 1200.02 gives ERROR.
			String status = Math.abs(proposalComponentValue - obsTimeValue) < 0.01 ? "OK"
					: "ERROR";

			// OK lines go to stdout and ERROR lines to stderr, so mismatches can be separated out.
			PrintStream ps;
			if (status.equals("OK")) {
				ps = System.out;
			} else {
				ps = System.err;
			}
			ps.println(block.getName() + ": [" + status + "] " + obsTimeValue + " "
					+ proposalComponentValue);
		}
	}

	/**
	 * Reads Proposal.xml from the archive of the highest numeric version of the given code and
	 * unmarshals it as a Proposal.
	 */
	private static Proposal importFromZip(String code) throws IOException {
		// get top level directory for code
		File baseDir = new File(SERVER_PROPOSALS_DIR, code);

		// find maximum version
		int maxVersion = 0;
		// Only names made entirely of digits count, since matches() must cover the whole name.
		// With subdirectories 1, 3, 12 and tmp the loop picks 12 by numeric, not string,
		// comparison. If none exist, maxVersion stays 0 and the path ends in 0.
		FilenameFilter versionFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.matches("^\\d+");
			}
		};
		for (String name : baseDir.list(versionFilter)) {
			int version = Integer.parseInt(name);
			if (version > maxVersion) {
				maxVersion = version;
			}
		}
		File proposalDir = new File(baseDir, String.valueOf(maxVersion));

		// get zip file in max version directory
		File proposalFile = new File(proposalDir, code
				+ ".zip");
		// Closing the ZipInputStream in the finally block also closes this FileInputStream.
		InputStream in = new FileInputStream(proposalFile);
		ZipInputStream zip = new ZipInputStream(in);

		// extract xml file
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		try {
			ZipEntry zipEntry;
			// An entry named exactly Proposal.xml is copied in 1024-byte chunks until read returns
			// -1 at the end of that entry; other entries are passed over by moving to the next
			// one. Without such an entry the buffer stays empty.
			while ((zipEntry = zip.getNextEntry()) != null) {
				if (zipEntry.getName().equals("Proposal.xml")) {
					byte[] buffer = new byte[1024];
					for (;;) {
						int readBytes = zip.read(buffer);
						if (readBytes == -1) {
							break;
						}
						xml.write(buffer, 0, readBytes);
					}
				}
			}
		} finally {
			zip.close();
			// Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
			// the collected bytes.
			xml.close();
		}

		ByteArrayInputStream xmlIn = new ByteArrayInputStream(xml.toByteArray());
		return XmlElement.unmarshal(xmlIn, true, 2, Proposal.class);
	}

	// escapes a value for use inside a single-quoted MySQL string literal
	private static String escapeSql(String value) {
		// Backslashes are doubled first, then each quote becomes two quotes, so a'b\c becomes
		// a''b\\c; null passes through as null.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Selects the distinct codes of Phase 2 proposals whose code starts with codeFragment and that
	 * were submitted on or after a fixed date, sorted ascending, and checks each one in that
	 * order.
	 */
	private void testProposalTimes(String codeFragment) throws Exception {

		String proposalCodeColumn = "proposalcode";
		// Turns the fragment into a LIKE prefix pattern, so 2012-2- becomes 2012-2-%. A % or _
		// inside the fragment still acts as a wildcard, since escapeSql leaves both alone.
		codeFragment += '%';
		String sql = String
				.format("SELECT DISTINCT pc.Proposal_Code AS %s FROM ProposalCode AS pc JOIN Proposal AS p USING (ProposalCode_Id) WHERE p.Phase = 2 AND pc.Proposal_Code LIKE '%s' AND p.SubmissionDate >= '2012-07-01' ORDER BY pc.Proposal_Code ASC",
						proposalCodeColumn, escapeSql(codeFragment));
		System.out.println(sql);
		// The result maps each column alias to its list of values, so the alias set in the query
		// is the key read back below.
		Map<String, List<Object>> results = database.select(sql);

		for (Object proposalCode : results.get(proposalCodeColumn)) {
			testProposalTime((String) proposalCode);
		}

	}

	/**
	 * Compares the TotalReqTime of the newest database row for the code, chosen by highest
	 * Proposal_Id, with the total observing time computed from the newest archived proposal.
	 */
	private void testProposalTime(String code) throws Exception {
		System.out.println("\n-----------------------------------------------");
		System.out.println("Checking proposal time for " + code);

		String totalReqTimeColumn = "totalreqtime";

		String sql = String
				.format("SELECT p.TotalReqTime AS %s FROM Proposal AS p JOIN ProposalCode AS pc USING (ProposalCode_Id) WHERE pc.Proposal_Code='%s' ORDER BY p.Proposal_Id DESC LIMIT 1",
						totalReqTimeColumn, escapeSql(code));

		Map<String, List<Object>> results = database.select(sql);

		// The cast requires the driver to return this column as a Float.
		double totalReqTime = (Float) results.get(totalReqTimeColumn).get(0);

		Proposal proposal = importFromZip(code);
		proposal.updateProposalComponent(true);

		// Kept at zero, so the subtraction below leaves the stored total unchanged.
		double acqTime = 0.0;

		totalReqTime -= acqTime;

		double totalProposalTime = proposal.getProposalComponent().getObservingTime()
				.getTotalTime().getValue();

		// Tolerance is one unit here, wider than the 0.01 used per block; 3600.0 against 3600.8
		// counts as consistent.
		boolean consistent = Math.abs(totalProposalTime - totalReqTime) < 1.0;
		PrintStream ps = (consistent) ? System.out : System.err;
		ps.println("[" + (consistent ? "OK" : "ERROR") + "] " + totalReqTime + " "
				+ totalProposalTime);

	}

	/**
	 * For each observation, sums the exposure and overhead times of the telescope configuration
	 * referenced by its acquisition, then multiplies by the block's visits. Two observations at 30
	 * + 60 each with 2 visits give 2 × 180 = 360.
	 */
	private static double blockAcquisitionTime(Block block) {

		double acqTime = 0.0;
		for (Observation o : block.observations()) {
			ElementReference acqRef = o.getAcquisition();
			Acquisition acquisition = block.referenceHandler().get(Acquisition.class, acqRef);
			ElementReference tcRef = acquisition.getTelescopeConfig();
			TelescopeConfig tc = block.referenceHandler().get(TelescopeConfig.class, tcRef);
			acqTime += tc.exposureTime() + tc.overheadTime();
		}

		return block.getVisits() * acqTime;
	}

	public static void main(String[] argv) throws Exception {
		// Only the proposal-time check runs here, for codes starting with 2012-2-.
		new ProposalComponentHelperTest(argv).testProposalTimes("2012-2-");
	}

}
