/*
 * Shows an acquisition's form with its finding-chart children hidden, and lists those charts
 * instead in a scrollable table beneath it, with both wrapped in one panel.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import za.ac.jaldelio.pipt.manager.table.FindingChartsTable;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;

/**
 * The form for an acquisition, with the table of its finding charts (attach, view, comment).
 */
public class AcquisitionForm extends ElementForm {

    private final JPanel panel = new JPanel(new BorderLayout());

    public AcquisitionForm(Acquisition acquisition) {
        super(acquisition, "Acquisition", "FindingChart");
        // super.getComponent() is needed here, because the overridden getComponent returns this
        // panel, which would then be added to itself.
        panel.add(super.getComponent(), BorderLayout.NORTH);
        panel.add(new JScrollPane(new FindingChartsTable(acquisition.getFindingChart(), true)), BorderLayout.CENTER);
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }
}
