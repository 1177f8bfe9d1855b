/*
 * Shows the current instrument's marshalled XML in a read-only dialog on top of the simulator
 * frame.
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import za.ac.jaldelio.pipt.common.gui.FastScrollPane;

/**
 * Shows the XML of the instrument setup.
 */
public class ShowXmlAction extends AbstractInstrumentSimulatorAction {
	public ShowXmlAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "Show XML", null, "Show the XML of the instrument setup");
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		JTextArea textArea = new JTextArea(instrumentSimulator.getInstrument().marshal());
		textArea.setEditable(false);
		// A monospaced font keeps the XML indentation aligned.
		textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		FastScrollPane scrollPane = new FastScrollPane(textArea);
		// A fixed preferred size makes long XML scroll inside the dialog instead of stretching it
		// past the screen.
		scrollPane.setPreferredSize(new Dimension(700, 500));
		JOptionPane.showMessageDialog(instrumentSimulator.getFrame(), scrollPane, "Instrument XML", JOptionPane.PLAIN_MESSAGE);
	}
}
