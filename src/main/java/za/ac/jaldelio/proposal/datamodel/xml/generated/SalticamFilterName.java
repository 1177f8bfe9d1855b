/*
 * Lists the filter names the instrument schema accepts, each constant carrying the exact text that
 * appears in XML, and converts between that text and the constant in both directions.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SalticamFilterName")
@XmlEnum
public enum SalticamFilterName {

    /**
     * Each XmlEnumValue text must equal the string passed to the constructor, since JAXB maps by
     * the annotation while fromValue matches on the stored field.
     */
    @XmlEnumValue("Fused silica clear")
    FUSED_SILICA_CLEAR("Fused silica clear"),
    @XmlEnumValue("Johnson U")
    JOHNSON_U("Johnson U"),
    @XmlEnumValue("Johnson B")
    JOHNSON_B("Johnson B"),
    @XmlEnumValue("Johnson V")
    JOHNSON_V("Johnson V"),
    @XmlEnumValue("Cousins R")
    COUSINS_R("Cousins R"),
    @XmlEnumValue("Cousins I")
    COUSINS_I("Cousins I"),
    @XmlEnumValue("380nm 40nm FWHM")
    ENUM_380_NM_40_NM_FWHM("380nm 40nm FWHM"),
    /**
     * The backslash before the apostrophe is only an escape in a Java string, so the stored value
     * equals the annotation text.
     */
    @XmlEnumValue("SDSS u'")
    SDSS_U_APOSTROPHE("SDSS u\'"),
    @XmlEnumValue("SDSS g'")
    SDSS_G_APOSTROPHE("SDSS g\'"),
    @XmlEnumValue("SDSS r'")
    SDSS_R_APOSTROPHE("SDSS r\'"),
    @XmlEnumValue("SDSS i'")
    SDSS_I_APOSTROPHE("SDSS i\'"),
    @XmlEnumValue("SDSS z'")
    SDSS_Z_APOSTROPHE("SDSS z\'"),
    @XmlEnumValue("H-alpha")
    H_MINUS_ALPHA("H-alpha"),
    @XmlEnumValue("H-beta narrow")
    H_MINUS_BETA_NARROW("H-beta narrow"),

    /**
     * H-beta wide
     * 
     */
    @XmlEnumValue("H-beta wide")
    H_MINUS_BETA_WIDE("H-beta wide"),
    @XmlEnumValue("Stroemgren u")
    STROEMGREN_U("Stroemgren u"),
    @XmlEnumValue("Stroemgren v")
    STROEMGREN_V("Stroemgren v"),
    @XmlEnumValue("Stroemgren b")
    STROEMGREN_B("Stroemgren b"),
    @XmlEnumValue("Stroemgren y")
    STROEMGREN_Y("Stroemgren y"),

    /**
     * SRE 1
     * 
     */
    @XmlEnumValue("SRE 1")
    SRE_1("SRE 1"),

    /**
     * SRE 2
     * 
     */
    @XmlEnumValue("SRE 2")
    SRE_2("SRE 2"),

    /**
     * SRE 3
     * 
     */
    @XmlEnumValue("SRE 3")
    SRE_3("SRE 3"),

    /**
     * SRE 4
     * 
     */
    @XmlEnumValue("SRE 4")
    SRE_4("SRE 4"),

    /**
     * PI&apos;s own filter
     * 
     */
    @XmlEnumValue("PI's own filter")
    PI_APOSTROPHES_OWN_FILTER("PI\'s own filter");
    /**
     * The XML text of the constant, set once by the constructor.
     */
    private final String value;

    /**
     * Returns the XML text rather than the constant name, so JOHNSON_V prints as Johnson V.
     */
    public String toString() {
        return value();
    }

    SalticamFilterName(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with case-sensitive equals: fromValue("Cousins R") returns COUSINS_R, while
     * "cousins r" or a trailing space throws IllegalArgumentException with the unmatched text as
     * its message. Null also throws, because equals(null) is false for every constant.
     */
    public static SalticamFilterName fromValue(String v) {
        for (SalticamFilterName c : SalticamFilterName.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
