package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * &lt;p&gt;Java class for the IrisSizeAux complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Phase2XmlElement"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Value"/&gt;
 *         &lt;element ref="{http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4}Units"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
         name = "IrisSizeAux",
         propOrder = {"value", "units"})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "IrisSizeAux")
public class IrisSizeAux extends Phase2XmlElement {

    // Value and Units are separate elements, written in that order as propOrder requires. Value is
    // boxed, so an absent element reads as null, not 0.0.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Value")
    protected Double value;
    // Units is a plain String. Nothing here checks it against the value. Unlike the other types in
    // this package, this one has no id attribute.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Units")
    protected String units;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link Double }
     */
    public Double getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link Double }
     */
    public void setValue(Double value) {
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
