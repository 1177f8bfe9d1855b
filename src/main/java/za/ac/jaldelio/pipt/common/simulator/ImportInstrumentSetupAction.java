/*
 * Reads an instrument setup from a chosen XML file and hands it to the simulator with update. The
 * dialog is built with the same class, key and filter as the export action's dialog.
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;

/**
 * Replaces the simulator's instrument setup by one read from an XML file.
 */
public class ImportInstrumentSetupAction extends AbstractInstrumentSimulatorAction {
	public ImportInstrumentSetupAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "Import Instrument Setup...", null, "Load an instrument setup from an XML file");
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		CurrentDirectoryFileDialog fileDialog = new CurrentDirectoryFileDialog(ExportInstrumentSetupAction.class, "importexport");
		fileDialog.setFileFilter(ExportInstrumentSetupAction.XML_FILES);
		fileDialog.showOpenDialog(instrumentSimulator.getFrame());
		File file = fileDialog.getSelectedFile();
		// A cancelled dialog gives null, and the current setup is left unchanged.
		if (file == null) {
			return;
		}
		try {
			InputStream in = new FileInputStream(file);
			try {
				// The result is cast to Instrument; a failure in unmarshalling, the cast or update
				// propagates to the base class, which displays it.
				Instrument instrument = (Instrument) XmlElement.unmarshal(in, false, 2, instrumentSimulator.instrumentClass());
				instrumentSimulator.update(instrument);
			} finally {
				// The stream is closed even if unmarshalling or updating throws.
				in.close();
			}
		} catch (java.io.IOException e) {
			throw new RuntimeException("The instrument setup couldn't be read: " + e.getMessage(), e);
		}
	}
}
