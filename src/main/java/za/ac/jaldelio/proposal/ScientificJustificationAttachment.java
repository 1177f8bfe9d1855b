/*
 * Handles a PDF attached as a scientific justification. It gives the file a unique timestamped
 * name, renders a single JPEG thumbnail helper, deletes the helpers together with the file,
 * accepts only names ending in .pdf, and keeps the path in the container's "Path" property.
 */
package za.ac.jaldelio.proposal;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.ThumbnailCreator;
import za.ac.jaldelio.pipt.datamodel.PDFHandler;
import za.ac.jaldelio.datamodel.XmlElement;

public class ScientificJustificationAttachment extends Attachment {
	public ScientificJustificationAttachment(XmlElement attachmentContainer) {
		super(attachmentContainer);
	}

	@Override
	public File attachmentFile(File attachmentDir, AttachmentType attachmentType) {
		File file;
		do {
			// The name is built from the current millisecond and the type's extension and retried
			// while a file of that name exists, e.g. ScientificJustification_<millis>.pdf.
			file = new File(attachmentDir, "ScientificJustification_" + System.currentTimeMillis() + "." +
					attachmentType.getExtension());
		} while (file.exists());
		return file;
	}

	@Override
	public void createHelperFiles(File attachmentFile) throws IOException {
		if (attachmentFile == null)
			return;

		// The PDF is rendered to images at thumbnail size with a caption, and only the first image
		// returned becomes helper 1.
		Image[] images =
				PDFHandler.convert(
						attachmentFile,
						ThumbnailCreator.getThumbnailSize(),
						"Click to view in Browser");
		BufferedImage thumbnail = ThumbnailCreator.createThumbnail(images[0]);
		File thumbnailImage = helperFile(attachmentFile, 1);
		try {
			ImageIO.write(thumbnail, "jpeg", thumbnailImage);
		} catch(IOException ioe) {
			ThrowableHandler.display(ioe);
		}
	}

	@Override
	public int helperFileCount() {
		return 1;
	}

	@Override
	public void deleteAttachedFiles(File attachmentFile) {
		if (attachmentFile == null)
			return;
		// Helpers are deleted from number 1 until the first missing one, and the PDF itself is
		// deleted even if helperFile throws.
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
		} catch (IOException ioe) { }
		attachmentFile.delete();
	}

	@Override
	public void checkAllowed(File attachmentFile) {
		// Only the name's ending is tested, case-insensitively, so Report.PDF is accepted and a
		// null file passes.
		if (attachmentFile != null && !attachmentFile.getName().toLowerCase().endsWith(".pdf"))
			throw new IllegalArgumentException("Illegal file format.");
	}

	@Override
	public String getAttachmentFilePathFromDataModel() {
		return (String) attachmentContainer.getProperty("Path");
	}

	@Override
	protected void updateDataModel(String path) {
		attachmentContainer.setProperty("Path", path);
	}
}
