/*
 * Lets the user switch the five optional levels of a phase 2 proposal on or off in a dialog of
 * check boxes. The current flags are read from the requested elements of the proposal's detail
 * information. They are written back only when OK is chosen, and the form is then reloaded to show
 * the new levels.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Lets the user choose which of the optional levels of a phase 2 proposal are shown (the requested
 * elements of the proposal's detail information).
 */
public class CustomizeComplexityAction extends AbstractManagerAction {

    public CustomizeComplexityAction() {
        super("Customize complexity...", null, "Choose which levels of the proposal are shown");
        // actionPerformedCode casts the selected proposal to Proposal and dereferences it without
        // a null check.
        setRequiringProposalSelection(true);
        setRequiredPhase(2);
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        Proposal proposal = (Proposal) PIPTManager.getInstance().selectedProposal();
        // The check boxes are filled from this requested-elements object, and the setters below
        // write back to the same object, so the dialog edits its flags in place.
        DetailInformation details = proposal.getDetail(true).getRequestedElements(true);
        // An unset (null) flag counts as shown, because only an explicit FALSE leaves a box
        // unticked; null and TRUE both give a ticked box.
        JCheckBox subBlock = new JCheckBox("Sub-blocks", !Boolean.FALSE.equals(details.isShowSubBlock()));
        JCheckBox subSubBlock = new JCheckBox("Sub-sub-blocks", !Boolean.FALSE.equals(details.isShowSubSubBlock()));
        JCheckBox observation = new JCheckBox("Observations", !Boolean.FALSE.equals(details.isShowObservation()));
        JCheckBox telescopeConfig = new JCheckBox("Telescope configurations",
                !Boolean.FALSE.equals(details.isShowTelescopeConfig()));
        JCheckBox payloadConfig = new JCheckBox("Payload configurations",
                !Boolean.FALSE.equals(details.isShowPayloadConfig()));
        // With zero rows and one column, GridLayout stacks the boxes vertically, one per row,
        // however many are added.
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(subBlock);
        panel.add(subSubBlock);
        panel.add(observation);
        panel.add(telescopeConfig);
        panel.add(payloadConfig);
        int result = ManagerOptionPane.showConfirmDialog(panel, "Customize complexity", JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE, null);
        // Cancelling or closing the dialog leaves every flag untouched. On OK each flag gets an
        // explicit boolean, so a null flag whose box stays ticked becomes TRUE.
        if (result != JOptionPane.OK_OPTION) {
            return;
        }
        details.setShowSubBlock(subBlock.isSelected());
        details.setShowSubSubBlock(subSubBlock.isSelected());
        details.setShowObservation(observation.isSelected());
        details.setShowTelescopeConfig(telescopeConfig.isSelected());
        details.setShowPayloadConfig(payloadConfig.isSelected());
        // The reload comes after all five setters, so the form is rebuilt once with every changed
        // level.
        PIPTManager.getInstance().reloadForm();
    }
}
