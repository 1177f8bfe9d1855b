/*
 * Holds a reference star's right ascension, declination and equinox, each with a getter, a setter,
 * a NoValidation setter whose final assignValue flag is false, and an underscore setter that
 * stores into the superclass. The public setters give assignValue the name of the underscore
 * setter together with the current and the new value.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.ReferenceStarAux;

@XmlType(namespace = "", name = ("ReferenceStarImpl"))
public class ReferenceStarImpl
	extends ReferenceStarAux
{


	public String getRightAscension() {
		return super.getRightAscension();
	}

	public void setRightAscension(String value)
		throws IllegalArgumentException
	{
		// Flag true is the only difference from setRightAscensionNoValidation; the current value
		// is read first and passed alongside the new one.
		this.<String> assignValue("_setRightAscension", String.class, (this.getRightAscension()), value, true);
	}

	public void setRightAscensionNoValidation(String value) {
		this.<String> assignValue("_setRightAscension", String.class, (this.getRightAscension()), value, false);
	}

	public void _setRightAscension(String value) {
		super.setRightAscension(value);
		// A String can never be an XmlElement, so only the store takes effect; the (Object) cast
		// only lets the test compile.
		if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
			((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
		}
	}

	public String getDeclination() {
		return super.getDeclination();
	}

	public void setDeclination(String value)
		throws IllegalArgumentException
	{
		this.<String> assignValue("_setDeclination", String.class, (this.getDeclination()), value, true);
	}

	public void setDeclinationNoValidation(String value) {
		this.<String> assignValue("_setDeclination", String.class, (this.getDeclination()), value, false);
	}

	public void _setDeclination(String value) {
		super.setDeclination(value);
		if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
			((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
		}
	}

	public Double getEquinox() {
		return super.getEquinox();
	}

	public void setEquinox(Double value)
		throws IllegalArgumentException
	{
		// Equinox is a boxed Double, so a null can be handed to assignValue as the new value.
		this.<Double> assignValue("_setEquinox", Double.class, (this.getEquinox()), value, true);
	}

	public void setEquinoxNoValidation(Double value) {
		this.<Double> assignValue("_setEquinox", Double.class, (this.getEquinox()), value, false);
	}

	public void _setEquinox(Double value) {
		super.setEquinox(value);
		if ((Object) value instanceof za.ac.jaldelio.datamodel.XmlElement) {
			((za.ac.jaldelio.datamodel.XmlElement) (Object) value)._setParent(this);
		}
	}

}
