/*
 * Wraps the generic element form for an investigator with a button that looks the investigator's
 * e-mail address up through FindInvestigatorTask. The button defers the lookup with invokeLater
 * before findInvestigator runs. findInvestigator reports a failed lookup, a missing address or an
 * unknown address in dialogs. Otherwise it applies the contact details found to the investigator
 * and refreshes the form with update().
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.contact.ContactDetails;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.task.FindInvestigatorTask;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;

/**
 * The form for an investigator, whose contact details can be filled in from the server by e-mail
 * address.
 */
public class InvestigatorForm extends ElementForm {

    private final JPanel panel = new JPanel(new BorderLayout());

    public InvestigatorForm(Investigator investigator) {
        super(investigator, "Investigator");
        JButton findButton = new JButton("Fill in the details for the e-mail address");
        // the e-mail address just typed is written into the investigator when its field loses focus
        findButton.addActionListener(e -> SwingUtilities.invokeLater(() -> findInvestigator(investigator)));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(findButton);
        // The inherited form sits at the top and the button below it. getComponent() is overridden
        // so callers receive this combined panel instead of the bare form.
        panel.add(super.getComponent(), BorderLayout.NORTH);
        panel.add(buttonPanel, BorderLayout.CENTER);
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }

    /**
     * Looks the investigator's e-mail address up on the server and fills in the contact details
     * found.
     */
    private void findInvestigator(Investigator investigator) {
        ContactDetails contactDetails = null;
        // The task runs only when an address is set. With a null address, contactDetails stays
        // null and the check that follows reports the missing address instead.
        if (investigator.getEmail() != null) {
            FindInvestigatorTask task = new FindInvestigatorTask(investigator.getEmail(), null);
            try {
                task.execute();
            } catch (Exception e) {
                // On a failed lookup the method returns early, so neither the missing-address nor
                // the not-found message is shown.
                ThrowableHandler.displayErrorMessage(panel, e, "The investigator couldn't be looked up.");
                return;
            }
            contactDetails = task.getContactDetails();
        }
        if (investigator.getEmail() == null) {
            ManagerOptionPane.showMessageDialog("Please enter the investigator's e-mail address first.",
                    "No e-mail address", JOptionPane.INFORMATION_MESSAGE, null);
            return;
        }
        // A null result from the task is reported as an unknown address, and the investigator is
        // left unchanged.
        if (contactDetails == null) {
            ManagerOptionPane.showMessageDialog("No investigator is known for the e-mail address " + investigator.getEmail()
                    + ".", "Investigator not found", JOptionPane.INFORMATION_MESSAGE, null);
            return;
        }
        contactDetails.applyTo(investigator);
        // update() refreshes the form's fields so they show the values applyTo just wrote into the
        // investigator.
        update();
    }
}
