package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The measure of atmospheric transparency required to successfully execute the observation.
 * 
 * <p>Java class for Transparency.
 * 
 */
@XmlType(
        name = "Transparency",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
@XmlEnum
public enum Transparency {

    /**
     * Absolutely transparent sky without any cloud.
     * 
     */
    @XmlEnumValue("Photometric")
    PHOTOMETRIC("Photometric"),

    /**
     * A few thin clouds.  They are not dense and do not obscure the sky, but they hide the stars to make the sky not that transparent as in the photometric case. Observation of faint objects is not reliable.
     * 
     */
    @XmlEnumValue("Thin cloud")
    THIN_CLOUD("Thin cloud"),

    /**
     * Scattered clouds that obscure the sky.
     * 
     */
    @XmlEnumValue("Scattered clouds")
    SCATTERED_CLOUDS("Scattered clouds"),
    @XmlEnumValue("Any")
    ANY("Any");
    private final String value;

    /**
     * Gives the XML text, for example "Thin cloud" for THIN_CLOUD, not the constant name.
     */
    public String toString() {
        return value();
    }

    Transparency(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case and spaces must match exactly. "thin cloud", "Thin_cloud" and null all throw
     * IllegalArgumentException.
     */
    public static Transparency fromValue(String v) {
        for (Transparency c: Transparency.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
