package za.ac.jaldelio.datamodel;

import java.util.EventListener;

/**
 * Listener for updates of the attachment of an attachment container.
 */
public interface AttachmentUpdateListener extends EventListener {

    public void attachmentUpdated(AttachmentUpdateEvent event);
}
