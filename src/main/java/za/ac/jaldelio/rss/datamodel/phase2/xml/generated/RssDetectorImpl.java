package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssDetectorAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Maps this subclass to the schema type name RssDetectorImpl. Setters go through assignValue and
 * _set methods write straight to RssDetectorAux.
 */
@XmlType(name = "RssDetectorImpl", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssDetectorImpl
  extends RssDetectorAux
{


  /**
   * 
   *                         Number of identical onsecutive exposure for this detector configuration
   *                     
   * 
   */
  @Override
  public Long getIterations() {
    // No default is declared, so an unset iteration count stays null.
    return super.getIterations();
  }

  /**
   * 
   *                         Number of identical onsecutive exposure for this detector configuration
   *                     
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  @Override
  public void setIterations(Long value)
    throws IllegalArgumentException
  {
    // The current count is read first and passed to assignValue with the new one; the string names
    // _setIterations.
    assignValue("_setIterations", Long.class, getIterations(), value, true);
  }

  public void setIterationsNoValidation(Long value) {
    assignValue("_setIterations", Long.class, getIterations(), value, false);
  }

  public void _setIterations(Long value) {
    super.setIterations(value);
  }

  /**
   * 
   *                         Detector mode
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "Normal")
  })
  public DetMode getDetMode() {
    // Declared default is "Normal".
    return super.getDetMode();
  }

  /**
   * 
   *                         Detector mode
   *                     
   * @param value
   *     allowed object is
   *     {@link DetMode }
   *     
   */
  @Override
  public void setDetMode(DetMode value)
    throws IllegalArgumentException
  {
    assignValue("_setDetMode", DetMode.class, getDetMode(), value, true);
  }

  public void setDetModeNoValidation(DetMode value) {
    assignValue("_setDetMode", DetMode.class, getDetMode(), value, false);
  }

  public void _setDetMode(DetMode value) {
    super.setDetMode(value);
  }

  /**
   * 
   *                             Detector window defined from unbinned 2D RSS detector array, (0,0) is the bottom-left.
   *                         
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "minOccurs", value = "0")
  })
  public RssDetector.RssDetectorWindow getRssDetectorWindow() {
    // The window is optional in the schema, so null means no window is set.
    return super.getRssDetectorWindow();
  }

  /**
   * With true, an empty window is created and stored through setRssDetectorWindow when none
   * exists.
   */
  public RssDetector.RssDetectorWindow getRssDetectorWindow(boolean onDemand) {
    if (onDemand &&(getRssDetectorWindow() == null)) {
      setRssDetectorWindow(XmlElement.newInstance(RssDetector.RssDetectorWindow.class));
    }
    return getRssDetectorWindow();
  }

  /**
   * 
   *                             Detector window defined from unbinned 2D RSS detector array, (0,0) is the bottom-left.
   *                         
   * @param value
   *     allowed object is
   *     {@link RssDetector.RssDetectorWindow }
   *     
   */
  @Override
  public void setRssDetectorWindow(RssDetector.RssDetectorWindow value)
    throws IllegalArgumentException
  {
    assignValue("_setRssDetectorWindow", RssDetector.RssDetectorWindow.class, getRssDetectorWindow(), value, true);
  }

  public void setRssDetectorWindowNoValidation(RssDetector.RssDetectorWindow value) {
    assignValue("_setRssDetectorWindow", RssDetector.RssDetectorWindow.class, getRssDetectorWindow(), value, false);
  }

  public void _setRssDetectorWindow(RssDetector.RssDetectorWindow value) {
    super.setRssDetectorWindow(value);
  }

  /**
   * 
   *                         Number of rows to shuffle off the chip before imaging starts.
   *                         NOTE: Should be zero for normal observing.
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "0")
  })
  public Long getPreShuffle() {
    // Declared default is 0 rows, which matches the note for normal observing.
    return super.getPreShuffle();
  }

  /**
   * 
   *                         Number of rows to shuffle off the chip before imaging starts.
   *                         NOTE: Should be zero for normal observing.
   *                     
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  @Override
  public void setPreShuffle(Long value)
    throws IllegalArgumentException
  {
    assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, true);
  }

  public void setPreShuffleNoValidation(Long value) {
    assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, false);
  }

  public void _setPreShuffle(Long value) {
    super.setPreShuffle(value);
  }

  /**
   * 
   *                         NOTE: Should be zero for normal observing.
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "0")
  })
  public Long getPostShuffle() {
    // Declared default is 0, the same as pre-shuffle.
    return super.getPostShuffle();
  }

  /**
   * 
   *                         NOTE: Should be zero for normal observing.
   *                     
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  @Override
  public void setPostShuffle(Long value)
    throws IllegalArgumentException
  {
    assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, true);
  }

  public void setPostShuffleNoValidation(Long value) {
    assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, false);
  }

  public void _setPostShuffle(Long value) {
    super.setPostShuffle(value);
  }

  /**
   * 
   *                         Vertical (row wise) pre-binning.
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "2")
  })
  public Long getPreBinRows() {
    // Default of 2. Together with the column default of 2 this gives 2x2 binning, so each stored
    // pixel covers four unbinned pixels.
    return super.getPreBinRows();
  }

  /**
   * 
   *                         Vertical (row wise) pre-binning.
   *                     
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  @Override
  public void setPreBinRows(Long value)
    throws IllegalArgumentException
  {
    assignValue("_setPreBinRows", Long.class, getPreBinRows(), value, true);
  }

  public void setPreBinRowsNoValidation(Long value) {
    assignValue("_setPreBinRows", Long.class, getPreBinRows(), value, false);
  }

  public void _setPreBinRows(Long value) {
    super.setPreBinRows(value);
  }

  /**
   * 
   *                         Horisontal (column wise) pre-binning.
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "2")
  })
  public Long getPreBinCols() {
    // Default of 2, paired with the row default above.
    return super.getPreBinCols();
  }

  /**
   * 
   *                         Horisontal (column wise) pre-binning.
   *                     
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  @Override
  public void setPreBinCols(Long value)
    throws IllegalArgumentException
  {
    assignValue("_setPreBinCols", Long.class, getPreBinCols(), value, true);
  }

  public void setPreBinColsNoValidation(Long value) {
    assignValue("_setPreBinCols", Long.class, getPreBinCols(), value, false);
  }

  public void _setPreBinCols(Long value) {
    super.setPreBinCols(value);
  }

  /**
   * 
   *                         Prepare during readout 
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "true")
  })
  public Boolean isPrepare() {
    // Returns a Boolean wrapper, so callers that unbox it must handle null. The declared default
    // is true.
    return super.isPrepare();
  }

  /**
   * 
   *                         Prepare during readout 
   *                     
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  @Override
  public void setPrepare(Boolean value)
    throws IllegalArgumentException
  {
    // Reads the old value through isPrepare, not a get method, because of the Boolean naming.
    assignValue("_setPrepare", Boolean.class, isPrepare(), value, true);
  }

  public void setPrepareNoValidation(Boolean value) {
    assignValue("_setPrepare", Boolean.class, isPrepare(), value, false);
  }

  public void _setPrepare(Boolean value) {
    super.setPrepare(value);
  }

  /**
   * 
   *                         Science maybe any type of observation ( science, aquisition, etc.).
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "Science")
  })
  public ExposureType getExposureType() {
    // Declared default is "Science".
    return super.getExposureType();
  }

  /**
   * 
   *                         Science maybe any type of observation ( science, aquisition, etc.).
   *                     
   * @param value
   *     allowed object is
   *     {@link ExposureType }
   *     
   */
  @Override
  public void setExposureType(ExposureType value)
    throws IllegalArgumentException
  {
    assignValue("_setExposureType", ExposureType.class, getExposureType(), value, true);
  }

  public void setExposureTypeNoValidation(ExposureType value) {
    assignValue("_setExposureType", ExposureType.class, getExposureType(), value, false);
  }

  public void _setExposureType(ExposureType value) {
    super.setExposureType(value);
  }

  /**
   * 
   *                             Exposure time and required signal to noise ratio.
   *                         
   * 
   */
  @Override
  public ExposureTime getExposureTime() {
    return super.getExposureTime();
  }

  /**
   * With true, a missing exposure time is created and stored through setExposureTime.
   */
  public ExposureTime getExposureTime(boolean onDemand) {
    if (onDemand &&(getExposureTime() == null)) {
      setExposureTime(XmlElement.newInstance(ExposureTime.class));
    }
    return getExposureTime();
  }

  /**
   * 
   *                             Exposure time and required signal to noise ratio.
   *                         
   * @param value
   *     allowed object is
   *     {@link ExposureTime }
   *     
   */
  @Override
  public void setExposureTime(ExposureTime value)
    throws IllegalArgumentException
  {
    assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, true);
  }

  public void setExposureTimeNoValidation(ExposureTime value) {
    assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, false);
  }

  public void _setExposureTime(ExposureTime value) {
    super.setExposureTime(value);
  }

  /**
   * 
   *                         A choice between Faint or Bright  object
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "Faint")
  })
  public Gain getGain() {
    // Declared default is "Faint".
    return super.getGain();
  }

  /**
   * 
   *                         A choice between Faint or Bright  object
   *                     
   * @param value
   *     allowed object is
   *     {@link Gain }
   *     
   */
  @Override
  public void setGain(Gain value)
    throws IllegalArgumentException
  {
    assignValue("_setGain", Gain.class, getGain(), value, true);
  }

  public void setGainNoValidation(Gain value) {
    assignValue("_setGain", Gain.class, getGain(), value, false);
  }

  public void _setGain(Gain value) {
    super.setGain(value);
  }

  /**
   * 
   *                         A choice between fast or slow rate. Slow taking more time will give lower readout noise.
   *                     
   * 
   */
  @Override
  @Constraints(value = {
    @Constraint(name = "default", value = "Slow")
  })
  public ReadoutSpeed getReadoutSpeed() {
    // Declared default is "Slow", which the note describes as giving lower readout noise.
    return super.getReadoutSpeed();
  }

  /**
   * 
   *                         A choice between fast or slow rate. Slow taking more time will give lower readout noise.
   *                     
   * @param value
   *     allowed object is
   *     {@link ReadoutSpeed }
   *     
   */
  @Override
  public void setReadoutSpeed(ReadoutSpeed value)
    throws IllegalArgumentException
  {
    assignValue("_setReadoutSpeed", ReadoutSpeed.class, getReadoutSpeed(), value, true);
  }

  public void setReadoutSpeedNoValidation(ReadoutSpeed value) {
    assignValue("_setReadoutSpeed", ReadoutSpeed.class, getReadoutSpeed(), value, false);
  }

  public void _setReadoutSpeed(ReadoutSpeed value) {
    super.setReadoutSpeed(value);
  }

  /**
   * 
   *                         Element to display result of detector calculator.
   *                     
   * 
   */
  @Override
  public DetectorCalculation getDetectorCalculation() {
    // No constraint and no on-demand getter, so this may return null.
    return super.getDetectorCalculation();
  }

  /**
   * 
   *                         Element to display result of detector calculator.
   *                     
   * @param value
   *     allowed object is
   *     {@link DetectorCalculation }
   *     
   */
  @Override
  public void setDetectorCalculation(DetectorCalculation value)
    throws IllegalArgumentException
  {
    // The string names _setDetectorCalculation below; keep the two in step.
    assignValue("_setDetectorCalculation", DetectorCalculation.class, getDetectorCalculation(), value, true);
  }

  public void setDetectorCalculationNoValidation(DetectorCalculation value) {
    assignValue("_setDetectorCalculation", DetectorCalculation.class, getDetectorCalculation(), value, false);
  }

  public void _setDetectorCalculation(DetectorCalculation value) {
    super.setDetectorCalculation(value);
  }


  /**
   * 
   *                             Detector window defined from unbinned 2D RSS detector array, (0,0) is the bottom-left.
   *                         
   * 
   * <p>Java-Klasse für anonymous complex type.
   * 
   * <p>Das folgende Schemafragment gibt den erwarteten Content-Typ an, der in dieser Klasse enthalten ist.
   * 
   * <pre>
   * &lt;complexType&gt;
   *   &lt;complexContent&gt;
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
   *       &lt;sequence&gt;
   *         &lt;element name="width" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
   *         &lt;element name="height" type="{http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9}RssDetectorWindowHeight"/&gt;
   *       &lt;/sequence&gt;
   *     &lt;/restriction&gt;
   *   &lt;/complexContent&gt;
   * &lt;/complexType&gt;
   * </pre>
   * 
   * 
   */
  @XmlType(name = "FakeType-21", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
  public static class RssDetectorWindowImpl
    extends RssDetectorAux.RssDetectorWindowAux
  {


    /**
     * In the schema fragment above, height is required while width is optional.
     */
    @Override
    public RssDetector.RssDetectorWindow.Height getHeight() {
      return super.getHeight();
    }

    /**
     * With true, a new Height is created and stored through setHeight when none exists.
     */
    public RssDetector.RssDetectorWindow.Height getHeight(boolean onDemand) {
      if (onDemand &&(getHeight() == null)) {
        setHeight(XmlElement.newInstance(RssDetector.RssDetectorWindow.Height.class));
      }
      return getHeight();
    }

    /**
     * @param value
     *     allowed object is
     *     {@link RssDetector.RssDetectorWindow.Height }
     *     
     */
    @Override
    public void setHeight(RssDetector.RssDetectorWindow.Height value)
      throws IllegalArgumentException
    {
      assignValue("_setHeight", RssDetector.RssDetectorWindow.Height.class, getHeight(), value, true);
    }

    public void setHeightNoValidation(RssDetector.RssDetectorWindow.Height value) {
      assignValue("_setHeight", RssDetector.RssDetectorWindow.Height.class, getHeight(), value, false);
    }

    /**
     * Calls the RssDetectorWindowAux setter directly and skips assignValue.
     */
    public void _setHeight(RssDetector.RssDetectorWindow.Height value) {
      super.setHeight(value);
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content-Typ an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;simpleContent&gt;
     *     &lt;extension base="&lt;http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9&gt;SaltMeasure"&gt;
     *     &lt;/extension&gt;
     *   &lt;/simpleContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlType(name = "FakeType-22", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    public static class HeightImpl
      extends RssDetectorAux.RssDetectorWindowAux.HeightAux
    {


      /**
       * Der dem value-Attribut zugewiesene Wert.
       * 
       * 
       * 
       */
      @Override
      public Long getValue() {
        // No default is declared, so an unset height value stays null.
        return super.getValue();
      }

      /**
       * Der dem value-Attribut zugewiesene Wert.
       * @param value
       *     allowed object is
       *     {@link Long }
       *     
       */
      @Override
      public void setValue(Long value)
        throws IllegalArgumentException
      {
        assignValue("_setValue", Long.class, getValue(), value, true);
      }

      public void setValueNoValidation(Long value) {
        assignValue("_setValue", Long.class, getValue(), value, false);
      }

      public void _setValue(Long value) {
        super.setValue(value);
      }

      /**
       * Der dem units-Attribut zugewiesene Wert.
       * 
       * 
       * 
       */
      @Override
      @Constraints(value = {
        @Constraint(name = "fixed", value = "arcseconds")
      })
      public String getUnits() {
        // Units are fixed to "arcseconds", so the height value is read in arcseconds.
        return super.getUnits();
      }

      /**
       * Der dem units-Attribut zugewiesene Wert.
       * @param value
       *     allowed object is
       *     {@link String }
       *     
       */
      @Override
      public void setUnits(String value)
        throws IllegalArgumentException
      {
        // The string names _setUnits below; keep the two in step.
        assignValue("_setUnits", String.class, getUnits(), value, true);
      }

      public void setUnitsNoValidation(String value) {
        assignValue("_setUnits", String.class, getUnits(), value, false);
      }

      public void _setUnits(String value) {
        super.setUnits(value);
      }

    }

  }

}
