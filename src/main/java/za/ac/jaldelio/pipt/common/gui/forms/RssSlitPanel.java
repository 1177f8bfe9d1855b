/*
 * Builds the slit part of the RSS form: a slit-type combo box above a sub-panel that is swapped to
 * show the editor for the chosen mask. Choosing a type rewrites the RSS configuration's mask
 * container so that at most one of predefined mask, MOS and SMI stays set. It then rebuilds the
 * sub-panel and asks the wavelength panel to refresh its CCD information. For longslit and SMI, a
 * barcode listener keeps the CCD information current, and a throughput listener redraws the
 * throughput view when the configuration or the telescope's target zenith distance or seeing
 * changes.
 */
package za.ac.jaldelio.pipt.common.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.pipt.common.FormListenerId;
import za.ac.jaldelio.pipt.common.TelescopeProperties;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;

/**
 * Component of RssPanel - displays the slit information in RssPanel
 *
 */
public class RssSlitPanel extends JPanel implements ElementListenerTarget {

    /**
     * Anchor used for the combo box row and the sub-panel's children; WEST, CENTER and EAST map to
     * the matching GridBagConstraints anchor, and any other value leaves the default.
     */
    HorizontalAlignment horizontalAlignment;

    private JComboBox slitTypeComboBox;
    /**
     * Holds the editor of the current slit type; each define method clears it and fills it again.
     */
    private JPanel dalneTraPanel;

    private static final String[] LONGSLIT_BARCODES = new String[]{
            "PL0060N001",
            "PL0100N001",
            "PL0125N001",
            "PL0150N001",
            "PL0200N001",
            "PL0300N001",
            "PL0400N001"};
    private static final String[] SMI_BARCODES = new String[]{"PF0200N001"};
    /**
     * When null, the throughput listener is never registered and updateThroughput adds nothing.
     */
    private TelescopeProperties telescopeProperties;
    private RssConfig rssConfig;
    private DalneTraFileHandler dalneTraFileHandler;
    private String formListenerId;
    private JPanel throughputPanel;
    /**
     * Created anew by defineLongslit and defineSMI; the combo box handler detaches the previous
     * instance before a new type is built.
     */
    private LongslitThroughputUpdateListener throughputUpdateListener;
    /**
     * Mask container taken from rssConfig; reassigned by each define method, by
     * selectCurrentSlitType and by updateThroughput, and read at call time by the listeners'
     * getElement.
     */
    private RssDalneTra dalneTra;
    /**
     * Barcode listener that defineLongslit or defineSMI attaches to the predefined mask or SMI
     * element; removeDalneTraListener detaches it.
     */
    private ElementChangeListener dalneTraListener;
    private SpectroscopyWavelengthPanel spectroscopyWavelengthPanel;

    public RssSlitPanel(
            TelescopeProperties telescopeProperties,
            Rss rss,
            SpectroscopyWavelengthPanel spectroscopyWavelengthPanel,
            DalneTraFileHandler dalneTraFileHandler,
            HorizontalAlignment horizontalAlignment) {

        // may be null, in which case no throughput is shown
        this.telescopeProperties = telescopeProperties;
        // rss must be non-null; its configuration is kept and edited in place by the define
        // methods.
        rssConfig = rss.getRssConfig();
        this.spectroscopyWavelengthPanel = spectroscopyWavelengthPanel;
        this.dalneTraFileHandler = dalneTraFileHandler;
        this.horizontalAlignment = horizontalAlignment;

        // One id per panel, handed to the longslit editor.
        this.formListenerId = FormListenerId.getFormListenerId();

        // init must come last, because selecting the current slit type fires the combo box
        // handler, which reads telescopeProperties, rssConfig and the wavelength panel.
        init();
    }

    /**
     * Creates and aligns the components in this panel
     */
    private void init() {

        SlitTypePanel slitTypePanel = new SlitTypePanel();
        dalneTraPanel = new JPanel();

        slitTypeComboBox = slitTypePanel.getSlitTypeComboBox();
        // A switch first detaches the throughput listener from the old mask, the configuration and
        // the telescope properties, then dispatches on the item text; the define methods register
        // fresh listeners.
        slitTypeComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (throughputUpdateListener != null) {
                    if (dalneTra != null) {
                        dalneTra.removeElementChangeListener(throughputUpdateListener, RssSlitPanel.this);
                    }
                    if (telescopeProperties != null) {
                        rssConfig.removeDescendantChangeListener(throughputUpdateListener, RssSlitPanel.this);
                        telescopeProperties.removePropertyChangeListener(throughputUpdateListener);
                    }
                }
                // An item other than the four known strings throws; a null selection fails at the
                // equals call.
                Object type = slitTypeComboBox.getSelectedItem();
                if (type.equals("Longslit")) {
                    defineLongslit();
                } else if (type.equals("MOS")) {
                    defineMOS();
                } else if (type.equals("Slit Mask IFU")) {
                    defineSMI();
                } else if (type.equals("None")) {
                    defineNoSlit();
                } else {
                    throw new UnsupportedOperationException("Unsupported slit type: " + type);
                }
            }
        });

        // Runs before layout, so the handler has already filled dalneTraPanel with the editor for
        // the stored configuration.
        selectCurrentSlitType();
        setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        // Leaves a 10 pixel gap below the slit type row.
        constraints.insets = new Insets(0, 0, 10, 0);
        setGridBagAlignment(constraints);
        add(slitTypePanel.getComponent(), constraints);
        constraints.gridy = 1;
        constraints.insets = new Insets(0, 0, 0, 0);
        add(dalneTraPanel, constraints);
    }

    /*
    * set up the constraints to control the alignment of the component
    */
    private void setGridBagAlignment(GridBagConstraints constraints) {
        switch (horizontalAlignment) {
            case WEST:
                constraints.anchor = GridBagConstraints.WEST;
                break;
            case CENTER:
                constraints.anchor = GridBagConstraints.CENTER;
                break;
            case EAST:
                constraints.anchor = GridBagConstraints.EAST;
                break;
        }
    }

    /**
     * Makes the predefined mask the only mask in the configuration, creating the container and
     * mask when absent, then shows its editor above a throughput panel.
     */
    private void defineLongslit() {
        // Must run before dalneTra is reassigned so the listener is removed from the old mask's
        // elements.
        removeDalneTraListener();
        // Cleared so that a later removeDalneTraListener does nothing until the new listener
        // exists.
        dalneTraListener = null;
        dalneTra = rssConfig.getDalneTra(true);
        dalneTra.setMOS(null);
        dalneTra.setSMI(null);
        // The boolean argument creates the mask when absent; later calls without it read the same
        // element.
        dalneTra.getPredefinedMask(true);
        removeDalneTraListener();
        // Refreshes the CCD information whenever the predefined mask's barcode changes. getElement
        // reads dalneTra at call time.
        dalneTraListener = new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent evt) {
                spectroscopyWavelengthPanel.updateCCDInformation();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(dalneTra.getPredefinedMask(), "Barcode");
            }
        };
        // Attached to the mask element itself, so removeDalneTraListener can find it through
        // dalneTra later.
        dalneTra.getPredefinedMask().addElementChangeListener(dalneTraListener, this);
        LongslitPanel longslitPanel = new LongslitPanel(dalneTra.getPredefinedMask(), formListenerId);

        // A fresh panel each time; updateThroughput writes into this field, so it must be assigned
        // before that call.
        throughputPanel = new JPanel();
        updateThroughput();

        dalneTraPanel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        setGridBagAlignment(constraints);
        // Discards the previous type's editor before the new one is added.
        dalneTraPanel.removeAll();
        dalneTraPanel.add(longslitPanel.getComponent(), constraints);
        constraints.gridy++;
        constraints.insets = new Insets(5, 0, 0, 0);
        dalneTraPanel.add(throughputPanel, constraints);

        throughputUpdateListener = new LongslitThroughputUpdateListener();
        // Registered only when telescopeProperties is non-null, matching the removal condition in
        // the combo box handler.
        if (telescopeProperties != null) {
            rssConfig.addDescendantChangeListener(throughputUpdateListener, this);
            telescopeProperties.addPropertyChangeListener(throughputUpdateListener);
        }
        // Refreshes CCD information once for the new mask, separately from later barcode changes.
        spectroscopyWavelengthPanel.updateCCDInformation();
        dalneTraPanel.revalidate();
        dalneTraPanel.repaint();
    }

    /**
     * Keeps only a MOS element, creating it and its file element if needed, and shows a file
     * editor; no barcode or throughput listener is registered, so no throughput view is shown.
     */
    private void defineMOS() {
        removeDalneTraListener();
        dalneTraListener = null;
        dalneTra = rssConfig.getDalneTra(true);
        dalneTra.setPredefinedMask(null);
        dalneTra.setSMI(null);
        dalneTra.getMOS(true);
        dalneTraPanel.removeAll();
        RssDalneTra.MOS.DalneTraFile dalneTraFile = dalneTra.getMOS(true).getDalneTraFile(true);
        DalneTraFilePanel dalneTraFilePanel =
                new DalneTraFilePanel(dalneTraFile, dalneTraFileHandler);
        dalneTraPanel.add(dalneTraFilePanel.getComponent());
        spectroscopyWavelengthPanel.updateCCDInformation();
        dalneTraPanel.revalidate();
        dalneTraPanel.repaint();
    }

    /**
     * Same steps as defineLongslit, but for the SMI element and its editor.
     */
    private void defineSMI() {
        removeDalneTraListener();
        dalneTraListener = null;
        dalneTra = rssConfig.getDalneTra(true);
        dalneTra.setMOS(null);
        dalneTra.setPredefinedMask(null);
        dalneTra.getSMI(true);

        dalneTraListener = new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent evt) {
                spectroscopyWavelengthPanel.updateCCDInformation();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(dalneTra.getSMI(), "Barcode");
            }
        };
        dalneTra.getSMI().addElementChangeListener(dalneTraListener, this);

        // SmiPanel sets the element's barcode to its only choice when built.
        SmiPanel smiPanel = new SmiPanel(dalneTra.getSMI());

        throughputPanel = new JPanel();
        updateThroughput();

        dalneTraPanel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        setGridBagAlignment(constraints);
        dalneTraPanel.removeAll();
        dalneTraPanel.add(smiPanel.getComponent(), constraints);
        constraints.gridy++;
        constraints.insets = new Insets(5, 0, 0, 0);
        dalneTraPanel.add(throughputPanel, constraints);

        // The same throughput listener class serves longslit and SMI.
        throughputUpdateListener = new LongslitThroughputUpdateListener();
        if (telescopeProperties != null) {
            rssConfig.addDescendantChangeListener(throughputUpdateListener, this);
            telescopeProperties.addPropertyChangeListener(throughputUpdateListener);
        }
        spectroscopyWavelengthPanel.updateCCDInformation();
        dalneTraPanel.revalidate();
        dalneTraPanel.repaint();
    }

    /**
     * Uses getDalneTra() without creating a mask, then detaches any existing mask from the
     * configuration entirely.
     */
    private void defineNoSlit() {
        removeDalneTraListener();
        // Without the boolean argument nothing is created, so when no container exists only the
        // panel is cleared.
        dalneTra = rssConfig.getDalneTra();
        if (dalneTra != null) {
            dalneTra.setPredefinedMask(null);
            dalneTra.setMOS(null);
            dalneTra.setSMI(null);
            // Removing the container from the configuration makes selectCurrentSlitType report
            // None later.
            rssConfig.setDalneTra(null);
        }
        dalneTraPanel.removeAll();
        spectroscopyWavelengthPanel.updateCCDInformation();
        dalneTraPanel.revalidate();
        dalneTraPanel.repaint();
    }

    /**
     * Only the predefined mask and the SMI element ever carry dalneTraListener. Whichever of them
     * is currently present is detached.
     */
    private void removeDalneTraListener() {
        // Returns early when no container or listener is known, as on the first selection.
        if (dalneTra == null || dalneTraListener == null) {
            return;
        }
        if (dalneTra.getPredefinedMask() != null) {
            dalneTra.getPredefinedMask().removeElementChangeListener(dalneTraListener, this);
        }
        if (dalneTra.getSMI() != null) {
            dalneTra.getSMI().removeElementChangeListener(dalneTraListener, this);
        }
    }

    /**
     * Check order sets priority: predefined mask, then MOS, then SMI, so if several are set the
     * first wins; the handler fired by setSelectedItem then clears the others.
     */
    private void selectCurrentSlitType() {
        // With no configuration nothing is selected here, so the handler does not run from this
        // method and dalneTraPanel stays empty.
        if (rssConfig == null) {
            return;
        }
        dalneTra = rssConfig.getDalneTra();
        if (dalneTra != null && dalneTra.getPredefinedMask() != null) {
            slitTypeComboBox.setSelectedItem("Longslit");
        } else if (dalneTra != null && dalneTra.getMOS() != null) {
            slitTypeComboBox.setSelectedItem("MOS");
        } else if (dalneTra != null && dalneTra.getSMI() != null) {
            slitTypeComboBox.setSelectedItem("Slit Mask IFU");
        } else {
            slitTypeComboBox.setSelectedItem("None");
        }
    }

    /**
     * The throughput view is emptied, then filled only when a mask container exists and
     * telescopeProperties gives a non-null FWHM, which SlitThroughputPanel receives as its second
     * argument.
     */
    private void updateThroughput() {
        throughputPanel.removeAll();

        // Read again because the container may have been replaced or removed since the last call.
        dalneTra = rssConfig.getDalneTra();
        Double zenithDistance = telescopeProperties != null ?
                telescopeProperties.getFWHM() :
                null;
        if ((dalneTra != null) && (zenithDistance != null)) {
            SlitThroughputPanel slitThroughputPanel = new SlitThroughputPanel(dalneTra, zenithDistance.doubleValue());
            throughputPanel.add(slitThroughputPanel.getComponent());
        }

        throughputPanel.revalidate();
        throughputPanel.repaint();
    }

    @Override
    public Object getTargetComponent() {
        // This panel is the owner passed with every listener add and remove call above.
        return this;
    }

    /**
     * One instance listens to descendant changes under rssConfig, property changes on
     * telescopeProperties and element changes; each relevant event redraws the throughput view.
     */
    private class LongslitThroughputUpdateListener
            implements ElementChangeListener, PropertyChangeListener, DescendantChangeListener {

        @Override
        public void elementChanged(ElementChangeEvent evt) {
            updateThroughput();
        }

        @Override
        public ElementDescription getElement() {
            // The boolean argument creates the container when absent, so calling getElement can
            // add one to the configuration.
            return new ElementDescription(rssConfig.getDalneTra(true), "PredefinedMask");
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            String propertyName = evt.getPropertyName();
            // Other telescope properties are ignored.
            if (propertyName.equals("targetZenithDistance") ||
                    propertyName.equals("seeing")) {
                updateThroughput();
            }
        }

        @Override
        public void descendantChanged(DescendantChangeEvent evt) {
            updateThroughput();
        }
    }
}
