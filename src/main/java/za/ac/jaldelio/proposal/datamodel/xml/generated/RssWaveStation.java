/*
 * Enumerates 32 wave stations, each tied to the XML text JAXB uses for it, with fromValue turning
 * that text back into a constant by exact string match.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssWaveStation")
@XmlEnum
public enum RssWaveStation {

    /**
     * Java names cannot start with a digit, so every constant gets an ENUM_ prefix and spells each
     * dot as DOT.
     */
    @XmlEnumValue("0_0")
    ENUM_0_0("0_0"),
    /**
     * Each text is the station index, an underscore, then the index times 11.25 with two decimals:
     * 1_11.25, 2_22.50, up to 31_348.75; the first station breaks this format and is written 0_0.
     */
    @XmlEnumValue("1_11.25")
    ENUM_1_11_DOT_25("1_11.25"),
    @XmlEnumValue("2_22.50")
    ENUM_2_22_DOT_50("2_22.50"),
    @XmlEnumValue("3_33.75")
    ENUM_3_33_DOT_75("3_33.75"),
    @XmlEnumValue("4_45.00")
    ENUM_4_45_DOT_00("4_45.00"),
    @XmlEnumValue("5_56.25")
    ENUM_5_56_DOT_25("5_56.25"),
    @XmlEnumValue("6_67.50")
    ENUM_6_67_DOT_50("6_67.50"),
    @XmlEnumValue("7_78.75")
    ENUM_7_78_DOT_75("7_78.75"),
    @XmlEnumValue("8_90.00")
    ENUM_8_90_DOT_00("8_90.00"),
    @XmlEnumValue("9_101.25")
    ENUM_9_101_DOT_25("9_101.25"),
    @XmlEnumValue("10_112.50")
    ENUM_10_112_DOT_50("10_112.50"),
    @XmlEnumValue("11_123.75")
    ENUM_11_123_DOT_75("11_123.75"),
    @XmlEnumValue("12_135.00")
    ENUM_12_135_DOT_00("12_135.00"),
    @XmlEnumValue("13_146.25")
    ENUM_13_146_DOT_25("13_146.25"),
    @XmlEnumValue("14_157.50")
    ENUM_14_157_DOT_50("14_157.50"),
    @XmlEnumValue("15_168.75")
    ENUM_15_168_DOT_75("15_168.75"),
    @XmlEnumValue("16_180.00")
    ENUM_16_180_DOT_00("16_180.00"),
    @XmlEnumValue("17_191.25")
    ENUM_17_191_DOT_25("17_191.25"),
    @XmlEnumValue("18_202.50")
    ENUM_18_202_DOT_50("18_202.50"),
    @XmlEnumValue("19_213.75")
    ENUM_19_213_DOT_75("19_213.75"),
    @XmlEnumValue("20_225.00")
    ENUM_20_225_DOT_00("20_225.00"),
    @XmlEnumValue("21_236.25")
    ENUM_21_236_DOT_25("21_236.25"),
    @XmlEnumValue("22_247.50")
    ENUM_22_247_DOT_50("22_247.50"),
    @XmlEnumValue("23_258.75")
    ENUM_23_258_DOT_75("23_258.75"),
    @XmlEnumValue("24_270.00")
    ENUM_24_270_DOT_00("24_270.00"),
    @XmlEnumValue("25_281.25")
    ENUM_25_281_DOT_25("25_281.25"),
    @XmlEnumValue("26_292.50")
    ENUM_26_292_DOT_50("26_292.50"),
    @XmlEnumValue("27_303.75")
    ENUM_27_303_DOT_75("27_303.75"),
    @XmlEnumValue("28_315.00")
    ENUM_28_315_DOT_00("28_315.00"),
    @XmlEnumValue("29_326.25")
    ENUM_29_326_DOT_25("29_326.25"),
    @XmlEnumValue("30_337.50")
    ENUM_30_337_DOT_50("30_337.50"),
    @XmlEnumValue("31_348.75")
    ENUM_31_348_DOT_75("31_348.75");
    private final String value;

    /**
     * Returns the XML text, so ENUM_2_22_DOT_50 prints as "2_22.50", not as its constant name.
     */
    public String toString() { return value(); }

    RssWaveStation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is by exact text, so "0_0.00" or "1_11.250" throws IllegalArgumentException even
     * though the numbers agree; the scan runs in declaration order, so "31_348.75" is found after
     * 31 failed comparisons.
     */
    public static RssWaveStation fromValue(String v) {
        for (RssWaveStation c: RssWaveStation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
