package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.TargetOfOpportunity;

/**
 * Reason is written before instruments, following propOrder. Field access means setter code is not
 * run when a document is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "TargetOfOpportunityAux",
    propOrder = {"reason", "instruments"})
@XmlRootElement(name = "TargetOfOpportunityAux")
public class TargetOfOpportunityAux extends Phase1XmlElement {

  @XmlElement(name = "Reason")
  protected String reason;

  @XmlElement(name = "Instruments")
  protected TargetOfOpportunity.Instruments instruments;

  /** Gets the value of the reason property. */
  public String getReason() {
    return reason;
  }

  /** Sets the value of the reason property. */
  public void setReason(String value) {
    this.reason = value;
  }

  /** Gets the value of the instruments property. */
  public TargetOfOpportunity.Instruments getInstruments() {
    return instruments;
  }

  /** Sets the value of the instruments property. */
  public void setInstruments(TargetOfOpportunity.Instruments value) {
    this.instruments = value;
  }

  // Bound only through the instruments field. Each list entry becomes its own Instrument element
  // holding the plain string.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(
      name = "FakeType-5",
      propOrder = {"instrument"})
  public static class InstrumentsAux extends Phase1XmlElement {

    @XmlElement(name = "Instrument")
    protected List<String> instrument;

    /**
     * Gets the value of the instrument property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the instrument property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getInstrument().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getInstrument() {
      // Created on first call, so the getter never returns null. There is no setter, so entries
      // are added through the returned list.
      if (instrument == null) {
        instrument = new XmlElementList<>(this, "Instrument");
      }
      return this.instrument;
    }
  }
}
