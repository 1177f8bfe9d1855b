package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.CalibrationBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PipelineConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SeeingConstraint;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeTransfer;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * za.ac.jaldelio.proposal.datamodel.phase2.xml package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The
 * Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema
 * type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _BlockObservation_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "BlockObservation" );
    private final static QName _SubBlock_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "SubBlock" );
    private final static QName _PhaseConstraint_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "PhaseConstraint" );
    /**
     * The local part is the element name as written in XML, so it keeps the schema's spelling and
     * case, such as "Phase1Info", and not a Java-style name.
     */
    private final static QName _Phase1Info_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Phase1Info" );
    private final static QName _Observation_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Observation" );
    private final static QName _CalibrationBlock_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "CalibrationBlock" );
    private final static QName _TelescopeConfig_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "TelescopeConfig" );
    private final static QName _TimeAllocation_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "TimeAllocation" );
    private final static QName _PipelineConfig_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "PipelineConfig" );
    private final static QName _Pool_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Pool" );
    private final static QName _SeeingConstraint_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "SeeingConstraint" );
    private final static QName _PayloadConfig_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "PayloadConfig" );
    private final static QName _Block_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Block" );
    /**
     * QName is immutable and these fields are static final, so one instance is shared by every
     * JAXBElement this class creates.
     */
    private final static QName _Proposal_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Proposal" );
    private final static QName _Pointing_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Pointing" );
    private final static QName _Acquisition_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "Acquisition" );
    private final static QName _TargetOfOpportunity_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "TargetOfOpportunity" );
    private final static QName _BlockCode_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "BlockCode" );
    private final static QName _DetailInformation_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
            "DetailInformation" );
    private final static QName _PoolRule_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "PoolRule" );
    private final static QName _SubSubBlock_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "SubSubBlock" );
    /**
     * There is one constant per global element declared below, 21 in all. Adding a global element
     * means adding both a constant and a matching annotated create method.
     */
    private final static QName _TimeTransfer_QNAME = new QName( "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "TimeTransfer" );

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * za.ac.jaldelio.proposal.datamodel.phase2.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Block}
     * 
     */
    public Block createBlock() {
        // Every no-argument factory method builds its object through XmlElement.newInstance, not a
        // constructor, so all content types here come from one creation path. A new factory method
        // should use the same call so its objects are built like the rest.
        return XmlElement.newInstance( Block.class );
    }

    /**
     * Create an instance of {@link Phase1Info }
     * 
     */
    public Phase1Info createPhase1Info() {
        // createPhase1Info() builds a bare content object. The overload
        // createPhase1Info(Phase1Info) further down wraps an existing one as a named element. Both
        // share a name and differ only in parameters.
        return XmlElement.newInstance( Phase1Info.class );
    }

    /**
     * Create an instance of {@link Phase1Info.Instruments }
     * 
     */
    public Phase1Info.Instruments createPhase1InfoInstruments() {
        // Factory methods for nested types join the outer and inner class names. For example,
        // Phase1Info.Instruments gives createPhase1InfoInstruments.
        return XmlElement.newInstance( Phase1Info.Instruments.class );
    }

    /**
     * Create an instance of {@link Proposal }
     * 
     */
    public Proposal createProposal() {
        // This returns a new, unwrapped Proposal. To marshal it as a named element, pass it to
        // createProposal(Proposal) to give it the element name.
        return XmlElement.newInstance( Proposal.class );
    }

    /**
     * Create an instance of {@link Acquisition }
     * 
     */
    public Acquisition createAcquisition() {
        return XmlElement.newInstance( Acquisition.class );
    }

    /**
     * Create an instance of {@link Acquisition.BlindOffset }
     * 
     */
    public Acquisition.BlindOffset createAcquisitionBlindOffset() {
        // Acquisition.BlindOffset is a nested class. It has its own factory method even though it
        // only appears inside an Acquisition.
        return XmlElement.newInstance( Acquisition.BlindOffset.class );
    }

    /**
     * Create an instance of {@link Observation }
     * 
     */
    public Observation createObservation() {
        return XmlElement.newInstance( Observation.class );
    }

    /**
     * Create an instance of {@link CalibrationBlock }
     * 
     */
    public CalibrationBlock createCalibrationBlock() {
        return XmlElement.newInstance( CalibrationBlock.class );
    }

    /**
     * Create an instance of {@link Pool }
     * 
     */
    public Pool createPool() {
        return XmlElement.newInstance( Pool.class );
    }

    /**
     * Create an instance of {@link TimeTransfer }
     * 
     */
    public TimeTransfer createTimeTransfer() {
        return XmlElement.newInstance( TimeTransfer.class );
    }

    /**
     * Create an instance of {@link TelescopeConfig }
     * 
     */
    public TelescopeConfig createTelescopeConfig() {
        return XmlElement.newInstance( TelescopeConfig.class );
    }

    /**
     * Create an instance of {@link TimeAllocation }
     * 
     */
    public TimeAllocation createTimeAllocation() {
        return XmlElement.newInstance( TimeAllocation.class );
    }

    /**
     * Create an instance of {@link PoolRule }
     * 
     */
    public PoolRule createPoolRule() {
        return XmlElement.newInstance( PoolRule.class );
    }

    /**
     * Create an instance of {@link SeeingConstraint }
     * 
     */
    public SeeingConstraint createSeeingConstraint() {
        return XmlElement.newInstance( SeeingConstraint.class );
    }

    /**
     * Create an instance of {@link PipelineConfig }
     * 
     */
    public PipelineConfig createPipelineConfig() {
        return XmlElement.newInstance( PipelineConfig.class );
    }

    /**
     * Create an instance of {@link SubSubBlock }
     * 
     */
    public SubSubBlock createSubSubBlock() {
        return XmlElement.newInstance( SubSubBlock.class );
    }

    /**
     * Create an instance of {@link BlockCode }
     * 
     */
    public BlockCode createBlockCode() {
        return XmlElement.newInstance( BlockCode.class );
    }

    /**
     * Create an instance of {@link DetailInformation }
     * 
     */
    public DetailInformation createDetailInformation() {
        return XmlElement.newInstance( DetailInformation.class );
    }

    /**
     * Create an instance of {@link Pointing }
     * 
     */
    public Pointing createPointing() {
        return XmlElement.newInstance( Pointing.class );
    }

    /**
     * Create an instance of {@link TargetOfOpportunity }
     * 
     */
    public TargetOfOpportunity createTargetOfOpportunity() {
        return XmlElement.newInstance( TargetOfOpportunity.class );
    }

    /**
     * Create an instance of {@link PhaseConstraint }
     * 
     */
    public PhaseConstraint createPhaseConstraint() {
        return XmlElement.newInstance( PhaseConstraint.class );
    }

    /**
     * Create an instance of {@link BlockObservation }
     * 
     */
    public BlockObservation createBlockObservation() {
        return XmlElement.newInstance( BlockObservation.class );
    }

    /**
     * Create an instance of {@link PayloadConfig }
     * 
     */
    public PayloadConfig createPayloadConfig() {
        return XmlElement.newInstance( PayloadConfig.class );
    }

    /**
     * Create an instance of {@link SubBlock }
     * 
     */
    public SubBlock createSubBlock() {
        return XmlElement.newInstance( SubBlock.class );
    }

    /**
     * Create an instance of {@link Block.MaximumLunarPhase }
     * 
     */
    public Block.MaximumLunarPhase createBlockMaximumLunarPhase() {
        // The nested types of Block get factory methods of their own, so callers can build them
        // separately and attach them to a Block.
        return XmlElement.newInstance( Block.MaximumLunarPhase.class );
    }

    /**
     * Create an instance of {@link Block.MinimumLunarAngularDistance }
     * 
     */
    public Block.MinimumLunarAngularDistance createBlockMinimumLunarAngularDistance() {
        return XmlElement.newInstance( Block.MinimumLunarAngularDistance.class );
    }

    /**
     * Create an instance of {@link Block.Wait }
     * 
     */
    public Block.Wait createBlockWait() {
        return XmlElement.newInstance( Block.Wait.class );
    }

    /**
     * Create an instance of {@link Phase1Info.ObservingConditions }
     * 
     */
    public Phase1Info.ObservingConditions createPhase1InfoObservingConditions() {
        return XmlElement.newInstance( Phase1Info.ObservingConditions.class );
    }

    /**
     * Create an instance of {@link Phase1Info.InstrumentSimulations }
     * 
     */
    public Phase1Info.InstrumentSimulations createPhase1InfoInstrumentSimulations() {
        return XmlElement.newInstance( Phase1Info.InstrumentSimulations.class );
    }

    /**
     * Create an instance of {@link Phase1Info.Instruments.Instrument }
     * 
     */
    public Phase1Info.Instruments.Instrument createPhase1InfoInstrumentsInstrument() {
        // This type is nested three levels deep: Phase1Info.Instruments.Instrument gives
        // createPhase1InfoInstrumentsInstrument. Renaming any outer class changes this method name
        // as well.
        return XmlElement.newInstance( Phase1Info.Instruments.Instrument.class );
    }

    /**
     * Create an instance of {@link Proposal.ProprietaryPeriod }
     * 
     */
    public Proposal.ProprietaryPeriod createProposalProprietaryPeriod() {
        // Proposal has the most nested types in this factory. Each one follows the Proposal +
        // inner-name pattern, so a new nested type of Proposal needs a method named to match.
        return XmlElement.newInstance( Proposal.ProprietaryPeriod.class );
    }

    /**
     * Create an instance of {@link Proposal.InstrumentConfigurations }
     * 
     */
    public Proposal.InstrumentConfigurations createProposalInstrumentConfigurations() {
        return XmlElement.newInstance( Proposal.InstrumentConfigurations.class );
    }

    /**
     * Create an instance of {@link Proposal.Pools }
     * 
     */
    public Proposal.Pools createProposalPools() {
        return XmlElement.newInstance( Proposal.Pools.class );
    }

    /**
     * Create an instance of {@link Proposal.Blocks }
     * 
     */
    public Proposal.Blocks createProposalBlocks() {
        return XmlElement.newInstance( Proposal.Blocks.class );
    }

    /**
     * Create an instance of {@link Proposal.CalibrationBlocks }
     * 
     */
    public Proposal.CalibrationBlocks createProposalCalibrationBlocks() {
        return XmlElement.newInstance( Proposal.CalibrationBlocks.class );
    }

    /**
     * Create an instance of {@link Proposal.SubBlocks }
     * 
     */
    public Proposal.SubBlocks createProposalSubBlocks() {
        return XmlElement.newInstance( Proposal.SubBlocks.class );
    }

    /**
     * Create an instance of {@link Proposal.SubSubBlocks }
     * 
     */
    public Proposal.SubSubBlocks createProposalSubSubBlocks() {
        return XmlElement.newInstance( Proposal.SubSubBlocks.class );
    }

    /**
     * Create an instance of {@link Proposal.Pointings }
     * 
     */
    public Proposal.Pointings createProposalPointings() {
        return XmlElement.newInstance( Proposal.Pointings.class );
    }

    /**
     * Create an instance of {@link Proposal.Observations }
     * 
     */
    public Proposal.Observations createProposalObservations() {
        return XmlElement.newInstance( Proposal.Observations.class );
    }

    /**
     * Create an instance of {@link Proposal.Acquisitions }
     * 
     */
    public Proposal.Acquisitions createProposalAcquisitions() {
        return XmlElement.newInstance( Proposal.Acquisitions.class );
    }

    /**
     * Create an instance of {@link Proposal.TelescopeConfigurations }
     * 
     */
    public Proposal.TelescopeConfigurations createProposalTelescopeConfigurations() {
        return XmlElement.newInstance( Proposal.TelescopeConfigurations.class );
    }

    /**
     * Create an instance of {@link Proposal.PayloadConfigurations }
     * 
     */
    public Proposal.PayloadConfigurations createProposalPayloadConfigurations() {
        return XmlElement.newInstance( Proposal.PayloadConfigurations.class );
    }

    /**
     * Create an instance of {@link Proposal.TimeAllocations }
     * 
     */
    public Proposal.TimeAllocations createProposalTimeAllocations() {
        return XmlElement.newInstance( Proposal.TimeAllocations.class );
    }

    /**
     * Create an instance of {@link Proposal.BlockObservations }
     * 
     */
    public Proposal.BlockObservations createProposalBlockObservations() {
        return XmlElement.newInstance( Proposal.BlockObservations.class );
    }

    /**
     * Create an instance of {@link Proposal.BlockCodes }
     * 
     */
    public Proposal.BlockCodes createProposalBlockCodes() {
        return XmlElement.newInstance( Proposal.BlockCodes.class );
    }

    /**
     * Create an instance of {@link Proposal.Detail }
     * 
     */
    public Proposal.Detail createProposalDetail() {
        return XmlElement.newInstance( Proposal.Detail.class );
    }

    /**
     * Create an instance of {@link Acquisition.BlindOffset.NorthOffset }
     * 
     */
    public Acquisition.BlindOffset.NorthOffset createAcquisitionBlindOffsetNorthOffset() {
        // NorthOffset and EastOffset sit under Acquisition.BlindOffset, and their method names
        // carry the full path: Acquisition + BlindOffset + NorthOffset.
        return XmlElement.newInstance( Acquisition.BlindOffset.NorthOffset.class );
    }

    /**
     * Create an instance of {@link Acquisition.BlindOffset.EastOffset }
     * 
     */
    public Acquisition.BlindOffset.EastOffset createAcquisitionBlindOffsetEastOffset() {
        return XmlElement.newInstance( Acquisition.BlindOffset.EastOffset.class );
    }

    /**
     * Create an instance of {@link Observation.TimeRestriction }
     * 
     */
    public Observation.TimeRestriction createObservationTimeRestriction() {
        return XmlElement.newInstance( Observation.TimeRestriction.class );
    }

    /**
     * Create an instance of {@link CalibrationBlock.CalibrationSetups }
     * 
     */
    public CalibrationBlock.CalibrationSetups createCalibrationBlockCalibrationSetups() {
        return XmlElement.newInstance( CalibrationBlock.CalibrationSetups.class );
    }

    /**
     * Create an instance of {@link Pool.PriorityMoonTime }
     * 
     */
    public Pool.PriorityMoonTime createPoolPriorityMoonTime() {
        return XmlElement.newInstance( Pool.PriorityMoonTime.class );
    }

    /**
     * Create an instance of {@link TimeTransfer.From }
     * 
     */
    public TimeTransfer.From createTimeTransferFrom() {
        return XmlElement.newInstance( TimeTransfer.From.class );
    }

    /**
     * Create an instance of {@link TimeTransfer.To }
     * 
     */
    public TimeTransfer.To createTimeTransferTo() {
        return XmlElement.newInstance( TimeTransfer.To.class );
    }

    /**
     * Create an instance of {@link TelescopeConfig.OnSkyPositionAngle }
     * 
     */
    public TelescopeConfig.OnSkyPositionAngle createTelescopeConfigOnSkyPositionAngle() {
        return XmlElement.newInstance( TelescopeConfig.OnSkyPositionAngle.class );
    }

    /**
     * Create an instance of {@link TelescopeConfig.GuideStar }
     * 
     */
    public TelescopeConfig.GuideStar createTelescopeConfigGuideStar() {
        return XmlElement.newInstance( TelescopeConfig.GuideStar.class );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BlockObservation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockObservation")
    public JAXBElement<BlockObservation> createBlockObservation(BlockObservation value) {
        // The third argument is the scope. Null means the element is declared globally, which fits
        // an @XmlElementDecl that names no scope. A null value is accepted, and the resulting
        // JAXBElement then reports isNil() as true.
        return new JAXBElement<BlockObservation>( _BlockObservation_QNAME, BlockObservation.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubBlock }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubBlock")
    public JAXBElement<SubBlock> createSubBlock(SubBlock value) {
        // Each call returns a new JAXBElement. JAXBElement is mutable through setValue and setNil,
        // so wrappers must not be cached and handed to different owners.
        return new JAXBElement<SubBlock>( _SubBlock_QNAME, SubBlock.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PhaseConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseConstraint")
    public JAXBElement<PhaseConstraint> createPhaseConstraint(PhaseConstraint value) {
        // The declared type passed here must be the same class as the generic parameter and the
        // method's value type. If the value is a subclass, the declared type still stays
        // PhaseConstraint.
        return new JAXBElement<PhaseConstraint>( _PhaseConstraint_QNAME, PhaseConstraint.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Phase1Info }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase1Info")
    public JAXBElement<Phase1Info> createPhase1Info(Phase1Info value) {
        return new JAXBElement<Phase1Info>( _Phase1Info_QNAME, Phase1Info.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Observation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Observation")
    public JAXBElement<Observation> createObservation(Observation value) {
        // The wrapper holds the given Observation itself, so later changes to that object show up
        // when the element is marshalled.
        return new JAXBElement<Observation>( _Observation_QNAME, Observation.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalibrationBlock }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "CalibrationBlock")
    public JAXBElement<CalibrationBlock> createCalibrationBlock(CalibrationBlock value) {
        // The QName constant, the annotation name and the declared class must all refer to
        // CalibrationBlock. A copy-paste slip in any one of the three gives an element whose name
        // and type disagree.
        return new JAXBElement<CalibrationBlock>( _CalibrationBlock_QNAME, CalibrationBlock.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TelescopeConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TelescopeConfig")
    public JAXBElement<TelescopeConfig> createTelescopeConfig(TelescopeConfig value) {
        return new JAXBElement<TelescopeConfig>( _TelescopeConfig_QNAME, TelescopeConfig.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimeAllocation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeAllocation")
    public JAXBElement<TimeAllocation> createTimeAllocation(TimeAllocation value) {
        // The one-argument create methods run no checks on their value. Whatever object is passed,
        // including null, is wrapped as it is.
        return new JAXBElement<TimeAllocation>( _TimeAllocation_QNAME, TimeAllocation.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PipelineConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfig")
    public JAXBElement<PipelineConfig> createPipelineConfig(PipelineConfig value) {
        return new JAXBElement<PipelineConfig>( _PipelineConfig_QNAME, PipelineConfig.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Pool }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pool")
    public JAXBElement<Pool> createPool(Pool value) {
        // "Pool" is the local name only. The full element name is the namespace plus this name, so
        // a Pool from another namespace is a different element.
        return new JAXBElement<Pool>( _Pool_QNAME, Pool.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SeeingConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SeeingConstraint")
    public JAXBElement<SeeingConstraint> createSeeingConstraint(SeeingConstraint value) {
        return new JAXBElement<SeeingConstraint>( _SeeingConstraint_QNAME, SeeingConstraint.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PayloadConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PayloadConfig")
    public JAXBElement<PayloadConfig> createPayloadConfig(PayloadConfig value) {
        return new JAXBElement<PayloadConfig>( _PayloadConfig_QNAME, PayloadConfig.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Block }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Block")
    public JAXBElement<Block> createBlock(Block value) {
        // This overload wraps a Block as the named element "Block". The no-argument createBlock()
        // above only creates the unwrapped content object.
        return new JAXBElement<Block>( _Block_QNAME, Block.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Proposal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Proposal")
    public JAXBElement<Proposal> createProposal(Proposal value) {
        // Proposal is built the same way as every other element here. Nothing in this factory
        // treats one element as special, so any element declared here can be wrapped and
        // marshalled on its own.
        return new JAXBElement<Proposal>( _Proposal_QNAME, Proposal.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Pointing }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pointing")
    public JAXBElement<Pointing> createPointing(Pointing value) {
        return new JAXBElement<Pointing>( _Pointing_QNAME, Pointing.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Acquisition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Acquisition")
    public JAXBElement<Acquisition> createAcquisition(Acquisition value) {
        return new JAXBElement<Acquisition>( _Acquisition_QNAME, Acquisition.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TargetOfOpportunity }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TargetOfOpportunity")
    public JAXBElement<TargetOfOpportunity> createTargetOfOpportunity(TargetOfOpportunity value) {
        // TargetOfOpportunity has the longest element name here. Its constant, annotation and
        // class name must still match letter for letter.
        return new JAXBElement<TargetOfOpportunity>( _TargetOfOpportunity_QNAME, TargetOfOpportunity.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BlockCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockCode")
    public JAXBElement<BlockCode> createBlockCode(BlockCode value) {
        return new JAXBElement<BlockCode>( _BlockCode_QNAME, BlockCode.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DetailInformation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "DetailInformation")
    public JAXBElement<DetailInformation> createDetailInformation(DetailInformation value) {
        return new JAXBElement<DetailInformation>( _DetailInformation_QNAME, DetailInformation.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PoolRule }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PoolRule")
    public JAXBElement<PoolRule> createPoolRule(PoolRule value) {
        // The JAXBElement creators are listed in the same order as the QName constants above.
        // Keeping that order makes a missing constant or creator easy to spot when adding an
        // element.
        return new JAXBElement<PoolRule>( _PoolRule_QNAME, PoolRule.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubSubBlock }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubSubBlock")
    public JAXBElement<SubSubBlock> createSubSubBlock(SubSubBlock value) {
        return new JAXBElement<SubSubBlock>( _SubSubBlock_QNAME, SubSubBlock.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimeTransfer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeTransfer")
    public JAXBElement<TimeTransfer> createTimeTransfer(TimeTransfer value) {
        // Every annotated creator here follows one pattern: the matching QName constant, the
        // value's class as declared type, a null scope, and the given value. A new element should
        // follow the same pattern.
        return new JAXBElement<TimeTransfer>( _TimeTransfer_QNAME, TimeTransfer.class, null, value );
    }

}
