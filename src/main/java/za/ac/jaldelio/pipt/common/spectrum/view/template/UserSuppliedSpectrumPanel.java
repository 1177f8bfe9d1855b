/*
 * Builds the editor for a user supplied spectrum: a label showing the spectrum's information and a
 * button that loads data through a file chooser. A successful load refreshes the label, and a
 * failed one shows an error message.
 */
package za.ac.jaldelio.pipt.common.spectrum.view.template;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.gui.StateSavingFileChooser;
import za.ac.jaldelio.pipt.common.spectrum.template.UserSuppliedSpectrum;

/**
 * Loads the data of a user supplied spectrum from a file of two columns (wavelength in Angstrom,
 * flux density).
 */
public class UserSuppliedSpectrumPanel {
	private final ParameterFields fields = new ParameterFields();

	public UserSuppliedSpectrumPanel(final UserSuppliedSpectrum spectrum) {
		final JLabel sourceLabel = new JLabel(spectrum.information());
		fields.addRow("Data", sourceLabel, "");
		fields.addRow("", new JButton(new AbstractAction("Load Data...") {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new StateSavingFileChooser(UserSuppliedSpectrumPanel.class.getName(), null, "Spectrum files");
				// Cancelling, or approving without a file, leaves the spectrum and label
				// unchanged.
				if (fileChooser.showOpenDialog(fields.getPanel()) != JFileChooser.APPROVE_OPTION || fileChooser.getSelectedFile() == null) {
					return;
				}
				try {
					// setData checks everything before assigning, so a file that fails to read or
					// validate leaves the previous data in place.
					spectrum.readData(fileChooser.getSelectedFile());
					// The label is refreshed only after a successful load, so it keeps describing
					// the data actually held.
					sourceLabel.setText(spectrum.information());
				} catch (Exception exception) {
					ThrowableHandler.displayErrorMessage(fields.getPanel(), "The spectrum couldn't be read: " + exception.getMessage());
				}
			}
		}), "");
	}

	public JComponent getComponent() {
		return fields.getPanel();
	}
}
