/*
 * Models a phase-one proposal bound to XML through JAXB, adding domain rules on top of the
 * generated P1ProposalImpl. Validation runs in two modes: performNonSchemaChecking throws on the
 * first failed rule, while collectWarnings records every problem under a fixed key in
 * nonSchemaWarnings and also compares the requested time with the time the observations need. Time
 * requests are kept per year and semester, and adding or removing one also adds or removes the
 * matching time-distribution entry on every partner. A changed flag tracks unsaved edits and
 * reports each transition to the parent Proposals node.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.DescendantChangeEvent;
import za.ac.jaldelio.datamodel.DescendantChangeListener;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalChecks;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1ProposalImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * Metadata class for PIPT (Proposal Submission) files. This class derives from the corresponding datamodel class
 * (P1ProposalImpl) and extends its functionality by domain logic.
 */
@XmlType(
        namespace = "",
        name = "P1Proposal"
)
@XmlRootElement(
        namespace = "",
        name = "Proposal"
)
public class P1Proposal extends P1ProposalImpl implements IProposal, WithObsTime {
    /**
     * Only updateChangeStatus writes this flag, so the parent is told of each flip between saved
     * and unsaved exactly once.
     */
    @XmlTransient
    private boolean changed;

    /**
     * These strings are keys into nonSchemaWarnings; a later put under the same key replaces the
     * earlier message, so each rule contributes at most one warning.
     */
    @XmlTransient
    public static final String TITLE_TOO_LONG_WARNING = "TitleTooLong";
    @XmlTransient
    public static final String ABSTRACT_TOO_LONG_WARNING = "AbstractTooLong";

    /**
     * Raised only for Large Science proposals whose total request is under MINIMUM_LSP_HOURS.
     */
    @XmlTransient
    public static final String TIME_REQUEST_TOO_SMALL_WARNING = "LSPTimeRequestTooSmallWarning";

    /**
     * Raised for any non-Large-Science proposal whose total request is over MINIMUM_LSP_HOURS, so
     * the LSP minimum also serves as the ceiling for other types.
     */
    @XmlTransient
    public static final String TIME_REQUEST_TOO_LARGE_WARNING = "NonLSPTimeRequestTooLargeWarning";

    @XmlTransient
    public static final String TIME_REQUEST_LESS_THAN_OBS_TIME = "TimeRequestLessThanObservingTime";

    @XmlTransient
    public static final String TIME_REQUEST_GREATER_THAN_OBS_TIME = "TimeRequestGreaterThanObservingTime";

    @XmlTransient
    public static final String TOO_MANY_SEMESTERS_WARNING = "LSPSemestersWarning";

    @XmlTransient
    public static final String SOUTH_AFRICAN_ROLE_REQUIRED = "SouthAfricanRoleRequired";

    /** The minimum time request for an LSP proposal in hours */
    @XmlTransient
    private static final double MINIMUM_LSP_HOURS = 150;

    /** The maximum number of semesters that an LSP may ask for observing time */
    @XmlTransient
    private static final int MAXIMUM_LSP_SEMESTERS = 6;

    /**
     * Construction goes through init rather than field initialisers, so the schema version,
     * default semester and listener are set up before any other use of the object.
     */
    public P1Proposal() {
        // This will call customInit().
        init();
    }

    /**
     * Runs once per instance during init, in three steps: fill a missing schema version, set the
     * default year and semester, then register a listener that keeps child warnings current.
     */
    @Override
    protected void customInit() {
        // Set the schema version
        if (getSchemaVersion() == null) {
            // Read the version from the file Version.conf
            InputStream input = PIPTManager.class.getResourceAsStream("/schema/Version.conf");
            // Only the first line of the resource is read and trimmed; an IOException is rethrown
            // unchecked, so construction fails instead of leaving the version unset.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
                String version = reader.readLine().trim();
                _setSchemaVersion(version);
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }

        // Set default semester
        Semester s = Semester.getObservationSemester(this);
        // The fields are assigned directly, bypassing setters; getYear and getSemester repeat the
        // same lookup later if either is still null.
        year = s.getYear();
        semester = s.getSemester();

        // Add descendant change listener
        addDescendantChangeListener(new DescendantChangeListener() {
            // On any descendant change, warnings are recomputed for every investigator, that
            // investigator's related thesis when present, and every partner, so their warnings
            // reflect edits made elsewhere in the proposal.
            @Override
            public void descendantChanged(DescendantChangeEvent event) {
                for (Investigator investigator : getInvestigators(true).getInvestigator()) {
                    investigator.performWarningUpdate();

                    // Invoke warning update also on the investigator's related thesis
                    RelatedThesis relatedThesis = investigator.getRelatedThesis();
                    if (relatedThesis != null) {
                        relatedThesis.performWarningUpdate();
                    }
                }

                for (Partner partner : getPartners(true).getPartner()) {
                    partner.performWarningUpdate();
                }
            }
        }, this);
    }

    /**
     * Checks run in a fixed order and the first failure throws, so only one message reaches the
     * caller even when several rules are broken.
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Check that the title is not too long
        if (getTitle() != null) {
            ProposalChecks.checkTitleTooLong(getTitle());
        }
        if (getAbstract() != null) {
            ProposalChecks.checkAbstractTooLong(getAbstract());
        }
        ProposalChecks.checkInvestigatorExists(this);
        ProposalChecks.checkPIExists(this);
        ProposalChecks.checkPCExists(this);
        ProposalChecks.checkScientificJustificationExists(this);
        // Same rule as the South African warning in collectWarnings: it applies only when the
        // partners request time from SOUTH_AFRICA and no role text is set.
        if (isSouthAfricanRoleRequired() && getSouthAfricanRole() == null) {
            String message = "You need to explain the role the South African investigators will have.";
            throw new NonSchemaValidationException(message, false);
        }

        // LSP-specific checks
        if (isTimeRequestToSmall()) {
            throw new NonSchemaValidationException(timeRequestTooSmallError(), false);
        }
        // 60 * 60 * MINIMUM_LSP_HOURS is the limit in seconds, the same constant that the error message prints.
        if ((proposalType != ProposalType.LARGE_SCIENCE) && (totalTimeRequest() > 60 * 60 * MINIMUM_LSP_HOURS)) {
            throw new NonSchemaValidationException(timeRequestTooLargeError(), false);
        }
        // Counts time-request entries, so a Large Science proposal with seven of them fails here.
        if (areSemestersTooMany()) {
            throw new NonSchemaValidationException(semestersTooManyError(), false);
        }
    }

    /**
     * Mirrors the checks in performNonSchemaChecking but keeps going after each failure, then adds
     * the two observing-time comparisons, which have no throwing counterpart.
     */
    @Override
    protected void collectWarnings() {
        // Check that the title is not too long
        String title = getTitle();
        // The word-count rule takes precedence; the length rule is tested only when the word count
        // is acceptable, and both write the same key.
        if(title != null && ProposalChecks.isTitleWithTooManyWords(title)) {
            String message = ProposalChecks.titleHasTooManyWordsMessage(title);
            nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);
        } else if(title != null && ProposalChecks.isTitleTooLong(title)) {
            String message = ProposalChecks.titleTooLongMessage(title);
            nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);
        }

        String abstractText = getAbstract();
        // The abstract follows the same precedence as the title: the word-count message wins over
        // the length message under one shared key.
        if(abstractText != null && ProposalChecks.isAbstractWithTooManyWords(abstractText)) {
            String message = ProposalChecks.abstractHasTooManyWordsMessage(abstractText);
            nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);
        } else if(abstractText != null && ProposalChecks.isAbstractTooLong(abstractText)) {
            String message = ProposalChecks.abstractTooLongMessage(abstractText);
            nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);
        }

        if (isSouthAfricanRoleRequired() && getSouthAfricanRole() == null) {
            String message = "You need to explain the role the South African investigators will have.";
            nonSchemaWarnings.put(SOUTH_AFRICAN_ROLE_REQUIRED, message);
        }

        // LSP specific checks
        if (isTimeRequestToSmall()) {
            nonSchemaWarnings.put(TIME_REQUEST_TOO_SMALL_WARNING, timeRequestTooSmallError());
        }
        if ((proposalType != ProposalType.LARGE_SCIENCE) && (totalTimeRequest() > 60 * 60 * MINIMUM_LSP_HOURS)) {
            nonSchemaWarnings.put(TIME_REQUEST_TOO_LARGE_WARNING, timeRequestTooLargeError());
        }
        if (areSemestersTooMany()) {
            nonSchemaWarnings.put(TOO_MANY_SEMESTERS_WARNING, semestersTooManyError());
        }

        // Warning if the amount of time requested is less than, or greater than, the time required to fulfil the
        // observations
        double[] requiredObservingTimes = timeForTargets();
        // Values are rounded to whole numbers before comparing, so a minimum of 3600.4 becomes
        // 3600 and a 3600 s request raises no warning; because the minimum never exceeds the
        // maximum, at most one of the two warnings can fire.
        long minRequired = Math.round(requiredObservingTimes[0]);
        long maxRequired = Math.round(requiredObservingTimes[1]);
        long totalRequest = Math.round(totalTimeRequest());
        if (totalRequest < minRequired) {
            nonSchemaWarnings.put(TIME_REQUEST_LESS_THAN_OBS_TIME, "The requested time is less than the time required for your observations.");
        }
        if (totalRequest > maxRequired) {
            nonSchemaWarnings.put(TIME_REQUEST_GREATER_THAN_OBS_TIME, "The requested time is greater than the time required for your observations.");
        }
    }

    /**
     * Convenience method. Returns all related theses of the proposal.
     */
    public List<RelatedThesis> relatedTheses(){
        // Theses are returned in investigator order, and investigators without a related thesis
        // are skipped; an empty investigator list gives an empty list.
        List<RelatedThesis> theses = new ArrayList<>();
        for (Investigator investigator : getInvestigators(true).getInvestigator()) {
            RelatedThesis relatedThesis = investigator.getRelatedThesis();
            if (relatedThesis != null) {
                theses.add(relatedThesis);
            }

        }
        return theses;
    }

    @Override
    public int getProposalPhase() {
        // Always phase 1 for this proposal type.
        return 1;
    }

    public boolean fullDetailsRequired() {
        return ProposalHelper.fullDetailsRequired(getProposalType());
    }

    public boolean isSouthAfricanRoleRequired() {
        // Delegates to the partner list, asking whether time is requested from SOUTH_AFRICA; this
        // decides both the check and the warning about the South African role.
        return getPartners(true).isTimeRequestedFrom(PartnerName.SOUTH_AFRICA);
    }

    @Override
    public Long getYear() {
        // Lazily fills a null year from the observation semester before delegating, so callers of
        // getYear see a value even on proposals read without one; _getYear returns the raw field
        // with no fallback.
        if (year == null) {
            year = Semester.getObservationSemester(this).getYear();
        }
        return super.getYear();
    }

    @Override
    public Long _getYear() {
        return year;
    }

    @Override
    public Long getSemester() {
        // Same lazy fallback as getYear, applied to the semester field.
        if (semester == null) {
            semester = Semester.getObservationSemester(this).getSemester();
        }
        return super.getSemester();
    }

    @Override
    public Long _getSemester() {
        return semester;
    }

    @Override
    public void updateSemester(Long year, Long semester) {
        // Year is written through _setYear while semester goes through setSemester; both end up
        // holding the given values.
        _setYear(year);
        setSemester(semester);
    }

    @Override
    @XmlTransient
    public boolean isTargetOfOpportunity() {
        // Counts as target of opportunity whenever the element is present, regardless of its
        // content.
        return getTargetOfOpportunity() != null;
    }

    /**
     * Linear search returning the first request whose year and semester both match; Objects.equals
     * lets a null year or semester match a null argument, and the result is null when nothing
     * matches.
     */
    public P1TimeRequest timeRequest(Long year, Long semester){
        for (P1TimeRequest timeRequest : getTimeRequest()) {
            if (Objects.equals(timeRequest.getYear(), year) && Objects.equals(timeRequest.getSemester(), semester)) {
                return timeRequest;
            }
        }
        return null;
    }

    /**
     * Sums every request that has a value and skips missing ones, so a proposal with no time
     * requests totals 0.
     */
    public double totalTimeRequest(){
        double total = 0;
        for (P1TimeRequest timeRequest : getTimeRequest()) {
            if (timeRequest.getTotalRequestedTime() != null &&
                    timeRequest.getTotalRequestedTime().getValue() != null) {
                total += timeRequest.getTotalRequestedTime().getValue();
            }
        }
        return total;
    }

    /**
     * Returns a minimum and maximum, each the mandatory total plus the optional bound; for
     * example, mandatory 1000 with optional bounds [200, 500] gives [1200, 1500].
     */
    public double[] timeForTargets() {
        double mandatoryTargets = timeForMandatoryTargets();
        double[] optionalTargets = timeForOptionalTargets();
        return new double[]{mandatoryTargets + optionalTargets[0], mandatoryTargets + optionalTargets[1]};
    }

    /**
     * Only observations with a target marked mandatory and an observing-time value count; a null
     * mandatory flag is treated as optional, and a null visit count defaults to 1, so 3 visits of
     * 1200 s add 3600.
     */
    public double timeForMandatoryTargets() {
        double obsTimeSum = 0;
        for (P1Observation observation : getObservations(true).getObservation()) {
            // TODO: The time for the repetitions should be included here as well
            P1Observation.ObservingTime observingTime = observation.getObservingTime();
            if (observation.getTarget() == null) {
                continue;
            }
            Target target = observation.getTarget();
            if (target == null) {
                continue;
            }
            boolean isMandatory = target.isMandatory() != null && target.isMandatory();
            if (isMandatory && observingTime != null && observingTime.getValue() != null) {
                long visits = observation.getVisits() != null ? observation.getVisits() : 1 ;
                obsTimeSum += visits * observingTime.getValue();
            }
        }
        return obsTimeSum;
    }

    /**
     * Collects optional observation times (visits multiplied by time), sorts them ascending, and
     * takes n of them, where n is the requested number of optional targets capped at the number of
     * times found. The minimum sums the n smallest and the maximum the n largest: times [300, 600,
     * 900] with n = 2 give [900, 1500].
     */
    public double[] timeForOptionalTargets() {
        List<Long> obsTimes = new ArrayList<>();
        for (P1Observation observation : getObservations(true).getObservation()) {
            // TODO: The time for the repetitions should be included here as well
            P1Observation.ObservingTime observingTime = observation.getObservingTime();
            if (observation.getTarget() == null) {
                continue;
            }
            Target target = observation.getTarget();
            if (target == null) {
                continue;
            }
            boolean isMandatory = target.isMandatory() != null && target.isMandatory();
            if (!isMandatory && observingTime != null && observingTime.getValue() != null) {
                long visits = observation.getVisits() != null ? observation.getVisits() : 1 ;
                obsTimes.add(visits * observingTime.getValue());
            }
        }
        Collections.sort(obsTimes);

        // With no number of optional targets set, n is 0, so both bounds are 0 and optional
        // targets add nothing.
        long nTargets = getTargets(true).getNumberOfOptionalTargets() != null ?
                Math.min(getTargets().getNumberOfOptionalTargets(), obsTimes.size()) : 0;
        long minimumTime = obsTimes
                .subList(0, (int) nTargets)
                .stream().mapToLong(Long::longValue).sum();
        // Starts at size minus n so the sublist holds exactly the n largest values of the
        // ascending list.
        long maximumTime = obsTimes
                .subList((int) (obsTimes.size() - nTargets), obsTimes.size())
                .stream().mapToLong(Long::longValue).sum();

        return new double[]{minimumTime, maximumTime};
    }

    /**
     * Adds a new time request for the given semester to this proposal, if there is not already one for this semester.
     */
    public void ensureTimeRequest(long year, long semester) {
        if (timeRequest(year, semester) == null) {
            addTimeRequest(year, semester);
        }
    }

    /**
     * Adds a new time request for the given semester to this proposal and a corresponding time distribution entry to
     * all partners, except if such time request already exists.
     */
    public void addTimeRequest(long year, long semester) {
        if (timeRequest(year, semester) != null) {
            return;
        }

        // The new request is appended with no requested time yet, so it adds nothing to
        // totalTimeRequest until a value is filled in.
        P1TimeRequest timeRequest = XmlElement.newInstance(P1TimeRequest.class);
        timeRequest.setYear(year);
        timeRequest.setSemester(semester);
        getTimeRequest().add(timeRequest);

        // Add an entry to the time distribution for each partner
        for (Partner partner : getPartners(true).getPartner()) {
            partner.addTimeDistribution(year, semester);
        }
    }

    /**
     * A no-op when no request exists for the semester; otherwise the request and every partner's
     * matching distribution entry are removed together.
     */
    public void removeTimeRequest(long year, long semester){
        P1TimeRequest timeRequest = timeRequest(year, semester);
        if (timeRequest == null) {
            return;
        }
        getTimeRequest().remove(timeRequest);

        // Remove the corresponding entry in the time distribution for each partner
        for (Partner partner : getPartners(true).getPartner()) {
            partner.removeTimeDistribution(year, semester);
        }
    }

    @Override
    public boolean requestingTimeFrom(PartnerName partner) {
        // True as soon as any partner with the given name has a positive distribution value in any
        // semester from yearsAndSemesters; null or zero values do not count, and no match gives
        // false.
        for (Partner p : getPartners(true).getPartner()) {
            if (p.getName() != partner) {
                continue;
            }
            for (ProposalYearAndSemester yearAndSemester : yearsAndSemesters()) {
                Partner.TimeDistribution timeDistribution = p.timeDistribution(yearAndSemester.year, yearAndSemester.semester);
                if (timeDistribution != null && timeDistribution.getValue() != null) {
                    if (timeDistribution.getValue() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isScience() {
        // Four proposal types count as science; every other type, or a null type, does not.
        return (getProposalType() == ProposalType.SCIENCE
                || getProposalType() == ProposalType.KEY_SCIENCE_PROJECT
                || getProposalType() == ProposalType.LARGE_SCIENCE
                || getProposalType() == ProposalType.OPTICON_MINUS_RADIONET_PILOT);
    }

    public boolean isTimeRequestToSmall() {
        // Only Large Science proposals can fail this rule; for example, 539999 s is too small and
        // 540000 s is enough.
        return getProposalType() == ProposalType.LARGE_SCIENCE &&
                totalTimeRequest() < (60 * 60 * MINIMUM_LSP_HOURS);
    }

    public boolean areSemestersTooMany() {
        // Counts entries rather than distinct semesters, so any list longer than six fails.
        return getProposalType() == ProposalType.LARGE_SCIENCE && getTimeRequest().size() > MAXIMUM_LSP_SEMESTERS;
    }

    private String timeRequestTooSmallError() {
        // The hour constant is cast to int so the message reads 150 rather than 150.0.
        return "A Large Science Proposal must request at least " + (int) MINIMUM_LSP_HOURS + " hours, " +
                "spread over up to " + MAXIMUM_LSP_SEMESTERS + " semesters.";
    }

    private String semestersTooManyError() {
        return "A Large Science Proposal may be spread over at most " + MAXIMUM_LSP_SEMESTERS + " semesters.";
    }

    private String timeRequestTooLargeError() {
        return "Only Large Science Proposals can request more than " + (int) MINIMUM_LSP_HOURS + " hours of observing time.";
    }

    @Override
    public Iterator<XmlElement> descendants(boolean includeSelf) {
        return descendants(includeSelf, false);
    }

    @Override
    public void markAsChanged() {
        updateChangeStatus(true);
    }

    @Override
    public void markAsUnchanged() {
        updateChangeStatus(false);
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        return 0;
    }

    /**
     * Return the requested time for the current semester.
     * @return the requested time for the current semester as an ObservingTime object.
     */
    @Override
    public ObservingTime getObsTime() {
        // Uses the current year and semester (filled lazily if needed); a missing request or value
        // gives 0, and no second value is passed to ObservingTime.
        P1TimeRequest timeRequest = timeRequest(getYear(), getSemester());
        ExposureTime totalRequestedTime = (timeRequest != null) ?
                timeRequest.getTotalRequestedTime(true) : null;
        double obsTime = (totalRequestedTime != null && totalRequestedTime.getValue() != null) ?
                totalRequestedTime.getValue() : 0;
        return new ObservingTime(obsTime, null);
    }

    @Override
    public void updateObsTime() {}

    @Override
    public boolean timeDistributionRequired() {
        return ProposalHelper.timeDistributionRequired(this);
    }

    @Override
    public Investigator principalInvestigator() {
        // The stored principal investigator value is matched against investigators through
        // findByEmail; the principal contact is resolved the same way.
        return Investigator.findByEmail(getInvestigators(true).getInvestigator(), getPrincipalInvestigator());
    }

    @Override
    public Investigator principalContact() {
        return Investigator.findByEmail(getInvestigators(true).getInvestigator(), getPrincipalContact());
    }

    @Override
    public boolean isForOrEarlier(long year, long semester) {
        return ProposalHelper.isForOrEarlier(this, year, semester);
    }

    @Override
    public boolean isForOrLater(long year, long semester) {
        return ProposalHelper.isForOrLater(this, year, semester);
    }

    @Override
    public void setProposalType(ProposalType proposalType) {
        // After the type is stored, every partner's distribution list is emptied when the new type
        // does not need one; this method does not recreate the entries if the type is changed
        // back.
        super.setProposalType(proposalType);
        // Clear time distribution
        if (!timeDistributionRequired()) {
            for (Partner partner : getPartners(true).getPartner()) {
                partner.getTimeDistribution().clear();
            }
        }
    }

    /**
     * Notifies the parent only on a real transition and only when a parent exists; the parent must
     * be a Proposals node for the cast to succeed.
     */
    private void updateChangeStatus(boolean changed) {
        boolean previousStatus = this.changed;
        this.changed = changed;

        // If the status changed, call the proposals savingStatusChanged Method
        if (previousStatus != changed) {
            if (getParent() != null) {
                ((Proposals)getParent()).savingStatusChanged(this);
            }
        }
    }

    @Override
    public boolean hasChanged() {
        return changed;
    }

    @Override
    public List<Target> targetList() {
        return getTargets(true).getTarget();
    }

    @Override
    public Set<FindingChart> findingChartList() {
        // A HashSet merges charts that compare equal across targets, so the result has no
        // duplicates and no defined order.
        Set<FindingChart> findingCharts = new HashSet<>();
        for (Target target : getTargets(true).getTarget()) {
            findingCharts.addAll(target.getFindingChart());
        }
        return findingCharts;
    }

    @Override
    public Date getSemesterStart(){
        // Recomputed from the observation semester on every call rather than cached.
        Semester semester = Semester.getObservationSemester(this);
        return semester.getSemesterStart();
    }

    @Override
    public Date getSemesterEnd() {
        Semester semester = Semester.getObservationSemester(this);
        return semester.getSemesterEnd();
    }

    @Override
    public Interval<Date> semesterInterval() {
        return new Interval<>(getSemesterStart(), getSemesterEnd());
    }

    @Override
    public List<ProposalYearAndSemester> yearsAndSemesters() {
        // Starts with the proposal's own semester, then adds each time-request semester not
        // already present, relying on ProposalYearAndSemester equality; requests missing a year or
        // semester are skipped before the list is sorted.
        List<ProposalYearAndSemester> yearsAndSemesters = new ArrayList<>();

        // Proposal semester
        if (getYear() != null && getSemester() != null) {
            yearsAndSemesters.add(new ProposalYearAndSemester(getYear(), getSemester()));
        }

        // And semesters of any time request
        for (P1TimeRequest timeRequest : getTimeRequest()) {
            if (timeRequest.getYear() != null && timeRequest.getSemester() != null) {
                ProposalYearAndSemester semester = new ProposalYearAndSemester(timeRequest.getYear(), timeRequest.getSemester());
                if (!yearsAndSemesters.contains(semester)) {
                    yearsAndSemesters.add(semester);
                }
            }
        }

        // Sort the ArrayList
        Collections.sort(yearsAndSemesters);

        return yearsAndSemesters;
    }

    @Override
    public List<Interval<Date>> semesters() {
        List<Interval<Date>> semesters = new ArrayList<>();
        // One interval per entry of yearsAndSemesters, in the same sorted order.
        for (ProposalYearAndSemester yearAndSemester : yearsAndSemesters()) {
            semesters.add(yearAndSemester.timeInterval());
        }
        return semesters;
    }

    /**
     * Returns the instrument simulations of all instrument configurations of the proposal.
     */
    public List<InstrumentSimulation> instrumentSimulations() {
        // Flattens the simulations of every instrument configuration, in configuration order.
        List<InstrumentSimulation> instrumentSimulations = new ArrayList<>();
        for (P1InstrumentConfiguration instrumentConfiguration : getInstrumentConfigurations(true).getInstrumentConfiguration()) {
            for (InstrumentSimulation instrumentSimulation : instrumentConfiguration.getInstrumentSimulation()) {
                instrumentSimulations.add(instrumentSimulation);
            }
        }
        return instrumentSimulations;
    }

    /**
     * Provides a default set of overheads to calculate a minimum run length. For each mandatory or optional target,
     * 10 minutes of overheads are added. In case this results in a total of zero (ie. no targets) the overheads are
     * set to 10 minutes. Finally, 5 minutes are added for each MOS mask.
     * @return the minimum acquisition overheads.
     */
    public long minimumAcquisitionOverheads() {
        // Works in seconds. For example, 2 mandatory targets and 3 optional targets give 5 × 600 =
        // 3000, and one RSS configuration with a MOS setup brings the total to 3300.
        double minimumOverheads = 0;
        if (getTargets() != null) {
            // The size of a TargetList built with the flag set to true is taken as the mandatory
            // count, and the declared number of optional targets is added to it.
            int numberOfMandatoryTargets = new Targets.TargetList(targets.getTarget(), true).size();
            Long numberOfOptionalTargets = targets.getNumberOfOptionalTargets();
            long numberOfTargets = numberOfMandatoryTargets + (numberOfOptionalTargets != null ? numberOfOptionalTargets : 0) ;
            minimumOverheads += numberOfTargets * (60 * 10);
        }

        // Otherwise, if there are no targets, assign a default minimum
        if (minimumOverheads == 0) {
            minimumOverheads += 60 * 10;
        }

        // An additional 5 minutes overhead is needed for each MOS mask
        if (getInstrumentConfigurations() != null) {
            for (P1InstrumentConfiguration instrumentConfiguration : getInstrumentConfigurations().getInstrumentConfiguration()) {
                // Only configurations whose content is a P1Rss with a DalneTra that has MOS set
                // add 300 s each; other instruments add nothing.
                XmlElement instrument = (XmlElement) instrumentConfiguration.getAny();
                if (instrument instanceof P1Rss) {
                    P1RssDalneTra dalneTra = ((P1Rss) instrument).getDalneTra();
                    if (dalneTra != null && dalneTra.getMOS() != null) {
                        minimumOverheads += 5 * 60;
                    }
                }
            }
        }

        return Math.round(minimumOverheads);
    }

    @Override
    public String toString() {
        // Shows the title followed by the code in brackets, or the code alone when the title is
        // null or empty.
        if (getTitle() != null && !getTitle().equals("")) {
            return getTitle() + " (" + getCode() + ")";
        } else {
            return getCode();
        }
    }

    public ProposalComponent getProposalComponent() {
        return null;
    }

    public void updateProposalComponent(boolean recursive) {
    }

    /**
     * Nested binding type whose customInit does nothing, so init performs only the base
     * initialisation.
     */
    @XmlType(
            namespace="",
            name="FakeType-143"
    )
    public static class InstrumentConfigurations extends P1ProposalImpl.InstrumentConfigurationsImpl {
        public InstrumentConfigurations() { init(); }

        @Override
        protected void customInit () {}
    }

    @XmlType(
            namespace="",
            name="FakeType-144"
    )
    public static class Observations extends P1ProposalImpl.ObservationsImpl {
        public Observations() { init(); }

        @Override
        protected void customInit () {}

        /**
         * Removes each observation whose target is null or whose target id matches no target in
         * the owning proposal; it returns early when there is no owning proposal or no
         * observations.
         */
        public void removeObsoleteObservations() {
            if(proposal() == null){
                return;
            }

            List<Target> targets = proposal().targetList();
            // Without observations there is nothing to check.
            if(getObservation().isEmpty()){ //if there are no observations no need to check more
                return;
            }

            // Obsolete observations are collected first and removed afterwards, because removing
            // from the list while iterating it would throw a ConcurrentModificationException.
            List<P1Observation> obsoleteObservations = new ArrayList<>();
            for (P1Observation observation : getObservation()) {
                Target observationTarget = observation.getTarget();

                // look among all targets to check the id
                boolean targetIdFound = false;
                if (observationTarget != null) {
                    String targetId = observationTarget.getId();

                    for (Target target : targets) {
                        if (target.getId().equals(targetId)) {
                            targetIdFound = true;
                            break;
                        }
                    }
                }

                // If the targetId was not found, the observation is not required anymore
                if (!targetIdFound) {
                    obsoleteObservations.add(observation);
                }
            }
            for (P1Observation obsoleteObservation : obsoleteObservations) {
                getObservation().remove(obsoleteObservation);
            }
        }
    }

    /**
     * Plain holder pairing a priority with four time amounts labelled Bright, Gray, Dark and Any;
     * the fields are public and also exposed through accessors.
     */
    public static class PriorityTimeAlloc {

        public int Priority;
        public double Bright;
        public double Gray;
        public double Dark;
        public double Any;

        public int getPriority() {
            return Priority;
        }

        public void setPriority(int priority) {
            Priority = priority;
        }

        public double getBright() {
            return Bright;
        }

        public void setBright(double bright) {
            Bright = bright;
        }

        public double getGray() {
            return Gray;
        }

        public void setGray(double gray) {
            Gray = gray;
        }

        public double getDark() {
            return Dark;
        }

        public void setDark(double dark) {
            Dark = dark;
        }

        public double getAny() {
            return Any;
        }

        public void setAny(double any) {
            Any = any;
        }
    }
}
