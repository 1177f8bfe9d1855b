package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.CoordinatesTableAux;

@XmlType(name = "CoordinatesTableImpl", namespace = "")
public class CoordinatesTableImpl extends CoordinatesTableAux {

    @Override
    public String getPath() {
        return super.getPath();
    }

    @Override
    public void setPath(String value) throws IllegalArgumentException {
        assignValue("_setPath", String.class, getPath(), value, true);
    }

    public void setPathNoValidation(String value) {
        assignValue("_setPath", String.class, getPath(), value, false);
    }

    public void _setPath(String value) {
        super.setPath(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Tracking getTracking() {
        return super.getTracking();
    }

    @Override
    public void setTracking(Tracking value) throws IllegalArgumentException {
        assignValue("_setTracking", Tracking.class, getTracking(), value, true);
    }

    public void setTrackingNoValidation(Tracking value) {
        assignValue("_setTracking", Tracking.class, getTracking(), value, false);
    }

    public void _setTracking(Tracking value) {
        super.setTracking(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
