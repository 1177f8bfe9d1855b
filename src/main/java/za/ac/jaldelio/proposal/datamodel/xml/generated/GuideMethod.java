/*
 * Lists the guide methods together with the exact text each one takes in XML, and converts between
 * that text and the constants. toString returns the XML text rather than the constant name, so
 * printing RSS_PROBE gives "RSS Probe".
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GuideMethod")
@XmlEnum
public enum GuideMethod {

    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("RSS Probe")
    RSS_PROBE("RSS Probe"),
    @XmlEnumValue("SALTICAM")
    SALTICAM("SALTICAM"),
    @XmlEnumValue("SALTICAM Probe")
    SALTICAM_PROBE("SALTICAM Probe"),
    @XmlEnumValue("HRS Probe")
    HRS_PROBE("HRS Probe"),
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    GuideMethod(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear, case-sensitive scan over values(). fromValue("RSS Probe") returns RSS_PROBE, while
     * "RSS_PROBE", "rss probe" or null throw IllegalArgumentException carrying the input.
     */
    public static GuideMethod fromValue(String v) {
        for (GuideMethod c: GuideMethod.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
