/*
 * Binds the shared FindingChart element and lets it hold one file attachment. The attachment is
 * created lazily on first access and then reused. Updating its file notifies every registered
 * listener with an event that names this chart and that attachment. Listeners are kept in two
 * places: a local set, which drives notification, and the base class's target map. Adding and
 * removing must therefore go through the paired methods so both stay in step.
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
import za.ac.jaldelio.proposal.FindingChartAttachment;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.FindingChartImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FindingChart")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FindingChart")
public class FindingChart extends FindingChartImpl implements AttachmentContainer {

	public FindingChart() {
		super();
		init();
	}

	@Override
	protected void customInit() {
	}
	
	@XmlTransient
	private Attachment attachment;
	/**
	 * Both fields are XmlTransient, so neither the attachment nor its listeners are marshalled
	 * into the XML.
	 */
	@XmlTransient
	private Set<AttachmentUpdateListener> listeners = new HashSet<AttachmentUpdateListener>();

	@Override
	public Attachment getAttachment() {
		// Lazy creation means every caller, including updateAttachment and deleteAttachedFiles,
		// works on the same attachment instance.
		if (attachment == null)
			attachment = new FindingChartAttachment(this);
		return attachment;
	}

	@Override
	public void updateAttachment(File attachmentFile) throws IOException {
		getAttachment().updateAttachmentFile(attachmentFile);
		// The event is built after the file update, so listeners see the new state. If
		// updateAttachmentFile throws, no event is fired.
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
		for (AttachmentUpdateListener listener : listeners)
			listener.attachmentUpdated(event);
	}
	
}
