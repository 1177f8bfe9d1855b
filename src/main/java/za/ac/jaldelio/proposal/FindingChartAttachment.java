/*
 * Handles a finding chart file in an attachment directory. It picks a free file name, accepts only
 * images and PDF files, writes a JPEG thumbnail as the single helper file, and deletes both files
 * again. The chart's path is kept in the Path property of the container element.
 */
package za.ac.jaldelio.proposal;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.ThumbnailCreator;
import za.ac.jaldelio.pipt.datamodel.PDFHandler;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Attachment for finding charts, which may be images or PDF files. The only helper file is a
 * thumbnail of the chart.
 */
public class FindingChartAttachment extends Attachment {

    public FindingChartAttachment(XmlElement attachmentContainer) {
        super(attachmentContainer);
    }

    @Override
    public File attachmentFile(File attachmentDir, AttachmentType attachmentType) {
        File file;
        // Millisecond timestamp, retried until the name is free, as for the other attachments.
        do {
            file = new File(attachmentDir, "FindingChart_" + System.currentTimeMillis() + "."
                    + attachmentType.getExtension());
        } while (file.exists());
        return file;
    }

    @Override
    public void createHelperFiles(File attachmentFile) throws IOException {
        if (attachmentFile == null) {
            return;
        }
        Image image;
        if (AttachmentType.isPdf(attachmentFile)) {
            // For a PDF, the first image returned by the conversion, made at thumbnail size,
            // becomes the source of the thumbnail.
            image = PDFHandler.convert(attachmentFile, ThumbnailCreator.getThumbnailSize(), "Click to view")[0];
        } else {
            image = ImageIO.read(attachmentFile);
        }
        // If the file can't be read as an image (ImageIO.read returns null), a placeholder of
        // thumbnail size is written instead.
        BufferedImage thumbnail = image != null ? ThumbnailCreator.createThumbnail(image)
                : ThumbnailCreator.createPlaceholder(ThumbnailCreator.getThumbnailSize());
        ImageIO.write(thumbnail, "jpeg", helperFile(attachmentFile, 1));
    }

    @Override
    public int helperFileCount() {
        // Matches the single thumbnail written at helper index 1.
        return 1;
    }

    @Override
    public void deleteAttachedFiles(File attachmentFile) {
        if (attachmentFile == null) {
            return;
        }
        try {
            // The thumbnail is deleted first; if its path can't be formed, the chart file is still
            // deleted.
            helperFile(attachmentFile, 1).delete();
        } catch (IOException ioe) {
            // There is no thumbnail to delete.
        }
        attachmentFile.delete();
    }

    @Override
    public void checkAllowed(File attachmentFile) throws IllegalArgumentException {
        // A null file passes the check.
        if (attachmentFile != null && !AttachmentType.isSupportedImage(attachmentFile)
                && !AttachmentType.isPdf(attachmentFile)) {
            throw new IllegalArgumentException("Illegal file format.");
        }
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
