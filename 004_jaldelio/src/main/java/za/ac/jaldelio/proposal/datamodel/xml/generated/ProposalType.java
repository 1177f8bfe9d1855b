/*
 * Maps each proposal type to the exact text that stands for it in XML. JAXB binds constants
 * through their @XmlEnumValue text. toString and value() return that text, and fromValue finds the
 * constant for a given text.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProposalType")
@XmlEnum
public enum ProposalType {

    @XmlEnumValue("Commissioning")
    COMMISSIONING("Commissioning"),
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
    /**
     * Holds the XML text, such as "Director's Discretionary Time", which keeps the spaces and
     * apostrophe that the constant name replaces.
     */
    private final String value;

    /**
     * Return the String value to represent an instance... NOT the name of the
     * enum element.
     * 
     * @return representation of an instance
     */
    @Override
    public String toString() {
		// Gives the XML text rather than name(), so PHASE_1_TEST prints as "Phase 1 Test".
		return value();
    }

    ProposalType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ProposalType fromValue(String v) {
        for (ProposalType c: ProposalType.values()) {
            // The match is exact and case-sensitive, and a null v matches no constant.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown when nothing matches, for example for "science" in lower case.
        throw new IllegalArgumentException(v);
    }

}
