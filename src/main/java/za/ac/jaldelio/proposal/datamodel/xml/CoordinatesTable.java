package za.ac.jaldelio.proposal.datamodel.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentContainer;
import za.ac.jaldelio.datamodel.AttachmentUpdateEvent;
import za.ac.jaldelio.datamodel.AttachmentUpdateListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.pipt.common.CoordinatesRange;
import za.ac.jaldelio.pipt.common.MovingTargetCoordinates;
import za.ac.jaldelio.pipt.common.MovingTargetDataParser;
import za.ac.jaldelio.proposal.CoordinatesTableAttachment;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CoordinatesTableImpl;

/**
 * Coordinates table for a moving target, held as an attached file and parsed on each request.
 */
@XmlType(namespace="", name = "CoordinatesTable")
@XmlRootElement(namespace = "", name = "CoordinatesTable")
public class CoordinatesTable extends CoordinatesTableImpl implements AttachmentContainer {
    @XmlTransient
    private Attachment attachment;

    /**
     * Not written to XML. A HashSet notifies a listener once even if it was added twice, and the
     * notification order is unspecified.
     */
    @XmlTransient
    private Set<AttachmentUpdateListener> listeners = new HashSet<AttachmentUpdateListener>();

    @Override
    protected void customInit() {

    }

    /**
     * Returns null when no file is attached. Otherwise the file is read and parsed on every call,
     * and parse or I/O errors are passed to the caller.
     */
    public List<MovingTargetCoordinates> positions() throws Exception {
        if(getAttachment() == null)
            return null;
        File attachedFile = getAttachment().getAttachmentFile();
        // An attachment with no file yet is treated the same as no data.
        if(attachedFile == null)
            return null;
        InputStream coordinatesTable = new FileInputStream(attachedFile);
        try {
            return new MovingTargetDataParser().parse(coordinatesTable);
        } finally {
            coordinatesTable.close();
        }
    }

    /**
     * Same null rules as positions(). The file is read again to work out the range.
     */
    public CoordinatesRange coordinatesRange() throws Exception {
        if(getAttachment() == null)
            return null;
        File attachedFile = getAttachment().getAttachmentFile();
        if(attachedFile == null)
            return null;
        InputStream coordinatesTable = new FileInputStream(attachedFile);
        try {
            return new MovingTargetDataParser().coordinatesRange(coordinatesTable);
        } finally {
            coordinatesTable.close();
        }
    }

    /**
     * No-arg constructor
     */
    public CoordinatesTable() {
        init();
    }


    @Override
    public Attachment getAttachment() {
        // Created on first access, so callers of getAttachment() always receive an object.
        if (attachment == null)
            attachment = new CoordinatesTableAttachment(this);
        return attachment;
    }

    @Override
    public void updateAttachment(File attachmentFile) throws IOException, IllegalArgumentException {
        // update the attachment in the data model
        getAttachment().updateAttachmentFile(attachmentFile);

        // Inform the listeners that the attachment has been added or updated
        AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
        // Listeners are told only after the file update succeeds. An IOException from the update
        // means no event is sent.
        fireAttachmentUpdateEvent(event);
    }

    @Override
    public void deleteAttachedFiles() throws IOException {
        getAttachment().deleteAttachedFiles();
    }

    @Override
    public void addAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
        listeners.add(listener);

        // The listener is also recorded against its target. Removal must pass the same target.
        addToTargetMap(listener, target);
    }

    @Override
    public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
        listeners.remove(listener);

        removeFromTargetMap(listener, target);
    }

    @Override
    public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
        // Adding or removing listeners from inside attachmentUpdated would break this HashSet
        // iteration with a ConcurrentModificationException.
        for (AttachmentUpdateListener listener : listeners)
            listener.attachmentUpdated(event);
    }
}
