/*
 * Deletes one element from the proposal tree. A proposal is deleted only after the user confirms;
 * any other element is removed without asking. The selection is then moved off the element, the
 * addition handler removes it, a proposal's local storage directory is deleted, and the form is
 * reloaded.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandlerFactory;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;

public class RemoveChildAction extends AbstractManagerAction {

	/**
	 * Removes the element from its parent. It comes from the constructor or, failing that, from
	 * the factory.
	 */
	private ElementAdditionHandler additionHandler;
	private XmlElement element;
	
    public RemoveChildAction(XmlElement element, ProposalSemester semester, ElementAdditionHandler additionHandler){
        super("Delete " + element,
            ManagerIcons.getElementIcon(element),
            "Delete " + element
        );
        this.element = element;
        // With no handler given, the factory picks one from the element's parent. The element must
        // therefore already have a parent when the action is built.
        if(additionHandler != null){
        	this.additionHandler = additionHandler;
        } else {
        	this.additionHandler = ElementAdditionHandlerFactory.getInstance(element.getParent());
        }
    }

    @Override
	public void actionPerformedCode(ActionEvent e) {
 	
        // Only proposals get a confirmation, because deleting one also wipes its saved files.
        if(element instanceof IProposal) {
			String message = new StringBuilder()
				.append("<html><b>Do you really want to delete the proposal ")
				.append(((IProposal) element).getCode())
				.append("?</b><br><br>")
				.append("<font size=\"-1\">This action cannot be undone.</font></html>")
				.toString();
			String DELETE = "Delete";
			String DONT_DELETE = "Don't delete";
			Object[] options = { DELETE, DONT_DELETE };
			// The default button is "Don't delete", so pressing Enter keeps the proposal.
			int result = ManagerOptionPane.showOptionDialog(
				message,
				"Delete proposal?",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE,
				null,
				options,
				DONT_DELETE
			);
			//If the option pane has been closed without user input
			if(result == JOptionPane.CLOSED_OPTION) return;
			
			// The index maps back into the options array; anything other than "Delete" aborts.
			if (!options[result].equals(DELETE)) return;
		}
     	
		// This runs before the removal, while the element is still in the tree.
		PIPTManager.getInstance().updateSelectionOnRemove(element);
        additionHandler.remove(element);
        if (element instanceof IProposal) {
            // The directory is located by the proposal code, which stays readable after the
            // removal above.
            LocalDataStorage.removeRecursively(LocalDataStorage.getProposalDirectory(((IProposal) element).getCode()));
        }
        PIPTManager.getInstance().reloadForm();        
    }
}
