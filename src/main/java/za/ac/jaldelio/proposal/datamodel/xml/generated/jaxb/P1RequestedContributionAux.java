package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * XmlElement for the contribution requested from a partner.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1RequestedContributionAux", propOrder = {
        "partner",
        "value",
        "units"
})
@XmlRootElement(namespace = "", name = "P1RequestedContributionAux")
public class P1RequestedContributionAux extends XmlElement {

    // Access is by field, and the elements are written in the order Partner, Value, Units;
    // propOrder must name each field. The Partner enum is declared in the schema as xs:string.
    @javax.xml.bind.annotation.XmlElement(name = "Partner")
    @XmlSchemaType(name = "string")
    protected Partner partner;
    // Value has no XmlSchemaType, so it maps to xs:long. Value and Units are separate elements,
    // and nothing here converts between units or checks that both are set.
    @javax.xml.bind.annotation.XmlElement(name = "Value")
    protected Long value;
    @javax.xml.bind.annotation.XmlElement(name = "Units")
    protected String units;

    /**
     * Gets the value of the partner property.
     *
     * @return possible object is {@link Partner }
     */
    public Partner getPartner() {
        return partner;
    }

    /**
     * Sets the value of the partner property.
     *
     * @param value allowed object is {@link Partner }
     */
    public void setPartner(Partner value) {
        this.partner = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link Long }
     */
    public Long getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setValue(Long value) {
        this.value = value;
    }

    /**
     * Gets the value of the units property.
     *
     * @return possible object is {@link String }
     */
    public String getUnits() {
        return units;
    }

    /**
     * Sets the value of the units property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUnits(String value) {
        this.units = value;
    }

}
