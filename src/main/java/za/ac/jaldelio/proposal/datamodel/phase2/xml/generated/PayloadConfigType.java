package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for PayloadConfigType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PayloadConfigType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Acquisition"/>
 *     &lt;enumeration value="Instrument Acquisition"/>
 *     &lt;enumeration value="Science"/>
 *     &lt;enumeration value="Nighttime Calibration"/>
 *     &lt;enumeration value="Daytime Calibration"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PayloadConfigType")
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

    /**
     * Returns the schema text, not the constant name. For example, INSTRUMENT_ACQUISITION prints
     * as "Instrument Acquisition". Use name() for the constant itself.
     */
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

    /**
     * The match is exact and case-sensitive. "science" finds nothing, and null matches no
     * constant. Either way this throws IllegalArgumentException with the input as its message.
     */
    public static PayloadConfigType fromValue(String v) {
        for (PayloadConfigType c: PayloadConfigType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
