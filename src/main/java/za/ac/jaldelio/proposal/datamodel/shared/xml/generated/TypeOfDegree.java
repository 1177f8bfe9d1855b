package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of degree for which the student is registered
 * 
 * <p>Java class for TypeOfDegree.
 * 
 */
@XmlType(
        name = "TypeOfDegree",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
@XmlEnum
public enum TypeOfDegree {

    /**
     * Student is registered for a Masters level degree
     * 
     */
    @XmlEnumValue("Masters")
    MASTERS("Masters"),

    /**
     * Student is registered for a PhD
     * 
     */
    @XmlEnumValue("PhD")
    PHD("PhD");
    private final String value;

    /**
     * Gives "PhD" for PHD, so code using toString gets the XML spelling.
     */
    public String toString() {
        return value();
    }

    TypeOfDegree(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive, so "PHD" or null throws IllegalArgumentException. Only
     * "Masters" and "PhD" succeed.
     */
    public static TypeOfDegree fromValue(String v) {
        for (TypeOfDegree c: TypeOfDegree.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
