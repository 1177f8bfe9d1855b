package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitFilter;

/**
 * <p>Java class for P1BvitAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1BvitAux", propOrder = {
        "name",
        "filter"
})
@XmlRootElement(namespace = "", name = "P1BvitAux")
public class P1BvitAux extends XmlElement {

    // Name is a free string. Filter is an enum written as its string value and may be null.
    // propOrder writes Name before Filter.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Filter")
    @XmlSchemaType(name = "string")
    protected BvitFilter filter;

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
     * Gets the value of the filter property.
     *
     * @return possible object is
     *         {@link BvitFilter }
     */
    public BvitFilter getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     *
     * @param value allowed object is
     *              {@link BvitFilter }
     */
    public void setFilter(BvitFilter value) {
        // Stores the value as given. Null removes the Filter element from the output.
        this.filter = value;
    }

}
