/*
 * Stores a right ascension as three parts, whole hours and minutes as Long and seconds as Double.
 * Each part is read from the superclass and written through assignValue, which is given the name
 * of the part's underscore setter, the current and new value, and a flag that is true for the
 * plain setter and false for the NoValidation one.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RightAscensionAux;

@XmlType(namespace = "", name = ("RightAscensionImpl"))
public class RightAscensionImpl
	extends RightAscensionAux
{


	public Double getSeconds() {
		return super.getSeconds();
	}

	public void setSeconds(Double value)
		throws IllegalArgumentException
	{
		this.<Double> assignValue("_setSeconds", Double.class, (this.getSeconds()), value, true);
	}

	public void setSecondsNoValidation(Double value) {
		this.<Double> assignValue("_setSeconds", Double.class, (this.getSeconds()), value, false);
	}

	public void _setSeconds(Double value) {
		super.setSeconds(value);
		// Double is never an XmlElement, so after the store the parent branch is skipped; the same
		// holds for the Long parts below.
		if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
			((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
		}
	}

	public Long getHours() {
		return super.getHours();
	}

	public void setHours(Long value)
		throws IllegalArgumentException
	{
		// Only seconds is a Double; hours and minutes hold whole numbers.
		this.<Long> assignValue("_setHours", Long.class, (this.getHours()), value, true);
	}

	public void setHoursNoValidation(Long value) {
		this.<Long> assignValue("_setHours", Long.class, (this.getHours()), value, false);
	}

	public void _setHours(Long value) {
		super.setHours(value);
		if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
			((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
		}
	}

	public Long getMinutes() {
		return super.getMinutes();
	}

	public void setMinutes(Long value)
		throws IllegalArgumentException
	{
		this.<Long> assignValue("_setMinutes", Long.class, (this.getMinutes()), value, true);
	}

	public void setMinutesNoValidation(Long value) {
		this.<Long> assignValue("_setMinutes", Long.class, (this.getMinutes()), value, false);
	}

	public void _setMinutes(Long value) {
		super.setMinutes(value);
		if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
			((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
		}
	}

}
