/*
 * Maps the four NIR dither offset kinds to constants whose value is the exact XML text, such as
 * "FIF Offset" for FIF_OFFSET; value() and toString() return that text and fromValue reverses it.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirDitherOffsetType")
@XmlEnum
public enum NirDitherOffsetType {

    @XmlEnumValue("Bundle Separation Offset")
    BUNDLE_SEPARATION_OFFSET("Bundle Separation Offset"),
    @XmlEnumValue("FIF Offset")
    FIF_OFFSET("FIF Offset"),
    @XmlEnumValue("Tracker Guided Offset")
    TRACKER_GUIDED_OFFSET("Tracker Guided Offset"),
    @XmlEnumValue("Unguided Offset")
    UNGUIDED_OFFSET("Unguided Offset");
    private final String value;

    public String toString() { return value(); }

    NirDitherOffsetType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the stored text, not the constant name, so "FIF Offset" returns FIF_OFFSET while
     * "FIF_OFFSET" throws.
     */
    public static NirDitherOffsetType fromValue(String v) {
        for (NirDitherOffsetType c: NirDitherOffsetType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
