package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.swing.tree.DefaultMutableTreeNode;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.tree.impl.PoolTreeSort;
import za.ac.jaldelio.pipt.manager.tree.impl.SemesterTreeSort;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * class: NavigationTreeNode
 * <p/>
 * This class will represent all the nodes on the navigation tree.
 * 
 */
public abstract class NavigationTreeNode extends javax.swing.tree.DefaultMutableTreeNode
{
    /**
     * Shared by every tree node in the application and keyed by element equality. Each constructor
     * registers its node here, so an element maps to the node built for it most recently. Entries
     * leave only through remove().
     */
    private static final Map<XmlElement, NavigationTreeNode> userObjectCache = new HashMap<>();

    /**
     * Returns empty when no node was ever built for the element, or when its entry has been
     * removed.
     */
    public static Optional<NavigationTreeNode> nodeForElement(XmlElement element) {
        if (userObjectCache.containsKey(element)) {
            return Optional.of(userObjectCache.get(element));
        }
        else {
            return Optional.empty();
        }
    }

    public NavigationTreeNode(XmlElement element) {
        super(element);
        // Registration runs before the subclass constructor body, so a node can already be found
        // while its own children are being built.
        userObjectCache.put(element, this);
    }

    protected boolean hasChildOfType(Class<?> type) {
        // DefaultMutableTreeNode leaves children null until the first insert, so a node without
        // children reports false.
        if (children == null) {
            return false;
        }

        // Matches the exact class of the user object; an instance of a subclass of type does not
        // count. Every child must carry a non-null user object.
        for (Object child: children) {
            Object userObject = ((DefaultMutableTreeNode) child).getUserObject();
            if (type.equals(userObject.getClass())) {
                return true;
            }
        }

        return false;
    }

    /**
     * returns the node at the parent
     * 
     * @return the parent node
     */
    public NavigationTreeNode getParent() {
        return (NavigationTreeNode) super.getParent();
    }

    /**
     * method: add
     * <p/>
     * This method will add the different node types that are found in the navigation tree.
     * The input parameter will be checked, if it is an instance of one of the classes, e.g.
     * an instance of investigator or proposal and then the correct node type will be created
     * depending on the user object.
     * 
     * @param child
     * @return
     */
    public NavigationTreeNode add(XmlElement child) {
        // The element must already be in this node's model list, because the tree position comes
        // from childIndex, which reads the model. Adding to the tree before the model throws. In
        // the constructors, elements are added in the order childIndex reports, so each index
        // equals the current child count.
        Optional<NavigationTreeNode> childNode = TreeNodeFactory.createTreeNode(child);
        if (childNode.isPresent()) {
            int index = this.childIndex(child);
            if (index == -1) {
                throw new RuntimeException("Child not found: " + child);
            }
            this.insert(childNode.get(), index);
            return childNode.get();
        }
        else {
            // Element types the factory builds no node for are rejected rather than skipped.
            throw new IllegalArgumentException("Unsupported child object: " + child);
        }
    }

    /**
     * remove: remove the UserObject from the cache.
     */
    public void remove()
    {
        // remove the element from the user object cache if it exists there
        if ((this.userObject != null) &&
            (this.userObject instanceof XmlElement) &&
            (userObjectCache.containsKey((XmlElement) this.userObject)))
        {
            // Only this node's own entry is dropped; descendants stay cached, and the node stays
            // attached to its parent. The entry is removed by element, whichever node it currently
            // maps to.
            userObjectCache.remove(this.userObject);
        }
    }

    /**
     * move: method to change the position of a node inside the tree
     */
    public void move()
    {
        // Requires a parent: at the root getParent returns null and the next line throws
        // NullPointerException.
        NavigationTreeNode parent = this.getParent();

        // get its previous position and new one
        int prevIndex = parent.getIndex(this);
        // The new position comes from model order, which already includes this element, so it fits
        // the child list once this node is taken out. Example: children [a, b, c] and model order
        // [b, c, a]; a is removed from 0 and reinserted at 2 of [b, c].
        int newIndex = parent.childIndex((XmlElement) this.userObject);

        if (prevIndex == newIndex) {
            return; // nothing to do
        }

        // remove it at the old position
        parent.remove(prevIndex);
        // and reinsert it at its new position
        parent.insert(this, newIndex);
    }

    /**
     * method: childIndex:
     * returns the index in the DefaultMutableTreeNode of a particular proposal element or -1 if no
     * such element exists
     * 
     * @param child
     * @return
     */
    protected abstract int childIndex(XmlElement child);

    /**
     * class: LeafTreeNode
     * <p/>
     * Objects of this type will be added when an element will be added in the
     * object tree, but should not be represented as a node in the navigation
     * tree.
     * 
     */
    public static class LeafTreeNode extends NavigationTreeNode
    {
        public LeafTreeNode(XmlElement element) {
            super(element);
        }
        protected int childIndex(XmlElement child) {
            // A leaf has no child positions, so add() on a leaf always throws.
            return -1;
        }
    }

    /**
     * class: ProposalsTreeNode
     * <p/>
     * this class will be used to represent the Proposals node, which will hold
     * all the proposal objects.
     * 
     */
    public static class ProposalsTreeNode extends NavigationTreeNode
    {
        private final Proposals proposals;

        /**
         * constructor: ProposalsTreeNode
         * 
         * @param proposals
         */
        public ProposalsTreeNode(Proposals proposals) {
            super(proposals);
            this.proposals = proposals;

            // Children are added in the current sorted order, so each index from childIndex equals
            // the number of children already present.
            for (XmlElement proposal: this.sortedProposals()) {
                this.add(proposal);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        public int childIndex(XmlElement child) {
            // Sorted afresh on every call, so positions follow the ordering preference in force at
            // the time of the call.
            return this.sortedProposals().indexOf(child);
        }

        private List<XmlElement> sortedProposals() {
            List<XmlElement> proposals = ((Proposals) userObject).getProposal();
            // The sort works on a copy, so the model's own proposal list keeps its order.
            return ProposalTreeSort.sortProposals(proposals);
        }

    }

    /**
     * class: P1ProposalTreeNode
     * <p/>
     * this class will be used to represent the p1proposal node, which will hold
     * all the investigator- and target- and instrument-objects.
     * 
     */
    public static class P1ProposalTreeNode extends NavigationTreeNode
    {
        /**
         * constructor: P1ProposalTreeNode
         * 
         * Whenever the P1ProposalTreeNode is instantiated, the subnodes will
         * also be set with the correct data
         * 
         * @param proposal
         */
        public P1ProposalTreeNode(P1Proposal proposal) {
            // Fixed children are added in display order: Investigators, Targets, then
            // InstrumentConfigurations. childIndex counts the fixed siblings already present, so
            // this order decides their positions.
            super(proposal);
            this.add(proposal.getInvestigators(true));
            this.add(proposal.getTargets(true));
            this.add(proposal.getInstrumentConfigurations(true));
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        public int childIndex(XmlElement child) {
            // Positions depend on which fixed siblings exist. Example: with Investigators present
            // and Targets absent, InstrumentConfigurations goes to 1; with both present, to 2. A
            // second Investigators or Targets node is refused, and any other element type gets -1.
            boolean hasInvestigatorsChild = this.hasChildOfType(Investigators.class);
            boolean hasTargetsChild = this.hasChildOfType(Targets.class);

            int index = -1;

            if (child instanceof Investigators) {
                if (hasInvestigatorsChild) {
                    throw new RuntimeException("There exists an Investigators node already");
                }

                index = 0;
            }

            if (child instanceof Targets) {
                if (hasTargetsChild) {
                    throw new RuntimeException("There exists a Targets node already");
                }

                index = (hasInvestigatorsChild) ? 1 : 0;
            }

            if (child instanceof P1Proposal.InstrumentConfigurations) {
                index = 0;
                if (hasInvestigatorsChild) {
                    index++;
                }
                if (hasTargetsChild) {
                    index++;
                }
            }

            return index;
        }
    }

    /**
     * class: InvestigatorsTreeNode
     * <p/>
     * The InvestigatorsNode will be added to the NavigationTree as soon as the
     * p1proposal node is created. It is part of it.
     * 
     */
    public static class InvestigatorsTreeNode extends NavigationTreeNode
    {
        public InvestigatorsTreeNode(Investigators investigators) {
            super(investigators);
            // Model order, unsorted; childIndex reads the same list.
            for (Investigator investigator: investigators.getInvestigator()) {
                this.add(investigator);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        protected int childIndex(XmlElement child) {
            Investigators investigators = (Investigators) this.userObject;
            // A child that is not an Investigator throws ClassCastException instead of returning
            // -1.
            return investigators.getInvestigator().indexOf((Investigator) child);
        }

    }

    /**
     * class: InvestigatorTreeNode
     * <p/>
     * This class is used to create the right NavigationTree nodes for the
     * investigators data
     * 
     */
    public static class InvestigatorTreeNode extends NavigationTreeNode
    {
        public InvestigatorTreeNode(Investigator investigator) {
            super(investigator);
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        protected int childIndex(XmlElement child) {
            return -1;
        }
    }

    /**
     * class: TargetsTreeNode
     * <p/>
     * The TargetsNode will be added to the NavigationTree as soon as the
     * p1proposal node is created. It is part of it.
     * 
     */
    public static class TargetsTreeNode extends NavigationTreeNode
    {
        public TargetsTreeNode(Targets targets) {
            super(targets);
            // Targets appear in TargetTreeSort order, not model order; childIndex uses the same
            // sort, so insert positions agree.
            for (Target target: this.sortedTargets()) {
                this.add(target);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        protected int childIndex(XmlElement child) {
            return this.sortedTargets().indexOf((Target) child);
        }

        private List<Target> sortedTargets() {
            List<Target> targets = ((Targets) this.userObject).getTarget();
            return TargetTreeSort.sortTargets(targets);
        }
    }

    /**
     * class: P1InstrumentConfigurationsTreeNode
     * <p/>
     * The InstrumentConfigurationsNode will be added to the NavigationTree as
     * soon as the p1proposal node is created. It is part of it.
     * 
     */
    public static class P1InstrumentConfigurationsTreeNode extends NavigationTreeNode
    {
        public P1InstrumentConfigurationsTreeNode(P1Proposal.InstrumentConfigurations instrumentConfigurations) {
            super(instrumentConfigurations);
            for (XmlElement instrument: instrumentConfigurations.getInstrumentConfiguration()) {
                this.add(instrument);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        protected int childIndex(XmlElement child) {
            P1Proposal.InstrumentConfigurations instrumentConfigurations = (P1Proposal.InstrumentConfigurations) this.userObject;
            return instrumentConfigurations.getInstrumentConfiguration().indexOf(child);
        }
    }

    /**
     * class: ProposalTreeNode
     * <p/>
     * this class will be used to represent the proposal node, which will hold
     * all the investigator- and target- and proposal semester objects.
     * 
     */
    public static class ProposalTreeNode extends NavigationTreeNode
    {
        /**
         * constructor: ProposalTreeNode
         * 
         * Whenever the ProposalTreeNode is instantiated, the subnodes will
         * also be set with the correct data
         * 
         * @param proposal
         */
        public ProposalTreeNode(Proposal proposal) {
            super(proposal);

            // Same fixed order as the P1 node: Investigators, Targets, then the semesters in
            // sorted order.
            this.add(proposal.getInvestigators(true));
            this.add(proposal.getTargets(true));

            for (ProposalSemester semester: this.sortedSemesters()) {
                this.add(semester);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        public int childIndex(XmlElement child) {
            // Semester positions are offset by the fixed siblings. Example: with Investigators and
            // Targets present, the semester at sorted position 1 goes to tree index 3. A semester
            // not in the proposal gets -1.
            boolean hasInvestigatorsChild = this.hasChildOfType(Investigators.class);
            boolean hasTargetsChild = this.hasChildOfType(Targets.class);

            int index = -1;

            if (child instanceof Investigators) {
                if (hasInvestigatorsChild) {
                    throw new RuntimeException("There exists an Investigators node already");
                }

                index = 0;
            }

            if (child instanceof Targets) {
                if (hasTargetsChild) {
                    throw new RuntimeException("There exists a Targets node already");
                }

                index = (hasInvestigatorsChild) ? 1 : 0;
            }

            if (child instanceof ProposalSemester) {
                index = 0;
                if (hasInvestigatorsChild) {
                    index++;
                }
                if (hasTargetsChild) {
                    index++;
                }
                int semesterIndex = this.sortedSemesters().indexOf((ProposalSemester) child);
                if (semesterIndex == -1) {
                    index = -1;
                }
                else {
                    index += semesterIndex;
                }
            }

            return index;
        }

        private List<ProposalSemester> sortedSemesters() {
            Proposal proposal = (Proposal) this.userObject;
            return SemesterTreeSort.sortSemesters(proposal.getProposalSemester());
        }
    }

    /**
     * class: ProposalSemesterTreeNode
     * <p/>
     * this class will be used to represent the proposal Semester node, which will hold
     * the blocks and pools objects
     * 
     */
    public static class ProposalSemesterTreeNode extends NavigationTreeNode
    {
        /**
         * constructor: ProposalSemesterTreeNode
         * 
         * Whenever the ProposalSemesterTreeNode is instantiated, the subnodes will
         * also be set with the correct data
         * 
         * @param proposalSemester
         */
        public ProposalSemesterTreeNode(ProposalSemester proposalSemester) {
            super(proposalSemester);

            // Blocks comes before Pools; Pools takes index 1 only when a Blocks node already
            // exists.
            this.add(proposalSemester.getBlocks(true));
            this.add(proposalSemester.getPools(true));
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        protected int childIndex(XmlElement child) {
            int index = -1;
            boolean hasBlocksChild = this.hasChildOfType(ProposalSemester.Blocks.class);
            boolean hasPoolsChild = this.hasChildOfType(ProposalSemester.Pools.class);

            if (child instanceof ProposalSemester.Blocks) {
                if (hasBlocksChild) {
                    throw new RuntimeException("There exists a Blocks node already");
                }

                index = 0;
            }

            if (child instanceof ProposalSemester.Pools) {
                if (hasPoolsChild) {
                    throw new RuntimeException("There exists a Pools node already");
                }

                index = (hasBlocksChild) ? 1 : 0;
            }

            return index;
        }
    }

    /**
     * class: BlocksTreeNode
     * <p/>
     * The BlocksNode will be added to the NavigationTree as soon as the proposal node is created. It is part of it.
     * 
     */
    public static class BlocksTreeNode extends NavigationTreeNode
    {
        public BlocksTreeNode(ProposalSemester.Blocks blocks) {
            super(blocks);
            for (Block block: this.sortedBlocks()) {
                this.add(block);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        protected int childIndex(XmlElement child) {
            return this.sortedBlocks().indexOf((Block) child);
        }

        private List<Block> sortedBlocks() {
            // The copy keeps the sort from reordering the semester's own block list.
            List<Block> blocks = new ArrayList<>(((ProposalSemester.Blocks) userObject).getBlock());
            return BlockTreeSort.sortBlocks(blocks);
        }
    }

    /**
     * class: BlockTreeNode
     * <p/>
     * this class will be used to represent a Block node inside the navigation tree
     * 
     */
    public static class BlockTreeNode extends NavigationTreeNode
    {
        public BlockTreeNode(Block block) {
            super(block);
            // Pointings are shown in model order.
            for (Pointing pointing: block.pointings()) {
                this.add(pointing);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        @Override
        protected int childIndex(XmlElement child) {
            return ((Block) userObject).pointings().indexOf((Pointing) child);
        }

    }

    /**
     * class: PoolsTreeNode
     * <p/>
     * The PoolsNode will be added to the NavigationTree as soon as the proposal node is created. It is part of it.
     * 
     */
    public static class PoolsTreeNode extends NavigationTreeNode
    {
        public PoolsTreeNode(ProposalSemester.Pools pools) {
            super(pools);
            for (Pool pool: this.sortedPools()) {
                this.add(pool);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        protected int childIndex(XmlElement child) {
            return this.sortedPools().indexOf((Pool) child);
        }

        private List<Pool> sortedPools() {
            ProposalSemester.Pools pools = (ProposalSemester.Pools) this.userObject;
            return PoolTreeSort.sortPools(pools.getPool());
        }
    }

    /**
     * class: PointingTreeNode
     * <p/>
     * this class will be used to represent a Pointing node inside the navigation tree
     * 
     */
    public static class PointingTreeNode extends NavigationTreeNode
    {
        public PointingTreeNode(Pointing pointing) {
            super(pointing);
            // Built from the same list childIndex uses, so both follow the proposal's node-type
            // settings.
            for (XmlElement child: childElements()) {
                this.add(child);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        @Override
        protected int childIndex(XmlElement child) {
            return childElements().indexOf(child);
        }

        private List<XmlElement> childElements() {
            Pointing pointing = (Pointing) this.userObject;
            IProposal proposal = pointing.proposal();
            // Only the highest level the proposal shows as nodes becomes the children:
            // observations, else telescope configurations, else payload configurations, else
            // instruments.
            boolean hasObservationNodes =
                TreeNodeFactory.isTreeNodeType(Observation.class, proposal);
            boolean hasTelescopeConfigNodes =
                TreeNodeFactory.isTreeNodeType(TelescopeConfig.class, proposal);
            boolean hasPayloadConfigNodes =
                TreeNodeFactory.isTreeNodeType(PayloadConfig.class, proposal);
            List<XmlElement> childElements = new ArrayList<>();
            // The first observation's acquisition is put in front only when observations are not
            // nodes, so the other children then start at index 1. A pointing without observations
            // gets no acquisition child.
            if (!hasObservationNodes) {
                //without observation nodes, add the acquisition node as the first
                //pointing child (i.e. before Instrument node)
                List<Observation> observations = pointing.observations();
                if (!observations.isEmpty()) {
                    childElements.add(observations.get(0).getAcquisition(true));
                }
            }
            if (hasObservationNodes) {
                childElements.addAll(pointing.observations());
            }
            else if (hasTelescopeConfigNodes) {
                childElements.addAll(pointing.telescopeConfigurations(false));
            }
            else
            if (hasPayloadConfigNodes) {
                childElements.addAll(pointing.payloadConfigurations(false));
            }
            else {
                childElements.addAll(pointing.instruments(false));
            }
            return childElements;
        }
    }

    /**
     * class: ObservationTreeNode
     * <p/>
     * this class will be used to represent a Observation node inside the navigation tree
     * 
     */
    public static class ObservationTreeNode extends NavigationTreeNode
    {
        public ObservationTreeNode(Observation observation) {
            super(observation);
            for (XmlElement child: childElements()) {
                this.add(child);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        @Override
        protected int childIndex(XmlElement child) {
            return childElements().indexOf(child);
        }

        private List<XmlElement> childElements() {
            Observation observation = (Observation) this.userObject;
            IProposal proposal = observation.proposal();
            boolean hasTelescopeConfigNodes =
                TreeNodeFactory.isTreeNodeType(TelescopeConfig.class, proposal);
            boolean hasPayloadConfigNodes =
                TreeNodeFactory.isTreeNodeType(PayloadConfig.class, proposal);
            List<XmlElement> childElements = new ArrayList<>();
            // The acquisition always comes first, so configurations or instruments start at index
            // 1.
            childElements.add(observation.getAcquisition(true));
            if (hasTelescopeConfigNodes) {
                childElements.addAll(observation.telescopeConfigurations(false));
            }
            else
            if (hasPayloadConfigNodes) {
                childElements.addAll(observation.payloadConfigurations(false));
            }
            else {
                childElements.addAll(observation.instruments(false));
            }
            return childElements;
        }
    }

    /**
     * class: TelescopeConfigTreeNode
     * <p/>
     * this class will be used to represent a TelescopeConfig node inside the navigation tree
     * 
     */
    public static class TelescopeConfigTreeNode extends NavigationTreeNode
    {
        public TelescopeConfigTreeNode(TelescopeConfig telescopeConfig) {
            super(telescopeConfig);
            for (XmlElement child: childElements()) {
                this.add(child);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        @Override
        protected int childIndex(XmlElement child) {
            return childElements().indexOf(child);
        }

        private List<XmlElement> childElements() {
            TelescopeConfig telescopeConfig = (TelescopeConfig) this.userObject;
            IProposal proposal = telescopeConfig.proposal();
            boolean hasPayloadConfigNodes =
                TreeNodeFactory.isTreeNodeType(PayloadConfig.class, proposal);
            List<XmlElement> childElements = new ArrayList<>();
            // Payload configurations replace instruments as children when the proposal shows them
            // as nodes.
            if (hasPayloadConfigNodes) {
                childElements.addAll(telescopeConfig.payloadConfigurations(false));
            }
            else {
                childElements.addAll(telescopeConfig.instruments(false));
            }
            return childElements;
        }
    }

    /**
     * class: PayloadConfigTreeNode
     * <p/>
     * this class will be used to represent a PayloadConfig node inside the navigation tree
     * 
     */
    public static class PayloadConfigTreeNode extends NavigationTreeNode
    {
        public PayloadConfigTreeNode(PayloadConfig payloadConfig) {
            super(payloadConfig);
            for (XmlElement instrument: payloadConfig.instruments()) {
                this.add(instrument);
            }
        }

        /**
         * method: childIndex:
         * returns the index in the DefaultMutableTreeNode of a particular
         * proposal element or -1 if no such element exists
         * 
         * @param child
         * @return
         */
        @Override
        protected int childIndex(XmlElement child) {
            PayloadConfig payloadConfig = (PayloadConfig) this.userObject;
            return payloadConfig.instruments().indexOf(child);
        }
    }

}
