package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;

/**
 * This holds any number of Salticam setups followed by at most one SalticamCalibration, in that
 * order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamCalibrationSetupAux", propOrder = {
    "salticam",
    "salticamCalibration"
})
@XmlRootElement(namespace = "", name = "SalticamCalibrationSetupAux")
@SuppressWarnings("all")
public class SalticamCalibrationSetupAux
    extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Salticam")
    protected List<Salticam> salticam;
    // This is a single field, so a second SalticamCalibration cannot be stored. It is null when
    // absent.
    @javax.xml.bind.annotation.XmlElement(name = "SalticamCalibration")
    protected SalticamCalibration salticamCalibration;

    /**
     * Gets the value of the salticam property.
     * 
     * @return
     *     possible object is
     *     {@link XmlElementList }
     *     
     */
    public List<Salticam> getSalticam() {
        // The list is created on first read and then kept. With no setter, callers change it in
        // place, and the getter never returns null.
        if (salticam == null) {
            salticam = new XmlElementList<Salticam>(this, "Salticam");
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
        this.salticamCalibration = value;
    }

}
