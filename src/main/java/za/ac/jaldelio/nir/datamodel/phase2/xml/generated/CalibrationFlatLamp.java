/*
 * Maps each flat-field lamp choice to the exact text JAXB reads and writes in the Phase 2 XML
 * namespace. The constant names differ from that text, so each constant stores its string, which
 * toString, value and fromValue all use.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Calibration flat field lamps.
 * 
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "CalibrationFlatLamp")
@XmlEnum
public enum CalibrationFlatLamp {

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
        return this.value();
    }

    CalibrationFlatLamp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans constants in declaration order with a case-sensitive equals, so "QTH1 and QTH2"
     * returns QTH_1_AND_QTH_2. Null or "qth1" matches nothing and throws IllegalArgumentException
     * carrying the input.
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
