/*
 * Shows the given instrument simulations in a single-selection list below an instruction, and
 * returns the chosen one when asked.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;

/**
 * The panel for choosing one of a list of instrument simulations.
 */
public class SimulationSelectionPanel {

    private JPanel rootPanel;

    private JList<InstrumentSimulation> simulationList;

    public SimulationSelectionPanel(List<InstrumentSimulation> simulations) {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(new JLabel("Choose the simulation to create the setup from:"), gbc);
        gbc.gridy++;
        // BOTH lets the scroll pane fill its whole cell.
        gbc.fill = GridBagConstraints.BOTH;
        // The list is copied into an array here, so later changes to the given list don't show.
        simulationList = new JList<InstrumentSimulation>(simulations.toArray(new InstrumentSimulation[0]));
        simulationList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Preselects the first entry when there is one, so the user can accept right away.
        if (!simulations.isEmpty()) {
            simulationList.setSelectedIndex(0);
        }
        rootPanel.add(new JScrollPane(simulationList), gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Returns null when nothing is selected, as happens with an empty list.
     */
    public InstrumentSimulation getSelectedSimulation() {
        return simulationList.getSelectedValue();
    }
}
