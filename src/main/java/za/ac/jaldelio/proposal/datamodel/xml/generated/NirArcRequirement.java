/*
 * Maps the five arc requirement options, from before science to never, to their XML text and back.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirArcRequirement")
@XmlEnum
public enum NirArcRequirement {
	@XmlEnumValue("Before science")
	BEFORE_SCIENCE("Before science"),

	@XmlEnumValue("After science")
	AFTER_SCIENCE("After science"),

	@XmlEnumValue("Before and after science")
	BEFORE_AND_AFTER_SCIENCE("Before and after science"),

	@XmlEnumValue("Every N cycles")
	EVERY_N_CYCLES("Every N cycles"),

	@XmlEnumValue("Never")
	NEVER("Never");

	private final String value;

	/**
	 * Prints the XML text, so toString() and value() return the same string for every constant.
	 */
	@Override
	public String toString() {
		return value();
	}

	NirArcRequirement(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Returns the constant whose text equals v; the five texts are distinct, so at most one
	 * matches, and no match, null included, throws IllegalArgumentException.
	 */
	public static NirArcRequirement fromValue(String v) {
		for (NirArcRequirement c : NirArcRequirement.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
