package za.ac.jaldelio.pipt.common.spectrum.template.galaxy;

import za.ac.jaldelio.pipt.common.spectrum.template.UnparameterizedTemplateSpectrum;

/**
 * A spectrum with the spectrum of an average elliptical galaxy template
 * spectrum.
 * 
 * <p>
 * From: Kinney et al. 1996
 * (http://www.stsci.edu/hst/observatory/cdbs/cdbs_kc96.html)
 * 
 * @see UnparameterizedTemplateSpectrum
 */
public class Galaxy_Elliptical extends UnparameterizedTemplateSpectrum {

	/**
	 * Constructs the elliptical galaxy template spectrum.
	 */
	public Galaxy_Elliptical() {
		// Resolved under the spectrum data directory. The resource is only read when the grid is
		// first allocated, so a wrong name fails there and not here.
		super("galaxy/elliptical_galaxy.txt");
	}

	/**
	 * Returns the name of this spectrum.
	 * 
	 * @return Elliptical Galaxy
	 */
	@Override
	public String name() {
		return "Elliptical Galaxy";
	}

	/**
	 * Returns the detailed information of this spectrum.
	 * 
	 * @return short description about the {@link UnparameterizedTemplateSpectrum}
	 */
	@Override
	public String information() {
		// The text is HTML. <br> breaks lines where it is displayed.
		return "Spectrum of an average elliptical galaxy." + "<br><br>From: Kinney et al. 1996 "
				+ "(http://www.stsci.edu/hst/observatory/cdbs/cdbs_kc96.html)";
	}
}
