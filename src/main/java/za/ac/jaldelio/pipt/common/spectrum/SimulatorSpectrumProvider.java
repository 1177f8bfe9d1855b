package za.ac.jaldelio.pipt.common.spectrum;

/**
 * Makes a new spectrum of a type the user chose. Template shapes (anything but an emission line or a
 * user supplied spectrum) are given as a flux normalized to a Johnson magnitude.
 */
public class SimulatorSpectrumProvider {
	public static RedshiftedSpectrum newSpectrum(Class<? extends SimulatorSpectrum> type) {
		SimulatorSpectrum spectrum;
		try {
			spectrum = type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("The spectrum type " + type.getName() + " cannot be created.", e);
		}
		if (spectrum instanceof za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine
				|| spectrum instanceof za.ac.jaldelio.pipt.common.spectrum.template.UserSuppliedSpectrum) {
			return (RedshiftedSpectrum) spectrum;
		}
		return new JohnsonNormalizedFlux(new SpectrumFlux(spectrum));
	}
}
