/*
 * Models a phase-one proposal that is bound to XML through JAXB on top of a generated base class,
 * and adds business-rule validation, warnings and time accounting. Time requests, one per year and
 * semester, hold a total requested time and per-partner percentage contributions. The partner,
 * percentage, time and semester methods all scan that same list and filter it by year and
 * semester. Observation times of mandatory and optional targets give a minimum and a maximum,
 * which collectWarnings compares with the total request. A change flag records unsaved edits and
 * reports each flip to the parent Proposals tree node.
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
import java.util.stream.Collectors;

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
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

@XmlType(name = "P1Proposal", namespace = "")
@XmlRootElement(namespace = "", name = "P1Proposal")
public class P1Proposal extends P1ProposalImpl implements IProposal, WithObsTime {
	/**
	 * Unsaved-edit flag, kept out of the XML and written only through updateChangeStatus.
	 */
	@XmlTransient
	private boolean changed;
	/**
	 * Constants holding the warning ids
	 */
	@XmlTransient
	public static final String TITLE_TOO_LONG_WARNING = "TitleTooLong";
	@XmlTransient
	public static final String ABSTRACT_TOO_LONG_WARNING = "AbstractTooLong";
	@XmlTransient
	public static final String TIME_REQUEST_TOO_SMALL_WARNING = "LSPTimeRequestTooSmallWarning";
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
	/**
	 * Threshold in hours: Large Science proposals must request at least this much, and other types
	 * may not exceed it; the checks multiply it by 3600 to get seconds.
	 */
	@XmlTransient
	private static final double MINIMUM_LSP_HOURS = 150D;
	/**
	 * Largest number of time request entries that a Large Science proposal may hold.
	 */
	@XmlTransient
	private static final int MAXIMUM_LSP_SEMESTERS = 6;

	public P1Proposal() {
		init();
	}
	
	@Override
	protected void customInit() {
		// A schema version that is already set is kept; otherwise the first line of the bundled
		// Version.conf resource, trimmed, becomes the schema version.
		if (getSchemaVersion() == null) {
			InputStream input = PIPTManager.class.getResourceAsStream("/schema/Version.conf");
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
				String version = reader.readLine().trim();
				_setSchemaVersion(version);
			} catch (IOException ioe) {
				// A read failure is rethrown unchecked, so the proposal is not left without a
				// version.
				throw new RuntimeException(ioe);
			}
		}
		// Year and semester fields are assigned directly from the observation semester, so the
		// overridden getters below find them already set.
		Semester s = Semester.getObservationSemester(this);
		this.year = s.getYear();
		this.semester = s.getSemester();
		/*
		 * Whenever a descendant changes, the warnings of all investigators and
		 * their related theses are updated.
		 */
		this.addDescendantChangeListener(new DescendantChangeListener() {
			@Override
			public void descendantChanged(DescendantChangeEvent event) {
				// The listener recomputes the warnings of every investigator, and of its related
				// thesis where there is one, on each descendant change, however small that change
				// is.
				for (Investigator investigator : P1Proposal.this.getInvestigators(true).getInvestigator()) {
					investigator.performWarningUpdate();
					RelatedThesis relatedThesis = investigator.getRelatedThesis();
					if (relatedThesis != null) {
						relatedThesis.performWarningUpdate();
					}
				}
			}
		}, this);
	}

	/**
	 * Defer to the ProposalChecks class to determine if some value violates a business rule.
	 * If it does, a NonSchemaValidationException is thrown.
	 */
	@Override
	public void performNonSchemaChecking() throws NonSchemaValidationException {
		// Title and abstract are checked only when present, while the existence checks below
		// always run. The checks run in order and the first failure throws, so each call reports
		// only one problem.
		if (this.getTitle() != null) {
			ProposalChecks.checkTitleTooLong(this.getTitle());
		}
		if (this.getAbstract() != null) {
			ProposalChecks.checkAbstractTooLong(this.getAbstract());
		}
		ProposalChecks.checkInvestigatorExists(this);
		ProposalChecks.checkPIExists(this);
		ProposalChecks.checkPCExists(this);
		ProposalChecks.checkScientificJustificationExists(this);
		// This rule also feeds the SOUTH_AFRICAN_ROLE_REQUIRED warning: any positive South Africa
		// contribution in any time request requires a role text.
		if (this.isSouthAfricanRoleRequired() && this.getSouthAfricanRole() == null) {
			String message = "You need to explain the role the South African investigators will have.";
			throw new NonSchemaValidationException(message, false);
		}
		// Example: a Large Science proposal asking for 100 h (360000 s) is under 540000 s and
		// fails here, while a Science proposal asking for 200 h (720000 s) passes here and fails
		// the next check.
		if (this.isTimeRequestToSmall()) {
			throw new NonSchemaValidationException(this.timeRequestTooSmallError(), false);
		}
		// MINIMUM_LSP_HOURS * 3600 is the limit in seconds, the same limit that the message text gives.
		if (proposalType != ProposalType.LARGE_SCIENCE && totalTimeRequest() > MINIMUM_LSP_HOURS * 3600) {
			throw new NonSchemaValidationException(this.timeRequestTooLargeError(), false);
		}
		if (this.areSemestersTooMany()) {
			throw new NonSchemaValidationException(this.semestersTooManyError(), false);
		}
	}

	@Override
	protected void collectWarnings() {
		// The word count takes precedence over the character length, and both outcomes share one
		// key, so at most one title message is stored.
		String title = this.getTitle();
		if (title != null && ProposalChecks.isTitleWithTooManyWords(title)) {
			String message = ProposalChecks.titleHasTooManyWordsMessage(title);
			nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);
		} else if (title != null && ProposalChecks.isTitleTooLong(title)) {
			String message = ProposalChecks.titleTooLongMessage(title);
			nonSchemaWarnings.put(TITLE_TOO_LONG_WARNING, message);
		}
		String abstractText = this.getAbstract();
		if (abstractText != null && ProposalChecks.isAbstractWithTooManyWords(abstractText)) {
			String message = ProposalChecks.abstractHasTooManyWordsMessage(abstractText);
			nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);
		} else if (abstractText != null && ProposalChecks.isAbstractTooLong(abstractText)) {
			String message = ProposalChecks.abstractTooLongMessage(abstractText);
			nonSchemaWarnings.put(ABSTRACT_TOO_LONG_WARNING, message);
		}
		// These mirror the exceptions in performNonSchemaChecking, but every rule that fails is
		// recorded under its own key instead of stopping at the first.
		if (this.isSouthAfricanRoleRequired() && this.getSouthAfricanRole() == null) {
			String message = "You need to explain the role the South African investigators will have.";
			nonSchemaWarnings.put(SOUTH_AFRICAN_ROLE_REQUIRED, message);
		}
		if (this.isTimeRequestToSmall()) {
			nonSchemaWarnings.put(TIME_REQUEST_TOO_SMALL_WARNING, this.timeRequestTooSmallError());
		}
		if (proposalType != ProposalType.LARGE_SCIENCE && totalTimeRequest() > MINIMUM_LSP_HOURS * 3600) {
			nonSchemaWarnings.put(TIME_REQUEST_TOO_LARGE_WARNING, this.timeRequestTooLargeError());
		}
		if (this.areSemestersTooMany()) {
			nonSchemaWarnings.put(TOO_MANY_SEMESTERS_WARNING, this.semestersTooManyError());
		}

		// The target range and the request are rounded to whole seconds before comparison.
		// Example: mandatory 3600 s plus optional [1200, 2400] gives a range of 4800–6000; a
		// request of 4500 warns less, 6500 warns greater, 5000 neither.
		double[] requiredObservingTimes = timeForTargets();
		long minRequired = Math.round(requiredObservingTimes[0]);
		long maxRequired = Math.round(requiredObservingTimes[1]);
		long totalRequest = Math.round(this.totalTimeRequest());
		if (totalRequest < minRequired) {
			nonSchemaWarnings.put(TIME_REQUEST_LESS_THAN_OBS_TIME,
					"The requested time is less than the time required for your observations.");
		}
		if (totalRequest > maxRequired) {
			nonSchemaWarnings.put(TIME_REQUEST_GREATER_THAN_OBS_TIME,
					"The requested time is greater than the time required for your observations.");
		}
	}

	/**
	 * Theses come out in investigator order, and investigators without one are skipped.
	 */
	public List<RelatedThesis> relatedTheses() {
		List<RelatedThesis> theses = new ArrayList<RelatedThesis>();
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
		// This class always reports phase 1.
		return 1;
	}

	@Override
	public Set<Partner> partners() {
		Set<Partner> partners = new HashSet<Partner>();
		for (Investigator investigator : getInvestigators(true).getInvestigator()) {
			Partner partner = investigator.getPartner();
			if (partner != null) {
				partners.add(partner);
			}
		}
		for (P1TimeRequest request : getTimeRequest()) {
			for (P1RequestedContribution contribution : request.getRequestedContribution()) {
				Partner partner = contribution.getPartner();
				if (partner != null) {
					partners.add(partner);
				}
			}
		}
		return partners;
	}

	public boolean isTimeDistributionRequired() {
		// Every proposal type except the two named needs a split of time among partners; this
		// check stands apart from timeDistributionRequired(), which delegates to ProposalHelper.
		ProposalType proposalType = this.getProposalType();
		return !Objects.equals(proposalType, ProposalType.OPTICON_MINUS_RADIONET_PILOT)
				&& !Objects.equals(proposalType, ProposalType.NOIRLAB);
	}

	public boolean fullDetailsRequired() {
		return IProposal.ProposalHelper.fullDetailsRequired(getProposalType());
	}

	public boolean isSouthAfricanRoleRequired() {
		// Derived only from contributions, not from investigators' partners: a positive South
		// Africa percentage in some time request is needed.
		return this.requestingTimeFrom(Partner.SOUTH_AFRICA);
	}
	
	// The year and semester are filled in from the observation semester if they haven't been set
	@Override
	public Long getYear() {
		// Lazily fills the field the same way customInit does; the underscore variants below
		// return the raw field without filling it.
		if (year == null) {
			Semester semester = Semester.getObservationSemester(this);
			this.year = semester.getYear();
		}
		return super.getYear();
	}
	@Override
	public Long _getYear() {
		return year;
	}
	@Override
	public Long getSemester() {
		if (semester == null) {
			Semester semester = Semester.getObservationSemester(this);
			this.semester = semester.getSemester();
		}
		return super.getSemester();
	}
	@Override
	public Long _getSemester() {
		return semester;
	}
	@Override
	public void updateSemester(Long year, Long semester) {
		this._setYear(year);
		this.setSemester(semester);
	}
	
	
	@Override
	@XmlTransient
	public boolean isTargetOfOpportunity() {
		// Only the presence of the target-of-opportunity element decides, whatever its contents.
		return this.getTargetOfOpportunity() != null;
	}

	public Set<TimeContribution> requestedTimeContributions() {
		// Builds one contribution for every pair of proposal semester and partner, including pairs
		// whose percentage and time are zero.
		List<Semester> semesters = this.yearsAndSemesters().stream().map(ys -> new Semester(ys.year, ys.semester)).collect(Collectors.toList());
		Set<Partner> partners = this.partners();
		Set<TimeContribution> contributions = new HashSet<TimeContribution>();
		for (Semester semester : semesters) {
			for (Partner partner : partners) {
				long percentage = this.requestedPercentage(partner, semester.getYear(), semester.getSemester());
				long time = this.requestedTime(partner, semester.getYear(), semester.getSemester());
				TimeContribution contribution = 
						new TimeContribution(partner, percentage, time, semester);
				contributions.add(contribution);
			}
		}
		return contributions;
	}

	public P1TimeRequest timeRequest(Long year, Long semester) {
		// Returns null when no request matches, and throws if two requests share the year and
		// semester, so callers rely on requests being unique per semester.
		boolean semesterFound = false;
		P1TimeRequest timeRequest = null;
		for (P1TimeRequest request : getTimeRequest()) {
			if (Objects.equals(request.getYear(), year) && Objects.equals(request.getSemester(), semester)) {
				if (semesterFound) {
					throw new RuntimeException("There are two time requests for the semester " + year + "-" + semester);
				}
				semesterFound = true;
				timeRequest = request;
			}
		}
		return timeRequest;
	}

	/**
	 * Gives the percentage of a semester's total that a partner asks for: 0 when the semester or
	 * the partner is absent or the value is null. It throws on a duplicate semester, or on a
	 * duplicate partner within the matched semester.
	 */
	public long requestedPercentage(Partner partner, Long year, Long semester) {
		boolean partnerFound = false;
		boolean semesterFound = false;
		Long requestedPercentage = null;
		for (P1TimeRequest request : getTimeRequest()) {
			if (Objects.equals(request.getYear(), year) && Objects.equals(request.getSemester(), semester)) {
				if (semesterFound) {
					throw new RuntimeException("There are two time requests for the semester " + year + "-" + semester);
				}
				semesterFound = true;
				for (P1RequestedContribution contribution : request.getRequestedContribution()) {
					if (Objects.equals(contribution.getPartner(), partner)) {
						if (partnerFound) {
							throw new RuntimeException("The time request for " + year + "-" + semester
									+ " contains multiple requested contributions for the partner " + partner);
						}
						partnerFound = true;
						requestedPercentage = contribution.getValue();
					}
				}
			}
		}
		return (requestedPercentage != null) ? requestedPercentage : 0L;
	}

	public long requestedTime(Partner partner, Long year, Long semester) {
		// Example: a 36000 s total with 25 percent gives 36000 * 25 / 100 = 9000. The division is
		// done in floating point because the total is a double, and the result is rounded.
		return Math.round(totalTimeRequest(year, semester) * requestedPercentage(partner, year, semester) / 100);
	}

	public double totalTimeRequest(Long year, Long semester) {
		// Adds up every matching request instead of stopping at the first one, and skips missing
		// totals.
		double total = 0.0;
		for (P1TimeRequest timeRequest : getTimeRequest()) {
			if (Objects.equals(timeRequest.getYear(), year) && Objects.equals(timeRequest.getSemester(), semester)) {
				if (timeRequest.getTotalRequestedTime() != null
						&& timeRequest.getTotalRequestedTime().getValue() != null) {
					total += timeRequest.getTotalRequestedTime().getValue();
				}
			}
		}
		return total;
	}

	public double totalTimeRequest() {
		// The total across all semesters, used by the Large Science limits and by the comparison
		// with the target times.
		double total = 0.0;
		for (P1TimeRequest timeRequest : getTimeRequest()) {
			if (timeRequest.getTotalRequestedTime() != null
					&& timeRequest.getTotalRequestedTime().getValue() != null) {
				total += timeRequest.getTotalRequestedTime().getValue();
			}
		}
		return total;
	}



	public double[] timeForTargets() {
		// The minimum adds the cheapest optional targets and the maximum the dearest, both on top
		// of all mandatory time.
		double mandatoryTargets = timeForMandatoryTargets();
		double[] optionalTargets = timeForOptionalTargets();
		return new double[] { mandatoryTargets + optionalTargets[0], mandatoryTargets + optionalTargets[1] };
	}

	public double timeForMandatoryTargets() {
		// Observations without a target are skipped, and visits default to 1. Example: a 1200 s
		// observation with 3 visits adds 3600.
		double obsTimeSum = 0.0;
		for (P1Observation observation : this.getObservations(true).getObservation()) {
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
				long visits = observation.getVisits() != null ? observation.getVisits() : 1;
				obsTimeSum += visits * observingTime.getValue();
			}
		}
		return obsTimeSum;
	}

	public double[] timeForOptionalTargets() {
		// Each optional time is cut to whole seconds with longValue, then sorted ascending so both
		// ends of the list can be summed.
		List<Long> obsTimes = new ArrayList<Long>();
		for (P1Observation observation : this.getObservations(true).getObservation()) {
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
				long visits = observation.getVisits() != null ? observation.getVisits() : 1;
				obsTimes.add(visits * observingTime.getValue().longValue());
			}
		}
		Collections.sort(obsTimes);
		// The number of optional targets to observe, capped at the number of optional observations
		// found; when unset it is 0 and both sums are 0.
		long nTargets = this.getTargets(true).getNumberOfOptionalTargets() != null
				? Math.min(this.getTargets().getNumberOfOptionalTargets(), obsTimes.size())
				: 0;
		// Careful, because the first argument in subList is inclusive, the second
		// exclusive
		long minimumTime = obsTimes.subList(0, (int) nTargets).stream().mapToLong(Long::longValue).sum();
		// Example: sorted times [100, 300, 500, 900] with nTargets 2 give a minimum of 100+300 =
		// 400 and a maximum of 500+900 = 1400.
		long maximumTime = obsTimes.subList((int) (obsTimes.size() - nTargets), obsTimes.size()).stream()
				.mapToLong(Long::longValue).sum();
		return new double[] { minimumTime, maximumTime };
	}

	public void ensureTimeRequest(long year, long semester) {
		// Calling this again for the same semester changes nothing; addTimeRequest keeps the same
		// guard.
		if (this.timeRequest(year, semester) == null) {
			this.addTimeRequest(year, semester);
		}
	}

	public void addTimeRequest(long year, long semester) {
		if (this.timeRequest(year, semester) != null) {
			return;
		}
		// The new request carries only year and semester, with no total and no contributions until
		// they are filled in.
		P1TimeRequest timeRequest = XmlElement.newInstance(P1TimeRequest.class);
		timeRequest.setYear(year);
		timeRequest.setSemester(semester);
		this.getTimeRequest().add(timeRequest);
	}

	public void removeTimeRequest(long year, long semester) {
		// Does nothing when no request matches; timeRequest throws if the semester occurs twice.
		P1TimeRequest timeRequest = this.timeRequest(year, semester);
		if (timeRequest == null) {
			return;
		}
		this.getTimeRequest().remove(timeRequest);
	}

	@Override
	public boolean requestingTimeFrom(Partner partner) {
		// Returns true at the first semester with a positive percentage for the partner; zero or
		// null values don't count.
		for (P1TimeRequest request : this.getTimeRequest()) {
			for (P1RequestedContribution contribution : request.getRequestedContribution()) {
				if (Objects.equals(contribution.getPartner(), partner)) {
					if (contribution.getValue() != null && contribution.getValue() > 0L) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean isScience() {
		// Only the five listed types count as science; every other type is treated as non-science.
		return this.getProposalType() == ProposalType.SCIENCE 
				|| this.getProposalType() == ProposalType.KEY_SCIENCE_PROJECT
				|| this.getProposalType() == ProposalType.LARGE_SCIENCE
				|| this.getProposalType() == ProposalType.NOIRLAB
				|| this.getProposalType() == ProposalType.OPTICON_MINUS_RADIONET_PILOT;
	}

	public boolean isTimeRequestToSmall() {
		return this.getProposalType() == ProposalType.LARGE_SCIENCE && this.totalTimeRequest() < MINIMUM_LSP_HOURS * 3600;
	}
	
	/**
	 * Counts time request entries rather than distinct semesters. More than MAXIMUM_LSP_SEMESTERS fails.
	 */
	public boolean areSemestersTooMany() {
		return this.getProposalType() == ProposalType.LARGE_SCIENCE && this.getTimeRequest().size() > MAXIMUM_LSP_SEMESTERS;
	}

	private String timeRequestTooSmallError() {
		// MINIMUM_LSP_HOURS is cast to int, so the texts read whole hours, for example 150 with
		// the current constant.
		return "A Large Science Proposal must request at least " + 
				(int) MINIMUM_LSP_HOURS + " hours, spread over up to " + 
				MAXIMUM_LSP_SEMESTERS + " semesters.";
	}

	private String semestersTooManyError() {
		return "A Large Science Proposal may be spread over at most " + MAXIMUM_LSP_SEMESTERS + " semesters.";
	}

	private String timeRequestTooLargeError() {
		return "Only Large Science Proposals can request more than " + (int) MINIMUM_LSP_HOURS + " hours of observing time.";
	}
	
	@Override
	public Iterator<XmlElement> descendants(boolean includeSelf) {
		// Passes false as the second flag, whose meaning is set by the inherited overload.
		return descendants(includeSelf, false);
	}


	@Override
	public void markAsChanged() {
		// Both change markers go through updateChangeStatus, so the parent is told only when the
		// status actually flips.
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
	
	@Override
	public ObservingTime getObsTime() {
		// Equals totalTimeRequest(): the sum of every request's total, with missing totals counted
		// as 0.0; no second value is given to ObservingTime.
		double total = 0.0;
		for (P1TimeRequest request : getTimeRequest()) {
			total += (request.getTotalRequestedTime() != null) && (request.getTotalRequestedTime().getValue() != null)
					? request.getTotalRequestedTime().getValue() : 0.0;
		}
		return new ObservingTime(total, null);
	}

	@Override
	public void updateObsTime() {
		//Nothing to be done here
	}
	

	/**
	 * A mutable bean pairing a priority with four time amounts, reachable both through public
	 * fields and through accessors.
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


	@Override
	public boolean timeDistributionRequired() {
		return IProposal.ProposalHelper.timeDistributionRequired(this);
	}	

	@Override
	public Investigator principalInvestigator() {
		// The principal investigator and principal contact are held as email values and resolved
		// by matching email among the investigators.
		return Investigator.findByEmail(this.getInvestigators(true).getInvestigator(), this.getPrincipalInvestigator());
	}	

	@Override
	public Investigator principalContact() {
		return Investigator.findByEmail(this.getInvestigators(true).getInvestigator(), this.getPrincipalContact());
	}	

	@Override
	public boolean isForOrEarlier(long year, long semester) {
		return IProposal.ProposalHelper.isForOrEarlier(this, year, semester);
	}	

	@Override
	public boolean isForOrLater(long year, long semester) {
		return IProposal.ProposalHelper.isForOrLater(this, year, semester);
	}

	@Override
	public void setProposalType(ProposalType proposalType) {
		// Switching to a type that needs no time distribution clears every semester's partner
		// contributions, and switching back does not restore them.
		super.setProposalType(proposalType);
		if (!this.timeDistributionRequired()) {
			for (P1TimeRequest request : getTimeRequest()) {
				request.getRequestedContribution().clear();
			}
		}
	}	

	public long requestedContribution(Partner partner, long year, long semester) {
		// Unlike requestedPercentage, this returns the first match without checking for
		// duplicates, and 0 when nothing matches or the value is null.
		for (P1TimeRequest request : getTimeRequest()) {
			if (Objects.equals(year, request.getYear()) && Objects.equals(semester, request.getSemester())) {
				for (P1RequestedContribution contribution : request.getRequestedContribution()) {
					if (Objects.equals(partner, contribution.getPartner())) {
						return (contribution.getValue() != null) ? contribution.getValue() : 0L;
					}
				}
			}
		}
		return 0L;
	}	

	private void updateChangeStatus(boolean changed) {
		boolean previousStatus = this.changed;
		this.changed = changed;
		// The parent is cast to Proposals, so the notification needs the proposal to sit under a
		// Proposals node.
		if (previousStatus != changed && this.getParent() != null) {
			((Proposals) this.getParent()).savingStatusChanged(this);
		}
	}

	@Override
	public boolean hasChanged() {
		return changed;
	}	

	@Override
	public List<Target> targetList() {
		return this.getTargets(true).getTarget();
	}

	@Override
	public Set<FindingChart> findingChartList() {
		// Charts from all targets go into one set, so a chart that equals another one is stored
		// once.
		Set<FindingChart> findingCharts = new HashSet<FindingChart>();
		for (Target target : this.getTargets(true).getTarget()) {
			findingCharts.addAll(target.getFindingChart());
		}
		return findingCharts;
	}

	@Override
	public Date getSemesterStart() {
		// Start and end come from the observation semester alone, not from the time requests, so
		// the interval covers one semester.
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
		return new Interval<Date>(this.getSemesterStart(), this.getSemesterEnd());
	}

	@Override
	public List<IProposal.ProposalYearAndSemester> yearsAndSemesters() {
		// The proposal's own semester is added first if set, then each time-request semester not
		// yet present (by equals); the final sort sets the order.
		List<IProposal.ProposalYearAndSemester> yearsAndSemesters = new ArrayList<IProposal.ProposalYearAndSemester>();
		if (this.getYear() != null && this.getSemester() != null) {
			yearsAndSemesters.add(new IProposal.ProposalYearAndSemester(this.getYear(), this.getSemester()));
		}
		for (P1TimeRequest timeRequest : this.getTimeRequest()) {
			if (timeRequest.getYear() != null && timeRequest.getSemester() != null) {
				IProposal.ProposalYearAndSemester semester = new IProposal.ProposalYearAndSemester(
						timeRequest.getYear(), timeRequest.getSemester());
				if (!yearsAndSemesters.contains(semester)) {
					yearsAndSemesters.add(semester);
				}
			}
		}
		Collections.sort(yearsAndSemesters);
		return yearsAndSemesters;
	}

	@Override
	public List<Interval<Date>> semesters() {
		List<Interval<Date>> semesters = new ArrayList<Interval<Date>>();
		// One date interval for each distinct semester, in the order that yearsAndSemesters gives.
		for (IProposal.ProposalYearAndSemester yearAndSemester : this.yearsAndSemesters()) {
			semesters.add(yearAndSemester.timeInterval());
		}
		return semesters;
	}

	public List<InstrumentSimulation> instrumentSimulations() {
		List<InstrumentSimulation> instrumentSimulations = new ArrayList<InstrumentSimulation>();
		// Simulations from all instrument configurations, flattened in configuration order.
		for (P1InstrumentConfiguration instrumentConfiguration : this.getInstrumentConfigurations(true).getInstrumentConfiguration()) {
			for (InstrumentSimulation instrumentSimulation : instrumentConfiguration.getInstrumentSimulation()) {
				instrumentSimulations.add(instrumentSimulation);
			}
		}
		return instrumentSimulations;
	}

	// 600 seconds per target (at least once), plus 300 seconds for each RSS configuration with a MOS mask
	public long minimumAcquisitionOverheads() {
		double minimumOverheads = 0.0;
		if (this.getTargets() != null) {
			// Example: 2 mandatory targets and 3 optional ones give (2 + 3) * 600 = 3000 seconds.
			int numberOfMandatoryTargets = new Targets.TargetList(targets.getTarget(), true).size();
			Long numberOfOptionalTargets = targets.getNumberOfOptionalTargets();
			long numberOfTargets = numberOfMandatoryTargets
					+ (numberOfOptionalTargets != null ? numberOfOptionalTargets : 0L);
			minimumOverheads += numberOfTargets * 600L;
		}
		// With no targets at all, one 600 s acquisition is still charged. Example: no targets and
		// one RSS configuration with MOS give 600 + 300 = 900.
		if (minimumOverheads == 0.0) {
			minimumOverheads += 600.0;
		}
		if (this.getInstrumentConfigurations() != null) {
			for (P1InstrumentConfiguration instrumentConfiguration : this.getInstrumentConfigurations()
					.getInstrumentConfiguration()) {
				// The instrument is read through getAny; only a P1Rss whose getDalneTra carries a
				// MOS element adds time.
				XmlElement instrument = (XmlElement) instrumentConfiguration.getAny();
				if (instrument instanceof P1Rss) {
					P1RssDalneTra dalneTra = ((P1Rss) instrument).getDalneTra();
					if (dalneTra != null && dalneTra.getMOS() != null) {
						minimumOverheads += 300.0;
					}
				}
			}
		}
		return Math.round(minimumOverheads);
	}

	@Override
	public String toString() {
		// A missing or empty title falls back to the code alone; otherwise the display is the
		// title followed by the code in parentheses.
		if (this.getTitle() != null && !this.getTitle().equals("")) {
			return this.getTitle() + " (" + this.getCode() + ")";
		}
		return this.getCode();
	}
	
	/**
	 * Phase-one proposals return null here.
	 */
	public ProposalComponent getProposalComponent() {
		// Not used for P1Proposal
		return null;
	}

	public void updateProposalComponent(boolean recursive) {
		// Nothing to do for P1Proposal
	}

	/**
	 * Dummy class to only expose elements used by P1.
	 */
	@XmlType(name = "FakeType-139", namespace = "")
	public static class InstrumentConfigurations extends P1ProposalImpl.InstrumentConfigurationsImpl {

		/**
		 * customInit is empty, so only the inherited init runs.
		 */
		public InstrumentConfigurations() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}

	/**
	 * Dummy class to only expose elements used by P1.
	 */
	@XmlType(name = "FakeType-140", namespace = "")
	public static class Observations extends P1ProposalImpl.ObservationsImpl {
		public Observations() {
			init();
		}

		@Override
		protected void customInit() {
		}

		public void removeObsoleteObservations() {
			// Without an owning proposal there is no target list to compare against.
			if (this.proposal() == null) {
				return;
			}
			List<Target> targets = this.proposal().targetList();
			// Without observations there is nothing to check.
			if (this.getObservation().isEmpty()) {
				return;
			}
			List<P1Observation> obsoleteObservations = new ArrayList<P1Observation>();
			// Observations are matched to targets by id string, and one without a target counts as
			// obsolete. They are collected first and removed after the loop, so the list is never
			// changed while it is being iterated.
			for (P1Observation observation : this.getObservation()) {
				Target observationTarget = observation.getTarget();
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
				if (!targetIdFound) {
					obsoleteObservations.add(observation);
				}
			}
			for (P1Observation obsoleteObservation : obsoleteObservations) {
				this.getObservation().remove(obsoleteObservation);
			}
		}
	}
}
