/*
 * Lists, below a heading, each target whose details differ from the catalog. Each target gets one
 * HTML label with its name in bold and each difference on a line of its own. Rows appear in the
 * iteration order of the differences map.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.common.catalog.CatalogTargetInfo;
import za.ac.jaldelio.pipt.common.catalog.CatalogTargetInfoDifference;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * The process step view listing the targets whose details differ from those in a catalog.
 */
public class SignificantTargetInfoDifferencesPanel {
    private JPanel rootPanel;

    public SignificantTargetInfoDifferencesPanel(Map<Target, CatalogTargetInfo> targetCatalogInfo,
                                                 Map<Target, List<CatalogTargetInfoDifference>> targetDifferences) {
        rootPanel = new JPanel(new GridBagLayout());
        // Not opaque, so the surrounding container's background shows through.
        rootPanel.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        rootPanel.add(new JLabel("<html>The details of the following targets differ significantly from those in the catalog.<br>"
                + "Please check them. Click on the Next button to continue nonetheless.</html>"), gbc);
        for (Map.Entry<Target, List<CatalogTargetInfoDifference>> entry : targetDifferences.entrySet()) {
            // For a target named M31 with two differences, the label reads
            // <html><b>M31</b><br>first<br>second</html>, with each difference rendered by its
            // toString.
            StringBuilder text = new StringBuilder("<html><b>" + entry.getKey().getName() + "</b>");
            for (CatalogTargetInfoDifference difference : entry.getValue()) {
                text.append("<br>").append(difference);
            }
            text.append("</html>");
            gbc.gridy++;
            // Target rows get a smaller bottom gap than the heading.
            gbc.insets = new Insets(0, 0, 10, 0);
            rootPanel.add(new JLabel(text.toString()), gbc);
        }
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
