/*
 * Shows a tabbed editor for the three RSS modes (imaging, spectroscopy and Fabry-Perot) while
 * keeping only the selected tab's mode in the configuration. The constructor copies each mode
 * found in the model into a working element, creates an empty one for each missing mode, and opens
 * on the tab of the last mode found. On every tab change, update saves the etalon pattern if
 * Fabry-Perot is being left and clears all three modes and the pattern from the model.
 * restorePlots then puts back only the selected tab's element and shows or computes its throughput
 * plot. A change anywhere under the RSS marks the selected tab's plot out of date, and
 * throughputAction recomputes it.
 */
package za.ac.jaldelio.pipt.rss.view;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.rss.RssResourceBundle;
import za.ac.jaldelio.pipt.rss.RssSimulator;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssProcedure;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;

public class ConfigurationPanel extends JPanel implements ElementListenerTarget,
        InstrumentSimulatorPanel
{
    private JTabbedPane tabbedPane;

    private RssMode rssMode;
    private RssProcedure procedure;

    /**
     * Working elements for each tab; they keep their edits while another tab is selected, because
     * the model holds only the selected one.
     */
    private RssImaging imaging;
    private RssSpectroscopy spectroscopy;
    private RssFabryPerot fabryPerot;
    /**
     * Holds the etalon pattern while the Fabry-Perot tab is not selected, since the procedure's
     * pattern is cleared on every tab change.
     */
    private EtalonPattern etalonPattern;

    private ImagingPanel imagingPanel;
    private SpectroscopyPanel spectroscopyPanel;
    private FabryPerotPanel fabryPerotPanel;

    /**
     * Stays -1 until the first update, so no pattern is saved on that first call.
     */
    private int previouslySelectedTab = -1;
    private Action throughputAction;

    public ConfigurationPanel(RssSimulator instrumentSimulator)
    {
        Rss rss = (Rss) instrumentSimulator.getInstrument();
        RssConfig config = rss.getRssConfig(true);
        rssMode = config.getMode(true);
        procedure = rss.getRssProcedure();
        etalonPattern = procedure.getEtalonPattern();
        // A new empty pattern is made when the procedure has none, so the Fabry-Perot panel always
        // has one to edit.
        if (etalonPattern == null) {
            etalonPattern = XmlElement.newInstance(EtalonPattern.class);
        }
        throughputAction = new DisplayAction();
        int selectedIndex = -1;
        try {
            if (rssMode.getImaging() != null) {
                // The model's element is replaced by the copy, so edits made through the panel
                // land on the element the model holds.
                imaging = RssImaging.class.cast(rssMode.getImaging().copy(false));
                rssMode.setImaging(imaging);
                selectedIndex = 0;
            } else {
                imaging = XmlElement.newInstance(RssImaging.class);
            }
            // Later checks overwrite selectedIndex, so Fabry-Perot wins over spectroscopy and
            // spectroscopy over imaging; with imaging and spectroscopy both present the
            // spectroscopy tab opens. With none present the index stays -1 and no tab is selected.
            if (rssMode.getSpectroscopy() != null) {
                spectroscopy = RssSpectroscopy.class.cast(rssMode.getSpectroscopy().copy(false));
                rssMode.setSpectroscopy(spectroscopy);
                selectedIndex = 1;
            } else {
                spectroscopy = XmlElement.newInstance(RssSpectroscopy.class);
            }
            if (rssMode.getFabryPerot() != null) {
                fabryPerot = RssFabryPerot.class.cast(rssMode.getFabryPerot().copy(false));
                rssMode.setFabryPerot(fabryPerot);
                selectedIndex = 2;
            } else {
                fabryPerot = XmlElement.newInstance(RssFabryPerot.class);
            }
        } catch (IOException ioe) {
            // The checked IOException from copying is rethrown unchecked, so construction fails.
            throw new RuntimeException(ioe);
        }
        imagingPanel = new ImagingPanel(instrumentSimulator, imaging);
        spectroscopyPanel = new SpectroscopyPanel(instrumentSimulator, spectroscopy);
        fabryPerotPanel = new FabryPerotPanel(instrumentSimulator, fabryPerot, etalonPattern);
        tabbedPane = new JTabbedPane();
        // Tabs must be added in this order, because the switch statements rely on imaging at 0,
        // spectroscopy at 1 and Fabry-Perot at 2.
        tabbedPane.addTab(RssResourceBundle.get("forms_configurationPanel_imaging"),
                tabContent(imagingPanel, new JButton()));
        tabbedPane.addTab(RssResourceBundle.get("forms_configurationPanel_spectroscopy"),
                tabContent(spectroscopyPanel, new JButton()));
        tabbedPane.addTab(RssResourceBundle.get("forms_configurationPanel_fabryPerot"),
                tabContent(fabryPerotPanel, new JButton()));
        // The selection is set before the change listener is added, so it fires no update; the
        // explicit update below does the first sync of the model.
        tabbedPane.setSelectedIndex(selectedIndex);
        tabbedPane.addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent event)
            {
                update();
                previouslySelectedTab = tabbedPane.getSelectedIndex();
            }
        });
        update();
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.NORTH);
        rss.addDescendantChangeListener(new DescendantChangeListener()
        {
            @Override
            public void descendantChanged(DescendantChangeEvent event) {
                // getSelectedTab throws when no tab is selected, so the index is checked first.
                if (tabbedPane.getSelectedIndex() >= 0) {
                    getSelectedTab().throughputPlot.setOutOfDate(true);
                }
            }            
        }, this);
    }

    public Action getThroughputAction()
    {
        return throughputAction;
    }

    private void update()
    {
        // store the etalon pattern for the current tab that is about to be left
        switch (previouslySelectedTab) {
            case 2:
                etalonPattern = procedure.getEtalonPattern();
                break;
        }

        // restore the etalon pattern for the new current tab
        switch (tabbedPane.getSelectedIndex()) {
            case 2:
                procedure.setEtalonPattern(etalonPattern);
                break;
        }

        // reset all modes while handling the tab change
        rssMode.setImaging(null);
        rssMode.setSpectroscopy(null);
        rssMode.setFabryPerot(null);
        procedure.setEtalonPattern(null);

        // restore the mode that is selected after handling the tab change
        restorePlots();
        previouslySelectedTab = tabbedPane.getSelectedIndex();
    }

    @Override
    public void restorePlots()
    {
        // Each case puts its working element back into the model before showing the stored plot or
        // computing a new one; with no tab selected nothing is restored.
        switch (tabbedPane.getSelectedIndex()) {
            case 0:
                rssMode.setImaging(imaging);
                imagingPanel.restorePlot();
                break;
            case 1:
                rssMode.setSpectroscopy(spectroscopy);
                spectroscopyPanel.restorePlot();
                break;
            case 2:
                rssMode.setFabryPerot(fabryPerot);
                procedure.setEtalonPattern(etalonPattern);
                fabryPerotPanel.restorePlot();
                break;
        }
    }

    public ConfigurationSubPanel getSelectedTab()
    {
        // An index of -1, meaning no tab is selected, falls to the default and throws.
        switch (tabbedPane.getSelectedIndex()) {
            case 0:
                return imagingPanel;
            case 1:
                return spectroscopyPanel;
            case 2:
                return fabryPerotPanel;
            default:
                throw new UnsupportedOperationException("Unsupported tab index: "
                        + tabbedPane.getSelectedIndex());
        }
    }

    /**
     * Lay out the given content for a tab. The button is not added to the
     * layout.
     */
    private JComponent tabContent(JComponent content, JButton button)
    {
        JPanel contentPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        // The content sits at column 0, row 0, centred with 30-pixel margins.
        gbc.insets = new Insets(30, 30, 30, 30);
        contentPanel.add(content, gbc);

        // vertical spacer below the content takes up the remaining height
        JPanel vspacer = new JPanel();
        gbc.gridy = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.weighty = 100;
        contentPanel.add(vspacer, gbc);

        // horizontal spacer to the right takes up the remaining width
        JPanel hspacer = new JPanel();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 100;
        // gridy is set to 0 and then to 1, so this spacer lands at column 1, row 1; because gbc is
        // reused it also keeps the zero insets and the weighty of 100.
        gbc.gridy = 1;
        contentPanel.add(hspacer, gbc);
        JPanel rootPanel = new JPanel(new BorderLayout());
        rootPanel.add(contentPanel, BorderLayout.CENTER);

        return rootPanel;
    }

    @Override
    public Object getTargetComponent() {
        return this;
    }

    /**
     * Recomputes the selected tab's throughput plot, showing the first error, if any, in a dialog
     * and forcing the plot frame visible; with no tab selected getSelectedTab throws.
     */
    private class DisplayAction extends AbstractAction
    {
        private DisplayAction()
        {
            super("Update Throughput");
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            getSelectedTab().updatePlot(true, true);
        }
    }
}
