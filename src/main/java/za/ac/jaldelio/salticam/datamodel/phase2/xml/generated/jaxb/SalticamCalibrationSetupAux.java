package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * This pairs a list of Salticam entries with one SalticamCalibration. The entries are
 * ElementReference objects rather than Salticam elements, and the id is written as an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamCalibrationSetupAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
    "salticam",
    "salticamCalibration"
})
@XmlRootElement(name = "SalticamCalibrationSetupAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
public class SalticamCalibrationSetupAux
    extends Phase2XmlElement
{

    @XmlElement(name = "Salticam", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected List<ElementReference> salticam;
    @XmlElement(name = "SalticamCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected SalticamCalibration salticamCalibration;
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the salticam property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the salticam property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSalticam().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ElementReference }

     */
    public List<ElementReference> getSalticam() {
        // The list is created lazily, so this getter never returns null. There is no setter, and
        // changes go to this live list.
        if (salticam == null) {
            salticam = new XmlElementList<ElementReference>(this, "Salticam");
        }
        return this.salticam;
    }

    /**
     * Gets the value of the salticamCalibration property.
     *
     * @return
     *     possible object is
     *     {@link SalticamCalibration }
     *
     */
    public SalticamCalibration getSalticamCalibration() {
        return salticamCalibration;
    }

    /**
     * Sets the value of the salticamCalibration property.
     *
     * @param value
     *     allowed object is
     *     {@link SalticamCalibration }
     *
     */
    public void setSalticamCalibration(SalticamCalibration value) {
        // This is a plain field write with no validation.
        this.salticamCalibration = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

}
