package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * &lt;p&gt;Java class for the BvitCalibrationAux complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Phase2XmlElement"&gt;
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibrationAux")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibrationAux")
public class BvitCalibrationAux extends Phase2XmlElement {

    /**
     * This is the only content of the type. There are no child elements, so no propOrder is
     * declared. The schema types it as xs:ID, which means values must be unique across the
     * document.
     */
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

}
