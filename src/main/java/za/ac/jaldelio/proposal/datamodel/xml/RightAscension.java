package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RightAscensionImpl;

@XmlType(namespace = "", name = "RightAscension")
@XmlRootElement(namespace = "", name = "RightAscension")
public class RightAscension extends RightAscensionImpl {

    public RightAscension() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * The angle in degrees, or null if any of hours, minutes or seconds is unset. One hour is 15
     * degrees.
     */
    public Double toAngle() {
        if (getHours() == null || getMinutes() == null || getSeconds() == null) {
            return null;
        }
        return getHours() * 15.0 + getMinutes() * 0.25 + getSeconds() / 240.0;
    }
}
