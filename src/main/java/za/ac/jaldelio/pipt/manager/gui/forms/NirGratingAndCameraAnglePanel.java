package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.nir.datamodel.phase2.xml.GratingAngle;
import za.ac.jaldelio.nir.datamodel.phase2.xml.NirConfig;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ArtStation;
import za.ac.jaldelio.nir.datamodel.shared.xml.generated.Grating;
import za.ac.jaldelio.pipt.common.FormListenerId;
import za.ac.jaldelio.pipt.common.NirCameraStations;
import za.ac.jaldelio.pipt.common.NirGratings;
import za.ac.jaldelio.pipt.common.gui.WarningSign;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableSlider;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableDoubleSliderLabelFactory;
import za.ac.jaldelio.pipt.common.gui.updating.UpdatableDoubleSliderModel;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.pipt.nir.view.CameraAngleLabel;
import za.ac.jaldelio.pipt.nir.view.CameraStationSlider;

public class NirGratingAndCameraAnglePanel implements ElementListenerTarget {
    private JDefaultUpdatableComboBox gratingComboBox;
    private CameraStationSlider cameraStationSlider;
    private JDefaultUpdatableSlider<Double> gratingAngleSlider;
    private JLabel cameraAngleLabel;
    private JTextField gratingAngleTextField;
    private JLabel gratingAngleWarningSign;
    private JPanel rootPanel;
    private JLabel nonCalibratedConfigWarning;

    private NirConfig nirConfig;

    public NirGratingAndCameraAnglePanel(final NirConfig nirConfig) {
        this.nirConfig = nirConfig;
        $$$setupUI$$$();

        if(nirConfig.getGrating() == null) nirConfig.setGrating(Grating.NG_0950);
        if(nirConfig.getGratingAngle(true).getValue() == null) {
            nirConfig.getGratingAngle(true).setValue(0.5 * NirGratings.getRecommendedCameraAngle(nirConfig.getGrating()));
        }
        if(nirConfig.getArtStation() == null) {
            nirConfig.setArtStation(NirCameraStations.station(NirGratings.getRecommendedCameraAngle(nirConfig.getGrating())));
        }
        initCameraStationSlider();

        ElementChangeListener cameraStationLogicListener = new ElementChangeListener() {
            @Override
            public void elementChanged(final ElementChangeEvent event) {
                updateCameraStation();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(nirConfig, "Grating");
            }
        };
        nirConfig.addElementChangeListener(cameraStationLogicListener, this);

        ElementChangeListener gratingAngleListener = new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                updateGratingAngle();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(nirConfig, "ArtStation");
            }
        };
        nirConfig.addElementChangeListener(gratingAngleListener, this);
    }


    private void createUIComponents() {
        gratingComboBox = new JDefaultManagerUpdatableComboBox(nirConfig, "Grating");
        gratingComboBox.useEnumeratedValues();
        cameraStationSlider = new CameraStationSlider(nirConfig);
        cameraAngleLabel = new CameraAngleLabel(nirConfig,FormListenerId.getFormListenerId());
        nonCalibratedConfigWarning = new WarningSign(nirConfig, "NonCalibratedWarning");

        // create the slider for the grating angle
        final UpdatableDoubleSliderModel gratingAngleSliderModel =
            new UpdatableDoubleSliderModel(0, 131, 0.875, 50.0, true);

        final UpdatableDoubleSliderLabelFactory gratingAngleLabelFactory =
                new UpdatableDoubleSliderLabelFactory(10.0);

        final GratingAngle gratingAngle = nirConfig.getGratingAngle(true);
        gratingAngleSlider =
                new JDefaultUpdatableSlider<Double>(gratingAngle, "Value", gratingAngleSliderModel, gratingAngleLabelFactory);
        gratingAngleSlider.setMajorTickSpacing(10);
        gratingAngleSlider.setMinorTickSpacing(1);

        gratingAngleTextField = new JDefaultManagerUpdatableTextField(gratingAngle, "Value");
        gratingAngleWarningSign = new WarningSign(nirConfig, "GratingAngleWarning");
    }

    private void updateCameraStation() {

        final Grating grating = nirConfig.getGrating();
        final ArtStation recommendedStation = NirCameraStations.station(NirGratings.getRecommendedCameraAngle(grating));
        final Integer recommendedStationNumber = NirCameraStations.stationNumber(NirGratings.getRecommendedCameraAngle(grating));
        final Integer recommendedMinimum = NirCameraStations.stationNumber(NirGratings.getRecommendedMinimumCameraAngle(grating));
        final Integer recommendedMaximum = NirCameraStations.stationNumber(NirGratings.getRecommendedMaximumCameraAngle(grating));

        nirConfig.setArtStation(recommendedStation);
        cameraStationSlider.getUpdatableSliderModel().setRealValue(recommendedStationNumber);
        cameraStationSlider.getUpdatableSliderModel().setRealMinimum(recommendedMinimum);
        cameraStationSlider.getUpdatableSliderModel().setRealMaximum(recommendedMaximum);
        cameraStationSlider.setLabelTable(cameraStationSlider.createStandardLabels());
    }

    // This method is called in the program initialization phase, and sets up the slider's minimum and maximum based on
    // the selected grating. If a CameraStation is already defined (for example as a result of opening a saved proposal),
    // this station is used to set the value of the slider. If not, the recommended station is used to set the slider
    // value.
    private void initCameraStationSlider() {
        final Grating grating = nirConfig.getGrating();
        final ArtStation cameraStation = nirConfig.getArtStation();
        Integer cameraStationNumber;
        if (cameraStation != null) {
            cameraStationNumber = NirCameraStations.stationNumber(nirConfig.getArtStation());
        } else {
            cameraStationNumber = NirCameraStations.stationNumber((NirCameraStations.station(NirGratings.getRecommendedCameraAngle(grating))));
        }
        final Integer recommendedMinimum = NirCameraStations.stationNumber(NirGratings.getRecommendedMinimumCameraAngle(grating));
        final Integer recommendedMaximum = NirCameraStations.stationNumber(NirGratings.getRecommendedMaximumCameraAngle(grating));

        cameraStationSlider.getUpdatableSliderModel().setRealValue(cameraStationNumber);
        cameraStationSlider.getUpdatableSliderModel().setRealMinimum(recommendedMinimum);
        cameraStationSlider.getUpdatableSliderModel().setRealMaximum(recommendedMaximum);
        cameraStationSlider.setLabelTable(cameraStationSlider.createStandardLabels());
    }

    private void updateGratingAngle(){
        final Double cameraAngle = NirCameraStations.cameraAngle(nirConfig.getArtStation());
        nirConfig.getGratingAngle(true).setValue((cameraAngle != null) ? 0.5*cameraAngle : null);
    }

    @SuppressWarnings({"UnusedDeclaration"})
    public JComponent getComponent() {
        return rootPanel;
    }

    @Override
    public Object getTargetComponent() {
        return getComponent();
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
        final JLabel label1 = new JLabel();
        label1.setText("Grating");
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 10);
        rootPanel.add(label1, gridBagConstraints);
        final JLabel label2 = new JLabel();
        label2.setText("Camera Station");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 10);
        rootPanel.add(label2, gridBagConstraints);
        cameraStationSlider.setPreferredSize(new Dimension(350, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(cameraStationSlider, gridBagConstraints);
        final JLabel label3 = new JLabel();
        label3.setText("Grating Angle");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        rootPanel.add(label3, gridBagConstraints);
        gratingAngleSlider.setPreferredSize(new Dimension(350, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        rootPanel.add(gratingAngleSlider, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 10, 0);
        rootPanel.add(cameraAngleLabel, gridBagConstraints);
        gratingAngleTextField.setColumns(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        rootPanel.add(gratingAngleTextField, gridBagConstraints);
        final JLabel label4 = new JLabel();
        label4.setText("deg");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        rootPanel.add(label4, gridBagConstraints);
        final JLabel label5 = new JLabel();
        label5.setText("deg");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 10, 0);
        rootPanel.add(label5, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        rootPanel.add(gratingAngleWarningSign, gridBagConstraints);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        rootPanel.add(panel1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        panel1.add(gratingComboBox, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 10, 0);
        panel1.add(nonCalibratedConfigWarning, gridBagConstraints);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
