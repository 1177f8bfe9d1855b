/*
 * Holds an equatorial position (right ascension, declination and equinox date) and derives values
 * from it: angles in degrees, the position from ecliptic coordinates, the great-circle distance,
 * and east/north offsets in arcseconds. Offsets first bring the other position to this position's
 * equinox through EquinoxConverter, then compare the angles. The two equinox helpers are inverses,
 * both taking each year to start at noon UT on 1 January.
 */
package za.ac.jaldelio.astro;

import java.util.Calendar;
import java.util.Date;

import za.ac.jaldelio.pipt.common.AstronomicalData;

public class Position {
    private RightAscension rightAscension;
    private Declination declination;
    private Date equinox;

    public Position(RightAscension rightAscension, Declination declination, Date equinox) {
        this.rightAscension = rightAscension;
        this.declination = declination;
        this.equinox = equinox;
    }

    /**
     * Creates a position from angles.
     * @param raAngle The R.A. angle in degrees.
     * @param decAngle The dec angle in degrees.
     * @param equinox The equinox of the coordinates.
     */
    public Position(double raAngle, double decAngle, Date equinox) {
        // RightAscension(double) does no range check, so the angle is stored as given.
        this(new RightAscension(raAngle), new Declination(decAngle), equinox);
    }

    public RightAscension getRightAscension() {
        return rightAscension;
    }

    public double getRAAngle() {
        return rightAscension.getAngle();
    }

    public double getDecAngle() {
        return declination.getDeclination();
    }

    public Declination getDeclination() {
        return declination;
    }

    public Date getEquinox() {
        return equinox;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Position)) {
            return false;
        }
        Position p = (Position) o;
        // RightAscension equality compares angles rounded to 1e-8 degrees, so RAs that differ only
        // by rounding noise count as equal.
        return p.rightAscension.equals(rightAscension) && p.declination.equals(declination) && p.equinox.equals(equinox);
    }

    @Override
    public int hashCode() {
        return rightAscension.hashCode() + declination.hashCode() + equinox.hashCode();
    }

    public static Position fromEclipticCoordinates(double lambda, double beta, double epsilon, Date equinox) {
        lambda = deg2rad(lambda);
        beta = deg2rad(beta);
        epsilon = deg2rad(epsilon);

        // Ecliptic to equatorial: tan α = (sin λ cos ε − tan β sin ε) / cos λ, and atan2 keeps the
        // quadrant that a plain atan would lose.
        double numerator = Math.sin(lambda)*Math.cos(epsilon) - Math.tan(beta) * Math.sin(epsilon);
        double denominator = Math.cos(lambda);
        double alpha = Math.atan2(numerator, denominator);
        // atan2 returns values in (−π, π], so this shift puts the RA in [0°, 360°); for λ = 270°
        // and β = 0 it gives −90° and then 270°.
        if ( alpha < 0.0 ) {
            alpha += 2*Math.PI;
        }
        double delta = Math.asin(Math.sin(beta)*Math.cos(epsilon) + Math.cos(beta)*Math.sin(epsilon)*Math.sin(lambda));
        alpha = rad2deg(alpha);
        delta = rad2deg(delta);

        return new Position(alpha, delta, equinox);
    }

    public double angularDistanceTo(Position p) {
        double a1 = deg2rad(getRAAngle());
        double d1 = deg2rad(getDecAngle());
        double a2 = deg2rad(p.getRAAngle());
        double d2 = deg2rad(p.getDecAngle());

        // Each position becomes a unit vector, and the dot product of two unit vectors is the
        // cosine of their separation.
        double x1 = Math.cos(d1) * Math.cos(a1);
        double y1 = Math.cos(d1) * Math.sin(a1);
        double z1 = Math.sin(d1);

        double x2 = Math.cos(d2) * Math.cos(a2);
        double y2 = Math.cos(d2) * Math.sin(a2);
        double z2 = Math.sin(d2);

        // Rounding can push the dot product just past ±1, where acos returns NaN; clamping makes
        // identical positions give 0.
        return rad2deg(Math.acos(Math.max(-1.0, Math.min(1.0, x1*x2 + y1*y2 + z1*z2))));
    }

	/**
     * Converts an equinox given as a fractional year into a date. Each year is taken to begin at noon UT on
     * 1 January.
     *
     * @param equinox The equinox as a fractional year.
     * @return The equinox as a date.
     */
	public static Date equinoxAsDate(double equinox) {
		int year = (int)Math.round(Math.floor(equinox));
		Calendar calendar = Calendar.getInstance(AstronomicalData.UT);
		calendar.set(year, Calendar.JANUARY, 1, 12, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long beginningOfYear = calendar.getTimeInMillis();
		calendar.set(year+1, Calendar.JANUARY, 1, 12, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long beginningOfNextYear = calendar.getTimeInMillis();
		long lengthOfYear = beginningOfNextYear-beginningOfYear;
		// For 2000.5 the year runs from noon on 1 January 2000 to noon on 1 January 2001, which is
		// 366 days, so the result is 183 days after the start.
		double millisSinceBeginningOfYear = beginningOfYear+(equinox-year)*lengthOfYear;
		return new Date(Math.round(millisSinceBeginningOfYear));
	}

	/**
     * Converts an equinox date into a fractional year. Each year is taken to begin at noon UT on 1 January.
     *
     * @param equinox The equinox as a date.
     * @return The equinox as a fractional year.
     */
	public static double equinoxAsDouble(Date equinox) {
		Calendar calendar = Calendar.getInstance(AstronomicalData.UT);
		calendar.setTime(equinox);
		int year = calendar.get(Calendar.YEAR);
		calendar.set(year, Calendar.JANUARY, 1, 12, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long beginningOfYear = calendar.getTimeInMillis();
		calendar.set(year+1, Calendar.JANUARY, 1, 12, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long beginningOfNextYear = calendar.getTimeInMillis();
		long lengthOfYear = beginningOfNextYear-beginningOfYear;
		// Inverse of equinoxAsDate: the elapsed share of the year is added to the calendar year.
		return year+(double)(equinox.getTime()-beginningOfYear)/(double)lengthOfYear;
	}

    public Offset offsetTo(Position other) {
        final double arcsecondsPerDegree = 3600;
        Position otherAtSameEquinox = other.positionAtEquinox(equinox);
        double ra = getRAAngle();
        double dec = getDecAngle();
        double otherRA = otherAtSameEquinox.getRAAngle();
        double otherDec = otherAtSameEquinox.getDecAngle();
        // IEEEremainder wraps the RA difference into [−180°, 180°], so going from 359° to 1° gives
        // +2°, not −358°. Scaling by cos(dec) makes it a sky distance, so at dec 60° this gives
        // 3600 arcseconds east.
        double east = Math.IEEEremainder(otherRA-ra, 360)*Math.cos(deg2rad(dec))*arcsecondsPerDegree;
        double north = (otherDec-dec)*arcsecondsPerDegree;
        return new Offset(east, north);
    }

    public Position positionAtEquinox(Date equinox) {
        return EquinoxConverter.convertToEquinox(this, equinox);
    }

    private static double deg2rad(double x) {
        return x*Math.PI/180.0;
    }

    private static double rad2deg(double r) {
        return r*180.0/Math.PI;
    }

    @Override
    public String toString() {
        // The RA getters build RightAscensionComponents, which throws for angles outside [0°,
        // 360°), so printing an unreduced RA fails.
        return "Position [RA: " + rightAscension.getHours() + "h " + rightAscension.getMinutes() + "m " + rightAscension.getSeconds() +
                "s, Dec: " + declination.getSign() + declination.getDegrees() + "° " + declination.getArcminutes() + "′ "
                + declination.getArcseconds() + "″]";
    }

    /**
     * Offset from this position to another, in arcseconds, with east and north positive.
     */
    public static class Offset {
        public double east;
        public double north;

        public Offset(double east, double north) {
            this.east = east;
            this.north = north;
        }
    }
}
