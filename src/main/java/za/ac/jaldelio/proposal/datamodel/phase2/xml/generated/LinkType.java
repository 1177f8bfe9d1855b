/*
 * Maps the schema's link-type strings to Java constants for XML binding: value() gives the schema
 * string, toString() returns the same, and fromValue() reverses the mapping.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7", name="LinkType")
@XmlEnum
public enum LinkType {

    @XmlEnumValue("Calibration") CALIBRATION("Calibration");
    private final String value;

    /**
	 * Every toString() call is delegated to value()
	 */ 
	@Override
	public String toString()
	{
		return value();
	}

    LinkType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. "Calibration" yields CALIBRATION, while "calibration"
     * or null throws IllegalArgumentException.
     */
    public static LinkType fromValue(String v) {
        for (LinkType c: LinkType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
