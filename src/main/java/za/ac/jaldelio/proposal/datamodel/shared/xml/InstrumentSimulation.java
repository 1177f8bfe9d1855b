/*
 * Binds the shared InstrumentSimulation element and lets it hold one simulation-file attachment,
 * created lazily and then reused. Replacing the file fires an update event to every listener in
 * the local set. Each listener is also recorded in the base class's target map, so add and remove
 * must be used as a pair to keep both in step.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import java.io.File;
import java.io.IOException;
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
import za.ac.jaldelio.proposal.SimulationFileAttachment;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.InstrumentSimulationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "InstrumentSimulation")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "InstrumentSimulation")
public class InstrumentSimulation extends InstrumentSimulationImpl implements AttachmentContainer {

	public InstrumentSimulation() {
		super();
		init();
	}

	@Override
	protected void customInit() {
		//intentionally blank
	}

	/**
	 * Both fields are XmlTransient, so the attachment and its listeners stay out of the marshalled
	 * XML.
	 */
	@XmlTransient
	private Attachment attachment;
	@XmlTransient
	private Set<AttachmentUpdateListener> listeners = new HashSet<AttachmentUpdateListener>();

	@Override
	public Attachment getAttachment() {
		// Every method reaches the attachment through this getter, so all of them share one
		// instance.
		if (attachment == null)
			attachment = new SimulationFileAttachment(this);
		return attachment;
	}

	@Override
	public void updateAttachment(File attachmentFile) throws IOException, IllegalArgumentException {
		getAttachment().updateAttachmentFile(attachmentFile);
		// Listeners are only notified after updateAttachmentFile returns normally; an exception
		// from it skips the event.
		AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
		fireAttachmentUpdateEvent(event);
	}
	
	@Override
	public void deleteAttachedFiles() throws IOException{
		getAttachment().deleteAttachedFiles();
	}	
	
	@Override
	public void addAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
		listeners.add(listener);
		addToTargetMap(listener, target);
	}

	@Override
	public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
		listeners.remove(listener);
		removeFromTargetMap(listener, target);
	}
	
	@Override
	public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
		// Notification order follows the HashSet, so listeners must not rely on being called in
		// any order.
		for (AttachmentUpdateListener listener : listeners)
			listener.attachmentUpdated(event);
	}
}
