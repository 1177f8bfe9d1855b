package za.ac.jaldelio.pipt.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats times as UT dates and times.
 */
public class UTDateFormatter {

    /** Returns the given time in the form "2011-07-14 21:00:00 UT". */
    public static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(AstronomicalData.UT);
        return format.format(date) + " UT";
    }
}
