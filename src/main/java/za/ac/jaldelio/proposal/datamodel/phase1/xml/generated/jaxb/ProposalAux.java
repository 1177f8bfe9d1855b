package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * propOrder fixes the order of child elements on output. It lists field names, not XML names,
 * hence "_abstract" rather than "Abstract". Attributes are not listed because ordering applies
 * only to elements. With field access JAXB bypasses the accessors, so any check added to a setter
 * will not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ProposalAux",
    propOrder = {
      "title",
      "_abstract",
      "scientificJustification",
      "year",
      "semester",
      "phase",
      "targetOfOpportunity",
      "timeCritical",
      "priority4Proposal",
      "partners",
      "investigators",
      "targets",
      "observations",
      "instrumentConfigurations",
      "totalRequestedTime",
      "minimumUsefulTime",
      "relatedThesis",
      "externalFunding",
      "previousProposal"
    })
@XmlRootElement(name = "ProposalAux")
public class ProposalAux extends Phase1XmlElement {

  @XmlElement(name = "Title")
  protected String title;

  // The leading underscore is there because abstract is a Java keyword. The XML name comes from
  // the annotation, and the accessors drop the underscore.
  @XmlElement(name = "Abstract")
  protected String _abstract;

  @XmlElement(name = "ScientificJustification")
  protected ScientificJustification scientificJustification;

  // Long covers the full xs:unsignedInt range, up to 4294967295, which would overflow int.
  @XmlElement(name = "Year")
  @XmlSchemaType(name = "unsignedInt")
  protected Long year;

  // Unlike year and phase, this field has no schema type. A generated schema therefore uses the
  // default for Long, xs:long, which also admits negative values.
  @XmlElement(name = "Semester")
  protected Long semester;

  @XmlElement(name = "Phase")
  @XmlSchemaType(name = "unsignedInt")
  protected Long phase;

  @XmlElement(name = "TargetOfOpportunity")
  protected TargetOfOpportunity targetOfOpportunity;

  // A wrapper type, so an absent element stays null. Callers of isTimeCritical must check for null
  // before unboxing, or they get a NullPointerException.
  @XmlElement(name = "TimeCritical")
  protected Boolean timeCritical;

  // The same null rule applies to isPriority4Proposal.
  @XmlElement(name = "Priority4Proposal")
  protected Boolean priority4Proposal;

  @XmlElement(name = "Partners")
  protected Partners partners;

  @XmlElement(name = "Investigators")
  protected Investigators investigators;

  @XmlElement(name = "Targets")
  protected Targets targets;

  @XmlElement(name = "Observations")
  protected Proposal.Observations observations;

  @XmlElement(name = "InstrumentConfigurations")
  protected Proposal.InstrumentConfigurations instrumentConfigurations;

  @XmlElement(name = "TotalRequestedTime")
  protected Proposal.TotalRequestedTime totalRequestedTime;

  @XmlElement(name = "MinimumUsefulTime")
  protected ExposureTime minimumUsefulTime;

  // Each list entry becomes one RelatedThesis element, and a null or empty list writes no element
  // at all.
  @XmlElement(name = "RelatedThesis")
  protected List<RelatedThesis> relatedThesis;

  @XmlElement(name = "ExternalFunding")
  protected ExternalFunding externalFunding;

  @XmlElement(name = "PreviousProposal")
  protected List<PreviousProposal> previousProposal;

  // These are attributes of this element, so they take no position in propOrder, and a null value
  // omits the attribute.
  @XmlAttribute(name = "code")
  protected String code;

  // The underscore is there because final is a Java keyword. isFinal returns the wrapper and may
  // give null.
  @XmlAttribute(name = "final")
  protected Boolean _final;

  // The principal investigator and contact are stored as plain strings.
  @XmlAttribute(name = "PrincipalInvestigator")
  protected String principalInvestigator;

  @XmlAttribute(name = "PrincipalContact")
  protected String principalContact;

  /** Gets the value of the title property. */
  public String getTitle() {
    return title;
  }

  /** Sets the value of the title property. */
  public void setTitle(String value) {
    title = value;
  }

  /** Gets the value of the abstract property. */
  public String getAbstract() {
    return _abstract;
  }

  /** Sets the value of the abstract property. */
  public void setAbstract(String value) {
    this._abstract = value;
  }

  /** Gets the value of the scientificJustification property. */
  public ScientificJustification getScientificJustification() {
    return scientificJustification;
  }

  /** Sets the value of the scientificJustification property. */
  public void setScientificJustification(ScientificJustification value) {
    this.scientificJustification = value;
  }

  /** Gets the value of the year property. */
  public Long getYear() {
    return year;
  }

  /** Sets the value of the year property. */
  public void setYear(Long value) {
    this.year = value;
  }

  /** Gets the value of the semester property. */
  public Long getSemester() {
    return semester;
  }

  /** Sets the value of the semester property. */
  public void setSemester(Long value) {
    this.semester = value;
  }

  /** Gets the value of the phase property. */
  public Long getPhase() {
    return phase;
  }

  /** Sets the value of the phase property. */
  public void setPhase(Long value) {
    this.phase = value;
  }

  /** Gets the value of the targetOfOpportunity property. */
  public TargetOfOpportunity getTargetOfOpportunity() {
    return targetOfOpportunity;
  }

  /** Sets the value of the targetOfOpportunity property. */
  public void setTargetOfOpportunity(TargetOfOpportunity value) {
    this.targetOfOpportunity = value;
  }

  /** Gets the value of the timeCritical property. */
  public Boolean isTimeCritical() {
    return timeCritical;
  }

  /** Sets the value of the timeCritical property. */
  public void setTimeCritical(Boolean value) {
    this.timeCritical = value;
  }

  /** Gets the value of the priority4Proposal property. */
  public Boolean isPriority4Proposal() {
    return priority4Proposal;
  }

  /** Sets the value of the priority4Proposal property. */
  public void setPriority4Proposal(Boolean value) {
    this.priority4Proposal = value;
  }

  /** Gets the value of the partners property. */
  public Partners getPartners() {
    return partners;
  }

  /** Sets the value of the partners property. */
  public void setPartners(Partners value) {
    this.partners = value;
  }

  /** Gets the value of the investigators property. */
  public Investigators getInvestigators() {
    return investigators;
  }

  /** Sets the value of the investigators property. */
  public void setInvestigators(Investigators value) {
    this.investigators = value;
  }

  /** Gets the value of the targets property. */
  public Targets getTargets() {
    return targets;
  }

  /** Sets the value of the targets property. */
  public void setTargets(Targets value) {
    this.targets = value;
  }

  /** Gets the value of the observations property. */
  public Proposal.Observations getObservations() {
    return observations;
  }

  /** Sets the value of the observations property. */
  public void setObservations(Proposal.Observations value) {
    this.observations = value;
  }

  /** Gets the value of the instrumentConfigurations property. */
  public Proposal.InstrumentConfigurations getInstrumentConfigurations() {
    return instrumentConfigurations;
  }

  /** Sets the value of the instrumentConfigurations property. */
  public void setInstrumentConfigurations(Proposal.InstrumentConfigurations value) {
    this.instrumentConfigurations = value;
  }

  /** Gets the value of the totalRequestedTime property. */
  public Proposal.TotalRequestedTime getTotalRequestedTime() {
    return totalRequestedTime;
  }

  /** Sets the value of the totalRequestedTime property. */
  public void setTotalRequestedTime(Proposal.TotalRequestedTime value) {
    this.totalRequestedTime = value;
  }

  /** Gets the value of the minimumUsefulTime property. */
  public ExposureTime getMinimumUsefulTime() {
    return minimumUsefulTime;
  }

  /** Sets the value of the minimumUsefulTime property. */
  public void setMinimumUsefulTime(ExposureTime value) {
    this.minimumUsefulTime = value;
  }

  /**
   * Gets the value of the relatedThesis property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside the JAXB object. This is why
   * there is not a <CODE>set</CODE> method for the relatedThesis property.
   *
   * <p>For example, to add a new item, do as follows:
   *
   * <pre>
   * getRelatedThesis().add(newItem);
   * </pre>
   *
   * <p>Objects of the following type(s) are allowed in the list {@link RelatedThesis }
   */
  public List<RelatedThesis> getRelatedThesis() {
    // Created on first call, so the getter never returns null. Since there is no setter, callers
    // change the contents through the returned list.
    if (relatedThesis == null) {
      relatedThesis = new XmlElementList<>(this, "RelatedThesis");
    }
    return this.relatedThesis;
  }

  /** Gets the value of the externalFunding property. */
  public ExternalFunding getExternalFunding() {
    return externalFunding;
  }

  /** Sets the value of the externalFunding property. */
  public void setExternalFunding(ExternalFunding value) {
    this.externalFunding = value;
  }

  /**
   * Gets the value of the previousProposal property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside the JAXB object. This is why
   * there is not a <CODE>set</CODE> method for the previousProposal property.
   *
   * <p>For example, to add a new item, do as follows:
   *
   * <pre>
   * getPreviousProposal().add(newItem);
   * </pre>
   *
   * <p>Objects of the following type(s) are allowed in the list {@link PreviousProposal }
   */
  public List<PreviousProposal> getPreviousProposal() {
    // Same lazy creation as getRelatedThesis, and an empty list is never written out as an
    // element.
    if (previousProposal == null) {
      previousProposal = new XmlElementList<>(this, "PreviousProposal");
    }
    return this.previousProposal;
  }

  /** Gets the value of the code property. */
  public String getCode() {
    return code;
  }

  /** Sets the value of the code property. */
  public void setCode(String value) {
    this.code = value;
  }

  /** Gets the value of the final property. */
  public Boolean isFinal() {
    return _final;
  }

  /** Sets the value of the final property. */
  public void setFinal(Boolean value) {
    this._final = value;
  }

  /** Gets the value of the principalInvestigator property. */
  public String getPrincipalInvestigator() {
    return principalInvestigator;
  }

  /** Sets the value of the principalInvestigator property. */
  public void setPrincipalInvestigator(String value) {
    this.principalInvestigator = value;
  }

  /** Gets the value of the principalContact property. */
  public String getPrincipalContact() {
    return principalContact;
  }

  /** Sets the value of the principalContact property. */
  public void setPrincipalContact(String value) {
    this.principalContact = value;
  }

  // The nested types have no root element annotation, so they are bound only through the fields
  // that refer to them. Each numbered type name must stay unique within the package.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(
      name = "FakeType-2",
      propOrder = {"instrumentConfiguration"})
  public static class InstrumentConfigurationsAux extends Phase1XmlElement {

    // The XML holds one InstrumentConfiguration element per list entry, in list order.
    @XmlElement(name = "InstrumentConfiguration")
    protected List<InstrumentConfiguration> instrumentConfiguration;

    /**
     * Gets the value of the instrumentConfiguration property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the instrumentConfiguration property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getInstrumentConfiguration().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link InstrumentConfiguration }
     */
    public List<InstrumentConfiguration> getInstrumentConfiguration() {
      // Lazily created, so this never returns null.
      if (instrumentConfiguration == null) {
        instrumentConfiguration = new XmlElementList<>(this, "InstrumentConfiguration");
      }
      return this.instrumentConfiguration;
    }
  }

  // propOrder places the single ObservingConditions element before all Observation elements.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(
      name = "FakeType-3",
      propOrder = {"observingConditions", "observation"})
  public static class ObservationsAux extends Phase1XmlElement {

    @XmlElement(name = "ObservingConditions")
    protected ObservingConditions observingConditions;

    @XmlElement(name = "Observation")
    protected List<Observation> observation;

    /** Gets the value of the observingConditions property. */
    public ObservingConditions getObservingConditions() {
      return observingConditions;
    }

    /** Sets the value of the observingConditions property. */
    public void setObservingConditions(ObservingConditions value) {
      this.observingConditions = value;
    }

    /**
     * Gets the value of the observation property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the observation property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getObservation().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Observation }
     */
    public List<Observation> getObservation() {
      // Created on first call, so a null field means no observations were read or added.
      if (observation == null) {
        observation = new XmlElementList<>(this, "Observation");
      }
      return this.observation;
    }
  }

  // The four times are written in bright, gray, dark, any order, and any of them may be null and
  // left out.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(
      name = "FakeType-4",
      propOrder = {"brightTime", "grayTime", "darkTime", "anyTime"})
  public static class TotalRequestedTimeAux extends Phase1XmlElement {

    @XmlElement(name = "BrightTime")
    protected ExposureTime brightTime;

    @XmlElement(name = "GrayTime")
    protected ExposureTime grayTime;

    @XmlElement(name = "DarkTime")
    protected ExposureTime darkTime;

    @XmlElement(name = "AnyTime")
    protected ExposureTime anyTime;

    /** Gets the value of the brightTime property. */
    public ExposureTime getBrightTime() {
      return brightTime;
    }

    /** Sets the value of the brightTime property. */
    public void setBrightTime(ExposureTime value) {
      this.brightTime = value;
    }

    /** Gets the value of the grayTime property. */
    public ExposureTime getGrayTime() {
      return grayTime;
    }

    /** Sets the value of the grayTime property. */
    public void setGrayTime(ExposureTime value) {
      this.grayTime = value;
    }

    /** Gets the value of the darkTime property. */
    public ExposureTime getDarkTime() {
      return darkTime;
    }

    /** Sets the value of the darkTime property. */
    public void setDarkTime(ExposureTime value) {
      this.darkTime = value;
    }

    /** Gets the value of the anyTime property. */
    public ExposureTime getAnyTime() {
      return anyTime;
    }

    /** Sets the value of the anyTime property. */
    public void setAnyTime(ExposureTime value) {
      this.anyTime = value;
    }
  }
}
