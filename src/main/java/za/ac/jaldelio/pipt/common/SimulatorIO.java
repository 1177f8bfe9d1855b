/*
 * Opens and saves an instrument simulator's setup through Swing file dialogs, filtered by the
 * simulator's file extension. The file last opened or saved is kept in openFile, so save() writes
 * back to it and falls back to saveAs() when there is none. The dialog-driven methods show
 * failures as warning dialogs, while save(File) and open(File) throw them to the caller.
 */
package za.ac.jaldelio.pipt.common;

import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.common.gui.FileFilter;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulator;

public class SimulatorIO {
    /**
     * Null until a file has been opened or saved as; it decides whether save() needs a dialog.
     */
    private File openFile;
    private InstrumentSimulator instrumentSimulator;

    public SimulatorIO(InstrumentSimulator instrumentSimulator) {
        this.instrumentSimulator = instrumentSimulator;
    }

    public void save() {
        if (openFile != null) {
            try {
                save(openFile);
            } catch (IOException ioe) {
                JOptionPane.showMessageDialog(instrumentSimulator.getFrame(),
                        "The file couldn't be saved: " + ioe.getMessage(),
                        "Saving failed",
                        JOptionPane.WARNING_MESSAGE);
            }
        } else {
            saveAs();
        }
    }

    /**
     * A cancelled chooser returns null and leaves the current setup and openFile untouched.
     */
    public void open() {
        File selectedFile = chooseFile(false);
        if (selectedFile == null) {
            return;
        }

        try {
            open(selectedFile);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(instrumentSimulator.getFrame(),
                    "The file couldn't be opened: " + e.getMessage(),
                    "Opening failed",
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * The extension check ignores case, so "SETUP.XYZ" with extension "xyz" is kept, while "setup"
     * becomes "setup.xyz". The existence check runs on the adjusted name.
     */
    public void saveAs() {
        File file = chooseFile(true);
        if (file == null) {
            return;
        }

        String path = file.getAbsolutePath();
        if (!path.toLowerCase().endsWith("." + instrumentSimulator.fileExtension())) {
            path += "." + instrumentSimulator.fileExtension();
        }
        File selectedFile = new File(path);

        if (selectedFile.exists()) {
            // ask, if the existing file shall be overwritten
            final String confirmMessage =
                    "<html>The file " + selectedFile.getName() + " exists already<br>" +
                            "and will be overwritten.<br><br>" +
                            "Do you want to proceed?</html>";
            final int confirmResult = JOptionPane.showConfirmDialog(instrumentSimulator.getFrame(),
                    confirmMessage, "File exists", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            // Any answer but OK, including closing the dialog, cancels the save and leaves
            // openFile unchanged.
            if (confirmResult != JOptionPane.OK_OPTION) {
                // the user has cancelled - don't overwrite
                return;
            }
        }
        try {
            save(selectedFile);
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(instrumentSimulator.getFrame(),
                    "The file couldn't be saved.",
                    "Saving failed",
                    JOptionPane.WARNING_MESSAGE);
        }
        // Later plain save() calls write to this file without showing a dialog.
        openFile = selectedFile;
    }

    /**
     * The filter shows directories and files with the simulator's extension. Callers treat a null
     * result as no selection.
     */
    private File chooseFile(boolean save) {

        CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(getClass(), "opensave");
        fileChooser.setFileFilter(new FileFilter() {
            public boolean accept(File file) {
                return file.isDirectory() || file.getName().toLowerCase().endsWith("." + instrumentSimulator.fileExtension());
            }

            public String getDescription() {
                return instrumentSimulator.fileType() + " Files (*." + instrumentSimulator.fileExtension() + ")";
            }
        });
        JFrame frame = instrumentSimulator.getFrame();
        if (save) {
            fileChooser.showSaveDialog(frame);
        } else {
            fileChooser.showOpenDialog(frame);
        }

        return fileChooser.getSelectedFile();
    }

    public void save(File out) throws IOException {
        InstrumentSimulationSetup instrumentSimulationSetup = instrumentSimulator.getInstrumentSimulationSetup();

        instrumentSimulationSetup.save(out);
    }

    /**
     * The setup is built from the file, installed and the frame refreshed before openFile is
     * updated, so an exception at any step leaves the previous file remembered.
     */
    public void open(File in) throws Exception {
        InstrumentSimulationSetup instrumentSimulationSetup = instrumentSimulator.createInstrumentSimulationSetup(in);
        instrumentSimulator.setInstrumentSimulationSetup(instrumentSimulationSetup);
        instrumentSimulator.getFrame().update();

        openFile = in;
    }
}
