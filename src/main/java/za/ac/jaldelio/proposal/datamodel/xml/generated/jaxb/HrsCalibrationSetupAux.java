package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsCalibration;

/**
 * <p>Java class for HrsCalibrationSetupAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsCalibrationSetupAux", propOrder = {
    "hrs",
    "hrsCalibration"
})
@XmlRootElement(namespace = "", name = "HrsCalibrationSetupAux")
public class HrsCalibrationSetupAux
    extends XmlElement
{

    // This is a list field with no setter. Per propOrder, the Hrs elements are written before
    // HrsCalibration.
    @javax.xml.bind.annotation.XmlElement(name = "Hrs")
    protected List<Hrs> hrs;
    @javax.xml.bind.annotation.XmlElement(name = "HrsCalibration")
    protected HrsCalibration hrsCalibration;

    /**
     * Gets the value of the hrs property.
     *

     *    A List with auto-update functionality to be used as is
     */
    public List<Hrs> getHrs() {
        // The list is created on first use, so this getter never returns null. Callers add or
        // remove Hrs entries through the returned list.
        if (hrs == null) {
            // The name given matches the field's element name, "Hrs". Keep the two in step if
            // either changes.
            hrs = new XmlElementList<Hrs>(this, "Hrs");
        }
        return this.hrs;
    }

    /**
     * Gets the value of the hrsCalibration property.
     * 
     * @return
     *     possible object is
     *     {@link HrsCalibration }
     *     
     */
    public HrsCalibration getHrsCalibration() {
        return hrsCalibration;
    }

    /**
     * Sets the value of the hrsCalibration property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsCalibration }
     *     
     */
    public void setHrsCalibration(HrsCalibration value) {
        this.hrsCalibration = value;
    }

}
