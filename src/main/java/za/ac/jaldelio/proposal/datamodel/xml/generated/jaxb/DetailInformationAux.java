package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There are five optional flags, written in the listed order. Each is a Boolean, so it has three
 * states: true, false, or null when the element is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DetailInformationAux", propOrder = {
    "showObservation",
    "showTelescopeConfig",
    "showPayloadConfig",
    "showSubBlock",
    "showSubSubBlock"
})
@XmlRootElement(namespace="", name="DetailInformationAux")
public class DetailInformationAux extends za.ac.jaldelio.datamodel.XmlElement{

    // Code that unboxes a flag directly, as in if (isShowObservation()), throws a
    // NullPointerException when the element was missing.
    @javax.xml.bind.annotation.XmlElement(name = "ShowObservation")
    protected Boolean showObservation;
    @javax.xml.bind.annotation.XmlElement(name = "ShowTelescopeConfig")
    protected Boolean showTelescopeConfig;
    @javax.xml.bind.annotation.XmlElement(name = "ShowPayloadConfig")
    protected Boolean showPayloadConfig;
    @javax.xml.bind.annotation.XmlElement(name = "ShowSubBlock")
    protected Boolean showSubBlock;
    @javax.xml.bind.annotation.XmlElement(name = "ShowSubSubBlock")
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
        // Binding is by field, so the is-prefix on a getter that returns Boolean has no effect on
        // the XML mapping.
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
        // Passing null removes ShowObservation from the next marshalled output rather than writing
        // false.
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
