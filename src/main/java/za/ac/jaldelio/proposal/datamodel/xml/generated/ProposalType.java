package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProposalType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ProposalType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Commissioning"/>
 *     &lt;enumeration value="Director's Discretionary Time"/>
 *     &lt;enumeration value="Engineering"/>
 *     &lt;enumeration value="Gravitational Wave Event"/>
 *     &lt;enumeration value="Key Science Project"/>
 *     &lt;enumeration value="Large Science"/>
 *     &lt;enumeration value="NOIRLab"/>
 *     &lt;enumeration value="OPTICON-Radionet Pilot"/>
 *     &lt;enumeration value="Phase 1 Test"/>
 *     &lt;enumeration value="Phase 2 Test"/>
 *     &lt;enumeration value="Science"/>
 *     &lt;enumeration value="Science Verification"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ProposalType")
@XmlEnum
public enum ProposalType {

    /**
     * For each constant, the XmlEnumValue text and the constructor string must be identical. JAXB
     * reads the annotation, while toString and fromValue read the field.
     */
    @XmlEnumValue("Commissioning")
    COMMISSIONING("Commissioning"),
    /**
     * Punctuation in the XML text is spelled out in constant names: APOSTROPHES here, MINUS for
     * the hyphen further down.
     */
    @XmlEnumValue("Director's Discretionary Time")
    DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME("Director's Discretionary Time"),
    @XmlEnumValue("Engineering")
    ENGINEERING("Engineering"),
    @XmlEnumValue("Gravitational Wave Event")
    GRAVITATIONAL_WAVE_EVENT("Gravitational Wave Event"),
    @XmlEnumValue("Key Science Project")
    KEY_SCIENCE_PROJECT("Key Science Project"),
    @XmlEnumValue("Large Science")
    LARGE_SCIENCE("Large Science"),
    @XmlEnumValue("NOIRLab")
    NOIRLAB("NOIRLab"),
    @XmlEnumValue("OPTICON-Radionet Pilot")
    OPTICON_MINUS_RADIONET_PILOT("OPTICON-Radionet Pilot"),
    @XmlEnumValue("Phase 1 Test")
    PHASE_1_TEST("Phase 1 Test"),
    @XmlEnumValue("Phase 2 Test")
    PHASE_2_TEST("Phase 2 Test"),
    @XmlEnumValue("Science")
    SCIENCE("Science"),
    @XmlEnumValue("Science Verification")
    SCIENCE_VERIFICATION("Science Verification");
    private final String value;

    ProposalType(String v) {
        value = v;
    }

    /**
     * Return string value.
     */
    @Override
    public String toString() {
        // Returns the XML text, not the constant name, so valueOf(toString()) fails for every
        // constant. Use fromValue to convert back.
        return value();
    }

    /**
     * Returns enum which corresponds to given value
     */
    public static ProposalType fromValue(String v) {
        // Linear scan with an exact, case-sensitive match. Null or any unlisted text throws
        // IllegalArgumentException whose message is the input.
        for (ProposalType c : ProposalType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
