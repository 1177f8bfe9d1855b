/*
 * Decides which proposal XML elements appear in the navigation tree and builds the node for each
 * one. hasTreeNode first applies isTreeNodeType's per-class rules. It then filters telescope
 * configs, payload configs, instruments and calibration setups by whether they sit under an
 * Acquisition and by the proposal's detail settings. createTreeNode maps an element to a
 * NavigationTreeNode subtype by its runtime class. The detail settings exist only when the owning
 * proposal is a Proposal; otherwise every rule that needs them is skipped or fails.
 */
package za.ac.jaldelio.pipt.manager.tree;

import java.util.Optional;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * Factory creating tree nodes for xml elements
 * 
 */
public class TreeNodeFactory {

    /**
     * Never returns an empty Optional. Any element matching no branch, including null, becomes a
     * LeafTreeNode, which is what happens to Target and Pool elements. The first matching
     * instanceof wins, so a subclass must be tested before its superclass.
     */
    public static Optional<NavigationTreeNode> createTreeNode(XmlElement element) {
        if (element instanceof Proposals) {
            return Optional.of(new NavigationTreeNode.ProposalsTreeNode((Proposals) element));
        } else if (element instanceof P1Proposal) {
            return Optional.of(new NavigationTreeNode.P1ProposalTreeNode((P1Proposal) element));
        } else if (element instanceof P1Proposal.InstrumentConfigurations) {
            return Optional.of(new NavigationTreeNode.P1InstrumentConfigurationsTreeNode((P1Proposal.InstrumentConfigurations) element));
        } else if (element instanceof Proposal) {
            return Optional.of(new NavigationTreeNode.ProposalTreeNode((Proposal) element));
        } else if (element instanceof Investigators) {
            return Optional.of(new NavigationTreeNode.InvestigatorsTreeNode((Investigators) element));
        } else if (element instanceof Investigator) {
            return Optional.of(new NavigationTreeNode.InvestigatorTreeNode((Investigator) element));
        } else if (element instanceof Targets) {
            return Optional.of(new NavigationTreeNode.TargetsTreeNode((Targets) element));
        } else if (element instanceof ProposalSemester) {
            return Optional.of(new NavigationTreeNode.ProposalSemesterTreeNode((ProposalSemester) element));
        } else if (element instanceof ProposalSemester.Blocks) {
            return Optional.of(new NavigationTreeNode.BlocksTreeNode((ProposalSemester.Blocks) element));
        } else if (element instanceof Block) {
            return Optional.of(new NavigationTreeNode.BlockTreeNode((Block) element));
        } else if (element instanceof ProposalSemester.Pools) {
            return Optional.of(new NavigationTreeNode.PoolsTreeNode((ProposalSemester.Pools) element));
        } else if (element instanceof Pointing) {
            return Optional.of(new NavigationTreeNode.PointingTreeNode((Pointing) element));
        } else if (element instanceof Observation) {
            return Optional.of(new NavigationTreeNode.ObservationTreeNode((Observation) element));
        } else if (element instanceof TelescopeConfig) {
            return Optional.of(new NavigationTreeNode.TelescopeConfigTreeNode((TelescopeConfig) element));
        } else if (element instanceof PayloadConfig) {
            return Optional.of(new NavigationTreeNode.PayloadConfigTreeNode((PayloadConfig) element));
        } else {
            return Optional.of(new NavigationTreeNode.LeafTreeNode(element));
        }
    }

    /**
     * Whether the given object has a tree node
     */
    public static boolean hasTreeNode(XmlElement element) {
        if (element == null)
            return false;

        // ProposalsTreeNode holds Proposals which cannot be got from XmlElement itself
        // so consider accepted first
        if (element instanceof Proposals)
            return true;

        // The owning proposal drives every later rule: phase, proposal type and detail settings.
        // An element with no proposal gets no node.
        IProposal proposal = element.proposal();

        if (proposal == null)
            return false;

        // details stays null unless the proposal is a Proposal. The telescope and payload checks
        // below treat null as "no detail setting to apply".
        DetailInformation details = (proposal instanceof Proposal) ? (((Proposal) proposal).getDetail(true).getRequestedElements(true)) : null;

        // The class rules come first. The filters below can only remove elements that the class
        // rules allowed.
        if (!isTreeNodeType(element.getClass(), proposal))
            return false;

        // in case of Telescope and Payload config return tree node only if it is
        // not part of an acquisition
        if (!(element instanceof TelescopeConfig) || (details == null) || (details.isShowTelescopeConfig() && element.ancestor(Acquisition.class) == null)) {

        } else
            return false;

        // An empty branch means the element passes. A PayloadConfig is kept only outside every
        // Acquisition and, when details exist, only if payload configs are shown. Unlike the
        // TelescopeConfig test, the Acquisition exclusion also applies when details is null.
        if (!(element instanceof PayloadConfig) || ((element.ancestor(Acquisition.class) == null) && ((details == null) || (details.isShowPayloadConfig())))) {

        } else
            return false;

        // instruments are shown only if they are not acquisition ones
        if (element instanceof Instrument || element instanceof CalibrationSetup) {
            // Acquisition instruments and calibration setups are hidden even though isTreeNodeType
            // accepts their class.
            if (element.ancestor(Acquisition.class) != null) {
                return false;
            }
        }

        // Reached only when no filter rejected the element.
        return true;
    }

    /**
     * Answers by class alone, with no instance checks. Ancestry filtering is left to hasTreeNode.
     */
    public static boolean isTreeNodeType(Class<? extends XmlElement> clazz, IProposal proposal) {
        if (proposal == null)
            return false;

        // Computed the same way as in hasTreeNode, so both methods see the same detail settings.
        DetailInformation details = (proposal instanceof Proposal) ? (((Proposal) proposal).getDetail(true).getRequestedElements(true)) : null;

        // Investigators and Investigator nodes are suppressed for gravitational-wave event
        // proposals.
        boolean gwProposal = (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT);

        // Some classes always qualify, such as Proposals, any IProposal type, Targets, Target,
        // Block, Pool, Pointing and Acquisition. SubBlock, SubSubBlock, Observation,
        // TelescopeConfig and PayloadConfig need details and their show flag. Instrument types
        // depend on phase. For example, a SubBlock under a phase 2 Proposal with isShowSubBlock
        // false gives false. A CalibrationSetup subclass in the same proposal gives true. In a
        // phase 1 proposal, only P1InstrumentConfiguration subtypes qualify as instruments.
        return clazz.equals(Proposals.class) || IProposal.class.isAssignableFrom(clazz) || (clazz.equals(Investigators.class) && !gwProposal)
                || (clazz.equals(Investigator.class) && !gwProposal) || clazz.equals(Targets.class) || clazz.equals(Target.class)
                || clazz.equals(P1Proposal.InstrumentConfigurations.class) || clazz.equals(ProposalSemester.class) || clazz.equals(ProposalSemester.Blocks.class)
                || clazz.equals(Block.class) || clazz.equals(ProposalSemester.Pools.class) || clazz.equals(Pool.class)
                || (details != null && clazz.equals(SubBlock.class) && details.isShowSubBlock())
                || (details != null && clazz.equals(SubSubBlock.class) && details.isShowSubSubBlock()) || clazz.equals(Pointing.class)
                || (details != null && clazz.equals(Observation.class) && details.isShowObservation()) || clazz.equals(Acquisition.class)
                || (details != null && clazz.equals(TelescopeConfig.class) && details.isShowTelescopeConfig())
                || (details != null && clazz.equals(PayloadConfig.class) && details.isShowPayloadConfig())
                || (proposal.getPhase() == 1L && P1InstrumentConfiguration.class.isAssignableFrom(clazz))
                || (proposal.getPhase() != 1L && Instrument.class.isAssignableFrom(clazz))
                || (proposal.getPhase() != 1L && CalibrationSetup.class.isAssignableFrom(clazz));
    }

}
