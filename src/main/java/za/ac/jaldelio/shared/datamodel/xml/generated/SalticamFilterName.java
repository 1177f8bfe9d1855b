package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SalticamFilterName.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SalticamFilterName">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Fused silica clear"/>
 *     &lt;enumeration value="Johnson U"/>
 *     &lt;enumeration value="Johnson B"/>
 *     &lt;enumeration value="Johnson V"/>
 *     &lt;enumeration value="Cousins R"/>
 *     &lt;enumeration value="Cousins I"/>
 *     &lt;enumeration value="380nm 40nm FWHM"/>
 *     &lt;enumeration value="340nm 35nm FWHM"/>
 *     &lt;enumeration value="SDSS u'"/>
 *     &lt;enumeration value="SDSS g'"/>
 *     &lt;enumeration value="SDSS r'"/>
 *     &lt;enumeration value="SDSS i'"/>
 *     &lt;enumeration value="SDSS z'"/>
 *     &lt;enumeration value="H-alpha"/>
 *     &lt;enumeration value="H-beta narrow"/>
 *     &lt;enumeration value="H-beta wide"/>
 *     &lt;enumeration value="Stroemgren u"/>
 *     &lt;enumeration value="Stroemgren v"/>
 *     &lt;enumeration value="Stroemgren b"/>
 *     &lt;enumeration value="Stroemgren y"/>
 *     &lt;enumeration value="SRE 1"/>
 *     &lt;enumeration value="SRE 2"/>
 *     &lt;enumeration value="SRE 3"/>
 *     &lt;enumeration value="SRE 4"/>
 *     &lt;enumeration value="PI's own filter"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "SalticamFilterName")
@XmlEnum
public enum SalticamFilterName {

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
    /**
     * A Java identifier cannot start with a digit, so names for values beginning with numbers get
     * an ENUM_ prefix.
     */
    @XmlEnumValue("380nm 40nm FWHM")
    ENUM_380_NM_40_NM_FWHM("380nm 40nm FWHM"),
    @XmlEnumValue("340nm 35nm FWHM")
    ENUM_340_NM_35_NM_FWHM("340nm 35nm FWHM"),
    @XmlEnumValue("SDSS u'")
    SDSS_U_APOSTROPHE("SDSS u'"),
    @XmlEnumValue("SDSS g'")
    SDSS_G_APOSTROPHE("SDSS g'"),
    @XmlEnumValue("SDSS r'")
    SDSS_R_APOSTROPHE("SDSS r'"),
    @XmlEnumValue("SDSS i'")
    SDSS_I_APOSTROPHE("SDSS i'"),
    @XmlEnumValue("SDSS z'")
    SDSS_Z_APOSTROPHE("SDSS z'"),
    @XmlEnumValue("H-alpha")
    H_MINUS_ALPHA("H-alpha"),
    @XmlEnumValue("H-beta narrow")
    H_MINUS_BETA_NARROW("H-beta narrow"),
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
    @XmlEnumValue("SRE 1")
    SRE_1("SRE 1"),
    @XmlEnumValue("SRE 2")
    SRE_2("SRE 2"),
    @XmlEnumValue("SRE 3")
    SRE_3("SRE 3"),
    @XmlEnumValue("SRE 4")
    SRE_4("SRE 4"),
    /**
     * The apostrophe is part of the schema value and must stay in both strings.
     */
    @XmlEnumValue("PI's own filter")
    PI_APOSTROPHES_OWN_FILTER("PI's own filter");
    private final String value;

    /**
     * This returns the schema text, not the constant name. For example, JOHNSON_U.toString() gives
     * "Johnson U" while name() gives "JOHNSON_U".
     */
    public String toString()
    {
        return value();
    }

    SalticamFilterName(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matching is exact and case-sensitive over all 25 constants, so "johnson u" is not found. A
     * null or unmatched argument ends in IllegalArgumentException with the argument as its
     * message.
     */
    public static SalticamFilterName fromValue(String v)
    {
        for (SalticamFilterName c : SalticamFilterName.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
