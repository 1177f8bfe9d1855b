package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Adds a copy of an existing element as a new child.
 */
public class CopyNodeAction extends AbstractManagerAction {

    private final XmlElement element;

    private final ElementAdditionHandler additionHandler;

    private final int index;

    /**
     * @param element the element to copy
     * @param additionHandler the handler adding the copy
     * @param index the index at which the copy is added
     */
    public CopyNodeAction(XmlElement element, ElementAdditionHandler additionHandler, int index) {
        super(element.toString(), ManagerIcons.getElementIcon(element), "Add a copy of " + element);
        this.element = element;
        this.additionHandler = additionHandler;
        this.index = index;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        addCopy();
    }

    /**
     * Adds a copy (with its attachments) of the element and selects it.
     */
    public void addCopy() {
        XmlElement copy;
        try {
            copy = element.copy(true);
        } catch (Exception e) {
            ThrowableHandler.display(e);
            return;
        }
        try {
            additionHandler.addElement(index, copy);
        } catch (Exception e) {
            ManagerOptionPane.showMessageDialog("Adding isn't allowed.", "Adding forbidden", JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        PIPTManager.getInstance().select(copy);
    }
}
