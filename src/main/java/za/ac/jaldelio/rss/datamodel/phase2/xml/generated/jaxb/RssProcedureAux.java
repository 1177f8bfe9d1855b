package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;

/**
 * WaveplatePattern is always written before EtalonPattern. Both are optional and independent, so
 * either, both or neither may be present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssProcedureAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "waveplatePattern",
    "etalonPattern"
})
@XmlRootElement(name = "RssProcedureAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssProcedureAux
        extends Phase2XmlElement
{

    // The two pattern types come from different packages. Both elements are still placed in this
    // class's namespace by their annotations.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "WaveplatePattern")
    protected WaveplatePattern waveplatePattern;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "EtalonPattern")
    protected EtalonPattern etalonPattern;

    /**
     * Gets the value of the waveplatePattern property.
     *
     * @return
     *     possible object is
     *     {@link WaveplatePattern }
     *
     */
    public WaveplatePattern getWaveplatePattern() {
        return waveplatePattern;
    }

    /**
     * Sets the value of the waveplatePattern property.
     *
     * @param value
     *     allowed object is
     *     {@link WaveplatePattern }
     *
     */
    public void setWaveplatePattern(WaveplatePattern value) {
        this.waveplatePattern = value;
    }
    /**
     * Gets the value of the etalonPattern property.
     *
     * @return
     *     possible object is
     *     {@link EtalonPattern }
     *
     */
    public EtalonPattern getEtalonPattern() {
        return etalonPattern;
    }

    /**
     * Sets the value of the etalonPattern property.
     *
     * @param value
     *     allowed object is
     *     {@link EtalonPattern }
     *
     */
    public void setEtalonPattern(EtalonPattern value) {
        this.etalonPattern = value;
    }

}
