package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.ObservingConditions;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.TargetOfOpportunity;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the
 * za.ac.jaldelio.proposal.datamodel.phase1.xml package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Reference to the namespace
     */
    private static final String SCHEMA_NAMESPACE = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0";

    private static final QName _Proposal_QNAME = new QName(SCHEMA_NAMESPACE, "Proposal");
    private static final QName _TargetOfOpportunity_QNAME = new QName(SCHEMA_NAMESPACE, "TargetOfOpportunity");
    private static final QName _InstrumentConfiguration_QNAME = new QName(SCHEMA_NAMESPACE, "InstrumentConfiguration");
    private static final QName _Observation_QNAME = new QName(SCHEMA_NAMESPACE, "Observation");
    private static final QName _ObservingConditions_QNAME = new QName(SCHEMA_NAMESPACE, "ObservingConditions");

    /**
     * Create an instance of {@link Observation}
     */
    public Observation createObservation() {
        // Instances come from XmlElement.newInstance rather than a constructor, and every
        // no-argument factory method in this class makes its object the same way.
        return XmlElement.newInstance(Observation.class);
    }

    /**
     * Create an instance of {@link TargetOfOpportunity}
     */
    public TargetOfOpportunity createTargetOfOpportunity() {
        return XmlElement.newInstance(TargetOfOpportunity.class);
    }

    /**
     * Create an instance of {@link Proposal}
     */
    public Proposal createProposal() {
        // This no-argument form creates the content object. The overload taking a Proposal,
        // further down, only wraps an existing one as an element.
        return XmlElement.newInstance(Proposal.class);
    }

    /**
     * Create an instance of {@link InstrumentConfiguration}
     */
    public InstrumentConfiguration createInstrumentConfiguration() {
        return XmlElement.newInstance(InstrumentConfiguration.class);
    }

    /**
     * Create an instance of {@link ObservingConditions}
     */
    public ObservingConditions createObservingConditions() {
        return XmlElement.newInstance(ObservingConditions.class);
    }

    /**
     * Create an instance of {@link Observation.TargetObservingTime }
     */
    public Observation.TargetObservingTime createObservationTargetObservingTime() {
        // Nested types are made the same way as top-level ones. The method name joins the outer
        // and inner type names.
        return XmlElement.newInstance(Observation.TargetObservingTime.class);
    }

    /**
     * Create an instance of {@link TargetOfOpportunity.Instruments }
     */
    public TargetOfOpportunity.Instruments createTargetOfOpportunityInstruments() {
        return XmlElement.newInstance(TargetOfOpportunity.Instruments.class);
    }

    /**
     * Create an instance of {@link Proposal.Observations}
     */
    public Proposal.Observations createProposalObservations() {
        return XmlElement.newInstance(Proposal.Observations.class);
    }

    /**
     * Create an instance of {@link Proposal.InstrumentConfigurations}
     */
    public Proposal.InstrumentConfigurations createProposalInstrumentConfigurations() {
        return XmlElement.newInstance(Proposal.InstrumentConfigurations.class);
    }

    /**
     * Create an instance of {@link Proposal.TotalRequestedTime }
     */
    public Proposal.TotalRequestedTime createProposalTotalRequestedTime() {
        return XmlElement.newInstance(Proposal.TotalRequestedTime.class);
    }

    /**
     * Create a {@link JAXBElement} wrapping a {@link Proposal }
     */
    @XmlElementDecl(namespace = SCHEMA_NAMESPACE, name = "Proposal")
    public JAXBElement<Proposal> createProposal(Proposal value) {
        // A null scope marks this as a global element declaration. The value is wrapped as given,
        // and a null value is accepted and makes the element nil.
        return new JAXBElement<Proposal>(_Proposal_QNAME, Proposal.class, null, value);
    }

    /**
     * Create a {@link JAXBElement} wrapping a {@link TargetOfOpportunity }
     */
    @XmlElementDecl(namespace = SCHEMA_NAMESPACE, name = "TargetOfOpportunity")
    public JAXBElement<TargetOfOpportunity> createTargetOfOpportunity(TargetOfOpportunity value) {
        // The QName, declared type and @XmlElementDecl name must all name the same element, as for
        // Proposal above.
        return new JAXBElement<TargetOfOpportunity>(_TargetOfOpportunity_QNAME, TargetOfOpportunity.class, null, value);
    }

    /**
     * Create a {@link JAXBElement} wrapping an {@link InstrumentConfiguration }
     */
    @XmlElementDecl(namespace = SCHEMA_NAMESPACE, name = "InstrumentConfiguration")
    public JAXBElement<InstrumentConfiguration> createInstrumentConfiguration(InstrumentConfiguration value) {
        return new JAXBElement<InstrumentConfiguration>(_InstrumentConfiguration_QNAME, InstrumentConfiguration.class, null, value);
    }

    /**
     * Create a {@link JAXBElement} wrapping an {@link Observation }
     */
    @XmlElementDecl(namespace = SCHEMA_NAMESPACE, name = "Observation")
    public JAXBElement<Observation> createObservation(Observation value) {
        return new JAXBElement<Observation>(_Observation_QNAME, Observation.class, null, value);
    }

    /**
     * Create a {@link JAXBElement} wrapping an {@link ObservingConditions }
     */
    @XmlElementDecl(namespace = SCHEMA_NAMESPACE, name = "ObservingConditions")
    public JAXBElement<ObservingConditions> createObservingConditions(ObservingConditions value) {
        return new JAXBElement<ObservingConditions>(_ObservingConditions_QNAME, ObservingConditions.class, null, value);
    }
}
