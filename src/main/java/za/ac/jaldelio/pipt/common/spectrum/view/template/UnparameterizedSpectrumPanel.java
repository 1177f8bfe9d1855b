package za.ac.jaldelio.pipt.common.spectrum.view.template;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;

/**
 * Edits a normalized template spectrum: the template has no parameters, only the normalization.
 */
public class UnparameterizedSpectrumPanel {
	private final ParameterFields fields = new ParameterFields();

	public UnparameterizedSpectrumPanel(JohnsonNormalizedFlux flux) {
		fields.addInformation(flux.information());
		fields.addNormalizationFields(flux);
	}

	public JComponent getComponent() {
		return fields.getPanel();
	}
}
