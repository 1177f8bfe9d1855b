package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;

/**
 * Elements are written as transparency, then maximum seeing, then description. With field access,
 * the setters are not called during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ObservingConditionsAux",
    propOrder = {"transparency", "maximumSeeing", "description"})
@XmlRootElement(name = "ObservingConditionsAux")
public class ObservingConditionsAux extends Phase1XmlElement {

  @XmlElement(name = "Transparency")
  protected Transparency transparency;

  @XmlElement(name = "MaximumSeeing")
  protected SeeingValue maximumSeeing;

  // A null description is omitted from the output rather than written as an empty element.
  @XmlElement(name = "Description")
  protected String description;

  /** Gets the value of the transparency property. */
  public Transparency getTransparency() {
    return transparency;
  }

  /** Sets the value of the transparency property. */
  public void setTransparency(Transparency value) {
    transparency = value;
  }

  /** Gets the value of the maximumSeeing property. */
  public SeeingValue getMaximumSeeing() {
    return maximumSeeing;
  }

  /** Sets the value of the maximumSeeing property. */
  public void setMaximumSeeing(SeeingValue value) {
    maximumSeeing = value;
  }

  /** Gets the value of the description property. */
  public String getDescription() {
    return description;
  }

  /** Sets the value of the description property. */
  public void setDescription(String value) {
    description = value;
  }
}
