package za.ac.jaldelio.pipt.manager.add;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeFactory;

/**
 * Gives the addition handler for a parent element.
 */
public class ElementAdditionHandlerFactory {

    /**
     * @param parent the parent element
     * @return the handler for adding children to and removing children from the parent (all its
     *         element children if neither the parent nor any of them has a node in the navigation
     *         tree, as for a dither pattern and its steps)
     */
    public static ElementAdditionHandler getInstance(XmlElement parent) {
        if (parent instanceof Proposals) {
            return new ProposalsAdditionHandler((Proposals) parent);
        }
        DefaultElementAdditionHandler handler = DefaultElementAdditionHandler.forTreeChildren(parent);
        return handler.allowedChildTypes().isEmpty() && !TreeNodeFactory.hasTreeNode(parent)
                ? new DefaultElementAdditionHandler(parent) : handler;
    }

    /**
     * Handler for the proposals held by the manager.
     */
    private static class ProposalsAdditionHandler extends ElementAdditionHandler {

        private final Proposals proposals;

        ProposalsAdditionHandler(Proposals proposals) {
            super(proposals);
            this.proposals = proposals;
        }

        @Override
        public List<Class<? extends XmlElement>> allowedChildTypes() {
            return Collections.unmodifiableList(new ArrayList<Class<? extends XmlElement>>());
        }

        @Override
        public boolean isAllowedAsChild(Class<? extends XmlElement> elementType, int index) {
            return IProposal.class.isAssignableFrom(elementType) && index >= 0
                    && index <= proposals.getProposal().size();
        }

        @Override
        public void add(int index, XmlElement element) throws IllegalArgumentException {
            if (!isAllowedAsChild(element, index)) {
                throw new IllegalArgumentException("Cannot add " + element + " at index " + index);
            }
            proposals.getProposal().add(index, element);
        }

        @Override
        public void remove(XmlElement element) {
            proposals.getProposal().remove(element);
        }
    }
}
