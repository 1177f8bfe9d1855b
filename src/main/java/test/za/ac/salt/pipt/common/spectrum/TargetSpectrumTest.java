/*
 * Builds a target spectrum from a blackbody normalized to a magnitude and a Gaussian emission
 * line. It checks that the spectrum's value at a wavelength is the sum of its constituents, and
 * that a redshift set on the whole spectrum reaches each constituent. It also checks that writing
 * the spectrum to XML and reading it back keeps its constituents, redshift, diffuse flag and flux.
 * Each test builds its own spectrum through targetSpectrum(), so the tests share no state.
 */
package test.za.ac.salt.pipt.common.spectrum;

import java.io.ByteArrayInputStream;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;
import za.ac.jaldelio.pipt.common.spectrum.RedshiftedSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SimulatorSpectrumProvider;
import za.ac.jaldelio.pipt.common.spectrum.TargetSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.template.Blackbody;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;

/**
 * Tests the target spectrum: the sum of its constituents, their normalization and redshift, and
 * saving and reading it (as in an .ssp file).
 */
public class TargetSpectrumTest {
	/**
	 * The V flux of a magnitude-zero source. A magnitude of 15 scales it by 10^(-0.4 × 15) = 1e-6,
	 * which is the factor used in the assertions.
	 */
	private static final double VEGA_V_FLUX = 3.63e-9;

	private TargetSpectrum targetSpectrum() {
		TargetSpectrum targetSpectrum = new TargetSpectrum();
		JohnsonNormalizedFlux blackbody = (JohnsonNormalizedFlux) SimulatorSpectrumProvider.newSpectrum(Blackbody.class);
		blackbody.setMagnitude(15);
		EmissionLine line = (EmissionLine) SimulatorSpectrumProvider.newSpectrum(EmissionLine.class);
		line.setWavelength(5000);
		line.setFwhm(10);
		line.setFlux(1e-15);
		targetSpectrum.add(blackbody);
		targetSpectrum.add(line);
		return targetSpectrum;
	}

	@Test
	public void testSum() {
		TargetSpectrum targetSpectrum = targetSpectrum();
		RedshiftedSpectrum blackbody = targetSpectrum.getSpectra().get(0);
		RedshiftedSpectrum line = targetSpectrum.getSpectra().get(1);

		// the normalized blackbody has the flux of V = 15 at 5500 Angstrom
		Assert.assertEquals(VEGA_V_FLUX * 1e-6, blackbody.valueAt(5500), 1e-3 * VEGA_V_FLUX * 1e-6);
		// the line peak is flux / (sigma sqrt(2 pi))
		double sigma = 10 / (2 * Math.sqrt(2 * Math.log(2)));
		// With an FWHM of 10, sigma ≈ 4.247, so the expected peak is about 1e-15 / 10.645 ≈
		// 9.39e-17.
		Assert.assertEquals(1e-15 / (sigma * Math.sqrt(2 * Math.PI)), line.valueAt(5000), 1e-20);
		for (double lambda : new double[] { 4000, 5000, 5005, 6000 }) {
			Assert.assertEquals(blackbody.valueAt(lambda) + line.valueAt(lambda), targetSpectrum.valueAt(lambda), 1e-25);
		}

		// the redshift moves the line, and the normalized flux keeps its magnitude
		targetSpectrum.setZ(0.2);
		Assert.assertEquals(0.2, line.getZ(), 0);
		// At z = 0.2 the line centre moves from 5000 to 5000 × 1.2 = 6000, which leaves 5000 far
		// out in the wing.
		Assert.assertTrue(line.valueAt(6000) > 100 * line.valueAt(5000));
		Assert.assertEquals(VEGA_V_FLUX * 1e-6, blackbody.valueAt(5500), 1e-3 * VEGA_V_FLUX * 1e-6);

		// removing a constituent removes its flux
		targetSpectrum.remove(line);
		// Only the blackbody remains, so the sum must equal it exactly, and the tolerance is zero.
		Assert.assertEquals(blackbody.valueAt(6000), targetSpectrum.valueAt(6000), 0);
	}

	@Test
	public void testSavingAndReading() throws Exception {
		TargetSpectrum targetSpectrum = targetSpectrum();
		targetSpectrum.setZ(0.1);
		targetSpectrum.setDiffuse(true);
		String xml = targetSpectrum.toXML();

		TargetSpectrum read = TargetSpectrum.fromXML(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		Assert.assertEquals(2, read.getSpectrumCount());
		Assert.assertEquals(0.1, read.getZ(), 0);
		Assert.assertTrue(read.isDiffuse());
		// The tolerance is one part in a million of the original value, so it scales with the flux
		// at each wavelength.
		for (double lambda : new double[] { 4000, 5500, 5500, 7000 }) {
			Assert.assertEquals(targetSpectrum.valueAt(lambda), read.valueAt(lambda), 1e-6 * targetSpectrum.valueAt(lambda));
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void testUnknownSpectrumTypeIsRejected() throws Exception {
		// A type that is not a spectrum class must make fromXML throw IllegalArgumentException.
		// The empty State element gives the parser nothing else to read.
		String xml = "<Spectrum type=\"java.lang.Object\"><State/></Spectrum>";
		TargetSpectrum.fromXML(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}
}
