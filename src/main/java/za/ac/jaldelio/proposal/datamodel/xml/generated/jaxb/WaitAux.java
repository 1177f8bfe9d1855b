/*
 * Binds a WaitAux XML element through JAXB to a bean holding a numeric Value and a Units string,
 * both read and written directly through its fields.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WaitAux", propOrder = {
})
@XmlRootElement(namespace = "",name = "WaitAux")
public class WaitAux extends XmlElement {

    @javax.xml.bind.annotation.XmlElement(name = "Value")
    protected Double value;
    @javax.xml.bind.annotation.XmlElement(name = "Units")
    protected String units;


    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String value) {
        this.units = value;
    }
}
