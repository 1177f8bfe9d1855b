package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GuideMethod.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="GuideMethod">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="RSS Probe"/>
 *     &lt;enumeration value="SALTICAM"/>
 *     &lt;enumeration value="SALTICAM Probe"/>
 *     &lt;enumeration value="None"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "GuideMethod")
@XmlEnum
public enum GuideMethod {

	@XmlEnumValue("RSS Probe")
	RSS_PROBE("RSS Probe"), @XmlEnumValue("SALTICAM")
	SALTICAM("SALTICAM"), @XmlEnumValue("SALTICAM Probe")
	SALTICAM_PROBE("SALTICAM Probe"), @XmlEnumValue("None")
	NONE("None");

	private final String value;

	/**
	 * Returns the schema string, so "RSS Probe" rather than the constant name, which valueOf would
	 * reject.
	 */
	@Override
	public String toString() {
		return value();
	}

	GuideMethod(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches the schema string exactly and case-sensitively, so "SALTICAM Probe" matches but
	 * "SALTICAM_PROBE" does not. Anything else, null included, throws IllegalArgumentException.
	 */
	public static GuideMethod fromValue(String v) {
		for (GuideMethod c : values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
