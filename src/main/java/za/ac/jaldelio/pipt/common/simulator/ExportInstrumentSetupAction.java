/*
 * Asks for a target file and writes the current instrument's marshalled XML into it as UTF-8. The
 * XML_FILES filter is shared with the import action, and any failure reaches the user through the
 * base class's error display.
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.common.gui.FileFilter;

/**
 * Writes the instrument setup (the instrument's XML) into a file of its own, for example for use in
 * a proposal.
 */
public class ExportInstrumentSetupAction extends AbstractInstrumentSimulatorAction {
	public ExportInstrumentSetupAction(InstrumentSimulator instrumentSimulator) {
		super(instrumentSimulator, "Export Instrument Setup...", null, "Save the instrument setup as an XML file");
	}

	@Override
	public void actionPerformedCode(ActionEvent event) {
		CurrentDirectoryFileDialog fileDialog = new CurrentDirectoryFileDialog(ExportInstrumentSetupAction.class, "importexport");
		fileDialog.setFileFilter(XML_FILES);
		fileDialog.showSaveDialog(instrumentSimulator.getFrame());
		File file = fileDialog.getSelectedFile();
		// A null selection means the dialog was cancelled, and nothing is written.
		if (file == null) {
			return;
		}
		// The suffix test ignores case: "setup" becomes "setup.xml", while "Setup.XML" is kept as
		// it is.
		if (!file.getName().toLowerCase().endsWith(".xml")) {
			file = new File(file.getParentFile(), file.getName() + ".xml");
		}
		try {
			Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				out.write(instrumentSimulator.getInstrument().marshal());
			} finally {
				out.close();
			}
		} catch (java.io.IOException e) {
			// Wrapped unchecked because actionPerformedCode declares no checked exceptions;
			// actionPerformed catches it and shows the message.
			throw new RuntimeException("The instrument setup couldn't be saved: " + e.getMessage(), e);
		}
	}

	static final FileFilter XML_FILES = new FileFilter() {
		// Directories are accepted so the user can move through folders in the dialog.
		public boolean accept(File file) {
			return file.isDirectory() || file.getName().toLowerCase().endsWith(".xml");
		}

		public String getDescription() {
			return "XML Files (*.xml)";
		}
	};
}
