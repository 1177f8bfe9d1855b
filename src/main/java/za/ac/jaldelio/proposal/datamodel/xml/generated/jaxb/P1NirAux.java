package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

/**
 * <p>Java class for P1NirAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1NirAux", propOrder = {
        "name",
        "grating"
})
@XmlRootElement(namespace = "", name = "P1NirAux")
public class P1NirAux extends XmlElement {

    // Name is free text. Grating is an enum written as its string value. Either may be null, and
    // null leaves that element out when marshalling.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Grating")
    @XmlSchemaType(name = "string")
    protected NirGrating grating;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the grating property.
     *
     * @return possible object is
     *         {@link NirGrating }
     */
    public NirGrating getGrating() {
        return grating;
    }

    /**
     * Sets the value of the grating property.
     *
     * @param value allowed object is
     *              {@link NirGrating }
     */
    public void setGrating(NirGrating value) {
        // Stores the enum as given. Null clears the grating.
        this.grating = value;
    }

}
