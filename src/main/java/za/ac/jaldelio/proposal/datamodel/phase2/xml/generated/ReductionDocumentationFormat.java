/*
 * Lists the two formats, HTML and ASCII, that reduction documentation can take, each stored as the
 * exact string used in the XML.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The format in which the reduction documentation is written
 *
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "ReductionDocumentationFormat")
@XmlEnum
public enum ReductionDocumentationFormat {

    @XmlEnumValue(value = "HTML")
    HTML("HTML"),
    @XmlEnumValue(value = "ASCII")
    ASCII("ASCII");
    private final String value;

    ReductionDocumentationFormat(String v) {
        value = v;
    }

    /**
     * Prints the XML text rather than the constant name.
     */
    @Override
    public String toString() {
        return value();
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants and matches case-sensitively, so "html" or null finds nothing and throws
     * IllegalArgumentException carrying the input.
     */
    public static ReductionDocumentationFormat fromValue(String v) {
        for (ReductionDocumentationFormat c : ReductionDocumentationFormat.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
