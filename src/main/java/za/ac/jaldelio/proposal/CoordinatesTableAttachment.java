package za.ac.jaldelio.proposal;

import java.io.File;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Attachment for the text file with the coordinates of a moving target. There are no helper
 * files.
 */
public class CoordinatesTableAttachment extends Attachment {

    /**
     * The container is a coordinates table of either generation of the data model.
     */
    public CoordinatesTableAttachment(XmlElement attachmentContainer) {
        super(attachmentContainer);
    }

    @Override
    public File attachmentFile(File attachmentDir, AttachmentType attachmentType) {
        File file;
        do {
            file = new File(attachmentDir, "CoordinatesTable_" + System.currentTimeMillis() + "."
                    + attachmentType.getExtension());
        } while (file.exists());
        return file;
    }

    @Override
    public void createHelperFiles(File attachmentFile) {
        // No helper files
    }

    @Override
    public int helperFileCount() {
        return 0;
    }

    @Override
    public void deleteAttachedFiles(File attachmentFile) {
        if (attachmentFile != null) {
            attachmentFile.delete();
        }
    }

    @Override
    public void checkAllowed(File attachmentFile) throws IllegalArgumentException {
        if (attachmentFile != null && AttachmentType.typeOfFile(attachmentFile) != AttachmentType.TEXT) {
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
