package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PartnerName.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PartnerName">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="South Africa"/>
 *     &lt;enumeration value="Poland"/>
 *     &lt;enumeration value="Georg-August-Universität Göttingen"/>
 *     &lt;enumeration value="Rutgers University"/>
 *     &lt;enumeration value="University of Canterbury"/>
 *     &lt;enumeration value="University of Wisconsin-Madison"/>
 *     &lt;enumeration value="Dartmouth College"/>
 *     &lt;enumeration value="UK SALT Consortium"/>
 *     &lt;enumeration value="University of North Carolina - Chapel Hill"/>
 *     &lt;enumeration value="Carnegie Mellon University"/>
 *     &lt;enumeration value="Hobby Eberly Telescope Board"/>
 *     &lt;enumeration value="American Museum of Natural History"/>
 *     &lt;enumeration value="Inter-University Centre for Astronomy &amp; Astrophysics"/>
 *     &lt;enumeration value="Other"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PartnerName")
@XmlEnum
public enum PartnerName {

    @XmlEnumValue("South Africa")
    SOUTH_AFRICA("South Africa"),
    @XmlEnumValue("Poland")
    POLAND("Poland"),
    /**
     * Constant names drop characters outside ASCII letters and spell hyphens as MINUS. Marshalling
     * uses only the annotation string, which must equal the constructor argument so fromValue and
     * toString agree.
     */
    @XmlEnumValue("Georg-August-Universität Göttingen")
    GEORG_MINUS_AUGUST_MINUS_UNIVERSITT_GTTINGEN("Georg-August-Universität Göttingen"),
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
    /**
     * The ampersand becomes AMPERSAND in the constant name, while the XML value keeps the literal
     * character.
     */
    @XmlEnumValue("Inter-University Centre for Astronomy & Astrophysics")
    INTER_MINUS_UNIVERSITY_CENTRE_FOR_ASTRONOMY_AMPERSAND_ASTROPHYSICS("Inter-University Centre for Astronomy & Astrophysics"),
    @XmlEnumValue("Other")
    OTHER("Other");
    private final String value;

    @Override
    public String toString() {
        // This returns the schema string, e.g. "South Africa", not the constant name SOUTH_AFRICA.
        return this.value();
    }

    PartnerName(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive over all constants. An unknown string or null throws
     * IllegalArgumentException carrying the input as its message.
     */
    public static PartnerName fromValue(String v) {
        for (PartnerName c : PartnerName.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
