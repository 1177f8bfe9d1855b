/*
 * Instrument simulation element that owns one simulation-file attachment and notifies registered
 * listeners when its file is replaced. The attachment is created on first access and bound to this
 * element, so every later call works on that same object. updateAttachment hands the new file to
 * the attachment and only then builds and fires an update event, so listeners see the state after
 * the change.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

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
import za.ac.jaldelio.proposal.datamodel.xml.generated.InstrumentSimulationImpl;

/**
 *"The instrument simulation file containing the target(s) and (optionally) the input spectra etc. The description of the simulation tool is contained in the appendix with ASCII format. The special tag Target_count                 is needed for numerical input such as the target count rate."
 *
 */
@XmlType(namespace="", name = "InstrumentSimulation")
@XmlRootElement(namespace="", name = "InstrumentSimulation")
public class
InstrumentSimulation extends InstrumentSimulationImpl implements AttachmentContainer{
    /**
     * Marked transient so JAXB does not bind it; it stays null until getAttachment first runs.
     */
    @XmlTransient
    private Attachment attachment;

    /**
     * Listeners are held in a set, so adding the same listener twice registers it once, and the
     * order in which listeners are notified is not fixed.
     */
    @XmlTransient
    private Set<AttachmentUpdateListener> listeners =
        new HashSet<AttachmentUpdateListener>();
    
    public InstrumentSimulation() {
        init();
    }
    
    protected void customInit() {
    }

    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AttachmentContainer#getAttachment()
     */
    public Attachment getAttachment() {
        // Creating the attachment here lets updateAttachment, deleteAttachedFiles and outside
        // callers share one attachment without the constructor setting it up.
        if(attachment == null) {
            attachment = new SimulationFileAttachment(this);   
        }
        return attachment;
    }
    
   
    public void updateAttachment(File attachmentFile)
    throws IOException, IllegalArgumentException {
        // If updating the file throws, the method exits before the event is built, so listeners
        // are notified only after a successful update.
        getAttachment().updateAttachmentFile(attachmentFile);
        // notify listeners
        AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
        fireAttachmentUpdateEvent(event);
    }
    
    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AttachmentContainer
     *        #deleteAttachedFiles()
     */
    public void deleteAttachedFiles() throws IOException {
        getAttachment().deleteAttachedFiles();
    }
    
    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AttachmentContainer
     *          #addAttachmentUpdateListener(za.ac.jaldelio.datamodel.AttachmentUpdateListener)
     */
    public void addAttachmentUpdateListener(final AttachmentUpdateListener listener,
            final ElementListenerTarget uiListener) {
        
        // The listener goes into the local set that fireAttachmentUpdateEvent walks and, together
        // with the UI target, into the inherited target map; removeAttachmentUpdateListener undoes
        // both steps.
        listeners.add(listener);
        addToTargetMap(listener, uiListener);
    }
    
    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AttachmentContainer
     *          #removeAttachmentUpdateListener(za.ac.jaldelio.datamodel.AttachmentUpdateListener)
     */
    public void removeAttachmentUpdateListener(final AttachmentUpdateListener listener,
            final ElementListenerTarget uiListener) {
        
        listeners.remove(listener);
        removeFromTargetMap(listener,uiListener);
    }
    
    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AttachmentContainer
     *          #fireAttachmentUpdateEvent(za.ac.jaldelio.datamodel.AttachmentUpdateEvent)
     */
    public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event) {
        // Each registered listener receives the same event object.
        for(AttachmentUpdateListener listener : listeners) {
            listener.attachmentUpdated(event);
        }
    }

}
