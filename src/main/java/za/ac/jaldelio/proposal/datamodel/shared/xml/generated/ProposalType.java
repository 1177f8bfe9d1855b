/*
 * Binds proposal type labels to enum constants for JAXB XML in the Shared 2.6 namespace. Each
 * constant keeps its exact label, which value() and toString() return and fromValue() maps back to
 * a constant.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProposalType", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6")
@XmlEnum
public enum ProposalType {

    @XmlEnumValue("Commissioning")
    COMMISSIONING("Commissioning"),
    /**
     * The label holds an apostrophe, which a Java identifier cannot contain, so the constant name
     * spells it out.
     */
    @XmlEnumValue("Director's Discretionary Time")
    DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME("Director's Discretionary Time"),
    @XmlEnumValue("Engineering")
    ENGINEERING("Engineering"),
    @XmlEnumValue("Key Science Project")
    KEY_SCIENCE_PROJECT("Key Science Project"),
    @XmlEnumValue("Large Science")
    LARGE_SCIENCE("Large Science"),
    @XmlEnumValue("Phase 1 Test")
    PHASE_1_TEST("Phase 1 Test"),
    @XmlEnumValue("Phase 2 Test")
    PHASE_2_TEST("Phase 2 Test"),
    @XmlEnumValue("Science")
    SCIENCE("Science"),
    @XmlEnumValue("Science Verification")
    SCIENCE_VERIFICATION("Science Verification");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    ProposalType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ProposalType fromValue(String v) {
        // Linear, exact, case-sensitive match: "Science" gives SCIENCE, but "science" matches
        // nothing.
        for (ProposalType c : ProposalType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unmatched label, including null, ends here with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
