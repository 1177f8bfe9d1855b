/*
 * Models a phase 2 observation as an XML element that points, through references resolved by the
 * reference handler, to one acquisition and a list of telescope configurations, each holding
 * payload configurations and their instruments. Construction fills in a default name, a new
 * acquisition and one telescope configuration when they are absent. Time accounting walks that
 * same reference tree: exposureTime and overheadTime add the acquisition's share to the telescope
 * configurations' share, and updateObsTime caches the result in obsTime, which getObsTime returns
 * until the next update. Validation and warnings check BVIT comparison magnitudes, time
 * restrictions against the proposal's semester, and phase constraints against the target's
 * periodic ephemeris.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.Bvit;
import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.transfer.BvitAcquisition;
import za.ac.jaldelio.pipt.common.UTDateFormatter;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.ObservationImpl;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Observation")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Observation")
public class Observation extends ObservationImpl implements WithObsTime, WithProposalComponent, Named {
	/**
	 * Placeholder name that customInit sets when no name has been given.
	 */
	private static final String AUTOMATIC_NAME = "[Observation]";
	
	/**
	 * Cached result of the last updateObsTime call; it stays zero until that call is made.
	 */
	@XmlTransient
	private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

	/**
	 * Built by updateProposalComponent and null until that method has run.
	 */
	@XmlTransient
	private ProposalComponent proposalComponent;
	
	/**
	 * Keys under which collectWarnings stores its messages in nonSchemaWarnings.
	 */
	@XmlTransient
	public static final String TIME_RESTRICTION_WARNING = "TimeRestrictionWarning";
	
	@XmlTransient
	public static final String PHASE_CONSTRAINT_WARNING = "PhaseConstraintWarning";
	
	@XmlTransient
	public static final String NO_PHASE1_CONSTRAINTS_WARNING = "NoPhase1ConstraintsWarning";

	public Observation() {
		super();
		init();
	}

	/**
	 * Each default is supplied only when missing, so elements read from existing XML keep their
	 * own name, acquisition and telescope configurations. The new acquisition is registered with
	 * the reference handler before its id goes into the reference, so the reference can later be
	 * resolved back to it.
	 */
	@Override
	protected void customInit() {
		if (getName() == null) {
			setName(AUTOMATIC_NAME);
		}

		if (getAcquisition() == null) {
			Acquisition acquisition = newInstance(Acquisition.class);
			referenceHandler().addReferenceable(acquisition);
			ElementReference acquisitionRef = newInstance(ElementReference.class);
			acquisitionRef.setRef(acquisition.getId());
			setAcquisition(acquisitionRef);
		}

		// A fresh observation starts with exactly one telescope configuration, added by reference.
		if (getTelescopeConfig().size() == 0) {
			TelescopeConfig telescopeConfig = newInstance(TelescopeConfig.class);
			getTelescopeConfig().addAsReference(telescopeConfig);
		}
	}
	
	/**
	 * Fails submission when BVIT setups in the observation's own telescope configurations
	 * (acquisition excluded) give a comparison star V magnitude that differs by more than 0.01
	 * from the first one found; setups without a magnitude are ignored. For example, 12.00 then
	 * 12.005 passes, while 12.00 then 12.02 throws.
	 */
	@Override
	public void performOnSubmissionChecking() throws NonSchemaValidationException {
		Double comparisonVMag = null;
		
		for (Object instrument : instruments(false)) {
			if (instrument instanceof Bvit) {
				Bvit bvit = (Bvit) instrument;
				if (bvit.getComparisonStarVMag() != null) {
					if (comparisonVMag != null) {
						if (Math.abs(comparisonVMag - bvit.getComparisonStarVMag()) > 0.01) {
							String message = "The V magnitude of the comparison star must be the same for all BVIT setups in an observation.";
							throw new NonSchemaValidationException(message, true);
						}
					} else {
						comparisonVMag = bvit.getComparisonStarVMag();
					}
				}
			}
		}
	}

	/**
	 * Adds up to three warnings: one when Phase1Phase2Consistency reports time constraints, one
	 * listing each time restriction start or end date outside the enclosing proposal's semester,
	 * and one when phase constraints exist but the acquisition's target has no periodic ephemeris.
	 */
	@Override
	protected void collectWarnings() {
		Proposal proposal = ancestor(Proposal.class);

		String warning = "";
		
		if (Phase1Phase2Consistency.isTimeCriticalNow(this)) {
			String message = "Time constraints have been defined, but the proposal wasn't declared time critical in phase 1.";
			nonSchemaWarnings.put(NO_PHASE1_CONSTRAINTS_WARNING, message);
		}

		String timeRestrictionWarning = "";
		// Without an enclosing proposal both semester bounds are null, so no date can be flagged.
		Date semesterStartDate = proposal != null ? proposal.getSemesterStart() : null;
		Date semesterEndDate = proposal != null ? proposal.getSemesterEnd() : null;
		// A null start or end, or a comparison against a null bound, is skipped. Each out-of-range
		// date adds its own sentence, separated from the one before by a blank line.
		for (TimeRestriction timeRestriction : getTimeRestriction()) {
			Date startDate =
					(timeRestriction.getTimeStart() != null)
							? timeRestriction.getTimeStart().toGregorianCalendar().getTime()
									: null;
			Date endDate =
					(timeRestriction.getTimeEnd() != null) ? timeRestriction.getTimeEnd().toGregorianCalendar().getTime()
							: null;

			if ((startDate != null && semesterStartDate != null && startDate.getTime() < semesterStartDate.getTime())
					|| (startDate != null && semesterEndDate != null && startDate.getTime() > semesterEndDate.getTime())) {
				if (!timeRestrictionWarning.equals("")) {
					timeRestrictionWarning += "\n\n";
				}

				timeRestrictionWarning += "The start date " + UTDateFormatter.format(startDate)
						+ " lies outside the observation semester.";
			}

			if ((endDate != null && semesterStartDate != null && endDate.getTime() < semesterStartDate.getTime())
					|| (endDate != null && semesterEndDate != null && endDate.getTime() > semesterEndDate.getTime())) {
				if (!timeRestrictionWarning.equals("")) {
					timeRestrictionWarning += "\n\n";
				}

				timeRestrictionWarning += "The end date " + UTDateFormatter.format(endDate)
				+ " lies outside the observation semester.";
			}
		}

		if (!timeRestrictionWarning.equals("")) {
			warning += timeRestrictionWarning;
		}

		if (!warning.equals("")) {
			nonSchemaWarnings.put(TIME_RESTRICTION_WARNING, warning);
		}
		
		// The target is reached in two reference hops, from the observation to the acquisition and
		// from the acquisition to the target. If either hop cannot be resolved, no phase
		// constraint warning is given.
		if (this.getPhaseConstraint().size() > 0) {
			Acquisition acquisition = 
					(this.getAcquisition() != null) ? 
					this.referenceHandler().get(Acquisition.class, this.getAcquisition()) :
						null;
			Target target = 
					(acquisition != null && acquisition.getTarget() != null) ? 
					this.referenceHandler().get(Target.class, acquisition.getTarget()) :
						null;
			
			if (target != null &&
					(target.getPeriodicTargetEphemeris() == null ||
					 target.getPeriodicTargetEphemeris().isEmpty()) ) {

				String noEphemerisWarning = "Period constraints have been defined, but no periodic ephemeris has been\n" +
						"supplied for the target.";
				nonSchemaWarnings.put(PHASE_CONSTRAINT_WARNING, noEphemerisWarning);
			}
		}
	}
	
	/**
	 * Resolves telescope configurations in document order, putting the acquisition's configuration
	 * first when includeAcquisition is set and it resolves. Unresolvable references in the
	 * observation's own list are added as null, so callers must check entries, as instruments
	 * does.
	 */
	public List<TelescopeConfig> telescopeConfigurations(boolean includeAcquisition) {
		List<TelescopeConfig> telescopeConfigs = new ArrayList<TelescopeConfig>();
		ReferenceHandler referenceHandler = referenceHandler();

		if (includeAcquisition) {
            Acquisition acquisition = (getAcquisition() != null) ?
            		referenceHandler.get(Acquisition.class, getAcquisition()) :
            			null;
            TelescopeConfig acquisitionTC = 
            		(acquisition != null && acquisition.getTelescopeConfig() != null) ? 
            				referenceHandler.get(TelescopeConfig.class, acquisition.getTelescopeConfig()) :
            					null;

            if (acquisitionTC != null) {
	            telescopeConfigs.add(acquisitionTC);
            }
		}
		
		for (ElementReference tcRef : getTelescopeConfig()) {
			TelescopeConfig tc = referenceHandler.get(TelescopeConfig.class, tcRef);
			telescopeConfigs.add(tc);
		}
		return telescopeConfigs;
	}
	
	/**
	 * Flattens telescope configurations, then payload configurations, then instruments into one
	 * list in that nesting order; includeAcquisition is also passed on to payloadConfigurations.
	 */
	public List<XmlElement> instruments(boolean includeAcquisition) {
		List<XmlElement> instruments = new ArrayList<>();
		for (TelescopeConfig tc : telescopeConfigurations(includeAcquisition)) {
			if (tc != null) {
				for (PayloadConfig pc : tc.payloadConfigurations(includeAcquisition)) {
					for (XmlElement instrument : pc.instruments()) {
						instruments.add(instrument);
					}
				}
			}
		}
		return instruments;
	}
	
	/**
	 * Only the observation's own setups are searched, not the acquisition.
	 */
	public boolean containsBvit() {
		for (XmlElement instrument : instruments(false)) {
			if (instrument instanceof Bvit) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Sum of the acquisition's exposure time, if it resolves, and the exposure time that
	 * DefaultObservingTimesHandler derives from the telescope configuration references with a
	 * multiplier of 1.
	 */
	public double exposureTime() {
		double exposureTime = 0.0;
		if (getAcquisition() != null) {
			Acquisition acquisition = referenceHandler().get(Acquisition.class, getAcquisition());
			if (acquisition != null) {
				exposureTime += referenceHandler().get(Acquisition.class, getAcquisition()).exposureTime();
			}
		}
		
		exposureTime += DefaultObservingTimesHandler.exposureTime(getTelescopeConfig(), 1L);
		
		return exposureTime;
	}

	/**
	 * Adds four parts: the acquisition overhead, a fixed five minutes for BVIT (only when an
	 * acquisition reference exists), the handler-derived overhead of the telescope configurations,
	 * and a calibration overhead. For the calibration part, payload configurations are flattened
	 * and repeated per telescope configuration iteration; each run of consecutive nighttime
	 * calibrations is charged up to 30 s at its start and up to 30 s at its end, less the readout
	 * time of the adjacent instrument.
	 */
	public double overheadTime() {
		double overhead = 0.0;
		if (getAcquisition() != null) {
			Acquisition acquisition = referenceHandler().get(Acquisition.class, getAcquisition());
			if (acquisition != null) {
				overhead += acquisition.overheadTime();
			}
			
			if (this.containsBvit()) {
				overhead += 5.0 * 60.0; // 5 min
			}
		}
		
		overhead += DefaultObservingTimesHandler.overheadTime(getTelescopeConfig(), 1L);
		
		// First create the lists of instruments and payload configurations
		// in proper order. The instrument sequence of a telescope configuration
		// is repeated for each of its iterations.
		List<PayloadConfig> payloadConfigs = new ArrayList<PayloadConfig>();
		List<Object> instruments = new ArrayList<Object>();
		
		for (ElementReference tcRef : this.getTelescopeConfig()) {
			TelescopeConfig tc = referenceHandler().get(TelescopeConfig.class, tcRef);
			if (tc != null) {
				// A missing iteration count means one pass. With 3 iterations the payload
				// configurations and their instruments are each added three times, which keeps the
				// instruments list aligned with payloadConfigs.
				long tcIterations = (tc.getIterations() != null) ? tc.getIterations().longValue() : 1L;
				for (int i = 0;  i < tcIterations;  i++) {
					for (ElementReference pcRef : tc.getPayloadConfig()) {
						PayloadConfig pc = referenceHandler().get(PayloadConfig.class, pcRef);
						if (pc != null) {
							payloadConfigs.add(pc);
							
							for (ElementReference instrumentRef : pc.getInstrument()) {
								XmlElement instrument = referenceHandler().get(instrumentRef);
								instruments.add(instrument);
							}	
						}
					}
				}
			}
		}
		
		// Index into the flat instruments list of the first instrument of the current payload
		// configuration; it advances by that configuration's instrument count.
		int instrumentCounter = 0;
		// Now loop through all payload configurations and add the overheads for nighttime calibrations
		for (int payloadConfigCounter = 0;  payloadConfigCounter < payloadConfigs.size();  payloadConfigCounter++) {
			PayloadConfig previousPC = (payloadConfigCounter > 0) ? payloadConfigs.get(payloadConfigCounter - 1) : null;
			PayloadConfig thisPC = payloadConfigs.get(payloadConfigCounter);
			PayloadConfig nextPC = (payloadConfigCounter < payloadConfigs.size() - 1) ? payloadConfigs.get(payloadConfigCounter + 1) : null;
			
			boolean previousIsCalibration = (previousPC != null) && (previousPC.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION);
			boolean thisIsCalibration = payloadConfigs.get(payloadConfigCounter).getType() == PayloadConfigType.NIGHTTIME_CALIBRATION;
			boolean nextIsCalibration = (nextPC != null) && (nextPC.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION);
			
			if (thisPC.getInstrument().size() != 0) {
				Object previousInstrument = (instrumentCounter > 0) ? instruments.get(instrumentCounter - 1) : null;
				Object firstInstrumentThisPC = instruments.get(instrumentCounter);
				int instrumentCount = thisPC.getInstrument().size();
				Object lastInstrumentThisPC = instruments.get(instrumentCounter + instrumentCount - 1);

				if (firstInstrumentThisPC != null && lastInstrumentThisPC != null) {
					if (previousInstrument != null && !previousInstrument.getClass().equals(firstInstrumentThisPC.getClass()))
						previousInstrument = null;  // A previous instrument of another class gives no readout time

					// Create usual overhead for calibration components
					if (thisIsCalibration && !previousIsCalibration) {
						// Entry charge: if the previous instrument is of the same class and has a
						// 10 s readout, 30 - 10 = 20 s is added. A readout of 30 s or more adds
						// nothing, and with no usable previous instrument the full 30 s is
						// charged.
						double readoutTime = (previousInstrument != null && previousInstrument instanceof Instrument) ? ((Instrument)previousInstrument).readoutTime() : 0.0;
						overhead += Math.max(30.0 - readoutTime, 0.0);
					}
					// Exit charge uses the readout time of this configuration's last instrument,
					// so a lone calibration configuration between science ones gets both the entry
					// and the exit charge.
					if (thisIsCalibration && !nextIsCalibration) {
						double readoutTime = (lastInstrumentThisPC != null) ? ((Instrument)lastInstrumentThisPC).readoutTime() : 0.0;
						overhead += Math.max(30.0 - readoutTime, 0.0);
					}	
					
					instrumentCounter += instrumentCount;
				}
				
			}
		}
		
		return overhead;
	}

	/**
	 * Observations add no transition time between each other; only the argument's type is checked,
	 * and anything that is not an Observation throws.
	 */
	@Override
	public double transitionTimeTo(WithObsTime to) {
		if (!(to instanceof Observation)) {
			throw new IllegalArgumentException("to argument must be an Observation instance.");
		}
		
		return 0.0;
	}

	/**
	 * Both calls walk the whole reference tree again; the overhead is also kept separately inside
	 * the total.
	 */
	@Override
	public void updateObsTime() {
		double exposureTime = exposureTime();
		double overheadTime = overheadTime();
		
		obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
	}

	@Override
	public ObservingTime getObsTime() {
		return obsTime;
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return proposalComponent;
	}

	/**
	 * Children are the acquisition reference, then a new BvitAcquisition when the observation uses
	 * BVIT, then the telescope configuration references in order.
	 */
	@Override
	public void updateProposalComponent(boolean recursive) {
		List<Object> children = new ArrayList<>();
		if (getAcquisition() != null) {
			children.add(getAcquisition());
			if (containsBvit()) {
				children.add(newInstance(BvitAcquisition.class));
			}
		}
		children.addAll(getTelescopeConfig());
		
		proposalComponent = ProposalComponentHelper.createProposalComponent(this, "observation", children.toArray(), recursive);
	}

	/**
	 * Returns the time restrictions given by the names of finding charts generated for time intervals
	 * (Finding_Chart_&lt;start&gt;_&lt;end&gt;.pdf, with start and end in Unix seconds), sorted by start time.
	 * Other names are ignored.
	 */
	public static List<TimeRestriction> timeRestrictionsFromFindingCharts(java.util.Set<String> names) throws Exception {
		java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("Finding_Chart_(\\d+)_(\\d+)\\.pdf");
		javax.xml.datatype.DatatypeFactory datatypeFactory = javax.xml.datatype.DatatypeFactory.newInstance();
		List<TimeRestriction> timeRestrictions = new ArrayList<TimeRestriction>();
		for (String name : names) {
			java.util.regex.Matcher matcher = pattern.matcher(name);
			if (matcher.matches()) {
				GregorianCalendar start = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
				// Captured values are Unix seconds, multiplied by 1000 to give milliseconds;
				// Finding_Chart_100_250.pdf yields a window from 100 s to 250 s after the epoch in
				// UTC.
				start.setTimeInMillis(1000 * Long.parseLong(matcher.group(1)));
				GregorianCalendar end = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
				end.setTimeInMillis(1000 * Long.parseLong(matcher.group(2)));
				TimeRestriction timeRestriction = XmlElement.newInstance(TimeRestriction.class);
				timeRestriction.setTimeStartNoValidation(datatypeFactory.newXMLGregorianCalendar(start));
				timeRestriction.setTimeEndNoValidation(datatypeFactory.newXMLGregorianCalendar(end));
				timeRestrictions.add(timeRestriction);
			}
		}
		// Every restriction built here has a start time, so the sort key is never taken from a
		// null.
		timeRestrictions.sort(java.util.Comparator.comparing(
				(TimeRestriction timeRestriction) -> timeRestriction.getTimeStart().toGregorianCalendar().getTimeInMillis()));
		return timeRestrictions;
	}

	/**
	 * Time window of an observation; its own check rejects a window whose start is not strictly
	 * before its end.
	 */
	@XmlType(
			namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", 
			name = "FakeType-92"
			)
	public static class TimeRestriction extends ObservationImpl.TimeRestrictionImpl {
		public TimeRestriction() {
			super();
			init();
		}

		@Override
		protected void customInit() {}

		@Override
		public void performNonSchemaChecking() throws NonSchemaValidationException {
			// Runs only when both ends are set; equal start and end also fail, as with a window
			// from 10:00 to 10:00.
			if (getTimeStart() != null && getTimeEnd() != null) {
				GregorianCalendar startCalendar = getTimeStart().toGregorianCalendar();
				long startTime = startCalendar.getTimeInMillis();

				GregorianCalendar endCalendar = getTimeEnd().toGregorianCalendar();
				long endTime = endCalendar.getTimeInMillis();

				if (startTime >= endTime) {
					String message = "The end time " + UTDateFormatter.format(endCalendar.getTime()) +
							" is earlier than the start time " + UTDateFormatter.format(startCalendar.getTime()) + ".";
					throw new NonSchemaValidationException(message, false);
				}
			}
		}
	}
}
