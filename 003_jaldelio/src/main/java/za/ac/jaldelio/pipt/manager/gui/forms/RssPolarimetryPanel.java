package za.ac.jaldelio.pipt.manager.gui.forms;

import javax.swing.BorderFactory;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * The panel for the polarimetry of an RSS setup. The setup is polarimetric as long as its
 * configuration contains a polarimetry element, which is therefore created if need be.
 */
public class RssPolarimetryPanel extends ElementForm {

    public RssPolarimetryPanel(Rss rss) {
        super(rss.getRssConfig(true).getPolarimetry(true), null);
        getComponent().setBorder(BorderFactory.createTitledBorder("Polarimetry"));
    }
}
