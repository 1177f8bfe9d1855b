package za.ac.jaldelio.pipt.manager;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Tells an element popup menu where new elements go and whether an element may be deleted.
 */
public interface AddDeleteProvider {

    /**
     * @param add whether the new element becomes a child of the element (rather than a sibling)
     * @param before whether a sibling is inserted before (rather than after) the element
     * @param type the type of the new element
     * @param element the element for which the menu is shown
     * @return the index at which the new element is added
     */
    int addIndex(boolean add, boolean before, Class<? extends XmlElement> type, XmlElement element);

    /**
     * @return whether the element may be deleted
     */
    boolean isDeletionAllowed();
}
