/*
 * Registry that JAXB consults for the Phase 1 proposal schema. The no-argument factory methods
 * build each element type, and each nested wrapper type, through XmlElement.newInstance rather
 * than with new. The one-argument overloads wrap an existing object in a JAXBElement carrying its
 * namespace-qualified element name. Each QName constant pairs with exactly one @XmlElementDecl
 * method, and the name in that annotation must match the constant for the root element to map to
 * the right class.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * This class makes sure that this application always uses the proper instances of JAXB2XMLImpl classes.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Proposal_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", "Proposal");
    private final static QName _TargetOfOpportunity_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", "TargetOfOpportunity");
    private final static QName _InstrumentConfiguration_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", "InstrumentConfiguration");
    private final static QName _Observation_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", "Observation");
    private final static QName _ObservingConditions_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", "ObservingConditions");

    /**
     * Creating objects through XmlElement.newInstance puts objects that JAXB builds on the same
     * construction path as objects the application creates. The returned types are the subclasses
     * whose constructors call init().
     */
    public Observation createObservation() {
        return XmlElement.newInstance(Observation.class);
    }

    public TargetOfOpportunity createTargetOfOpportunity() {
        return XmlElement.newInstance(TargetOfOpportunity.class);
    }

    public Proposal createProposal() {
        return XmlElement.newInstance(Proposal.class);
    }

    public InstrumentConfiguration createInstrumentConfiguration() {
        return XmlElement.newInstance(InstrumentConfiguration.class);
    }

    public ObservingConditions createObservingConditions() {
        return XmlElement.newInstance(ObservingConditions.class);
    }

    /**
     * Nested wrapper types are created the same way, so their init() also runs when JAXB builds
     * them.
     */
    public Observation.TargetObservingTime createObservationTargetObservingTime() {
        return XmlElement.newInstance(Observation.TargetObservingTime.class);
    }

    public TargetOfOpportunity.Instruments createTargetOfOpportunityInstruments() {
        return XmlElement.newInstance(TargetOfOpportunity.Instruments.class);
    }

    public Proposal.Observations createProposalObservations() {
        return XmlElement.newInstance(Proposal.Observations.class);
    }

    public Proposal.InstrumentConfigurations createProposalInstrumentConfigurations() {
        return XmlElement.newInstance(Proposal.InstrumentConfigurations.class);
    }

    public Proposal.TotalRequestedTime createProposalTotalRequestedTime() {
        return XmlElement.newInstance(Proposal.TotalRequestedTime.class);
    }

    /**
     * Wraps a Proposal so it can be marshalled as a root element. The value is stored in the
     * JAXBElement as given, and the four overloads below follow the same pattern, each with its
     * own QName.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "Proposal")
    public JAXBElement<Proposal> createProposal(Proposal value) {
        return new JAXBElement<Proposal>(_Proposal_QNAME, Proposal.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "TargetOfOpportunity")
    public JAXBElement<TargetOfOpportunity> createTargetOfOpportunity(TargetOfOpportunity value) {
        return new JAXBElement<TargetOfOpportunity>(_TargetOfOpportunity_QNAME, TargetOfOpportunity.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "InstrumentConfiguration")
    public JAXBElement<InstrumentConfiguration> createInstrumentConfiguration(InstrumentConfiguration value) {
        return new JAXBElement<InstrumentConfiguration>(_InstrumentConfiguration_QNAME, InstrumentConfiguration.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "Observation")
    public JAXBElement<Observation> createObservation(Observation value) {
        return new JAXBElement<Observation>(_Observation_QNAME, Observation.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "ObservingConditions")
    public JAXBElement<ObservingConditions> createObservingConditions(ObservingConditions value) {
        return new JAXBElement<ObservingConditions>(_ObservingConditions_QNAME, ObservingConditions.class, null, value);
    }

}
