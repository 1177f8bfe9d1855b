package za.ac.jaldelio.pipt.common.simulator;

import javax.swing.Action;

import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;

/**
 * A tab of an instrument simulator frame: its title, its content and the action (such as making an
 * exposure) offered below the content.
 */
public interface InstrumentSimulatorTab {
	String getTitle();

	InstrumentSimulatorPanel getContent();

	Action getAction();
}
