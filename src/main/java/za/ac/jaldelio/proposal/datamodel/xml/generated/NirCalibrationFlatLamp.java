package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Lamp choices as written in the XML. The string is stored, not the constant name, so
 * QTH_1_AND_QTH_2 is written as "QTH1 and QTH2".
 */
@SuppressWarnings("all")
@XmlType(name = "NirCalibrationFlatLamp")
@XmlEnum
public enum NirCalibrationFlatLamp {

    @XmlEnumValue("QTH")
    QTH("QTH"),
    @XmlEnumValue("QTH1")
    QTH_1("QTH1"),
    @XmlEnumValue("QTH2")
    QTH_2("QTH2"),
    @XmlEnumValue("QTH1 and QTH2")
    QTH_1_AND_QTH_2("QTH1 and QTH2");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    /**
     * Constructs and enum with the specified value
     * 
     */
    NirCalibrationFlatLamp(String v) {
        value = v;
    }

    /**
     * 
     * @return
     *     the value of this enum
     */
    public String value() {
        return value;
    }

    /**
     * 
     * @param v
     *     the value for which the NirCalibrationFlatLamp is returned. If the provided value does not
     * match a defined enum value an IllegalArgumentException is thrown.
     * 
     */
    public static NirCalibrationFlatLamp fromValue(String v) {
        // Exact, case-sensitive match against the XML strings. Null or unknown text ends in an
        // IllegalArgumentException carrying the input.
        for (NirCalibrationFlatLamp c: NirCalibrationFlatLamp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
