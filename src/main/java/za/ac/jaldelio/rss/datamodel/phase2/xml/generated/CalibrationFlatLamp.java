/*
 * Names the calibration flat lamp choices, with the pair of lamps as a value of its own rather
 * than a combination of the two single ones.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "CalibrationFlatLamp")
@XmlEnum
public enum CalibrationFlatLamp {

    @XmlEnumValue("QTH1")
    QTH_1("QTH1"),
    @XmlEnumValue("QTH2")
    QTH_2("QTH2"),
    /**
     * The constant name inserts underscores, but the XML text stays "QTH1 and QTH2", and fromValue
     * accepts only that text.
     */
    @XmlEnumValue("QTH1 and QTH2")
    QTH_1_AND_QTH_2("QTH1 and QTH2");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    CalibrationFlatLamp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static CalibrationFlatLamp fromValue(String v) {
        for (CalibrationFlatLamp c: CalibrationFlatLamp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
