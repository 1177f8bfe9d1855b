/*
 * Fixed set of polarimetry types, each paired with the exact text used for it in XML, with lookup
 * both ways.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "PolarimetryType")
@XmlEnum
public enum PolarimetryType {
    
    @XmlEnumValue("Linear")
    LINEAR("Linear"),
    
    @XmlEnumValue("Linear Hi")
    LINEAR_HI("Linear Hi"),
    
    @XmlEnumValue("Circular")
    CIRCULAR("Circular"),
    
    @XmlEnumValue("All Stokes")
    ALL_STOKES("All Stokes"),
    
    @XmlEnumValue("User Defined")
    USER_DEFINED("User Defined");
    private final String value;
    
    PolarimetryType(String v) {
        value = v;
    }
    
    
    public String value() {
        return value;
    }
    
    
    /**
     * Scans values() with equals, so matching is exact and case-sensitive. "Linear Hi" gives
     * LINEAR_HI, while "linear hi" or null throws IllegalArgumentException.
     */
    public static PolarimetryType fromValue(String v) {
        for (PolarimetryType c : PolarimetryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
    
    /**
     * Returns the XML text, so LINEAR_HI prints as "Linear Hi", not as its constant name.
     */
    @Override
    public String toString() {
        return value();
    }
}
