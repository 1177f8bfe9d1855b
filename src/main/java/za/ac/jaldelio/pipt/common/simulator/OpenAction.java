/*
 * Menu action that opens a simulation setup through the simulator's input and output object.
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;

/**
 * Opens a simulation setup file.
 */
public class OpenAction extends AbstractInstrumentSimulatorAction {
	public OpenAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "Open...", null, "Open a simulation setup");
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		instrumentSimulator.getSimulatorIO().open();
	}
}
