/*
 * Maps the four moon conditions to their XML text and back.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Moon")
@XmlEnum
public enum Moon {
	@XmlEnumValue("Dark")
	DARK("Dark"),

	@XmlEnumValue("Gray")
	GRAY("Gray"),

	@XmlEnumValue("Bright")
	BRIGHT("Bright"),

	@XmlEnumValue("Any")
	ANY("Any");

	private final String value;

	@Override
	public String toString() {
		return value();
	}

	Moon(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Runs a linear, case-sensitive scan: fromValue("Gray") gives GRAY, while "gray" or null
	 * throws IllegalArgumentException carrying that text as its message.
	 */
	public static Moon fromValue(String v) {
		for (Moon c : Moon.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
