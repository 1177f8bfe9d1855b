package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.SchemaType;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Validates the selected proposal against the schema (strictly) and with the non-schema checks of
 * its elements, and tells the user the result. As on submission, the proposal is checked as it is
 * saved: without its empty elements, which saving removes from it.
 */
public class ValidateAction extends AbstractManagerAction {

    public ValidateAction() {
        super("Validate", null, "Validate the selected proposal");
        setRequiringProposalSelection(true);
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        IProposal proposal = PIPTManager.getInstance().selectedProposal();
        if (proposal == null) {
            return;
        }
        try {
            ((XmlElement) proposal).removeEmptyElements();
            ((XmlElement) proposal).validate(SchemaType.STRICT);
            for (Iterator<XmlElement> it = proposal.descendants(true); it.hasNext();) {
                it.next().performNonSchemaChecking();
            }
        } catch (Exception e) {
            ManagerOptionPane.showMessageDialog("<html>The proposal is not valid:<br><br>" + e.getMessage() + "</html>",
                    "Proposal invalid", JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        ManagerOptionPane.showMessageDialog("The proposal is valid.", "Proposal valid",
                JOptionPane.INFORMATION_MESSAGE, null);
    }
}
