/*
 * Builds the editor for an emission line: rest wavelength, FWHM and flux fields bound directly to
 * the line. There are no normalization fields, because the line carries its own flux.
 */
package za.ac.jaldelio.pipt.common.spectrum.view.template;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;

/**
 * Edits an emission line.
 */
public class EmissionLinePanel {
	private final ParameterFields fields = new ParameterFields();

	public EmissionLinePanel(EmissionLine line) {
		fields.addDoubleField("Rest wavelength", "\u00c5", line::getWavelength, line::setWavelength);
		// A non-positive FWHM makes setFwhm throw, which ParameterFields reports before restoring
		// the field to the current FWHM.
		fields.addDoubleField("FWHM", "\u00c5", line::getFwhm, line::setFwhm);
		fields.addDoubleField("Flux", "erg/s/cm\u00b2", line::getFlux, line::setFlux);
	}

	public JComponent getComponent() {
		return fields.getPanel();
	}
}
