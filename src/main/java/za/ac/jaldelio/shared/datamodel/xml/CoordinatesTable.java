package za.ac.jaldelio.shared.datamodel.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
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
import za.ac.jaldelio.pipt.common.MovingTargetDataParser;
import za.ac.jaldelio.proposal.CoordinatesTableAttachment;
import za.ac.jaldelio.shared.datamodel.xml.generated.CoordinatesTableImpl;

/**
 * A coordinates table with an attached file.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "CoordinatesTable")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "CoordinatesTable")
public class CoordinatesTable
    extends CoordinatesTableImpl
    implements AttachmentContainer
{

	/**
	 * Both fields are XmlTransient, so neither the attachment nor the listeners are written to or
	 * read from the XML.
	 */
	@XmlTransient
	private Attachment attachment;
	
	/**
	 * A set, so registering the same listener twice still delivers each event once. Notification
	 * order is not defined.
	 */
	@XmlTransient
    private Set<AttachmentUpdateListener> listeners = new HashSet<AttachmentUpdateListener>();

    public CoordinatesTable() {
        super();
        init();
    }

	@Override
    protected void customInit() {
	}
	
    /**
     * Returns the coordinates range parsed from the attached file.
     * @return the CoordinatesRange object for the attached file, but null if there is no attached file.
     * @throws Exception 
     */
    public CoordinatesRange coordinatesRange() throws Exception {
        if (getAttachment() == null) return null;
        
        File attachedFile = getAttachment().getAttachmentFile();
        // Returns null when no file has been attached yet. Parse errors from the file propagate as
        // exceptions.
        if (attachedFile == null) return null;
        
        InputStream coordinatesTable = new FileInputStream(attachedFile);
        try {
            return new MovingTargetDataParser().coordinatesRange(coordinatesTable);
        } finally {
            coordinatesTable.close();
        }
    }

	/**
	 * Get the attachment, creating one if it doesn't exist yet.
	 */
	@Override
	public Attachment getAttachment() {
		// Created on first access, so later calls return the same attachment object.
		if (attachment == null) {
			attachment = new CoordinatesTableAttachment(this);
		}
		return attachment;
	}
	
	/**
	 * Update the attachment file and notify the listeners.
	 */
	@Override
	public void updateAttachment(File attachmentFile) throws IOException, IllegalArgumentException {
		// The file is updated first. If that throws, no event is fired, so listeners only hear
		// about successful updates.
		getAttachment().updateAttachmentFile(attachmentFile);
		AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
		fireAttachmentUpdateEvent(event);
	}
	
	/**
	 * Deletes the attached files.
	 */
	@Override
	public void deleteAttachedFiles() throws IOException {
		getAttachment().deleteAttachedFiles();
	}

	
	/**
	 * Register a listener to receive events when the attachment changes.
	 */
	@Override
	public void addAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
		listeners.add(listener);
		// The listener is added to the set and to the target map together.
		// removeAttachmentUpdateListener undoes both, and the two must stay paired.
		addToTargetMap(listener, target);
	}

	@Override
	public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
		listeners.remove(listener);
		removeFromTargetMap(listener, target);
	}
	
	@Override
	public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
		for (AttachmentUpdateListener listener : listeners) {
			listener.attachmentUpdated(event);
		}
	}
	
}
