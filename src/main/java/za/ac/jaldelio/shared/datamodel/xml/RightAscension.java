package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.generated.RightAscensionImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "RightAscension")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "RightAscension")
public class RightAscension extends RightAscensionImpl {

    public RightAscension() {
        init();
    }

    @Override
    protected void customInit() {
        // nothing to do for now
    }

    /**
     * The string form is always hours, minutes and seconds, even when some fields are null; the
     * astro helper receives them as they are.
     */
    @Override
    public String toString() {
        return toHourMinSecString();
    }

    public String toHourMinSecString() {
        Long hours = getHours();
        Long minutes = getMinutes();
        Double seconds = getSeconds();
        return za.ac.jaldelio.astro.RightAscension.toHourMinSecString(hours, minutes, seconds);
    }

    /**
     * Returns the angle in degrees, or null if any of hours, minutes or seconds is unset. One hour
     * is 15°, one minute 0.25° and one second 1/240°. For example, 6h 30m 0s gives 90 + 7.5 =
     * 97.5°.
     */
    public Double toAngle() {
        if( getHours() == null || getMinutes() == null || getSeconds() == null )
            return null;
        return (double) getHours() * ( 360.0 / 24.0 ) + (double) getMinutes() * ( 360.0 / 24.0 / 60.0 ) + getSeconds() * ( 360.0 / 24.0 / 60.0 / 60.0 );
    }

    public static RightAscension fromAngle( double alpha ) {
        // The range is half-open, so 360 is rejected rather than mapped to 24h.
        if( alpha < 0.0 || alpha >= 360.0 )
            throw new IllegalArgumentException( "Angle not in [0, 360[: " + alpha );

        // The astro helper splits the angle. Its hours and minutes are cast to long (truncating
        // any fraction), while the seconds keep their fractional part.
        za.ac.jaldelio.astro.RightAscension ra = new za.ac.jaldelio.astro.RightAscension( alpha );
        // Built through newInstance, like the ObjectFactory methods, rather than with new
        // RightAscension().
        RightAscension rightAscension = XmlElement.newInstance( RightAscension.class );
        rightAscension.setHours(ra.getHours());
        rightAscension.setMinutes(ra.getMinutes());
        rightAscension.setSeconds(ra.getSeconds());
        return rightAscension;
    }
}
