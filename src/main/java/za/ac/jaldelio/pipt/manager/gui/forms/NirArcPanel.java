package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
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
import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.nir.datamodel.phase2.xml.Nir;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirArc;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirConfig;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArcRequirement;
import za.ac.jaldelio.pipt.common.gui.WarningSign;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.HelpLinkLabel;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;

public class NirArcPanel implements ElementListenerTarget {
    private JDefaultUpdatableComboBox requirementComboBox;
    private JCheckBox useDefaultLampCheckBox;
    private JPanel rootPanel;
    private JLabel requirementHelpLabel;
    private JPanel additionalInfoPanel;
    private JLabel lampLabel;
    private JPanel lampComboBoxPanel;

    // PIPT objects
    private Nir nir;
    private NirConfig nirConfig;
    private NirArc arc;

    // True while update() itself clears the arc lamp
    private boolean clearingLamp;

    public NirArcPanel(NirArc arc, Nir nir) {
        this.arc = arc;
        this.nir = nir;
        this.nirConfig = nir.getNirConfig();
        $$$setupUI$$$();
        
        //
        // Listen to changes in arc requirement (in order to show/hide additional controls)
        //
        arc.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                // Reset the "every N cycles" value unless "every N cycles" is the chosen requirement
                if (arc.getArcRequirement() != ArcRequirement.EVERY_N_CYCLES) {
                    arc.setArcCycleInterval(null);
                }
                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(arc, "ArcRequirement");
            }
        }, this);
        
        //
        // Listen for changes relevant to the arc lamp and update accordingly, so that the correct
        // arc lamp(s), if any, can be listed.
        //
        nirConfig.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(nirConfig, "FilterId");
            }
        }, this);
        nirConfig.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(nirConfig, "Grating");
            }
        }, this);
        nirConfig.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                update();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(nirConfig, "ArtStation");
            }
        }, this);
        arc.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                if (!clearingLamp) {
                    update();
                }
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(arc, "ArcLamp");
            }
        }, this);
        
        update();
    }
    
    
    private void createUIComponents() {
        requirementComboBox = new JDefaultManagerUpdatableComboBox(arc, "ArcRequirement");
        requirementComboBox.useEnumeratedValues();
        String requirementHelp = "" + 
            "The requirement when arcs shall be taken. You may choose to have an arc before " +
            "the science (i.e. this NIR setup), after the science, or both, or not at all.\n\n" +
            "If your NIR setup has more than one cycle, you may alternatively choose that an arc " +
            "shall be done every N cycles, where you have to specify the value of N. This choice " +
            "implies that an arc is done before and after the science.\n\n" +
            "For example, if your setup has five cycles and you choose to have an arc every two " +
            "cycles, an arc will be done before the first, after the second, after the fourth and " +
            "after the fifth cycle.\n\n" +
            "";
        requirementHelpLabel = new HelpLinkLabel(requirementHelp, HelpLinkLabel.TextType.PLAIN);
        
        
        useDefaultLampCheckBox = new JCheckBox();
        useDefaultLampCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // If user wants to use the default lamp, he/she cannot explicitly select a lamp.
                // In either case the number of iterations is set to one.
                if (useDefaultLampCheckBox.isSelected()) {
                    arc.setArcLamp(null);
                    arc.setUseDefaultArcLamp("");
                } else {
                    arc.setUseDefaultArcLamp(null);
                }
                arc.setIterations(1L);

                // Update UI so that lamps can be selected if user chose to explicitly select one (or none), or
                // the selection of lamps can be hidden if user chose to use default lamp for the selected setting
                update();
            }
        });
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
    }

    
    public JComponent getComponent() {
        return rootPanel;
    }

    @Override
    public Object getTargetComponent() {
        return getComponent();
    }

    
    private void update() {
        String defaultArcLampSetup = null;

        // Set text for "use default lamp" checkbox
        nirConfig.getFilterId();
        defaultArcLampSetup = NirArcDetails.preferredLampSetup(nir);
        String useDefaultLampLabel = "Use the default arc lamp setup for this setting";
        if (defaultArcLampSetup != null) {
            useDefaultLampLabel += " (" + defaultArcLampSetup + ")";
        }
        useDefaultLampLabel += ".";
        useDefaultLampCheckBox.setText(useDefaultLampLabel);

        // Remove lamp chooser, if there is one
        if (lampLabel != null) {
            rootPanel.remove(lampLabel);
        }
        if (lampComboBoxPanel != null) {
            rootPanel.remove(lampComboBoxPanel);
        }
        
        // Make the "use default" checkbox get selected if (and only if) using a default lamp
        useDefaultLampCheckBox.setSelected(arc.getUseDefaultArcLamp() != null);
        
        // Only show lamp setup if users have not chosen to use the default arc lamp setup for the selected setting
        boolean lampPanelShown = arc.getUseDefaultArcLamp() == null;
        if (lampPanelShown) {
            // Construct panel with lamp setup combo box plus help link label
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(10, 0, 0, 0);
            lampLabel = new JLabel("Arc lamp setup");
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
                allowedLamps = NirArcDetails.allowedLamps(nir);
            } catch (Exception e) {
                allowedLamps = new HashSet<>(Arrays.asList("unknown"));
                if (arc.getArcLamp() != null) {
                    allowedLamps.add(arc.getArcLamp());
                }
            }
            
            // If lamp saved for arc is allowed, leave as is. Otherwise, set to null
            if (arc.getArcLamp() != null && !allowedLamps.contains(arc.getArcLamp())) {
                clearingLamp = true;
                try {
                    arc.setArcLamp(null);
                } finally {
                    clearingLamp = false;
                }
            }
            
            Object[] sortedLamps = allowedLamps.toArray();
            Arrays.sort(sortedLamps);
            JDefaultUpdatableComboBox lampComboBox = new JDefaultManagerUpdatableComboBox(arc, "ArcLamp", sortedLamps);
            lampComboBoxPanel.add(lampComboBox, gbc2);
            gbc2.gridx++;
            gbc2.insets = new Insets(0, 10, 0, 0);
            String lampHelp = "" +
                    "The lamp(s) and exposure time to use for the arc calibration. The standard lamp " +
                    "and exposure time are automatically chosen whenever you change the articulation " +
                    "station or the filter, but you may change these afterwards. The exposure time can " +
                    "only be changed if a non-standard lamp is used.\n\n" +
                    "Some configurations with the pg3000 grating require both the HgAr and the ThAr " +
                    "lamp. These are used in two separate exposures, each of which is 60 seconds long.";
            JLabel lampHelpLabel = new HelpLinkLabel(lampHelp, HelpLinkLabel.TextType.PLAIN);
            lampComboBoxPanel.add(lampHelpLabel, gbc2);
            rootPanel.add(lampComboBoxPanel, gbc);
        } else {
            lampLabel = null;
            lampComboBoxPanel = null;
        }
        rootPanel.revalidate();
        rootPanel.repaint();
        
        // Remove additional stuff, if there is any
        if (additionalInfoPanel != null) {
            rootPanel.remove(additionalInfoPanel);
        }
        
        //
        // Update UI according to arc requirements chosen
        //
        ArcRequirement arcRequirement = arc.getArcRequirement();
        if (arcRequirement == ArcRequirement.BEFORE_SCIENCE || 
            arcRequirement == ArcRequirement.AFTER_SCIENCE || 
            arcRequirement == ArcRequirement.BEFORE_AND_AFTER_SCIENCE) {

            // Create panel with the "only before/after the dither pattern" checkbox in it...
            additionalInfoPanel = new JPanel();
            additionalInfoPanel.setLayout(new GridBagLayout());
            
            String whenLabel = "In case of dithering, only do this arc ";
            if (arcRequirement == ArcRequirement.BEFORE_SCIENCE) {
                whenLabel += "before starting the dither pattern";
            } else if (arcRequirement == ArcRequirement.AFTER_SCIENCE) {
                whenLabel += "after finishing the dither pattern";
            } else if (arcRequirement == ArcRequirement.BEFORE_AND_AFTER_SCIENCE) {
                whenLabel += "before starting and after finishing the dither pattern";
            }
            whenLabel += ".";

            // Set default value for "done between dithering steps" in case it was not done yet
            if (arc.isDoneBetweenDitheringSteps() == null) {
                arc._setDoneBetweenDitheringSteps(false);
            }
            
            final JCheckBox whenCheckBox = new JCheckBox(whenLabel);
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
            
            // Add created panel to the root panel (whether to do the arc before/after science
            // and in between dithering steps)
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            gbc2.gridy = lampPanelShown ? 3 : 2;
            gbc2.gridwidth = 2;
            gbc2.anchor = GridBagConstraints.WEST;
            gbc2.insets = new Insets(10, 0, 0, 0);
            rootPanel.add(additionalInfoPanel, gbc2);
        } else if (arcRequirement == ArcRequirement.EVERY_N_CYCLES) {
            // Create panel with "every N cycles" text field in it...
            additionalInfoPanel = new JPanel();
            additionalInfoPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 0);
            additionalInfoPanel.add(new JLabel("Do this arc every "), gbc);
            gbc.gridx++;
            JTextField everyNCyclesTextField = new JDefaultManagerUpdatableTextField(arc, "ArcCycleInterval");
            everyNCyclesTextField.setColumns(2);
            additionalInfoPanel.add(everyNCyclesTextField, gbc);
            gbc.gridx++;
            additionalInfoPanel.add(new JLabel(" cycles."), gbc);
            gbc.gridx++;

            gbc.insets = new Insets(0, 10, 0, 0);
            additionalInfoPanel.add(new WarningSign(arc, "MissingCyclesWarning"), gbc);
            
            // Add created panel to the root panel
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            gbc2.gridy = 3;
            gbc2.gridwidth = 2;
            gbc2.anchor = GridBagConstraints.WEST;
            gbc2.insets = new Insets(10, 0, 0, 0);
            rootPanel.add(additionalInfoPanel, gbc2);
        } else {
            // No panels to display
            additionalInfoPanel = null;
        }
        
        if (arcRequirement != ArcRequirement.EVERY_N_CYCLES) {
            arc.setArcCycleInterval(null);
        }

        rootPanel.revalidate();
        rootPanel.repaint();
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        createUIComponents();
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        rootPanel.add(useDefaultLampCheckBox, gbc);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel1, gbc);
        final JLabel label1 = new JLabel();
        label1.setText("Arc Requirement");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 10);
        panel1.add(label1, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        panel1.add(requirementComboBox, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 5, 10, 0);
        panel1.add(requirementHelpLabel, gbc);
    }

    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }

}
