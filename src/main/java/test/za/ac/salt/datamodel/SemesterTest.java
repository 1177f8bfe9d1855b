package test.za.ac.salt.datamodel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.pipt.common.AstronomicalData;

/**
 * Unit tests for the Semester class.
 */
public class SemesterTest {
    /**
     * Test the getSemesterStart() method.
     */
    @Test
    public void testSemesterStart() {
        // Semester 1 of a year starts on 1 March and semester 2 on 1 October of the same year,
        // whether or not it is a leap year.
        testSemesterStart(2010,  1, 2010,  3,  1);
        testSemesterStart(2011,  1, 2011,  3,  1);
        testSemesterStart(2012,  1, 2012,  3,  1);
        testSemesterStart(2013,  1, 2013,  3,  1);

        testSemesterStart(2010,  2, 2010, 10,  1);
        testSemesterStart(2011,  2, 2011, 10,  1);
        testSemesterStart(2012,  2, 2012, 10,  1);
        testSemesterStart(2013,  2, 2013, 10,  1);
    }

    @Test
    public void testSemesterEnd() {
        // Semester 2 ends on the last day of the following February, so the end year is year + 1
        // and semester 2011-2 ends on 29 February 2012. The expected time is 00:00:00.000 of that
        // day, not its end.
        testSemesterEnd(2010,  2, 2011,  2, 28);
        testSemesterEnd(2011,  2, 2012,  2, 29);
        testSemesterEnd(2012,  2, 2013,  2, 28);
        testSemesterEnd(2013,  2, 2014,  2, 28);
    }

    /**
     * Confirm the start date for a specific semester. The date verified is the date
     * returned by the Semester object.
     * @param year year value for the semester.
     * @param semester S value for the semester.
     * @param startYear expected start year
     * @param startMonth month number (1-based!)
     * @param startDay expected day within the month
     */
    public void testSemesterStart(int year, int semester, int startYear, int startMonth, int startDay) {
        // create calendar date for semester start
        Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
        // Calendar months are 0-based, hence startMonth - 1.
        calendar.set(startYear, startMonth - 1, startDay, 0, 0, 0);
        // set() keeps the milliseconds of the current time taken by getInstance, so they must be
        // cleared or the Date comparison will nearly always fail.
        calendar.set(Calendar.MILLISECOND, 0);

        // check if actual start date same
        assertEquals("Wrong start date", calendar.getTime(), new Semester((long) year, (long) semester).getSemesterStart());
    }

    public void testSemesterEnd(int year, int semester, int endYear, int endMonth, int endDay) {
        // create calendar date for semester end
        Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
        calendar.set(endYear, endMonth - 1, endDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // check if actual end date same
        assertEquals("Wrong end date", calendar.getTime(), new Semester((long) year, (long) semester).getSemesterEnd());
    }

    /**
     * Test private daysInFebruary() helper method which determines the number of days
     * in February in the specified year.
     */
    @Test
    public void testDaysInFebruary() throws Exception {
        // get private daysInFebruary() method for Semester class
        Method dif = Semester.class.getDeclaredMethod("daysInFebruary", new Class[] { long.class });
        // The method is private, hence setAccessible, and invoke gets a null target, so it must be
        // static. invoke widens the int arguments to long. The expected values are boxed to
        // Integer and compared with equals(), so these checks pass only while daysInFebruary
        // returns int; a long result would box to Long and never be equal.
        dif.setAccessible(true);

        // leap year divisible by 400
        assertEquals("Wrong number of days", 29, dif.invoke(null, 2000));

        // ordinary years and a leap year divisible by 4
        assertEquals("Wrong number of days", 28, dif.invoke(null, 2010));
        assertEquals("Wrong number of days", 28, dif.invoke(null, 2011));
        assertEquals("Wrong number of days", 29, dif.invoke(null, 2012));
        assertEquals("Wrong number of days", 28, dif.invoke(null, 2013));

        // century years are leap years only if divisible by 400
        assertEquals("Wrong number of days", 28, dif.invoke(null, 2100));
        assertEquals("Wrong number of days", 28, dif.invoke(null, 2300));
        assertEquals("Wrong number of days", 29, dif.invoke(null, 2400));
    }

    /**
     * Test the getObservationSemester() method on the Semester class.
     */
    @Test
    public void testGetObservationSemester() {
        // Cases sit on both sides of the month boundaries the mapping uses: end of February
        // against 1 March, and end of September against 1 October.
        testGetObservationSemester(2010, 1,  1, new Semester(2009L, 2L));
        testGetObservationSemester(2012, 2, 29, new Semester(2011L, 2L));
        testGetObservationSemester(2012, 3,  1, new Semester(2012L, 1L));
        testGetObservationSemester(2017, 7, 11, new Semester(2017L, 1L));
        testGetObservationSemester(2011, 9, 30, new Semester(2011L, 1L));
        testGetObservationSemester(2011, 10, 1, new Semester(2011L, 2L));
    }

    /**
     * Help method to compare the semester obtained from a specific date with an
     * expected semester.
     * @param year date year
     * @param month date month
     * @param day day within month
     * @param semester expected semester
     */
    public void testGetObservationSemester(int year, int month, int day, Semester semester) {
        // create date from given values
        Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
        calendar.set(year, month - 1, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // check that they semester obtained from the date is the expected semester
        assertEquals("Semesters not equal", Semester.getObservationSemester(calendar.getTime()), semester);
    }

    @Test
    public void testEquality() {
        // Semesters with a null year or null semester are never equal to another instance, even
        // one built from the same values, but each still equals itself.
        Semester s1 = new Semester(2010L, 2L);
        Semester s2 = new Semester(2010L, 1L);
        Semester s3 = new Semester(2011L, 1L);
        Semester s4 = new Semester(2010L, null);
        Semester s5 = new Semester(2010L, null);
        Semester s6 = new Semester(null, 1L);
        Semester s7 = new Semester(null, 1L);
        Semester s8 = new Semester(2010L, 2L);

        // test that not equal cases are really not equal
        assertEquals(!s1.equals(s2), true);
        assertEquals(!s1.equals(s3), true);
        assertEquals(!s1.equals(s4), true);
        assertEquals(!s4.equals(s5), true);
        assertEquals(!s6.equals(s7), true);

        // test that the things that should be equal really are
        assertEquals(s1.equals(s8), true);
        assertEquals(s1.equals(s1), true);
        assertEquals(s4.equals(s4), true);
        assertEquals(s6.equals(s6), true);
    }
}
