/*
 * Maps the five bandpass letters used in the shared proposal XML to enum constants and back;
 * value() and toString() give the XML letter, and fromValue does the reverse lookup.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
* 
         The permitted Bandpass levels
         
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="Bandpass")
@XmlEnum
public enum Bandpass {

    @XmlEnumValue("U") U("U"), @XmlEnumValue("B") B("B"), @XmlEnumValue("V") V("V"), @XmlEnumValue("R") R("R"), @XmlEnumValue("I") I("I");

    private final String value;

    @Override
    public String toString() {
        return((this).value());
    }

    Bandpass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Bandpass fromValue(String v) {
        for (Bandpass c: Bandpass.values()) {
            // The match is exact and case-sensitive, so "V" gives V, but "v" or null falls through
            // to the exception.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
