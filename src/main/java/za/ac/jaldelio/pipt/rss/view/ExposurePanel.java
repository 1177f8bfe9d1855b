package za.ac.jaldelio.pipt.rss.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.GlobalChangeListener;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.common.gui.PlotPanel;
import za.ac.jaldelio.pipt.common.gui.StateSavingButtonGroup;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.pipt.common.simulator.AbstractInstrumentSimulatorAction;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulator;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeEvent;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumChangeListener;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.common.spectrum.TargetSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.view.PlotFrame;
import za.ac.jaldelio.pipt.rss.RssResourceBundle;
import za.ac.jaldelio.pipt.rss.RssSimulator;
import za.ac.jaldelio.pipt.rss.setup.Detector;
import za.ac.jaldelio.pipt.rss.setup.Exposure;
import za.ac.jaldelio.pipt.rss.setup.SNRMode;
import za.ac.jaldelio.pipt.rss.setup.SNRModes;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

/***
   This class implements the panel we can use to do an estimate on the
   exposure times.
 */
public class ExposurePanel implements ElementListenerTarget {
  private Rss rss;
  private SpectrumGenerationData spectrumGenerationData;
  private DisplayAction displayAction;
  private SpectrumPlotPanel photonPlot;
  private PlotPanel snrPlot;
  private List<PlotPanel> currentPlots = new ArrayList<PlotPanel>();


  /***
       Text shown if a value can't be calculated.
   */
  public static final String N_A = "n/a";


  public ExposurePanel(RssSimulator rssSimulator) {
    rss = (Rss)rssSimulator.getInstrument();
    spectrumGenerationData = rssSimulator.getSpectrumGenerationData();

    //  Initialize some components
    displayAction = new DisplayAction(rssSimulator);
    timeFormat = NumberFormat.getInstance(Locale.US);
    timeFormat.setMinimumFractionDigits(1);
    timeFormat.setMaximumFractionDigits(1);

    $$$setupUI$$$();

    ButtonGroup snrSpatialButtonGroup = new StateSavingButtonGroup("RssExposurePanelSNRSpatial");
    snrSpatialButtonGroup.add(snrSpatialPerBinRadioButton);
    snrSpatialButtonGroup.add(snrSpatialPerResElementRadioButton);

    ButtonGroup snrSpectralButtonGroup = new StateSavingButtonGroup("RssExposurePanelSNRSpectral");
    snrSpectralButtonGroup.add(snrSpectralPerBinRadioButton);
    snrSpectralButtonGroup.add(snrSpectralPerResElementRadioButton);

    //  Pick up some global changes that influence the total observation time
    XmlElement.addGlobalChangeListener(new ObservingTimeUpdateListener(), this);

    TargetSpectrum targetSpectrum = spectrumGenerationData.getTargetSpectrum();
    //  Tidy up the UI
    targetSpectrum.addSpectrumChangeListener(new DisplayActionUpdateListener());
    updateLabels();
    updateDisplayAction();

    //  Pick up any changes that may influence the calculations
    rss.addDescendantChangeListener(
      new DescendantChangeListener() {
        public void descendantChanged(DescendantChangeEvent event) {
          updateRequired();
        }
      },
      this
    );

    UpdateRequiredListener updateRequiredListener = new UpdateRequiredListener();
    targetSpectrum.addSpectrumChangeListener(updateRequiredListener);
    spectrumGenerationData.getSolarProperties().addPropertyChangeListener(updateRequiredListener);
    spectrumGenerationData.getLunarProperties().addPropertyChangeListener(updateRequiredListener);
    spectrumGenerationData.getTelescopeProperties().addPropertyChangeListener(updateRequiredListener);

    //  Flag an update as required if an SNR option is altered
    ActionListener snrUpdateListener = new ActionListener () {
        public void actionPerformed(ActionEvent e) {
          updateRequired();
        }
      };
    snrSpatialPerBinRadioButton.addActionListener(snrUpdateListener);
    snrSpatialPerResElementRadioButton.addActionListener(snrUpdateListener);
    snrSpectralPerBinRadioButton.addActionListener(snrUpdateListener);
    snrSpectralPerResElementRadioButton.addActionListener(snrUpdateListener);

    //  Keep the gain info panel up-to-date
    DescendantChangeListener gainInfoUpdateListener = new DescendantChangeListener() {
        public void descendantChanged(DescendantChangeEvent event) {
          updateGainInfoPanel();
        }
      };
    rss.getRssDetector(true).addDescendantChangeListener(gainInfoUpdateListener, this);

    updateRequired();
  }

  public InstrumentSimulatorPanel getComponent() {
    return (InstrumentSimulatorPanel)rootPanel;
  }


  public Object getTargetComponent() {
    return getComponent();
  }


  public XmlElement getElementContainer() {
    return rss;
  }


  private void createUIComponents() {
    rootPanel = new RestorePlotsPanel(this);

    exposureTimeSNRPanel = new ExposureTimeSNRPanel(
      this,
      rss
    );

    RssDetector detector = rss.getRssDetector(true);

    totalObservationTimeLabel = new JLabel();

    readoutsPerFrameTextField = new JDefaultUpdatableTextField(detector, "Iterations");

    readoutsPerObservationLabel = new JLabel();

    prebinnedRowsTextField = new JDefaultUpdatableTextField(detector, "PreBinRows");

    prebinnedColumnsTextField = new JDefaultUpdatableTextField(detector, "PreBinCols");

    //  Set up the gain/readout speed combo boxes
    gainComboBox = new JDefaultUpdatableComboBox(detector, "Gain");
    gainComboBox.useEnumeratedValues();

    readoutSpeedComboBox = new JDefaultUpdatableComboBox(detector, "ReadoutSpeed");
    readoutSpeedComboBox.useEnumeratedValues();

    //  Set up panel with gain conversion info
    gainInfoPanel = new JPanel();
    updateGainInfoPanel();

    RssDetector.RssDetectorWindow window = detector.getRssDetectorWindow(true);
    heightTextField = new JDefaultUpdatableTextField(window.getHeight(true), "Value");

    //  Set the text with instructions on the calculations to be done
    String snrAndPixelSaturationText = RssResourceBundle.get("forms_detector_snrPixelSaturationPart1") +
      RssResourceBundle.get("forms_detector_snrPixelSaturationPart2");
    snrAndSaturationLabel = new JLabel(snrAndPixelSaturationText);

    //  Create this panel so that we have something to clear when updating
    //  displayed information
    snrAndSaturationPanel = new JPanel();

    plotPanel = new JPanel();
  }


  private void displayPlots(boolean enforceVisibility) {
    PlotFrame plotFrame = RssSimulator.getInstance().getPlotFrame();
    if(plotFrame == null) {
      Box box = Box.createVerticalBox();
      for(PlotPanel plot : currentPlots) {
        box.add(plot.getChartPanel());
      }

      plotPanel.removeAll();
      plotPanel.add(box);
      plotPanel.revalidate();
      plotPanel.repaint();
    } else {
      plotFrame.displayPlots(
        "Exposure",
        enforceVisibility,
        currentPlots.toArray(new PlotPanel[currentPlots.size()])
      );
    }
  }


  private void updateLabels() {
    exposureTimeSNRPanel.updateOverhead();

    try {
      totalObservationTimeLabel.setText(timeFormat.format(Detector.totalObservationTime(NewerModelRss.of(rss))));
    } catch(Exception exception) {
      totalObservationTimeLabel.setText(N_A);
    }

    try {
      readoutsPerObservationLabel.setText(
        "" + Detector.numberOfReadouts(NewerModelRss.of(rss))
      );
    } catch(Exception exception) {
      readoutsPerObservationLabel.setText(N_A);
    }
  }


  public void updateGainInfoPanel() {
    gainInfoPanel.removeAll();

    RssDetector rssDetector = rss.getRssDetector(true);

    Gain gain = rssDetector.getGain();
    ReadoutSpeed readoutSpeed = rssDetector.getReadoutSpeed();

    if(readoutSpeed != null && gain != null) {
      GridBagConstraints gbc = new GridBagConstraints();

      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.insets = new Insets(0, 10, 0, 0);

      JLabel gainLabel = new JLabel(
        "Gain: " + Detector.gain(NewerModelRss.of(rss).getRssDetector()) + " photons / ADU"
      );
      gainInfoPanel.add(gainLabel, gbc);
    }

    gainInfoPanel.revalidate();
    gainInfoPanel.repaint();
  }


  /***
       Updates the GUI to reflect that a new estimate must be done.
   */
  public void updateRequired() {
    if(snrAndSaturationLabel != null)
      snrAndSaturationLabel.setText(null);

    if(snrAndSaturationPanel != null) {
      snrAndSaturationPanel.removeAll();
      snrAndSaturationPanel.revalidate();
      snrAndSaturationPanel.repaint();
    }

    if(updateRequiredLabel != null) {
      String text = "Click \"Expose\" to calculate the saturation and ";
      text += exposureTimeSNRPanel.isSNRCalculated() ? "SNR" : "exposure time";
      text += '.';
      updateRequiredLabel.setText(text);
    }

    if(snrExplanationLabel != null)
      snrExplanationLabel.setText("");

    boolean plotShown = false;

    if(photonPlot != null) {
      photonPlot.setOutOfDate(true);
      plotShown = true;
    }

    if(snrPlot != null) {
      snrPlot.setOutOfDate(true);
      plotShown = true;
    }

    if(plotPanel != null  &&  !plotShown) {
      plotPanel.removeAll();
      plotPanel.revalidate();
      plotPanel.repaint();
    }
  }


  private class ObservingTimeUpdateListener implements GlobalChangeListener {
    public void elementChanged(ElementChangeEvent event) {
      updateLabels();
    }
  }


  private class DisplayAction extends AbstractInstrumentSimulatorAction {
    public DisplayAction(InstrumentSimulator instrumentSimulator) {
      super(
        instrumentSimulator,
        RssResourceBundle.get("actions_exposureDisplay_name"),
        null,
        RssResourceBundle.get("actions_exposureDisplay_sd")
      );
    }


    public void actionPerformedCode(ActionEvent event) {
      if(exposureTimeSNRPanel.isSNRCalculated() == false  &&
         exposureTimeSNRPanel.getRequestedSNR() == null) {
        String message = "No value has been supplied for the requested SNR.";
        JOptionPane.showMessageDialog(
          (JComponent)ExposurePanel.this.getComponent(),
          message,
          "No SNR supplied",
          JOptionPane.WARNING_MESSAGE
        );
        return;
      }

      try {
        if(exposureTimeSNRPanel.isWavelengthRequired()  &&
           exposureTimeSNRPanel.getSNRWavelength(false) == null) {
          String message = "No wavelength for the SNR has been supplied.";
          JOptionPane.showMessageDialog(
            (JComponent)ExposurePanel.this.getComponent(),
            message,
            "No wavelength supplied",
            JOptionPane.WARNING_MESSAGE
          );
          return;
        }
      } catch(IllegalArgumentException iae) {
        JOptionPane.showMessageDialog(
          (JComponent)ExposurePanel.this.getComponent(),
          iae.getMessage(),
          "Invalid wavelength",
          JOptionPane.WARNING_MESSAGE
        );
        return;
      }

      //  Determine what we will generate a plot for
      RssMode mode = rss.getRssConfig(true).getMode(true);
      if(mode.getImaging() != null) {
        updateForImagingExposure();
      } else {
        if(mode.getSpectroscopy() != null) {
          updateForSpectroscopyExposure();
        } else {
          if(mode.getFabryPerot() != null) {
            updateForFabryPerotExposure();
          } else {
            throw new IllegalArgumentException("No RSS mode set");
          }
        }
      }
    }


    private void updateGeneralSNRAndSaturationInfo(Exposure exposure) {
      updateRequiredLabel.setText("");

      String snrExplanation = "<p align=\"center\">";
      if(exposure != null) {
        SNRMode spatialSNRMode = exposure.getSNRModes().getSpatialMode();
        SNRMode spectralSNRMode = exposure.getSNRModes().getSpectralMode();
        if(spatialSNRMode == SNRMode.PER_BIN  && spectralSNRMode == SNRMode.PER_BIN) {
          RssDetector detector = rss.getRssDetector(true);
          long pixelsPerBin = detector.getPreBinRows() * detector.getPreBinCols();
          snrExplanation += String.format(
            "The SNR is calculated for a detector bin (containing %d \u2a09 %d pixels).",
            detector.getPreBinRows(),
            detector.getPreBinCols()
          );
        } else {
          if(spatialSNRMode == SNRMode.PER_BIN  && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
            RssDetector detector = rss.getRssDetector(true);
            RssMode mode = rss.getRssConfig(true).getMode(true);
            if(mode.getSpectroscopy() != null) {
              snrExplanation += String.format(
                "The SNR is calculated per resolution element in the spectral direction (%.2f \u00c5) and per detector bin (containing %d pixels) in the spatial direction.",
                exposure.spectralResolutionElement(NewerModelRss.of(rss)),
                detector.getPreBinRows()
              );
            } else {
              snrExplanation += String.format(
                "The SNR is calculated for a detector bin (containing %d \u2a09 %d pixels).",
                detector.getPreBinRows(),
                detector.getPreBinCols()
              );
            }
          } else {
            if(spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT  && spectralSNRMode == SNRMode.PER_BIN) {
              RssDetector detector = rss.getRssDetector(true);
              RssMode mode = rss.getRssConfig(true).getMode(true);
              if(mode.getSpectroscopy() != null) {
                snrExplanation += String.format(
                  "The SNR is calculated per detector bin (containing %d pixels) in the spectral direction and per resolution element (2 \u2a09 FWHM = %.2f arcsec) in the spatial direction.",
                  detector.getPreBinCols(),
                  exposure.spatialResolutionElement()
                );
              } else {
                snrExplanation += String.format(
                  "The SNR is calculated for the area defined by the spatial resolution element (%.2f arcsec\u00b2).",
                  Math.pow(exposure.spatialResolutionElement(), 2.0)
                );
              }
            } else {
              if(spatialSNRMode == SNRMode.PER_RESOLUTION_ELEMENT  && spectralSNRMode == SNRMode.PER_RESOLUTION_ELEMENT) {
                RssMode mode = rss.getRssConfig(true).getMode(true);
                if(mode.getSpectroscopy() != null) {
                  snrExplanation += String.format(
                    "The SNR is calculated for the area defined by the spectral and spatial resolution elements (%.2f \u00c5, 2 \u2a09 FWHM = %.2f arcsec).",
                    exposure.spectralResolutionElement(NewerModelRss.of(rss)),
                    exposure.spatialResolutionElement()
                  );
                } else {
                  snrExplanation += String.format(
                    "The SNR is calculated for the area defined by the spatial resolution element (%.2f arcsec\u00b2).",
                    Math.pow(exposure.spatialResolutionElement(), 2.0)
                  );
                }
              }
            }
          }
        }
      }
      snrExplanation += "<br>Its value is given for the cumulative signal and noise of all " +
        "exposures.</p>";

      String ocInfoString = "";
      if(photonPlot != null) {
        RssFilterId filter = rss.getRssConfig().getFilterId();
        String ocInfo = OrderContaminationInfo.getOrderContaminationInfo(photonPlot, filter);
        if(ocInfo != null)
          ocInfoString = "<br><p align=\"center\">" + OrderContaminationInfo.getOrderContaminationInfo(photonPlot, filter) + "</p>";
      }
      snrExplanationLabel.setText("<html>" + snrExplanation + ocInfoString + "</html>");
    }


    private void updateForImagingExposure() {
      photonPlot = null;
      Exposure exposure;
      try {
        double fwhm = spectrumGenerationData.getTelescopeProperties().getFWHM();
        za.ac.jaldelio.proposal.datamodel.xml.Rss newerRss = NewerModelRss.of(rss);
        exposure = new Exposure(
          spectrumGenerationData,
          newerRss,
          fwhm,
          selectedSNRModes(),
          exposureTimeSNRPanel.getRequestedSNR(),
          exposureTimeSNRPanel.getSNRWavelength(true)
        );
        rss.getRssDetector(true).getExposureTime(true).setValue(newerRss.getRssDetector().getExposureTime().getValue());
      } catch(NullPointerException npe) {
        String message = "The exposure couldn't be performed, as you haven't provided all required data.";
        ThrowableHandler.displayErrorMessage(
          (JComponent)ExposurePanel.this.getComponent(),
          message
        );
        exposure = null;
      } catch(Exception exception) {
        String message = "The exposure couldn't be performed because of the following problem:<br><br><i>" +
          exception.getMessage() + "</i>";
        ThrowableHandler.displayErrorMessage(
          (JComponent)ExposurePanel.this.getComponent(),
          message
        );
        exposure = null;
      } finally {
        spectrumGenerationData.getTargetSpectrum().free();
      }

      //  Update the general information associated with the SNR and detector
      //  saturation
      updateGeneralSNRAndSaturationInfo(exposure);
      updateNonFabryPerotSNRAndPixelSaturation(exposure);

      //  Plot the SNR
      plotImagingSNR(exposure);
    }


    private void updateForSpectroscopyExposure() {
      Exposure exposure;
      try {
        double fwhm = spectrumGenerationData.getTelescopeProperties().getFWHM();
        za.ac.jaldelio.proposal.datamodel.xml.Rss newerRss = NewerModelRss.of(rss);
        exposure = new Exposure(
          spectrumGenerationData,
          newerRss,
          fwhm,
          selectedSNRModes(),
          exposureTimeSNRPanel.getRequestedSNR(),
          exposureTimeSNRPanel.getSNRWavelength(true)
        );
        rss.getRssDetector(true).getExposureTime(true).setValue(newerRss.getRssDetector().getExposureTime().getValue());

        //  Update the plots
        plotSpectroscopySNR(exposure);

        //  Update the general information associated with the SNR and detector
        //  saturation
        updateGeneralSNRAndSaturationInfo(exposure);
        updateNonFabryPerotSNRAndPixelSaturation(exposure);
      } catch(NullPointerException npe) {
        String message = "The exposure couldn't be performed, as you haven't provided all required data.";
        ThrowableHandler.displayErrorMessage(
          (JComponent)ExposurePanel.this.getComponent(),
          message
        );
        exposure = null;
      } catch(Exception exception) {
        String message = "The exposure couldn't be performed because of the following problem:<br><br><i>" +
          exception.getMessage() + "</i>";
        ThrowableHandler.displayErrorMessage(
          (JComponent)ExposurePanel.this.getComponent(),
          message
        );
        exposure = null;
      }
    }


    private void updateForFabryPerotExposure() {
      photonPlot = null;
      FabryPerotExposureTable fabryPerotExposureTable = new FabryPerotExposureTable();
      Exposure lastExposure = null;

      List<EtalonWavelength> etalonWavelengths = rss.getRssProcedure().getEtalonPattern().getWavelength();
      for(EtalonWavelength etalonWavelength : etalonWavelengths) {
        double wavelength = etalonWavelength.getValue();
        Exposure exposure;
        try {
          double fwhm = spectrumGenerationData.getTelescopeProperties().getFWHM();
          za.ac.jaldelio.proposal.datamodel.xml.Rss newerRss = NewerModelRss.of(rss);
          exposure = new Exposure(
            spectrumGenerationData,
            newerRss,
            fwhm,
            Double.valueOf(wavelength),
            selectedSNRModes(),
            exposureTimeSNRPanel.getRequestedSNR(),
            exposureTimeSNRPanel.getSNRWavelength(true)
          );
          rss.getRssDetector(true).getExposureTime(true).setValue(newerRss.getRssDetector().getExposureTime().getValue());
        } catch(NullPointerException npe) {
          String message = "The exposure couldn't be performed, as you haven't provided all required data.";
          ThrowableHandler.displayErrorMessage(
            (JComponent)ExposurePanel.this.getComponent(),
            message
          );
          exposure = null;
        } catch(Exception exception) {
          String message = "The exposure couldn't be performed because of the following problem:<br><br><i>" +
            exception.getMessage() + "</i>";
          ThrowableHandler.displayErrorMessage(
            (JComponent)ExposurePanel.this.getComponent(),
            message
          );
          exposure = null;
        }

        if(exposure == null)
          break;

        fabryPerotExposureTable.addRow(wavelength, exposure);
        lastExposure = exposure;
      }

      //  Update the general information associated with the setup, SNR and
      //  detector saturation
      updateFabryPerotSNRAndPixelSaturation(fabryPerotExposureTable);
      if(lastExposure != null)
        updateGeneralSNRAndSaturationInfo(lastExposure);
    }


    private void updateNonFabryPerotSNRAndPixelSaturation(Exposure exposure) {
      //  Remove any previous information contained in this panel
      snrAndSaturationPanel.removeAll();

      /*
        Add information about the various SNR's, and whether the detector
        will be saturated
      */
      if(exposure != null)
        snrAndSaturationPanel.add(new SNRAndSaturationPanel(exposure).getComponent());

      //  Update the GUI appropriately
      snrAndSaturationPanel.revalidate();
      snrAndSaturationPanel.repaint();
    }


    private void updateFabryPerotSNRAndPixelSaturation(FabryPerotExposureTable fabryPerotExposureTable) {
      String snrPixelSaturationText = "SNR (all exposures) / Pixel Saturation (single exposure) (update by clicking on the " +
                                      "\"Expose\" button):";
      snrAndSaturationLabel.setText(snrPixelSaturationText);
      updateRequiredLabel.setText("");

      String snrExplanation = "The SNR is calculated for the spatial resolution element.";
      snrExplanationLabel.setText(snrExplanation);

      //  Remove any previous information contained in this panel
      snrAndSaturationPanel.removeAll();

      /*
        Add information about the various SNR's, and whether the detector
        will be saturated
      */
      JScrollPane scrollPane = new FastScrollPane(fabryPerotExposureTable);
      scrollPane.setPreferredSize(new Dimension(400, 200));
      snrAndSaturationPanel.add(scrollPane);

      //  Update the GUI appropriately
      snrAndSaturationPanel.revalidate();
      snrAndSaturationPanel.repaint();
    }


    private SNRModes selectedSNRModes() {
      SNRMode spatialSNRMode = null, spectralSNRMode = null;
      if(snrSpatialPerBinRadioButton.isSelected())
        spatialSNRMode = SNRMode.PER_BIN;
      else if(snrSpatialPerResElementRadioButton.isSelected())
        spatialSNRMode = SNRMode.PER_RESOLUTION_ELEMENT;

      if(snrSpectralPerBinRadioButton.isSelected())
        spectralSNRMode = SNRMode.PER_BIN;
      else if(snrSpectralPerResElementRadioButton.isSelected())
        spectralSNRMode = SNRMode.PER_RESOLUTION_ELEMENT;

      return new SNRModes(spatialSNRMode, spectralSNRMode);
    }


    private void plotImagingSNR(Exposure exposure) {
      if(spectrumGenerationData.getTargetSpectrum().getSpectrumCount() == 0)
        throw new InvalidValueException(
          new IllegalArgumentException("No spectrum has been selected.")
        );

      currentPlots.clear();

      PlotFrame plotFrame = RssSimulator.getInstance().getPlotFrame();
      if(plotFrame == null)
        plotPanel.removeAll();

      //  Show a plot of the exposure time if it was calculated instead of the
      //  SNR
      if(exposure != null  &&  exposure.isSNRCalculated() == false) {
        snrPlot = new PlotPanel(
          exposure.getSNRSpectrum(),
          exposure.getSNRPlotTitle(),
          exposure.getSNRAbscissaLabel(),
          exposure.getSNRAbscissaUnits(),
          exposure.getSNROrdinateLabel(),
          exposure.getSNROrdinateUnits(),
          null,
          null,
          true,
          true
        );

        currentPlots.add(snrPlot);
        displayPlots(true);
      }
    }


    private void plotSpectroscopySNR(Exposure exposure) {
      if(spectrumGenerationData.getTargetSpectrum().getSpectrumCount() == 0)
        throw new InvalidValueException(
          new IllegalArgumentException("No spectrum has been selected.")
        );

      String units = (spectrumGenerationData.getTargetSpectrum().isDiffuse() == false) ?
                     "electrons / A" :
                     "electrons / A / arcsec";

      //  Show a plot of the target electrons
      photonPlot = new SpectrumPlotPanel(
        exposure.getTargetElectronSpectrum(),
        "Target Electrons",
        "Electrons",
        units,
        null,
        null,
        true,
        true
      );

      RssFilterId filter = rss.getRssConfig(true).getFilterId();
      photonPlot.addOrderContaminationInfo(filter);

      //  Show a plot with the SNR if one was calculated
      if(exposure.isSNRCalculated()) {
        //  Calculating the SNR
        snrPlot = new SpectrumPlotPanel(
          exposure.getSNRSpectrum(),
          exposure.getSNRPlotTitle(),
          exposure.getSNROrdinateLabel(),
          exposure.getSNROrdinateUnits(),
          null,
          null,
          true,
          true
        );
        ((SpectrumPlotPanel)snrPlot).addOrderContaminationInfo(filter);
      } else {
        //  Showing the exposure time
        snrPlot = new PlotPanel(
          exposure.getSNRSpectrum(),
          exposure.getSNRPlotTitle(),
          exposure.getSNRAbscissaLabel(),
          exposure.getSNRAbscissaUnits(),
          exposure.getSNROrdinateLabel(),
          exposure.getSNROrdinateUnits(),
          null,
          null,
          true,
          true
        );
      }

      currentPlots.clear();

      currentPlots.add(photonPlot);
      currentPlots.add(snrPlot);

      displayPlots(true);
    }
  }


  private class DisplayActionUpdateListener implements SpectrumChangeListener {
    public void spectrumChanged(SpectrumChangeEvent event) {
      updateDisplayAction();
    }
  }


  private class UpdateRequiredListener implements PropertyChangeListener, SpectrumChangeListener {
    /***
         Responds to cases when properties that could influence the
         calculations are changed.
     */
    public void propertyChange(PropertyChangeEvent event) {
      updateRequired();
    }


    /***
         Responds to cases when the spectrum under consideration changes.
     */
    public void spectrumChanged(SpectrumChangeEvent event) {
      updateRequired();
    }
  }


  private void updateDisplayAction() {
    //  Enable the display action if we have a target spectrum
    boolean enabled = spectrumGenerationData.getTargetSpectrum().getSpectrumCount() > 0;

    //  Give text to the action describing why it's disabled if applicable
    String name = RssResourceBundle.get("actions_exposureDisplay_name");
    if(enabled == false)
      name += " (" + RssResourceBundle.get("actions_exposureDisplay_selectSpectrum") + ")";

    displayAction.putValue(Action.NAME, name);
    displayAction.setEnabled(enabled);
  }


  public Action getDisplayAction() {
    return displayAction;
  }


  private NumberFormat timeFormat;
  private JLabel totalObservationTimeLabel;
  private JDefaultUpdatableTextField readoutsPerFrameTextField;
  private JLabel readoutsPerObservationLabel;
  private JDefaultUpdatableTextField prebinnedRowsTextField;
  private JDefaultUpdatableTextField prebinnedColumnsTextField;
  private JDefaultUpdatableComboBox gainComboBox;
  private JDefaultUpdatableComboBox readoutSpeedComboBox;
  private JDefaultUpdatableTextField heightTextField;
  private JLabel snrAndSaturationLabel;
  private JLabel updateRequiredLabel;
  private JPanel snrAndSaturationPanel;
  private JRadioButton snrSpatialPerBinRadioButton;
  private JRadioButton snrSpatialPerResElementRadioButton;
  private JLabel snrExplanationLabel;
  private JRadioButton showADURadioButton;
  private JRadioButton showPhotonCountRadioButton;
  private JPanel gainInfoPanel;
  private JPanel plotPanel;
  private JRadioButton snrPerBinResElementRadioButton;
  private JRadioButton snrSpectralPerBinRadioButton;
  private JRadioButton snrSpectralPerResElementRadioButton;
  private ExposureTimeSNRPanel exposureTimeSNRPanel;

  private static class RestorePlotsPanel extends JPanel implements InstrumentSimulatorPanel {
    private ExposurePanel exposurePanel;

    public RestorePlotsPanel(ExposurePanel exposurePanel) {
      this.exposurePanel = exposurePanel;
    }

    public void restorePlots() {
      exposurePanel.displayPlots(false);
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
    rootPanel.setLayout(new BorderLayout(0, 0));
    final JPanel panel1 = new JPanel();
    panel1.setLayout(new GridBagLayout());
    rootPanel.add(panel1, BorderLayout.WEST);
    final JPanel panel2 = new JPanel();
    panel2.setLayout(new GridBagLayout());
    GridBagConstraints gbc;
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 12;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel1.add(panel2, gbc);
    final JLabel label1 = new JLabel();
    label1.setText("Detector Iterations");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 0, 10);
    panel2.add(label1, gbc);
    readoutsPerFrameTextField.setColumns(2);
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.insets = new Insets(0, 0, 0, 15);
    panel2.add(readoutsPerFrameTextField, gbc);
    final JLabel label2 = new JLabel();
    $$$loadLabelText$$$(label2, ResourceBundle.getBundle("za/ac/jaldelio/pipt/rss/rss").getString("forms_detector_readoutsPerObservation"));
    gbc = new GridBagConstraints();
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 0, 10);
    panel2.add(label2, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    panel2.add(readoutsPerObservationLabel, gbc);
    final JPanel panel3 = new JPanel();
    panel3.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel1.add(panel3, gbc);
    final JLabel label3 = new JLabel();
    $$$loadLabelText$$$(label3, ResourceBundle.getBundle("za/ac/jaldelio/pipt/rss/rss").getString("forms_detector_prebinnedRows"));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets = new Insets(0, 0, 10, 10);
    panel3.add(label3, gbc);
    prebinnedRowsTextField.setColumns(2);
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel3.add(prebinnedRowsTextField, gbc);
    final JLabel label4 = new JLabel();
    $$$loadLabelText$$$(label4, ResourceBundle.getBundle("za/ac/jaldelio/pipt/rss/rss").getString("forms_detector_prebinnedColumns"));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets = new Insets(0, 0, 0, 10);
    panel3.add(label4, gbc);
    prebinnedColumnsTextField.setColumns(2);
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.WEST;
    panel3.add(prebinnedColumnsTextField, gbc);
    final JPanel panel4 = new JPanel();
    panel4.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 6;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 15, 0);
    panel1.add(panel4, gbc);
    final JLabel label5 = new JLabel();
    label5.setText("Optional CCD Windowing:");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 5;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel4.add(label5, gbc);
    final JLabel label6 = new JLabel();
    label6.setText("Height");
    gbc = new GridBagConstraints();
    gbc.gridx = 2;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 10, 10);
    panel4.add(label6, gbc);
    final JPanel panel5 = new JPanel();
    panel5.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 1;
    gbc.gridwidth = 7;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.VERTICAL;
    panel4.add(panel5, gbc);
    heightTextField.setColumns(4);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel5.add(heightTextField, gbc);
    final JLabel label7 = new JLabel();
    label7.setText("arcseconds");
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 5, 10, 0);
    panel5.add(label7, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 10;
    gbc.gridwidth = 8;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel1.add(snrAndSaturationPanel, gbc);
    updateRequiredLabel = new JLabel();
    updateRequiredLabel.setFont(new Font(updateRequiredLabel.getFont().getName(), Font.BOLD, updateRequiredLabel.getFont().getSize()));
    updateRequiredLabel.setForeground(new Color(-65536));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 11;
    panel1.add(updateRequiredLabel, gbc);
    snrExplanationLabel = new JLabel();
    snrExplanationLabel.setForeground(new Color(-16776961));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 12;
    gbc.insets = new Insets(10, 0, 0, 0);
    panel1.add(snrExplanationLabel, gbc);
    final JPanel panel6 = new JPanel();
    panel6.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel1.add(panel6, gbc);
    final JLabel label8 = new JLabel();
    label8.setText("Total Observation Time (for all readouts, including overhead time):");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    panel6.add(label8, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 10, 0, 0);
    panel6.add(totalObservationTimeLabel, gbc);
    final JLabel label9 = new JLabel();
    label9.setText("sec");
    gbc = new GridBagConstraints();
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 5, 0, 0);
    panel6.add(label9, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel1.add(exposureTimeSNRPanel.$$$getRootComponent$$$(), gbc);
    final JPanel panel7 = new JPanel();
    panel7.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 7;
    gbc.gridheight = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 0, 15, 0);
    panel1.add(panel7, gbc);
    snrSpatialPerBinRadioButton = new JRadioButton();
    snrSpatialPerBinRadioButton.setText("Calculate the SNR per bin.");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 0, 0, 0);
    panel7.add(snrSpatialPerBinRadioButton, gbc);
    snrSpatialPerResElementRadioButton = new JRadioButton();
    snrSpatialPerResElementRadioButton.setText("Calculate the SNR per resolution element (2 \u2a09 FWHM).");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.WEST;
    panel7.add(snrSpatialPerResElementRadioButton, gbc);
    final JLabel label10 = new JLabel();
    label10.setText("For spatial resolution");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    panel7.add(label10, gbc);
    final JLabel label11 = new JLabel();
    label11.setText("For spectral resolution");
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 10, 0, 0);
    panel7.add(label11, gbc);
    snrSpectralPerBinRadioButton = new JRadioButton();
    snrSpectralPerBinRadioButton.setText("Calculate the SNR per bin.");
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 10, 0, 0);
    panel7.add(snrSpectralPerBinRadioButton, gbc);
    snrSpectralPerResElementRadioButton = new JRadioButton();
    snrSpectralPerResElementRadioButton.setText("Calculate the SNR per resolution element.");
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 10, 0, 0);
    panel7.add(snrSpectralPerResElementRadioButton, gbc);
    final JPanel panel8 = new JPanel();
    panel8.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 4;
    gbc.gridwidth = 11;
    gbc.gridheight = 2;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel1.add(panel8, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 5;
    gbc.gridy = 0;
    gbc.gridheight = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    panel8.add(gainInfoPanel, gbc);
    final JLabel label12 = new JLabel();
    $$$loadLabelText$$$(label12, ResourceBundle.getBundle("za/ac/jaldelio/pipt/rss/rss").getString("forms_detector_gain"));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 10, 10);
    panel8.add(label12, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.insets = new Insets(0, 0, 10, 0);
    panel8.add(gainComboBox, gbc);
    final JLabel label13 = new JLabel();
    $$$loadLabelText$$$(label13, ResourceBundle.getBundle("za/ac/jaldelio/pipt/rss/rss").getString("forms_detector_readoutSpeed"));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 0, 10);
    panel8.add(label13, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    panel8.add(readoutSpeedComboBox, gbc);
    gbc = new GridBagConstraints();
    gbc.gridx = 12;
    gbc.gridy = 0;
    gbc.gridheight = 13;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.insets = new Insets(0, 20, 0, 0);
    panel1.add(plotPanel, gbc);
  }

  private void $$$loadLabelText$$$(JLabel component, String text) {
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
   * @noinspection ALL
   */
  public JComponent $$$getRootComponent$$$() {
    return rootPanel;
  }


  private JPanel rootPanel;

}
