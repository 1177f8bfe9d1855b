/*
 * Builds the Swing editor for an Rss data model element: name and cycles fields, a mode combo box
 * whose choice swaps a mode-specific sub-panel in and out, detector and dithering sub-forms, a
 * disabled minimum SNR field, a hidden simulator button and an overhead estimates panel. The
 * constructor builds the controls through $$$setupUI$$$, which calls createUIComponents first. It
 * then selects the combo item from the stored mode and fills the mode panel without clearing any
 * data. A later user selection clears calibrations, the filter and the procedure before rebuilding
 * the panel, so the choice rewrites the model. Any change below the rss element rebuilds the
 * overhead panel through a descendant listener registered with this form as target.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.observation.steps.rss.Readouts;
import za.ac.jaldelio.pipt.common.gui.WarningSign;
import za.ac.jaldelio.pipt.common.gui.updating.CompletenessColor;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.gui.CyclesHelpLinkLabel;
import za.ac.jaldelio.pipt.manager.gui.HelpLinkLabel;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.pipt.manager.gui.NodeUpdatingTextField;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.pipt.rss.RssSimulator;
import za.ac.jaldelio.proposal.datamodel.RssExposuresAndOverheads;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;

/**
 * Contains the GUI forms to edit a RSS data model element.
 */
public class RssForm implements Form, ElementListenerTarget {
    /**
     * Top-level panel returned by both getComponent and $$$getRootComponent$$$; $$$setupUI$$$
     * creates it and lays every other control out in it.
     */
    private JPanel rootPanel;
    /**
     * Holds the seven mode labels defined below; its selected item is the only input
     * updateModePanel uses to decide which mode children to keep.
     */
    private JComboBox modeComboBox;
    /**
     * Rebuilt from scratch by updateModePanel; it holds either nothing, one mode panel, or a
     * polarimetry panel stacked above a mode panel.
     */
    private JPanel modePanel;
    // The minimum SNR is shown, but the text field is disabled.
    private JDefaultManagerUpdatableTextField minimumSNTextField;
    /**
     * Sub-form for the detector child of rss, embedded through its $$$getRootComponent$$$.
     */
    private RssDetectorForm detectorPanel;
    /**
     * Text field bound to the "Name" property of rss.
     */
    private NodeUpdatingTextField nameTextField;
    // Clicking this label explains why the SNR can't be changed.
    private JLabel whyCantIChangeLabel;
    /**
     * Text field bound to the "Cycles" property of rss; shown next to its help link and warning
     * sign.
     */
    private JDefaultManagerUpdatableTextField cyclesTextField;
    /**
     * Wired to LaunchRssSimulatorAction but hidden in createUIComponents, so it never shows in the
     * form as laid out here.
     */
    private JButton simulateButton;
    private HelpLinkLabel cyclesHelpLinkLabel;
    /**
     * Warning sign tied to the "RequestedTimeWarning" property of rss.
     */
    private WarningSign cyclesWarningSign;
    /**
     * Emptied and refilled by updateOverheadEstimatesPanel on every descendant change of rss.
     */
    private JPanel overheadEstimatesPanel;
    /**
     * Sub-form for the dithering child of rss.
     */
    private DitheringPanel ditheringPanel;

    /**
     * The element being edited; every field, sub-form and listener in this form reads or writes
     * it.
     */
    private Rss rss;

    // The RSS mode of the RSS configuration, which is updated according to the selected mode.
    private RssMode rssMode;
    /**
     * Captured once from a fresh combo box so updateModeComboBox can restore the normal colour
     * after showing the incomplete colour.
     */
    private static final Color defaultModeForeground = (new JComboBox<String>()).getForeground();

    /**
     * Created in the constructor after the controls exist; updateObservingTime only delegates to
     * it.
     */
    private ObservingTimeUpdater observingTimeUpdater;

    // the RSS modes
    private static final String IMAGING = "Imaging";
    private static final String SPECTROSCOPY = "Spectroscopy";
    private static final String FABRY_PEROT = "Fabry-Perot";
    private static final String IMAGING_POLARIMETRY = "Imaging Polarimetry";
    private static final String SPECTROPOLARIMETRY = "Spectropolarimetry";
    private static final String FABRY_PEROT_POLARIMETRY = "Fabry-Perot Polarimetry";
    /**
     * Combo box labels; the selected item is compared with these by equals, so each one must match
     * the matching array entry in createUIComponents exactly. NOT_SET stands for a config with no
     * mode child.
     */
    private static final String NOT_SET = "not set";

    /**
     * The constructor for a <code>RSSForm</code>.
     *
     * @param rss The <code>Rss</code> to edit in this <code>RSSForm</code>.
     */
    public RssForm (Rss rss) {
        this.rss = rss;
        // rssMode must be assigned before $$$setupUI$$$ runs, because createUIComponents calls
        // initializeModeComboBox, which dereferences rssMode; swapping these lines would throw a
        // NullPointerException.
        rssMode = rss.getRssConfig(true).getMode(true);

        // Call $$$-method to set up the GUI controls
        this.$$$setupUI$$$();

        // Update observing time information
        this.observingTimeUpdater = new ObservingTimeUpdater(rss);
        updateObservingTime();

        // Initialise mode from Project File
        String modeComboBoxItem;
        // Maps the stored mode to a combo label, checking imaging, then spectroscopy, then
        // Fabry-Perot, so imaging wins if several children are present. A non-null polarimetry
        // turns each into its polarimetric label; for example a spectroscopy child plus
        // polarimetry gives "Spectropolarimetry". A null mode or no child gives NOT_SET.
        RssMode projectRssMode = rss.getRssConfig(true).getMode();
        if (projectRssMode == null) {
            modeComboBoxItem = NOT_SET;
        } else {
            boolean isPolarimetric = rss.getRssConfig(true).getPolarimetry() != null;

            if (projectRssMode.getImaging() != null) {
                modeComboBoxItem = isPolarimetric ? IMAGING_POLARIMETRY : IMAGING;
            } else if (projectRssMode.getSpectroscopy() != null) {
                modeComboBoxItem = isPolarimetric ? SPECTROPOLARIMETRY : SPECTROSCOPY;
            } else if (projectRssMode.getFabryPerot() != null) {
                modeComboBoxItem = isPolarimetric ? FABRY_PEROT_POLARIMETRY : FABRY_PEROT;
            } else {
                modeComboBoxItem = NOT_SET;
            }
        }
        modeComboBox.setSelectedItem(modeComboBoxItem);

        // Manually update the mode panel for the first time
        updateModePanel(false);

        modeComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // if the user selects a new mode, then delete the existing rss calibration information
                if (RssForm.this.rss.getRssCalibration().size() > 0) {
                    RssForm.this.rss.getRssCalibration().clear();
                }
                updateModePanel(true);
                // Runs after updateModePanel because the colour depends on which mode children
                // updateModePanel has just kept or nulled.
                updateModeComboBox();
            }
        });
        // Any click on the label opens a modal plain dialog, centred on the label, explaining why
        // the SNR field is disabled.
        whyCantIChangeLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                String message = "<html>Due to the current technical problems, the PSF, background and<br>" +
                        "stray light vary so rapidly that defining a signal-to-noise ratio<br>" +
                        "would be meaningless.</html>";
                JOptionPane.showMessageDialog(whyCantIChangeLabel, message, "Why can't I change the SNR?",
                        JOptionPane.PLAIN_MESSAGE);
            }
        });
        // The hand cursor marks the plain label as clickable.
        whyCantIChangeLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        // Registered with this form as ElementListenerTarget. Every descendant change discards and
        // rebuilds the whole overhead panel rather than patching single rows.
        rss.addDescendantChangeListener(new DescendantChangeListener() {
            public void descendantChanged(DescendantChangeEvent descendantChangeEvent) {
                updateOverheadEstimatesPanel();
            }
        }, this);
        // No change event has fired yet, so the panel is filled once here.
        updateOverheadEstimatesPanel(); // call it once to initialize it
    }

    /**
     * Getter for the main component of this <code>RssForm</code>.
     *
     * @return The main component of this <code>RssForm</code>.
     */
    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Getter for the <code>Component</code> that represents the starting point for
     * updating of components when registering or unregistering this <code>RSSForm</code>
     * as a listener.
     *
     * @return The <code>Component</code> to use as the starting point from which on
     * all affected <code>Component</code>s can be reached by descending in the hierarchy.
     */
    public Object getTargetComponent() {
        // The root panel is the starting point from which all affected components are reached.
        return getComponent();
    }

    /**
     * Getter for the data model element represented by this <code>RSSForm</code>.
     *
     * @return The data model element represented by this <code>RSSForm</code>.
     */
    public XmlElement getElementContainer() {
        // The form is tied to exactly the rss element passed to the constructor.
        return rss;
    }

    /**
     * Update the information about the observing time.
     */
    private void updateObservingTime() {
        observingTimeUpdater.update();
    }

    /**
     * Create the UI components needed in the GUI forms.
     */
    private void createUIComponents() {
        // Runs at the very start of $$$setupUI$$$, so every field the layout code uses without
        // creating must be assigned here. The text fields and warning sign bind to rss by property
        // name.
        nameTextField = new NodeUpdatingTextField(rss, "Name");
        cyclesTextField = new JDefaultManagerUpdatableTextField(rss, "Cycles");
        cyclesHelpLinkLabel = new CyclesHelpLinkLabel();
        cyclesWarningSign = new WarningSign(rss, "RequestedTimeWarning");

        // Set up the mode panel
        modePanel = new JPanel();
        // GridBagLayout lets updateModePanel stack a polarimetry panel and a mode panel by
        // changing gridy.
        modePanel.setLayout(new GridBagLayout());

        // Set up the mode combo box
        modeComboBox = new JComboBox<String>(new String[]{
                IMAGING,
                SPECTROSCOPY,
                FABRY_PEROT,
                IMAGING_POLARIMETRY,
                SPECTROPOLARIMETRY,
                FABRY_PEROT_POLARIMETRY,
                NOT_SET
        });
        // Selects the initial item and sets its colour while the combo box is still unattached;
        // the constructor later sets the selection again.
        initializeModeComboBox();

        // The detector sub-form edits the detector child obtained with the flag set to true.
        detectorPanel = new RssDetectorForm(rss.getRssDetector(true));

        // The dithering sub-form edits the dithering child obtained the same way.
        ditheringPanel = new DitheringPanel(rss.getDithering(true));

        // A missing minimum SN is stored as 0 before the bound field is created, so the disabled
        // field shows 0 rather than an empty value.
        if (rss.getMinimumSN() == null) {
            rss.setMinimumSN(Long.valueOf(0));
        }

        minimumSNTextField = new JDefaultManagerUpdatableTextField(rss, "MinimumSN");

        // the simulator button is hidden
        simulateButton = new JButton(new LaunchRssSimulatorAction());
        // The action still exists and keeps its state, but the hidden button offers no way to
        // trigger it.
        simulateButton.setVisible(false);

        // Left empty here; the constructor fills it after the rss listener is attached.
        overheadEstimatesPanel = new JPanel();
    }

    /**
     * This method changes the foreground color of {@link RssForm#modeComboBox} so it's obvious if no mode has been
     * selected.
     */
    private void updateModeComboBox() {
        // All three mode children null means no mode, for example after choosing NOT_SET, and the
        // combo text takes the incomplete-element colour; otherwise the captured default colour is
        // restored.
        if (rssMode.getImaging() == null && rssMode.getSpectroscopy() == null && rssMode.getFabryPerot() == null) {
            modeComboBox.setForeground(CompletenessColor.INCOMPLETE_ELEMENT_FOREGROUND);
        } else {
            modeComboBox.setForeground(defaultModeForeground);
        }
    }

    /**
     * Update the <code>modePanel</code> depending on the selected RSS mode.
     * <p>
     * The data for the modes which haven't been selected is set to <code>null</code>.
     */
    private void updateModePanel(boolean userChangedMode) {
        // True only from the combo listener. The filter id and DalneTra are nulled and a fresh
        // RssProcedure replaces the old one. Calibrations are cleared because they may not fit the
        // new mode. The later getRssProcedure(true) calls in this method then act on the fresh
        // procedure.
        if (userChangedMode) {
            // delete other stuff in RSS that might now be incorrect
            rss.getRssConfig(true).setFilterId(null);
            rss.getRssConfig(true).setDalneTra(null);
            // delete field in RssProcedure
            RssProcedure rssProcedure = XmlElement.newInstance(RssProcedure.class);
            rss.setRssProcedure(rssProcedure);

            // delete the existing rss calibration information
            rss.getRssCalibration().clear();
            rss.getRssNonChargedCalibration().clear();
        }

        // delete everything that was in the panel before
        modePanel.removeAll();

        // Constraints start at row 0 with no insets; the polarimetric branch below moves the mode
        // panel down to row 1.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        // update the modePanel according to the selected modeComboBox item
        Object modePanelItem = modeComboBox.getSelectedItem();

        // No selection or NOT_SET nulls all three mode children and the etalon pattern and leaves
        // the panel empty.
        if (modePanelItem == null || modePanelItem.equals(NOT_SET)) {
            rssMode.setImaging(null);
            rssMode.setSpectroscopy(null);
            rssMode.setFabryPerot(null);
            rss.getRssProcedure(true).setEtalonPattern(null);
        } else {
            // Each branch nulls the two sibling modes and calls the getter with true, discarding
            // the result. Only Fabry-Perot keeps the etalon pattern, which its panel edits.
            if (modePanelItem.equals(IMAGING) || modePanelItem.equals(IMAGING_POLARIMETRY)) {
                rssMode.setSpectroscopy(null);
                rssMode.setFabryPerot(null);
                rssMode.getImaging(true);
                rss.getRssProcedure(true).setEtalonPattern(null);
            } else if (modePanelItem.equals(SPECTROSCOPY) || modePanelItem.equals(SPECTROPOLARIMETRY)) {
                rssMode.setImaging(null);
                rssMode.setFabryPerot(null);
                rssMode.getSpectroscopy(true);
                rss.getRssProcedure(true).setEtalonPattern(null);
            } else if (modePanelItem.equals(FABRY_PEROT) || modePanelItem.equals(FABRY_PEROT_POLARIMETRY)) {
                rssMode.setImaging(null);
                rssMode.setSpectroscopy(null);
                rssMode.getFabryPerot(true);
            }

            // For polarimetric labels the polarimetry panel goes in row 0 with a 10 pixel bottom
            // gap and the mode panel moves to row 1. Otherwise polarimetry and the waveplate
            // pattern are removed. Example: "Imaging Polarimetry" gives the polarimetry panel in
            // row 0 and the imaging panel in row 1.
            if (modePanelItem.equals(IMAGING_POLARIMETRY) || modePanelItem.equals(SPECTROPOLARIMETRY) ||
                    modePanelItem.equals(FABRY_PEROT_POLARIMETRY)) {
                gridBagConstraints.insets = new Insets(0, 0, 10, 0);
                modePanel.add(new RssPolarimetryPanel(rss).getComponent(), gridBagConstraints);
                // Insets are reset so the mode panel below has no extra gap.
                gridBagConstraints.insets = new Insets(0, 0, 0, 0);
                gridBagConstraints.gridy = 1;
            } else {
                rss.getRssConfig(true).setPolarimetry(null);
                rss.getRssProcedure(true).setWaveplatePattern(null);
            }

            // The mode-specific panel is added at the current gridy, which is 0, or 1 after a
            // polarimetry panel.
            if (modePanelItem.equals(IMAGING) || modePanelItem.equals(IMAGING_POLARIMETRY)) {
                modePanel.add(new RssImagingPanel(rssMode.getImaging(true)).getComponent(), gridBagConstraints);
            } else if (modePanelItem.equals(SPECTROSCOPY) || modePanelItem.equals(SPECTROPOLARIMETRY)) {
                modePanel.add(new RssSpectroscopyPanel(rssMode.getSpectroscopy(true)).getComponent(), gridBagConstraints);
            } else if (modePanelItem.equals(FABRY_PEROT) || modePanelItem.equals(FABRY_PEROT_POLARIMETRY)) {
                // The Fabry-Perot panel gets both rss and the etalon pattern of the current
                // procedure.
                modePanel.add(new RssFabryPerotPanel(rss,
                        rss.getRssProcedure(true).getEtalonPattern(true)).getComponent(), gridBagConstraints);
            }
        }

        // redraw the modePanel
        modePanel.revalidate();
        // Components are added after the panel may already be on screen, so the layout is
        // revalidated and repainted.
        modePanel.repaint();
    }

    /**
     * Helper method for the <code>RSSForm</code> constructor.
     *
     * This method initializes the selected (default) item in the combo box.
     *
     */
    private void initializeModeComboBox() {
        // Same mapping as the constructor, but it reads the rssMode field; a null polarimetry
        // picks the plain label.
        RssConfig rssConfig = rss.getRssConfig();

        String modeComboBoxItem;
        if (rssMode.getImaging() != null) {
            modeComboBoxItem = rssConfig.getPolarimetry() == null ? IMAGING : IMAGING_POLARIMETRY;
        } else if (rssMode.getSpectroscopy() != null) {
            modeComboBoxItem = rssConfig.getPolarimetry() == null ? SPECTROSCOPY : SPECTROPOLARIMETRY;
        } else if (rssMode.getFabryPerot() != null) {
            modeComboBoxItem = rssConfig.getPolarimetry() == null ? FABRY_PEROT : FABRY_PEROT_POLARIMETRY;
        } else {
            modeComboBoxItem = NOT_SET;
        }
        modeComboBox.setSelectedItem(modeComboBoxItem);

        // Sets the colour to match the selection just made.
        updateModeComboBox();
    }

    /**
     * Rows: a title, the readout time, up to three calibration lines, then the total. For a
     * longslit-only setup that gives rows 0 to 3. Values print with one decimal, so 12.34 shows as
     * "12.3".
     */
    private void updateOverheadEstimatesPanel() {
        overheadEstimatesPanel.removeAll();
        // The layout is set on each call, after removeAll has emptied the panel.
        overheadEstimatesPanel.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        overheadEstimatesPanel.add(new JLabel("Overhead estimates"), gridBagConstraints);
        gridBagConstraints.gridy++;

        // From row 1 on, every row gets a 10 pixel top gap; the title row has none.
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        String readoutText = String.format("Detector readout: %.1f seconds per exposure", Readouts.singleReadoutTime(rss));
        overheadEstimatesPanel.add(new JLabel(readoutText), gridBagConstraints);
        gridBagConstraints.gridy++;

        // The three setup checks are independent. If more than one is true, each adds a row
        // showing the same calibrationOverhead value under a different label.
        if (rss.isLongslitSetup()) {
            String calibrationText = String.format("Longslit calibration: %.1f seconds", RssExposuresAndOverheads.calibrationOverhead(rss));
            overheadEstimatesPanel.add(new JLabel(calibrationText), gridBagConstraints);
            gridBagConstraints.gridy++;
        }
        if (rss.isMosSetup()) {
            String calibrationText = String.format("MOS calibration: %.1f seconds", RssExposuresAndOverheads.calibrationOverhead(rss));
            overheadEstimatesPanel.add(new JLabel(calibrationText), gridBagConstraints);
            gridBagConstraints.gridy++;
        }
        if (rss.isFabryPerotSetup()) {
            String calibrationText = String.format("Fabry-Perot calibration: %.1f seconds", RssExposuresAndOverheads.calibrationOverhead(rss));
            overheadEstimatesPanel.add(new JLabel(calibrationText), gridBagConstraints);
            gridBagConstraints.gridy++;
        }

        // The total comes from rss.overheadTime(), not from adding up the rows above it.
        String totalOverheadText = String.format("Total overhead: %.1f seconds for all exposures", rss.overheadTime());
        overheadEstimatesPanel.add(new JLabel(totalOverheadText), gridBagConstraints);

        // Rows were replaced on a visible panel, so it is revalidated and repainted.
        overheadEstimatesPanel.revalidate();
        overheadEstimatesPanel.repaint();
    }

    /**
     * Don't delete this method. It is generated automatically.
     */
    private void $$$setupUI$$$() {
        // createUIComponents must run first, because the layout below uses the custom fields it
        // creates.
        createUIComponents();
        // Root rows from top: headline (0), name and cycles (1 to 2), mode box (3 to 4), detector
        // (5), dithering (6), minimum SN (7), explanation label (8), simulator button (9),
        // overhead panel (10).
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        // Keeps the inherited font family and size, made bold.
        rootPanel.setFont(new Font(rootPanel.getFont().getName(), Font.BOLD, rootPanel.getFont().getSize()));
        JPanel panel1 = new JPanel();
        panel1.setLayout(new GridBagLayout());
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 8;
        gbc.gridheight = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel1, gbc);
        // The mode box gets a black line border titled from the manager resource bundle.
        panel1.setBorder(
                BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),
                        ResourceBundle.getBundle("za/ac/jaldelio/pipt/manager/manager").getString("forms_rssMode_headline")));
        final JLabel label1 = new JLabel();
        $$$loadLabelText$$$(label1, ResourceBundle.getBundle("za/ac/jaldelio/pipt/manager/manager").getString("forms_rssMode_mode"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 10);
        panel1.add(label1, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        panel1.add(modePanel, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        panel1.add(modeComboBox, gbc);
        final JLabel label2 = new JLabel();
        // The label is disabled to match the disabled minimum SN field.
        label2.setEnabled(false);
        $$$loadLabelText$$$(label2, ResourceBundle.getBundle("za/ac/jaldelio/pipt/manager/manager").getString("forms_rss_minimumSN"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 7;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 5, 10);
        rootPanel.add(label2, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.gridwidth = 8;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 0, 10, 0);
        // Sub-forms are embedded through their $$$getRootComponent$$$ methods.
        rootPanel.add(detectorPanel.$$$getRootComponent$$$(), gbc);
        final JLabel label3 = new JLabel();
        label3.setFont(new Font(label3.getFont().getName(), Font.BOLD, 18));
        $$$loadLabelText$$$(label3, ResourceBundle.getBundle("za/ac/jaldelio/pipt/manager/manager").getString("forms_rss_headline"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        rootPanel.add(label3, gbc);
        minimumSNTextField.setColumns(5);
        // Disabled, so the minimum SN stays at whatever value the model holds.
        minimumSNTextField.setEnabled(false);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 7;
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 5, 0);
        rootPanel.add(minimumSNTextField, gbc);
        whyCantIChangeLabel = new JLabel();
        whyCantIChangeLabel.setForeground(new Color(-16776961));
        whyCantIChangeLabel.setText("(Why can't I change the SNR?)");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 8;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        rootPanel.add(whyCantIChangeLabel, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 9;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(20, 0, 0, 0);
        rootPanel.add(simulateButton, gbc);
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.gridheight = 2;
        gbc.fill = GridBagConstraints.BOTH;
        rootPanel.add(panel2, gbc);
        final JLabel label4 = new JLabel();
        $$$loadLabelText$$$(label4, ResourceBundle.getBundle("za/ac/jaldelio/pipt/manager/manager").getString("forms_rss_name"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 10);
        panel2.add(label4, gbc);
        nameTextField.setColumns(20);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        panel2.add(nameTextField, gbc);
        final JLabel label5 = new JLabel();
        $$$loadLabelText$$$(label5, ResourceBundle.getBundle("za/ac/jaldelio/pipt/manager/manager").getString("forms_rss_cycles"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 10);
        panel2.add(label5, gbc);
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        panel2.add(panel3, gbc);
        cyclesTextField.setColumns(5);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        panel3.add(cyclesTextField, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 10, 10, 0);
        panel3.add(cyclesHelpLinkLabel, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 5, 10, 0);
        panel3.add(cyclesWarningSign, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 10;
        gbc.gridwidth = 8;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets = new Insets(20, 0, 0, 0);
        rootPanel.add(overheadEstimatesPanel, gbc);
        // Lowered bevel border with a null title; the panel's own first row gives the heading.
        overheadEstimatesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), null));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 6;
        gbc.gridwidth = 8;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(ditheringPanel.$$$getRootComponent$$$(), gbc);
    }

    /**
     * Don't delete this method. It is generated automatically.
     */
    private void $$$loadLabelText$$$(JLabel component, String text) {
        // An ampersand marks the next character as the mnemonic and is dropped. A doubled
        // ampersand yields one literal ampersand, only the first mnemonic counts, and a trailing
        // ampersand is dropped. Example: "Mini&mum" gives text "Minimum", mnemonic 'm' at index 4;
        // "R&&D" gives "R&D" with no mnemonic.
        StringBuffer result = new StringBuffer();
        boolean haveMnemonic = false;
        char mnemonic = '\0';
        int mnemonicIndex = -1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '&') {
                i++;
                if (i == text.length()) break;
                if (!haveMnemonic && text.charAt(i) != '&') {
                    haveMnemonic = true;
                    mnemonic = text.charAt(i);
                    // The index is taken before the character is appended, so it points into the
                    // cleaned text.
                    mnemonicIndex = result.length();
                }
            }
            result.append(text.charAt(i));
        }
        component.setText(result.toString());
        if (haveMnemonic) {
            component.setDisplayedMnemonic(mnemonic);
            component.setDisplayedMnemonicIndex(mnemonicIndex);
        }
    }

    /**
     * Returns the same panel as getComponent, for forms that embed this one.
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }

    /**
     * Action behind the hidden simulate button.
     */
    private class LaunchRssSimulatorAction extends AbstractManagerAction {
        /**
         * Null until the first run of the action; later runs reuse the same instance.
         */
        private RssSimulator simulator;

        public LaunchRssSimulatorAction() {
            // The name and short description come from the manager resource bundle.
            super(ManagerResourceBundle.get("actions_launchRssSimulator"),
                    null,
                    ManagerResourceBundle.get("actions_launchRssSimulator_sd"));
        }

        public void actionPerformedCode(ActionEvent actionEvent) {
            // The first run takes the shared simulator instance, marks it as not standalone and
            // launches it on rss. Later runs only call update with rss.
            if (simulator == null) {
                simulator = RssSimulator.getInstance();
                simulator.setStandalone(false);
                simulator.launch(rss);
            } else {
                simulator.update(rss);
            }

            // In both cases the simulator window is brought to the front.
            simulator.toFront();
        }
    }
}
