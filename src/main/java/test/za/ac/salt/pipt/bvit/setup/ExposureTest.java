/*
 * Checks BVIT exposure counts for a single emission line seen through the open filter. The helpers
 * build the instrument with a chosen neutral density filter and the spectrum data with a point or
 * diffuse target. Each test calls Exposure.update with an integration area before reading counts,
 * then recomputes target counts, signal to noise and saturation by hand. It also compares a
 * diffuse target and a dimmed target with the point target.
 */
package test.za.ac.salt.pipt.bvit.setup;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.bvit.setup.Exposure;
import za.ac.jaldelio.pipt.bvit.setup.Optics;
import za.ac.jaldelio.pipt.bvit.setup.PhototubeEfficiency;
import za.ac.jaldelio.pipt.common.spectrum.FluxIntegration;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitNeutralDensityFilter;

/**
 * Tests the BVIT exposure for a setup made for the test: an emission line seen without filter.
 */
public class ExposureTest {
	/**
	 * The line's centre wavelength, total flux and the shutter open time are shared by both tests,
	 * so the expected values can be worked out from them.
	 */
	private static final double LINE_WAVELENGTH = 5000;
	private static final double LINE_FLUX = 1e-14;
	private static final double SHUTTER_OPEN_TIME = 10;

	/**
	 * Builds a BVIT with the "Open" filter, the given neutral density filter and the shared
	 * shutter open time.
	 */
	private Bvit bvit(BvitNeutralDensityFilter ndFilter) {
		Bvit bvit = XmlElement.newInstance(Bvit.class);
		bvit.setFilter(BvitFilter.fromValue("Open"));
		bvit.setNeutralDensityFilter(ndFilter);
		bvit.getShutterOpenTime(true).setValue(SHUTTER_OPEN_TIME);
		return bvit;
	}

	/**
	 * Builds spectrum data holding one emission line of FWHM 100; the flag decides whether the
	 * target is diffuse.
	 */
	private SpectrumGenerationData spectrumGenerationData(boolean diffuse) {
		SpectrumGenerationData data = new SpectrumGenerationData();
		EmissionLine line = new EmissionLine();
		line.setWavelength(LINE_WAVELENGTH);
		line.setFwhm(100);
		line.setFlux(LINE_FLUX);
		data.getTargetSpectrum().add(line);
		data.getTargetSpectrum().setDiffuse(diffuse);
		return data;
	}

	@Test
	public void testCountsAndSignalToNoise() {
		SpectrumGenerationData data = spectrumGenerationData(false);
		Exposure exposure = new Exposure(data, bvit(BvitNeutralDensityFilter.OPEN));
		double integrationArea = 2;
		// update must run before getTargetCounts, getSkyCounts, getSNR or getSaturationPercentage
		// are read.
		exposure.update(integrationArea);

		// the line's photons through atmosphere, optics and phototube, collected by the telescope
		double photonRate = LINE_FLUX * data.getFilter().valueAt(LINE_WAVELENGTH) * new Optics().valueAt(LINE_WAVELENGTH)
				* new PhototubeEfficiency().valueAt(LINE_WAVELENGTH) * FluxIntegration.TELESCOPE_AREA * LINE_WAVELENGTH / FluxIntegration.HC;
		// FWHM / 2.3548 is the Gaussian sigma, and 9πσ² is the area of a disc of radius 3σ that is
		// taken to hold the point source's light.
		double seeingArea = 9 * Math.PI * Math.pow(data.getTelescopeProperties().getFWHM() / 2.3548, 2);
		// Math.min caps the captured fraction at 1 once the integration area exceeds the seeing
		// disc, so counts never exceed the full photon rate × shutter time.
		double expectedCounts = photonRate * Math.min(integrationArea / seeingArea, 1) * SHUTTER_OPEN_TIME;
		// Two percent is allowed because the expected value uses only the transmissions at the
		// line centre, while the line has a width of 100.
		Assert.assertEquals(expectedCounts, exposure.getTargetCounts(), 0.02 * expectedCounts);

		// Signal to noise is expected from photon noise alone: target counts over the square root
		// of target plus sky counts.
		double snr = exposure.getTargetCounts() / Math.sqrt(exposure.getTargetCounts() + exposure.getSkyCounts());
		Assert.assertEquals(snr, exposure.getSNR(), 1e-9 * snr);
		Assert.assertTrue(exposure.getSkyCounts() > 0);

		// the counts on the detector fill the integration area
		double saturation = 100 * (exposure.getTargetCounts() + exposure.getSkyCounts()) / integrationArea / 50000;
		// Worked: the total counts divided by the area of 2 give counts per unit area, which is
		// divided by 50000 and shown as a percentage.
		Assert.assertEquals(saturation, exposure.getSaturationPercentage(), 1e-9 * saturation);
	}

	@Test
	public void testDiffuseTargetAndNeutralDensityFilter() {
		double integrationArea = 3;
		Exposure point = new Exposure(spectrumGenerationData(false), bvit(BvitNeutralDensityFilter.OPEN));
		point.update(integrationArea);
		SpectrumGenerationData diffuseData = spectrumGenerationData(true);
		Exposure diffuse = new Exposure(diffuseData, bvit(BvitNeutralDensityFilter.OPEN));
		diffuse.update(integrationArea);

		// a diffuse flux is given per arcsec^2 and fills the integration area
		double seeingArea = 9 * Math.PI * Math.pow(diffuseData.getTelescopeProperties().getFWHM() / 2.3548, 2);
		// The same fraction formula is used as for the point source, so dividing the point counts
		// by it gives the full point-source counts.
		double pointFraction = Math.min(integrationArea / seeingArea, 1);
		// A diffuse flux per arcsec² over 3 arcsec² is expected to give the full point-source
		// counts × 3.
		Assert.assertEquals(point.getTargetCounts() / pointFraction * integrationArea, diffuse.getTargetCounts(),
				1e-9 * diffuse.getTargetCounts());

		// a neutral density of 1.0 lets a tenth of the light through
		Exposure dimmed = new Exposure(spectrumGenerationData(false), bvit(BvitNeutralDensityFilter.fromValue("1.0")));
		dimmed.update(integrationArea);
		// Neutral density 1.0 transmits 10^-1, so the dimmed counts must be a tenth of the point
		// counts.
		Assert.assertEquals(point.getTargetCounts() / 10, dimmed.getTargetCounts(), 1e-9 * point.getTargetCounts());
	}
}
