package za.ac.jaldelio.pipt.common.spectrum;

/**
 * A spectrum the simulator user defines. It tells listeners about its changes, and its parameters
 * can be saved and restored (see {@link SimulatorSpectrumSerializer}).
 */
public interface SimulatorSpectrum extends Spectrum {
	void addSpectrumChangeListener(SpectrumChangeListener listener);

	void removeSpectrumChangeListener(SpectrumChangeListener listener);
}
