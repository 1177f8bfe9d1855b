package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.DeclinationImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Sign;

@XmlType(namespace="", name = "Declination")
@XmlRootElement(namespace = "", name = "Declination")
public class Declination extends DeclinationImpl {
    /**
     * Default constructor
     */
    public Declination() {
        init();
    }

    @Override
    protected void customInit() {
        // The sign defaults to MINUS. assignAngle(null) uses the same default.
        if (getSign() == null) setSign(Sign.MINUS);
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        Double angle = toAngle();
        if (angle != null) {
            // The allowed range is -76 to 11.25 degrees inclusive. An incomplete declination (null
            // angle) is not checked.
            if (angle < -76.0) {
                throw new NonSchemaValidationException("The declination must be at least -76 degrees.", true);
            } else if (angle > 11.25) {
                throw new NonSchemaValidationException("The declination must be at most 11.25 degrees.", true);
            }
        }
    }

    @Override
    public String toString() {
        return toDegArcminArcsecString();
    }

    public String toDegArcminArcsecString() {
        Sign sign = getSign();
        Long degrees = getDegrees();
        Long arcminutes = getArcminutes();
        Double arcseconds = getArcseconds();

        return za.ac.jaldelio.astro.Declination.toDegArcminArcsecString(sign, degrees, arcminutes, arcseconds);
    }

    public void assignAngle(Double angle) {
        // null clears all parts and resets the sign, so toAngle() returns null afterwards.
        if (angle == null) {
            setSign(Sign.MINUS);
            setDegrees(null);
            setArcminutes(null);
            setArcseconds(null);
            return;
        }

        final double absValue = Math.abs(angle);
        if (absValue > 90.0) {
            throw new IllegalArgumentException("Illegal angle (must be between -90 and 90 degrees): " + angle);
        }

        // The sign is stored separately, so zero counts as PLUS and angles between -1 and 0 keep
        // their MINUS sign with 0 degrees.
        final Sign sign = angle >= 0.0 ? Sign.PLUS : Sign.MINUS;

        // Truncates toward zero. For -12.5125: degrees 12, remainder 30.75, arcminutes 30,
        // arcseconds about 45.0.
        long degrees = (int) absValue;
        double remainder = 60.0 * (absValue - degrees);

        long arcminutes = (int) remainder;
        double arcseconds = 60.0 * (remainder - arcminutes);

        setSign(sign);
        setDegrees(degrees);
        setArcminutes(arcminutes);
        setArcseconds(arcseconds);
    }

    /**
     * Convert the declination to its decimal representation.
     * @return The declination as a decimal value, or null if not all the values for the
     * declination have been specified... any missing value will cause the declination
     * to be specified as null (not yet set)!
     */
    public Double toAngle() {
        if (getSign() == null || getDegrees() == null || getArcminutes() == null || getArcseconds() == null)
            return null;

        // The inverse of assignAngle: 12 + 30/60 + 45/3600 = 12.5125. The sign is applied last.
        double absValue = getDegrees() + getArcminutes() / 60.0 + getArcseconds() / 3600.0;
        return getSign() == Sign.PLUS ? absValue : -absValue;
    }

    public static Declination fromAngle(final double delta) {
        // Parsing and range handling are left to the astro Declination class.
        za.ac.jaldelio.astro.Declination dec = new za.ac.jaldelio.astro.Declination(delta);
        return fromDeclination(dec);
    }

    public static Declination fromDMS(String dms) {
        za.ac.jaldelio.astro.Declination dec = new za.ac.jaldelio.astro.Declination(dms);
        return fromDeclination(dec);
    }

    private static Declination fromDeclination(za.ac.jaldelio.astro.Declination dec) {
        Declination declination = XmlElement.newInstance(Declination.class);
        // The astro sign's string form must match a Sign value for fromValue to succeed.
        declination.setSign(Sign.fromValue(String.valueOf(dec.getSign())));
        declination.setDegrees((long) dec.getDegrees());
        declination.setArcminutes((long) dec.getArcminutes());
        declination.setArcseconds(dec.getArcseconds());
        return declination;
    }
}
