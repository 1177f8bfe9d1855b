/*
 * Stores proposals on the local file system under a root directory chosen by an override, a user
 * preference or the user's home, with one subdirectory per proposal code holding Proposal.xml and
 * a Resources folder. Saving strips empty elements, marshals the XML and writes a catalog target
 * file beside it. Opening reads the file, converts legacy XML and repairs a corrupt document
 * before unmarshalling it. Zip export packs the XML with each referenced attachment; zip import
 * unpacks into a timestamped temporary directory, converts and repairs the XML, settles the code
 * and moves the folder into place. One shared instance holds the in-memory Proposals list, and
 * import and code creation keep it in step with the directories on disk.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.prefs.Preferences;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentContainer;
import za.ac.jaldelio.datamodel.ElementCleaning;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetNameResolver;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.LegacyConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.ProposalPhase;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * Implements DataStorage against local files; the path helpers are static, so they work without
 * the singleton instance.
 */
public class LocalDataStorage implements DataStorage {
	/**
	 * Key of the user preference holding the root directory path; getPiptDirectory reads it and
	 * setPiptDirectory writes it.
	 */
	public static final String ROOT_DIRECTORY_PREFERENCE = "za.ac.jaldelio.pipt.manager.rootDirectory";

	/**
	 * Created lazily by getInstance on first use and reused afterwards.
	 */
	private static LocalDataStorage localDataStorage;

	/**
	 * In-memory list of open proposals; importProposal and the zip import add to it, and
	 * createProposalCode reads its codes.
	 */
	private Proposals proposals;

	/**
	 * When non-null, getPiptDirectory returns this ahead of the cached and preference-based
	 * directory.
	 */
	private static File overridingPiptDirectory = null;
	/**
	 * Root directory resolved once from the preference or the home directory and then cached;
	 * setPiptDirectory doesn't change this value.
	 */
	private static File piptDirectory = null;

	public static final String PROPOSAL = "Proposal.xml";
	public static final String PROPOSAL_STRUCTURE = "ProposalStructure.xml";

	/**
	 * Chunk size for the stream copy loops in this class.
	 */
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Prefix of codes for proposals not yet submitted; createProposalCode appends a dash and a
	 * zero-padded running number, e.g. Unsubmitted-007.
	 */
	private static final String UNSUBMITTED = "Unsubmitted";
	private static final String TMP = "Temporary";
	private static final String DATABASE_INFO = "DatabaseInfo";
	private static final String AUTOSAVE = "Autosave";
	private static final String RESOURCES = "Resources";

	/**
	 * How the zip import treats a code that already has a directory: replace it, switch to a new
	 * code, or ask the user.
	 */
	public static enum OverwriteMode {
		ALWAYS_OVERWRITE, NEVER_OVERWRITE, ASK_USER
	}

	/**
	 * The first call binds the instance to the manager's Proposals list.
	 */
	public static LocalDataStorage getInstance() {
		if (localDataStorage == null) {
			localDataStorage = new LocalDataStorage(PIPTManager.getInstance().getProposals());
		}
		return localDataStorage;
	}

	private LocalDataStorage(Proposals proposals) {
		this.proposals = proposals;
	}

	@Override
	public void saveProposal(IProposal proposal) throws IOException {
		Attachment.cleanUp(proposal);
		String code = proposal.getCode();
		saveProposalToFile(proposal, getProposalFile(code, true));
		saveCatalogTargetData(proposal);
		proposal.markAsUnchanged();
	}

	/**
	 * Saving blocks locally means saving the proposal which holds them.
	 */
	@Override
	public void saveBlocks(List<Block> blocks, IProposal proposal) throws IOException {
		saveProposal(proposal);
	}

	/**
	 * Writes the XML of the given blocks into a file, one block after the other.
	 */
	public void exportBlocksFile(List<XmlElement> blocks, File file) throws IOException {
		// Each block is stripped of empty elements, marshalled and written as UTF-8 followed by a
		// newline; with several blocks the file holds them one after another, with no common root
		// element.
		FileOutputStream fileStream = new FileOutputStream(file);
		try {
			for (XmlElement block : blocks) {
				block.removeEmptyElements();
				fileStream.write(block.marshal().getBytes("UTF-8"));
				fileStream.write('\n');
			}
		} finally {
			fileStream.close();
		}
	}

	/**
	 * Writes to the autosave directory and leaves the changed flag alone, but the catalog target
	 * data still goes to the proposal's own Resources directory, which is created if missing.
	 */
	public void autosaveProposal(IProposal proposal) throws IOException {
		String code = proposal.getCode();
		saveProposalToFile(proposal, getAutosaveProposalFile(code));
		saveCatalogTargetData(proposal);
	}

	/**
	 * Marshals the whole proposal into memory before opening the file, so a marshalling error is
	 * thrown before the target file is truncated; removeEmptyElements changes the proposal object
	 * itself.
	 */
	private void saveProposalToFile(IProposal proposal, File file) throws IOException {
		XmlElement proposalElement = (XmlElement) proposal;
		proposalElement.removeEmptyElements();
		ByteArrayInputStream proposalInputStream = new ByteArrayInputStream(proposalElement.marshal().getBytes("UTF-8"));
		FileOutputStream fileStream = new FileOutputStream(file);

		byte[] buffer = new byte[BUFFER_SIZE];
		try {
			int readBytes;
			while ((readBytes = proposalInputStream.read(buffer)) != -1) {
				fileStream.write(buffer, 0, readBytes);
			}
		} finally {
			proposalInputStream.close();
			fileStream.close();
		}
	}

	/**
	 * Writes catalog information for the proposal's target names to
	 * Resources/CatalogTargetData.xml, replacing any earlier file.
	 */
	private void saveCatalogTargetData(IProposal proposal) throws IOException {
		CatalogTargetNameResolver nameResolver = TargetNameResolverFactory.getInstance(proposal);

		File resourcesDir = getResourcesDirectory(proposal.getCode());
		File file = new File(resourcesDir, "CatalogTargetData.xml");
		// A set, so two targets with the same name give one entry, and targets without a name are
		// skipped.
		Set<String> targetNames = new HashSet<String>();
		List<Target> targets;
		// A phase-1 proposal is cast to P1Proposal and any other phase to Proposal; both expose
		// the same getTargets call.
		if (proposal.getPhase().longValue() == 1L) {
			targets = ((za.ac.jaldelio.proposal.datamodel.xml.P1Proposal) proposal).getTargets(true).getTarget();
		} else {
			targets = ((za.ac.jaldelio.proposal.datamodel.xml.Proposal) proposal).getTargets(true).getTarget();
		}
		for (Target target : targets) {
			if (target.getName() != null) {
				targetNames.add(target.getName());
			}
		}

		FileOutputStream output = new FileOutputStream(file);
		try {
			nameResolver.saveCatalogInfo(targetNames, output);
		} finally {
			output.close();
		}
	}

	/**
	 * Returns an open stream that the caller must close, or null when CatalogTargetData.xml is
	 * missing or can't be opened; the lookup creates the proposal and Resources directories if
	 * needed.
	 */
	public InputStream catalogTargetData(IProposal proposal) {
		File resourcesDir = getResourcesDirectory(proposal.getCode());
		if (resourcesDir == null) {
			return null;
		}

		File file = new File(resourcesDir, "CatalogTargetData.xml");
		if (!file.exists()) {
			return null;
		}

		try {
			return new FileInputStream(file);
		} catch (FileNotFoundException fnfe) {
			return null;
		}
	}

	@Override
	public IProposal openProposal(String code, Set<String> convertedProposals) {
		if (code == null) {
			throw new NullPointerException("Proposal code is null");
		}
		InputStream xml = null, updatedXml = null;
		IProposal proposal = null;
		try {
			// Unsafe mode stays on for the whole load and the finally block switches it off,
			// including when null is returned.
			XmlElement.setAlwaysUnsafe(true);
			File proposalFile = getProposalFile(code);
			xml = new FileInputStream(proposalFile);

			try {
				proposal = unmarshalProposal(xml);
			} catch (Exception exception) {
				// Repair the proposal if possible
				xml.close();
				// The file on disk is converted first, so the repair and reread below work on
				// converted XML.
				updateExistingProposal(code, convertedProposals);
				FileInputStream proposalStream = new FileInputStream(proposalFile);
				Element proposalDOM = ElementCleaning.documentFromStream(proposalStream).getRootElement();
				proposalStream.close();
				// The repaired DOM is written back to the file only when repairProposal reports a
				// change; the in-memory document is unmarshalled either way.
				boolean repairedProposal = ElementCleaning.repairProposal(proposalDOM);
				if (repairedProposal) {
					XMLWriter writer = new XMLWriter(new FileOutputStream(proposalFile));
					writer.write(proposalDOM.getDocument());
					writer.close();

					String message = "<html>The proposal file<br><br>" + proposalFile.getAbsolutePath() + "<br><br>"
							+ "was corrupted and has been repaired successfully." + "</html>";
					ManagerOptionPane.showMessageDialog(message, "Proposal repaired", JOptionPane.INFORMATION_MESSAGE,
							null);
				}

				updatedXml = ElementCleaning.streamFromDocument(proposalDOM.getDocument());
				proposal = unmarshalProposal(updatedXml);
			}

			// On a version mismatch the file on disk is converted again and the proposal is
			// unmarshalled afresh from it.
			if (!PIPTManager.getVersionString().equals(proposal.getSchemaVersion())) {
				updateExistingProposal(code, convertedProposals);
				if (updatedXml != null) {
					updatedXml.close();
				}
				updatedXml = new FileInputStream(proposalFile);
				proposal = unmarshalProposal(updatedXml);
			}

		} catch (Exception exception) {
			ThrowableHandler.display(exception);
			return null;
		} finally {
			XmlElement.setAlwaysUnsafe(false);

			if (xml != null) {
				try {
					xml.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return proposal;
	}

	/**
	 * The phase is read in a first pass and the stream is then reset and read again by the
	 * unmarshaller; a stream without mark support is first copied fully into a byte array and
	 * closed. Either way the caller's stream is used up.
	 */
	private IProposal unmarshalProposal(InputStream xml) throws IOException {
		if (!xml.markSupported()) {
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			try {
				int readBytes;
				byte[] buffer = new byte[BUFFER_SIZE];
				while ((readBytes = xml.read(buffer)) != -1) {
					byteOutput.write(buffer, 0, readBytes);
				}
			} finally {
				xml.close();
				byteOutput.close();
			}

			xml = new ByteArrayInputStream(byteOutput.toByteArray());

		}

		// The phase chooses the class to unmarshal into through proposalClass.
		int phase = ProposalPhase.proposalPhase(xml);
		xml.reset();

		return (IProposal) XmlElement.unmarshal(xml, false, phase, ProposalPhase.proposalClass(phase));
	}

	@Override
	public Partner[] partners() {
		return DatabaseInformation.getInstance().partners();
	}

	@Override
	public String[] institutes(Partner partner) {
		// Looks institutes up by the partner's string form; a null partner throws
		// NullPointerException.
		return DatabaseInformation.getInstance().institutes(partner.toString());
	}

	/**
	 * Converts legacy XML into memory and unmarshals it; on failure the error is shown and null
	 * returned. The result always gets a fresh Unsubmitted code, whatever code it carried, is
	 * saved, and is added to the open proposals even if saving failed.
	 */
	public IProposal importProposal(InputStream proposalStream) {
		IProposal proposal;
		try {
			ByteArrayOutputStream convertedProposalOutputStream = new ByteArrayOutputStream();
			LegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
			Conversion conversion = new Conversion(converterFactory);
			conversion.convert(proposalStream, convertedProposalOutputStream);
			ByteArrayInputStream convertedProposalInputStream = new ByteArrayInputStream(convertedProposalOutputStream.toByteArray());

			proposal = unmarshalProposal(convertedProposalInputStream);
		} catch (Exception exception) {
			ThrowableHandler.display(exception);
			return null;
		}

		String code = createProposalCode();
		proposal.setCode(code);
		try {
			saveProposal(proposal);
		} catch (IOException ioe) {
			ThrowableHandler.display(ioe);
		}

		proposals.getProposal().add((XmlElement) proposal);
		return proposal;
	}

	/**
	 * Directory names under Proposals that start with the prefix, sorted as text; the zero padding
	 * keeps numbers below 1000 in numeric order, e.g. Unsubmitted-009 before Unsubmitted-010.
	 */
	public List<String> unsubmittedProposalCodes() {
		List<String> codes = new ArrayList<String>();
		for (File proposalDir : getProposalsDirectory().listFiles()) {
			if (proposalDir.isDirectory() && proposalDir.getName().startsWith(UNSUBMITTED)) {
				codes.add(proposalDir.getName());
			}
		}
		Collections.sort(codes);
		return codes;
	}

	/**
	 * The other subdirectory names, sorted; plain files in Proposals appear in neither list.
	 */
	public List<String> submittedProposalCodes() {
		List<String> codes = new ArrayList<String>();
		for (File proposalDir : getProposalsDirectory().listFiles()) {
			if (!proposalDir.getName().startsWith(UNSUBMITTED) && proposalDir.isDirectory()) {
				codes.add(proposalDir.getName());
			}
		}
		Collections.sort(codes);
		return codes;
	}

	/**
	 * Takes the highest running number among Unsubmitted directories and among Unsubmitted codes
	 * of in-memory proposals, which may not be saved yet, and adds one. The number is the text
	 * after the last dash, so a suffix that isn't an integer makes parseInt throw
	 * NumberFormatException.
	 */
	public String createProposalCode() {
		File proposalsDir = getProposalsDirectory();
		int highestRunningNumber = 0;
		for (File proposalDir : proposalsDir.listFiles()) {
			if (proposalDir.isDirectory()) {
				String code = proposalDir.getName();
				if (code.startsWith(UNSUBMITTED)) {
					int runningNumber = Integer.parseInt(code.substring(code.lastIndexOf("-") + 1));
					if (highestRunningNumber < runningNumber) {
						highestRunningNumber = runningNumber;
					}
				}
			}
		}
		for (XmlElement proposal : proposals.getProposal()) {
			String code = ((IProposal) proposal).getCode();
			if (code != null && code.startsWith(UNSUBMITTED)) {
				int runningNumber = Integer.parseInt(code.substring(code.lastIndexOf("-") + 1));
				if (highestRunningNumber < runningNumber) {
					highestRunningNumber = runningNumber;
				}
			}
		}
		// Example: a directory Unsubmitted-007 and an open proposal Unsubmitted-012 give 13,
		// padded to 013, so the result is Unsubmitted-013.
		highestRunningNumber++;

		String newCode = "" + highestRunningNumber;
		// Pads to at least three digits: 5 becomes 005 and 42 becomes 042; 1000 and above stay
		// unpadded.
		if (highestRunningNumber < 100) {
			newCode = "0" + newCode;
		}
		if (highestRunningNumber < 10) {
			newCode = "0" + newCode;
		}
		newCode = UNSUBMITTED + "-" + newCode;

		return newCode;
	}

	/**
	 * Builds the zip in a temporary file through proposalZipStream, then copies that file to
	 * zipFile.
	 */
	public void exportProposalZip(IProposal proposal, File zipFile) throws IOException {
		InputStream zippedContentStream = proposalZipStream(proposal);
		FileOutputStream zipFileStream = new FileOutputStream(zipFile);

		try {
			byte[] buffer = new byte[BUFFER_SIZE];
			int len;
			while ((len = zippedContentStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
				zipFileStream.write(buffer, 0, len);
			}
		} finally {
			zippedContentStream.close();
			zipFileStream.close();
		}
	}

	/**
	 * Collects each attachment in the proposal tree that has a data-model path, keyed by that
	 * path, then writes Proposal.xml as the first entry and one entry per collected attachment,
	 * named by its path. Two attachments with the same path give a single entry holding the file
	 * of the one met later.
	 */
	public static void zipProposal(IProposal proposal, OutputStream out) throws IOException {
		Map<String, File> zippedFiles = new HashMap<String, File>();

		Iterator<XmlElement> descendants = proposal.descendants(true);
		while (descendants.hasNext()) {
			XmlElement descendant = descendants.next();

			if (descendant instanceof AttachmentContainer) {
				Attachment attachment = ((AttachmentContainer) descendant).getAttachment();
				// The data-model path becomes the entry name, so the zip layout mirrors the paths
				// stored in the XML.
				if (attachment.getAttachmentFilePathFromDataModel() != null) {
					zippedFiles.put(attachment.getAttachmentFilePathFromDataModel(), attachment.getAttachmentFile());
				}
			}

		}

		ZipOutputStream zipStream = new ZipOutputStream(out);
		try {
		zipStream.setLevel(Deflater.BEST_COMPRESSION);

		byte[] buffer = new byte[BUFFER_SIZE];
		// Before marshalling, empty elements are removed from the caller's proposal object itself.
		ZipEntry entry = new ZipEntry(PROPOSAL);
		zipStream.putNextEntry(entry);
		((XmlElement) proposal).removeEmptyElements();
		// The XML is marshalled to UTF-8 bytes in memory and copied through the buffer into the
		// Proposal.xml entry.
		InputStream proposalStream = new ByteArrayInputStream(((XmlElement) proposal).marshal().getBytes("UTF-8"));
		int readBytes;
		while ((readBytes = proposalStream.read(buffer)) != -1) {
			zipStream.write(buffer, 0, readBytes);
		}

		for (String filename : zippedFiles.keySet()) {
			entry = new ZipEntry(filename);
			zipStream.putNextEntry(entry);
			FileInputStream entryStream = new FileInputStream(zippedFiles.get(filename));
			try {
				while ((readBytes = entryStream.read(buffer)) != -1) {
					zipStream.write(buffer, 0, readBytes);
				}
			} finally {
				entryStream.close();
			}
			zipStream.closeEntry();
		}

		} finally {
			// Closing the zip stream finishes the archive and also closes the passed-in output
			// stream.
			zipStream.close();
		}
	}

	/**
	 * Writes the proposal zip into a temporary file, which is deleted when the JVM exits.
	 */
	public File proposalZipFile(IProposal proposal) throws IOException {
		// Each call uses a new timestamped Zip directory under Temporary; only the zip file, not
		// that directory, is registered for deletion on exit.
		File tmpZipFile = new File(getTemporaryDirectory("Zip"), "Proposal.zip");
		tmpZipFile.deleteOnExit();
		zipProposal(proposal, new FileOutputStream(tmpZipFile));
		return tmpZipFile;
	}

	/**
	 * Same as proposalZipFile, but returns an open stream on the zip that the caller must close.
	 */
	public InputStream proposalZipStream(IProposal proposal) throws IOException {
		File zipContentDirectory = getTemporaryDirectory("Zip");
		File tmpZipFile = new File(zipContentDirectory, "Proposal.zip");
		tmpZipFile.deleteOnExit();
		zipProposal(proposal, new FileOutputStream(tmpZipFile));

		return new FileInputStream(tmpZipFile);
	}

	public IProposal importProposalZip(File proposalZipFile, String suggestedCode, OverwriteMode overwriteMode)
			throws Exception {
		// Delegates to the stream variant and closes the file stream whatever the outcome.
		InputStream proposalZipFileStream = new FileInputStream(proposalZipFile);
		try {
			return importProposalZip(proposalZipFileStream, suggestedCode, overwriteMode);
		} finally {
			proposalZipFileStream.close();
		}
	}

	public IProposal importProposalZip(InputStream zippedContentStream, String suggestedCode, OverwriteMode overwriteMode)
			throws Exception {
		return importingProposalZip(zippedContentStream, suggestedCode, overwriteMode);
	}

	/**
	 * Unpacks into a new temporary directory, finds the folder holding Proposal.xml, converts and
	 * if needed repairs the XML, then picks the final code according to overwriteMode. The
	 * re-marshalled XML replaces the extracted file, any existing directory for the code is moved
	 * into Temporary, the matching in-memory proposal is dropped, and the temporary folder is
	 * renamed into place before the proposal is added and saved.
	 */
	private IProposal importingProposalZip(InputStream zippedContentStream, String suggestedCode,
			OverwriteMode overwriteMode) throws Exception {
		File tmpProposalDirectory = getTemporaryDirectory("Proposal", true);

		// Unzip the zipped file in a temporary directory
		unzipProposal(zippedContentStream, tmpProposalDirectory);

		// Find the real proposal directory
		tmpProposalDirectory = findProposalDirectory(tmpProposalDirectory);

		// Convert
		File tmpProposalFile = new File(tmpProposalDirectory, PROPOSAL);
		InputStream proposalInputStream = new FileInputStream(tmpProposalFile);

		ProposalXmlLegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
		Conversion conversion = new Conversion(converterFactory);

		ByteArrayOutputStream convertedProposalOutputStream = new ByteArrayOutputStream();
		try {
			conversion.convert(proposalInputStream, convertedProposalOutputStream);
		} finally {
			proposalInputStream.close();
		}
		// Comparing the extracted bytes with the converter output shows whether conversion changed
		// anything, and only then is the conversion state flagged.
		if (!Arrays.equals(java.nio.file.Files.readAllBytes(tmpProposalFile.toPath()), convertedProposalOutputStream.toByteArray())) {
			ConversionState.converted();
		}
		ByteArrayInputStream convertedProposalInputStream = new ByteArrayInputStream(
				convertedProposalOutputStream.toByteArray());

		IProposal proposal;

		try {
			proposal = unmarshalProposal(convertedProposalInputStream);
		} catch (Exception exception) { // Proposal is somehow corrupted. Repair it.
			// The bytes are read from the array again because the failed attempt used up the
			// earlier stream.
			convertedProposalInputStream = new ByteArrayInputStream(convertedProposalOutputStream.toByteArray());
			Element proposalDOM = ElementCleaning.documentFromStream(convertedProposalInputStream).getRootElement();
			boolean repairedProposal = ElementCleaning.repairProposal(proposalDOM);
			if (repairedProposal) {
				String message = "<html>The imported proposal file was corrupted<br>and has been repaired successfully."
						+ "</html>";
				ManagerOptionPane.showMessageDialog(message, "Proposal repaired", JOptionPane.INFORMATION_MESSAGE, null);
			}

			proposal = unmarshalProposal(ElementCleaning.streamFromDocument(proposalDOM.getDocument()));
		}

		// Next, create or confirm the proposal code
		String code = suggestedCode != null ? suggestedCode : proposal.getCode();
		if (code.equals("Unknown") || code.startsWith(UNSUBMITTED)) {
			code = createProposalCode();
		}

		boolean overwrite = false;
		final String REPLACE_OPTION = "Replace";
		final String DONT_REPLACE_OPTION = "Don't replace";

		// Existence is checked without creating the directory; a code that isn't a valid directory
		// name, such as one containing a slash, throws IllegalArgumentException here.
		boolean codeExists = getProposalDirectory(code, false).exists();
		switch (overwriteMode) {
		case ALWAYS_OVERWRITE:
			overwrite = true;
			break;
		case NEVER_OVERWRITE:
			overwrite = false;
			break;
		case ASK_USER:
			if (codeExists) {
				String[] options = { REPLACE_OPTION, DONT_REPLACE_OPTION };
				String message = "<html>The proposal " + code + " exists already. Do you want to replace it?<br>"
						+ "(Otherwise a new proposal will be created.)";
				int option = ManagerOptionPane.showOptionDialog(new JLabel(message), "Replace Proposal?",
						JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, DONT_REPLACE_OPTION);
				// Closing the dialog counts as not replacing; otherwise the returned index selects
				// the label from the options array.
				overwrite = option != JOptionPane.CLOSED_OPTION && options[option].equals(REPLACE_OPTION);
			} else {
				overwrite = false;
			}
			break;
		}
		// Example: NEVER_OVERWRITE with an existing code ends with the next Unsubmitted code, so
		// nothing existing is touched.
		if (!overwrite && codeExists) {
			code = createProposalCode();
		}
		proposal.setCode(code);

		// Overwrite the old proposal with the new, slightly modified one.
		FileOutputStream proposalOutputStream = new FileOutputStream(tmpProposalFile);
		ByteArrayInputStream proposalStream = new ByteArrayInputStream(((XmlElement) proposal).marshal().getBytes(
				"UTF-8"));
		byte[] buffer = new byte[BUFFER_SIZE];
		int len;
		while ((len = proposalStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
			proposalOutputStream.write(buffer, 0, len);
		}
		proposalStream.close();
		proposalOutputStream.close();

		// See, if there is a conflicting proposal. If there is, we have to replace it.
		File proposalDirectory = getProposalDirectory(code);
		if (proposalDirectory.exists()) {
			// The target path is only computed, not created, so renameTo can move the directory
			// onto it.
			boolean renamingSuccessful = proposalDirectory.renameTo(getTemporaryDirectory("Proposal", false));
			if (!renamingSuccessful) {
				throw new IOException(
						"The proposal couldn't be imported, as the existing version couldn't be moved.");
			}
		}

		// Only the first in-memory proposal with the code is removed, and the loop breaks right
		// after, before iterating the modified list further.
		Proposals proposals = PIPTManager.getInstance().getProposals();
		for (XmlElement existingProposal : proposals.getProposal()) {
			if (code.equals(((IProposal) existingProposal).getCode())) {
				proposals.getProposal().remove(existingProposal);
				break;
			}
		}

		// Save the contents of the extracted zip here.
		boolean renamingSuccessful = tmpProposalDirectory.renameTo(proposalDirectory);
		// If this rename fails, the earlier version stays in Temporary and its in-memory entry has
		// already been removed.
		if (!renamingSuccessful) {
			String message = "The proposal couldn't be imported, as the temporary directory for it couldn't be moved.";
			throw new IOException(message);
		}

		// Save the modified xml of the unmarshalled proposal.
		proposals.getProposal().add((XmlElement) proposal);
		// Saving writes the XML and catalog target data into the moved directory and clears the
		// changed flag.
		saveProposal(proposal);

		return proposal;
	}

	/**
	 * Unzip the input zip into the given output directory.
	 */
	public static void unzipProposal(InputStream zippedContentStream, File outputDir) throws IOException {
		ZipInputStream zipStream = new ZipInputStream(zippedContentStream);

		byte[] buffer = new byte[BUFFER_SIZE];
		int len;
		// Canonical path plus a trailing separator, so a sibling directory whose name merely
		// starts with the same text doesn't pass the prefix checks below.
		String outputPath = outputDir.getCanonicalPath() + File.separator;
		for (ZipEntry entry = zipStream.getNextEntry(); entry != null; entry = zipStream.getNextEntry()) {
			String path = entry.getName();

			// A zipped 'included' directory is extracted as 'Included'.
			if (path.startsWith("included/")) {
				path = path.replaceFirst("included", "Included");
			}

			// Splits the entry path at the last slash: a/b/c.xml gives directory a/b and file
			// c.xml, while a name ending in a slash gives an empty file name and only creates the
			// directory.
			String directoryPath = path.contains("/") ? path.substring(0, path.lastIndexOf("/")) : "";
			String filename = path.contains("/") ? path.substring(path.lastIndexOf("/") + 1) : path;

			directoryPath = directoryPath.replace("/", File.separator);
			File directory = directoryPath.equals("") ? outputDir : new File(outputDir, directoryPath);

			// Reject entries that would end up outside the output directory.
			if (!(directory.getCanonicalPath() + File.separator).startsWith(outputPath)) {
				throw new IOException("Zip entry outside the target directory: " + entry.getName());
			}

			// mkdirs returns false when the directory already exists, hence the isDirectory check
			// before treating it as a failure.
			boolean success = directory.mkdirs(); // Create all necessary directories for the zip entry.
			if (!success && !directory.isDirectory()) {
				throw new IOException("Couldn't create directory: " + directory.getAbsolutePath());
			}

			if (!filename.equals("")) { // This means that the entry is an actual file
				File unzippedFile = new File(directory, filename);
				// The file's canonical path is checked too, as a file name could still resolve
				// outside the directory.
				if (!unzippedFile.getCanonicalPath().startsWith(outputPath)) {
					throw new IOException("Zip entry outside the target directory: " + entry.getName());
				}
				FileOutputStream unzippedFileStream = new FileOutputStream(unzippedFile);
				// ZipInputStream.read returns -1 at the end of the current entry, so this loop
				// copies exactly one entry.
				while ((len = zipStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
					unzippedFileStream.write(buffer, 0, len);
				}
				unzippedFileStream.close();
			}
		}
		// Closing the zip stream also closes the caller's stream.
		zipStream.close();
	}

	/**
	 * Runs the legacy converter over the stored Proposal.xml, records the code, and rewrites the
	 * file with the converted bytes. The result is held in memory and the input closed before the
	 * file is reopened for writing, since opening a FileOutputStream truncates the file.
	 */
	private void updateExistingProposal(String code, Set<String> convertedProposals) throws Exception {
		FileInputStream xmlInput = new FileInputStream(getProposalFile(code));

		// Convert to a new output stream
		LegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
		Conversion conversion = new Conversion(converterFactory);
		ByteArrayOutputStream updatedXml = new ByteArrayOutputStream();
		conversion.convert(xmlInput, updatedXml);
		// The code is recorded whenever conversion completes, whether or not the bytes changed.
		convertedProposals.add(code);
		xmlInput.close();

		// Write the converted proposal back to the proposal file
		ByteArrayInputStream updatedXmlInput = new ByteArrayInputStream(updatedXml.toByteArray());

		FileOutputStream xmlOutput = new FileOutputStream(getProposalFile(code));
		byte[] buffer = new byte[BUFFER_SIZE];
		int readBytes;
		while ((readBytes = updatedXmlInput.read(buffer)) != -1) {
			xmlOutput.write(buffer, 0, readBytes);
		}
		updatedXml.close();
		updatedXmlInput.close();
		xmlOutput.close();
	}

	/**
	 * Depth-first search: a Proposal.xml directly inside a directory wins over any in its
	 * subdirectories, which are tried in listFiles order, not necessarily sorted. Returns null
	 * when no directory holds the file.
	 */
	public File findProposalDirectory(File rootDirectory) {
		List<File> files = Arrays.asList(rootDirectory.listFiles());
		for (File file : files) {
			if (file.getName().equals(PROPOSAL)) {
				return rootDirectory;
			}
		}

		// Proposal.xml hasn't been found directly under the directory, try its directories.
		for (File file : files) {
			if (file.isDirectory()) {
				File proposalDirectory = findProposalDirectory(file);
				if (proposalDirectory != null) {
					return proposalDirectory;
				}
			}
		}

		return null;
	}

	/**
	 * Precedence is the override, then the cached value, then the root-directory preference, then
	 * a hidden directory in the user's home. Only the non-override result is cached, and the
	 * directory isn't created here.
	 */
	public static File getPiptDirectory() {
		if (overridingPiptDirectory != null) {
			return overridingPiptDirectory;
		}
		if (piptDirectory == null) {
			String rootDirectoryPath = null;
			if (Preferences.userRoot() != null) {
				rootDirectoryPath = Preferences.userRoot().get(ROOT_DIRECTORY_PREFERENCE, null);
			}
			if (rootDirectoryPath == null) {
				rootDirectoryPath = System.getProperty("user.home") + File.separator + ".PIPT";
			}

			piptDirectory = new File(rootDirectoryPath);
		}
		return piptDirectory;
	}

	/**
	 * Stores only the preference; once getPiptDirectory has cached a directory, the new path isn't
	 * used while this class stays loaded.
	 */
	public static void setPiptDirectory(File piptDirectory) {
		if (Preferences.userRoot() != null) {
			Preferences.userRoot().put(ROOT_DIRECTORY_PREFERENCE, piptDirectory.getAbsolutePath());
		}
	}

	/**
	 * Passing null removes the override, so the cached or preference-based directory applies
	 * again.
	 */
	public static void setOverridingPiptDirectory(File overridingPiptDirectory) {
		LocalDataStorage.overridingPiptDirectory = overridingPiptDirectory;
	}

	public static File getProposalsDirectory() {
		return getDirectory(getPiptDirectory(), "Proposals", true);
	}

	public static File getProposalDirectory(String code) {
		return getProposalDirectory(code, true);
	}

	/**
	 * Validates the code before any disk access, so it must name a single child of Proposals.
	 */
	public static File getProposalDirectory(String code, boolean createIfNotExisting) {
		if (!isValidProposalDirectoryName(code)) {
			throw new IllegalArgumentException("Invalid proposal code: " + code);
		}
		return getDirectory(getProposalsDirectory(), code, createIfNotExisting);
	}

	private static boolean isValidProposalDirectoryName(String code) {
		// Rejects empty names, "." and "..", and any slash, backslash, platform separator or
		// path-list separator; "a/b" or ".." make getProposalDirectory throw.
		return !code.equals("") && !code.equals(".") && !code.equals("..") && code.indexOf('/') < 0
				&& code.indexOf('\\') < 0 && code.indexOf(File.separatorChar) < 0
				&& code.indexOf(File.pathSeparatorChar) < 0;
	}

	public static File getTemporaryDirectory(String keyword) {
		return getTemporaryDirectory(keyword, true);
	}

	public static File getTemporaryDirectory(String keyword, boolean createIfNotExisting) {
		// The name is the keyword followed by the current time in milliseconds, so two calls in
		// the same millisecond get the same directory.
		return getDirectory(getTemporaryBaseDirectory(), keyword + System.currentTimeMillis(), createIfNotExisting);
	}

	public static File getTemporaryBaseDirectory() {
		return getDirectory(getPiptDirectory(), TMP, true);
	}

	public static File getGeneralDataDirectory() {
		return getDirectory(getPiptDirectory(), DATABASE_INFO, true);
	}

	public static File getAutosaveDirectory() {
		return getDirectory(getPiptDirectory(), AUTOSAVE, true);
	}

	public static File getResourcesDirectory(String code) {
		return getDirectory(getProposalDirectory(code), RESOURCES, true);
	}

	public static File getResourcesDirectory() {
		return getDirectory(getPiptDirectory(), RESOURCES, true);
	}

	/**
	 * Whatever is returned is a directory if it exists at all; a missing path is created only when
	 * createIfNotExisting is true and otherwise returned as is, and an existing regular file
	 * throws.
	 */
	public static File getDirectory(File baseDirectory, String name, boolean createIfNotExisting) {
		File directory = new File(baseDirectory, name);
		if (!directory.exists() && createIfNotExisting) {
			boolean mkdirSuccessful = directory.mkdirs();
			if (!mkdirSuccessful && !directory.isDirectory()) { // mkdirs may report failure although the directory
				// exists.
				throw new RuntimeException("The directory " + directory.getPath() + " couldn't be created.");
			}
		}
		if (directory.exists() && !directory.isDirectory()) {
			throw new RuntimeException(directory + " exists, but is no directory.");
		}

		return directory;
	}

	public static File getProposalFile(String code, boolean createIfNotExisting) {
		// Creates the proposal directory when asked, but never the file itself.
		return new File(getProposalDirectory(code, createIfNotExisting), PROPOSAL);
	}

	public static File getProposalFile(String code) {
		// Doesn't create the directory, so opening the result for reading throws
		// FileNotFoundException when the proposal doesn't exist.
		return getProposalFile(code, false);
	}

	public static File getProposalStructureFile(String code) {
		return new File(getProposalDirectory(code, false), PROPOSAL_STRUCTURE);
	}

	public static File getPartnerInfoFile() {
		return new File(getGeneralDataDirectory(), "Partners.txt");
	}

	public static File getTargetNamesFile() {
		return new File(getGeneralDataDirectory(), "TargetNames.txt");
	}

	public static File getAutosaveProposalFile(String code) {
		// Example: code Unsubmitted-003 gives #Unsubmitted-003Proposal.xml#, with nothing between
		// code and file name.
		return new File(getAutosaveDirectory(), "#" + code + PROPOSAL + "#"); // Autosave filenames start and end with #
	}

	public static File getAutosaveProposalStructureFile(String code) {
		return new File(getAutosaveDirectory(), "#" + code + PROPOSAL_STRUCTURE + "#"); // Autosave filenames start and end
		// with #
	}

	/**
	 * Deletes each entry directly; a non-empty subdirectory can't be deleted, and the first
	 * failure stops the loop with an IOException.
	 */
	public static void removeAutosaveFiles() throws IOException {
		for (File autosavedFile : getAutosaveDirectory().listFiles()) {
			boolean success = autosavedFile.delete();
			if (!success) {
				throw new IOException("Couldn't remove file: " + autosavedFile.getAbsolutePath());
			}
		}
	}

	/**
	 * Empties Temporary but keeps the directory itself; failures reported by removeRecursively are
	 * ignored.
	 */
	public static void removeTemporaryFiles() {
		for (File temporaryFile : getTemporaryBaseDirectory().listFiles()) {
			removeRecursively(temporaryFile);
		}
	}

	/**
	 * A directory target means copying into it under the source's name; an existing target file is
	 * overwritten.
	 */
	public static void copy(File source, File target) throws IOException {
		if (target.isDirectory()) {
			target = new File(target, source.getName());
		}
		FileInputStream sourceStream = new FileInputStream(source);
		FileOutputStream targetStream = new FileOutputStream(target);

		byte[] buffer = new byte[BUFFER_SIZE];
		try {
			int readBytes;
			while ((readBytes = sourceStream.read(buffer)) != -1) {
				targetStream.write(buffer, 0, readBytes);
			}
		} finally {
			sourceStream.close();
			targetStream.close();
		}
	}

	/**
	 * Returns false without deleting anything for paths outside Temporary or Proposals, comparing
	 * absolute path strings. Children are deleted before the directory, since File.delete can't
	 * remove a non-empty directory.
	 */
	public static boolean removeRecursively(File file) {
		// Ensure that only files from the proposals and the temporary directory will be removed (to ensure that
		// important files won't be deleted by accident).
		if (!file.getAbsolutePath().startsWith(getTemporaryBaseDirectory().getAbsolutePath())
				&& !file.getAbsolutePath().startsWith(getProposalsDirectory().getAbsolutePath())) {
			return false;
		}

		// Deletion continues after a failed child so that as much as possible is removed; the
		// result is false if any deletion failed.
		boolean removeSuccessful = true;
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				boolean currentRemoveSuccessful = removeRecursively(child);
				if (!currentRemoveSuccessful) {
					removeSuccessful = false;
				}
			}
		}

		boolean lastRemoveSuccessful = file.delete();
		return removeSuccessful && lastRemoveSuccessful;
	}

}
