package za.ac.jaldelio.astro;

/**
 * Low-precision geocentric positions of the Sun and the Moon, sidereal time, altitudes and the times when
 * a body crosses an altitude, computed with the formulas of Meeus, Astronomical Algorithms (chapters 12,
 * 13, 15, 25 and 47; the lunar series is truncated to its main terms, good to a few arcminutes).
 */
final class SolarSystemPositions {

    private SolarSystemPositions() {
    }

    /** Standard altitude of the Sun's upper limb at rising and setting, in degrees. */
    static final double SUNRISE_ALTITUDE = -0.8333;

    /** Altitude of the Sun at the start and end of astronomical twilight, in degrees. */
    static final double ASTRONOMICAL_TWILIGHT_ALTITUDE = -18.0;

    static double reduced(double degrees) {
        double r = degrees % 360.0;
        return r < 0 ? r + 360.0 : r;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double centuries(double jd) {
        return (jd - 2451545.0) / 36525.0;
    }

    private static double obliquity(double T) {
        double omega = 125.04 - 1934.136 * T;
        return 23.439291 - 0.0130042 * T + 0.00256 * cos(omega);
    }

    private static double[] equatorial(double lambda, double beta, double epsilon) {
        double ra = Math.toDegrees(Math.atan2(sin(lambda) * cos(epsilon) - Math.tan(Math.toRadians(beta)) * sin(epsilon),
                cos(lambda)));
        double dec = Math.toDegrees(Math.asin(sin(beta) * cos(epsilon) + cos(beta) * sin(epsilon) * sin(lambda)));
        return new double[] { reduced(ra), dec };
    }

    /**
     * The Sun's apparent position.
     *
     * @return right ascension (degrees), declination (degrees), distance (AU), ecliptic longitude (degrees)
     */
    static double[] sun(double jd) {
        double T = centuries(jd);
        double L0 = 280.46646 + 36000.76983 * T + 0.0003032 * T * T;
        double M = 357.52911 + 35999.05029 * T - 0.0001537 * T * T;
        double e = 0.016708634 - 0.000042037 * T;
        double C = (1.914602 - 0.004817 * T - 0.000014 * T * T) * sin(M) + (0.019993 - 0.000101 * T) * sin(2 * M)
                + 0.000289 * sin(3 * M);
        double nu = M + C;
        double R = 1.000001018 * (1 - e * e) / (1 + e * cos(nu));
        double omega = 125.04 - 1934.136 * T;
        double lambda = reduced(L0 + C - 0.00569 - 0.00478 * sin(omega));
        double[] radec = equatorial(lambda, 0, obliquity(T));
        return new double[] { radec[0], radec[1], R, lambda };
    }

    // Meeus table 47.A (main terms): multiples of D, M, M', F; coefficients of sum l and sum r
    private static final int[][] LR_ARGS = { { 0, 0, 1, 0 }, { 2, 0, -1, 0 }, { 2, 0, 0, 0 }, { 0, 0, 2, 0 },
            { 0, 1, 0, 0 }, { 0, 0, 0, 2 }, { 2, 0, -2, 0 }, { 2, -1, -1, 0 }, { 2, 0, 1, 0 }, { 2, -1, 0, 0 },
            { 0, 1, -1, 0 }, { 1, 0, 0, 0 }, { 0, 1, 1, 0 }, { 2, 0, 0, -2 }, { 0, 0, 1, 2 }, { 0, 0, 1, -2 },
            { 4, 0, -1, 0 }, { 0, 0, 3, 0 }, { 4, 0, -2, 0 }, { 2, 1, -1, 0 }, { 2, 1, 0, 0 }, { 1, 0, -1, 0 },
            { 1, 1, 0, 0 }, { 2, -1, 1, 0 } };
    private static final double[] L_COEFF = { 6288774, 1274027, 658314, 213618, -185116, -114332, 58793, 57066,
            53322, 45758, -40923, -34720, -30383, 15327, -12528, 10980, 10675, 10034, 8548, -7888, -6766, -5163,
            4987, 4036 };
    private static final double[] R_COEFF = { -20905355, -3699111, -2955968, -569925, 48888, -3149, 246158,
            -152138, -170733, -204586, -129620, 108743, 104755, 10321, 0, 79661, -34782, -23210, -21636, 24208,
            30824, -8379, -16675, -12831 };
    // Meeus table 47.B (main terms)
    private static final int[][] B_ARGS = { { 0, 0, 0, 1 }, { 0, 0, 1, 1 }, { 0, 0, 1, -1 }, { 2, 0, 0, -1 },
            { 2, 0, -1, 1 }, { 2, 0, -1, -1 }, { 2, 0, 0, 1 }, { 0, 0, 2, 1 }, { 2, 0, 1, -1 }, { 0, 0, 2, -1 },
            { 2, -1, 0, -1 }, { 2, 0, -2, -1 }, { 2, 0, 1, 1 } };
    private static final double[] B_COEFF = { 5128122, 280602, 277693, 173237, 55413, 46271, 32573, 17198, 9266,
            8822, 8216, 4324, 4200 };

    /**
     * The Moon's geocentric position.
     *
     * @return right ascension (degrees), declination (degrees), distance (km), ecliptic longitude (degrees),
     *         equatorial horizontal parallax (degrees)
     */
    static double[] moon(double jd) {
        double T = centuries(jd);
        double Lp = 218.3164477 + 481267.88123421 * T - 0.0015786 * T * T;
        double D = 297.8501921 + 445267.1114034 * T - 0.0018819 * T * T;
        double M = 357.5291092 + 35999.0502909 * T - 0.0001536 * T * T;
        double Mp = 134.9633964 + 477198.8675055 * T + 0.0087414 * T * T;
        double F = 93.2720950 + 483202.0175233 * T - 0.0036539 * T * T;
        double E = 1 - 0.002516 * T - 0.0000074 * T * T;
        double sumL = 0;
        double sumR = 0;
        for (int i = 0; i < LR_ARGS.length; i++) {
            int[] a = LR_ARGS[i];
            double arg = a[0] * D + a[1] * M + a[2] * Mp + a[3] * F;
            double factor = Math.pow(E, Math.abs(a[1]));
            sumL += L_COEFF[i] * factor * sin(arg);
            sumR += R_COEFF[i] * factor * cos(arg);
        }
        double sumB = 0;
        for (int i = 0; i < B_ARGS.length; i++) {
            int[] a = B_ARGS[i];
            double arg = a[0] * D + a[1] * M + a[2] * Mp + a[3] * F;
            sumB += B_COEFF[i] * Math.pow(E, Math.abs(a[1])) * sin(arg);
        }
        double A1 = 119.75 + 131.849 * T;
        double A2 = 53.09 + 479264.290 * T;
        double A3 = 313.45 + 481266.484 * T;
        sumL += 3958 * sin(A1) + 1962 * sin(Lp - F) + 318 * sin(A2);
        sumB += -2235 * sin(Lp) + 382 * sin(A3) + 175 * sin(A1 - F) + 175 * sin(A1 + F) + 127 * sin(Lp - Mp)
                - 115 * sin(Lp + Mp);
        double lambda = reduced(Lp + sumL / 1000000.0);
        double beta = sumB / 1000000.0;
        double distance = 385000.56 + sumR / 1000.0;
        double[] radec = equatorial(lambda, beta, obliquity(T));
        double parallax = Math.toDegrees(Math.asin(6378.14 / distance));
        return new double[] { radec[0], radec[1], distance, lambda, parallax };
    }

    /** Greenwich mean sidereal time in degrees (Meeus 12.4). */
    static double greenwichSiderealTime(double jd) {
        double T = centuries(jd);
        return reduced(280.46061837 + 360.98564736629 * (jd - 2451545.0) + 0.000387933 * T * T
                - T * T * T / 38710000.0);
    }

    /** The altitude (degrees) of a position at a time and place (longitude east and latitude in degrees). */
    static double altitude(double ra, double dec, double jd, double longitude, double latitude) {
        double hourAngle = greenwichSiderealTime(jd) + longitude - ra;
        return Math.toDegrees(Math.asin(sin(latitude) * sin(dec) + cos(latitude) * cos(dec) * cos(hourAngle)));
    }

    /** A function of time (Julian day) whose sign changes tell when an event happens. */
    interface TimeFunction {
        double value(double jd);
    }

    /** The Sun's altitude above a given altitude. */
    static TimeFunction sunAbove(final double altitude, final double longitude, final double latitude) {
        return new TimeFunction() {
            @Override
            public double value(double jd) {
                double[] sun = sun(jd);
                return altitude(sun[0], sun[1], jd, longitude, latitude) - altitude;
            }
        };
    }

    /** The Moon's altitude above its rising altitude (0.7275 parallax - 34', Meeus chapter 15). */
    static TimeFunction moonAboveHorizon(final double longitude, final double latitude) {
        return new TimeFunction() {
            @Override
            public double value(double jd) {
                double[] moon = moon(jd);
                return altitude(moon[0], moon[1], jd, longitude, latitude) - (0.7275 * moon[4] - 0.5667);
            }
        };
    }

    /**
     * Finds the first time in [startJD, endJD) when the function changes its sign from negative to positive
     * (rising = true) or from positive to negative (rising = false). The function is sampled every ten
     * minutes and the crossing is found by bisection to a millisecond.
     *
     * @return the Julian day of the crossing, or NaN if there is none
     */
    static double crossing(TimeFunction f, double startJD, double endJD, boolean rising) {
        double step = 10.0 / 1440.0;
        double t1 = startJD;
        double v1 = f.value(t1);
        while (t1 < endJD) {
            double t2 = Math.min(t1 + step, endJD);
            double v2 = f.value(t2);
            boolean crosses = rising ? (v1 < 0 && v2 >= 0) : (v1 >= 0 && v2 < 0);
            if (crosses) {
                double a = t1;
                double b = t2;
                double va = v1;
                while ((b - a) * JulianDay.MILLISECONDS_PER_DAY > 1.0) {
                    double m = (a + b) / 2;
                    double vm = f.value(m);
                    if ((va < 0) == (vm < 0)) {
                        a = m;
                        va = vm;
                    } else {
                        b = m;
                    }
                }
                return b;
            }
            if (t2 >= endJD) {
                break;
            }
            t1 = t2;
            v1 = v2;
        }
        return Double.NaN;
    }
}
