/*
 * Stacks two forms for an RSS setup: the Fabry-Perot element reached through its configuration and
 * mode, and below it the etalon pattern panel for the given pattern.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;

/**
 * The panel for the Fabry-Perot mode of an RSS setup and its etalon pattern.
 */
public class RssFabryPerotPanel {

    private JPanel rootPanel;

    public RssFabryPerotPanel(Rss rss, RssEtalonPattern etalonPattern) {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        // Each getter in this chain is called with true, and ElementForm gets null as its second
        // argument.
        rootPanel.add(new ElementForm(rss.getRssConfig(true).getMode(true).getFabryPerot(true), null).getComponent(), gbc);
        gbc.gridy++;
        rootPanel.add(new EtalonPatternPanel(rss, etalonPattern).getComponent(), gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
