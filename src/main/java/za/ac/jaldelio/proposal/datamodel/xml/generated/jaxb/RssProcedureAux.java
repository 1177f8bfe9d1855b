package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerotCalibrationRegion;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;

/**
 * <p>Java-Klasse für RssProcedureAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssProcedureAux", propOrder = {
    "waveplatePattern",
    "etalonPattern",
    "fabryPerotCalibrationRegion"
})
@XmlRootElement(namespace="", name="RssProcedureAux")
public class RssProcedureAux
    extends XmlElement
{

    // Three optional children are written in the order WaveplatePattern, EtalonPattern,
    // FabryPerotCalibrationRegion. Each is null until set or unmarshalled, and a null one is left
    // out. Unlike the list getter in RssEtalonPatternAux, no getter here creates a missing child,
    // so callers must expect null.
    @javax.xml.bind.annotation.XmlElement(name = "WaveplatePattern")
    protected RssWaveplatePattern waveplatePattern;
    @javax.xml.bind.annotation.XmlElement(name = "EtalonPattern")
    protected RssEtalonPattern etalonPattern;
    @javax.xml.bind.annotation.XmlElement(name = "FabryPerotCalibrationRegion")
    protected RssFabryPerotCalibrationRegion fabryPerotCalibrationRegion;

    /**
     * Ruft den Wert der waveplatePattern-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssWaveplatePattern }
     *     
     */
    public RssWaveplatePattern getWaveplatePattern() {
        return waveplatePattern;
    }

    /**
     * Legt den Wert der waveplatePattern-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssWaveplatePattern }
     *     
     */
    public void setWaveplatePattern(RssWaveplatePattern value) {
        // Setting one pattern leaves the other two children unchanged. Any combination of the
        // three may be present.
        this.waveplatePattern = value;
    }

    /**
     * Ruft den Wert der etalonPattern-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssEtalonPattern }
     *     
     */
    public RssEtalonPattern getEtalonPattern() {
        return etalonPattern;
    }

    /**
     * Legt den Wert der etalonPattern-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssEtalonPattern }
     *     
     */
    public void setEtalonPattern(RssEtalonPattern value) {
        this.etalonPattern = value;
    }

    /**
     * Ruft den Wert der fabryPerotCalibrationRegion-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssFabryPerotCalibrationRegion }
     *     
     */
    public RssFabryPerotCalibrationRegion getFabryPerotCalibrationRegion() {
        return fabryPerotCalibrationRegion;
    }

    /**
     * Legt den Wert der fabryPerotCalibrationRegion-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssFabryPerotCalibrationRegion }
     *     
     */
    public void setFabryPerotCalibrationRegion(RssFabryPerotCalibrationRegion value) {
        // Keeps the given reference. Nothing here checks this region against the etalon pattern.
        this.fabryPerotCalibrationRegion = value;
    }

}
