/*
 * Checks that a BVIT simulation setup survives a save and reopen round trip. The test fills a
 * setup with an instrument, a target spectrum, a redshift and lunar properties, saves it to a
 * temporary file and reads it back through the file constructor. It then compares each value with
 * what was set.
 */
package test.za.ac.salt.pipt.bvit.setup;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.bvit.setup.BvitSimulationSetup;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitFilter;

/**
 * Tests that a BVIT simulation setup file keeps the instrument, the target spectrum and the
 * observing conditions.
 */
public class BvitSimulationSetupTest {
	@Test
	public void testSavingAndOpening() throws Exception {
		BvitSimulationSetup setup = new BvitSimulationSetup();
		Bvit bvit = XmlElement.newInstance(Bvit.class);
		bvit.setFilter(BvitFilter.fromValue("B"));
		bvit.getShutterOpenTime(true).setValue(42.0);
		setup.setInstrument(bvit);
		EmissionLine line = new EmissionLine();
		line.setWavelength(4861);
		setup.getSpectrumGenerationData().getTargetSpectrum().add(line);
		setup.getSpectrumGenerationData().getTargetSpectrum().setZ(0.05);
		setup.getSpectrumGenerationData().getLunarProperties().setIlluminatedFraction(0.5);

		// A fresh temporary file per run keeps runs apart, and deleteOnExit removes it when the
		// JVM ends.
		File file = File.createTempFile("BvitSimulationSetupTest", ".bsim");
		file.deleteOnExit();
		setup.save(file);
		// Reading through the File constructor is the half of the round trip under test.
		BvitSimulationSetup opened = new BvitSimulationSetup(file);

		Bvit openedBvit = (Bvit) opened.getInstrument();
		Assert.assertEquals(BvitFilter.fromValue("B"), openedBvit.getFilter());
		Assert.assertEquals(42.0, openedBvit.getShutterOpenTime().getValue(), 0);
		// One emission line was added, so the reopened target spectrum must hold exactly one
		// spectrum.
		Assert.assertEquals(1, opened.getSpectrumGenerationData().getTargetSpectrum().getSpectrumCount());
		Assert.assertEquals(0.05, opened.getSpectrumGenerationData().getTargetSpectrum().getZ(), 0);
		// The spectra are compared at 4861 × 1.05 = 5104.05, with a tolerance of one part in a
		// million of the original line's value there.
		Assert.assertEquals(line.valueAt(4861 * 1.05), opened.getSpectrumGenerationData().getTargetSpectrum().valueAt(4861 * 1.05),
				1e-6 * line.valueAt(4861 * 1.05));
		Assert.assertEquals(0.5, opened.getSpectrumGenerationData().getLunarProperties().getIlluminatedFraction(), 0);
		// The FWHM is never set by the test, so this checks that the default value survives the
		// round trip.
		Assert.assertEquals(setup.getSpectrumGenerationData().getTelescopeProperties().getFWHM(),
				opened.getSpectrumGenerationData().getTelescopeProperties().getFWHM(), 0);
	}
}
