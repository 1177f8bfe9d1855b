package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Ranking;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Child elements are written in propOrder sequence, not declaration order, and every entry must
 * name a field of this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ObservationAux",
    propOrder = {"target", "targetObservingTime", "moon", "ranking"})
@XmlRootElement(name = "ObservationAux")
public class ObservationAux extends Phase1XmlElement {

  // Any of these fields may be null, and a null field is left out when marshalling.
  @XmlElement(name = "Target")
  protected ElementReference target;

  @XmlElement(name = "TargetObservingTime")
  protected Observation.TargetObservingTime targetObservingTime;

  @XmlElement(name = "Moon")
  protected Moon moon;

  @XmlElement(name = "Ranking")
  protected Ranking ranking;

  /** Gets the value of the target property. */
  public ElementReference getTarget() {
    return target;
  }

  /** Sets the value of the target property. */
  public void setTarget(ElementReference value) {
    target = value;
  }

  /** Gets the value of the targetObservingTime property. */
  public Observation.TargetObservingTime getTargetObservingTime() {
    return targetObservingTime;
  }

  /** Sets the value of the targetObservingTime property. */
  public void setTargetObservingTime(Observation.TargetObservingTime value) {
    this.targetObservingTime = value;
  }

  /** Gets the value of the moon property. */
  public Moon getMoon() {
    return moon;
  }

  /** Sets the value of the moon property. */
  public void setMoon(Moon value) {
    moon = value;
  }

  /** Gets the value of the ranking property. */
  public Ranking getRanking() {
    return ranking;
  }

  /** Sets the value of the ranking property. */
  public void setRanking(Ranking value) {
    ranking = value;
  }

  // This type is not a root element, so it is bound only where a field refers to it. Its type name
  // must stay distinct from the other numbered types in this package.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(
      name = "FakeType-1",
      propOrder = {"value", "units"})
  public static class TargetObservingTimeAux extends Phase1XmlElement {

    // Held as Long because xs:unsignedInt reaches 4294967295, which is beyond the range of int.
    @XmlElement(name = "Value")
    @XmlSchemaType(name = "unsignedInt")
    protected Long value;

    @XmlElement(name = "Units")
    protected String units;

    /** Gets the value of the value property. */
    public Long getValue() {
      return value;
    }

    /** Sets the value of the value property. */
    public void setValue(Long value) {
      this.value = value;
    }

    /** Gets the value of the units property. */
    public String getUnits() {
      return units;
    }

    /** Sets the value of the units property. */
    public void setUnits(String value) {
      this.units = value;
    }
  }
}
