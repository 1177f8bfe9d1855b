package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;

/**
 * Adds elements to the clipboard.
 */
public class AddToClipboardAction extends AbstractManagerAction {

    private final XmlElement[] elements;

    /**
     * @param text the name of the action
     * @param semester the semester of the proposal to which the elements belong
     * @param elements the elements to add
     */
    public AddToClipboardAction(String text, ProposalSemester semester, XmlElement... elements) {
        super(text, null, text);
        this.elements = elements;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        Clipboard.getInstance().addToClipboard(elements);
    }
}
