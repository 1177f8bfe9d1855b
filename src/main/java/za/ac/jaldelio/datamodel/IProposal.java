/*
 * Describes a proposal of either phase: accessors for its semester, investigators, partners,
 * targets, funding and flags, plus change tracking and schema validation. Two small value types
 * come with it: TimeContribution holds a partner's share of time for a semester, and
 * ProposalYearAndSemester orders semesters by year, then semester, and can step to the next one.
 * ProposalHelper holds shared rules: which proposal types need full details, inclusive semester
 * range checks, detection of blocks or targets that nothing references, and cleanup. Cleanup drops
 * pool references to unknown pools and duplicate phase 1 observations, with ancestor
 * observing-time updates suspended until it finishes.
 */
package za.ac.jaldelio.datamodel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.xml.bind.JAXBElement;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.Partners;
import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HasAfricanPI;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

public interface IProposal {

    void setParent(XmlElement parent);

    Targets getTargets(boolean create);

    void updateSemester(Long year, Long semester);

    void setProposalType(ProposalType proposalType);

    ProposalType getProposalType();

    int getProposalPhase();

    void setCode(String code);

    Set<Partner> partners();

    ScientificJustification getScientificJustification();

    ScientificJustification getScientificJustification(boolean create);

    Investigators getInvestigators();

    Investigators getInvestigators(boolean create);

    Partners getPartners(boolean create);

    HasAfricanPI getHasAfricanPI();

    List<Target> targetList();

    Set<FindingChart> findingChartList();

    void setYear(Long year);

    void _setYear(Long year);

    Long getYear();

    Long _getYear();

    void setSemester(Long semester);

    void _setSemester(Long semester);

    String getTitle();

    void setTitle(String title);

    String getAbstract();

    void setAbstract(String abstractText);

    Outreach getOutreach();

    Long getSemester();

    Long _getSemester();

    Date getSemesterStart();

    Date getSemesterEnd();

    Interval<Date> semesterInterval();

    List<IProposal.ProposalYearAndSemester> yearsAndSemesters();

    /**
     * @return list of all the semesters that occur in the proposal
     */
    List<Interval<Date>> semesters();

    boolean isScience();

    String getPrincipalContact();

    void setPrincipalContact(String principalContact);

    void _setPrincipalContact(String principalContact);

    String getPrincipalInvestigator();

    void setPrincipalInvestigator(String principalInvestigator);

    void _setPrincipalInvestigator(String principalInvestigator);

    String getCode();

    Long getPhase();

    boolean isTargetOfOpportunity();

    Boolean isFinal();

    ExternalFunding getExternalFunding(boolean create);

    ExternalFunding getExternalFunding();
    
    void setExternalFunding(ExternalFunding externalFunding);

    boolean requestingTimeFrom(Partner partner);

    String getSchemaVersion();

    File proposalDirectory();

    Iterator<XmlElement> descendants(boolean includeSelf);

    boolean hasChanged();

    void markAsChanged();

    void markAsUnchanged();

    XmlElement getParent();

    void validate(SchemaType schemaType);

    void setFinal(Boolean finalFlag);
    
    ObservingTime getObsTime();

    boolean timeDistributionRequired();

    Investigator principalInvestigator();

    Investigator principalContact();

    boolean isForOrEarlier(long year, long semester);

    boolean isForOrLater(long year, long semester);

    /**
     * Immutable snapshot of one partner's time share; the constructor keeps only the partner's
     * value() string, so a null partner fails with a NullPointerException at construction.
     */
    class TimeContribution {
        private String partnerName;
        private long percentage;
        private double amount;
        private Semester semester;

        public TimeContribution(Partner partner, long percentage, double amount, Semester semester) {
            this.partnerName = partner.value();
            this.percentage = percentage;
            this.amount = amount;
            this.semester = semester;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public long getPercentage() {
            return percentage;
        }

        public double getAmount() {
            return amount;
        }

        public Semester getSemester() {
            return semester;
        }
    }

    /**
     * Year and semester are public and mutable, so changing them on an instance already in a hash
     * set or sorted collection breaks lookups.
     */
    class ProposalYearAndSemester implements Comparable<ProposalYearAndSemester> {

        public long year;

        public long semester;

        public ProposalYearAndSemester(long year, long semester) {
            this.year = year;
            this.semester = semester;
        }

        /**
         * Semester 1 moves to semester 2 of the same year, and any other semester moves to
         * semester 1 of the next year, e.g. (2023, 1) gives (2023, 2) and (2023, 2) gives (2024,
         * 1).
         */
        public ProposalYearAndSemester next() {
            long nextYear = semester == 1L ? year : year + 1L;
            long nextSemester = semester == 1L ? 2L : 1L;
            return new ProposalYearAndSemester(nextYear, nextSemester);
        }

        /**
         * The interval's bounds come straight from a Semester built from the same year and
         * semester, so it agrees with that class's start and end dates.
         */
        public Interval<Date> timeInterval() {
            Semester s = new Semester(year, semester);
            Date semesterStart = s.getSemesterStart();
            Date semesterEnd = s.getSemesterEnd();
            return new Interval<>(semesterStart, semesterEnd);
        }

        @Override
        public int compareTo(ProposalYearAndSemester other) {
            // Orders by year first and only compares semesters within the same year, so (2023, 2)
            // sorts before (2024, 1).
            if (year < other.year) {
                return -1;
            } else if (year == other.year) {
                if (semester < other.semester) {
                    return -1;
                } else if (semester == other.semester) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        }

        @Override
        public int hashCode() {
            // Only the last two digits of the year are used, e.g. (2023, 2) hashes to 23 + 2 = 25;
            // (2024, 1) also gives 25, which is allowed because equal objects still share a hash.
            return (int) ((year % 100) + semester);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ProposalYearAndSemester)) return false;
            ProposalYearAndSemester other = (ProposalYearAndSemester) o;
            return year == other.year && semester == other.semester;
        }

    }

    class ProposalHelper {

        public static boolean fullDetailsRequired(ProposalType proposalType) {
            // Returns true only for these eight types; any other type, or null, needs no full
            // details.
            return proposalType == ProposalType.SCIENCE
                    || proposalType == ProposalType.LARGE_SCIENCE
                    || proposalType == ProposalType.KEY_SCIENCE_PROJECT
                    || proposalType == ProposalType.SCIENCE_VERIFICATION
                    || proposalType == ProposalType.NOIRLAB
                    || proposalType == ProposalType.OPTICON_MINUS_RADIONET_PILOT
                    || proposalType == ProposalType.PHASE_1_TEST
                    || proposalType == ProposalType.PHASE_2_TEST;
        }

        public static boolean timeDistributionRequired(IProposal proposal) {
            // A code containing "NOIR" anywhere wins over the proposal type, so even a SCIENCE
            // proposal with such a code needs no time distribution.
            if (proposal.getCode() != null && proposal.getCode().contains("NOIR")) {
                // NOIR proposals do not require time distribution
                return false;
            } else {
                // Otherwise only SCIENCE and LARGE_SCIENCE proposals require a time distribution.
                return proposal.getProposalType() == ProposalType.SCIENCE ||
                        proposal.getProposalType() == ProposalType.LARGE_SCIENCE;
            }
        }

        /**
         * Inclusive comparison, e.g. a proposal for 2023 semester 2 is for or earlier than (2023,
         * 2) and (2024, 1) but not (2023, 1).
         */
        public static boolean isForOrEarlier(IProposal proposal, long year, long semester) {
            if (proposal == null) return false;
            // A proposal without a year or semester counts as neither earlier nor later, so both
            // range checks return false for it.
            if (proposal.getYear() == null || proposal.getSemester() == null) return false;
            if (proposal.getYear() < year) return true;
            else if (proposal.getYear() > year) return false;
            else return proposal.getSemester() <= semester;
        }

        public static boolean isForOrLater(IProposal proposal, long year, long semester) {
            if (proposal == null) return false;
            if (proposal.getYear() == null || proposal.getSemester() == null) return false;
            // Mirror of isForOrEarlier: a later year is enough, and in the same year the semester
            // must be at least the given one.
            if (proposal.getYear() < year) return false;
            else if (proposal.getYear() > year) return true;
            else return proposal.getSemester() >= semester;
        }

        public static boolean hasStrayElements(IProposal proposal) {
            // Only phase 2 proposals are checked; they are cast to the XML Proposal class to reach
            // their blocks, and all other phases report no stray elements.
            if (proposal.getPhase() == 2L) {
                za.ac.jaldelio.proposal.datamodel.xml.Proposal phase2 =
                        (za.ac.jaldelio.proposal.datamodel.xml.Proposal) proposal;
                // Blocks and targets are checked together against one set of references.
                List<Object> all = new ArrayList<>();
                all.addAll(phase2.blocks());
                all.addAll(phase2.targetList());

                return hasStrayElements(all, phase2);
            } else {
                return false;
            }
        }


        public static boolean hasStrayElements(List<?> elements, IProposal proposal) {
            // Collects every "Ref" key value in the proposal's tree, so the proposal must also be
            // an XmlElement or the cast fails.
            Set<Object> refs
                    = ((XmlElement) proposal).findKeyValues("Ref");

            // an element is stray if no reference in the proposal points to its id
            for (Object e : elements) {
                // JAXB wrappers are unwrapped so the wrapped object's id is checked instead of the
                // wrapper.
                if (e instanceof JAXBElement) {
                    e = ((JAXBElement<?>) e).getValue();
                }
                // Elements without an id are never counted as stray, and the loop stops at the
                // first element whose id no reference names.
                if (e instanceof Referenceable) {
                    String id = ((Referenceable) e).getId();
                    if (!refs.contains(id)) {
                        // the element is orphaned
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Retrieve all InPool elements for the block, and remove the ones that do not reference
         * pools of the block's semester.
         */
        public static void clean(IProposal proposal, boolean cleanTargets) {
            // Saves the current ancestor update setting and turns updates off while elements are
            // removed; the finally block puts the saved value back even if cleaning throws.
            boolean currentNoAncestorObsTimeUpdates = XmlElement.isNoAncestorObsTimeUpdates();
            XmlElement.setNoAncestorObsTimeUpdates(true);
            try {
                if (proposal.getPhase() == 2L) {
                    Proposal phase2 = (Proposal) proposal;
                    clean(phase2.blocks(), phase2);
                    if (cleanTargets) {
                        clean(phase2.getTargets().getTarget(), phase2);
                    }
                    // Observing times are recalculated once after all removals rather than after
                    // each one.
                    phase2.updateOwnAndDescendantObservingTimes();
                } else {
                    clean((P1Proposal) proposal);
                }
            } finally {
                XmlElement.setNoAncestorObsTimeUpdates(currentNoAncestorObsTimeUpdates);
            }
        }

        private static void clean(List<?> elements, IProposal proposal) {
            // Iterates over a copy because blocks may be removed from the original list inside the
            // loop.
            List<Object> elementList = new ArrayList<>(elements);
            for (Object e : elementList) {
                if (e instanceof Block) {
                    Block block = (Block) e;
                    // A block missing its year or semester is dropped from the list, but its pool
                    // references are still pruned below.
                    if (block.year() == null || block.semester() == null) elements.remove(block);

                    // Pool references are gathered first and removed after the loop so the block's
                    // InPool list is not changed while it is being iterated.
                    List<InPool> missingPools = new ArrayList<>();
                    for (InPool inPool : block.getInPool()) {
                        String poolCode = inPool.getPoolCode();
                        if (poolCode != null) {
                            // The pool is looked up by the block's proposal semester and pool
                            // code; a reference is dropped if no pool is found or the pool lacks a
                            // year or semester, while references without a pool code are kept.
                            Optional<Pool> p = Pool.fromPoolCode(block.proposalSemester(), poolCode);
                            boolean poolMissing =
                                    !p.isPresent() || p.get().year() == null || p.get().semester() == null;

                            if (poolMissing) missingPools.add(inPool);
                        }
                    }

                    for (InPool missingPool : missingPools) {
                        ((Block) e).getInPool().remove(missingPool);
                    }
                }
            }
        }

        private static void clean(P1Proposal proposal) {
            // Phase 1 cleanup only acts when the proposal has an observations element.
            if (proposal.getObservations() != null) {
                removeGhostObservations(proposal.getObservations().getObservation());
            }
        }

        /**
         * Keeps at most one observation per target reference: the first non-empty one, or the
         * first empty one if none is non-empty, and drops observations without a target reference.
         * For example, with [empty A, non-empty B, non-empty C, empty D] for one target, A is kept
         * at first, B marks A as a ghost, C is a ghost because B came first, D is a ghost, and
         * only B remains.
         */
        private static void removeGhostObservations(List<P1Observation> observations) {
            Set<String> targetIds = new HashSet<>();
            for (P1Observation observation : observations) {
                String targetId = observation.getTargetRef();
                if (targetId != null) {
                    targetIds.add(targetId);
                }
            }

            // Both maps are filled for every referenced target up front, so the lookups in the
            // next loop never return null.
            Map<String, Set<P1Observation>> emptyObservations = new HashMap<>();
            Map<String, Set<P1Observation>> nonEmptyObservations = new HashMap<>();
            for (String targetId : targetIds) {
                emptyObservations.put(targetId, new HashSet<>());
                nonEmptyObservations.put(targetId, new HashSet<>());
            }

            Set<P1Observation> ghostObservations = new HashSet<>();

            for (P1Observation observation : observations) {
                String targetId = observation.getTargetRef();
                if (targetId == null) {
                    ghostObservations.add(observation);
                } else {
                    boolean isNonEmpty = isNonEmptyObservation(observation);
                    boolean emptyObservationFoundAlready = !emptyObservations.get(targetId).isEmpty();
                    boolean nonEmptyObservationFoundAlready = !nonEmptyObservations.get(targetId).isEmpty();
                    if (isNonEmpty) {
                        if (nonEmptyObservationFoundAlready) {
                            ghostObservations.add(observation);
                        }
                        ghostObservations.addAll(emptyObservations.get(targetId));
                        nonEmptyObservations.get(targetId).add(observation);
                    } else {
                        if (nonEmptyObservationFoundAlready || emptyObservationFoundAlready) {
                            ghostObservations.add(observation);
                        }
                        emptyObservations.get(targetId).add(observation);
                    }
                }
            }

            boolean alwaysUnsafe = XmlElement.isAlwaysUnsafe();
            // The always-unsafe setting is switched on only for the removals and restored in the
            // finally block, even if a removal throws.
            XmlElement.setAlwaysUnsafe(true);
            try {
                for (P1Observation o : ghostObservations) {
                    observations.remove(o);
                }
            } finally {
                XmlElement.setAlwaysUnsafe(alwaysUnsafe);
            }
        }

        private static boolean isNonEmptyObservation(P1Observation observation) {
            // An observation counts as non-empty if it has an observing time, or a maximum lunar
            // phase with a value.
            return (observation.getObservingTime() != null && (observation.getObservingTime() != null)) ||
                    (observation.getMaximumLunarPhase() != null && observation.getMaximumLunarPhase().getValue() != null);
        }
    }
}
