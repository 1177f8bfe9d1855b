package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.Notification;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.ReductionDocumentationFormat;

/**
 * FIELD access binds the two fields directly. The propOrder list writes Notification before
 * ReductionDocumentationFormat.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfigAux", propOrder = {
	"notification",
	"reductionDocumentationFormat"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfigAux")
@SuppressWarnings("all")
public class PipelineConfigAux
	extends Phase2XmlElement
{

    // Either value may be null, and that element is then left out of the output. Nothing here
    // supplies a default.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Notification")
    protected Notification notification;
    // A null from the getter means the element was absent from the document.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ReductionDocumentationFormat")
    protected ReductionDocumentationFormat reductionDocumentationFormat;

    /**
     * Gets the value of the notification property.
     * 
     * @return
     *     possible object is
     *     {@link Notification }
     *     
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * Sets the value of the notification property.
     * 
     * @param value
     *     allowed object is
     *     {@link Notification }
     *     
     */
    public void setNotification(Notification value) {
        this.notification = value;
    }

    /**
     * Gets the value of the reductionDocumentationFormat property.
     * 
     * @return
     *     possible object is
     *     {@link ReductionDocumentationFormat }
     *     
     */
    public ReductionDocumentationFormat getReductionDocumentationFormat() {
        return reductionDocumentationFormat;
    }

    /**
     * Sets the value of the reductionDocumentationFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReductionDocumentationFormat }
     *     
     */
    public void setReductionDocumentationFormat(ReductionDocumentationFormat value) {
        this.reductionDocumentationFormat = value;
    }

}
