package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * Fields are bound directly by JAXB (FIELD access), so unmarshalling fills them without calling
 * the setters below. The propOrder list fixes the order in which the five flags are written, and
 * it has to stay in step with the element sequence of the Phase2 2.7 namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "DetailInformationAux", propOrder = {
	"showObservation",
	"showTelescopeConfig",
	"showPayloadConfig",
	"showSubBlock",
	"showSubSubBlock"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "DetailInformationAux")
@SuppressWarnings("all")
public class DetailInformationAux
	extends Phase2XmlElement
{

    // Each flag is a Boolean wrapper. Null means the element is absent from the document and is
    // left out when writing, which is not the same as an explicit false.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ShowObservation")
    protected Boolean showObservation;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ShowTelescopeConfig")
    protected Boolean showTelescopeConfig;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ShowPayloadConfig")
    protected Boolean showPayloadConfig;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ShowSubBlock")
    protected Boolean showSubBlock;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ShowSubSubBlock")
    protected Boolean showSubSubBlock;

    /**
     * Gets the value of the showObservation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowObservation() {
        // May return null when ShowObservation was absent. Unboxing the result straight into a
        // boolean then throws NullPointerException.
        return showObservation;
    }

    /**
     * Sets the value of the showObservation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowObservation(Boolean value) {
        // Passing null drops the element from the next marshalled output.
        this.showObservation = value;
    }

    /**
     * Gets the value of the showTelescopeConfig property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowTelescopeConfig() {
        return showTelescopeConfig;
    }

    /**
     * Sets the value of the showTelescopeConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowTelescopeConfig(Boolean value) {
        this.showTelescopeConfig = value;
    }

    /**
     * Gets the value of the showPayloadConfig property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowPayloadConfig() {
        return showPayloadConfig;
    }

    /**
     * Sets the value of the showPayloadConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowPayloadConfig(Boolean value) {
        this.showPayloadConfig = value;
    }

    /**
     * Gets the value of the showSubBlock property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowSubBlock() {
        return showSubBlock;
    }

    /**
     * Sets the value of the showSubBlock property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowSubBlock(Boolean value) {
        this.showSubBlock = value;
    }

    /**
     * Gets the value of the showSubSubBlock property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowSubSubBlock() {
        // The same null rule applies here: null comes back when ShowSubSubBlock was absent.
        return showSubSubBlock;
    }

    /**
     * Sets the value of the showSubSubBlock property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowSubSubBlock(Boolean value) {
        this.showSubSubBlock = value;
    }

}
