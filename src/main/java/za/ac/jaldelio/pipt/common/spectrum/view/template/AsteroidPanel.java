/*
 * Builds the editor for a normalized asteroid spectrum: one field bound to the asteroid's slope
 * getter and setter, followed by the shared magnitude and band fields.
 */
package za.ac.jaldelio.pipt.common.spectrum.view.template;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumFlux;
import za.ac.jaldelio.pipt.common.spectrum.template.Asteroid;

/**
 * Edits a normalized asteroid spectrum.
 */
public class AsteroidPanel {
	private final ParameterFields fields = new ParameterFields();

	public AsteroidPanel(JohnsonNormalizedFlux flux) {
		// This cast chain needs the flux to wrap a SpectrumFlux whose spectrum is an Asteroid;
		// otherwise it throws ClassCastException.
		Asteroid asteroid = (Asteroid) ((SpectrumFlux) flux.getFlux()).getSpectrum();
		fields.addDoubleField("Spectral slope", "% / 1000 \u00c5", asteroid::getSlope, asteroid::setSlope);
		fields.addNormalizationFields(flux);
	}

	public JComponent getComponent() {
		return fields.getPanel();
	}
}
