/*
 * Maps the XML enumeration PartnerEnum onto Java constants, each carrying its display text. JAXB
 * uses the XmlEnumValue text for each constant, while value(), toString() and fromValue() use the
 * string passed to the constructor. For a constant to convert the same way in both paths, the
 * annotation text and the constructor argument must match.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PartnerEnum")
@XmlEnum
public enum Partner {

    @XmlEnumValue("South Africa")
    SOUTH_AFRICA("South Africa"),
    @XmlEnumValue("Poland")
    POLAND("Poland"),
    /**
     * The constructor argument writes the umlauts as Unicode escapes, so the stored value does not
     * depend on the encoding of the source file, while the annotation holds the literal
     * characters.
     */
    @XmlEnumValue("Georg-August-Universität Göttingen")
    GEORG_MINUS_AUGUST_MINUS_UNIVERSITT_GTTINGEN("Georg-August-Universit\u00e4t G\u00f6ttingen"),
    @XmlEnumValue("Rutgers University")
    RUTGERS_UNIVERSITY("Rutgers University"),
    @XmlEnumValue("University of Canterbury")
    UNIVERSITY_OF_CANTERBURY("University of Canterbury"),
    @XmlEnumValue("University of Wisconsin-Madison")
    UNIVERSITY_OF_WISCONSIN_MINUS_MADISON("University of Wisconsin-Madison"),
    @XmlEnumValue("Dartmouth College")
    DARTMOUTH_COLLEGE("Dartmouth College"),
    @XmlEnumValue("UK SALT Consortium")
    UK_SALT_CONSORTIUM("UK SALT Consortium"),
    @XmlEnumValue("University of North Carolina - Chapel Hill")
    UNIVERSITY_OF_NORTH_CAROLINA_MINUS_CHAPEL_HILL("University of North Carolina - Chapel Hill"),
    @XmlEnumValue("Carnegie Mellon University")
    CARNEGIE_MELLON_UNIVERSITY("Carnegie Mellon University"),
    @XmlEnumValue("Hobby Eberly Telescope Board")
    HOBBY_EBERLY_TELESCOPE_BOARD("Hobby Eberly Telescope Board"),
    @XmlEnumValue("American Museum of Natural History")
    AMERICAN_MUSEUM_OF_NATURAL_HISTORY("American Museum of Natural History"),
    @XmlEnumValue("Inter-University Centre for Astronomy & Astrophysics")
    INTER_MINUS_UNIVERSITY_CENTRE_FOR_ASTRONOMY_AMPERSAND_ASTROPHYSICS("Inter-University Centre for Astronomy & Astrophysics"),
    @XmlEnumValue("Durham University")
    DURHAM_UNIVERSITY("Durham University"),
    @XmlEnumValue("Other")
    OTHER("Other");
    /**
     * Set once in the constructor; it holds the display text, not the constant name.
     */
    private final String value;

    /**
     * Returns the display text, so string concatenation gives "South Africa" rather than
     * SOUTH_AFRICA; name() still gives the constant name.
     */
    @Override
    public String toString() {
        return value();
    }

    Partner(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares with equals, so the match is exact and
     * case-sensitive: "Poland" gives POLAND, while "poland" or " Poland" finds nothing.
     */
    public static Partner fromValue(String v) {
        for (Partner c: Partner.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no constant matches, including a null argument, since equals(null) is false
        // for every value; the exception message is the rejected string itself.
        throw new IllegalArgumentException(v);
    }

}
