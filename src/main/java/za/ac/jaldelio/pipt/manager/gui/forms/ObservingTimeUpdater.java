package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Brings the observing times of an element and its descendants up to date.
 */
public class ObservingTimeUpdater {

    private XmlElement element;

    public ObservingTimeUpdater(XmlElement element) {
        this.element = element;
    }

    public void update() {
        element.updateOwnAndDescendantObservingTimes();
    }
}
