package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.generated.DeclinationImpl;
import za.ac.jaldelio.shared.datamodel.xml.generated.Sign;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Declination")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Declination")
public class Declination
    extends DeclinationImpl
{

    public Declination() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // A new or unmarshalled declination without a sign defaults to MINUS.
        if (getSign() == null) setSign(Sign.MINUS);
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // toAngle() is null while any part is unset, so an incomplete declination skips this range
        // check.
        Double angle = toAngle();
        if (angle != null) {
            // The allowed range is -76 to 11.25 degrees, narrower than the ±90 that assignAngle
            // accepts.
            if (angle < -76) throw new NonSchemaValidationException("The declination must be at least -76 degrees.", true);
            if (angle > 11.25) throw new NonSchemaValidationException("The declination must be at most 11.25 degrees.", true);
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
        if (angle == null) {
            // A null angle clears all parts but resets the sign to MINUS, matching customInit.
            setSign(Sign.MINUS);
            setDegrees(null);
            setArcminutes(null);
            setArcseconds(null);
        } else {
            double absValue = Math.abs(angle);
            // Rejects angles beyond ±90 before any field changes, so a failed call leaves the old
            // value intact.
            if (absValue > 90) throw new IllegalArgumentException("Illegal angle (must be between -90 and 90 degrees): " + angle);
            
            // Zero is stored as PLUS.
            Sign sign = (angle >= 0) ? Sign.PLUS : Sign.MINUS;
            // Each part truncates the non-negative absolute value. For example, -30.5125 gives
            // degrees 30, remainder 60 × 0.5125 = 30.75, arcminutes 30, and arcseconds 60 × 0.75 =
            // 45.0, with sign MINUS.
            long degrees = (int) absValue;
            double remainder = 60 * (absValue - degrees);
            long arcminutes = (int) remainder;
            double arcseconds = 60 * (remainder - arcminutes);
            setSign(sign);
            setDegrees(degrees);
            setArcminutes(arcminutes);
            setArcseconds(arcseconds);
        }
    }

    public Double toAngle() {
        if (getSign() == null || getDegrees() == null || getArcminutes() == null || getArcseconds() == null) return null;

        // Inverse of assignAngle: 30° 30' 45" gives 30 + 30/60 + 45/3600 = 30.5125. The sign is
        // then applied to the whole value.
        double absValue = getDegrees() + getArcminutes() / 60.0 + getArcseconds() / 3600.0;
        return getSign() == Sign.PLUS ? absValue : - absValue;
    }

    public static Declination fromAngle(double delta) {
        // The split into parts is delegated to the astro Declination class. Its sign is passed to
        // Sign.fromValue as a string.
        za.ac.jaldelio.astro.Declination dec = new za.ac.jaldelio.astro.Declination(delta);
        Declination declination = XmlElement.newInstance(Declination.class);
        declination.setSign(Sign.fromValue(String.valueOf(dec.getSign())));
        declination.setDegrees((long)dec.getDegrees());
        declination.setArcminutes((long)dec.getArcminutes());
        declination.setArcseconds(dec.getArcseconds());
        return declination;
    }

}
