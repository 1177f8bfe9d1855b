/*
 * Offers every proposal type in a combo box beside a label, and hands the current choice back to
 * the caller on request.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * The panel for choosing the type of a new proposal.
 */
public class ProposalTypePanel {

    private JPanel rootPanel;

    private JComboBox<ProposalType> proposalTypeComboBox;

    public ProposalTypePanel() {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 10);
        rootPanel.add(new JLabel("Proposal type"), gbc);
        gbc.gridx = 1;
        proposalTypeComboBox = new JComboBox<ProposalType>(ProposalType.values());
        // Science is preselected, so the caller gets a type even if the user never touches the
        // box.
        proposalTypeComboBox.setSelectedItem(ProposalType.SCIENCE);
        rootPanel.add(proposalTypeComboBox, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Reads the selection at call time; the cast holds because the box contains only ProposalType
     * values.
     */
    public ProposalType getProposalType() {
        return (ProposalType) proposalTypeComboBox.getSelectedItem();
    }
}
