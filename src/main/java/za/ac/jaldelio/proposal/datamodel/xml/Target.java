package za.ac.jaldelio.proposal.datamodel.xml;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.astro.EphemeridesQuery;
import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.TargetPosition;
import za.ac.jaldelio.astro.util.AngleHelper;
import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.MovingTargetCoordinates;
import za.ac.jaldelio.pipt.common.MovingTargetDataParser;
import za.ac.jaldelio.pipt.manager.FindingChartParameters;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TargetImpl;

@XmlType(namespace = "", name = "Target")
@XmlRootElement(namespace = "", name = "Target")
public class Target extends TargetImpl implements Named, TargetPosition {

	public static final String TARGET_NAME_WARNING = "TargetNameWarning";

	@XmlTransient private Moon moonHint;

	@XmlTransient private Ranking rankingHint;

	@XmlTransient private Long observingTimeHint;

	/** The non-sidereal coordinates read from the attachment. It is used as a cache and read only once if possible. */
	@XmlTransient private List<MovingTargetCoordinates> movingTargetCoordinatesList;

	/** The ephemerides for non-sidereal targets, by identifier.
	 * For each identifier there are ephemerides for the time period from the beginning of the semester (or now, if earlier) minus two days to the end of the semester plus two days.
	 */
	@XmlTransient private Map<String, List<Ephemeris>> ephemerides = new HashMap<String, List<Ephemeris>>();
	/** The times of the ephemerides (in milliseconds) corresponding to the list of ephemerides. Quicker for binary searching. */
	@XmlTransient private Map<String, Long[]> ephemerisTimestamps = new HashMap<String, Long[]>();
	/** The positions corresponding to the list of ephemerides. Quicker for binary searching. */
	@XmlTransient private Map<String, Position[]> ephemerisPositions = new HashMap<String, Position[]>();
	@XmlTransient private Map<String, WSEphemerides> wsEphemerides = new HashMap<String, WSEphemerides>();

	/** The list of epochs corresponding to the list of non-sidereal coordinates. It is used as a cache and read only once if possible. */
	@XmlTransient private List<Date> movingTargetEpochs;
	@XmlTransient private boolean retainingMovingTargetCoordinates;
	@XmlTransient private static EphemeridesQuery ephemeridesQuery = new HorizonsEphemeridesQuery("https://fc.observatory.example/ephemerides");
	@XmlTransient public static final String TARGET_COPY_NAME_PREFIX = "((==COPY==)) ";
	@XmlTransient public static final int HORIZONS_COVERED_DAYS = 300;

	public Target() {
		init();
	}

	/** Creates a new UUID for the target ID if none already exists and
	 * generates a target code if there isn't one, yet.
	 */
	@Override
	protected void customInit() {
		// An existing id is kept. An empty string is treated as missing.
		if (id == null || id.isEmpty()) {
			id = UUID.randomUUID().toString();
		}
		if(getTargetCode() == null) {
			_setTargetCode(String.valueOf(UUID.randomUUID()));
		}
	}

	@Override
	public void performNonSchemaChecking() throws NonSchemaValidationException {
		// Any character with a code above 127 makes validation fail. A null name passes.
		if (illegalCharacters(getName()).size() > 0) {
			throw new NonSchemaValidationException(illegalCharactersMessage(getName()), false);
		}
	}
	
	@Override
	public void performOnSubmissionChecking() throws NonSchemaValidationException {
		if(getCoordinatesTable() != null) {
			try {
				List<MovingTargetCoordinates> positions = getCoordinatesTable().positions();
				Interval<Date> observationInterval = observationInterval();
				// The first and last rows are taken as the covered range. An empty table makes
				// get(0) throw, which is reported below as a NonSchemaValidationException.
				Date startTime = positions.get(0).getEpoch().toGregorianCalendar().getTime();
				Date endTime = positions.get(positions.size() - 1).getEpoch().toGregorianCalendar().getTime();
				// Allows one second of slack at each end. A table starting up to 1000 ms after the
				// interval start still counts as covering it.
				boolean coveredStart = observationInterval.getFrom().getTime() >= startTime.getTime() - 1000;
				boolean coveredEnd = observationInterval.getTo().getTime() <= endTime.getTime() + 1000;
				if (!coveredStart || !coveredEnd) {
					String message = "The file of target positions doesn't cover the full observation interval ("
							+ observationInterval.getFrom() + " to " + observationInterval.getTo() + ") for the target " + getName();
					throw new NonSchemaValidationException (message, false);
				}
			} catch(NonSchemaValidationException nsve) {
				throw nsve;
			} catch(Exception e) {
				throw new NonSchemaValidationException("Cannot obtain non-sidereal coordinates: " + e.getMessage(), false);
			}
		}
	}
	
	@Override
	protected void collectWarnings() {
		if(illegalCharacters(getName()).size() > 0) {
			// Keyed by TARGET_NAME_WARNING, so repeated collection overwrites the same entry.
			nonSchemaWarnings.put(TARGET_NAME_WARNING, illegalCharactersMessage(getName()));
		}
	}

	/**
	 * Returns the target with the given id in the given proposal,
	 * or null if there is no such target. */
	public static Target targetForId(IProposal proposal, String id) {
		// A null id or proposal returns null without searching.
		if (id == null || proposal == null) {
			return null;
		} else {
			Targets targets = proposal.getTargets(true);
			for (Target target : targets.getTarget()) {
				if (id.equals(target.getId())) {
					return target;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the target whose id is the given reference or, if there is none, the first target
	 * whose name is the given reference. Null if there is no such target. */
	public static Target targetForIdOrName(IProposal proposal, String ref) {
		Target target = targetForId(proposal, ref);
		if (target == null && ref != null && proposal != null) {
			for (Target t : proposal.getTargets(true).getTarget()) {
				if (ref.equals(t.getName())) {
					return t;
				}
			}
		}
		return target;
	}

	private Set<Character> illegalCharacters(String name) {
		Set<Character> forbiddenCharacters = new HashSet<Character>();
		if(name != null) {
			for(char c : getName().toCharArray()) {
				if(c > 127) {
					forbiddenCharacters.add(c);
				}
			}
		}
		return forbiddenCharacters;
	}

	private String illegalCharactersMessage(String name) {
		Set<Character> forbiddenCharacters = illegalCharacters(name);
		StringBuilder message = new StringBuilder("The target name \"" + getName() + "\" contains ");
		if(forbiddenCharacters.size() == 1) {
			message.append("a non-ASCII character (maybe a non-ASCII dash?): ");
		} else {
			message.append("non-ASCII characters (maybe a non-ASCII dash?): ");
		}
		Character[] forbiddenCharactersList = forbiddenCharacters.toArray(new Character[0]);
		// Sorted so the message lists the characters in a fixed order, independent of HashSet
		// iteration.
		Arrays.sort(forbiddenCharactersList);
		for (int i = 0; i < forbiddenCharactersList.length; i++) {
			if (i > 0) {
				message.append(", ");
			}
			message.append(String.valueOf(forbiddenCharactersList[i]));
		}
		return message.toString();
	}

	/**
	 * Returns the interval during which the target can be observed. For Phase 1 proposals this is the semester. Otherwise it
	 * spans the time restriction intervals of the observations of this target, limited to the semester; without any such
	 * intervals the semester is used.
	 *
	 * @return the interval during which the target can be observed
	 * @throws Exception
	 *             if the target is not part of a proposal or there is no meaningful interval
	 */
	public Interval<Date> observationInterval() throws Exception {
		IProposal proposal = proposal();

		if (proposal == null) {
			throw new Exception("Target not part of a proposal");
		}

		Date semesterStart = proposal.getSemesterStart();
		Date semesterEnd = proposal.getSemesterEnd();

		// Phase 1 proposals always get the whole semester. Any other proposal is cast to Proposal
		// below.
		if (proposal instanceof P1Proposal) {
			return new Interval<Date>(semesterStart, semesterEnd);
		}

		Date start = null;
		Date end = null;

		for (Observation observation : ((Proposal)proposal).observations()) {
			Acquisition acquisition = observation.getAcquisition();
			Target t = acquisition != null ? acquisition.getTarget() : null;
			if (equals(t)) {
				// The result is the envelope of all restriction intervals, from the earliest start
				// to the latest end, including any gaps between them.
				for (Interval<Date> interval : observation.timeRestrictionIntervals().getIntervals()) {
					if (start == null || start.getTime() > interval.getFrom().getTime()) {
						start = interval.getFrom();
					}
					if (end == null || end.getTime() < interval.getTo().getTime()) {
						end = interval.getTo();
					}
				}
			}
		}

		// Start and end fall back to the semester independently.
		if (start == null) {
			start = semesterStart;
		}
		if (end == null) {
			end = semesterEnd;
		}

		if (start.getTime() < semesterStart.getTime()) {
			start = semesterStart;
		}
		if (end.getTime() > semesterEnd.getTime()) {
			end = semesterEnd;
		}

		// For example, if all restrictions begin after the semester end, end is clipped to the
		// semester end while start stays later, so this throws.
		if (end.getTime() <= start.getTime()) {
			throw new Exception("There exists no meaningful observation interval");
		}

		return new Interval<Date>(start, end);
	}

	@Override
	public Position position(Date t) {
		// Precedence is coordinates, then coordinates table, then Horizons, then dummy. Null is
		// returned if none is set.
		if (getCoordinates() != null) {
			return siderealTargetPosition(t);
		} else if (getCoordinatesTable() != null) {
			return nonSiderealTargetPosition(t);
		} else if (getHorizonsEphemerides() != null) {
			return horizonsTargetPosition(t);
		} else if (getDummyTarget() != null) {
			// Dummy targets always sit at RA 0, Dec 0, J2000.
			return dummyTargetPosition();
		}
		return null;
	}

	@Override
	public boolean isSidereal() {
		// Dummy targets and targets with no position data count as sidereal.
		return getCoordinatesTable() == null && getHorizonsEphemerides() == null;
	}

	@SuppressWarnings("deprecation")
	private Position siderealTargetPosition(Date t) {
		removeEmptyElements();
		
		Date t0;
		double dAlphaDT, dDeltaDt;

		// If the proper motion is given but incomplete, we don't know the position of the target.

		ProperMotionAndEpoch properMotionAndEpoch = getCoordinates().getProperMotionAndEpoch();
		if(properMotionAndEpoch != null) {
			if(properMotionAndEpoch.getEpoch() == null) {
				return null;
			}
			if(properMotionAndEpoch.getRightAscensionDot(true).getValue() == null) {
				return null;
			}
			if(properMotionAndEpoch.getDeclinationDot(true).getValue() == null) {
				return null;
			}
			t0 = properMotionAndEpoch.getEpoch().toGregorianCalendar().getTime();
			dAlphaDT = properMotionAndEpoch.getRightAscensionDot().getValue();
			dDeltaDt = properMotionAndEpoch.getDeclinationDot().getValue();
		} else {
			// proper motion defaults to 0
			t0 = new Date(); // date doesn't matter
			dAlphaDT = 0;
			dDeltaDt = 0;
		}

		Double alpha = getCoordinates().getRightAscension(true).toAngle();
		Double delta = getCoordinates().getDeclination(true).toAngle();
		// Without an equinox no position is returned, even when RA and Dec are present.
		if(getCoordinates().getEquinox() == null) {
			return null;
		}
		Date equinox = Position.equinoxAsDate(getCoordinates().getEquinox());
		if (alpha != null && delta != null) {
			// Proper motion is in arcsec per year. For example, 3600 arcsec/yr over one year adds
			// 1 degree.
			double dAlpha = dAlphaDT / 3600/*arcsec->degree*/ * ((double)(t.getTime() - t0.getTime()) / AstronomicalData.MILLISECONDS_PER_YEAR /*msec->year*/);
			double dDelta = dDeltaDt / 3600/*arcsec->degree*/ * ((double)(t.getTime() - t0.getTime()) / AstronomicalData.MILLISECONDS_PER_YEAR /*msec->year*/);
			return new Position(alpha + dAlpha, delta + dDelta, equinox);
		}
		return null;
	}

	private Position nonSiderealTargetPosition(Date t) {
		Attachment attachment = getCoordinatesTable().getAttachment();
		if (attachment == null) {
			return null;
		}
		try {
			/* find the position closest in time */
			MovingTargetCoordinates minMTC = null;
			double minDeltaT = Double.POSITIVE_INFINITY;
			int minMTCIndex = -1;
			// While retention is off, the attachment file is parsed again on every call.
			if (movingTargetCoordinatesList==null || movingTargetEpochs==null || !retainingMovingTargetCoordinates) {
				File file = attachment.getAttachmentFile();
				MovingTargetDataParser parser = new MovingTargetDataParser();
				FileInputStream in = new FileInputStream(file);
				try {
					movingTargetCoordinatesList = parser.parse(in);
				} finally {
					in.close();
				}
				movingTargetEpochs = new ArrayList<Date>();
				for (MovingTargetCoordinates mtc : movingTargetCoordinatesList) {
					movingTargetEpochs.add(mtc.getEpoch().toGregorianCalendar().getTime());
				}
			}
			// Linear scan for the nearest epoch. On ties the earlier row wins because of the
			// strict comparison. An empty file leaves the index at -1, so get throws and the
			// exception is wrapped below.
			for (int i=0; i<movingTargetCoordinatesList.size(); i++) {
				double absDeltaT = Math.abs(t.getTime() - movingTargetEpochs.get(i).getTime()); 
				if (absDeltaT<minDeltaT) {
					minDeltaT = absDeltaT;
					minMTCIndex = i;
				}	
			}
			minMTC = movingTargetCoordinatesList.get(minMTCIndex);
			Date equinox = minMTC.getEquinox();
			long epoch  = movingTargetEpochs.get(minMTCIndex).getTime();
			/* take proper motion into account */
			double deltaTYears = (double)(t.getTime() - epoch) / AstronomicalData.MILLISECONDS_PER_YEAR;
			/* ignore the proper motion outside the covered time range */
			if (t.getTime() < movingTargetEpochs.get(0).getTime() || t.getTime() > movingTargetEpochs.get(movingTargetEpochs.size()-1).getTime()) {
				// The nearest row is then the first or last one, so the position stays fixed at
				// that row.
				deltaTYears = 0.0;
			}
			double ra = minMTC.getPosition().getRAAngle() + deltaTYears * minMTC.getRightAscensionDot() / 3600.0/*arcsec->degree*/;
			// Only RA is reduced into range after adding motion. Dec is used as computed.
			ra = AngleHelper.reducedAngle(ra);
			double dec = minMTC.getPosition().getDecAngle() + deltaTYears * minMTC.getDeclinationDot() / 3600.0/*arcsec->degree*/;
			return new Position(ra, dec, equinox);
		} catch (Exception e) {
			throw new RuntimeException("The target position couldn't be calculated: " + e.getMessage(), e);
		}
	}

	/**
	 * Static and shared by all targets. Ephemerides already cached are not refetched.
	 */
	public static void setEphemeridesQuery(EphemeridesQuery ephemeridesQuery) {
		Target.ephemeridesQuery = ephemeridesQuery;
	}

	/**
	 * Returns the position at the given time, linearly interpolated between the neighbouring ephemerides.
	 */
	public Position horizonsTargetPosition(Date t) {		
		String identifier = getHorizonsEphemerides().getIdentifier();
		if(identifier == null) {
			throw new RuntimeException("identifier missing");
		}
		// Caches are keyed by identifier, so changing the Horizons identifier triggers a new query
		// while older entries stay in the maps.
		if(!ephemerisTimestamps.containsKey(identifier) || !ephemerisPositions.containsKey(identifier)) {
			initEphemerides(identifier);
		}
		// find the two ephemerides items between which the time lies
		int index = Arrays.binarySearch(ephemerisTimestamps.get(identifier), t.getTime());
		if (index >= 0) {
			return ephemerisPositions.get(identifier)[index];
		} else {
			// A negative binarySearch result is -(insertion point) - 1, so index becomes the first
			// timestamp later than t, and index-1 and index bracket t. An index of 0 means t
			// precedes the first ephemeris, which lies two days before the window start.
			index = -(index + 1);
			if(index == 0 || index == ephemerisTimestamps.get(identifier).length) {
				throw new RuntimeException("The date doesn't lie in the proposal semester: " + t);
			}
			double ra1 = ephemerisPositions.get(identifier)[index-1].getRAAngle();
			double dec1 = ephemerisPositions.get(identifier)[index-1].getDecAngle();
			double ra2 = ephemerisPositions.get(identifier)[index].getRAAngle();
			double dec2 = ephemerisPositions.get(identifier)[index].getDecAngle();
			// Handles interpolation across RA 0. For example, ra1 = 10 and ra2 = 350 become 370
			// and 350, so the midpoint is 360, which line 382 turns into 0 instead of 180.
			if (ra1<40 && ra2>320) {
				//Take care of the case where the first point is before 0 and the second after 0
				ra1+=360;
			}
			// The mirror case: ra1 = 350 and ra2 = 10 become 350 and 370.
			if (ra1>320 && ra2<40) {
				//Take care of the case where the second point is before 0 and the first after 0
				ra2+=360;
			}
			long t1 = ephemerisTimestamps.get(identifier)[index-1];
			long t2 = ephemerisTimestamps.get(identifier)[index];
			double dt = t2-t1;
			// Linear in time. For example, with t1 = 0, t2 = 3,600,000 ms, ra1 = 10 and ra2 = 11,
			// a t of 1,800,000 ms gives 10.5.
			double ra = ra1 + (ra2-ra1)/dt*(t.getTime()-t1);
			if(ra >= 360) {
				ra -= 360;
			}
			double dec = dec1 + (dec2-dec1)/dt*(t.getTime()-t1);
			// Horizons positions are always J2000, matching how they are built in initEphemerides.
			return new Position(ra, dec, AstronomicalData.J2000);
		}
	}

	public Position dummyTargetPosition() {
		return new Position(0, 0, AstronomicalData.J2000);
	}

	public List<Ephemeris> ephemerides() {
		String identifier = getHorizonsEphemerides().getIdentifier();
		if(identifier == null) {
			throw new RuntimeException("identifier missing");
		}
		if(!ephemerides.containsKey(identifier)) {
			initEphemerides(identifier);
		}
		return ephemerides.get(identifier);
	}

	public WSEphemerides wsEphemerides() {
		String identifier = getHorizonsEphemerides().getIdentifier();
		if(identifier == null) {
			throw new RuntimeException("identifier missing");
		}
		if(!wsEphemerides.containsKey(identifier)) {
			initEphemerides(identifier);
		}
		return wsEphemerides.get(identifier);
	}

	private void initEphemerides(String identifier) {
		if(proposal() == null) {
			throw new RuntimeException("The target must be part of a proposal");
		}
		long semesterStart = proposal().getSemesterStart().getTime();
		long now = new Date().getTime();
		if(now < semesterStart) {
			semesterStart = now;
		}
		long semesterEnd = proposal().getSemesterEnd().getTime();
		// allow two days earlier and later for which ephemerides are saved
		Date start = new Date(semesterStart - 2 * 24 * 60 * 60 * 1000);
		Date end = new Date(semesterEnd + 2 * 24 * 60 * 60 * 1000);

		List<Ephemeris> ephemerisList;
		try {
			ephemerisList = ephemeridesQuery.ephemerides(new Interval<Date>(start, end), getHorizonsEphemerides().getIdentifier(), getHorizonsEphemerides().getOutputInterval().getValue());
		} catch (Exception e) {
			throw new RuntimeException("The ephemerides couldn't be obtained", e);
		}
		
		List<Long> ephemerisTimestampsList = new ArrayList<Long>();
		List<Position> ephemerisPositionsList = new ArrayList<Position>();
		for (Ephemeris ephemeris : ephemerisList) {
			ephemerisTimestampsList.add(ephemeris.getTime().getTime());
			ephemerisPositionsList.add(new Position(ephemeris.getRightAscension(), ephemeris.getDeclination(), AstronomicalData.J2000));
		}
		
		// All four maps are filled together for one identifier, so a single init satisfies every
		// containsKey check. If the query throws, nothing is stored and the next call queries
		// again.
		ephemerides.put(identifier, ephemerisList);
		ephemerisTimestamps.put(identifier, ephemerisTimestampsList.toArray(new Long[ephemerisTimestampsList.size()]));
		ephemerisPositions.put(identifier, ephemerisPositionsList.toArray(new Position[ephemerisPositionsList.size()]));
		wsEphemerides.put(identifier, new WSEphemerides(ephemerisList));
	}

	/**
	 * Parallel lists in which index i of each list comes from the same ephemeris. The getters
	 * return the live lists.
	 */
	private static class WSEphemerides {
		List<String> times = new ArrayList<String>();
		List<Double> ra = new ArrayList<Double>();
		List<Double> dec = new ArrayList<Double>();
		List<Double> ra_rate = new ArrayList<Double>();
		List<Double> dec_rate = new ArrayList<Double>();
		List<Double> mag = new ArrayList<Double>();
		public WSEphemerides(List<Ephemeris> ephemerides) {
			for (Ephemeris ephemeris : ephemerides) {
				times.add(FindingChartParameters.DATE_FORMAT.format(ephemeris.getTime()));
				ra.add(ephemeris.getRightAscension().getAngle());
				dec.add(ephemeris.getDeclination().getAngle());
				ra_rate.add(ephemeris.getRaDot());
				dec_rate.add(ephemeris.getDecDot());
				mag.add(ephemeris.getMagnitude());
			}
		}
		public List<String> getTimes() {
			return times;
		}
		public List<Double> getRa() {
			return ra;
		}
		public List<Double> getDec() {
			return dec;
		}
		public List<Double> getRa_rate() {
			return ra_rate;
		}
		public List<Double> getDec_rate() {
			return dec_rate;
		}
		public List<Double> getMag() {
			return mag;
		}
	}
	
	public void setRetainingMovingTargetCoordinates(boolean retainingMovingTargetCoordinates) {
		// Dropping the parsed list forces the next position lookup to parse the file again.
		if (!retainingMovingTargetCoordinates) {
			movingTargetCoordinatesList = null;
		}
		this.retainingMovingTargetCoordinates = retainingMovingTargetCoordinates;
	}

	public boolean isRetainingMovingTargetCoordinates() {
		return retainingMovingTargetCoordinates;
	}

	@Override
	public String[][][] choiceGroups() {
		// A single choice group holding the two elements Coordinates and CoordinatesTable.
		String[][][] choiceGroups = new String[1][1][2];
		choiceGroups[0][0][0] = "Coordinates";
		choiceGroups[0][0][1] = "CoordinatesTable";
		return choiceGroups;
	}

}
