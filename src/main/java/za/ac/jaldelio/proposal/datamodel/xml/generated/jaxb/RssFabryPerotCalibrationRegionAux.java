package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;

/**
 * <p>Java-Klasse für RssFabryPerotCalibrationRegionAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssFabryPerotCalibrationRegionAux", propOrder = {
    "minimumWavelength",
    "maximumWavelength"
})
@XmlRootElement(namespace="", name="RssFabryPerotCalibrationRegionAux")
public class RssFabryPerotCalibrationRegionAux
    extends XmlElement
{

    // Both bounds use RssEtalonWavelength and are written minimum first, then maximum. Nothing
    // here checks that the minimum lies below the maximum or that their units agree. Either bound
    // may be null and is then left out.
    @javax.xml.bind.annotation.XmlElement(name = "MinimumWavelength")
    protected RssEtalonWavelength minimumWavelength;
    @javax.xml.bind.annotation.XmlElement(name = "MaximumWavelength")
    protected RssEtalonWavelength maximumWavelength;

    /**
     * Ruft den Wert der minimumWavelength-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssEtalonWavelength }
     *     
     */
    public RssEtalonWavelength getMinimumWavelength() {
        return minimumWavelength;
    }

    /**
     * Legt den Wert der minimumWavelength-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssEtalonWavelength }
     *     
     */
    public void setMinimumWavelength(RssEtalonWavelength value) {
        // Keeps the reference. Passing the same RssEtalonWavelength to both setters makes the two
        // bounds share one object, so changing one changes the other.
        this.minimumWavelength = value;
    }

    /**
     * Ruft den Wert der maximumWavelength-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssEtalonWavelength }
     *     
     */
    public RssEtalonWavelength getMaximumWavelength() {
        return maximumWavelength;
    }

    /**
     * Legt den Wert der maximumWavelength-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssEtalonWavelength }
     *     
     */
    public void setMaximumWavelength(RssEtalonWavelength value) {
        this.maximumWavelength = value;
    }

}
