/*
 * Base class for the simulator's menu and button actions: it keeps the simulator and a tooltip
 * text, and shows the user any error thrown by a subclass's work.
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import za.ac.jaldelio.datamodel.ThrowableHandler;

/**
 * Action of an instrument simulator. Whatever goes wrong in {@link #actionPerformedCode(ActionEvent)}
 * is shown to the user.
 */
public abstract class AbstractInstrumentSimulatorAction extends AbstractAction {
	protected final InstrumentSimulator instrumentSimulator;

	public AbstractInstrumentSimulatorAction(InstrumentSimulator instrumentSimulator, String name, Icon icon, String shortDescription) {
		super(name, icon);
		this.instrumentSimulator = instrumentSimulator;
		// SHORT_DESCRIPTION is the Swing key used as the tooltip of buttons and menu items built
		// from the action.
		putValue(SHORT_DESCRIPTION, shortDescription);
	}

	/**
	 * Final, so every subclass goes through this catch; errors of any kind, including Errors, are
	 * displayed instead of reaching the event thread.
	 */
	public final void actionPerformed(ActionEvent event) {
		try {
			actionPerformedCode(event);
		} catch (Throwable throwable) {
			ThrowableHandler.display(throwable);
		}
	}

	public abstract void actionPerformedCode(ActionEvent event);
}
