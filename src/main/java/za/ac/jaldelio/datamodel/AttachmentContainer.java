package za.ac.jaldelio.datamodel;

import java.io.File;
import java.io.IOException;

/**
 * An element which holds an attachment (such as a scientific justification or a finding chart). Listeners are
 * notified whenever the attachment is updated.
 */
public interface AttachmentContainer {

    /**
     * Returns the attachment.
     *
     * @return the attachment
     */
    public Attachment getAttachment();

    /**
     * Replaces the attached file with the given one and notifies the listeners.
     *
     * @param attachmentFile the new file
     * @throws IOException if the file cannot be copied
     * @throws IllegalArgumentException if the file is not acceptable
     */
    public void updateAttachment(File attachmentFile) throws IOException, IllegalArgumentException;

    /**
     * Deletes the attached files.
     *
     * @throws IOException if a file cannot be deleted
     */
    public void deleteAttachedFiles() throws IOException;

    public void addAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target);

    public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target);

    public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event);
}
