/*
 * Ties the generic instrument simulation setup to Salticam by naming the instrument file and XML
 * element type it uses; the File constructor loads a saved setup right after the base
 * initialisation.
 */
package za.ac.jaldelio.pipt.salticam.setup;

import java.io.File;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;

/**
 * Setup of the Salticam simulator (saved in .ssim files).
 */
public class SalticamSimulationSetup extends InstrumentSimulationSetup {
	public SalticamSimulationSetup() {
		super();
	}

	public SalticamSimulationSetup(File in) throws Exception {
		super();
		load(in);
	}

	@Override
	protected String instrumentFile() {
		return "SALTICAM.xml";
	}

	@Override
	protected Class<? extends XmlElement> instrumentType() {
		return Salticam.class;
	}
}
