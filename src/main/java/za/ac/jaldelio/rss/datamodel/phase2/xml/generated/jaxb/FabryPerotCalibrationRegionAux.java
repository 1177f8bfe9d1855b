package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

/**
 * FIELD access makes JAXB read and write the two fields directly, not through the accessors.
 * propOrder writes MinimumWavelength before MaximumWavelength.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.3", name = "FabryPerotCalibrationRegionAux", propOrder = {
    "minimumWavelength",
    "maximumWavelength"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.3", name = "FabryPerotCalibrationRegionAux")
public class FabryPerotCalibrationRegionAux extends Phase2XmlElement {

    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.3", name = "MinimumWavelength")
    protected EtalonWavelength minimumWavelength;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.3", name = "MaximumWavelength")
    protected EtalonWavelength maximumWavelength;

    /**
     * Gets the value of the minimumWavelength property.
     *
     * @return
     *     possible object is
     *     {@link EtalonWavelength }
     *
     */
    public EtalonWavelength getMinimumWavelength() {
        // Null when the element is absent.
        return minimumWavelength;
    }

    /**
     * Sets the value of the minimumWavelength property.
     *
     * @param value
     *     allowed object is
     *     {@link EtalonWavelength }
     *
     */
    public void setMinimumWavelength(EtalonWavelength value) {
        // Each bound is set on its own and in any order. Nothing here relates the minimum to the
        // maximum.
        this.minimumWavelength = value;
    }

    /**
     * Gets the value of the maximumWavelength property.
     *
     * @return
     *     possible object is
     *     {@link EtalonWavelength }
     *
     */
    public EtalonWavelength getMaximumWavelength() {
        return maximumWavelength;
    }

    /**
     * Sets the value of the maximumWavelength property.
     *
     * @param value
     *     allowed object is
     *     {@link EtalonWavelength }
     *
     */
    public void setMaximumWavelength(EtalonWavelength value) {
        // Null clears the element, so it is left out of the output.
        this.maximumWavelength = value;
    }

}
