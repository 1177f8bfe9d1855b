/*
 * Builds the form for the navigation tree's root. It shows a bold headline spanning two columns,
 * then one row per proposal with its code on the left and its title on the right, or a notice when
 * there are none. The rows are built once in the constructor, so proposals added later show only
 * in a new form.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.pipt.manager.tree.Proposals;

/**
 * The form for the root of the navigation tree, listing the proposals with their code and title.
 */
public class ProposalsForm implements Form {

    private Proposals proposals;

    private JPanel rootPanel;

    public ProposalsForm(Proposals proposals) {
        this.proposals = proposals;
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        JLabel headline = new JLabel("Proposals");
        headline.setFont(new Font(headline.getFont().getName(), Font.BOLD, 18));
        rootPanel.add(headline, gbc);
        gbc.gridwidth = 1;
        gbc.insets = new Insets(0, 0, 5, 20);
        for (XmlElement element : proposals.getProposal()) {
            // Every child must be an IProposal; any other element makes this cast throw
            // ClassCastException.
            IProposal proposal = (IProposal) element;
            gbc.gridy++;
            gbc.gridx = 0;
            rootPanel.add(new JLabel(proposal.getCode()), gbc);
            gbc.gridx = 1;
            // A missing title shows as an empty label.
            rootPanel.add(new JLabel(proposal.getTitle() != null ? proposal.getTitle() : ""), gbc);
        }
        if (proposals.getProposal().isEmpty()) {
            gbc.gridy++;
            rootPanel.add(new JLabel("There are no proposals yet."), gbc);
        }
    }

    public Component getComponent() {
        return rootPanel;
    }

    /**
     * Returns the proposals container itself, which is the element this form stands for.
     */
    public XmlElement getElementContainer() {
        return proposals;
    }
}
