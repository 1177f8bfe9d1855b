/*
 * Maps the XML identifiers for RSS filters to enum constants and back, with an EMPTY entry first.
 * Each constant name is the XML string in upper case with an underscore after its two-letter
 * prefix, so "pi04340" becomes PI_04340. toString and value return the stored string, not the
 * constant name.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssFilterId")
@XmlEnum
public enum RssFilterId {

    /**
     * Declaration order fixes ordinal() and the order of values(), which is also the order
     * fromValue scans. Inserting a constant in the middle shifts the ordinals of every later one.
     */
    @XmlEnumValue("EMPTY")
    EMPTY("EMPTY"),
    @XmlEnumValue("pc00000")
    PC_00000("pc00000"),
    @XmlEnumValue("pi04340")
    PI_04340("pi04340"),
    @XmlEnumValue("pi04400")
    PI_04400("pi04400"),
    @XmlEnumValue("pi04465")
    PI_04465("pi04465"),
    @XmlEnumValue("pi04530")
    PI_04530("pi04530"),
    @XmlEnumValue("pi04600")
    PI_04600("pi04600"),
    @XmlEnumValue("pi04670")
    PI_04670("pi04670"),
    @XmlEnumValue("pi04740")
    PI_04740("pi04740"),
    @XmlEnumValue("pi04820")
    PI_04820("pi04820"),
    @XmlEnumValue("pi04895")
    PI_04895("pi04895"),
    @XmlEnumValue("pi04975")
    PI_04975("pi04975"),
    @XmlEnumValue("pi05060")
    PI_05060("pi05060"),
    @XmlEnumValue("pi05145")
    PI_05145("pi05145"),
    @XmlEnumValue("pi05235")
    PI_05235("pi05235"),
    @XmlEnumValue("pi05325")
    PI_05325("pi05325"),
    @XmlEnumValue("pi05420")
    PI_05420("pi05420"),
    @XmlEnumValue("pi05520")
    PI_05520("pi05520"),
    @XmlEnumValue("pi05620")
    PI_05620("pi05620"),
    @XmlEnumValue("pi05725")
    PI_05725("pi05725"),
    @XmlEnumValue("pi05830")
    PI_05830("pi05830"),
    @XmlEnumValue("pi05945")
    PI_05945("pi05945"),
    @XmlEnumValue("pi06055")
    PI_06055("pi06055"),
    @XmlEnumValue("pi06170")
    PI_06170("pi06170"),
    @XmlEnumValue("pi06290")
    PI_06290("pi06290"),
    @XmlEnumValue("pi06410")
    PI_06410("pi06410"),
    @XmlEnumValue("pi06530")
    PI_06530("pi06530"),
    @XmlEnumValue("pi06645")
    PI_06645("pi06645"),
    @XmlEnumValue("pi06765")
    PI_06765("pi06765"),
    @XmlEnumValue("pi06885")
    PI_06885("pi06885"),
    @XmlEnumValue("pi07005")
    PI_07005("pi07005"),
    @XmlEnumValue("pi07130")
    PI_07130("pi07130"),
    @XmlEnumValue("pi07260")
    PI_07260("pi07260"),
    @XmlEnumValue("pi07390")
    PI_07390("pi07390"),
    @XmlEnumValue("pi07535")
    PI_07535("pi07535"),
    @XmlEnumValue("pi07685")
    PI_07685("pi07685"),
    @XmlEnumValue("pi07840")
    PI_07840("pi07840"),
    @XmlEnumValue("pi08005")
    PI_08005("pi08005"),
    @XmlEnumValue("pi08175")
    PI_08175("pi08175"),
    @XmlEnumValue("pi08350")
    PI_08350("pi08350"),
    @XmlEnumValue("pi08535")
    PI_08535("pi08535"),
    @XmlEnumValue("pi08730")
    PI_08730("pi08730"),
    @XmlEnumValue("pc03200")
    PC_03200("pc03200"),
    @XmlEnumValue("pc03400")
    PC_03400("pc03400"),
    @XmlEnumValue("pc03850")
    PC_03850("pc03850"),
    @XmlEnumValue("pc04600")
    PC_04600("pc04600");
    /**
     * The exact XML text of the filter, set once by the constructor.
     */
    private final String value;

    public String toString() { return value(); }

    RssFilterId(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each stored string with equals, so matching is exact and case-sensitive. "pi04340"
     * returns PI_04340, but "PI_04340" or "PI04340" throws IllegalArgumentException with the input
     * as its message. A null argument never matches and also throws. The scan is linear over all
     * entries.
     */
    public static RssFilterId fromValue(String v) {
        for (RssFilterId c: RssFilterId.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
