/*
 * Registers the shared proposal element types with JAXB. For each element it offers two methods: a
 * no-argument factory that builds a fresh instance through XmlElement.newInstance, and a
 * one-argument overload that wraps an existing instance in a JAXBElement under a qualified element
 * name. JAXB reads each @XmlElementDecl to learn which element name maps to which type. The QName
 * constants at the top are used by the wrapping methods, so each constant, its @XmlElementDecl
 * name and its wrapper must agree. No state is kept, so the methods can be called in any order.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

@XmlRegistry
public class ObjectFactory {
    private final static QName _ExternalFunding_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "ExternalFunding");
    private final static QName _Investigator_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Investigator");
    private final static QName _PeriodicTargetEphemeris_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "PeriodicTargetEphemeris");
    private final static QName _Institute_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Institute");
    private final static QName _InstrumentSimulation_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "InstrumentSimulation");
    private final static QName _Investigators_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Investigators");
    private final static QName _Partners_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Partners");
    private final static QName _SeeingValue_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "SeeingValue");
    private final static QName _Target_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Target");
    private final static QName _RelatedThesis_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "RelatedThesis");
    private final static QName _FindingChart_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "FindingChart");
    private final static QName _MagnitudeRange_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "MagnitudeRange");
    private final static QName _PreviousProposal_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "PreviousProposal");
    private final static QName _Targets_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Targets");
    private final static QName _ScientificJustification_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "ScientificJustification");
    private final static QName _Partner_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", "Partner");

    /**
     * Left empty because the factory holds no state, so JAXB can instantiate it reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Each no-argument factory obtains its instance from XmlElement.newInstance instead of calling
     * the constructor directly, so every element type built here goes through one construction
     * path.
     */
    public Partner createPartner() {
        return XmlElement.newInstance(Partner.class);
    }

    /**
     * Each no-argument factory has a same-named one-argument overload further down, and Java picks
     * between them by argument count. For example, createPeriodicTargetEphemeris() builds a new
     * object, while createPeriodicTargetEphemeris(x) wraps the existing x.
     */
    public PeriodicTargetEphemeris createPeriodicTargetEphemeris() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.class);
    }

    public ExternalFunding createExternalFunding() {
        return XmlElement.newInstance(ExternalFunding.class);
    }

    public InstrumentSimulation createInstrumentSimulation() {
        return XmlElement.newInstance(InstrumentSimulation.class);
    }

    public Investigator createInvestigator() {
        return XmlElement.newInstance(Investigator.class);
    }

    public Investigators createInvestigators() {
        return XmlElement.newInstance(Investigators.class);
    }

    public FindingChart createFindingChart() {
        return XmlElement.newInstance(FindingChart.class);
    }

    public SeeingValue createSeeingValue() {
        return XmlElement.newInstance(SeeingValue.class);
    }

    public Partners createPartners() {
        return XmlElement.newInstance(Partners.class);
    }

    public RelatedThesis createRelatedThesis() {
        return XmlElement.newInstance(RelatedThesis.class);
    }

    public Target createTarget() {
        return XmlElement.newInstance(Target.class);
    }

    public PreviousProposal createPreviousProposal() {
        return XmlElement.newInstance(PreviousProposal.class);
    }

    public MagnitudeRange createMagnitudeRange() {
        return XmlElement.newInstance(MagnitudeRange.class);
    }

    public ScientificJustification createScientificJustification() {
        return XmlElement.newInstance(ScientificJustification.class);
    }

    public Institute createInstitute() {
        return XmlElement.newInstance(Institute.class);
    }

    public Targets createTargets() {
        return XmlElement.newInstance(Targets.class);
    }

    /**
     * Factories for the nested value types of Partner and PeriodicTargetEphemeris. Unlike the
     * sixteen top-level types, none of these four has a QName constant or a wrapping overload
     * here.
     */
    public Partner.TimeDistribution createPartnerTimeDistribution() {
        return XmlElement.newInstance(Partner.TimeDistribution.class);
    }

    /**
     * Builds the reference-time holder that PeriodicTargetEphemeris.phase and time read as t0.
     */
    public PeriodicTargetEphemeris.TimeZero createPeriodicTargetEphemerisTimeZero() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.TimeZero.class);
    }

    public PeriodicTargetEphemeris.Period createPeriodicTargetEphemerisPeriod() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.Period.class);
    }

    /**
     * Builds the period-change holder; when it is absent or has no value, the ephemeris treats the
     * change as 0.
     */
    public PeriodicTargetEphemeris.Pdot createPeriodicTargetEphemerisPdot() {
        return XmlElement.newInstance(PeriodicTargetEphemeris.Pdot.class);
    }

    /**
     * Each wrapping overload pairs the given value with its QName and declared class in a new
     * JAXBElement. The null scope argument marks the element as global rather than local to an
     * enclosing type, and the value is passed straight through, not copied.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ExternalFunding")
    public JAXBElement<ExternalFunding> createExternalFunding(ExternalFunding value) {
        // Example: createExternalFunding(f) yields an element named ExternalFunding whose declared
        // type is ExternalFunding.class and whose value is f. Marshalling it writes an
        // ExternalFunding tag around the content of f.
        return new JAXBElement<ExternalFunding>(_ExternalFunding_QNAME, ExternalFunding.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigator")
    public JAXBElement<Investigator> createInvestigator(Investigator value) {
        return new JAXBElement<Investigator>(_Investigator_QNAME, Investigator.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PeriodicTargetEphemeris")
    public JAXBElement<PeriodicTargetEphemeris> createPeriodicTargetEphemeris(PeriodicTargetEphemeris value) {
        return new JAXBElement<PeriodicTargetEphemeris>(_PeriodicTargetEphemeris_QNAME, PeriodicTargetEphemeris.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Institute")
    public JAXBElement<Institute> createInstitute(Institute value) {
        return new JAXBElement<Institute>(_Institute_QNAME, Institute.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "InstrumentSimulation")
    public JAXBElement<InstrumentSimulation> createInstrumentSimulation(InstrumentSimulation value) {
        return new JAXBElement<InstrumentSimulation>(_InstrumentSimulation_QNAME, InstrumentSimulation.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigators")
    public JAXBElement<Investigators> createInvestigators(Investigators value) {
        return new JAXBElement<Investigators>(_Investigators_QNAME, Investigators.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partners")
    public JAXBElement<Partners> createPartners(Partners value) {
        return new JAXBElement<Partners>(_Partners_QNAME, Partners.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "SeeingValue")
    public JAXBElement<SeeingValue> createSeeingValue(SeeingValue value) {
        return new JAXBElement<SeeingValue>(_SeeingValue_QNAME, SeeingValue.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Target")
    public JAXBElement<Target> createTarget(Target value) {
        return new JAXBElement<Target>(_Target_QNAME, Target.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "RelatedThesis")
    public JAXBElement<RelatedThesis> createRelatedThesis(RelatedThesis value) {
        return new JAXBElement<RelatedThesis>(_RelatedThesis_QNAME, RelatedThesis.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FindingChart")
    public JAXBElement<FindingChart> createFindingChart(FindingChart value) {
        return new JAXBElement<FindingChart>(_FindingChart_QNAME, FindingChart.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "MagnitudeRange")
    public JAXBElement<MagnitudeRange> createMagnitudeRange(MagnitudeRange value) {
        return new JAXBElement<MagnitudeRange>(_MagnitudeRange_QNAME, MagnitudeRange.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PreviousProposal")
    public JAXBElement<PreviousProposal> createPreviousProposal(PreviousProposal value) {
        return new JAXBElement<PreviousProposal>(_PreviousProposal_QNAME, PreviousProposal.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Targets")
    public JAXBElement<Targets> createTargets(Targets value) {
        return new JAXBElement<Targets>(_Targets_QNAME, Targets.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "ScientificJustification")
    public JAXBElement<ScientificJustification> createScientificJustification(ScientificJustification value) {
        return new JAXBElement<ScientificJustification>(_ScientificJustification_QNAME, ScientificJustification.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partner")
    public JAXBElement<Partner> createPartner(Partner value) {
        return new JAXBElement<Partner>(_Partner_QNAME, Partner.class, null, value);
    }

}
