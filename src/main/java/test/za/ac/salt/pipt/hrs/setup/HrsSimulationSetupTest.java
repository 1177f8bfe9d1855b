/*
 * Saves an HRS simulation setup with three cycles and a single emission line at 6563 to a
 * temporary file, then opens it through the file constructor. It checks that the instrument's
 * cycle count survives the round trip, and that the target spectrum's flux at the line matches to
 * within one part in a million.
 */
package test.za.ac.salt.pipt.hrs.setup;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.Hrs;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;
import za.ac.jaldelio.pipt.hrs.setup.HrsSimulationSetup;

/**
 * Tests that an HRS simulation setup file keeps the instrument and the target spectrum.
 */
public class HrsSimulationSetupTest {
	@Test
	public void testSavingAndOpening() throws Exception {
		HrsSimulationSetup setup = new HrsSimulationSetup();
		Hrs hrs = XmlElement.newInstance(Hrs.class);
		hrs.setCycles(3L);
		setup.setInstrument(hrs);
		EmissionLine line = new EmissionLine();
		line.setWavelength(6563);
		setup.getSpectrumGenerationData().getTargetSpectrum().add(line);

		File file = File.createTempFile("HrsSimulationSetupTest", ".hsim");
		file.deleteOnExit();
		setup.save(file);
		HrsSimulationSetup opened = new HrsSimulationSetup(file);

		Assert.assertEquals(3L, (long) ((Hrs) opened.getInstrument()).getCycles());
		Assert.assertEquals(line.valueAt(6563), opened.getSpectrumGenerationData().getTargetSpectrum().valueAt(6563),
				1e-6 * line.valueAt(6563));
	}
}
