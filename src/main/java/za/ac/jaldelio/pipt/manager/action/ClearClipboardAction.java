/*
 * A menu action that empties the clipboard by removing each element it holds, one at a time.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;

/**
 * Removes everything from the clipboard.
 */
public class ClearClipboardAction extends AbstractManagerAction {

    public ClearClipboardAction() {
        super("Clear clipboard", null, "Remove all elements from the clipboard");
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        Clipboard clipboard = Clipboard.getInstance();
        // Asking for XmlElement.class collects every kind of element, and copying into a new list
        // keeps the loop off a collection that removeFromClipboard may change.
        for (XmlElement element : new ArrayList<XmlElement>(clipboard.contentOfType(XmlElement.class))) {
            clipboard.removeFromClipboard(element);
        }
    }
}
