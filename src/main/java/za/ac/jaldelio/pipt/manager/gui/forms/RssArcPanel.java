/*
 * Lets the user choose when RSS arc calibrations are taken and which lamp they use. The
 * constructor registers listeners on the arc, the RSS configuration and its spectroscopy settings,
 * and each listener calls update(). update() rebuilds the lamp row and the requirement-specific
 * row from the current model state. The lamp row is either the default-lamp checkbox alone or an
 * explicit lamp combo box limited to the allowed lamps. Changes to the grating, articulation
 * station, filter, arc requirement or arc lamp all lead back to update(), and the clearingLamp
 * flag stops one call to update() from starting another.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.pipt.common.gui.WarningSign;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.HelpLinkLabel;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;

/**
 * This is the GUI for the question on arcs.
 */
public class RssArcPanel implements ElementListenerTarget {
    /**
     * Bound to the arc's "ArcRequirement" property and filled with that property's enumerated
     * values.
     */
    private JDefaultUpdatableComboBox requirementComboBox;
    
    /**
     * The arc calibration edited by this panel; every control and listener reads it or writes to
     * it.
     */
    private RssCalibration.RssArc arc;

    private JLabel requirementLabel;
    private JPanel rootPanel;
    private HelpLinkLabel requirementHelpLabel;
    private Rss rss;
    private RssConfig rssConfig;
    private JCheckBox useDefaultLampCheckBox;
    /**
     * Holds the requirement label, combo box, help link and warning sign. The constructor argument
     * showArcRequirements sets whether it is visible; it is built either way.
     */
    private JPanel arcRequirementsPanel;
    private WarningSign noAllowedArcLampsWarningSign;
    private RssSpectroscopy spectroscopy;
    /**
     * Replaced on each update() to match the arc requirement, and null when the requirement needs
     * no extra input.
     */
    private JPanel additionalInfoPanel;
    /**
     * Remembered so that the next update() can remove it from rootPanel before building a new one;
     * null while the default lamp is used.
     */
    private JLabel lampLabel;
    private JPanel lampComboBoxPanel;

    // True while update() itself clears the arc lamp
    private boolean clearingLamp;

    /**
     * The fields must be set before $$$setupUI$$$, because the components it creates are bound to
     * arc and rss. On the shared mode, imaging and Fabry-Perot are set to null before spectroscopy
     * is fetched, so building this panel changes the configuration.
     */
    public RssArcPanel(RssCalibration.RssArc arc, Rss rss, boolean showArcRequirements) {
        this.arc = arc;
        this.rss = rss;
        this.rssConfig = rss.getRssConfig();
        RssMode mode = rssConfig.getMode(true);
        mode.setImaging(null);
        mode.setFabryPerot(null);
        spectroscopy = mode.getSpectroscopy(true);

        $$$setupUI$$$();
        
        arcRequirementsPanel.setVisible(showArcRequirements);

        // When the requirement moves away from every-N-cycles, the cycle interval is cleared
        // before the rebuild, so a stale N does not remain in the model.
        arc.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                if (RssArcPanel.this.arc.getArcRequirement() != RssArcRequirement.EVERY_N_CYCLES) {
                    RssArcPanel.this.arc.setArcCycleInterval(null);
                }

                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(RssArcPanel.this.arc, "ArcRequirement");
            }
        }, this);

        // A filter change can change the default and allowed lamps, so the lamp row is rebuilt.
        rssConfig.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(RssArcPanel.this.rssConfig, "FilterId");
            }
        }, this);

        // The grating and articulation station also decide the lamps, so each has a listener that
        // triggers a rebuild.
        spectroscopy.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(RssArcPanel.this.spectroscopy, "Grating");
            }
        }, this);

        spectroscopy.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(RssArcPanel.this.spectroscopy, "ArtStation");
            }
        }, this);

        // update() may clear the arc lamp; it then goes on building the lamp chooser, so this
        // listener doesn't start a second update() inside it.
        arc.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                if (!clearingLamp) {
                    update();
                }
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(RssArcPanel.this.arc, "ArcLamp");
            }
        }, this);

        // The first update() builds the lamp and extra-information rows, which $$$setupUI$$$ does
        // not create.
        update();
    }

    private void createUIComponents() {
        requirementComboBox = new JDefaultManagerUpdatableComboBox(arc, "ArcRequirement");
        requirementComboBox.useEnumeratedValues();

        String requirementHelp = "The requirement when arcs shall be taken. You may choose to have an arc before the " +
                                 "science (i.e. this RSS setup), after the science, or both, or not at all.\n\n" +
                                 "If your RSS setup has more than one cycle, you may alternatively choose that an arc " +
                                 "shall be done every N cycles, where you have to specify the value of N. This " +
                                 "choice implies that an arc is done before and after the science.\n\n" +
                                 "For example, if your setup has five cycles and you choose to have an arc every two " +
                                 "cycles, an arc will be done before the first, after the second, after the fourth " +
                                 "and after the fifth cycle.\n\nThe recommended choice is to have an arc after the " +
                                 "science.";
        requirementHelpLabel = new HelpLinkLabel(requirementHelp, HelpLinkLabel.TextType.PLAIN);

        noAllowedArcLampsWarningSign = new WarningSign(rss, "NoDefaultArcLampWarning");

        // Selecting clears any explicit lamp and marks the arc as using the default lamp.
        // Deselecting removes that mark, so the next update() shows the lamp chooser.
        useDefaultLampCheckBox = new JCheckBox();
        useDefaultLampCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                if (useDefaultLampCheckBox.isSelected()) {
                    arc.setArcLamp(null);
                    arc.setUseDefaultArcLamp("");
                } else {
                    arc.setUseDefaultArcLamp(null);
                }
                
                update();
            }
        });

        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * This panel's root component, which the listeners registered with this as their target are
     * linked to.
     */
    @Override
    public Object getTargetComponent() {
        return getComponent();
    }
    
    // Updates the GUI elements of this panel.
    private void update() {
        // The default lamp is looked up only when the filter is an RssFilterId. Any other filter
        // object, or any exception from the lookup, leaves it null.
        Object filter = rssConfig.getFilter();
        String defaultArcLamp;
        try {
            if (filter instanceof RssFilterId) {
                defaultArcLamp = RssArcDetails.newInstance(rss).preferredLamp();
            } else {
                defaultArcLamp = null;
            }
        } catch (Exception ioe) {
            defaultArcLamp = null;
        }
        String useDefaultLampLabel = "Use the default arc lamp for this setting";
        // With a preferred lamp of HgAr the text reads "Use the default arc lamp for this setting
        // (HgAr)."; with none it ends right after "setting.".
        if (defaultArcLamp != null) {
            useDefaultLampLabel += " (" + defaultArcLamp + ")";
        }
        useDefaultLampLabel += ".";
        useDefaultLampCheckBox.setText(useDefaultLampLabel);

        // The previous lamp row is removed first, so repeated updates do not stack rows in grid
        // row 2.
        if (lampLabel != null) {
            rootPanel.remove(lampLabel);
        }
        if (lampComboBoxPanel != null) {
            rootPanel.remove(lampComboBoxPanel);
        }
        
        // Any non-null value of the default-lamp property counts as selected, and the explicit
        // lamp row appears only when that property is null.
        useDefaultLampCheckBox.setSelected(arc.getUseDefaultArcLamp() != null);
        
        boolean lampPanelShown = arc.getUseDefaultArcLamp() == null;
        if (lampPanelShown) {
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(10, 0, 0, 0);
            lampLabel = new JLabel("Arc lamp");
            rootPanel.add(lampLabel, gbc);

            gbc.gridx++;
            gbc.insets = new Insets(10, 10, 0, 0);

            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            gbc2.gridy = 0;
            gbc2.anchor = GridBagConstraints.WEST;
            gbc2.insets = new Insets(0, 0, 0, 0);

            lampComboBoxPanel = new JPanel();
            lampComboBoxPanel.setLayout(new GridBagLayout());

            Set<String> allowedLamps;
            try {
                // A new RssArcDetails is built from the current rss on each update, so the allowed
                // set follows the latest grating, station and filter.
                allowedLamps = RssArcDetails.newInstance(rss).allowedLamps();
            } catch (Exception e) {
                allowedLamps = null;
            }

            // A null set means the lamps couldn't be looked up (such as without the arc details
            // file), which gives an empty combo box.
            boolean allowedLampsKnown = allowedLamps != null;
            if (allowedLamps == null) {
                allowedLamps = new HashSet<>();
            }

            // A stored lamp that is no longer allowed, for example after the grating changed, is
            // cleared.
            if (allowedLampsKnown && arc.getArcLamp() != null && !allowedLamps.contains(arc.getArcLamp())) {
                // The flag makes the ArcLamp listener skip its own update() while the lamp is
                // cleared. The finally block resets the flag even if setArcLamp throws, so later
                // lamp changes still trigger updates.
                clearingLamp = true;
                try {
                    arc.setArcLamp(null);
                } finally {
                    clearingLamp = false;
                }
            }

            // The combo box is built after any clearing, so it starts from the cleaned lamp value.
            // Its items are only the allowed lamps, or none when they are unknown.
            JDefaultUpdatableComboBox lampComboBox = new JDefaultManagerUpdatableComboBox(arc, "ArcLamp", allowedLamps.toArray());
            lampComboBoxPanel.add(lampComboBox, gbc2);

            gbc2.gridx++;
            gbc2.insets = new Insets(0, 10, 0, 0);
            String lampHelp = "The lamp(s) and exposure time to use for the arc calibration. The standard lamp and " +
                              "exposure time are automatically chosen whenever you change the articulation station " +
                              "or the filter, but you may change these afterwards. The exposure time can only be " +
                              "changed if a non-standard lamp is used.\n\n" +
                              "Some configurations with the pg3000 grating require both the HgAr and the ThAr lamp. " +
                              "These are used in two separate exposures, each of which is 60 seconds long.";
            JLabel lampHelpLabel = new HelpLinkLabel(lampHelp, HelpLinkLabel.TextType.PLAIN);
            lampComboBoxPanel.add(lampHelpLabel, gbc2);
            
            rootPanel.add(lampComboBoxPanel, gbc);
        } else {
            lampLabel = null;
            lampComboBoxPanel = null;
        }
        
        rootPanel.revalidate();
        rootPanel.repaint();

        // The old extra-information panel is removed before a new one is chosen. The model is the
        // only record of which panel was last shown.
        if (additionalInfoPanel != null) {
            rootPanel.remove(additionalInfoPanel);
        }
        RssArcRequirement arcRequirement = arc.getArcRequirement();
        // The three before/after requirements share one checkbox and differ only in its wording.
        if (arcRequirement == RssArcRequirement.BEFORE_SCIENCE ||
                arcRequirement == RssArcRequirement.AFTER_SCIENCE ||
                arcRequirement == RssArcRequirement.BEFORE_AND_AFTER_SCIENCE) {
            additionalInfoPanel = new JPanel();
            additionalInfoPanel.setLayout(new GridBagLayout());

            String whenLabel = "In case of dithering, only do this arc ";
            if (arcRequirement == RssArcRequirement.BEFORE_SCIENCE) {
                whenLabel += "before starting the dither pattern";
            } else if (arcRequirement == RssArcRequirement.AFTER_SCIENCE) {
                whenLabel += "after finishing the dither pattern";
            } else if (arcRequirement == RssArcRequirement.BEFORE_AND_AFTER_SCIENCE) {
                whenLabel += "before starting and after finishing the dither pattern";
            }
            whenLabel += ".";
            // A missing value is taken as false, so the negation below never unboxes a null.
            if (arc.isDoneBetweenDitheringSteps() == null) {
                arc._setDoneBetweenDitheringSteps(false);
            }
            JCheckBox whenCheckBox = new JCheckBox(whenLabel);
            // The checkbox is the inverse of the model: checked means the arc is not repeated
            // between dithering steps.
            whenCheckBox.setSelected(!arc.isDoneBetweenDitheringSteps());
            whenCheckBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent actionEvent) {
                    arc.setDoneBetweenDitheringSteps(!whenCheckBox.isSelected());
                }
            });

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 0);
            additionalInfoPanel.add(whenCheckBox, gbc);

            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            // Goes in row 3 under the lamp row, or in row 2 when the lamp row is hidden.
            gbc2.gridy = lampPanelShown ? 3 : 2;
            gbc2.gridwidth = 2;
            gbc2.anchor = GridBagConstraints.WEST;
            gbc2.insets = new Insets(10, 0, 0, 0);
            rootPanel.add(additionalInfoPanel, gbc2);
        } else if (arcRequirement == RssArcRequirement.EVERY_N_CYCLES) {
            additionalInfoPanel = new JPanel();
            additionalInfoPanel.setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 0);

            additionalInfoPanel.add(new JLabel("Do this arc every "), gbc);

            gbc.gridx++;

            // Bound to the arc's "ArcCycleInterval", so the typed N goes straight into the model.
            JTextField everyNCyclesTextField = new JDefaultManagerUpdatableTextField(arc, "ArcCycleInterval");
            everyNCyclesTextField.setColumns(2);
            additionalInfoPanel.add(everyNCyclesTextField, gbc);

            gbc.gridx++;
            additionalInfoPanel.add(new JLabel(" cycles."), gbc);

            gbc.gridx++;
            gbc.insets = new Insets(0, 10, 0, 0);
            // Shows the arc's MissingCyclesWarning next to the interval field.
            additionalInfoPanel.add(new WarningSign(arc, "MissingCyclesWarning"), gbc);

            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            // Always row 3, whether or not the lamp row is shown.
            gbc2.gridy = 3;
            gbc2.gridwidth = 2;
            gbc2.anchor = GridBagConstraints.WEST;
            gbc2.insets = new Insets(10, 0, 0, 0);
            rootPanel.add(additionalInfoPanel, gbc2);
        } else {
            additionalInfoPanel = null;
        }

        // Also clears the interval when the requirement changes by other means than the
        // ArcRequirement listener, for example when the panel is first built.
        if (arcRequirement != RssArcRequirement.EVERY_N_CYCLES) {
            arc.setArcCycleInterval(null);
        }

        rootPanel.revalidate();
        rootPanel.repaint();
    }

    /**
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        // Builds the fixed part of the layout: the requirement row in grid row 0 and the
        // default-lamp checkbox in row 1. Rows 2 and 3 are left for update().
        createUIComponents();
        rootPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        // The checkbox is placed once and never removed; update() only changes its text and
        // whether it is selected.
        rootPanel.add(useDefaultLampCheckBox, gbc);
        arcRequirementsPanel = new JPanel();
        arcRequirementsPanel.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(arcRequirementsPanel, gbc);
        requirementLabel = new JLabel();
        requirementLabel.setText("Arc requirement");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        arcRequirementsPanel.add(requirementLabel, gbc);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        arcRequirementsPanel.add(panel1, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 10, 0, 0);
        panel1.add(requirementComboBox, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 10, 0, 0);
        panel1.add(requirementHelpLabel, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 10, 0, 0);
        // This warning sign is bound to the Rss element and its "NoDefaultArcLampWarning", not to
        // the arc.
        panel1.add(noAllowedArcLampsWarningSign, gbc);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
