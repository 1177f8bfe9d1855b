/*
 * Shows the slit mask element of an RSS configuration under a titled border, and refreshes the
 * given CCD info panel whenever anything below that element changes.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;

/**
 * The panel for the slit mask of an RSS spectroscopy setup. A change of the mask updates the CCD
 * information.
 */
public class RssSlitPanel extends ElementForm implements ElementListenerTarget {

    public RssSlitPanel(RssConfig rssConfig, final CCDInfoPanel ccdInfoPanel) {
        super(rssConfig.getDalneTra(true), null);
        getComponent().setBorder(BorderFactory.createTitledBorder("Slit mask"));
        // Registers the listener with this form as its target; the target component is the form's
        // own component.
        rssConfig.getDalneTra().addDescendantChangeListener(new DescendantChangeListener() {
            @Override
            public void descendantChanged(DescendantChangeEvent event) {
                // Any descendant change, not only a change of mask, triggers a refresh.
                ccdInfoPanel.update();
            }
        }, this);
    }

    @Override
    public Object getTargetComponent() {
        return getComponent();
    }

    public JComponent $$$getRootComponent$$$() {
        return getComponent();
    }
}
