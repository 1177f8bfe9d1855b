/*
 * Builds the editor for a normalized power law: an index field bound to the power law's getter and
 * setter, followed by the shared magnitude and band fields.
 */
package za.ac.jaldelio.pipt.common.spectrum.view.template;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumFlux;
import za.ac.jaldelio.pipt.common.spectrum.template.PowerLaw;

/**
 * Edits a normalized power law spectrum.
 */
public class PowerLawPanel {
	private final ParameterFields fields = new ParameterFields();

	public PowerLawPanel(JohnsonNormalizedFlux flux) {
		// The flux must wrap a SpectrumFlux holding a PowerLaw, or the casts throw
		// ClassCastException.
		PowerLaw powerLaw = (PowerLaw) ((SpectrumFlux) flux.getFlux()).getSpectrum();
		fields.addDoubleField("Index (F\u03bb \u221d \u03bb^index)", "", powerLaw::getIndex, powerLaw::setIndex);
		fields.addNormalizationFields(flux);
	}

	public JComponent getComponent() {
		return fields.getPanel();
	}
}
