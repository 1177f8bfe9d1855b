/*
 * Shows a dialog holding a server selection combo box built for the manager instance.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.gui.ServerSelectionComboBox;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Lets the user choose the server the manager talks to.
 */
public class ServerSelectionAction extends AbstractManagerAction {

    public ServerSelectionAction() {
        super("Server selection...", null, "Choose the server");
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        try {
            // A new combo box is built on each run. An exception from building it or from showing
            // the dialog is displayed through ThrowableHandler rather than propagated.
            ManagerOptionPane.showMessageDialog(new ServerSelectionComboBox(PIPTManager.getInstance()),
                    "Server selection", JOptionPane.PLAIN_MESSAGE, null);
        } catch (Exception e) {
            ThrowableHandler.display(e);
        }
    }
}
