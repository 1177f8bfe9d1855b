package za.ac.jaldelio.pipt.common.spectrum;

import za.ac.jaldelio.pipt.common.TelescopeProperties;

/**
 * What the spectra reaching the instrument are made from: the target spectrum, the sky (from the
 * solar and lunar properties), the atmosphere and the telescope.
 */
public class SpectrumGenerationData {
	/** Airmass of the telescope's fixed elevation of 53 degrees. */
	public static final double AIRMASS = 1 / Math.cos(Math.toRadians(37));

	private TargetSpectrum targetSpectrum = new TargetSpectrum();
	private SolarProperties solarProperties = new SolarProperties();
	private LunarProperties lunarProperties = new LunarProperties();
	private TelescopeProperties telescopeProperties = new TelescopeProperties();

	public TargetSpectrum getTargetSpectrum() {
		return targetSpectrum;
	}

	public void setTargetSpectrum(TargetSpectrum targetSpectrum) {
		this.targetSpectrum = targetSpectrum;
	}

	public SolarProperties getSolarProperties() {
		return solarProperties;
	}

	public void setSolarProperties(SolarProperties solarProperties) {
		this.solarProperties = solarProperties;
	}

	public LunarProperties getLunarProperties() {
		return lunarProperties;
	}

	public void setLunarProperties(LunarProperties lunarProperties) {
		this.lunarProperties = lunarProperties;
	}

	public TelescopeProperties getTelescopeProperties() {
		return telescopeProperties;
	}

	public void setTelescopeProperties(TelescopeProperties telescopeProperties) {
		this.telescopeProperties = telescopeProperties;
	}

	/**
	 * The solid angle (arcsec^2) of the seeing disc for the given FWHM (arcsec): pi sigma^2, with
	 * sigma = FWHM / 2.3548.
	 */
	public static double Omega(double fwhm) {
		double sigma = fwhm / 2.3548;
		return Math.PI * sigma * sigma;
	}

	/**
	 * The V band surface brightness of the sky (mag / arcsec^2).
	 */
	public double skyBrightness() {
		return solarProperties.getDarkSkyBrightness() - lunarProperties.skyBrightening();
	}

	/**
	 * The sky flux per arcsec^2 (erg / s / cm^2 / Angstrom / arcsec^2), flat in wavelength at the flux
	 * of the sky's V band surface brightness.
	 */
	public Spectrum getSkySpectrum() {
		final double skyFlux = JohnsonNormalizedFlux.Band.V.getZeroPointFlux() * Math.pow(10, -0.4 * skyBrightness());
		return new ConstantSpectrum(skyFlux) {
			@Override
			public String name() {
				return "sky spectrum";
			}
		};
	}

	/**
	 * The transmission of the atmosphere at the telescope's airmass, with Rayleigh scattering and an
	 * aerosol term: extinction k(lambda) = 0.12 (lambda / 5500)^-4 + 0.05 mag per airmass.
	 */
	public Spectrum getFilter() {
		return new Spectrum() {
			public double valueAt(double wavelength) {
				double extinction = 0.12 * Math.pow(wavelength / 5500, -4) + 0.05;
				return Math.pow(10, -0.4 * extinction * AIRMASS);
			}

			public String name() {
				return "atmospheric transmission";
			}

			public String information() {
				return "Transmission of the atmosphere at airmass " + AIRMASS + ".";
			}

			public boolean isGridBased() {
				return false;
			}

			public void free() {
			}
		};
	}
}
