package za.ac.jaldelio.pipt.manager.gui.forms;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;

/**
 * The content of the dialog asking whether the file of a finding chart may be replaced.
 */
public class FindingChartDeletionPanel {

    private JPanel rootPanel;

    public FindingChartDeletionPanel(FindingChart findingChart) {
        File file = findingChart.getAttachment().getAttachmentFile();
        rootPanel = new JPanel();
        rootPanel.add(new JLabel("<html>The finding chart <b>" + (file != null ? file.getName() : "")
                + "</b> will be replaced and deleted.<br>Do you want to continue?</html>"));
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
