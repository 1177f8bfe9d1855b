/*
 * Maps the seven lamp combinations to their XML text, which both the XmlEnumValue annotations and
 * fromValue use.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirArcLamp")
@XmlEnum
public enum NirArcLamp {
	@XmlEnumValue("Kr")
	KR("Kr"),

	@XmlEnumValue("Ar")
	AR("Ar"),

	@XmlEnumValue("Ne")
	NE("Ne"),

	@XmlEnumValue("Kr and Ar")
	KR_AND_AR("Kr and Ar"),

	@XmlEnumValue("Kr and Ne")
	KR_AND_NE("Kr and Ne"),

	@XmlEnumValue("Ar and Ne")
	AR_AND_NE("Ar and Ne"),

	@XmlEnumValue("Kr, Ar and Ne")
	KR_DOT_AR_AND_NE("Kr, Ar and Ne");

	private final String value;

	/**
	 * Returns the XML text, so KR_AND_NE prints as "Kr and Ne", not as its constant name.
	 */
	@Override
	public String toString() {
		return value();
	}

	NirArcLamp(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Text must match exactly, including order and punctuation: "Kr and Ar" gives KR_AND_AR, but
	 * "Ar and Kr" matches no constant and throws IllegalArgumentException.
	 */
	public static NirArcLamp fromValue(String v) {
		for (NirArcLamp c : NirArcLamp.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
