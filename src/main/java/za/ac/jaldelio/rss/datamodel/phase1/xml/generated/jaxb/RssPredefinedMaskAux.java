package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.RssPredefinedMaskType;

/**
 * Wraps a single MaskType child. Access is by field, so JAXB reads and writes maskType directly
 * and never calls getMaskType or setMaskType. A null value leaves MaskType out of the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssPredefinedMaskAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
    "maskType"
})
@XmlRootElement(name = "RssPredefinedMaskAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
public class RssPredefinedMaskAux
    extends Phase1XmlElement
{

    @XmlElement(name = "MaskType", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected RssPredefinedMaskType maskType;

    /**
     * Gets the value of the maskType property.
     * 
     * @return
     *     possible object is
     *     {@link RssPredefinedMaskType }
     *     
     */
    public RssPredefinedMaskType getMaskType() {
        return maskType;
    }

    /**
     * Sets the value of the maskType property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssPredefinedMaskType }
     *     
     */
    public void setMaskType(RssPredefinedMaskType value) {
        this.maskType = value;
    }

}
