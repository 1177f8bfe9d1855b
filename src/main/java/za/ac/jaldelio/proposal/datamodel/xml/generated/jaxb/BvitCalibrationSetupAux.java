package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.BvitCalibration;

/**
 * Bvit may repeat, so it is held as a list, and all Bvit elements come before BvitCalibration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BvitCalibrationSetupAux", propOrder = {
    "bvit",
    "bvitCalibration"
})
@XmlRootElement(namespace="", name="BvitCalibrationSetupAux")
public class BvitCalibrationSetupAux extends za.ac.jaldelio.datamodel.XmlElement{

    @javax.xml.bind.annotation.XmlElement(name = "Bvit")
    protected List<Bvit> bvit;
    @javax.xml.bind.annotation.XmlElement(name = "BvitCalibration")
    protected BvitCalibration bvitCalibration;

    /**
     * Gets the value of the bvit property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bvit property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBvit().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Bvit }
     * 
     * 
     */
    public List<Bvit> getBvit() {
        // The list is created on first call, so this getter never returns null, even when no Bvit
        // element was read.
        if (bvit == null) {
            // The new list is given this object and the element name Bvit. There is no setter, so
            // callers change the contents through the returned list.
            bvit = new za.ac.jaldelio.datamodel.XmlElementList<Bvit>(this, "Bvit");
        }
        return this.bvit;
    }

    /**
     * Gets the value of the bvitCalibration property.
     * 
     * @return
     *     possible object is
     *     {@link BvitCalibration }
     *     
     */
    public BvitCalibration getBvitCalibration() {
        return bvitCalibration;
    }

    /**
     * Sets the value of the bvitCalibration property.
     * 
     * @param value
     *     allowed object is
     *     {@link BvitCalibration }
     *     
     */
    public void setBvitCalibration(BvitCalibration value) {
        this.bvitCalibration = value;
    }

}
