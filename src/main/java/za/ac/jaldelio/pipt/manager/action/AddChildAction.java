package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.tree.ElementFactory;

/**
 * Adds a new (empty) child element.
 */
public class AddChildAction extends AbstractManagerAction {

    private final Class<? extends XmlElement> elementType;

    private final Class<? extends XmlElement> deepestCreatedType;

    private final ElementAdditionHandler additionHandler;

    private final int index;

    private final IProposal proposal;

    private final boolean selectOnCreation;

    /**
     * @param elementType the type of the new child
     * @param deepestCreatedType the type of the element at the end of the created path
     * @param additionHandler the handler adding the child
     * @param index the index at which the child is added
     * @param proposal the proposal to which the child is added
     * @param selectOnCreation whether the new child is selected
     */
    public AddChildAction(Class<? extends XmlElement> elementType, Class<? extends XmlElement> deepestCreatedType,
            ElementAdditionHandler additionHandler, int index, IProposal proposal, boolean selectOnCreation) {
        super("New " + deepestCreatedType.getSimpleName(), ManagerIcons.getElementIcon(elementType, proposal),
                "New " + deepestCreatedType.getSimpleName());
        this.elementType = elementType;
        this.deepestCreatedType = deepestCreatedType;
        this.additionHandler = additionHandler;
        this.index = index;
        this.proposal = proposal;
        this.selectOnCreation = selectOnCreation;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        XmlElement addedElement = ElementFactory.newElement(elementType, proposal, deepestCreatedType);
        try {
            additionHandler.addElement(index, addedElement);
        } catch (Exception e) {
            ManagerOptionPane.showMessageDialog("Adding isn't allowed.", "Adding forbidden", JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        if (selectOnCreation) {
            PIPTManager.getInstance().select(addedElement);
        }
    }
}
