package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.FabryPerotMode;

/**
 * This type has a single optional element, yet propOrder must still name the field. When
 * fabryPerotMode is null, an empty RssFabryPerotAux element is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssFabryPerotAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "fabryPerotMode"
})
@XmlRootElement(name = "RssFabryPerotAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssFabryPerotAux
        extends Phase2XmlElement
{

    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FabryPerotMode")
    protected FabryPerotMode fabryPerotMode;

    /**
     * Gets the value of the fabryPerotMode property.
     *
     * @return
     *     possible object is
     *     {@link FabryPerotMode }
     *
     */
    public FabryPerotMode getFabryPerotMode() {
        return fabryPerotMode;
    }

    /**
     * Sets the value of the fabryPerotMode property.
     *
     * @param value
     *     allowed object is
     *     {@link FabryPerotMode }
     *
     */
    public void setFabryPerotMode(FabryPerotMode value) {
        this.fabryPerotMode = value;
    }

}
