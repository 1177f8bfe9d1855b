package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Transparency;

/**
 * XmlElement for the observing conditions
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1ObservingConditionsAux", propOrder = {
        "transparency",
        "maximumSeeing",
        "description"
})
@XmlRootElement(namespace = "", name = "P1ObservingConditionsAux")
public class P1ObservingConditionsAux extends XmlElement {
    // Access is by field, and the elements are written in the order Transparency, MaximumSeeing,
    // Description; each name in propOrder must match a field here. The Transparency enum is
    // declared in the schema as xs:string.
    @javax.xml.bind.annotation.XmlElement(name = "Transparency")
    @XmlSchemaType(name = "string")
    protected Transparency transparency;
    @javax.xml.bind.annotation.XmlElement(name = "MaximumSeeing")
    protected SeeingValue maximumSeeing;
    // None of these fields is marked nillable, so a null field is left out of the output rather
    // than written as an empty element.
    @javax.xml.bind.annotation.XmlElement(name = "Description")
    protected String description;

    /**
     * Gets the value of the transparency property.
     *
     * @return possible object is {@link Transparency }
     */
    public Transparency getTransparency() {
        return transparency;
    }

    /**
     * Sets the value of the transparency property.
     *
     * @param value allowed object is {@link Transparency }
     */
    public void setTransparency(Transparency value) {
        this.transparency = value;
    }

    /**
     * Gets the value of the maximumSeeing property.
     *
     * @return possible object is {@link SeeingValue }
     */
    public SeeingValue getMaximumSeeing() {
        return maximumSeeing;
    }

    /**
     * Sets the value of the maximumSeeing property.
     *
     * @param value allowed object is {@link SeeingValue }
     */
    public void setMaximumSeeing(SeeingValue value) {
        this.maximumSeeing = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }
}
