/*
 * Models a phase 2 proposal whose texts, blocks, pools, visits and time allocations live in
 * ProposalSemester entries. Text getters read the entry that matches the proposal's own year and
 * semester and return null if there is none; text setters create that entry first. The collection
 * methods (blocks, pools, observations and so on) gather content from every semester, while
 * updateObsTime looks only at the proposal's own semester. updateObsTime fills obsTime and the
 * priorityTimes cache, so getObsTime and priorityTime report zero or stale values until it has
 * run. The change flag tells the parent Proposals node whenever it flips.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * A phase 2 proposal. Its texts and blocks are kept per semester (see {@link ProposalSemester});
 * the texts returned by this class are those of the proposal's own semester.
 */
@XmlType(namespace = "", name = "Proposal")
@XmlRootElement(namespace = "", name = "Proposal")
public class Proposal extends ProposalImpl implements IProposal, WithObsTime {

    /**
     * The reason given for the target of opportunity of a gravitational wave event proposal.
     */
    @XmlTransient
    public static final String GRAVITATIONAL_WAVE_EVENT_REASON = "Gravitational wave event";

    /**
     * Read by hasChanged and written only through updateChangeStatus, so every flip reaches the
     * parent. Not written to XML.
     */
    @XmlTransient
    private boolean changed;

    /**
     * Result of the last updateObsTime. It starts at zero, so getObsTime never returns null before
     * the first update.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Keyed by priority (0 to 4), then by moon. Only updateObsTime fills it, and it clears the map
     * first. priorityTime falls back to zero for any missing key.
     */
    @XmlTransient
    private final Map<Integer, Map<Moon, ObservingTime>> priorityTimes = new HashMap<>();

    /**
     * Stays null until updateProposalComponent is called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    /**
     * Boxed, so it stays null until setPostSubmissionDayLimit is called. Not written to XML.
     */
    @XmlTransient
    private Integer postSubmissionDayLimit;

    public Proposal() {
        init();
    }

    /**
     * Each default is applied only when its value is null, so values that are already set are left
     * alone.
     */
    @Override
    protected void customInit() {
        // The schema version comes from the first line of Version.conf if none is set yet.
        if (getSchemaVersion() == null) {
            // The leading slash resolves the path from the classpath root, not from the package of
            // PIPTManager.
            InputStream input = PIPTManager.class.getResourceAsStream("/schema/Version.conf");
            // try-with-resources closes the reader and, through it, the underlying stream.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
                // Only the first line is used. readLine drops the line terminator and trim drops
                // any surrounding spaces.
                _setSchemaVersion(reader.readLine().trim());
            } catch (IOException ioe) {
                // Wrapping the checked IOException means customInit does not have to declare it.
                throw new RuntimeException(ioe);
            }
        }
        if (getPhase() == null) {
            // Matches getProposalPhase, which always reports 2.
            _setPhase(2L);
        }
        // The fields are assigned directly. Both are replaced from the observation semester even
        // if only one of them was null.
        if (year == null || semester == null) {
            Semester s = Semester.getObservationSemester(this);
            year = s.getYear();
            semester = s.getSemester();
        }
    }

    /* ----------------------------------------------------------------------- */
    /* --- Semesters ---------------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * The proposal semester for the given year and semester, or null if there is none.
     */
    public ProposalSemester proposalSemester(Long year, Long semester) {
        // Passing create as false means a lookup never adds a semester.
        return proposalSemester(year, semester, false);
    }

    /**
     * The proposal semester for the given year and semester. If there is none and create is true, it
     * is created and added.
     */
    public ProposalSemester proposalSemester(Long year, Long semester, boolean create) {
        // Linear search. Objects.equals lets a null year or semester match an entry with the same
        // null value. If there are duplicates, the first match wins.
        for (ProposalSemester proposalSemester : getProposalSemester()) {
            if (Objects.equals(proposalSemester.getYear(), year) && Objects.equals(proposalSemester.getSemester(), semester)) {
                return proposalSemester;
            }
        }
        if (!create) {
            return null;
        }
        // The new entry is appended to the proposal's list, so later lookups for the same year and
        // semester find it instead of creating another.
        ProposalSemester proposalSemester = XmlElement.newInstance(ProposalSemester.class);
        proposalSemester.setYear(year);
        proposalSemester.setSemester(semester);
        getProposalSemester().add(proposalSemester);
        return proposalSemester;
    }

    /**
     * The proposal semester of the proposal's own year and semester, created if need be.
     */
    private ProposalSemester currentSemester() {
        // Has a side effect: it adds an empty semester entry when none exists. That is why only
        // the setters use it.
        return proposalSemester(getYear(), getSemester(), true);
    }

    /**
     * The proposal semester of the proposal's own year and semester, or null if there is none.
     */
    @Override
    public ProposalSemester proposalSemester() {
        // The non-creating counterpart of currentSemester. It returns null when the proposal's own
        // semester has no entry.
        return proposalSemester(getYear(), getSemester());
    }

    @Override
    public void updateSemester(Long year, Long semester) {
        // Only the year and semester values change here; no ProposalSemester entry is created.
        // updateForSemesterChange does that.
        _setYear(year);
        setSemester(semester);
    }

    /**
     * Makes sure that there is a proposal semester for the proposal's (changed) semester and updates
     * the observing times.
     */
    public void updateForSemesterChange() {
        // Called only for its side effect of creating the entry for the new semester. Its return
        // value is ignored.
        currentSemester();
        updateObsTime();
    }

    @Override
    public Long _getYear() {
        return year;
    }

    @Override
    public Long _getSemester() {
        return semester;
    }

    @Override
    public Date getSemesterStart() {
        // A new Semester is built from the current year and semester on every call; nothing is
        // cached.
        return new Semester(getYear(), getSemester()).getSemesterStart();
    }

    @Override
    public Date getSemesterEnd() {
        return new Semester(getYear(), getSemester()).getSemesterEnd();
    }

    @Override
    public Interval<Date> semesterInterval() {
        return new Interval<>(getSemesterStart(), getSemesterEnd());
    }

    @Override
    public List<IProposal.ProposalYearAndSemester> yearsAndSemesters() {
        // The proposal's own semester is listed even when it has no ProposalSemester entry.
        List<IProposal.ProposalYearAndSemester> yearsAndSemesters = new ArrayList<>();
        if (getYear() != null && getSemester() != null) {
            yearsAndSemesters.add(new IProposal.ProposalYearAndSemester(getYear(), getSemester()));
        }
        for (ProposalSemester proposalSemester : getProposalSemester()) {
            if (proposalSemester.getYear() != null && proposalSemester.getSemester() != null) {
                IProposal.ProposalYearAndSemester s = new IProposal.ProposalYearAndSemester(proposalSemester.getYear(),
                        proposalSemester.getSemester());
                // Relies on ProposalYearAndSemester equality to keep each year and semester only
                // once, for example when the own semester also has an entry.
                if (!yearsAndSemesters.contains(s)) {
                    yearsAndSemesters.add(s);
                }
            }
        }
        // Uses the natural order of ProposalYearAndSemester, so the result does not depend on the
        // order of the entries in the XML.
        Collections.sort(yearsAndSemesters);
        return yearsAndSemesters;
    }

    @Override
    public List<Interval<Date>> semesters() {
        List<Interval<Date>> semesters = new ArrayList<>();
        for (IProposal.ProposalYearAndSemester yearAndSemester : yearsAndSemesters()) {
            // The intervals come in the same sorted order as yearsAndSemesters.
            semesters.add(yearAndSemester.timeInterval());
        }
        return semesters;
    }

    @Override
    public boolean isForOrEarlier(long year, long semester) {
        return IProposal.ProposalHelper.isForOrEarlier(this, year, semester);
    }

    @Override
    public boolean isForOrLater(long year, long semester) {
        return IProposal.ProposalHelper.isForOrLater(this, year, semester);
    }

    /* ----------------------------------------------------------------------- */
    /* --- Texts of the proposal's semester ----------------------------------- */
    /* ----------------------------------------------------------------------- */

    @Override
    public String getTitle() {
        // Reading does not create a semester entry; without one, the title is null.
        ProposalSemester s = proposalSemester(getYear(), getSemester());
        return s != null ? s.getTitle() : null;
    }

    @Override
    public void setTitle(String title) {
        // Setting a text on a proposal that has no entry for its own semester adds that entry
        // first.
        currentSemester().setTitle(title);
    }

    @Override
    public String getAbstract() {
        ProposalSemester s = proposalSemester(getYear(), getSemester());
        return s != null ? s.getAbstract() : null;
    }

    @Override
    public void setAbstract(String abstractText) {
        currentSemester().setAbstract(abstractText);
    }

    @Override
    public Outreach getOutreach() {
        ProposalSemester s = proposalSemester(getYear(), getSemester());
        return s != null ? s.getOutreach() : null;
    }

    public void setOutreach(Outreach outreach) {
        currentSemester().setOutreach(outreach);
    }

    public String getReadMe() {
        ProposalSemester s = proposalSemester(getYear(), getSemester());
        return s != null ? s.getReadMe() : null;
    }

    public String getNightlogSummary() {
        ProposalSemester s = proposalSemester(getYear(), getSemester());
        return s != null ? s.getNightlogSummary() : null;
    }

    /* ----------------------------------------------------------------------- */
    /* --- General details ---------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    @Override
    public int getProposalPhase() {
        // Fixed at 2, whatever getPhase holds.
        return 2;
    }

    @Override
    public boolean isTargetOfOpportunity() {
        // Any target-of-opportunity element counts, whatever its reason.
        return getTargetOfOpportunity() != null;
    }

    /**
     * Makes this proposal a target of opportunity for a gravitational wave event.
     */
    public void setGWToO() {
        // Only the reason is set; any other content of the target-of-opportunity element is left
        // as it is.
        getTargetOfOpportunity(true).setReason(GRAVITATIONAL_WAVE_EVENT_REASON);
    }

    public void setPostSubmissionDayLimit(int nDays) {
        postSubmissionDayLimit = nDays;
    }

    @Override
    public Set<Partner> partners() {
        // The set keeps each partner once, however many investigators share it. Investigators
        // without a partner are skipped, and the order is not defined.
        Set<Partner> partners = new HashSet<>();
        for (Investigator investigator : getInvestigators(true).getInvestigator()) {
            if (investigator.getPartner() != null) {
                partners.add(investigator.getPartner());
            }
        }
        return partners;
    }

    @Override
    public boolean requestingTimeFrom(Partner partner) {
        // The partners are recomputed on every call, so changes to investigators show up at once.
        return partners().contains(partner);
    }

    @Override
    public boolean isScience() {
        // Only these five proposal types count as science; every other type, and a null type, does
        // not.
        return getProposalType() == ProposalType.SCIENCE
                || getProposalType() == ProposalType.KEY_SCIENCE_PROJECT
                || getProposalType() == ProposalType.LARGE_SCIENCE
                || getProposalType() == ProposalType.NOIRLAB
                || getProposalType() == ProposalType.OPTICON_MINUS_RADIONET_PILOT;
    }

    @Override
    public boolean timeDistributionRequired() {
        return IProposal.ProposalHelper.timeDistributionRequired(this);
    }

    @Override
    public Investigator principalInvestigator() {
        // The principal investigator is stored as an email address and resolved against the
        // investigator list.
        return Investigator.findByEmail(getInvestigators(true).getInvestigator(), getPrincipalInvestigator());
    }

    @Override
    public Investigator principalContact() {
        return Investigator.findByEmail(getInvestigators(true).getInvestigator(), getPrincipalContact());
    }

    /**
     * The investigator with the given email address, or null.
     */
    public Investigator getInvestigator(String email) {
        return Investigator.findByEmail(getInvestigators(true).getInvestigator(), email);
    }

    @Override
    public List<Target> targetList() {
        return getTargets(true).getTarget();
    }

    @Override
    public Set<FindingChart> findingChartList() {
        // Collected in a set, so a chart shared by several targets appears once, as judged by its
        // equals and hashCode.
        Set<FindingChart> findingCharts = new HashSet<>();
        for (Target target : targetList()) {
            findingCharts.addAll(target.getFindingChart());
        }
        return findingCharts;
    }

    public boolean hasHorizonsTarget() {
        for (Target target : targetList()) {
            // Returns at the first target with Horizons ephemerides; without targets the result is
            // false.
            if (target.getHorizonsEphemerides() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<XmlElement> descendants(boolean includeSelf) {
        // includeSelf is passed through; the second flag is always false here.
        return descendants(includeSelf, false);
    }

    /* ----------------------------------------------------------------------- */
    /* --- Change status ------------------------------------------------------ */
    /* ----------------------------------------------------------------------- */

    @Override
    public void markAsChanged() {
        updateChangeStatus(true);
    }

    @Override
    public void markAsUnchanged() {
        updateChangeStatus(false);
    }

    @Override
    public boolean hasChanged() {
        return changed;
    }

    /**
     * The previous value is kept so the parent is notified only on a real flip. Marking an already
     * changed proposal as changed sends nothing.
     */
    private void updateChangeStatus(boolean changed) {
        boolean previousStatus = this.changed;
        this.changed = changed;
        // The parent is expected to be a Proposals node; a proposal without a parent only updates
        // its flag.
        if (previousStatus != changed && getParent() != null) {
            ((Proposals) getParent()).savingStatusChanged(this);
        }
    }

    /* ----------------------------------------------------------------------- */
    /* --- Content of all semesters ------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    public List<Block> blocks() {
        // A new list filled semester by semester, in list order. Adding to or removing from it
        // does not change the proposal.
        List<Block> blocks = new ArrayList<>();
        for (ProposalSemester proposalSemester : getProposalSemester()) {
            if (proposalSemester.getBlocks() != null) {
                blocks.addAll(proposalSemester.getBlocks().getBlock());
            }
        }
        return blocks;
    }

    /**
     * Searches the blocks of every semester, not only the proposal's own.
     */
    public boolean containsBlock(String blockCode) {
        for (Block block : blocks()) {
            if (Objects.equals(block.getBlockCode(), blockCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Names are compared across all semesters; a null name matches a block whose name is null.
     */
    public boolean isExistingBlockName(String name) {
        for (Block block : blocks()) {
            if (Objects.equals(block.getName(), name)) {
                return true;
            }
        }
        return false;
    }

    public List<Pool> pools() {
        List<Pool> pools = new ArrayList<>();
        for (ProposalSemester proposalSemester : getProposalSemester()) {
            if (proposalSemester.getPools() != null) {
                pools.addAll(proposalSemester.getPools().getPool());
            }
        }
        return pools;
    }

    public List<BlockVisit> blockVisits() {
        List<BlockVisit> blockVisits = new ArrayList<>();
        for (ProposalSemester proposalSemester : getProposalSemester()) {
            if (proposalSemester.getBlockVisits() != null) {
                blockVisits.addAll(proposalSemester.getBlockVisits().getBlockVisit());
            }
        }
        return blockVisits;
    }

    /**
     * Removes the time allocations of all semesters.
     */
    public void clearTimeAllocations() {
        // Each list is emptied in place. Semesters without a TimeAllocations element are skipped,
        // and the elements themselves are kept.
        for (ProposalSemester proposalSemester : getProposalSemester()) {
            if (proposalSemester.getTimeAllocations() != null) {
                proposalSemester.getTimeAllocations().getTimeAllocation().clear();
            }
        }
    }

    /**
     * Like the methods below, this works from blocks(), so it covers every semester.
     */
    public List<SubBlock> subBlocks() {
        List<SubBlock> subBlocks = new ArrayList<>();
        for (Block block : blocks()) {
            subBlocks.addAll(block.getSubBlock());
        }
        return subBlocks;
    }

    public List<SubSubBlock> subSubBlocks() {
        List<SubSubBlock> subSubBlocks = new ArrayList<>();
        for (Block block : blocks()) {
            subSubBlocks.addAll(block.subSubBlocks());
        }
        return subSubBlocks;
    }

    public List<Pointing> pointings() {
        List<Pointing> pointings = new ArrayList<>();
        for (Block block : blocks()) {
            pointings.addAll(block.pointings());
        }
        return pointings;
    }

    public List<Observation> observations() {
        List<Observation> observations = new ArrayList<>();
        for (Block block : blocks()) {
            observations.addAll(block.observations());
        }
        return observations;
    }

    public List<Acquisition> acquisitions() {
        List<Acquisition> acquisitions = new ArrayList<>();
        for (Observation observation : observations()) {
            // Observations without an acquisition add nothing.
            if (observation.getAcquisition() != null) {
                acquisitions.add(observation.getAcquisition());
            }
        }
        return acquisitions;
    }

    public List<PayloadConfig> payloadConfigurations(boolean includeAcquisition) {
        List<PayloadConfig> payloadConfigs = new ArrayList<>();
        for (Observation observation : observations()) {
            // The flag is passed to each observation, which decides whether its acquisition's
            // configurations are included.
            payloadConfigs.addAll(observation.payloadConfigurations(includeAcquisition));
        }
        return payloadConfigs;
    }

    /**
     * The instruments of all observations, including those of the acquisitions.
     */
    public List<XmlElement> instruments() {
        List<XmlElement> instruments = new ArrayList<>();
        for (Observation observation : observations()) {
            // Passing true also collects the instruments used in acquisitions.
            instruments.addAll(observation.instruments(true));
        }
        return instruments;
    }

    /* ----------------------------------------------------------------------- */
    /* --- Observing time ----------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // Always 0; no transition time is added between proposals.
        return 0.0;
    }

    /**
     * Updates the requested time of the proposal's semester, in total and for each priority (0 to
     * 4) and moon. A block counts with the time of its accepted visits plus the time of its
     * remaining visits; blocks in a pool are counted with the pool's requested time (or the time
     * done, if that is more).
     */
    @Override
    public void updateObsTime() {
        // The old cache is cleared, so priorities and moons with no time get fresh zero entries
        // instead of keeping old values.
        priorityTimes.clear();
        double total = 0.0;
        double overhead = 0.0;
        ProposalSemester proposalSemester = proposalSemester(getYear(), getSemester());
        // Only the proposal's own semester counts. Without its entry, every cell and the total
        // come out as zero.
        List<Block> blocks = proposalSemester != null && proposalSemester.getBlocks() != null
                ? proposalSemester.getBlocks().getBlock() : new ArrayList<>();
        List<Pool> pools = proposalSemester != null && proposalSemester.getPools() != null
                ? proposalSemester.getPools().getPool() : new ArrayList<>();
        for (int priority = 0; priority <= 4; priority++) {
            // EnumMap keeps the moons in enum order and accepts only Moon keys.
            Map<Moon, ObservingTime> moonTimes = new EnumMap<>(Moon.class);
            for (Moon moon : Moon.values()) {
                double t = 0.0;
                double o = 0.0;
                for (Block block : blocks) {
                    // Blocks with a pool code are left out here because their time comes from the
                    // pools below.
                    if (block.getPoolCode() != null) {
                        continue;
                    }
                    // Asked once for each priority and moon; the result for that cell is added to
                    // the running sums.
                    ObservingTime blockTime = BlockHelper.totalRequiredTime(block, priority, moon);
                    t += blockTime.getTotalTime().getValue();
                    o += blockTime.getOverheadTime().getValue();
                }
                for (Pool pool : pools) {
                    // A pool counts with whichever is larger. With 3600 s requested and 4000 s
                    // done, 4000 s is added; with 1200 s done, 3600 s is added. Pools add no
                    // overhead.
                    t += Math.max(pool.getRequestedTime(priority, moon), pool.doneTime(priority, moon));
                }
                moonTimes.put(moon, new ObservingTime(t, o));
                // The total is the sum over all five priorities and all moons.
                total += t;
                overhead += o;
            }
            priorityTimes.put(priority, moonTimes);
        }
        // Replaced only at the end, so obsTime keeps its old value until the whole computation is
        // done.
        obsTime = new ObservingTime(total, overhead);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    /**
     * The requested time for the priority and moon, as found by the last call of updateObsTime.
     */
    public ObservingTime priorityTime(Integer priority, Moon moon) {
        Map<Moon, ObservingTime> moonTimes = priorityTimes.get(priority);
        // A priority or moon that was never computed, such as priority 5, gives a new zero time
        // instead of null.
        if (moonTimes == null || moonTimes.get(moon) == null) {
            return new ObservingTime(0.0, 0.0);
        }
        return moonTimes.get(moon);
    }

    public ProposalComponent getProposalComponent() {
        // Null until updateProposalComponent has run.
        return proposalComponent;
    }

    public void updateProposalComponent(boolean recursive) {
        // The children are the blocks of all semesters; the recursive flag is passed through
        // unchanged.
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "proposal", blocks().toArray(),
                recursive);
    }

    @Override
    public String toString() {
        // The title comes from the proposal's own semester. When it is null or empty, only the
        // code is shown.
        if (getTitle() != null && !getTitle().equals("")) {
            return getTitle() + " (" + getCode() + ")";
        }
        return getCode();
    }

    @XmlType(namespace = "", name = "FakeType-308")
    public static class ProprietaryPeriod extends ProposalImpl.ProprietaryPeriodImpl {

        public ProprietaryPeriod() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-309")
    public static class Detail extends ProposalImpl.DetailImpl {

        public Detail() {
            init();
        }

        @Override
        protected void customInit() {
        }

        /**
         * The deepest element shown in the same place of the navigation tree as the given element:
         * as long as the element has a single child of a kind which isn't shown, that child is
         * taken instead.
         */
        public XmlElement deepestEquivalentElement(XmlElement element) {
            // Starts at the given element and returns it unchanged if it has no hidden children.
            XmlElement equivalent = element;
            List<? extends XmlElement> hiddenChildren = hiddenChildren(equivalent);
            // The walk stops at zero or several hidden children, or when the children are shown.
            // For example, a Block with hidden sub-blocks and one SubBlock, whose single
            // SubSubBlock is also hidden, ends at that SubSubBlock.
            while (hiddenChildren != null && hiddenChildren.size() == 1) {
                equivalent = hiddenChildren.get(0);
                hiddenChildren = hiddenChildren(equivalent);
            }
            return equivalent;
        }

        // The children of the element if they are of a kind which isn't shown, or null.
        private List<? extends XmlElement> hiddenChildren(XmlElement element) {
            // The requested elements are read again on every call, so changes to the display
            // settings take effect at once.
            DetailInformation shown = getRequestedElements(true);
            // A null show flag counts as not shown. Element kinds other than the five below give
            // null, which ends the walk.
            if (element instanceof Block && !Boolean.TRUE.equals(shown.isShowSubBlock())) {
                return ((Block) element).getSubBlock();
            } else if (element instanceof SubBlock && !Boolean.TRUE.equals(shown.isShowSubSubBlock())) {
                return ((SubBlock) element).getSubSubBlock();
            } else if (element instanceof Pointing && !Boolean.TRUE.equals(shown.isShowObservation())) {
                return ((Pointing) element).getObservation();
            } else if (element instanceof Observation && !Boolean.TRUE.equals(shown.isShowTelescopeConfig())) {
                return ((Observation) element).getTelescopeConfig();
            } else if (element instanceof TelescopeConfig && !Boolean.TRUE.equals(shown.isShowPayloadConfig())) {
                return ((TelescopeConfig) element).getPayloadConfig();
            }
            return null;
        }
    }

    @XmlType(namespace = "", name = "FakeType-310")
    public static class BlockCodes extends ProposalImpl.BlockCodesImpl {

        public BlockCodes() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }
}
