/*
 * Collects the warnings of the selected proposal and shows them in a panel, or tells the user
 * there are none. The warnings are gathered with a filter that accepts only elements for which
 * TreeNodeFactory has a tree node. The result maps each element to its list of messages.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Warnings;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.WarningsStatePanel;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeFactory;

/**
 * Shows the warnings for the elements of the selected proposal which are shown in the navigation
 * tree.
 */
public class ShowWarningsAction extends AbstractManagerAction {

    public ShowWarningsAction() {
        super("Show warnings", null, "Show the warnings for the selected proposal");
        setRequiringProposalSelection(true);
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        IProposal proposal = PIPTManager.getInstance().selectedProposal();
        if (proposal == null) {
            return;
        }
        // The anonymous WarningsAssignable is the filter, and it delegates the decision for each
        // element to TreeNodeFactory.hasTreeNode.
        Map<XmlElement, List<String>> warnings = new Warnings(proposal, new Warnings.WarningsAssignable() {
            @Override
            public boolean areWarningsAssignable(XmlElement element) {
                return TreeNodeFactory.hasTreeNode(element);
            }
        }).warnings();
        // An empty map gives the information dialog and no panel.
        if (warnings.isEmpty()) {
            ManagerOptionPane.showMessageDialog("There are no warnings for this proposal.", "No warnings",
                    JOptionPane.INFORMATION_MESSAGE, null);
            return;
        }
        // The panel is built from the whole map, and its component is placed in a plain dialog.
        ManagerOptionPane.showMessageDialog(new WarningsStatePanel(warnings).getComponent(), "Warnings",
                JOptionPane.PLAIN_MESSAGE, null);
    }
}
