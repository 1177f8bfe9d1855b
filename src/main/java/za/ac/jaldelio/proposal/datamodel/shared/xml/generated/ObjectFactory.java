package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * za.ac.jaldelio.proposal.datamodel.shared.xml.generated package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ExternalFunding_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "ExternalFunding");
    private final static QName _Investigator_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "Investigator");
    private final static QName _PeriodicTargetEphemeris_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "PeriodicTargetEphemeris");
    private final static QName _Institute_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "Institute");
    private final static QName _InstrumentSimulation_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "InstrumentSimulation");
    private final static QName _Investigators_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "Investigators");
    private final static QName _Partners_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "Partners");
    private final static QName _SeeingValue_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "SeeingValue");
    private final static QName _Target_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Target");
    private final static QName _RelatedThesis_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "RelatedThesis");
    private final static QName _FindingChart_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "FindingChart");
    private final static QName _MagnitudeRange_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "MagnitudeRange");
    private final static QName _PreviousProposal_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "PreviousProposal");
    private final static QName _Targets_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Targets");
    private final static QName _ScientificJustification_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            "ScientificJustification");
    private final static QName _Partner_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Partner");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: za.ac.jaldelio.
     * proposal.datamodel.shared.xml.generated
     * 
     */
    public ObjectFactory() {
        // Don't need to do anything here
    }

    /**
     * Create an instance of {@link Partner}
     * 
     */
    public Partner createPartner() {
        // Objects come from XmlElement.newInstance rather than a constructor, so every create
        // method yields whatever object that call supplies for the requested class. PartnerImpl
        // uses the same route when it fills in a missing TimeDistribution, and a direct new here
        // would bypass it.
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Partner.class);
    }

    /**
     * Create an instance of {@link PeriodicTargetEphemeris}
     * 
     */
    public PeriodicTargetEphemeris createPeriodicTargetEphemeris() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris.class);
    }

    /**
     * Create an instance of {@link ExternalFunding}
     * 
     */
    public ExternalFunding createExternalFunding() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding.class);
    }

    /**
     * Create an instance of {@link InstrumentSimulation}
     * 
     */
    public InstrumentSimulation createInstrumentSimulation() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation.class);
    }

    /**
     * Create an instance of {@link Investigator}
     * 
     */
    public Investigator createInvestigator() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator.class);
    }

    /**
     * Create an instance of {@link Investigators}
     * 
     */
    public Investigators createInvestigators() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators.class);
    }

    /**
     * Create an instance of {@link FindingChart}
     * 
     */
    public FindingChart createFindingChart() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart.class);
    }

    /**
     * Create an instance of {@link SeeingValue}
     * 
     */
    public SeeingValue createSeeingValue() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue.class);
    }

    /**
     * Create an instance of {@link Partners}
     * 
     */
    public Partners createPartners() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Partners.class);
    }

    /**
     * Create an instance of {@link RelatedThesis}
     * 
     */
    public RelatedThesis createRelatedThesis() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis.class);
    }

    /**
     * Create an instance of {@link Target}
     * 
     */
    public Target createTarget() {
        // Target and Targets are separate element types, each with its own factory method and its
        // own QName above. The same holds for Partner and Partners and for Investigator and
        // Investigators, so a wrong pick compiles but produces a different element.
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Target.class);
    }

    /**
     * Create an instance of {@link PreviousProposal}
     * 
     */
    public PreviousProposal createPreviousProposal() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.PreviousProposal.class);
    }

    /**
     * Create an instance of {@link MagnitudeRange}
     * 
     */
    public MagnitudeRange createMagnitudeRange() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange.class);
    }

    /**
     * Create an instance of {@link ScientificJustification}
     * 
     */
    public ScientificJustification createScientificJustification() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.ScientificJustification.class);
    }

    /**
     * Create an instance of {@link Institute}
     * 
     */
    public Institute createInstitute() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Institute.class);
    }

    /**
     * Create an instance of {@link Targets}
     * 
     */
    public Targets createTargets() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Targets.class);
    }

    /**
     * Create an instance of {@link Partner.TimeDistribution }
     * 
     */
    public Partner.TimeDistribution createPartnerTimeDistribution() {
        // Nested types such as Partner.TimeDistribution and the three PeriodicTargetEphemeris
        // members are built through the same newInstance call. They can therefore be created on
        // their own and attached to a parent later.
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.Partner.TimeDistribution.class);
    }

    /**
     * Create an instance of {@link PeriodicTargetEphemeris.TimeZero }
     * 
     */
    public PeriodicTargetEphemeris.TimeZero createPeriodicTargetEphemerisTimeZero() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris.TimeZero.class);
    }

    /**
     * Create an instance of {@link PeriodicTargetEphemeris.Period }
     * 
     */
    public PeriodicTargetEphemeris.Period createPeriodicTargetEphemerisPeriod() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris.Period.class);
    }

    /**
     * Create an instance of {@link PeriodicTargetEphemeris.Pdot }
     * 
     */
    public PeriodicTargetEphemeris.Pdot createPeriodicTargetEphemerisPdot() {
        return XmlElement
                .newInstance(za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris.Pdot.class);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ExternalFunding}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ExternalFunding")
    public JAXBElement<ExternalFunding> createExternalFunding(ExternalFunding value) {
        // The one-argument overloads wrap an existing object as a named element, while the
        // no-argument methods above build the object itself. Together with @XmlRegistry, the
        // @XmlElementDecl on each overload is what tells JAXB which type a top-level element of
        // that name binds to. The null third argument makes the element global rather than scoped
        // to an enclosing type.
        return new JAXBElement<ExternalFunding>(_ExternalFunding_QNAME, ExternalFunding.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Investigator}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigator")
    public JAXBElement<Investigator> createInvestigator(Investigator value) {
        // A null value is accepted; JAXB then reports the wrapper as nil instead of failing.
        return new JAXBElement<Investigator>(_Investigator_QNAME, Investigator.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement}{@code <}{@link PeriodicTargetEphemeris}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PeriodicTargetEphemeris")
    public JAXBElement<PeriodicTargetEphemeris> createPeriodicTargetEphemeris(PeriodicTargetEphemeris value) {
        return new JAXBElement<PeriodicTargetEphemeris>(_PeriodicTargetEphemeris_QNAME, PeriodicTargetEphemeris.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Institute}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Institute")
    public JAXBElement<Institute> createInstitute(Institute value) {
        return new JAXBElement<Institute>(_Institute_QNAME, Institute.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement}{@code <}{@link InstrumentSimulation}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "InstrumentSimulation")
    public JAXBElement<InstrumentSimulation> createInstrumentSimulation(InstrumentSimulation value) {
        return new JAXBElement<InstrumentSimulation>(_InstrumentSimulation_QNAME, InstrumentSimulation.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Investigators}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigators")
    public JAXBElement<Investigators> createInvestigators(Investigators value) {
        return new JAXBElement<Investigators>(_Investigators_QNAME, Investigators.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Partners}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partners")
    public JAXBElement<Partners> createPartners(Partners value) {
        return new JAXBElement<Partners>(_Partners_QNAME, Partners.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link SeeingValue}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "SeeingValue")
    public JAXBElement<SeeingValue> createSeeingValue(SeeingValue value) {
        return new JAXBElement<SeeingValue>(_SeeingValue_QNAME, SeeingValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Target}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Target")
    public JAXBElement<Target> createTarget(Target value) {
        return new JAXBElement<Target>(_Target_QNAME, Target.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link RelatedThesis}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "RelatedThesis")
    public JAXBElement<RelatedThesis> createRelatedThesis(RelatedThesis value) {
        return new JAXBElement<RelatedThesis>(_RelatedThesis_QNAME, RelatedThesis.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link FindingChart}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FindingChart")
    public JAXBElement<FindingChart> createFindingChart(FindingChart value) {
        return new JAXBElement<FindingChart>(_FindingChart_QNAME, FindingChart.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link MagnitudeRange}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "MagnitudeRange")
    public JAXBElement<MagnitudeRange> createMagnitudeRange(MagnitudeRange value) {
        return new JAXBElement<MagnitudeRange>(_MagnitudeRange_QNAME, MagnitudeRange.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link PreviousProposal}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PreviousProposal")
    public JAXBElement<PreviousProposal> createPreviousProposal(PreviousProposal value) {
        return new JAXBElement<PreviousProposal>(_PreviousProposal_QNAME, PreviousProposal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Targets}
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Targets")
    public JAXBElement<Targets> createTargets(Targets value) {
        // The element name comes from the QName constant, never from the value passed in. Wrapping
        // a value under a different name therefore needs a different QName.
        return new JAXBElement<Targets>(_Targets_QNAME, Targets.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement}{@code <}{@link ScientificJustification}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ScientificJustification")
    public JAXBElement<ScientificJustification> createScientificJustification(ScientificJustification value) {
        return new JAXBElement<ScientificJustification>(_ScientificJustification_QNAME, ScientificJustification.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link Partner}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partner")
    public JAXBElement<Partner> createPartner(Partner value) {
        return new JAXBElement<Partner>(_Partner_QNAME, Partner.class, null, value);
    }

}
