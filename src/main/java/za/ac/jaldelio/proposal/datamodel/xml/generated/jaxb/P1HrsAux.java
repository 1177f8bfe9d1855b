package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsMode;

/**
 * <p>Java class for P1HrsAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1HrsAux", propOrder = {
        "name",
        "mode"
})
@XmlRootElement(namespace = "", name = "P1HrsAux")
public class P1HrsAux extends XmlElement {

    // Name is a free string. Mode is an enum written as its string value and may be null.
    // propOrder writes Name before Mode.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Mode")
    @XmlSchemaType(name = "string")
    protected HrsMode mode;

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
     * Gets the value of the mode property.
     *
     * @return possible object is
     *         {@link HrsMode }
     */
    public HrsMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is
     *              {@link HrsMode }
     */
    public void setMode(HrsMode value) {
        // Stores the value as given. Null removes the Mode element from the output.
        this.mode = value;
    }

}
