package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReductionDocumentationFormat.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ReductionDocumentationFormat">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="HTML"/>
 *     &lt;enumeration value="ASCII"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ReductionDocumentationFormat")
@XmlEnum
public enum ReductionDocumentationFormat {

    /**
     * The annotation value and constructor string must stay identical. JAXB uses the first,
     * toString and fromValue the second.
     */
    @XmlEnumValue("HTML")
    HTML("HTML"),
    @XmlEnumValue("ASCII")
    ASCII("ASCII");
    private final String value;

    ReductionDocumentationFormat(String v) {
        value = v;
    }

    /**
     * Return string value.
     */
    @Override
    public String toString() {
        return value();
    }

    /**
     * Returns enum which corresponds to given value
     */
    public static ReductionDocumentationFormat fromValue(String v) {
        // Exact, case-sensitive match: "html" or null throws IllegalArgumentException, because the
        // stored value is the receiver of equals.
        for (ReductionDocumentationFormat c : ReductionDocumentationFormat.values()) {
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
