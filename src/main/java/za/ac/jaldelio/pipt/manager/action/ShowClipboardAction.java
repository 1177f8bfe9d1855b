/*
 * Shows the clipboard's element content in a scrollable list, or a message when there is none.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Warnings;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Shows the content of the clipboard.
 */
public class ShowClipboardAction extends AbstractManagerAction {

    public ShowClipboardAction() {
        super("Show clipboard", null, "Show the content of the clipboard");
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        // The list holds what contentOfType returns for XmlElement; when that is empty, only the
        // message dialog is shown.
        List<? extends XmlElement> content = Clipboard.getInstance().contentOfType(XmlElement.class);
        if (content.isEmpty()) {
            ManagerOptionPane.showMessageDialog("The clipboard is empty.", "Clipboard", JOptionPane.INFORMATION_MESSAGE,
                    null);
            return;
        }
        // Each element becomes one type-and-string label in clipboard order, so three elements
        // give a list of three rows.
        String[] items = new String[content.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = Warnings.typeAndStringRepresentation(content.get(i));
        }
        // The JList sits in a scroll pane so that a long clipboard does not stretch the dialog.
        ManagerOptionPane.showMessageDialog(new JScrollPane(new JList<String>(items)), "Clipboard",
                JOptionPane.PLAIN_MESSAGE, null);
    }
}
