package za.ac.jaldelio.datamodel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.ac.jaldelio.pipt.common.AstronomicalData;

/**
 * The Semester class defines a data object to store the Semester specific parts of the proposal's
 * submitted codes.
 */
public class Semester implements HasInternalIdentifier, Comparable<Semester> {

    /**
     * Returns the observation semester for a submission date.
     * @param submissionDate the submission date
     * @return  the semester in which the observation data has to take place
     */
    public static Semester getObservationSemester(Date submissionDate) {
        // Calendar.MONTH is zero-based, so 4 is May and 10 is November. Submissions from January
        // to April fall in semester 1 of the same year, May to October in semester 2, and November
        // or December in semester 1 of the next year. For example, 15 November 2020 gives 2021-1.
        Calendar submissionCalendar = GregorianCalendar.getInstance(AstronomicalData.UT);
        long semester, year;

        submissionCalendar.setTime(submissionDate);
        year = submissionCalendar.get(Calendar.YEAR);
        int month = submissionCalendar.get(Calendar.MONTH);
        if (month < 4) {
            semester = 1;
        } else if (month >= 4 && month < 10) {
            semester = 2;
        } else {
            year++;
            semester = 1;
        }

        return new Semester(year, semester);
    }

    /**
     * Determine the semester this code belongs to.
     *
     * @param code The code to get the semester from, of the form yyyy-s-..., with yyyy the year and s the semester.
     */
    public static Semester getObservationSemester(String code) {
        // A null or non-matching code falls back to the semester for a submission made now.
        Matcher matcher =  (code != null) ? SUBMITTED_CODE_PATTERN.matcher(code) : null;
        if ((matcher != null) && matcher.matches()) {
            long year = Long.parseLong(matcher.group(1));
            long semester = Long.parseLong(matcher.group(2));
            if (year == 2011L) {
                // In 2011, the code semesters 2 and 3 correspond to semesters 1 and 2.
                if (semester == 2L) {
                    semester = 1L;
                } else if (semester == 3L) {
                    semester = 2L;
                }
            }
            return new Semester(year, semester);
        } else {
            return getObservationSemester(new Date());
        }
    }

    /**
     * The proposal must not be null. An explicit year and semester take precedence over the code.
     */
    public static Semester getObservationSemester(IProposal proposal) {
        String code = proposal.getCode();
        Matcher matcher =  (code != null) ? SUBMITTED_CODE_PATTERN.matcher(code) : null;
        if ((proposal._getYear() != null) && (proposal._getSemester() != null)) {
            return new Semester(proposal._getYear(), proposal._getSemester());
        } else if (((matcher != null) && matcher.matches())
                    || ((proposal.getPhase() != null) && (proposal.getPhase() == 2L))) {
            // A phase 2 proposal whose code doesn't match also ends up with the submission
            // semester for now.
            return getObservationSemester(code);
        } else {
            return getObservationSemester(new Date());
        }
    }

    /**
     * The same as getObservationSemester(IProposal), for a proposal of the older data model.
     */
    public static Semester getObservationSemester(Proposal proposal) {
        String code = proposal.getCode();
        Matcher matcher =  (code != null) ? SUBMITTED_CODE_PATTERN.matcher(code) : null;
        if ((proposal._getYear() != null) && (proposal._getSemester() != null)) {
            return new Semester(proposal._getYear(), proposal._getSemester());
        } else if (((matcher != null) && matcher.matches())
                    || ((proposal.getPhase() != null) && (proposal.getPhase() == 2L))) {
            return getObservationSemester(code);
        } else {
            return getObservationSemester(new Date());
        }
    }

    /**
     * Get the current semester on the date specified.
     *
     * @param date The date for which to report the current semester.
     * @return A proper Semester object describing the current semester.
     */
    public static Semester currentSemester(Date date) {
        // The boundaries here fall at midnight on 1 May and 1 November, not at noon as in
        // semester(Date). For example, 1 May 06:00 UT gives semester 1 here but semester 2 of the
        // previous year there.
        Calendar cal = GregorianCalendar.getInstance(AstronomicalData.UT);
        cal.setTime(date);
        long year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        long semester;
        if (month < 4) {
            year -= 1; // In the first four months we should still be in the previous year's semester 2.
            semester = 2L;
        } else if (month >= 4 && month < 10) {
            semester = 1L;
        } else {
            semester = 2L;
        }
        return new Semester(year, semester);
    }

    /**
     * The constructor for Semester.
     * @param year The year part of the semester.
     * @param semester The semester part of the semester.
     */
    public Semester(Long year, Long semester) {
        this.year = year;
        this.semester = semester;
        // Null parts show up as "null" in the id.
        this._id = "za.ac.jaldelio.datamodel.Semester " + this.year + "-" + this.semester;
    }

    public Long getYear() {
        return year;
    }

    public Long getSemester() {
        return semester;
    }

    @Override
    public String _id() {
        return _id;
    }

    /**
     * Returns the start date of this semester.
     * @return The start date of this semester.
     */
    public Date getSemesterStart() {
        if (year != null && semester != null) {
            Calendar cal = GregorianCalendar.getInstance(AstronomicalData.UT);
            // A semester starts at noon UT on 1 May for semester 1. Any other semester value is
            // treated as starting on 1 November.
            cal.set(year.intValue(), semester == 1L ? Calendar.MAY : Calendar.NOVEMBER, 1, 12, 0, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTime();
        } else {
            return null;
        }
    }

    /**
     * Returns the end date of this semester.
     * @return The end date of this semester.
     */
    public Date getSemesterEnd() {
        if (year != null && semester != null) {
            Calendar cal = GregorianCalendar.getInstance(AstronomicalData.UT);
            // The end equals the start of the next semester. For example, 2020-2 ends on 1 May
            // 2021 at 12:00 UT.
            cal.set(semester == 1L ? year.intValue() : year.intValue() + 1, semester == 1 ? Calendar.NOVEMBER
                    : Calendar.MAY, 1, 12, 0, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTime();
        } else {
            return null;
        }
    }

    /** Returns the semester the given date belongs to. The new semester starts at noon on the 1st day of the new
     * semester. Exactly at noon on the 1st day of the new semester is ascribed to the new semester.
     * @param date The date for which the semester has to be returned.
     * @return The Semester object for the given date.
     */
    public static Semester semester(Date date) {
        Calendar cal = GregorianCalendar.getInstance(AstronomicalData.UT);
        cal.setTime(date);
        // Shifting back 12 hours moves the noon boundary to midnight. 1 May 12:00 becomes 1 May
        // 00:00, which is the new semester, while 11:59 becomes 30 April 23:59, which is the old
        // one.
        cal.add(Calendar.HOUR, -12);
        long year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        // Determines the semester
        return (month < 4 ? new Semester(year - 1, 2L) // 1 January to 30 April
                       : (month < 10 ? new Semester(year, 1L)   // 1 May to 31 October
                                     : new Semester(year, 2L)));// 1 November to 31 December
    }

    /** Returns the current semester, now.
     * @return The current semester, now.
     */
    public static Semester currentSemester() {
        return semester(new Date());
    }

    public Semester previousSemester() {
        Long year1 = getYear();
        Long semester1 = getSemester();
        // Both fields must be non-null, because they are unboxed here. Any semester value other
        // than 1 is treated as 2.
        year1 = semester1==1 ? year1-1 : year1;
        semester1 = semester1==1 ? 2L : 1L;
        return new Semester(year1, semester1);
    }

    public Semester nextSemester() {
        Long year1 = getYear();
        Long semester1 = getSemester();
        year1 = semester1==1 ? year1 : year1+1;
        semester1 = semester1==1 ? 2L : 1L;
        return new Semester(year1, semester1);
    }

    @Override
    public int hashCode() {
        if (year == null || semester == null) {
            return 1;
        } else {
            // For example, 2021-2 hashes to 20212. Equal semesters always share a hash, which
            // keeps this consistent with equals.
            return (int)(10 * year + semester);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Semester) || (((Semester)obj).getYear() == null)
                   || (((Semester)obj).getSemester() == null)) {
            return false;
        } else {
            return ((Semester)obj).getYear().equals(this.getYear())
                   && ((Semester)obj).getSemester().equals(this.getSemester());
        }
    }

    @Override
    public String toString() {
        return "Semester " + this.year + "/" + this.semester;
    }

    /**
     * Whether this semester is before the other one.
     */
    public boolean isEarlierThan(Semester other) {
        return compareTo(other) < 0;
    }

    /**
     * Compare two Semester's to see if they are the same or not.
     * @param b The Semester to compare to.
     * @return <0 if this is before b, 0 if this and b are equal, >0 if this is after b.
     */
    @Override
    public int compareTo(Semester b) {
        // Both semesters must have a non-null year and semester, because unboxing a null throws
        // NullPointerException.
        if (this.getYear() < b.getYear()) {
            return -1;
        } else if (this.getYear() > b.getYear()) {
            return 1;
        } else {
            return this.getSemester().compareTo(b.getSemester());
        }
    }

    private Long year;

    private Long semester;

    private final String _id;

    /**
     * Matches codes such as "2021-1-ABC", with group 1 the four-digit year and group 2 the
     * single-digit semester.
     */
    private static final Pattern SUBMITTED_CODE_PATTERN = Pattern.compile("^(\\d{4})-(\\d)-.*");
}
