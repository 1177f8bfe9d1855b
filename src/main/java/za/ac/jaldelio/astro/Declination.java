package za.ac.jaldelio.astro;

import za.ac.jaldelio.astro.util.AngleHelper;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;

/**
 * Declination values allow input as double values in the range of [-90, 90],
 * or as sexagessimal degrees, arcminutes and arcseconds.
 */
public class Declination {
    /**
     * Locale.US keeps the decimal separator a point whatever the default locale is.
     */
    private static NumberFormat ARCMINUTES_FORMAT =
            NumberFormat.getInstance(Locale.US);
    private static NumberFormat ARCSECONDS_FORMAT =
            NumberFormat.getInstance(Locale.US);
    private double declination;
    
    // Format for arcminutes is at least two digits: 00..59
    // Format for arcseconds is 00..59.99
    static {
        // The patterns are applied only when the factory returns a DecimalFormat; otherwise
        // default formatting is used.
        if (ARCMINUTES_FORMAT instanceof DecimalFormat) {
            ((DecimalFormat) ARCMINUTES_FORMAT).applyPattern("00");
        }
        // "00.##" pads to two integer digits and keeps at most two decimals, e.g. 5.5 -> "05.5", 7
        // -> "07".
        if (ARCSECONDS_FORMAT instanceof DecimalFormat) {
            ((DecimalFormat) ARCSECONDS_FORMAT).applyPattern("00.##");
        }
    }

    private static final double DEGREES_PER_ARCMIN = 1.0/60.0;
    private static final double DEGREES_PER_ARCSEC = 1.0/3600.0;

    /**
     * Sexagessimal constructor.
     *
     * @param sign '+' or '-'
     * @param degrees degrees in [0, 90]
     * @param arcminutes arcminutes in [0, 59]
     * @param arcseconds arcseconds in [0, 60)
     * @throws IllegalArgumentException Thrown if any of the values is illegal.
     */
    public Declination(char sign, int degrees, int arcminutes, double arcseconds) {
        // The sign and the ranges of all fields are checked in convertToAngle, which throws before
        // the field is set.
        declination = convertToAngle(sign, degrees, arcminutes, arcseconds);
    }
    
    /**
     * Declination double value constructor.
     * @param angle angle in degrees
     * @throws IllegalArgumentException Thrown if angle not in [-90, 90].
     */
    public Declination(double angle) {
        // Both limits are inclusive, so -90 and 90 are accepted.
        if (angle < -90.0 || angle > 90.0) {
            throw new IllegalArgumentException("Angle not in [-90, 90]: " + angle);
        }
        declination = angle;
    }
    
    /**
     * Constructs a declination from a string specification in degrees, such as "-12:30:45".
     * @param declination the declination
     * @throws IllegalArgumentException Thrown if it cannot be parsed or is not in [-90, 90].
     */
    public Declination(String declination) {
        this(AngleHelper.toDegrees(declination, AngleHelper.AngleType.DEGREES));
    }

    /**
     * Same as {@link #toDegArcminArcsecString(Sign, Long, Long, Double)}, for the sign of the newer data model.
     */
    public static String toDegArcminArcsecString(za.ac.jaldelio.proposal.datamodel.xml.generated.Sign sign,
            Long degrees, Long arcminutes, Double arcseconds) {
        return toDegArcminArcsecString(sign != null ? Sign.fromValue(sign.value()) : null, degrees, arcminutes,
                arcseconds);
    }

    /**
     * Represent the declination in sexagessimal (with sign)
     * 
     * @return String representation
     */
    @Override
    public String toString() {
    	// getSign returns only '+' or '-', and zero maps to '+'.
    	Sign sign = Sign.fromValue(String.valueOf(getSign()));
		Long degrees = (long) getDegrees();
		Long arcminutes = (long) getArcminutes();
		Double arcseconds = getArcseconds();
		
		return toDegArcminArcsecString(sign, degrees, arcminutes, arcseconds);
    }
    
    /**
     * The tedious method to produce sexagessimal representations of the
     * position by combining Unicode characters. Missing values are shown as "?".
     * 
     * @param sign sign of the declination
     * @param degrees degrees
     * @param arcminutes arcminutes
     * @param arcseconds arcseconds
     * @return "[-]DD° MM′ SS″", or an empty string if all values are null
     * and the sign is null or minus
     */
    public static String toDegArcminArcsecString(Sign sign, Long degrees, 
    		Long arcminutes, Double arcseconds) {
    	// Default to empty string if warranted
        if (((sign == null) || (sign == Sign.MINUS)) && degrees == null &&
        		arcminutes == null && arcseconds == null) {
        	// Only a null or MINUS sign with all fields null gives "". PLUS with all nulls gives
        	// the sign followed by "?° ?′ ?″".
        	return "";
        }

		// Arcseconds that round up to 60 when formatted carry into the arcminutes and degrees.
		if (degrees != null && arcminutes != null && arcseconds != null
				&& ARCSECONDS_FORMAT.format(arcseconds).startsWith("60")) {
			arcseconds = 0.0;
			arcminutes++;
			if (arcminutes == 60) {
				arcminutes = 0L;
				degrees++;
			}
		}

    	// Without a sign, "?" marks the missing sign only if degrees are present. Example for 16,
    	// 5, 3.2 after the sign text: "16° 05′ 03.2″".
    	return (sign != null ? sign.toString() :
    			degrees != null ? "?" : "") + 
    	        (degrees != null ? degrees.toString() : "?") + "\u00B0 " +
                (arcminutes != null ? ARCMINUTES_FORMAT.format(arcminutes) :
    			"?") + "\u2032 " +
                (arcseconds != null ? ARCSECONDS_FORMAT.format(arcseconds) :
    			"?") + "\u2033";
    }
    
    /**
     * @return sign of declination.
     */
    public char getSign() {
        // Zero counts as positive.
        return (declination >= 0.0) ? '+' : '-';
    }

    /**
     * @return absolute value of integer degrees of declination.
     */
    public int getDegrees() {
    	// Truncates the absolute value, so -0.5 gives 0 degrees and the sign alone carries the
    	// minus.
    	return (int) Math.abs(declination);
    }
    
    /**
     * @return integer part of arcminutes of declination.
     */
    public int getArcminutes() {
        // Example: -20.5 gives (20.5 - 20) * 60 = 30 arcminutes.
        return (int) ((Math.abs(declination) - getDegrees()) * 60.0);
    }

    /**
     * @return arcseconds part of declination.
     */
    public double getArcseconds() {
        return 3600.0 * (Math.abs(declination) - getDegrees() -
                getArcminutes()/60.0);
    }
    
    /**
     * @return declination double-type value in degrees.
     */
    public double getDeclination() {
        return declination;
    }

    /**
     * @return declination in degrees, as {@link #getDeclination()}.
     */
    public double getAngle() {
        return declination;
    }

    /**
     * Converts sexagessimal values to an angle in degrees.
     *
     * @param sign '+' or '-'
     * @param degrees degrees in [0, 90]
     * @param arcminutes arcminutes in [0, 59]
     * @param arcseconds arcseconds in [0, 60)
     * @return the angle in degrees
     * @throws IllegalArgumentException Thrown if any of the values is illegal.
     */
    public double convertToAngle(char sign, int degrees, int arcminutes, double arcseconds)
    throws IllegalArgumentException {
        if (sign != '+' && sign != '-') {
            throw new IllegalArgumentException("Illegal sign: " + sign);
        }
        
        if (degrees < 0 || degrees > 90) {
            throw new IllegalArgumentException("Illegal degrees value: " + degrees);
        }
        
        // 90 degrees is valid only as exactly 90° 0′ 0″, the pole.
        if (degrees == 90) {
            if (arcminutes != 0) {
                throw new IllegalArgumentException(degrees +
                    " degrees not allowed for non-zero arcminutes");
            }
            if (arcseconds != 0.0) {
                throw new IllegalArgumentException(degrees +
                    " degrees not allowed for non-zero arcseconds");
            }
        }
        
        if (arcminutes < 0 || arcminutes > 59) {
            throw new IllegalArgumentException("Illegal arcminutes value: " + arcminutes);
        }
        
        // The cast truncates, so any value below 60.0 passes (59.999 is accepted) and 60.0 is
        // rejected.
        if (arcseconds < 0.0 || ((int)arcseconds > 59)) {
            throw new IllegalArgumentException("Illegal arcseconds value: " + arcseconds);
        }
        
        // Example: '-', 16, 17, 18 gives -(16 + 0.283333 + 0.005) = -16.288333.
        double angle = 1.0*degrees +
                arcminutes * DEGREES_PER_ARCMIN + arcseconds * DEGREES_PER_ARCSEC;
        if (sign == '-') {
            angle *= -1.0;
        }
        return angle;
    }
    
    /**
     * Equality depends on declination being equal.
     *
     * @param o object to compare with.
     * @return true iff the own declination is equal to declination of object o.
     */
    @Override
    public boolean equals(Object o) {
    	if(!(o instanceof Declination)) {
    		return false;
        }
    	Declination d = (Declination)o;
	
    	// Exact double comparison with no tolerance, so the same position reached by different
    	// conversions may compare unequal.
    	return d.declination == this.declination;
    }
    
    /**
     * @return Returns the object's hash code.
     */
    @Override
    public int hashCode() {
		// Adding 0.0 turns -0.0 into 0.0, so values that are equal share a hash code.
		return new Double(this.declination + 0.0).hashCode();
	}
}
