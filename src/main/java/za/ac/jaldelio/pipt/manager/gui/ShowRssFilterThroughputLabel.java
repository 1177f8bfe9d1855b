package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import za.ac.jaldelio.pipt.common.RssFilter;
import za.ac.jaldelio.pipt.common.gui.LinkLabel;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrumCopy;
import za.ac.jaldelio.pipt.rss.view.SpectrumPlotPanel;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;

/**
 * A link which shows the throughput of the RSS filter chosen in a combo box. The plot is made anew
 * only after an update has been requested (for example, because another filter has been chosen).
 */
public class ShowRssFilterThroughputLabel extends LinkLabel {

    private static boolean updateRequired = true;

    private static SpectrumPlotPanel throughputPlot;

    private static Object throughputPlotFilter;

    public ShowRssFilterThroughputLabel(final JComboBox<?> filterComboBox) {
        super("Show throughput", Color.BLUE, new AbstractAction("Show throughput") {
            @Override
            public void actionPerformed(ActionEvent event) {
                Object filter = filterComboBox.getSelectedItem();
                if (!(filter instanceof RssFilterId)) {
                    ManagerOptionPane.showMessageDialog("No filter has been chosen.", "No filter",
                            JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
                if (updateRequired || throughputPlot == null || !filter.equals(throughputPlotFilter)) {
                    GenericSpectrum throughput = new GenericSpectrumCopy(new RssFilter(filter.toString()));
                    throughputPlot = new SpectrumPlotPanel(throughput.getGrid(), "Throughput of " + filter,
                            "Throughput", null, null, new double[] { 0.0, 1.0 }, true, true);
                    throughputPlotFilter = filter;
                    updateRequired = false;
                }
                ManagerOptionPane.showMessageDialog(throughputPlot, "Filter throughput", JOptionPane.PLAIN_MESSAGE,
                        null);
            }
        });
    }

    /**
     * @param updateRequired whether the throughput plot has to be made anew
     */
    public static void setUpdateRequired(boolean updateRequired) {
        ShowRssFilterThroughputLabel.updateRequired = updateRequired;
    }
}
