package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.common.gui.FileFilter;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;

/**
 * The form for a phase 1 instrument simulation: its name and comments, and a button choosing the
 * simulator's file, which is copied into the proposal.
 */
public class InstrumentSimulationForm extends ElementForm {

    private final JPanel panel = new JPanel(new BorderLayout());

    private static final Set<InstrumentSimulation> LISTENED_SIMULATIONS =
            Collections.newSetFromMap(new IdentityHashMap<>());

    public InstrumentSimulationForm(final InstrumentSimulation simulation) {
        super(simulation, "Instrument simulation", "Path");
        final JButton button = new JButton(buttonText(simulation));
        button.addActionListener(e -> {
            CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "opensave");
            fileChooser.setFileFilter(new FileFilter() {
                public boolean accept(File file) {
                    return file.isDirectory() || AttachmentType.isInstrumentSimulation(file);
                }

                public String getDescription() {
                    return "Simulation files (.rsim, .hsim, .ssim, .bsim)";
                }
            });
            fileChooser.showOpenDialog(button);
            // A cancelled dialog leaves the current file attached.
            if (fileChooser.isNoFileSelected()) {
                return;
            }
            try {
                simulation.deleteAttachedFiles();
                simulation.updateAttachment(fileChooser.getSelectedFile());
            } catch (Exception ex) {
                ThrowableHandler.displayErrorMessage(button, ex);
            }
            button.setText(buttonText(simulation));
        });
        // the simulation has no node in the navigation tree, which selects the configuration when
        // the simulation changes (its file, name or comments): the simulation's form is shown again
        if (LISTENED_SIMULATIONS.add(simulation)) {
            XmlElement.addGlobalChangeListener(event -> {
                if (event.getChangedElement().getParent() == simulation) {
                    PIPTManager.getInstance().select(simulation);
                }
            }, null);
        }
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(button);
        panel.add(super.getComponent(), BorderLayout.NORTH);
        panel.add(buttonPanel, BorderLayout.CENTER);
    }

    private static String buttonText(InstrumentSimulation simulation) {
        return (simulation.getPath() == null ? "Choose" : "Replace") + " simulation file...";
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }
}
