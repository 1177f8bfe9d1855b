package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation;

/**
 * Field access means JAXB reads and writes the fields directly and bypasses these accessors.
 * propOrder entries must match field names exactly, so renaming a field means updating the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "InstrumentConfigurationAux",
    propOrder = {"any", "instrumentSimulation"})
@XmlRootElement(name = "InstrumentConfigurationAux")
public class InstrumentConfigurationAux extends Phase1XmlElement {

  // In lax mode, an element whose name matches a known root element is bound to that class; any
  // other is kept as a DOM element. The field holds a single object.
  @XmlAnyElement(lax = true)
  protected Object any;

  @XmlElement(name = "InstrumentSimulation")
  protected List<InstrumentSimulation> instrumentSimulation;

  /** Gets the value of the any property. */
  public Object getAny() {
    return any;
  }

  /** Sets the value of the any property. */
  public void setAny(Object value) {
    any = value;
  }

  /**
   * Gets the value of the instrumentSimulation property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside the JAXB object. This is why
   * there is not a <CODE>set</CODE> method for the instrumentSimulation property.
   *
   * <p>For example, to add a new item, do as follows:
   *
   * <pre>
   * getInstrumentSimulation().add(newItem);
   * </pre>
   *
   * <p>Objects of the following type(s) are allowed in the list {@link InstrumentSimulation }
   */
  public List<InstrumentSimulation> getInstrumentSimulation() {
    // Created on first access, so this getter never returns null, and a null field just means no
    // elements were set.
    if (instrumentSimulation == null) {
      instrumentSimulation = new XmlElementList<>(this, "InstrumentSimulation");
    }
    return this.instrumentSimulation;
  }
}
