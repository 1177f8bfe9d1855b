/*
 * Binds each arc lamp choice to the exact text used in the XML, so documents carry strings such as
 * "HgAr and Ne" while code handles constants. value() and toString() give back that text, and
 * fromValue maps the text back to a constant.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "ArcLamp")
@XmlEnum
public enum ArcLamp {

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
    @XmlEnumValue("CuAr and Xe")
    CUAR_AND_XE("CuAr and Xe"),
    @XmlEnumValue("HgAr and Ne")
    HGAR_AND_NE("HgAr and Ne"),
    @XmlEnumValue("Ar and ThAr")
    AR_AND_THAR("Ar and ThAr"),
    @XmlEnumValue("HgAr and ThAr")
    HGAR_AND_THAR("HgAr and ThAr");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    ArcLamp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order with a case-sensitive equals, so "HgAr" yields HGAR while
     * "hgar" or null throws IllegalArgumentException.
     */
    public static ArcLamp fromValue(String v) {
        for (ArcLamp c: ArcLamp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
