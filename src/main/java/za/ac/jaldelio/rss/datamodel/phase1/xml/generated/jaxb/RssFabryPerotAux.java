package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.FabryPerotMode;

/**
 * The only child is FabryPerotMode, bound through the field rather than the accessors. A null mode
 * is left out of the marshalled XML, and the setter stores any value it gets, including null,
 * without checking it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssFabryPerotAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
    "fabryPerotMode"
})
@XmlRootElement(name = "RssFabryPerotAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
public class RssFabryPerotAux
    extends Phase1XmlElement
{

    @XmlElement(name = "FabryPerotMode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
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
