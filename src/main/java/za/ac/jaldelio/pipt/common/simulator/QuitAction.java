package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;

/**
 * Quits a simulator: a standalone simulator ends the program, one started from another program
 * (such as the proposal manager) only closes its window.
 */
public class QuitAction extends AbstractInstrumentSimulatorAction {
	public QuitAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "Quit", null, "Quit the simulator");
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		quit(instrumentSimulator);
	}

	/**
	 * @param instrumentSimulator the simulator, or null if the whole program is to end
	 */
	public static void quit(InstrumentSimulator instrumentSimulator) {
		if (instrumentSimulator == null || instrumentSimulator.isStandalone()) {
			System.exit(0);
		}
		instrumentSimulator.getFrame().setVisible(false);
	}
}
