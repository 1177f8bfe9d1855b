package apps;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The number format of the values that the slit mask tool shows.
 */
public class LabelTypeEntry {
    private static final NumberFormat FORMAT = NumberFormat.getInstance(Locale.US);

    static {
        FORMAT.setGroupingUsed(false);
    }

    public static synchronized void setMaximumFractionDigits(int digits) {
        FORMAT.setMaximumFractionDigits(digits);
    }

    public static synchronized String format(double value) {
        return FORMAT.format(value);
    }
}
