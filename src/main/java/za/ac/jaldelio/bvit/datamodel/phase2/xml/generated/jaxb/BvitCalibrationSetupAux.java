package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.BvitCalibration;
import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * &lt;p&gt;Java class for the BvitCalibrationSetupAux complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Phase2XmlElement"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Bvit" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}BvitCalibration"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
         name = "BvitCalibrationSetupAux",
         propOrder = {"bvit", "bvitCalibration"})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibrationSetupAux")
public class BvitCalibrationSetupAux extends Phase2XmlElement {

    // Holds zero or more Bvit entries (minOccurs 0, unbounded). Each entry is an ElementReference,
    // not a Bvit element itself. The field stays null until getBvit() is first called or
    // unmarshalling fills it, so code should read it only through that getter.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Bvit")
    protected List<ElementReference> bvit;
    // The schema requires exactly one BvitCalibration. The field is null until it is set or
    // unmarshalled.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibration")
    protected BvitCalibration bvitCalibration;
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the bvit property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method for
     * the bvit property.
     *
     * <p>For example, to add a new item, do as follows: <pre> getBvit().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link ElementReference }
     */
    public List<ElementReference> getBvit() {
        // The list is created lazily, so an empty or absent Bvit sequence costs nothing. Once
        // created, the same live list is returned on every call. It is an XmlElementList that is
        // given this element and the element name "Bvit".
        if (bvit == null) {
            bvit = new XmlElementList<ElementReference>(this, "Bvit");
        }
        return this.bvit;
    }

    /**
     * Gets the value of the bvitCalibration property.
     *
     * @return possible object is {@link BvitCalibration }
     */
    public BvitCalibration getBvitCalibration() {
        return bvitCalibration;
    }

    /**
     * Sets the value of the bvitCalibration property.
     *
     * @param value allowed object is {@link BvitCalibration }
     */
    public void setBvitCalibration(BvitCalibration value) {
        this.bvitCalibration = value;
    }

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
