package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TypeOfDegree.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TypeOfDegree">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Masters"/>
 *     &lt;enumeration value="PhD"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "TypeOfDegree")
@XmlEnum
public enum TypeOfDegree {

    @XmlEnumValue("Masters")
    MASTERS("Masters"),
    @XmlEnumValue("PhD")
    PHD("PhD");
    private final String value;

    TypeOfDegree(String v) {
        value = v;
    }

    /**
     * Case-sensitive: "PhD" gives PHD, while "PHD" or "phd" throws IllegalArgumentException. Null
     * also throws.
     */
    public static TypeOfDegree fromValue(String v) {
        for (TypeOfDegree c: TypeOfDegree.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

    /**
     * Returns the schema text, so PHD prints as PhD, not as its constant name.
     */
    @Override
    public String toString() {
        return this.value();
    }

}
