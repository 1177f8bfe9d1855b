/*
 * Handles a dalnetra bundle attached to an RSS setup: it names, validates, builds helper files
 * for, deletes and reuses such bundles. An attached file is read as a ZIP bundle that holds
 * Dalnetra.xml and an image or PDF entry. From these, createHelperFiles writes three helpers: a
 * JPEG thumbnail, a byte copy of the image and the re-serialised XML. checkAllowed and
 * existingReusableAttachmentFile compare a new bundle's serialised XML with the XML helper of each
 * distinct dalnetra already in the proposal, as gathered by allAttachedSlitmasks. Equal XML with a
 * different image raises InconsistentImageException, so these checks depend on the helpers of
 * earlier attachments already existing.
 */
package za.ac.jaldelio.proposal;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.xml.bind.JAXBElement;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import dalnetra.ApplicationFileBundleFactory;
import dalnetra.ApplicationFileBundleType;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.ThumbnailCreator;
import za.ac.jaldelio.pipt.common.ApplicationFileBundle;
import za.ac.jaldelio.pipt.common.InputStreamComparator;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;

public class DalnetraAttachment extends Attachment {
	/**
	 * Positions of the helpers in the list from getHelperFiles(); createHelperFiles writes them as
	 * helper numbers 1, 2 and 3 in this same order: thumbnail, original image, XML.
	 */
	public static final int THUMBNAIL_HELPER_INDEX = 0;
	public static final int ORIGINAL_IMAGE_HELPER_INDEX = 1;
	public static final int XML_HELPER_INDEX = 2;

	/**
	 * Entry name of the dalnetra XML inside the bundle's content map.
	 */
	public static final String DALNETRA_FILE = "Dalnetra.xml";

	public DalnetraAttachment(DalneTra.MOS.DalneTraFile attachmentContainer) {
		super(attachmentContainer);
	}

	@Override
	public File attachmentFile(File attachmentDir, AttachmentType attachmentType) {
		File file;
		// Retries with the current millisecond until the name is free on disk; the extension is
		// always .rsmt whatever attachmentType says, e.g. Dalnetra_<millis>.rsmt.
		do {
			file = new File(attachmentDir,
					"Dalnetra_" + System.currentTimeMillis() + ".rsmt");
		} while (file.exists());
		return file;
	}

	@Override
	public int helperFileCount() {
		// Matches the three helpers that createHelperFiles writes.
		return 3;
	}

	@Override
	public void createHelperFiles(File attachmentFile) throws IOException {
		if (attachmentFile == null) return;

		byte[] buffer = new byte[1024];
		int readBytes;

		// Let's create the thumbnail image
		File thumbnailImage = helperFile(attachmentFile, 1);
		// The whole bundle is read into memory as entry name to bytes, and both the image entry
		// and the XML entry are taken from this one map.
		ApplicationFileBundle dalnetraBundle =
				ApplicationFileBundleFactory.getApplicationFileBundle(attachmentFile, ApplicationFileBundleType.ZIP);
		Map<String, byte[]> content = dalnetraBundle.openAsBytes();
		// imageFilename picks one entry, so the thumbnail and the image copy below come from the
		// same bytes.
		byte[] imageBytes = content.get(imageFilename(content));
		ImageIcon icon = new ImageIcon(imageBytes);
		Image image = icon.getImage();
		BufferedImage scaledImage = ThumbnailCreator.createThumbnail(image);
		ImageIO.write(scaledImage, "jpeg", thumbnailImage);

		// Create the image helper file, which is a copy of the original image
		File originalImage = helperFile(attachmentFile, 2);
		// Helper 2 is a byte-for-byte copy that is later compared with the image of a new bundle
		// by checkAllowed and existingReusableAttachmentFile.
		FileOutputStream output = new FileOutputStream(originalImage);
		ByteArrayInputStream input = new ByteArrayInputStream(imageBytes);
		while ((readBytes = input.read(buffer)) != -1)
			output.write(buffer, 0, readBytes);
		input.close();
		output.close();

		// Create the XML helper file for later comparison with existing slitmasks
		File dalnetraXml = helperFile(attachmentFile, 3);
		String xml = null;
		try {
			xml = dalnetraXml(new ByteArrayInputStream(content.get(DALNETRA_FILE)));
		} catch(DocumentException de) {
			// Parse failures surface as IOException, the only checked exception this method
			// declares.
			throw new IOException(de);
		}
		output = new FileOutputStream(dalnetraXml);
		// Encoded as UTF-8 so the file matches the bytes that the comparing methods build with
		// getBytes("UTF-8") from the same dalnetraXml output.
		input = new ByteArrayInputStream(xml.getBytes("UTF-8"));
		while ((readBytes = input.read(buffer)) != -1)
			output.write(buffer, 0, readBytes);
		input.close();
		output.close();
	}

	@Override
	public void deleteAttachedFiles(File attachmentFile) {
		if (attachmentFile == null) return;

		// Helpers are numbered from 1 and deleted in order until the first missing number, so a
		// gap stops the loop. An IOException from helperFile ends the loop silently, and the
		// attachment file itself is deleted in every case.
		int counter = 1;
		try {
			while (true) {
				File file = helperFile(attachmentFile, counter);
				if (file.exists()) {
					file.delete();
					counter++;
				} else
					break;
			}
		} catch(IOException ioe) { }
		attachmentFile.delete();
	}

	/**
	 * Returns the file of an already attached dalnetra whose serialised XML equals this one.
	 * Throws InconsistentImageException if the XML matches but the image differs. Returns null if
	 * nothing matches or if reading or parsing fails.
	 */
	@Override
	public File existingReusableAttachmentFile(File attachmentFile) {
		try {
			ApplicationFileBundle dalnetraBundle =
					ApplicationFileBundleFactory.getApplicationFileBundle(attachmentFile, ApplicationFileBundleType.ZIP);
			Map<String, byte[]> dalnetraContent = dalnetraBundle.openAsBytes();
			ByteArrayInputStream xml = new ByteArrayInputStream(dalnetraContent.get(DALNETRA_FILE));
			// The XML is parsed and re-serialised before comparison, which gives it the same form
			// as the stored XML helpers.
			byte[] dalnetraXml = dalnetraXml(xml).getBytes("UTF-8");

			// Only one representative per group of equivalent attachments is checked, and its Rss
			// set is what the exception reports.
			Map<Attachment, Set<Rss>> attachments = allAttachedSlitmasks((Proposal) attachmentContainer.proposal());
			for (Attachment attachment : attachments.keySet()) {
				FileInputStream otherXml = new FileInputStream(attachment.getHelperFiles().get(DalnetraAttachment.XML_HELPER_INDEX));
				try {
					if (InputStreamComparator.areEqual(new ByteArrayInputStream(dalnetraXml), otherXml)) {
						// The slitmasks are identical - so the images have to be identical as well
						// otherwise we have an inconsistent state
						ByteArrayInputStream dalnetraImage =
								new ByteArrayInputStream(dalnetraContent.get(DalnetraAttachment.imageFilename(dalnetraContent)));
						FileInputStream image = new FileInputStream(
								attachment.getHelperFiles().get(DalnetraAttachment.ORIGINAL_IMAGE_HELPER_INDEX));
						try {
							// InconsistentImageException is an IllegalArgumentException, so it
							// passes the IOException and DocumentException handlers and reaches
							// the caller rather than becoming null.
							if (!InputStreamComparator.areEqual(dalnetraImage, image))
								throw new InconsistentImageException(attachments.get(attachment));
						} finally {
							image.close();
						}
						return attachment.getAttachmentFile();
					}
				} finally {
					otherXml.close();
				}
			}

			// We only get here, if we didn't find any reusable dalnetra
			return null;
		} catch(IOException ioe) {
			return null;
		} catch(DocumentException de) {
			return null;
		}
	}

	@Override
	public void checkAllowed(File attachmentFile) throws IllegalArgumentException {
		// A null file passes without any checks.
		if (attachmentFile == null) return;

		// Names are lowercased first, so Mask.RSMT passes. A plain file must end in .rsmt and a
		// directory in .rssslitmasktool, while a path that is neither skips both tests.
		if (attachmentFile.isFile() && !attachmentFile.getName().toLowerCase().endsWith(".rsmt"))
			throw new IllegalArgumentException("Illegal file format.");
		if (attachmentFile.isDirectory() && !attachmentFile.getName().toLowerCase().endsWith(".rssslitmasktool"))
			throw new IllegalArgumentException("Illegal file format.");

		// Check against the already attached slitmasks
		try {
			ApplicationFileBundle dalnetraBundle =
					ApplicationFileBundleFactory.getApplicationFileBundle(attachmentFile, ApplicationFileBundleType.ZIP);
			// Streams from open() feed the XML parser, and bytes from openAsBytes() supply the
			// image.
			Map<String, InputStream> dalnetraContent = dalnetraBundle.open();
			Map<String, byte[]> dalnetraBytesContent = dalnetraBundle.openAsBytes();
			byte[] dalnetraXml = dalnetraXml(dalnetraContent.get(DALNETRA_FILE)).getBytes("UTF-8");
			byte[] dalnetraImage = dalnetraBytesContent.get(imageFilename(dalnetraBytesContent));

			Map<Attachment, Set<Rss>> attachments = allAttachedSlitmasks((Proposal) attachmentContainer.proposal());
			for (Attachment attachment : attachments.keySet()) {
				FileInputStream otherXml = new FileInputStream(attachment.getHelperFiles().get(DalnetraAttachment.XML_HELPER_INDEX));
				try {
					// Unlike existingReusableAttachmentFile, a match does not end the loop: every
					// attached dalnetra with equal XML must also have an equal image, and a fully
					// identical bundle is allowed.
					if (InputStreamComparator.areEqual(new ByteArrayInputStream(dalnetraXml), otherXml)) {
						// The slitmasks are identical - so the images have to be identical as well
						// otherwise we have an inconsistent state
						FileInputStream image = new FileInputStream(
								attachment.getHelperFiles().get(DalnetraAttachment.ORIGINAL_IMAGE_HELPER_INDEX));
						try {
							if (!InputStreamComparator.areEqual(new ByteArrayInputStream(dalnetraImage), image))
								throw new InconsistentImageException(attachments.get(attachment));
						} finally {
							image.close();
						}
					}
				} finally {
					otherXml.close();
				}
			}
		} catch(IOException ioe) {
			// Read and parse failures become IllegalArgumentException, so callers handle rejection
			// through one exception type.
			throw new IllegalArgumentException("Existing attachments couldn't be read in.", ioe);
		} catch(DocumentException de) {
			throw new IllegalArgumentException("Parsing the dalnetra XML failed.", de);
		}
	}

	@Override
	public String getAttachmentFilePathFromDataModel() {
		// The container reached the constructor as a DalneTraFile, and its path property holds the
		// attachment path.
		return ((DalneTra.MOS.DalneTraFile) attachmentContainer).getPath();
	}

	@Override
	protected void updateDataModel(String path) {
		((DalneTra.MOS.DalneTraFile) attachmentContainer).setPath(path);
	}

	/**
	 * Maps each distinct dalnetra attachment to the RSS setups using it. Equivalent attachments
	 * share a single key, the first one met.
	 */
	public static Map<Attachment, Set<Rss>> allAttachedSlitmasks(Proposal proposal) throws IOException {
		Map<Attachment, Set<Rss>> dalnetraAttachments = new HashMap<Attachment, Set<Rss>>();
		for (Object instrument : proposal.getInstrumentConfigurations().getAny()) {
			// Entries of the any list may be wrapped in JAXBElement, and unwrapping lets the
			// instanceof test see the Rss value.
			if (instrument instanceof JAXBElement<?>)
				instrument = ((JAXBElement<?>) instrument).getValue();

			if (!(instrument instanceof Rss))
				continue;

			Rss rss = (Rss) instrument;
			RssConfig rssConfig = rss.getRssConfig(true);
			if (rssConfig.getDalneTra() == null || rssConfig.getDalneTra().getMOS() == null)
				continue;

			DalneTra.MOS.DalneTraFile dalnetraFile = rssConfig.getDalneTra().getMOS().getDalneTraFile();
			// Setups lacking a file entry, an attachment or an attachment file are skipped, so
			// each key has an attachment file when it is added.
			if (dalnetraFile == null || dalnetraFile.getAttachment() == null ||
					dalnetraFile.getAttachment().getAttachmentFile() == null)
				continue;

			dalnetraFile.getAttachment().getAttachmentFile();
			Attachment equivalentAttachment = dalnetraFile.getAttachment();
			// Grouping uses a linear search with isEquivalentTo instead of map lookup by equals.
			// Example: if setups A, B and C are met in that order, B's attachment is equivalent to
			// A's and C's is not, the result is {A's attachment: {A, B}, C's attachment: {C}}.
			for (Attachment attachment : dalnetraAttachments.keySet()) {
				if (attachment.isEquivalentTo(equivalentAttachment)) {
					equivalentAttachment = attachment;
					break;
				}
			}
			// A new set is stored when the chosen key equals this setup's own attachment;
			// otherwise the setup is added to the set of the earlier equivalent key.
			if (dalnetraFile.getAttachment().equals(equivalentAttachment))
				dalnetraAttachments.put(equivalentAttachment, new HashSet<Rss>());
			dalnetraAttachments.get(equivalentAttachment).add(rss);
		}
		return dalnetraAttachments;
	}

	public static String dalnetraXml(InputStream dalnetra) throws DocumentException {
		SAXReader reader = new SAXReader();
		// Don't resolve external entities or DTDs of the dalnetra XML
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch(SAXException se) {
			throw new DocumentException(se);
		}
		Document document = reader.read(dalnetra);
		// This re-serialised string is what the XML helper holds and what both comparison methods
		// encode to UTF-8 bytes.
		return document.asXML();
	}

	/**
	 * Returns the first key that starts with "dalnetra", ignoring case, and has a supported image
	 * or PDF extension. Map iteration order decides between several matches. Returns null if none
	 * matches.
	 */
	public static String imageFilename(Map<String, ?> content) {
		for (String filename : content.keySet()) {
			// The File wraps the key only so AttachmentType can judge the extension; the prefix
			// test uses the lowercased key, so an entry named DalnetraImage matches as well as one
			// named dalnetra.
			File file = new File(filename);
			if (filename.toLowerCase().startsWith("dalnetra") &&
					(AttachmentType.isSupportedImage(file) || AttachmentType.isPdf(file)))
				return filename;
		}
		return null;
	}

	/**
	 * Extending IllegalArgumentException lets checkAllowed throw it under its declared exception
	 * type without a throws clause.
	 */
	public static class InconsistentImageException extends IllegalArgumentException {
		public InconsistentImageException(Set<Rss> rssSetups) {
			super(getMessage(rssSetups));
		}

		private static String getMessage(Set<Rss> rssSetups) {
			String message = "This dalnetra is identical with the one used in the following\n" +
					"RSS setups, but it has a different background image and/or\n" +
					"different annotations:\n\n";
			List<Rss> sortedRssSetups = new ArrayList<Rss>();
			sortedRssSetups.addAll(rssSetups);
			// Sorting by the setups' natural ordering keeps the message independent of HashSet
			// iteration order, and each setup's toString gives one line.
			Collections.sort(sortedRssSetups);
			for (Rss rss : sortedRssSetups)
				message += rss.toString() + "\n";
			message += "\nPlease reuse that dalnetra instead.";
			return message;
		}
	}
}
