package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

@XmlRegistry
public class ObjectFactory {

	private final static QName _BlockObservation_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
			"BlockObservation");
	private final static QName _SubBlock_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "SubBlock");
	private final static QName _PhaseConstraint_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
			"PhaseConstraint");
	private final static QName _Phase1Info_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Phase1Info");
	private final static QName _Observation_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Observation");
	private final static QName _CalibrationBlock_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
			"CalibrationBlock");
	private final static QName _TelescopeConfig_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "TelescopeConfig");
	private final static QName _TimeAllocation_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "TimeAllocation");
	private final static QName _PipelineConfig_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "PipelineConfig");
	private final static QName _Pool_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Pool");
	private final static QName _SeeingConstraint_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
			"SeeingConstraint");
	private final static QName _PayloadConfig_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "PayloadConfig");
	private final static QName _Block_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Block");
	private final static QName _Proposal_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Proposal");
	private final static QName _Pointing_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Pointing");
	private final static QName _Acquisition_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "Acquisition");
	private final static QName _TargetOfOpportunity_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
			"TargetOfOpportunity");
	private final static QName _BlockCode_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "BlockCode");
	private final static QName _DetailInformation_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7",
			"DetailInformation");
	private final static QName _PoolRule_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "PoolRule");
	private final static QName _SubSubBlock_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "SubSubBlock");
	private final static QName _TimeTransfer_QNAME = new QName(
			"http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", "TimeTransfer");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * za.ac.jaldelio.proposal.datamodel.phase2.xml
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Block }
	 *
	 */
	public Block createBlock() {
		// Every no-argument factory here builds through XmlElement.newInstance rather than calling
		// the constructor. New factory methods should use the same call, so that every instance is
		// built the same way.
		return XmlElement.newInstance(Block.class);
	}

	/**
	 * Create an instance of {@link Phase1Info }
	 *
	 */

	public Phase1Info createPhase1Info() {
		return XmlElement.newInstance(Phase1Info.class);
	}

	/**
	 * Create an instance of {@link Phase1Info.Instruments }
	 *
	 */
	public Phase1Info.Instruments createPhase1InfoInstruments() {
		// This makes only the nested container. Nothing here attaches it to a Phase1Info, so the
		// caller must set it on its parent before marshalling, or it is left out of the output.
		return XmlElement.newInstance(Phase1Info.Instruments.class);

	}

	/**
	 * Create an instance of {@link Proposal }
	 *
	 */
	public Proposal createProposal() {
		return XmlElement.newInstance(Proposal.class);
	}

	/**
	 * Create an instance of {@link Acquisition }
	 *
	 */
	public Acquisition createAcquisition() {
		return XmlElement.newInstance(Acquisition.class);
	}

	/**
	 * Create an instance of {@link Acquisition.BlindOffset}
	 *
	 */
	public Acquisition.BlindOffset createAcquisitionBlindOffset() {
		// This builds a BlindOffset with no offsets set. The north and east parts come from their
		// own factories further down and must be attached by the caller.
		return XmlElement.newInstance(Acquisition.BlindOffset.class);
	}

	/**
	 * Create an instance of {@link Observation }
	 *
	 */
	public Observation createObservation() {
		return XmlElement.newInstance(Observation.class);
	}

	/**
	 * Create an instance of {@link CalibrationBlock }
	 *
	 */
	public CalibrationBlock createCalibrationBlock() {
		return XmlElement.newInstance(CalibrationBlock.class);
	}

	/**
	 * Create an instance of {@link Pool }
	 *
	 */
	public Pool createPool() {
		return XmlElement.newInstance(Pool.class);
	}

	/**
	 * Create an instance of {@link TimeTransfer }
	 *
	 */
	public TimeTransfer createTimeTransfer() {
		return XmlElement.newInstance(TimeTransfer.class);
	}

	/**
	 * Create an instance of {@link TelescopeConfig }
	 *
	 */
	public TelescopeConfig createTelescopeConfig() {
		return XmlElement.newInstance(TelescopeConfig.class);
	}

	/**
	 * Create an instance of {@link TimeAllocation }
	 *
	 */
	public TimeAllocation createTimeAllocation() {
		return XmlElement.newInstance(TimeAllocation.class);
	}

	/**
	 * Create an instance of {@link PoolRule }
	 *
	 */
	public PoolRule createPoolRule() {
		return XmlElement.newInstance(PoolRule.class);
	}

	/**
	 * Create an instance of {@link SeeingConstraint }
	 *
	 */
	public SeeingConstraint createSeeingConstraint() {
		return XmlElement.newInstance(SeeingConstraint.class);
	}

	/**
	 * Create an instance of {@link PipelineConfig }
	 *
	 */
	public PipelineConfig createPipelineConfig() {
		return XmlElement.newInstance(PipelineConfig.class);
	}

	/**
	 * Create an instance of {@link SubSubBlock }
	 *
	 */
	public SubSubBlock createSubSubBlock() {
		return XmlElement.newInstance(SubSubBlock.class);
	}

	/**
	 * Create an instance of {@link BlockCode }
	 *
	 */
	public BlockCode createBlockCode() {
		return XmlElement.newInstance(BlockCode.class);
	}

	/**
	 * Create an instance of {@link DetailInformation }
	 *
	 */
	public DetailInformation createDetailInformation() {
		return XmlElement.newInstance(DetailInformation.class);
	}

	/**
	 * Create an instance of {@link Pointing }
	 *
	 */
	public Pointing createPointing() {
		return XmlElement.newInstance(Pointing.class);
	}

	/**
	 * Create an instance of {@link TargetOfOpportunity }
	 *
	 */
	public TargetOfOpportunity createTargetOfOpportunity() {
		return XmlElement.newInstance(TargetOfOpportunity.class);
	}

	/**
	 * Create an instance of {@link PhaseConstraint }
	 *
	 */
	public PhaseConstraint createPhaseConstraint() {
		return XmlElement.newInstance(PhaseConstraint.class);
	}

	/**
	 * Create an instance of {@link BlockObservation }
	 *
	 */
	public BlockObservation createBlockObservation() {
		return XmlElement.newInstance(BlockObservation.class);
	}

	/**
	 * Create an instance of {@link PayloadConfig }
	 *
	 */
	public PayloadConfig createPayloadConfig() {
		return XmlElement.newInstance(PayloadConfig.class);
	}

	/**
	 * Create an instance of {@link SubBlock }
	 *
	 */
	public SubBlock createSubBlock() {
		return XmlElement.newInstance(SubBlock.class);
	}

	/**
	 * Create an instance of {@link Block.MaximumLunarPhase }
	 *
	 */
	public Block.MaximumLunarPhase createBlockMaximumLunarPhase() {
		// The nested Block types have factories here but no element declarations. They can only be
		// marshalled as part of a Block.
		return XmlElement.newInstance(Block.MaximumLunarPhase.class);
	}

	/**
	 * Create an instance of {@link Block.MinimumLunarAngularDistance }
	 *
	 */
	public Block.MinimumLunarAngularDistance createBlockMinimumLunarAngularDistance() {
		return XmlElement.newInstance(Block.MinimumLunarAngularDistance.class);
	}

	/**
	 * Create an instance of {@link Block.Wait }
	 *
	 */
	public Block.Wait createBlockWait() {
		return XmlElement.newInstance(Block.Wait.class);
	}

	/**
	 * Create an instance of {@link Phase1Info.ObservingConditions }
	 *
	 */
	public Phase1Info.ObservingConditions createPhase1InfoObservingConditions() {
		return XmlElement.newInstance(Phase1Info.ObservingConditions.class);
	}

	/**
	 * Create an instance of {@link Phase1Info.InstrumentSimulations }
	 *
	 */
	public Phase1Info.InstrumentSimulations createPhase1InfoInstrumentSimulations() {
		return XmlElement.newInstance(Phase1Info.InstrumentSimulations.class);
	}

	/**
	 * Create an instance of {@link Phase1Info.Instruments.Instrument }
	 *
	 */
	public Phase1Info.Instruments.Instrument createPhase1InfoInstrumentsInstrument() {
		// This nested type is two levels deep. It has no element declaration below, so it can only
		// appear inside its parent container and cannot be wrapped as a root element.
		return XmlElement
				.newInstance(Phase1Info.Instruments.Instrument.class);
	}

	/**
	 * Create an instance of {@link Proposal.ProprietaryPeriod }
	 *
	 */
	public Proposal.ProprietaryPeriod createProposalProprietaryPeriod() {
		// The Proposal container types each make an empty holder. Filling it with the matching
		// items, for example Blocks with Block objects, is left to the caller.
		return XmlElement.newInstance(Proposal.ProprietaryPeriod.class);
	}

	/**
	 * Create an instance of {@link Proposal.InstrumentConfigurations }
	 *
	 */
	public Proposal.InstrumentConfigurations createProposalInstrumentConfigurations() {
		return XmlElement.newInstance(Proposal.InstrumentConfigurations.class);
	}

	/**
	 * Create an instance of {@link Proposal.Pools }
	 *
	 */
	public Proposal.Pools createProposalPools() {
		return XmlElement.newInstance(Proposal.Pools.class);
	}

	/**
	 * Create an instance of {@link Proposal.Blocks }
	 *
	 */
	public Proposal.Blocks createProposalBlocks() {
		return XmlElement.newInstance(Proposal.Blocks.class);
	}

	/**
	 * Create an instance of {@link Proposal.CalibrationBlocks }
	 *
	 */
	public Proposal.CalibrationBlocks createProposalCalibrationBlocks() {
		return XmlElement.newInstance(Proposal.CalibrationBlocks.class);
	}

	/**
	 * Create an instance of {@link Proposal.SubBlocks }
	 *
	 */
	public Proposal.SubBlocks createProposalSubBlocks() {
		return XmlElement.newInstance(Proposal.SubBlocks.class);
	}

	/**
	 * Create an instance of {@link Proposal.SubSubBlocks }
	 *
	 */
	public Proposal.SubSubBlocks createProposalSubSubBlocks() {
		return XmlElement.newInstance(Proposal.SubSubBlocks.class);
	}

	/**
	 * Create an instance of {@link Proposal.Pointings }
	 *
	 */
	public Proposal.Pointings createProposalPointings() {
		return XmlElement.newInstance(Proposal.Pointings.class);
	}

	/**
	 * Create an instance of {@link Proposal.Observations }
	 *
	 */
	public Proposal.Observations createProposalObservations() {
		return XmlElement.newInstance(Proposal.Observations.class);
	}

	/**
	 * Create an instance of {@link Proposal.Acquisitions }
	 *
	 */
	public Proposal.Acquisitions createProposalAcquisitions() {
		return XmlElement.newInstance(Proposal.Acquisitions.class);
	}

	/**
	 * Create an instance of {@link Proposal.TelescopeConfigurations }
	 *
	 */
	public Proposal.TelescopeConfigurations createProposalTelescopeConfigurations() {
		return XmlElement.newInstance(Proposal.TelescopeConfigurations.class);
	}

	/**
	 * Create an instance of {@link Proposal.PayloadConfigurations }
	 *
	 */
	public Proposal.PayloadConfigurations createProposalPayloadConfigurations() {
		return XmlElement.newInstance(Proposal.PayloadConfigurations.class);
	}

	/**
	 * Create an instance of {@link Proposal.TimeAllocations }
	 *
	 */
	public Proposal.TimeAllocations createProposalTimeAllocations() {
		return XmlElement.newInstance(Proposal.TimeAllocations.class);
	}

	/**
	 * Create an instance of {@link Proposal.BlockObservations }
	 *
	 */
	public Proposal.BlockObservations createProposalBlockObservations() {
		return XmlElement.newInstance(Proposal.BlockObservations.class);
	}

	/**
	 * Create an instance of {@link Proposal.BlockCodes }
	 *
	 */
	public Proposal.BlockCodes createProposalBlockCodes() {
		return XmlElement.newInstance(Proposal.BlockCodes.class);
	}

	/**
	 * Create an instance of {@link Proposal.Detail }
	 *
	 */
	public Proposal.Detail createProposalDetail() {
		return XmlElement.newInstance(Proposal.Detail.class);
	}

	/**
	 * Create an instance of {@link Acquisition.BlindOffset.NorthOffset }
	 *
	 */
	public Acquisition.BlindOffset.NorthOffset createAcquisitionBlindOffsetNorthOffset() {
		// The north and east offsets are separate types, so each needs its own factory. One cannot
		// stand in for the other.
		return XmlElement.newInstance(Acquisition.BlindOffset.NorthOffset.class);
	}

	/**
	 * Create an instance of {@link Acquisition.BlindOffset.EastOffset }
	 *
	 */
	public Acquisition.BlindOffset.EastOffset createAcquisitionBlindOffsetEastOffset() {
		return XmlElement.newInstance(Acquisition.BlindOffset.EastOffset.class);
	}

	/**
	 * Create an instance of {@link Observation.TimeRestriction }
	 *
	 */
	public Observation.TimeRestriction createObservationTimeRestriction() {
		// TimeRestriction exists only inside an Observation, so there is no JAXBElement overload
		// for it.
		return XmlElement.newInstance(Observation.TimeRestriction.class);
	}

	/**
	 * Create an instance of {@link CalibrationBlock.CalibrationSetups }
	 *
	 */
	public CalibrationBlock.CalibrationSetups createCalibrationBlockCalibrationSetups() {
		// CalibrationSetups is created empty, and the caller attaches it to a CalibrationBlock.
		return XmlElement
				.newInstance(CalibrationBlock.CalibrationSetups.class);
	}

	/**
	 * Create an instance of {@link Pool.PriorityMoonTime }
	 *
	 */
	public Pool.PriorityMoonTime createPoolPriorityMoonTime() {
		return XmlElement.newInstance(Pool.PriorityMoonTime.class);
	}

	/**
	 * Create an instance of {@link TimeTransfer.From }
	 *
	 */
	public TimeTransfer.From createTimeTransferFrom() {
		// From and To are distinct nested types of TimeTransfer. Both ends must be created and set
		// separately.
		return XmlElement.newInstance(TimeTransfer.From.class);
	}

	/**
	 * Create an instance of {@link TimeTransfer.To }
	 *
	 */
	public TimeTransfer.To createTimeTransferTo() {
		return XmlElement.newInstance(TimeTransfer.To.class);
	}

	/**
	 * Create an instance of {@link TelescopeConfig.OnSkyPositionAngle }
	 *
	 */
	public TelescopeConfig.OnSkyPositionAngle createTelescopeConfigOnSkyPositionAngle() {
		// OnSkyPositionAngle and GuideStar only appear inside a TelescopeConfig, so they are not
		// declared as root elements.
		return XmlElement
				.newInstance(TelescopeConfig.OnSkyPositionAngle.class);
	}

	/**
	 * Create an instance of {@link TelescopeConfig.GuideStar }
	 *
	 */
	public TelescopeConfig.GuideStar createTelescopeConfigGuideStar() {
		return XmlElement.newInstance(TelescopeConfig.GuideStar.class);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link BlockObservation}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockObservation")
	public JAXBElement<BlockObservation> createBlockObservation(
			BlockObservation value) {
		// The null scope makes JAXBElement fall back to its global scope, matching a top-level
		// declaration in the schema. A null value is accepted and gives an element whose isNil()
		// is true, so callers wanting an empty element should pass an instance instead. The value
		// is wrapped as given and is not copied.
		return new JAXBElement<BlockObservation>(_BlockObservation_QNAME,
				BlockObservation.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link SubBlock}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubBlock")
	public JAXBElement<SubBlock> createSubBlock(SubBlock value) {
		// The local part of this QName must equal the annotation's name. The annotation drives
		// unmarshalling and the QName drives marshalling, so a mismatch would make written
		// documents unreadable by this same context.
		return new JAXBElement<SubBlock>(_SubBlock_QNAME, SubBlock.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link PhaseConstraint}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PhaseConstraint")
	public JAXBElement<PhaseConstraint> createPhaseConstraint(
			PhaseConstraint value) {
		// Every JAXBElement factory follows the same pattern: the fixed QName, the declared class,
		// global scope and the given value. The declared class must match the generic type,
		// because JAXB uses it to pick the mapping when marshalling.
		return new JAXBElement<PhaseConstraint>(_PhaseConstraint_QNAME,
				PhaseConstraint.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link Phase1Info}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase1Info")
	public JAXBElement<Phase1Info> createPhase1Info(Phase1Info value) {
		return new JAXBElement<Phase1Info>(_Phase1Info_QNAME,
				Phase1Info.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link Observation}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Observation")
	public JAXBElement<Observation> createObservation(Observation value) {
		return new JAXBElement<Observation>(_Observation_QNAME,
				Observation.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link CalibrationBlock}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "CalibrationBlock")
	public JAXBElement<CalibrationBlock> createCalibrationBlock(
			CalibrationBlock value) {
		return new JAXBElement<CalibrationBlock>(_CalibrationBlock_QNAME,
				CalibrationBlock.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link TelescopeConfig}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TelescopeConfig")
	public JAXBElement<TelescopeConfig> createTelescopeConfig(
			TelescopeConfig value) {
		return new JAXBElement<TelescopeConfig>(_TelescopeConfig_QNAME,
				TelescopeConfig.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link TimeAllocation}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeAllocation")
	public JAXBElement<TimeAllocation> createTimeAllocation(
			TimeAllocation value) {
		return new JAXBElement<TimeAllocation>(_TimeAllocation_QNAME,
				TimeAllocation.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link PipelineConfig}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PipelineConfig")
	public JAXBElement<PipelineConfig> createPipelineConfig(
			PipelineConfig value) {
		return new JAXBElement<PipelineConfig>(_PipelineConfig_QNAME,
				PipelineConfig.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link Pool}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pool")
	public JAXBElement<Pool> createPool(Pool value) {
		// Pool keeps the same pattern. The declared class must be Pool itself, not a subclass, so
		// that the element name and the mapping agree.
		return new JAXBElement<Pool>(_Pool_QNAME, Pool.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link SeeingConstraint}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SeeingConstraint")
	public JAXBElement<SeeingConstraint> createSeeingConstraint(
			SeeingConstraint value) {
		return new JAXBElement<SeeingConstraint>(_SeeingConstraint_QNAME,
				SeeingConstraint.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link PayloadConfig}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PayloadConfig")
	public JAXBElement<PayloadConfig> createPayloadConfig(PayloadConfig value) {
		return new JAXBElement<PayloadConfig>(_PayloadConfig_QNAME,
				PayloadConfig.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link Block}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Block")
	public JAXBElement<Block> createBlock(Block value) {
		// This overload wraps an existing Block with its element name. It is used where the bare
		// object cannot carry its own tag, for example when a Block is marshalled on its own as a
		// document element. The no-argument createBlock only makes the object.
		return new JAXBElement<Block>(_Block_QNAME, Block.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link Proposal}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Proposal")
	public JAXBElement<Proposal> createProposal(Proposal value) {
		// Wrap a Proposal this way when writing a whole document. The element name comes from the
		// constant, so the output root is Proposal in the shared namespace.
		return new JAXBElement<Proposal>(_Proposal_QNAME, Proposal.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link Pointing}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pointing")
	public JAXBElement<Pointing> createPointing(Pointing value) {
		return new JAXBElement<Pointing>(_Pointing_QNAME, Pointing.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link Acquisition}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Acquisition")
	public JAXBElement<Acquisition> createAcquisition(Acquisition value) {
		return new JAXBElement<Acquisition>(_Acquisition_QNAME, Acquisition.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link TargetOfOpportunity}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TargetOfOpportunity")
	public JAXBElement<TargetOfOpportunity> createTargetOfOpportunity(
			TargetOfOpportunity value) {
		return new JAXBElement<TargetOfOpportunity>(_TargetOfOpportunity_QNAME,
				TargetOfOpportunity.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link BlockCode}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockCode")
	public JAXBElement<BlockCode> createBlockCode(BlockCode value) {
		// BlockCode can be written as a document element on its own through this wrapper, as well
		// as inside Proposal.BlockCodes.
		return new JAXBElement<BlockCode>(_BlockCode_QNAME, BlockCode.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link DetailInformation}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "DetailInformation")
	public JAXBElement<DetailInformation> createDetailInformation(
			DetailInformation value) {
		return new JAXBElement<DetailInformation>(_DetailInformation_QNAME,
				DetailInformation.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link PoolRule}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PoolRule")
	public JAXBElement<PoolRule> createPoolRule(PoolRule value) {
		return new JAXBElement<PoolRule>(_PoolRule_QNAME, PoolRule.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link SubSubBlock}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "SubSubBlock")
	public JAXBElement<SubSubBlock> createSubSubBlock(SubSubBlock value) {
		return new JAXBElement<SubSubBlock>(_SubSubBlock_QNAME, SubSubBlock.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement}{@code <} {@link TimeTransfer}
	 * {@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeTransfer")
	public JAXBElement<TimeTransfer> createTimeTransfer(TimeTransfer value) {
		// This is the last element declaration. Adding a top-level element to the schema needs a
		// QName constant, a no-argument factory and an annotated wrapper like this one.
		return new JAXBElement<TimeTransfer>(_TimeTransfer_QNAME,
				TimeTransfer.class, null, value);
	}

}
