package za.ac.jaldelio.datamodel;

import java.util.EventObject;

/**
 * Event fired by an attachment container when its attachment has been updated.
 */
public class AttachmentUpdateEvent extends EventObject {

    private final Attachment attachment;

    public AttachmentUpdateEvent(Object container, Attachment attachment) {
        super(container);
        this.attachment = attachment;
    }

    /**
     * Returns the updated attachment.
     *
     * @return the attachment
     */
    public Attachment getAttachment() {
        return attachment;
    }
}
