/*
 * Builds the editor for a normalized blackbody: a temperature field bound to the blackbody's
 * getter and setter, followed by the shared magnitude and band fields.
 */
package za.ac.jaldelio.pipt.common.spectrum.view.template;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumFlux;
import za.ac.jaldelio.pipt.common.spectrum.template.Blackbody;

/**
 * Edits a normalized blackbody spectrum.
 */
public class BlackbodyPanel {
	private final ParameterFields fields = new ParameterFields();

	public BlackbodyPanel(JohnsonNormalizedFlux flux) {
		// The flux must wrap a SpectrumFlux holding a Blackbody, or the casts throw
		// ClassCastException.
		Blackbody blackbody = (Blackbody) ((SpectrumFlux) flux.getFlux()).getSpectrum();
		fields.addDoubleField("Temperature", "K", blackbody::getTemperature, blackbody::setTemperature);
		fields.addNormalizationFields(flux);
	}

	public JComponent getComponent() {
		return fields.getPanel();
	}
}
