/*
 * Lists the flat-field lamp choices allowed in the XML, each constant holding the exact string
 * used in the document.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalibrationFlatLamp", namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
@XmlEnum
public enum CalibrationFlatLamp {

    @XmlEnumValue("QTH1")
    QTH_1("QTH1"),
    @XmlEnumValue("QTH2")
    QTH_2("QTH2"),
    @XmlEnumValue("QTH1 and QTH2")
    QTH_1_AND_QTH_2("QTH1 and QTH2");
    private final String value;

    /**
     * toString method will return the string representative of the enum value.
     */
    public String toString() {
        return this.value();
    }

    CalibrationFlatLamp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML string exactly and case-sensitively, not the constant name: "QTH1" gives
     * QTH_1, while "QTH_1" or null throws IllegalArgumentException with the input as its message.
     */
    public static CalibrationFlatLamp fromValue(String v) {
        for (CalibrationFlatLamp c: CalibrationFlatLamp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
