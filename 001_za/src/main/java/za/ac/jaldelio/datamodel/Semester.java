package za.ac.jaldelio.datamodel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.ac.jaldelio.pipt.common.AstronomicalData;

/**
 * Semester object for managing proposal codes and backwards compatibility.
 */
public class Semester
{
	private Long year;
	private Long semester;

	/**
	 * Parse PIPT style proposal code, ie, YYYY-N-...
	 */
	private static final Pattern SUBMITTED_CODE_PATTERN = Pattern.compile("^(\\d{4})-(\\d)-.*");
	
	/**
	 * Get the observation semester from submission date.
	 * 
	 * Semester 1: 1 May to 31 Oct
	 * Semester 2: 1 Nov to 30 Apr
	 *
	 * @param submissionDate submission date to parse
	 * @return observation semester
	 */
	public static Semester getObservationSemester(Date submissionDate) {
		// Months are taken in UT, so a submission near midnight at a month boundary is judged by
		// UT.
		Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
		calendar.setTime(submissionDate);
		
		long submissionYear = calendar.get(Calendar.YEAR);
		long submissionMonth = calendar.get(Calendar.MONTH);
		
		// note GregorianCalendar month begins at 0, not 1
		long year, semester;
		// The result is the next semester to start. A March submission gives semester 1 of the
		// same year, which starts 1 May. A December submission gives semester 1 of the next year.
		if (submissionMonth < Calendar.MAY) {
			// Jan - Apr --> first semester same year
			year = submissionYear;
			semester = 1;
		} else if (submissionMonth >= Calendar.MAY && submissionMonth < Calendar.NOVEMBER) {
			// May - Oct --> second semester same year
			year = submissionYear;
			semester = 2;
		} else {
			// Nov - Dec --> first semester next year
			year = submissionYear + 1;
			semester = 1;
		}
		
		return new Semester(year, semester);
	}
	
	/**
	 * Get the observation semester from PIPT style proposal code, where the
	 * semester is in the proposal code. Note there is backwards compatibility
	 * for submitted proposals.
	 * 
	 * Semester 1: 1 May to 31 Oct
	 * Semester 2: 1 Nov to 30 Apr
	 *
	 * @param code proposal code
	 * @return observation semester
	 */
	public static Semester getObservationSemester(String code) {
		// iff has proposal code of the form YYYY-N-...
		Matcher matcher = code != null ? SUBMITTED_CODE_PATTERN.matcher(code) : null;		
		// A null or non-matching code falls back to the semester for the current date. Only one
		// digit is accepted for the semester.
		if (matcher != null && matcher.matches()) {
			// proposal type had full proposal code including semester
			long year = Long.parseLong(matcher.group(1));
			long semester = Long.parseLong(matcher.group(2));
			
			// Backwards compatibility for old proposals
			if( year == 2011) {
				if( semester == 2)
					semester = 1;
				else if( semester == 3)
					semester = 2;
			}
			return new Semester(year, semester);
		}
		else {
			return getObservationSemester(new Date());
		}
	}
	
	/**
	 * Get the observation semester from PIPT or proposal object.
	 * 
	 * Semester 1: 1 May to 31 Oct
	 * Semester 2: 1 Nov to 30 Apr
	 *
	 * @param proposal proposal object
	 * @return observation semester
	 */
	public static Semester getObservationSemester(Proposal proposal) {
		// iff has proposal code of the form YYYY-N-...
		String code = proposal.getCode();
		Matcher matcher = code != null ? SUBMITTED_CODE_PATTERN.matcher(code) : null;
		// Matching codes are delegated so that the 2011 remapping applies here too.
		if( matcher != null && matcher.matches()) {
			// proposal type had full proposal code including semester
			return getObservationSemester(code);
		}
		else if (proposal._getYear() != null && proposal._getSemester() != null) {
			// proposal types that specify year and semester
			return new Semester(proposal._getYear(), proposal._getSemester());
		}
		else {
			// proposal types that only rely on submission date
			return getObservationSemester(new Date());
		}
	}

	public Semester(Long year, Long semester) {
		this.year = year;
		this.semester = semester;
	}
	
	public Long getYear() {
		return year;
	}
	
	public Long getSemester() {
		return semester;
	}

	public Date getSemesterStart() {
		if (year == null || semester == null)
			return null;

		Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
		// Semester 1 starts 1 May and any other value starts 1 November, both at noon UT.
		calendar.set(year.intValue(), semester == 1 ? Calendar.MAY : Calendar.NOVEMBER, 1, 12 ,0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public Date getSemesterEnd() {
		if (year == null || semester == null)
			return null;

		Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
		// The end equals the next semester's start. Semester 2 ends in May of the following year.
		calendar.set(semester == 1 ? year.intValue() : year.intValue()+1, semester == 1 ? Calendar.NOVEMBER : Calendar.MAY, 1, 12 ,0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	@Override
	public int hashCode() {
		if (year == null || semester == null)
			return 1;
		// 10 * year + semester stays distinct for semesters 0–9. Null fields hash to 1, matching
		// equals, which treats such a Semester as equal only to itself.
		return (int) (10 * year + semester);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		return (o instanceof Semester) && (((Semester) o).getYear() != null) && (((Semester) o).getSemester() != null) && (((Semester) o).getYear().equals(this.getYear())) && (((Semester) o).getSemester().equals(this.getSemester()));
	}
	
	@Override
	public String toString() {
		return "Semester "+year+"/"+semester;
	}
	
}
