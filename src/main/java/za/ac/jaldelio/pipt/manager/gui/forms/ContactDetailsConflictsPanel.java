/*
 * Builds one checkbox per email address in the map of differences, each labelled with the address
 * in bold and its differences on the lines below. The given set is shared with the caller and
 * edited in place. A box starts ticked if its address is already in the set, and ticking or
 * unticking it adds or removes the address at once, so the set holds the choice when the step
 * ends.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.common.contact.ContactDetailsDifference;

/**
 * The process step view listing the investigators whose contact details differ from those in the
 * database. Ticking an investigator adds the email address to the set of those for which the
 * database details are used.
 */
public class ContactDetailsConflictsPanel {
    private JPanel rootPanel;

    public ContactDetailsConflictsPanel(Map<String, List<ContactDetailsDifference>> differences,
                                        final Set<String> emailsFromDatabase, ProcessDialog dialog) {
        rootPanel = new JPanel(new GridBagLayout());
        rootPanel.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        rootPanel.add(new JLabel("<html>The contact details of the following investigators differ from those in the database.<br>"
                + "Tick the investigators for which the details from the database shall be used.</html>"), gbc);
        for (final Map.Entry<String, List<ContactDetailsDifference>> entry : differences.entrySet()) {
            final String email = entry.getKey();
            // Each difference is written with its toString, one per line of the HTML label.
            StringBuilder text = new StringBuilder("<html><b>" + email + "</b>");
            for (ContactDetailsDifference difference : entry.getValue()) {
                text.append("<br>").append(difference);
            }
            text.append("</html>");
            // The initial state mirrors the set, so addresses chosen earlier show as ticked.
            final JCheckBox checkBox = new JCheckBox(text.toString(), emailsFromDatabase.contains(email));
            checkBox.addActionListener(e -> {
                if (checkBox.isSelected()) {
                    emailsFromDatabase.add(email);
                } else {
                    emailsFromDatabase.remove(email);
                }
            });
            // The intro text sits in row 0, so the first checkbox goes into row 1.
            gbc.gridy++;
            gbc.insets = new Insets(0, 0, 10, 0);
            rootPanel.add(checkBox, gbc);
        }
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
