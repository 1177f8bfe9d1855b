package za.ac.jaldelio.pipt.common.spectrum.template.galaxy;

import za.ac.jaldelio.pipt.common.spectrum.template.UnparameterizedTemplateSpectrum;

/**
 * A spectrum with the spectrum of an average spiral galaxy of type Sa, with
 * the wavelength range from 1235-9940 Angstroms.
 * 
 * <p>
 * From: Kinney et al. 1996
 * (http://www.stsci.edu/hst/observatory/cdbs/cdbs_kc96.html)
 * 
 * @see UnparameterizedTemplateSpectrum
 */
public class Galaxy_Sa extends UnparameterizedTemplateSpectrum {

	/**
	 * Constructs the Sa galaxy template spectrum.
	 */
	public Galaxy_Sa() {
		// Resolved under the spectrum data directory. The file is only read when the grid is
		// allocated, so a wrong name surfaces then as IllegalArgumentException.
		super("galaxy/sa_galaxy.txt");
	}

	/**
	 * Returns the name of this spectrum.
	 * 
	 * @return Sa Galaxy
	 */
	@Override
	public String name() {
		return "Sa Galaxy";
	}

	/**
	 * Returns the detailed information of this spectrum.
	 * 
	 * @return short description about the {@link UnparameterizedTemplateSpectrum}
	 */
	@Override
	public String information() {
		return "Spectrum of an average Sa galaxy for the wavelength range"
				+ "<br>from 1235 - 9940 \u212B."
				+ "<br><br>From: Kinney et al. 1996 "
				+ "(http://www.stsci.edu/hst/observatory/cdbs/cdbs_kc96.html)";
	}
}
