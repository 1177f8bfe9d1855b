/*
 * Menu action that shows the simulator's about text in an information dialog titled "About".
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Shows the simulator's about text.
 */
public class AboutAction extends AbstractInstrumentSimulatorAction {
	public AboutAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "About", null, "About " + instrumentSimulator.getName());
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		about(instrumentSimulator.about());
	}

	/**
	 * Static, so callers can show the text without creating the action; the null parent lets the
	 * dialog appear without an owning window.
	 */
	public static void about(String aboutInfo) {
		JOptionPane.showMessageDialog(null, aboutInfo, "About", JOptionPane.INFORMATION_MESSAGE);
	}
}
