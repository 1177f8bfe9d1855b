/*
 * Binds a scientific-justification element that owns a single attachment and tells registered
 * listeners whenever that attachment's file is replaced. The attachment is created lazily on first
 * access and reused afterwards. updateAttachment swaps in the new file and then sends an event to
 * every listener in the set. Adding or removing a listener also updates the inherited target map
 * for the given ElementListenerTarget.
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
import za.ac.jaldelio.proposal.ScientificJustificationAttachment;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.ScientificJustificationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ScientificJustification")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ScientificJustification")
public class ScientificJustification extends ScientificJustificationImpl implements AttachmentContainer {
    
    public static final int PAGE_LIMIT = 4;

    /**
     * Marked transient so it is not marshalled to XML; it stays null until getAttachment is first
     * called.
     */
    @XmlTransient
    private Attachment attachment;
    
    @XmlTransient
    private Set<AttachmentUpdateListener> listeners;
    
    public ScientificJustification() {
        super();
        // The set is created here in the constructor, so listeners can be added as soon as the
        // object exists.
        listeners = new HashSet<AttachmentUpdateListener>();
        init();
    }

    protected void customInit() {}

    public Attachment getAttachment() {
        if ( attachment == null )
            attachment = new ScientificJustificationAttachment(this);
        return attachment;
    }

    public void updateAttachment(File attachmentFile) throws IOException {
        // The file is updated before the event is built, so listeners see the new file; if
        // updateAttachmentFile throws, no event is sent.
        getAttachment().updateAttachmentFile(attachmentFile);
        AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
        fireAttachmentUpdateEvent(event);
    }

    public void deleteAttachedFiles() throws IOException {
        getAttachment().deleteAttachedFiles();
    }

    @Override
    public void addAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
        listeners.add(listener);
        addToTargetMap(listener, target);
    }

    @Override
    public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
        // Removing a listener that was never added leaves the set unchanged.
        listeners.remove(listener);
        removeFromTargetMap(listener, target);
    }

    public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
        for ( AttachmentUpdateListener listener : listeners )
            listener.attachmentUpdated(event);        
    }

}
