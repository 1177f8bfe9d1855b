/*
 * Builds the editor for a normalized stellar model: fields for effective temperature, log g and
 * metallicity, bound to the model, followed by the shared magnitude and band fields.
 */
package za.ac.jaldelio.pipt.common.spectrum.view.template;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumFlux;
import za.ac.jaldelio.pipt.common.spectrum.template.KuruczModel;

/**
 * Edits a normalized stellar model spectrum.
 */
public class KuruczModelPanel {
	private final ParameterFields fields = new ParameterFields();

	public KuruczModelPanel(JohnsonNormalizedFlux flux) {
		// The flux must wrap a SpectrumFlux holding a KuruczModel, or the casts throw
		// ClassCastException.
		KuruczModel model = (KuruczModel) ((SpectrumFlux) flux.getFlux()).getSpectrum();
		fields.addDoubleField("Effective temperature", "K", model::getEffectiveTemperature, model::setEffectiveTemperature);
		// Log g and metallicity are dimensionless, so their unit labels are empty.
		fields.addDoubleField("log g", "", model::getLogG, model::setLogG);
		fields.addDoubleField("[M/H]", "", model::getMetallicity, model::setMetallicity);
		fields.addNormalizationFields(flux);
	}

	public JComponent getComponent() {
		return fields.getPanel();
	}
}
