/*
 * Shows a proposal's feasibility as a bold 24-point "Feasibility" title above the root component
 * of a ShowPhase2FeasibilityPanel built for that proposal, stacked in a single-column grid.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Feasibility state view.
 */
public class FeasibilityStatePanel {
	private ShowPhase2FeasibilityPanel showFeasibilityPanel;
	private JPanel rootPanel;

	private IProposal proposal;

	public FeasibilityStatePanel(IProposal proposal) {
		this.proposal = proposal;

		$$$setupUI$$$();
	}

	public JComponent getComponent() {
		return rootPanel;
	}

	private void createUIComponents() {
			// The proposal must also be an XmlElement; otherwise this cast throws
			// ClassCastException and the panel is not built.
			showFeasibilityPanel = new ShowPhase2FeasibilityPanel((XmlElement) proposal);
	}

	private void $$$setupUI$$$() {
		// Runs first so that showFeasibilityPanel exists when its root component is added below.
		createUIComponents();

		rootPanel = new JPanel();
		rootPanel.setLayout(new GridBagLayout());


		final JLabel titleLabel = new JLabel();
		titleLabel.setFont(new Font(titleLabel.getFont().getName(), Font.BOLD, 24));
		titleLabel.setText("Feasibility");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		// A 25-pixel bottom inset separates the title from the feasibility panel.
		gbc.insets = new Insets(0, 0, 25, 0);
		rootPanel.add(titleLabel, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.WEST;
		rootPanel.add(showFeasibilityPanel.$$$getRootComponent$$$(), gbc);
	}

	public JComponent $$$getRootComponent$$$() {
		return rootPanel;
	}
}
