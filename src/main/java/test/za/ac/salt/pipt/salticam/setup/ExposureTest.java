/*
 * Checks the Salticam Exposure against sums worked out in the test. The setup has two cycles, 2x2
 * prebinning and one Johnson V filter exposure of 100 s, and the target is an emission line at
 * 5500 with flux 1e-14. Expected counts come from the photon rate times the exposure time and the
 * cycle count. The expected S/N divides the counts by the square root of target counts, sky counts
 * and a read-noise term over the seeing disc.
 */
package test.za.ac.salt.pipt.salticam.setup;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.spectrum.FluxIntegration;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;
import za.ac.jaldelio.pipt.salticam.setup.Detector;
import za.ac.jaldelio.pipt.salticam.setup.Exposure;
import za.ac.jaldelio.pipt.salticam.setup.SalticamThroughput;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * Tests the Salticam exposure for a setup made for the test: an emission line in the V filter.
 */
public class ExposureTest {
	@Test
	public void testCountsAndSignalToNoise() {
		Salticam salticam = XmlElement.newInstance(Salticam.class);
		salticam.setCycles(2L);
		SalticamDetector detector = salticam.getSalticamDetector(true);
		detector.setDetMode(DetMode.NORMAL);
		detector.setPreBinRows(2L);
		detector.setPreBinCols(2L);
		detector.setGain(Gain.FAINT);
		detector.setReadoutSpeed(ReadoutSpeed.SLOW);
		detector.setIterations(1L);
		SalticamFilterArray filter = XmlElement.newInstance(SalticamFilterArray.class);
		filter.setFilter(SalticamFilterName.JOHNSON_V);
		filter.getExposureTime(true).setValue(100.0);
		salticam.getSalticamProcedure(true).getSalticamFilterArray().add(filter);

		SpectrumGenerationData data = new SpectrumGenerationData();
		EmissionLine line = new EmissionLine();
		line.setWavelength(5500);
		line.setFwhm(100);
		line.setFlux(1e-14);
		data.getTargetSpectrum().add(line);

		Exposure exposure = new Exposure(data, salticam);

		// the line's photons through atmosphere and instrument, over 2 cycles of 100 s
		double photonRate = 1e-14 * data.getFilter().valueAt(5500) * SalticamThroughput.getThroughputFilter(salticam, 0).valueAt(5500)
				* FluxIntegration.TELESCOPE_AREA * 5500 / FluxIntegration.HC;
		// 100 s per exposure times 2 cycles. For example, a rate of 5 photons a second gives 1000
		// counts. The check below allows 2% of this value.
		double counts = photonRate * 100 * 2;
		Assert.assertEquals(counts, exposure.getCounts(0), 0.02 * counts);

		// S/N with the sky and the read noise of the binned pixels in the seeing disc
		double sigma = data.getTelescopeProperties().getFWHM() / 2.3548;
		double seeingArea = Math.PI * sigma * sigma;
		// Area of one binned pixel: 4 unbinned pixels of 15 x 15, divided by 1e6 and times 9.35
		// squared. This gives 900 / 1e6 * 87.4225, about 0.0787.
		double binnedPixelArea = 4 * 15 * 15 / 1e6 * 9.35 * 9.35;
		double noise = Detector.getNoise(detector);
		// The noise term is the read noise squared, doubled, times the number of binned pixels in
		// the seeing disc (seeingArea / binnedPixelArea).
		double expectedSnr = exposure.getCounts(0)
				/ Math.sqrt(exposure.getCounts(0) + exposure.getSkyCounts(0) + noise * noise * 2 * seeingArea / binnedPixelArea);
		// The relative tolerance is 1e-9, so getSNR must give the same value as this formula, not
		// an approximation of it.
		Assert.assertEquals(expectedSnr, exposure.getSNR(0), 1e-9 * expectedSnr);
	}
}
