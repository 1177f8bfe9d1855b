package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;

/**
 * Saves the simulation setup to its file (asking for one if there is none yet).
 */
public class SaveAction extends AbstractInstrumentSimulatorAction {
	public SaveAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "Save", null, "Save the simulation setup");
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		instrumentSimulator.getSimulatorIO().save();
	}
}
