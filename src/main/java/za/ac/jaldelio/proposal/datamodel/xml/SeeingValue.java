package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SeeingValueImpl;

@XmlType(namespace = "", name = "SeeingValue")
@XmlRootElement(namespace = "", name = "SeeingValue")
public class SeeingValue extends SeeingValueImpl {

    public SeeingValue() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * Whether a seeing value is less than the smallest seeing that can be requested (1 arcsecond).
     * A missing value is not too small.
     */
    public static boolean isSeeingTooSmall(SeeingValue seeing) {
        return seeing != null && seeing.getValue() != null && seeing.getValue() < 1.0;
    }
}
