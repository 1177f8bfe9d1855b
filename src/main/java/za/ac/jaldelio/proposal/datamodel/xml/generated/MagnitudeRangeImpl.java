/*
 * Wraps a magnitude range of the JAXB base class: a minimum, a maximum and a bandpass. Each public
 * setter and its NoValidation twin pass the underscore setter's name, the type, the old value and
 * the new value to assignValue, with flag true or false. The underscore setters store through
 * super and parent any XmlElement value.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.MagnitudeRangeAux;

@XmlType(namespace = "", name = "MagnitudeRangeImpl")
public class MagnitudeRangeImpl extends MagnitudeRangeAux {
	@Override
	public Double getMaximum() {
		return super.getMaximum();
	}

	@Override
	public void setMaximum(Double value) throws IllegalArgumentException {
		// Each bound is set on its own, so setting the maximum and then the minimum makes two
		// separate assignValue calls, each seeing only its own old value.
		assignValue("_setMaximum", Double.class, getMaximum(), value, true);
	}

	public void setMaximumNoValidation(Double value) {
		assignValue("_setMaximum", Double.class, getMaximum(), value, false);
	}

	public void _setMaximum(Double value) {
		super.setMaximum(value);
		// Double is final and not an XmlElement, so this test is always false; the Object cast
		// only makes it compile.
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public Double getMinimum() {
		return super.getMinimum();
	}

	@Override
	public void setMinimum(Double value) throws IllegalArgumentException {
		assignValue("_setMinimum", Double.class, getMinimum(), value, true);
	}

	public void setMinimumNoValidation(Double value) {
		assignValue("_setMinimum", Double.class, getMinimum(), value, false);
	}

	public void _setMinimum(Double value) {
		super.setMinimum(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public Bandpass getBandpass() {
		return super.getBandpass();
	}

	@Override
	public void setBandpass(Bandpass value) throws IllegalArgumentException {
		// Bandpass goes through the same path; the parent link is set only if the Bandpass value
		// is an XmlElement at run time.
		assignValue("_setBandpass", Bandpass.class, getBandpass(), value, true);
	}

	public void setBandpassNoValidation(Bandpass value) {
		assignValue("_setBandpass", Bandpass.class, getBandpass(), value, false);
	}

	public void _setBandpass(Bandpass value) {
		super.setBandpass(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}
}
