package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;

/**
 * The empty propOrder leaves element order unspecified, so Maximum and Minimum may appear in
 * either order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeeingConstraintAux", propOrder = {

})
@XmlRootElement(namespace = "", name = "SeeingConstraintAux")
public class SeeingConstraintAux
        extends XmlElement
{

    // Either bound may be null, meaning that element is absent. The setters accept any pair; no
    // relation between minimum and maximum is enforced here.
    @javax.xml.bind.annotation.XmlElement(name = "Maximum")
    protected SeeingValue maximum;
    @javax.xml.bind.annotation.XmlElement(name = "Minimum")
    protected SeeingValue minimum;

    /**
     * Gets the value of the maximum property.
     *
     * @return
     *     possible object is
     *     {@link SeeingValue }
     *
     */
    public SeeingValue getMaximum() {
        return maximum;
    }

    /**
     * Sets the value of the maximum property.
     *
     * @param value
     *     allowed object is
     *     {@link SeeingValue }
     *
     */
    public void setMaximum(SeeingValue value) {
        this.maximum = value;
    }

    /**
     * Gets the value of the minimum property.
     *
     * @return
     *     possible object is
     *     {@link SeeingValue }
     *
     */
    public SeeingValue getMinimum() {
        return minimum;
    }

    /**
     * Sets the value of the minimum property.
     *
     * @param value
     *     allowed object is
     *     {@link SeeingValue }
     *
     */
    public void setMinimum(SeeingValue value) {
        this.minimum = value;
    }

}
