package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsReadoutSpeed;

/**
 * <p>Java class for HrsDetectorAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsDetectorAux", propOrder = {
    "iterations",
    "readoutSpeed",
    "numberOfAmplifiers",
    "preBinRows",
    "preBinCols",
    "preShuffle",
    "postShuffle"
})
@XmlRootElement(namespace = "", name = "HrsDetectorAux")
public class HrsDetectorAux
    extends XmlElement
{

    // Fields typed as unsignedInt hold a Long because the unsigned range, 0 to 4294967295, does
    // not fit in an int. The setters do not enforce that range. A value of -1 or 4294967296 is
    // still written out, but it lies outside the schema type.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // The readout speed is an enum written as its string value. Null omits the ReadoutSpeed
    // element.
    @javax.xml.bind.annotation.XmlElement(name = "ReadoutSpeed")
    @XmlSchemaType(name = "string")
    protected HrsReadoutSpeed readoutSpeed;
    // NumberOfAmplifiers, PreBinRows and PreBinCols have no schema type annotation, so JAXB maps
    // them to xs:long. Unlike the unsignedInt fields, negative values are within their type.
    @javax.xml.bind.annotation.XmlElement(name = "NumberOfAmplifiers")
    protected Long numberOfAmplifiers;
    @javax.xml.bind.annotation.XmlElement(name = "PreBinRows")
    protected Long preBinRows;
    @javax.xml.bind.annotation.XmlElement(name = "PreBinCols")
    protected Long preBinCols;
    @javax.xml.bind.annotation.XmlElement(name = "PreShuffle")
    @XmlSchemaType(name = "unsignedInt")
    protected Long preShuffle;
    // PreShuffle and PostShuffle are unsignedInt held in a Long. Null for either omits that
    // element.
    @javax.xml.bind.annotation.XmlElement(name = "PostShuffle")
    @XmlSchemaType(name = "unsignedInt")
    protected Long postShuffle;

    /**
     * Gets the value of the iterations property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIterations() {
        // Null means Iterations was absent. Unboxing it to long without a check throws a
        // NullPointerException.
        return iterations;
    }

    /**
     * Sets the value of the iterations property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setIterations(Long value) {
        this.iterations = value;
    }

    /**
     * Gets the value of the readoutSpeed property.
     * 
     * @return
     *     possible object is
     *     {@link HrsReadoutSpeed }
     *     
     */
    public HrsReadoutSpeed getReadoutSpeed() {
        return readoutSpeed;
    }

    /**
     * Sets the value of the readoutSpeed property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsReadoutSpeed }
     *     
     */
    public void setReadoutSpeed(HrsReadoutSpeed value) {
        this.readoutSpeed = value;
    }

    /**
     * Gets the value of the numberOfAmplifiers property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNumberOfAmplifiers() {
        return numberOfAmplifiers;
    }

    /**
     * Sets the value of the numberOfAmplifiers property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNumberOfAmplifiers(Long value) {
        this.numberOfAmplifiers = value;
    }

    /**
     * Gets the value of the preBinRows property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreBinRows() {
        return preBinRows;
    }

    /**
     * Sets the value of the preBinRows property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreBinRows(Long value) {
        this.preBinRows = value;
    }

    /**
     * Gets the value of the preBinCols property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreBinCols() {
        return preBinCols;
    }

    /**
     * Sets the value of the preBinCols property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreBinCols(Long value) {
        this.preBinCols = value;
    }

    /**
     * Gets the value of the preShuffle property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreShuffle() {
        return preShuffle;
    }

    /**
     * Sets the value of the preShuffle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreShuffle(Long value) {
        this.preShuffle = value;
    }

    /**
     * Gets the value of the postShuffle property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPostShuffle() {
        return postShuffle;
    }

    /**
     * Sets the value of the postShuffle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPostShuffle(Long value) {
        this.postShuffle = value;
    }

}
