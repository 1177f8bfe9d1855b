package za.ac.jaldelio.pipt.utilities.library;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;

public class RecursiveInsertion {

	private MappingInfo mappingInfo;

	private Database database;
	private Database ssdaDatabase;
	private User userForMapping = null;

	private Set<String> blockRemovalBlockCodes = new HashSet<>();

	private String requestedProposalCode;

	/**
	 * Pairs a previously submitted proposal with the PIPT directory it was loaded from.
	 */
	private static class PreviousSubmission {
		private IProposal proposal;
		private File piptDir;

		public PreviousSubmission(final IProposal proposal, final File piptDir) {
			this.proposal = proposal;
			this.piptDir = piptDir;
		}

		public IProposal getProposal() {
			return proposal;
		}

		public File getPiptDir() {
			return piptDir;
		}
	}

	/**
	 * Loads the previously submitted proposal, records its block codes per semester and removes the blocks
	 * listed in the submitted deleted blocks content from the given semester.
	 */
	private IProposal prepareBlockRemoval(HashMap<ProposalSemester, Set<String>> unchangedBlocks, long year, long semester) throws Exception {

		if (requestedProposalCode.startsWith("Unsubmitted-")) {
			throw new Exception("Individual block submissions and deletions are possible only for previously submitted proposals. Please submit the whole proposal.");
		}

		logMessage("Saving deleted blocks");
		final File tmpSubmittedBlocksZip = new File(mappingInfo.getTmpFileContentDir(), "DeletedBlocks-" + requestedProposalCode + ".zip");
		// Files.copy without REPLACE_EXISTING fails if a DeletedBlocks zip for this proposal code
		// already exists in the content directory.
		Files.copy(mappingInfo.getTmpProposalZip().toPath(), tmpSubmittedBlocksZip.toPath());

		final PreviousSubmission previousSubmission = previousSubmission(requestedProposalCode);
		final IProposal proposal = previousSubmission.getProposal();

		LocalDataStorage.setOverridingPiptDirectory(previousSubmission.getPiptDir());

		for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
			for (Block block : proposalSemester.getBlocks().getBlock()) {
				// The key must exist first, because getOrDefault hands back a throwaway set that
				// the add would be lost in. Semesters without blocks get no entry.
				if (!unchangedBlocks.containsKey(proposalSemester)) {
					unchangedBlocks.put(proposalSemester, new HashSet<>());
				}
				unchangedBlocks.getOrDefault(proposalSemester, new HashSet<>()).add(block.getBlockCode());
			}
		}

		logMessage("Getting block content");

		if (mappingInfo.hasProposalContent(MappingInfo.DELETED_BLOCKS)) {
			final byte[] blocksBytes = mappingInfo.getSubmissionContent(MappingInfo.DELETED_BLOCKS);
			InputStream xml = new ByteArrayInputStream(blocksBytes);
			SAXReader reader = new SAXReader();
			// submitted content must not resolve external entities or DTDs
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			List<Element> blocksToDelete = new ArrayList<>();

			Element rootElement = reader.read(xml).getRootElement();

			// Only direct Block children of the root are taken.
			for (Object o : rootElement.elements("Block")) {
				blocksToDelete.add((Element) o);
			}

			ProposalSemester submissionSemester = ((Proposal) proposal).proposalSemester(year, semester);

			for (Element block : blocksToDelete) {
				String blockCode = block.elementTextTrim("BlockCode");
				if (blockCode != null) {
					// If the submission semester has no entry, this removes from a throwaway set
					// and changes nothing. Block elements without a BlockCode are skipped here and
					// in the loops below.
					unchangedBlocks.getOrDefault(submissionSemester, new HashSet<>()).remove(blockCode);
				}
			}
			for (Element block : blocksToDelete) {
				String blockCode = block.elementTextTrim("BlockCode");
				if (blockCode != null) {
					// Codes are recorded even when no block in the semester matches them.
					blockRemovalBlockCodes.add(blockCode);
				}
			}

			logMessage("Removing blocks");

			for (Element block : blocksToDelete) {
				String blockCode = block.elementTextTrim("BlockCode");
				if (blockCode != null) {
					// findAny removes only one block per listed code, so if blocks share a code,
					// the others stay.
					final Optional<Block> existing = submissionSemester.getBlocks(true).getBlock().stream().filter(b -> blockCode.equals(b.getBlockCode())).findAny();
					if (existing.isPresent()) {
						Block b = existing.get();
						submissionSemester.getBlocks().getBlock().remove(b);
					}
				}
			}
		} else {
			throw new Exception("The submitted file does not contain block information");
		}

		// Read before mappingInfo is replaced below. Unboxing throws NullPointerException if
		// RetainProposalStatus was never set.
		final boolean retainStatus = (Boolean) mappingInfo.getOtherInfo("RetainProposalStatus");

		mappingInfo = new MappingInfo(database, ssdaDatabase, LocalDataStorage.getInstance().proposalZipFile(proposal).toPath());
		mappingInfo.addOtherInfo("fcValidityRanges", new HashMap<>());
		mappingInfo.addOtherInfo("RetainProposalStatus", retainStatus);

		// Throws NullPointerException if no user was set beforehand.
		setUserForMapping(userForMapping.getUsername());

		return proposal;
	}

}
