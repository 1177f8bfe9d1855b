/*
 * Maps four notification levels (Normal, Fast, User, Complete) to their XML text and parses that
 * text back.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Notification")
@XmlEnum
public enum Notification {

    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("Fast")
    FAST("Fast"),
    @XmlEnumValue("User")
    USER("User"),
    @XmlEnumValue("Complete")
    COMPLETE("Complete");
    private final String value;

    @Override
    public String toString() {
        // Gives the XML form, for example Fast for FAST, so printing a value yields what is
        // written to XML.
        return value();
    }

    Notification(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Notification fromValue(String v) {
        // Walks the constants in declaration order and returns the first whose text equals v.
        // Since the texts are distinct, at most one can match; no match, including null, throws
        // IllegalArgumentException.
        for (Notification c: Notification.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
