package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;

/**
 * Saves the simulation setup to a file the user chooses.
 */
public class SaveAsAction extends AbstractInstrumentSimulatorAction {
	public SaveAsAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "Save As...", null, "Save the simulation setup in a new file");
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		instrumentSimulator.getSimulatorIO().saveAs();
	}
}
