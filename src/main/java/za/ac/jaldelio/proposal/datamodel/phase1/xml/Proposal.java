/*
 * Phase 1 proposal root. It derives its year and semester from itself, validates and warns on the
 * title, abstract, Principal Investigator partner and requested times, and reports the total
 * requested time and minimum acquisition overheads. Year and semester are set in customInit,
 * re-derived on every setCode, and filled lazily by the getters if still null. A descendant-change
 * listener re-runs warning updates on investigators, partners and related theses. A transient
 * changed flag notifies the parent Proposals node when the saving status flips.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalChecks;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.ProposalImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.rss.datamodel.phase1.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase1.xml.DalneTra;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "Proposal")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "Proposal")
public class Proposal extends ProposalImpl implements za.ac.jaldelio.datamodel.Proposal, WithObsTime {

    /**
     * Unsaved-changes flag. It is not marshalled, so it starts false for every new or loaded
     * proposal and is only altered through updateChangeStatus.
     */
    @XmlTransient
    private boolean changed;

    @XmlTransient
    public static final String TITLE_TOO_LONG_WARNING = "TitleTooLong";

    @XmlTransient
    public static final String ABSTRACT_TOO_LONG_WARNING = "AbstractTooLong";

    /**
     * Keys under which collectWarnings stores its too-short messages, one key per time category
     * plus one for the minimum useful time.
     */
    public static final String BRIGHT_TIME_WARNING = "BrightTimeWarning";
    public static final String GRAY_TIME_WARNING = "GrayTimeWarning";
    public static final String DARK_TIME_WARNING = "DarkTimeWarning";
    public static final String ANY_TIME_WARNING = "AnyTimeWarning";
    public static final String MINIMUM_USEFUL_TIME_WARNING = "MinimumUsefulTimeWarning";

    public Proposal() {
        init();
    }

    /**
     * Year and semester are taken from the proposal's own observation semester. The registered
     * listener re-runs performWarningUpdate on every investigator, partner and related thesis
     * whenever any descendant changes.
     */
    @Override
    protected void customInit() {

        // Set the year and semester to the observation semester of this proposal
        Semester s = Semester.getObservationSemester(this);
        this.year = s.getYear();
        this.semester = s.getSemester();

        // Add a listener to update warnings upon changes in descendants
        this.addDescendantChangeListener(new DescendantChangeListener() {
            @Override
            public void descendantChanged(DescendantChangeEvent event) {
                for (Investigator investigator : getInvestigators(true).getInvestigator()) {
                    investigator.performWarningUpdate();
                }
                for (Partner partner : getPartners(true).getPartner()) {
                    partner.performWarningUpdate();
                }
                for (RelatedThesis thesis : getRelatedThesis()) {
                    thesis.performWarningUpdate();
                }
            }
        }, this);
    }

    /**
     * Updates the year and semester, first from the current date and then from the observation semester of this
     * proposal.
     */
    @Override
    public void updateYearAndSemester() {
        // The current-date semester is assigned first, so year and semester are non-null while the
        // proposal-based lookup on the following lines runs. That lookup's result then overwrites
        // them.
        Semester s = Semester.getObservationSemester(new Date());
        this.year = s.getYear();
        this.semester = s.getSemester();
        s = Semester.getObservationSemester(this);
        this.year = s.getYear();
        this.semester = s.getSemester();
    }

    /**
     * Blocking checks. The title and abstract limits are delegated to ProposalChecks, which may
     * throw, and a Principal Investigator from another partner throws here. A null title or
     * abstract skips its check, and a proposal without a Principal Investigator passes.
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        if (getTitle() != null) {
            ProposalChecks.checkTitleTooLong(getTitle());
        }
        if (getAbstract() != null) {
            ProposalChecks.checkAbstractTooLong(getAbstract());
        }
        Investigator principalInvestigator = Investigator.principalInvestigator(this);
        if (principalInvestigator != null && principalInvestigator.isFromOtherPartner()) {
            String message = "The Principal Investigator must belong to a SALT partner.";
            throw new NonSchemaValidationException(message, false);
        }
    }

    /**
     * Non-blocking counterpart of performNonSchemaChecking. For both title and abstract the
     * word-count test takes precedence: a text with too many words gets only that message, and the
     * length message is used only when the word count is within the limit.
     */
    @Override
    protected void collectWarnings() {
        // Check if the title is too long
        String title = getTitle();
        if (title != null && ProposalChecks.isTitleWithTooManyWords(title)) {
            String message = ProposalChecks.titleHasTooManyWordsMessage(title);
            nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);
        } else if (title != null && ProposalChecks.isTitleTooLong(title)) {
            String message = ProposalChecks.titleTooLongMessage(title);
            nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);
        }
        // Check if the abstract is too long
        String abstractText = getAbstract();
        if (abstractText != null && ProposalChecks.isAbstractWithTooManyWords(abstractText)) {
            String message = ProposalChecks.abstractHasTooManyWordsMessage(abstractText);
            nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);
        } else if (abstractText != null && ProposalChecks.isAbstractTooLong(abstractText)) {
            String message = ProposalChecks.abstractTooLongMessage(abstractText);
            nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);
        }
        // Check if the Principal Investigator is from another partner.
        Investigator principalInvestigator = Investigator.principalInvestigator(this);
        if (principalInvestigator != null && principalInvestigator.isFromOtherPartner()) {
            String message = "The Principal Investigator must belong to a SALT partner.";
            // The condition that makes performNonSchemaChecking throw is also recorded here as a
            // warning, under a literal key that has no public constant.
            nonSchemaWarnings.put("PrincipalInvestigatorPartnerWarning", message);
        }

        // Check if the times are too short
        TotalRequestedTime totalRequestedTime = getTotalRequestedTime(true);
        // Each too-short check ignores null and zero values, so a time category that is unset or
        // zero never produces a warning.
        if (isRequestedTimeTooShort(totalRequestedTime.getBrightTime(true).getValue())) {
            nonSchemaWarnings.put(BRIGHT_TIME_WARNING, requestedTimeTooShortWarning("requested bright time"));
        }
        if (isRequestedTimeTooShort(totalRequestedTime.getGrayTime(true).getValue())) {
            nonSchemaWarnings.put(GRAY_TIME_WARNING, requestedTimeTooShortWarning("requested gray time"));
        }
        if (isRequestedTimeTooShort(totalRequestedTime.getDarkTime(true).getValue())) {
            nonSchemaWarnings.put(DARK_TIME_WARNING, requestedTimeTooShortWarning("requested dark time"));
        }
        if (isRequestedTimeTooShort(totalRequestedTime.getAnyTime(true).getValue())) {
            nonSchemaWarnings.put(ANY_TIME_WARNING, requestedTimeTooShortWarning("requested time for Any Moon"));
        }
        if (isRequestedTimeTooShort(getMinimumUsefulTime(true).getValue())) {
            nonSchemaWarnings.put(MINIMUM_USEFUL_TIME_WARNING, requestedTimeTooShortWarning("minimum useful time"));
        }
    }

    /**
     * Fills the year from the observation semester if customInit or setCode did not. _getYear
     * returns the raw field without this fallback, so it can return null.
     */
    @Override
    public Long getYear() {
        // If the field has never been initiated try to do so
        if (this.year == null) {
            this.year = Semester.getObservationSemester(this).getYear();
        }
        return super.getYear();
    }

    @Override
    public Long _getYear() {
        return this.year;
    }

    /**
     * Same lazy fallback as getYear. _getSemester returns the raw field, which can be null.
     */
    @Override
    public Long getSemester() {
        // If the field has never been initiated try to do so
        if (this.semester == null) {
            this.semester = Semester.getObservationSemester(this).getSemester();
        }
        return super.getSemester();
    }

    @Override
    public Long _getSemester() {
        return this.semester;
    }

    @Override
    public void setCode(String code) {
        super.setCode(code);
        // The proposal code must change the year and semester too
        this.updateYearAndSemester();
    }

    // Too short means less than the standard acquisition time (600 seconds) plus 100 seconds
    private boolean isRequestedTimeTooShort(Double time) {
        // Example: null and 0 give false, 650 gives true, and 700 gives false because the upper
        // bound is strict.
        return time != null && time > 0. && time < 700.0;
    }

    private String requestedTimeTooShortWarning(String requestedTimeType) {
        return "The " + requestedTimeType + " is less than the standard acquisition time (" +
                600L + " seconds) plus " + 100L + " seconds.";
    }

    /**
     * Target of Opportunity
     */
    @Override
    @XmlTransient
    public boolean isTargetOfOpportunity() {
        // A proposal counts as a target of opportunity exactly when it has a TargetOfOpportunity
        // child, whatever that child contains.
        return getTargetOfOpportunity() != null;
    }

    public ProposalComponent getProposalComponent() {
        // Always null. updateProposalComponent below is likewise empty.
        return null;
    }

    @Override
    public void markAsChanged() {
        updateChangeStatus(true);
    }

    @Override
    public void markAsUnchanged() {
        updateChangeStatus(false);
    }

    public void updateProposalComponent(boolean recursive) {
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // Always 0, so a proposal adds no transition time relative to any other WithObsTime.
        return 0;
    }

    @Override
    public ObservingTime getObsTime() {
        // Sums the four moon categories, treating each null value as 0. Example: bright 1000, gray
        // null, dark 2000 and any 500 give 3500 seconds. The second ObservingTime argument is
        // passed as null.
        TotalRequestedTime totalRequestedTime = getTotalRequestedTime(true);
        double brightTime = totalRequestedTime.getBrightTime(true).getValue() != null ? totalRequestedTime.getBrightTime(true).getValue() : 0.0;
        double grayTime = totalRequestedTime.getGrayTime(true).getValue() != null ? totalRequestedTime.getGrayTime(true).getValue() : 0.0;
        double darkTime = totalRequestedTime.getDarkTime(true).getValue() != null ? totalRequestedTime.getDarkTime(true).getValue() : 0.0;
        double anyTime = totalRequestedTime.getAnyTime(true).getValue() != null ? totalRequestedTime.getAnyTime(true).getValue() : 0.0;
        return new ObservingTime(brightTime + grayTime + darkTime + anyTime, null);
    }

    @Override
    public void updateObsTime() {
    }

    /**
     * The parent is notified only when the flag actually flips, so repeated markAsChanged calls
     * produce a single notification. Any non-null parent is cast to Proposals, so a proposal must
     * only be placed under a Proposals node. With no parent, the flag changes without notifying
     * anyone.
     */
    private void updateChangeStatus(boolean changed) {

        boolean previousStatus = this.changed;
        this.changed = changed;

        if (previousStatus != changed && getParent() != null) ((Proposals) getParent()).savingStatusChanged((IProposal) this);

    }

    @Override
    public boolean hasChanged() {
        return this.changed;
    }

    @Override
    public List<Target> targetList() {
        return getTargets(true).getTarget();
    }

    @Override
    public Set<FindingChart> findingChartList() {
        // A HashSet, so equal finding charts shared by several targets appear once. Its iteration
        // order does not follow the target order.
        Set<FindingChart> l = new HashSet<>();
        for (Target target : getTargets(true).getTarget()) {
            l.addAll(target.getFindingChart());
        }
        return l;
    }

    @Override
    /**
     * Returns the formal start date of the semester related to the proposal
     */
    public Date getSemesterStart() {
        Semester semester = Semester.getObservationSemester(this);
        return semester.getSemesterStart();
    }

    @Override
    /**
     * Returns the formal end date of the semester related to the proposal
     */
    public Date getSemesterEnd() {
        Semester semester = Semester.getObservationSemester(this);
        return semester.getSemesterEnd();
    }

    /**
     * Calculates the minimum total acquisition overheads, based on the number of targets and RSS MOS observations.
     *
     * @return The minimum sum of the acquisition overheads of all targets and RSS MOS observations.
     */
    public long minimumAcquisitionOverheads() {
        // Example: 3 mandatory and 2 optional targets give 5 * 600 = 3000 seconds, and two RSS
        // configurations with MOS set add 2 * 300, so the result is 3600. With no Targets element,
        // or a target count of zero, the 600-second floor applies before any MOS additions.
        double minimumOverheads = 0.0;
        // One acquisition (600 seconds) per target (including the 'mandatory' and optional targets)
        if (getTargets() != null) {
            // We have to exclude optional targets from the first (non-optional) targets
            int numberOfMandatoryTargets = new Targets.TargetList(getTargets().getTarget(), true).size();
            Long numberOfOptionalTargets = getTargets().getNumberOfOptionalTargets();
            // A null optional-target count is treated as 0.
            long numberOfTargets = numberOfMandatoryTargets + (numberOfOptionalTargets != null ?
                    numberOfOptionalTargets : 0);
            minimumOverheads += numberOfTargets * 600L;
        }
        // Target of Opportunity without any regular targets
        if (minimumOverheads == 0.0) {
            minimumOverheads += 600.0;
        }
        if (getInstrumentConfigurations() != null) {
            // One imaging per RSS MOS observation (assume each slit mask corresponds to one observation)
            for (InstrumentConfiguration instrumentConfiguration : getInstrumentConfigurations().getInstrumentConfiguration()) {
                // The instrument is held as untyped content. Only configurations whose converted
                // element is an Rss with a DalneTra part and a MOS setting add overhead; every
                // other instrument is ignored.
                XmlElement instrument = XmlElement.toXmlElement(instrumentConfiguration.getAny());
                if (instrument instanceof Rss) {
                    DalneTra dalneTra = ((Rss) instrument).getDalneTra();
                    if (dalneTra != null && dalneTra.getMOS() != null) {
                        // Half the standard acquisition time per MOS slit mask
                        minimumOverheads += 300.0;
                    }
                }
            }
        }
        // The sum is always a whole multiple of 300 seconds, so rounding only converts the value
        // to long.
        return Math.round(minimumOverheads);
    }

    @Override
    public String toString() {
        // Gives "Title (Code)" when the title is non-empty; otherwise it returns the code alone,
        // which is null when no code is set.
        return getTitle() != null && !getTitle().equals("") ? getTitle() + " (" + getCode() + ")" : getCode();
    }

    /**
     * Empty subclasses binding the nested wrapper elements. Each constructor only runs init().
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-26")
    public static class InstrumentConfigurations extends ProposalImpl.InstrumentConfigurationsImpl {

        public InstrumentConfigurations() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-27")
    public static class Observations extends ProposalImpl.ObservationsImpl {

        public Observations() {
            init();
        }

        @Override
        protected void customInit() {
        }

        /**
         * Removes observations that don't have a corresponding target.
         */
        public void removeObsoleteObservations() {

            // If we can't trace back to the targets, we return!
            if (ancestor(Proposal.class) == null) return;

            // Without observations there is nothing to check
            List<Target> targets = ancestor(Proposal.class).targetList();
            if (getObservation().isEmpty()) return;

            // We look for observations without a corresponding target
            List<Observation> obsoleteObservations = new ArrayList<>();
            for (Observation observation : getObservation()) {
                String targetId = observation.getTarget(true).getRef();
                boolean targetIdFound = false;
                for (Target target : targets) {
                    // target.getId() is the receiver, so a null reference simply fails to match.
                    if (target.getId().equals(targetId)) {
                        targetIdFound = true;
                        break;
                    }
                }
                if (!targetIdFound) obsoleteObservations.add(observation);
            }

            for (Observation obsoleteObservation : obsoleteObservations)
                this.getObservation().remove(obsoleteObservation);

        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "FakeType-28")
    public static class TotalRequestedTime extends ProposalImpl.TotalRequestedTimeImpl {

        public TotalRequestedTime() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

}
