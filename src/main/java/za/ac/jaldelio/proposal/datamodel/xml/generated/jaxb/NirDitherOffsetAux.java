package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for NirDitherOffsetAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirDitherOffsetAux", propOrder = {
        "x",
        "y"
})
@XmlRootElement(namespace = "", name = "NirDitherOffsetAux")
public class NirDitherOffsetAux extends XmlElement {

    // X and Y are boxed Doubles, so either is null when its element is absent. Check for null
    // before unboxing to double. propOrder writes X before Y.
    @javax.xml.bind.annotation.XmlElement(name = "X")
    protected Double x;
    @javax.xml.bind.annotation.XmlElement(name = "Y")
    protected Double y;

    /**
     * Gets the value of the x property.
     *
     * @return possible object is
     *         {@link Double }
     */
    public Double getX() {
        return x;
    }

    /**
     * Sets the value of the x property.
     *
     * @param value allowed object is
     *              {@link Double }
     */
    public void setX(Double value) {
        // Null clears X rather than setting it to zero.
        this.x = value;
    }

    /**
     * Gets the value of the y property.
     *
     * @return possible object is
     *         {@link Double }
     */
    public Double getY() {
        return y;
    }

    /**
     * Sets the value of the y property.
     *
     * @param value allowed object is
     *              {@link Double }
     */
    public void setY(Double value) {
        this.y = value;
    }

}
