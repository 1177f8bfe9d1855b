package za.ac.jaldelio.pipt.viscalc.view;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A Gregorian calendar in Universal Time.
 */
public class GregorianUTCalendar extends GregorianCalendar {
	public static final TimeZone UT = TimeZone.getTimeZone("UTC");

	/** The current time. */
	public GregorianUTCalendar() {
		super(UT, Locale.US);
	}

	/** The given UT time (the month counts from 0, as in Calendar). */
	public GregorianUTCalendar(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
		super(UT, Locale.US);
		clear();
		set(year, month, dayOfMonth, hourOfDay, minute, second);
	}
}
