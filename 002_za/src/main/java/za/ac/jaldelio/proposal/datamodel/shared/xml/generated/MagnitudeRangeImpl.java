/*
 * Wraps the JAXB-bound magnitude-range element, which holds a maximum, a minimum and a bandpass.
 * Getters delegate to the superclass. Each setter pair passes the raw setter's name, the type, the
 * old and new values and a true or false flag to assignValue, and only the raw _set method touches
 * the superclass. Nothing here compares the minimum with the maximum.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.MagnitudeRangeAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "MagnitudeRangeImpl")
public class MagnitudeRangeImpl extends MagnitudeRangeAux {

	/**
	 * The boxed Double allows the superclass to hold no value at all, which a primitive double
	 * could not represent.
	 */
	public Double getMaximum() {
		return super.getMaximum();
	}

	public void setMaximum(Double value) throws IllegalArgumentException {
		assignValue("_setMaximum", Double.class, getMaximum(),
				value, true);
	}

	public void setMaximumNoValidation(Double value) {
		assignValue("_setMaximum", Double.class, getMaximum(),
				value, false);
	}

	public void _setMaximum(Double value) {
		super.setMaximum(value);
	}

	public Double getMinimum() {
		return super.getMinimum();
	}

	public void setMinimum(Double value) throws IllegalArgumentException {
		assignValue("_setMinimum", Double.class, getMinimum(),
				value, true);
	}

	public void setMinimumNoValidation(Double value) {
		assignValue("_setMinimum", Double.class, getMinimum(),
				value, false);
	}

	public void _setMinimum(Double value) {
		super.setMinimum(value);
	}

	/**
	 * Bandpass is referred to without an import, so it resolves to a type visible from this
	 * package or inherited from the superclass.
	 */
	public Bandpass getBandpass() {
		return super.getBandpass();
	}

	public void setBandpass(Bandpass value) throws IllegalArgumentException {
		assignValue("_setBandpass", Bandpass.class, getBandpass(),
				value, true);
	}

	public void setBandpassNoValidation(Bandpass value) {
		assignValue("_setBandpass", Bandpass.class, getBandpass(),
				value, false);
	}

	public void _setBandpass(Bandpass value) {
		super.setBandpass(value);
	}

}
