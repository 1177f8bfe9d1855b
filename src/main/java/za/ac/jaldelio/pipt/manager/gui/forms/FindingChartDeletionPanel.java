package za.ac.jaldelio.pipt.manager.gui.forms;

import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;

/**
 * The content of the dialog asking whether the file of a finding chart may be replaced.
 */
public class FindingChartDeletionPanel {

    private JPanel rootPanel;

    public FindingChartDeletionPanel(FindingChart findingChart) throws IOException {
        File file = findingChart.getAttachment().getAttachmentFile();
        rootPanel = new JPanel();
        rootPanel.add(new JLabel("<html>The finding chart <b>" + (file != null ? file.getName() : "")
                + "</b> will be replaced and deleted.<br>Do you want to continue?</html>"));
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
