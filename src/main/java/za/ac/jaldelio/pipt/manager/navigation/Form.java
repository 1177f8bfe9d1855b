package za.ac.jaldelio.pipt.manager.navigation;

import java.awt.Component;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * A form showing a data model element and allowing to edit it. Forms are created by the
 * <code>FormFactory</code> for the element selected in the navigation tree.
 */
public interface Form {

    /**
     * Returns the component displaying this form.
     *
     * @return the component of this form
     */
    Component getComponent();

    /**
     * Returns the element shown and edited by this form.
     *
     * @return the element of this form (null if there is none)
     */
    XmlElement getElementContainer();
}
