package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssConfigAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * Maps this subclass to the schema type name RssConfigImpl. Every setter below passes through
 * assignValue, and every _set method writes straight to RssConfigAux.
 */
@XmlType(name = "RssConfigImpl", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssConfigImpl
  extends RssConfigAux
{


  /**
   * 
   *                         A selection of observation type and technique.
   *                     
   * 
   */
  @Override
  public RssMode getMode() {
    return super.getMode();
  }

  /**
   * With onDemand true, a missing mode is created with XmlElement.newInstance and stored through
   * setMode, so the result is not null. With false this is a plain getter and may return null.
   */
  public RssMode getMode(boolean onDemand) {
    if (onDemand &&(getMode() == null)) {
      setMode(XmlElement.newInstance(RssMode.class));
    }
    return getMode();
  }

  /**
   * 
   *                         A selection of observation type and technique.
   *                     
   * @param value
   *     allowed object is
   *     {@link RssMode }
   *     
   */
  @Override
  public void setMode(RssMode value)
    throws IllegalArgumentException
  {
    // The current value is read before the change and passed along with the new one. The string
    // must equal the name of _setMode below, so rename both together.
    assignValue("_setMode", RssMode.class, getMode(), value, true);
  }

  /**
   * Identical to setMode except that the last flag passed to assignValue is false.
   */
  public void setModeNoValidation(RssMode value) {
    assignValue("_setMode", RssMode.class, getMode(), value, false);
  }

  /**
   * Calls the RssConfigAux setter directly and skips assignValue.
   */
  public void _setMode(RssMode value) {
    super.setMode(value);
  }

  /**
   * 
   *                         Slit mask (for mos mode only).
   *                     
   * 
   */
  @Override
  public DalneTra getDalneTra() {
    return super.getDalneTra();
  }

  /**
   * Same on-demand rule as getMode: a new DalneTra is created and stored only when none is set.
   */
  public DalneTra getDalneTra(boolean onDemand) {
    if (onDemand &&(getDalneTra() == null)) {
      setDalneTra(XmlElement.newInstance(DalneTra.class));
    }
    return getDalneTra();
  }

  /**
   * 
   *                         Slit mask (for mos mode only).
   *                     
   * @param value
   *     allowed object is
   *     {@link DalneTra }
   *     
   */
  @Override
  public void setDalneTra(DalneTra value)
    throws IllegalArgumentException
  {
    // The string names _setDalneTra below and must change with it.
    assignValue("_setDalneTra", DalneTra.class, getDalneTra(), value, true);
  }

  public void setDalneTraNoValidation(DalneTra value) {
    assignValue("_setDalneTra", DalneTra.class, getDalneTra(), value, false);
  }

  public void _setDalneTra(DalneTra value) {
    super.setDalneTra(value);
  }

  /**
   * 
   *                         Filter id on the science path.
   *                     
   * 
   */
  @Override
  public RssFilterId getFilterId() {
    return super.getFilterId();
  }

  /**
   * 
   *                         Filter id on the science path.
   *                     
   * @param value
   *     allowed object is
   *     {@link RssFilterId }
   *     
   */
  @Override
  public void setFilterId(RssFilterId value)
    throws IllegalArgumentException
  {
    // Filter id has no on-demand getter, so callers must handle null themselves.
    assignValue("_setFilterId", RssFilterId.class, getFilterId(), value, true);
  }

  public void setFilterIdNoValidation(RssFilterId value) {
    assignValue("_setFilterId", RssFilterId.class, getFilterId(), value, false);
  }

  public void _setFilterId(RssFilterId value) {
    super.setFilterId(value);
  }

  /**
   * 
   *                         Science filter for Salticam
   *                     
   * 
   */
  @Override
  public SalticamFilterName getSalticamFilter() {
    return super.getSalticamFilter();
  }

  /**
   * 
   *                         Science filter for Salticam
   *                     
   * @param value
   *     allowed object is
   *     {@link SalticamFilterName }
   *     
   */
  @Override
  public void setSalticamFilter(SalticamFilterName value)
    throws IllegalArgumentException
  {
    // The string names _setSalticamFilter below and must change with it.
    assignValue("_setSalticamFilter", SalticamFilterName.class, getSalticamFilter(), value, true);
  }

  public void setSalticamFilterNoValidation(SalticamFilterName value) {
    assignValue("_setSalticamFilter", SalticamFilterName.class, getSalticamFilter(), value, false);
  }

  public void _setSalticamFilter(SalticamFilterName value) {
    super.setSalticamFilter(value);
  }

  /**
   * 
   *                         Select the Polarimetry Config
   *                     
   * 
   */
  @Override
  @Constraints({
    // Polarimetry is optional in the schema, so null is a valid state and not a missing value.
    @Constraint(name = "minOccurs", value = "0")
  })
  public RssPolarimetry getPolarimetry() {
    return super.getPolarimetry();
  }

  /**
   * Use this with true where an instance is required, since the plain getter may return null.
   */
  public RssPolarimetry getPolarimetry(boolean onDemand) {
    if (onDemand &&(getPolarimetry() == null)) {
      setPolarimetry(XmlElement.newInstance(RssPolarimetry.class));
    }
    return getPolarimetry();
  }

  /**
   * 
   *                         Select the Polarimetry Config
   *                     
   * @param value
   *     allowed object is
   *     {@link RssPolarimetry }
   *     
   */
  @Override
  public void setPolarimetry(RssPolarimetry value)
    throws IllegalArgumentException
  {
    assignValue("_setPolarimetry", RssPolarimetry.class, getPolarimetry(), value, true);
  }

  public void setPolarimetryNoValidation(RssPolarimetry value) {
    assignValue("_setPolarimetry", RssPolarimetry.class, getPolarimetry(), value, false);
  }

  public void _setPolarimetry(RssPolarimetry value) {
    super.setPolarimetry(value);
  }

  /**
   * 
   *                         Configuration setting for the new holes shift telescope focus position.
   *                     
   * 
   */
  @Override
  public RssConfig.FocusPosition getFocusPosition() {
    return super.getFocusPosition();
  }

  /**
   * A new focus position is created only when none is set, and it goes through the validating
   * setFocusPosition.
   */
  public RssConfig.FocusPosition getFocusPosition(boolean onDemand) {
    if (onDemand &&(getFocusPosition() == null)) {
      setFocusPosition(XmlElement.newInstance(RssConfig.FocusPosition.class));
    }
    return getFocusPosition();
  }

  /**
   * 
   *                         Configuration setting for the new holes shift telescope focus position.
   *                     
   * @param value
   *     allowed object is
   *     {@link RssConfig.FocusPosition }
   *     
   */
  @Override
  public void setFocusPosition(RssConfig.FocusPosition value)
    throws IllegalArgumentException
  {
    assignValue("_setFocusPosition", RssConfig.FocusPosition.class, getFocusPosition(), value, true);
  }

  public void setFocusPositionNoValidation(RssConfig.FocusPosition value) {
    assignValue("_setFocusPosition", RssConfig.FocusPosition.class, getFocusPosition(), value, false);
  }

  public void _setFocusPosition(RssConfig.FocusPosition value) {
    super.setFocusPosition(value);
  }


  /**
   * 
   *                             Configuration setting for the new holes shift telescope focus position.
   *                         
   * 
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
  @XmlType(name = "FakeType-20", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
  public static class FocusPositionImpl
    extends RssConfigAux.FocusPositionAux
  {


    /**
     * Der dem value-Attribut zugewiesene Wert.
     * 
     * 
     * 
     */
    @Override
    @Constraints(value = {
      @Constraint(name = "default", value = "1000")
    })
    public Long getValue() {
      // Declares a default of 1000; since the units are fixed, this reads as 1000 microns.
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
      // The string names _setValue below; keep the two in step.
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
      @Constraint(name = "fixed", value = "microns")
    })
    public String getUnits() {
      // Units are fixed to "microns", so the value is always read in microns.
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
