/*
 * Maps the XML enumeration PayloadConfigType onto Java constants carrying display text such as
 * "Science". toString returns that text, and fromValue turns it back into a constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PayloadConfigType")
@XmlEnum
public enum PayloadConfigType {

    @XmlEnumValue("Acquisition")
    ACQUISITION("Acquisition"),
    @XmlEnumValue("Instrument Acquisition")
    INSTRUMENT_ACQUISITION("Instrument Acquisition"),
    @XmlEnumValue("Science")
    SCIENCE("Science"),
    @XmlEnumValue("Nighttime Calibration")
    NIGHTTIME_CALIBRATION("Nighttime Calibration"),
    @XmlEnumValue("Daytime Calibration")
    DAYTIME_CALIBRATION("Daytime Calibration");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    PayloadConfigType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static PayloadConfigType fromValue(String v) {
        // Exact, case-sensitive match in declaration order: "Science" gives SCIENCE, while
        // "science" or null throws IllegalArgumentException.
        for (PayloadConfigType c: PayloadConfigType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
