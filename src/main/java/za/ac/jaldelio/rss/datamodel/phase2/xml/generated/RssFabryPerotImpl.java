/*
 * Exposes the Fabry-Perot mode held by the base class through a pass-through getter and two
 * setters. Both setters hand the field name, its type, the current value and the new value to
 * assignValue. The checking setter passes true and the NoValidation setter passes false, and both
 * name _setFabryPerotMode, which writes through the superclass setter.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssFabryPerotAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.FabryPerotMode;

@XmlType(name = "RssFabryPerotImpl", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssFabryPerotImpl
  extends RssFabryPerotAux
{


  /**
   * 
   *                         Fabry-Perot mode.
   *                     
   * 
   */
  @Override
  public FabryPerotMode getFabryPerotMode() {
    return super.getFabryPerotMode();
  }

  /**
   * 
   *                         Fabry-Perot mode.
   *                     
   * @param value
   *     allowed object is
   *     {@link FabryPerotMode }
   *     
   */
  @Override
  public void setFabryPerotMode(FabryPerotMode value)
    throws IllegalArgumentException
  {
    // The quoted name must stay equal to the _setFabryPerotMode method name if either is renamed.
    assignValue("_setFabryPerotMode", FabryPerotMode.class, getFabryPerotMode(), value, true);
  }

  public void setFabryPerotModeNoValidation(FabryPerotMode value) {
    assignValue("_setFabryPerotMode", FabryPerotMode.class, getFabryPerotMode(), value, false);
  }

  public void _setFabryPerotMode(FabryPerotMode value) {
    super.setFabryPerotMode(value);
  }

}
