package za.ac.jaldelio.pipt.common.gui.forms;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.GlobalChangeListener;
import za.ac.jaldelio.datamodel.WarningEvent;
import za.ac.jaldelio.datamodel.WarningListener;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.CCD;
import za.ac.jaldelio.pipt.common.CameraStations;
import za.ac.jaldelio.pipt.common.Gratings;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableSlider;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.pipt.common.gui.updating.JUpdatableLabel;
import za.ac.jaldelio.pipt.common.gui.updating.JUpdatableSlider;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableDoubleSliderLabelFactory;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableDoubleSliderModel;
import za.ac.jaldelio.pipt.manager.gui.forms.CCDInfoPanel;
import za.ac.jaldelio.pipt.rss.view.CameraAngleLabel;
import za.ac.jaldelio.pipt.rss.view.CameraStationSlider;
import za.ac.jaldelio.rss.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.rss.datamodel.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.shared.xml.GratingAngle;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

public class CameraAndGratingAnglePanel implements ElementListenerTarget
{
    private JPanel rootPanel;
    private JUpdatableSlider<Integer> cameraStationSlider;
    private JDefaultUpdatableSlider<Double> gratingAngleSlider;
    private JUpdatableLabel cameraStationLabel;
    private JDefaultUpdatableTextField gratingAngleTextField;
    private JLabel resolvingPowerLabel;
    private JLabel blueChipEdgeLabel;
    private JLabel blueChipFarLabel;
    private JLabel centralWavelengthLabel;
    private JLabel redChipNearLabel;
    private JLabel redChipEdgeLabel;
    private JLabel blueChipNearLabel;
    private JLabel redChipFarLabel;
    private JPanel offNominalWarningPanel;
    private CCDInfoPanel ccdInfoPanel;

    private RssConfig rssConfig;

    private RssSpectroscopy spectroscopy;
    private DalneTra dalneTra;
    private String formListenerId;
    private NumberFormat ccdLabelFormat;

    public CameraAndGratingAnglePanel(RssSpectroscopy spectroscopy, RssConfig rssConfig, String formListenerId)
    {
        this.spectroscopy = spectroscopy;
        this.rssConfig = rssConfig;
        this.dalneTra = rssConfig.getDalneTra(true);
        this.formListenerId = formListenerId;

        ccdLabelFormat = NumberFormat.getInstance(Locale.US);
        ccdLabelFormat.setMinimumFractionDigits(1);
        ccdLabelFormat.setMaximumFractionDigits(1);

        $$$setupUI$$$();

        // Update CCD information when the grating angle or the grating are changed
        GratingAngle gratingAngle = spectroscopy.getGratingAngle(true);
        ElementDescription gratingAngleValue = new ElementDescription(spectroscopy.getGratingAngle(true), "Value");
        gratingAngle.addElementChangeListener(new GUIUpdateListener(gratingAngleValue), this);
        ElementDescription grating = new ElementDescription((XmlElement) spectroscopy, "Grating");
        ((XmlElement) spectroscopy).addElementChangeListener(new GUIUpdateListener(grating), this);

        // Update grating angle accordingly when the camera station is changed
        ((XmlElement) spectroscopy).addElementChangeListener(new GratingAngleUpdateListener(), this);

        // Update camera station accordingly when grating is changed
        ((XmlElement) spectroscopy).addElementChangeListener(new CameraStationUpdateListener(), this);

        // Update CCD information when any change occurs to the slit mask
        XmlElement.addGlobalChangeListener(new CCDInformationUpdateListener(), this);
        updateCCDInformation();

        // Update warning panel when the appropriate warning is added/removed
        ((XmlElement) spectroscopy).addWarningListener(new OffNominalWarningListener(), this);
        updateOffNominalPanel();
    }

    public JComponent getComponent()
    {
        return rootPanel;
    }

    @Override
    public Object getTargetComponent()
    {
        return getComponent();
    }

    private void createUIComponents()
    {
        // Create the camera station slider
        cameraStationSlider = new CameraStationSlider(spectroscopy);

        // Create a label for displaying the actual camera angle
        cameraStationLabel = new CameraAngleLabel(spectroscopy, formListenerId);

        // Create the grating angle slider model -- it ranges from 0 to 51
        UpdatableDoubleSliderModel gratingAngleSliderModel = new UpdatableDoubleSliderModel(0, 51, 0, 51, true);

        // Create the grating angle label factory -- ticks are shown every 10 points
        UpdatableDoubleSliderLabelFactory gratingAngleLabelFactory = new UpdatableDoubleSliderLabelFactory(10.);

        // Create the grating angle slider
        GratingAngle gratingAngle = spectroscopy.getGratingAngle(true);
        gratingAngleSlider = new JDefaultUpdatableSlider<Double>(gratingAngle, "Value", gratingAngleSliderModel, gratingAngleLabelFactory);
        gratingAngleSlider.setMajorTickSpacing(10);
        gratingAngleSlider.setMinorTickSpacing(1);

        // Create the grating angle text field
        gratingAngleTextField = new JDefaultUpdatableTextField(gratingAngle, "Value");

        // Create the CCD info panel
        ccdInfoPanel = new CCDInfoPanel(spectroscopy, rssConfig);

        // Create the labels needed for the displaying CCD information
        resolvingPowerLabel = new JLabel();
        blueChipEdgeLabel = new JLabel();
        blueChipFarLabel = new JLabel();
        blueChipNearLabel = new JLabel();
        centralWavelengthLabel = new JLabel();
        redChipNearLabel = new JLabel();
        redChipFarLabel = new JLabel();
        redChipEdgeLabel = new JLabel();
    }

    public void updateCCDInformation()
    {
        ccdInfoPanel.update();

        String undefined = "n/a";
        RssPredefinedMask longslit = rssConfig.getDalneTra(true).getPredefinedMask();
        Double slitWidth = (longslit != null) ? RssDalneTraProperties.slitWidthFromBarcode(longslit.getBarcode()) : null;
        Double gratingAngle = spectroscopy.getGratingAngle(true).getValue();
        Double cameraAngle = CameraStations.cameraAngle(spectroscopy.getArtStation());
        Grating grating = spectroscopy.getGrating();
        Double gratingFrequency = (grating != null && !grating.equals(Grating.OPEN)) ? Gratings.getFrequency(grating) : null;

        if ((gratingFrequency == null) || (cameraAngle == null) || (gratingAngle == null) || (slitWidth == null))
        {
            resolvingPowerLabel.setText(undefined);
        }
        else
        {
            double resolvingPower = za.ac.jaldelio.pipt.common.Grating.getResolvingPower(gratingFrequency, cameraAngle, gratingAngle, slitWidth);
            resolvingPowerLabel.setText(ccdLabelFormat.format(resolvingPower));
        }

        if ((gratingAngle == null) || (cameraAngle == null) || (gratingFrequency == null))
        {
            blueChipEdgeLabel.setText(undefined);
            blueChipFarLabel.setText(undefined);
            blueChipNearLabel.setText(undefined);
            centralWavelengthLabel.setText(undefined);
            redChipNearLabel.setText(undefined);
            redChipFarLabel.setText(undefined);
            redChipEdgeLabel.setText(undefined);
        }
        else
        {
            blueChipEdgeLabel.setText(ccdLabelFormat.format(CCD.getBlueChipEdge(gratingAngle, cameraAngle, gratingFrequency)));
            blueChipFarLabel.setText(ccdLabelFormat.format(CCD.getBlueGapFarEdge(gratingAngle, cameraAngle, gratingFrequency)));
            blueChipNearLabel.setText(ccdLabelFormat.format(CCD.getBlueGapNearEdge(gratingAngle, cameraAngle, gratingFrequency)));
            centralWavelengthLabel.setText(ccdLabelFormat.format(CCD.getCentralWavelength(gratingAngle, cameraAngle, gratingFrequency)));
            redChipNearLabel.setText(ccdLabelFormat.format(CCD.getRedGapNearEdge(gratingAngle, cameraAngle, gratingFrequency)));
            redChipFarLabel.setText(ccdLabelFormat.format(CCD.getRedGapFarEdge(gratingAngle, cameraAngle, gratingFrequency)));
            redChipEdgeLabel.setText(ccdLabelFormat.format(CCD.getRedChipEdge(gratingAngle, cameraAngle, gratingFrequency)));
        }
    }

    private void updateOffNominalPanel()
    {
        offNominalWarningPanel.removeAll();

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;

        if (((XmlElement) spectroscopy).getNonSchemaWarning("CameraStationWarning") != null)
        {
            String message = "<html>\n" +
                             "The camera station has an off-nominal value. Nominal values for<br>\n" +
                             "the PG0300 grating are stations 12, 13 and 14.\n" +
                             "</html>";
            offNominalWarningPanel.add(new WarningBoxPanel(message).getComponent(), gbc);
            gbc.gridy++;
        }

        if (((XmlElement) spectroscopy).getNonSchemaWarning("GratingAngleWarning") != null)
        {
            String message = "<html>\n" +
                             "Please note that the chip gaps and grating efficiencies may be<br>\n" +
                             "incorrect for an off-Littrow configuration!\n" +
                             "</html>";
            offNominalWarningPanel.add(new WarningBoxPanel(message).getComponent(), gbc);
        }

        offNominalWarningPanel.revalidate();
        offNominalWarningPanel.repaint();
    }

    /**
     * Listener that simply calls updateCCDInformation() on receiving an element change event
     */
    private class GUIUpdateListener implements ElementChangeListener
    {
        private ElementDescription element;

        public GUIUpdateListener(ElementDescription element)
        {
            this.element = element;
        }

        @Override
        public void elementChanged(ElementChangeEvent event)
        {
            updateCCDInformation();
        }

        @Override
        public ElementDescription getElement()
        {
            return element;
        }
    }

    /**
     * Update the grating angle value when the camera station is changed
     */
    private class GratingAngleUpdateListener implements ElementChangeListener
    {
        @Override
        public void elementChanged(ElementChangeEvent event)
        {
            Double cameraAngle = CameraStations.cameraAngle(spectroscopy.getArtStation());
            spectroscopy.getGratingAngle(true).setValue(cameraAngle != null ? 0.5 * cameraAngle : null);
        }

        @Override
        public ElementDescription getElement()
        {
            return new ElementDescription((XmlElement) spectroscopy, "ArtStation");
        }
    }

    /**
     * Select the recommended camera station whenever the grating is changed
     */
    private class CameraStationUpdateListener implements ElementChangeListener
    {
        @Override
        public void elementChanged(ElementChangeEvent event)
        {
            Grating grating = spectroscopy.getGrating();
            ArtStation recommendedStation = (grating != null) ? CameraStations.station(Gratings.getRecommendedCameraAngle(grating)) : null;
            Integer recommendedStationNumber = (grating != null) ? CameraStations.stationNumber(Gratings.getRecommendedCameraAngle(grating)) : null;

            // Pre-select the recommended station for the selected grating
            Integer recommendedMinimum = (grating != null) ? CameraStations.stationNumber(Gratings.getRecommendedMinimumCameraAngle(grating)) : null;
            Integer recommendedMaximum = (grating != null) ? CameraStations.stationNumber(Gratings.getRecommendedMaximumCameraAngle(grating)) : null;
            spectroscopy.setArtStation(recommendedStation);

            cameraStationSlider.getUpdatableSliderModel().setRealValue(recommendedStationNumber);
            cameraStationSlider.getUpdatableSliderModel().setRealMinimum(recommendedMinimum);
            cameraStationSlider.getUpdatableSliderModel().setRealMaximum(recommendedMaximum);
            cameraStationSlider.setLabelTable(cameraStationSlider.createStandardLabels());
        }

        @Override
        public ElementDescription getElement()
        {
            return new ElementDescription((XmlElement) spectroscopy, "Grating");
        }
    }

    /**
     * Listens for changes to the slit mask and updates the CCD information accordingly
     */
    private class CCDInformationUpdateListener implements GlobalChangeListener
    {
        @Override
        public void elementChanged(ElementChangeEvent event)
        {
            // Determine whether the changed element is a descendant of the slit mask
            ElementDescription changedElement = event.getChangedElement();
            boolean descendantOfDalneTra = false;
            for (XmlElement parent = changedElement.getParent(); parent != null; parent = parent.getParent())
            {
                if (parent instanceof DalneTra)
                {
                    descendantOfDalneTra = true;
                    break;
                }
            }

            // Update the CCD information if the changed element is a descendant of the slit mask
            if (descendantOfDalneTra)
            {
                updateCCDInformation();
            }
        }
    }

    private class OffNominalWarningListener implements WarningListener
    {
        @Override
        public void warningsUpdated(WarningEvent event)
        {
            updateOffNominalPanel();
        }
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$()
    {
        createUIComponents();
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridBagLayout());
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 4;
        gbc.gridheight = 2;
        gbc.fill = GridBagConstraints.BOTH;
        rootPanel.add(panel1, gbc);
        final JLabel label1 = new JLabel();
        this.$$$loadLabelText$$$(label1, ResourceBundle.getBundle("za/ac/jaldelio/pipt/common/common").getString("forms_rssSpectroscopy_cameraStation"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 10);
        panel1.add(label1, gbc);
        final JLabel label2 = new JLabel();
        this.$$$loadLabelText$$$(label2, ResourceBundle.getBundle("za/ac/jaldelio/pipt/common/common").getString("forms_rssSpectroscopy_gratingAngle"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        panel1.add(label2, gbc);
        gratingAngleSlider.setMaximum(51);
        gratingAngleSlider.setPreferredSize(new Dimension(350, 50));
        gratingAngleSlider.setRequestFocusEnabled(false);
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.insets = new Insets(0, 0, 0, 10);
        panel1.add(gratingAngleSlider, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(0, 0, 10, 5);
        panel1.add(cameraStationLabel, gbc);
        gratingAngleTextField.setColumns(4);
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(0, 0, 0, 5);
        panel1.add(gratingAngleTextField, gbc);
        final JLabel label3 = new JLabel();
        this.$$$loadLabelText$$$(label3, ResourceBundle.getBundle("za/ac/jaldelio/pipt/common/common").getString("forms_rssSpectroscopy_degrees"));
        gbc = new GridBagConstraints();
        gbc.gridx = 3;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 20);
        panel1.add(label3, gbc);
        final JLabel label4 = new JLabel();
        this.$$$loadLabelText$$$(label4, ResourceBundle.getBundle("za/ac/jaldelio/pipt/common/common").getString("forms_rssSpectroscopy_degrees"));
        gbc = new GridBagConstraints();
        gbc.gridx = 3;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 20);
        panel1.add(label4, gbc);
        cameraStationSlider.setPreferredSize(new Dimension(350, 50));
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.insets = new Insets(0, 0, 10, 10);
        panel1.add(cameraStationSlider, gbc);
        offNominalWarningPanel = new JPanel();
        offNominalWarningPanel.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 4;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        panel1.add(offNominalWarningPanel, gbc);
        gbc = new GridBagConstraints();
        gbc.gridx = 4;
        gbc.gridy = 1;
        gbc.insets = new Insets(0, 20, 0, 0);
        rootPanel.add(ccdInfoPanel.$$$getRootComponent$$$(), gbc);
    }

    /**
     * @noinspection ALL
     */
    private void $$$loadLabelText$$$(JLabel component, String text)
    {
        StringBuffer result = new StringBuffer();
        boolean haveMnemonic = false;
        char mnemonic = '\0';
        int mnemonicIndex = -1;
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '&')
            {
                i++;
                if (i == text.length()) break;
                if (!haveMnemonic && text.charAt(i) != '&')
                {
                    haveMnemonic = true;
                    mnemonic = text.charAt(i);
                    mnemonicIndex = result.length();
                }
            }
            result.append(text.charAt(i));
        }
        component.setText(result.toString());
        if (haveMnemonic)
        {
            component.setDisplayedMnemonic(mnemonic);
            component.setDisplayedMnemonicIndex(mnemonicIndex);
        }
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$()
    {
        return rootPanel;
    }
}
