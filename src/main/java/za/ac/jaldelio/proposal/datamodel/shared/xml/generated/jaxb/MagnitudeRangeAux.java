package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Bandpass;

/**
 * <p>Java class for MagnitudeRangeAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "MagnitudeRangeAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
        propOrder = {

        }
)
@XmlRootElement(
        name = "MagnitudeRangeAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class MagnitudeRangeAux
            extends Phase2XmlElement
{

    // The empty propOrder leaves the order of Bandpass, Minimum and Maximum unspecified. Null
    // means no Bandpass element.
    @XmlElement(
            name = "Bandpass",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected Bandpass bandpass;
    // Boxed as Double so that a missing Minimum reads as null rather than 0.
    @XmlElement(
            name = "Minimum",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected Double minimum;
    // Maximum works the same way, so a range may hold one bound, both, or neither.
    @XmlElement(
            name = "Maximum",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected Double maximum;

    /**
     * Gets the value of the bandpass property.
     * 
     * @return
     *     possible object is
     *     {@link Bandpass }
     *     
     */
    public Bandpass getBandpass() {
        return bandpass;
    }

    /**
     * Sets the value of the bandpass property.
     * 
     * @param value
     *     allowed object is
     *     {@link Bandpass }
     *     
     */
    public void setBandpass(Bandpass value) {
        // Null omits the Bandpass element.
        this.bandpass = value;
    }

    /**
     * Gets the value of the minimum property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getMinimum() {
        return minimum;
    }

    /**
     * Sets the value of the minimum property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMinimum(Double value) {
        // Stored as given. Nothing here checks that minimum is not greater than maximum, or
        // rejects NaN.
        this.minimum = value;
    }

    /**
     * Gets the value of the maximum property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getMaximum() {
        return maximum;
    }

    /**
     * Sets the value of the maximum property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMaximum(Double value) {
        // Stored as given, and null removes the Maximum element.
        this.maximum = value;
    }

}
