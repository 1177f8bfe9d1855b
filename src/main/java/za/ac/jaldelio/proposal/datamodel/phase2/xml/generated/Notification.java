package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Notification.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="Notification">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Normal"/>
 *     &lt;enumeration value="Fast"/>
 *     &lt;enumeration value="User"/>
 *     &lt;enumeration value="Complete"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Notification")
@XmlEnum
public enum Notification {

	@XmlEnumValue("Normal")
	NORMAL("Normal"), @XmlEnumValue("Fast")
	FAST("Fast"), @XmlEnumValue("User")
	USER("User"), @XmlEnumValue("Complete")
	COMPLETE("Complete");
	private final String value;

	/**
	 * Gives the schema string such as "Complete", which fromValue accepts back.
	 */
	@Override
	public String toString() {
		return value();
	}

	Notification(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match on the schema string: "Fast" works, "FAST" or "fast" do not.
	 * Unmatched input, null included, throws IllegalArgumentException carrying it.
	 */
	public static Notification fromValue(String v) {
		for (Notification c : values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
