package za.ac.jaldelio.pipt.common.spectrum.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.common.gui.StateSavingFileChooser;
import za.ac.jaldelio.pipt.common.spectrum.RedshiftedSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SimulatorSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SimulatorSpectrumProvider;
import za.ac.jaldelio.pipt.common.spectrum.SimulatorSpectrumSerializer;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeEvent;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeListener;
import za.ac.jaldelio.pipt.common.spectrum.TargetSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.template.Asteroid;
import za.ac.jaldelio.pipt.common.spectrum.template.Blackbody;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;
import za.ac.jaldelio.pipt.common.spectrum.template.KuruczModel;
import za.ac.jaldelio.pipt.common.spectrum.template.PowerLaw;
import za.ac.jaldelio.pipt.common.spectrum.template.UserSuppliedSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_Elliptical;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_PostStarburst_1Gyr_Solar;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_S0;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_Sa;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_Sb;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_Sc;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_SingleBurst_6Gyr_Solar;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_Starburst_0_11_0_21;
import za.ac.jaldelio.pipt.common.spectrum.template.galaxy.Galaxy_Starburst_0_51_0_60;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

public class SpectrumDefinitionPanel {
    private JScrollPane spectraBoxScrollPane;
    private JButton addButton;
    private JPanel rootPanel;
    private JButton saveButton;
    private JButton openButton;
    private JRadioButton pointSourceRadioButton;
    private JRadioButton diffuseFluxRadioButton;
    private JTextField redshiftTextField;
    private Box spectraBox;

    private TargetSpectrum targetSpectrum;
    private Map<SimulatorSpectrum, ConstituentSpectrumPanel> spectrumPanels
            = new HashMap<SimulatorSpectrum, ConstituentSpectrumPanel>();
    private JFileChooser fileChooser
            = new StateSavingFileChooser("za.ac.jaldelio.common.gui.forms.SpectrumDefinitionPanel",
                    "ssp", "Simulator Spectra (*.ssp)");

    private final static String SPECTRUM_DIR_PREFERENCE
            = "za.ac.jaldelio.common.gui.forms.SpectrumDefinitionPanel";
    private final static String TARGET_SPECTRUM_TAG = "TargetSpectrum";

    public final static Map<String, Class<? extends SimulatorSpectrum>> SPECTRUM_TYPES
            = new HashMap<String, Class<? extends SimulatorSpectrum>>();
    static {
        SPECTRUM_TYPES.put("Blackbody", Blackbody.class);
        SPECTRUM_TYPES.put("Power Law", PowerLaw.class);
        SPECTRUM_TYPES.put("Kurucz Model", KuruczModel.class);
        SPECTRUM_TYPES.put("Emission Line", EmissionLine.class);
        SPECTRUM_TYPES.put("Asteroid", Asteroid.class);
        SPECTRUM_TYPES.put("User Supplied", UserSuppliedSpectrum.class);
        SPECTRUM_TYPES.put("Galaxy: Elliptical", Galaxy_Elliptical.class);
        SPECTRUM_TYPES.put("Galaxy: Old", Galaxy_SingleBurst_6Gyr_Solar.class);
        SPECTRUM_TYPES.put("Galaxy: Post Starburst", Galaxy_PostStarburst_1Gyr_Solar.class);
        SPECTRUM_TYPES.put("Galaxy: S0", Galaxy_S0.class);
        SPECTRUM_TYPES.put("Galaxy: Sa", Galaxy_Sa.class);
        SPECTRUM_TYPES.put("Galaxy: Sb", Galaxy_Sb.class);
        SPECTRUM_TYPES.put("Galaxy: Sc", Galaxy_Sc.class);
        SPECTRUM_TYPES.put("Galaxy: Starburst with 0.11 < E(B-V) < 0.21",
                Galaxy_Starburst_0_11_0_21.class);
        SPECTRUM_TYPES.put("Galaxy: Starburst with 0.51 < E(B-V) < 0.60",
                Galaxy_Starburst_0_51_0_60.class);
    }

    public static final Dimension SPECTRA_PANEL_DIMENSION = new Dimension(800, 300);

    public SpectrumDefinitionPanel(final TargetSpectrum targetSpectrum) {
        this.targetSpectrum = targetSpectrum;
        targetSpectrum.addSpectrumCountChangeListener(new TargetSpectrum.SpectrumCountChangeListener() {
            @Override
            public void spectrumCountChanged(TargetSpectrum.SpectrumCountChangeEvent event) {
                if (event.isCountIncreased()) {
                    addSpectrumPanel(event.getSpectrum());
                } else {
                    removeSpectrumPanel(event.getSpectrum());
                }
            }
        });

        $$$setupUI$$$();

        for (RedshiftedSpectrum spectrum : targetSpectrum.getSpectra()) {
            addSpectrumPanel(spectrum);
        }
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    public int getWidth() {
        return SPECTRA_PANEL_DIMENSION.width;
    }

    private void createUIComponents() {
        spectraBox = Box.createVerticalBox();
        spectraBoxScrollPane = new FastScrollPane(spectraBox);
        spectraBoxScrollPane.setPreferredSize(SPECTRA_PANEL_DIMENSION);
        spectraBoxScrollPane.setMinimumSize(SPECTRA_PANEL_DIMENSION);
        addButton = new JButton(new AddSpectrumAction());
        saveButton = new JButton(new SaveTargetSpectrumAction());
        openButton = new JButton(new OpenTargetSpectrumAction());
        redshiftTextField = new JTextField("" + targetSpectrum.getZ());
        redshiftTextField.addActionListener(new RedshiftUpdateListener());
        redshiftTextField.addFocusListener(new RedshiftUpdateListener());

        targetSpectrum.addSpectrumChangeListener(new SpectrumChangeListener() {
            public void spectrumChanged(SpectrumChangeEvent event) {
                redshiftTextField.setText("" + targetSpectrum.getZ());
            }
        });

        pointSourceRadioButton = new JRadioButton();
        pointSourceRadioButton.setSelected(!targetSpectrum.isDiffuse());
        pointSourceRadioButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                targetSpectrum.setDiffuse(!pointSourceRadioButton.isSelected());
            }
        });

        diffuseFluxRadioButton = new JRadioButton();
        diffuseFluxRadioButton.setSelected(targetSpectrum.isDiffuse());
        diffuseFluxRadioButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                targetSpectrum.setDiffuse(diffuseFluxRadioButton.isSelected());
            }
        });

        targetSpectrum.addSpectrumChangeListener(new SpectrumChangeListener() {
            
            @Override
            public void spectrumChanged(SpectrumChangeEvent event) {
                boolean previouslyDiffuse = diffuseFluxRadioButton.isSelected();
                boolean nowDiffuse = targetSpectrum.isDiffuse();
                if (previouslyDiffuse != nowDiffuse) {
                    diffuseFluxRadioButton.setSelected(nowDiffuse);
                }
            }
        });
    }

    public static void main(String[] argv) {
        JFrame f = new JFrame();
        TargetSpectrum targetSpectrum = new TargetSpectrum();
        f.add(new SpectrumDefinitionPanel(targetSpectrum).getComponent());
        f.pack();
        f.setVisible(true);
    }

    private void addSpectrumPanel(RedshiftedSpectrum spectrum) {
        ConstituentSpectrumPanel spectrumPanel = new ConstituentSpectrumPanel(spectrum, targetSpectrum);
        spectrumPanels.put(spectrum, spectrumPanel);
        spectraBox.add(spectrumPanel.getComponent());
        spectrumPanel.showDetails();
        spectraBox.revalidate();
        spectraBox.repaint();
    }

    private void removeSpectrumPanel(SimulatorSpectrum spectrum) {
        ConstituentSpectrumPanel spectrumPanel = spectrumPanels.get(spectrum);
        spectraBox.remove(spectrumPanel.getComponent());
        spectraBox.revalidate();
        spectraBox.repaint();
        spectrumPanels.remove(spectrum);
    }

    private class AddSpectrumAction extends AbstractAction {
        public AddSpectrumAction() {
            super("Add a Spectrum");
        }

        public void actionPerformed(ActionEvent e) {
            SpectrumChoicePanel choicePanel = new SpectrumChoicePanel();
            int result = ManagerOptionPane.showConfirmDialog(choicePanel.getComponent(),
                    "Choose the spectrum type",
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null);
            if (result != JOptionPane.OK_OPTION) {
                return;
            }
            RedshiftedSpectrum spectrum = SimulatorSpectrumProvider.newSpectrum(
                    choicePanel.getSelectedType());
            targetSpectrum.add(spectrum);
        }
    }

    private class SaveTargetSpectrumAction extends AbstractAction {
        public SaveTargetSpectrumAction() {
            super("Save Target Spectrum");
        }

        public void actionPerformed(ActionEvent e) {
            int fileChosen = fileChooser.showSaveDialog(getComponent());
            if (fileChosen != JFileChooser.APPROVE_OPTION
                    || fileChooser.getSelectedFile() == null) {
                return;
            }

            try {
                Element serializedElement = SimulatorSpectrumSerializer.serialize(targetSpectrum);
                FileOutputStream out = new FileOutputStream(fileChooser.getSelectedFile());
                PrintWriter writer = new PrintWriter(out);
                writer.print(serializedElement.asXML());
                writer.close();
            } catch (Exception exception) {
                String message = "The target spectrum couldn't be saved: " + exception.getMessage();
                ThrowableHandler.displayErrorMessage(getComponent(), message);
            }
        }
    }

    private class OpenTargetSpectrumAction extends AbstractAction {
        public OpenTargetSpectrumAction() {
            super("Open Target Spectrum");
        }

        public void actionPerformed(ActionEvent e) {
            int fileChosen = fileChooser.showOpenDialog(getComponent());
            if (fileChosen != JFileChooser.APPROVE_OPTION
                    || fileChooser.getSelectedFile() == null) {
                return;
            }

            try {
                SAXReader reader = new SAXReader();
                // don't resolve external entities or DTDs
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                Document document = reader.read(fileChooser.getSelectedFile());
                Element spectrumElement = document.getRootElement();
                if (spectrumElement == null) {
                    throw new IllegalArgumentException("No unserializable Spectrum element");
                }
                TargetSpectrum newTargetSpectrum = (TargetSpectrum) SimulatorSpectrumSerializer.unserialize(spectrumElement);
                targetSpectrum.update(newTargetSpectrum);
            } catch (Exception exception) {
                String message = "'" + fileChooser.getSelectedFile().getName()
                        + "' couldn't be read in: " + exception.getMessage();
                ThrowableHandler.displayErrorMessage(getComponent(), message);
            }
        }
    }

    private class RedshiftUpdateListener implements ActionListener, FocusListener {
        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
            updateRedshift();
        }

        public void actionPerformed(ActionEvent e) {
            updateRedshift();
        }

        private void updateRedshift() {
            String zString = redshiftTextField.getText();
            if (zString == null) {
                zString = "0";
            }
            zString = zString.trim();
            if (zString.equals("")) {
                zString = "0";
            }
            double z;
            try {
                z = Double.parseDouble(zString);
                targetSpectrum.setZ(z);
            } catch (Exception e) {
                z = 0;
                redshiftTextField.setText("" + z);
                targetSpectrum.setZ(z);

                String message = "<html>'" + zString +
                        "' is an illegal z value.<br><br>" +
                        "z = 0 is assumed instead.</html>";
                JOptionPane.showMessageDialog(getComponent(),
                        message,
                        "Illegal z value",
                        JOptionPane.WARNING_MESSAGE);
            }
        }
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
        gbc.gridy = 0;
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(spectraBoxScrollPane, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        rootPanel.add(addButton, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 5, 0, 0);
        rootPanel.add(saveButton, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 5, 0, 0);
        rootPanel.add(openButton, gbc);
        pointSourceRadioButton.setSelected(!targetSpectrum.isDiffuse());
        pointSourceRadioButton.setText("This is a point source.");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(10, 0, 0, 0);
        rootPanel.add(pointSourceRadioButton, gbc);
        diffuseFluxRadioButton.setText("This is a diffuse flux.");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(10, 0, 10, 0);
        rootPanel.add(diffuseFluxRadioButton, gbc);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new BorderLayout(0, 0));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets = new Insets(10, 0, 0, 0);
        rootPanel.add(panel1, gbc);
        final JLabel label1 = new JLabel();
        label1.setText("Redshift (z)");
        panel1.add(label1, BorderLayout.WEST);
        redshiftTextField.setColumns(4);
        panel1.add(redshiftTextField, BorderLayout.CENTER);
        ButtonGroup buttonGroup;
        buttonGroup = new ButtonGroup();
        buttonGroup.add(pointSourceRadioButton);
        buttonGroup.add(diffuseFluxRadioButton);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {return rootPanel;}
}
