package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RssArcLamp.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RssArcLamp">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CuAr"/>
 *     &lt;enumeration value="Xe"/>
 *     &lt;enumeration value="HgAr"/>
 *     &lt;enumeration value="Ne"/>
 *     &lt;enumeration value="Ar"/>
 *     &lt;enumeration value="ThAr"/>
 *     &lt;enumeration value="CuAr and Xe"/>
 *     &lt;enumeration value="HgAr and Ne"/>
 *     &lt;enumeration value="Ar and ThAr"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "RssArcLamp")
@XmlEnum
public enum RssArcLamp {

    /**
     * Keep each annotation value and constructor string identical, or JAXB and fromValue will
     * disagree.
     */
    @XmlEnumValue("CuAr")
    CUAR("CuAr"),
    @XmlEnumValue("Xe")
    XE("Xe"),
    @XmlEnumValue("HgAr")
    HGAR("HgAr"),
    @XmlEnumValue("Ne")
    NE("Ne"),
    @XmlEnumValue("Ar")
    AR("Ar"),
    @XmlEnumValue("ThAr")
    THAR("ThAr"),
    /**
     * Lamp pairs are constants of their own, not combinations of CUAR and XE. A check for CUAR
     * does not match a "CuAr and Xe" setting.
     */
    @XmlEnumValue("CuAr and Xe")
    CUAR_AND_XE("CuAr and Xe"),
    @XmlEnumValue("HgAr and Ne")
    HGAR_AND_NE("HgAr and Ne"),
    @XmlEnumValue("Ar and ThAr")
    AR_AND_THAR("Ar and ThAr");
    private final String value;

    RssArcLamp(String v) {
        value = v;
    }

    /**
     * Return string value.
     */
    @Override
    public String toString() {
        // Returns the XML text such as "CuAr", not the constant name CUAR.
        return value();
    }

    /**
     * Returns enum which corresponds to given value
     */
    public static RssArcLamp fromValue(String v) {
        // Exact, case-sensitive match: "cuar", "CuAr & Xe" or null throws
        // IllegalArgumentException.
        for (RssArcLamp c : RssArcLamp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
