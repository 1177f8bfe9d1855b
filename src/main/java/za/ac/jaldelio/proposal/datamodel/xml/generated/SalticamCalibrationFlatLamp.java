/*
 * Names the flat-field lamp choices for Salticam calibration; the texts match
 * RssCalibrationFlatLamp, but the two enums are separate types.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SalticamCalibrationFlatLamp")
@XmlEnum
public enum SalticamCalibrationFlatLamp {

    @XmlEnumValue("QTH1")
    QTH_1("QTH1"),
    @XmlEnumValue("QTH2")
    QTH_2("QTH2"),
    /**
     * A distinct third choice; fromValue needs the exact text "QTH1 and QTH2", so reordering the
     * words or changing case throws.
     */
    @XmlEnumValue("QTH1 and QTH2")
    QTH_1_AND_QTH_2("QTH1 and QTH2");
    private final String value;

    public String toString() { return value(); }

    SalticamCalibrationFlatLamp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Null also throws, with a null message.
     */
    public static SalticamCalibrationFlatLamp fromValue(String v) {
        for (SalticamCalibrationFlatLamp c: SalticamCalibrationFlatLamp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
