package za.ac.jaldelio.pipt.manager.gui.forms;

import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;

/**
 * The form for a phase 1 RSS configuration.
 */
public class Phase1RssForm extends ElementForm {

    public Phase1RssForm(P1Rss rss) {
        super(rss, "RSS");
    }
}
