/*
 * Lists the allowed partner names and ties each constant to the exact text used in XML, through
 * XmlEnumValue and the value field. fromValue goes from text to constant, while value() and
 * toString() go back from constant to text.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PartnerName")
@XmlEnum
public enum PartnerName {

    @XmlEnumValue("South Africa")
    SOUTH_AFRICA("South Africa"),
    @XmlEnumValue("Poland")
    POLAND("Poland"),
    @XmlEnumValue("Georg-August-Universit\u00e4t G\u00f6ttingen")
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
     * Holds the display text given in each constant's constructor call, which is the same string
     * as that constant's XmlEnumValue.
     */
    private final String value;

    /**
     * Overridden so that string concatenation and printing show "South Africa" rather than the
     * constant name SOUTH_AFRICA.
     */
    @Override
    public String toString() {
        return value();
    }

    PartnerName(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order using exact, case-sensitive equals. fromValue("Poland")
     * returns POLAND, but "poland" or a value with a trailing space throws
     * IllegalArgumentException with the input as its message. A null input never matches, so it
     * throws too.
     */
    public static PartnerName fromValue(String v) {
        for (PartnerName c: PartnerName.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
