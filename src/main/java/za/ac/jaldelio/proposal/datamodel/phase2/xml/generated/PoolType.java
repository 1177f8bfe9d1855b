package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for PoolType.
* <p>
* <p>The following schema fragment specifies the expected content contained within this class.
* <p>
* <pre>
* &lt;simpleType name="PoolType">
*   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
*     &lt;enumeration value="Science"/>
*     &lt;enumeration value="Calibration"/>
*   &lt;/restriction>
* &lt;/simpleType>
* </pre>
*
*/
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7",
		name = "PoolType")
@XmlEnum
public enum PoolType
{
	@XmlEnumValue("Science") SCIENCE("Science"),
	@XmlEnumValue("Calibration") CALIBRATION("Calibration");
	private final String value;

   PoolType(String v)
   {
      value = v;
   }

   public String value() {
      return value;
   }

   /**
    * Exact, case-sensitive match on "Science" or "Calibration". Input such as "science" or null
    * throws IllegalArgumentException.
    */
   public static PoolType fromValue(String v) {
      for (PoolType c: PoolType.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }
/**
 * Returns the XML text, so the string output matches what fromValue accepts, e.g. "Calibration".
 */
@Override
public String toString() {
    return this.value();
}
}
