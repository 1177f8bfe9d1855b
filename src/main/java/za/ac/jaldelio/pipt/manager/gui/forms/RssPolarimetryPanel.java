package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * The panel for the polarimetry of an RSS setup and the waveplate pattern of its procedure. The
 * setup is polarimetric as long as its configuration contains a polarimetry element, which is
 * therefore created if need be.
 */
public class RssPolarimetryPanel extends ElementForm {

    private final JPanel panel = new JPanel(new BorderLayout());

    public RssPolarimetryPanel(Rss rss) {
        super(rss.getRssConfig(true).getPolarimetry(true), null);
        panel.setBorder(BorderFactory.createTitledBorder("Polarimetry"));
        panel.add(super.getComponent(), BorderLayout.NORTH);
        panel.add(new ElementForm(rss.getRssProcedure(true), null, "EtalonPattern", "FabryPerotCalibrationRegion")
                .getComponent(), BorderLayout.CENTER);
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }
}
