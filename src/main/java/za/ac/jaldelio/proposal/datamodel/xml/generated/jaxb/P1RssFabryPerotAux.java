package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;

/**
 * XmlElement for the RSS Fabry-Perot mode
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1RssFabryPerotAux", propOrder = {
        "fabryPerotMode"
})
@XmlRootElement(namespace = "", name = "P1RssFabryPerotAux")
public class P1RssFabryPerotAux extends XmlElement {

    // This is the only child element, and its enum is declared in the schema as xs:string. When
    // fabryPerotMode is null, no FabryPerotMode element is written, and the containing element has
    // no children.
    @javax.xml.bind.annotation.XmlElement(name = "FabryPerotMode")
    @XmlSchemaType(name = "string")
    protected RssFabryPerotMode fabryPerotMode;

    /**
     * Gets the value of the fabryPerotMode property.
     *
     * @return possible object is {@link RssFabryPerotMode }
     */
    public RssFabryPerotMode getFabryPerotMode() {
        return fabryPerotMode;
    }

    /**
     * Sets the value of the fabryPerotMode property.
     *
     * @param value allowed object is {@link RssFabryPerotMode }
     */
    public void setFabryPerotMode(RssFabryPerotMode value) {
        this.fabryPerotMode = value;
    }

}
