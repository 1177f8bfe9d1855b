package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;

/**
 * <p>Java-Klasse für RssFabryPerotAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssFabryPerotAux", propOrder = {
    "fabryPerotMode"
})
@XmlRootElement(namespace="", name="RssFabryPerotAux")
public class RssFabryPerotAux
    extends XmlElement
{

    // This is the only child element. The string schema type writes the enum as its string form,
    // and null drops FabryPerotMode entirely.
    @javax.xml.bind.annotation.XmlElement(name = "FabryPerotMode")
    @XmlSchemaType(name = "string")
    protected RssFabryPerotMode fabryPerotMode;

    /**
     * Ruft den Wert der fabryPerotMode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssFabryPerotMode }
     *     
     */
    public RssFabryPerotMode getFabryPerotMode() {
        return fabryPerotMode;
    }

    /**
     * Legt den Wert der fabryPerotMode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssFabryPerotMode }
     *     
     */
    public void setFabryPerotMode(RssFabryPerotMode value) {
        // Stores whatever is given, including null. Any RssFabryPerotMode constant is accepted.
        this.fabryPerotMode = value;
    }

}
