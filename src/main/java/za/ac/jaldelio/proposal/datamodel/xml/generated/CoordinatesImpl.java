package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Declination;
import za.ac.jaldelio.proposal.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.CoordinatesAux;

@XmlType(name = "CoordinatesImpl", namespace = "")
public class CoordinatesImpl extends CoordinatesAux {

    @Override
    public RightAscension getRightAscension() {
        return super.getRightAscension();
    }

    public synchronized RightAscension getRightAscension(boolean createIfNull) {
        if (createIfNull && getRightAscension() == null) {
            _setRightAscension(XmlElement.newInstance(RightAscension.class));
        }
        return getRightAscension();
    }

    @Override
    public void setRightAscension(RightAscension value) throws IllegalArgumentException {
        assignValue("_setRightAscension", RightAscension.class, getRightAscension(), value, true);
    }

    public void setRightAscensionNoValidation(RightAscension value) {
        assignValue("_setRightAscension", RightAscension.class, getRightAscension(), value, false);
    }

    public void _setRightAscension(RightAscension value) {
        super.setRightAscension(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Declination getDeclination() {
        return super.getDeclination();
    }

    public synchronized Declination getDeclination(boolean createIfNull) {
        if (createIfNull && getDeclination() == null) {
            _setDeclination(XmlElement.newInstance(Declination.class));
        }
        return getDeclination();
    }

    @Override
    public void setDeclination(Declination value) throws IllegalArgumentException {
        assignValue("_setDeclination", Declination.class, getDeclination(), value, true);
    }

    public void setDeclinationNoValidation(Declination value) {
        assignValue("_setDeclination", Declination.class, getDeclination(), value, false);
    }

    public void _setDeclination(Declination value) {
        super.setDeclination(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    @Constraints(
            @Constraint(
                name = "minOccurs",
                value = "0"
            )
        )
    public ProperMotionAndEpoch getProperMotionAndEpoch() {
        return super.getProperMotionAndEpoch();
    }

    public synchronized ProperMotionAndEpoch getProperMotionAndEpoch(boolean createIfNull) {
        if (createIfNull && getProperMotionAndEpoch() == null) {
            _setProperMotionAndEpoch(XmlElement.newInstance(ProperMotionAndEpoch.class));
        }
        return getProperMotionAndEpoch();
    }

    @Override
    public void setProperMotionAndEpoch(ProperMotionAndEpoch value) throws IllegalArgumentException {
        assignValue("_setProperMotionAndEpoch", ProperMotionAndEpoch.class, getProperMotionAndEpoch(), value, true);
    }

    public void setProperMotionAndEpochNoValidation(ProperMotionAndEpoch value) {
        assignValue("_setProperMotionAndEpoch", ProperMotionAndEpoch.class, getProperMotionAndEpoch(), value, false);
    }

    public void _setProperMotionAndEpoch(ProperMotionAndEpoch value) {
        super.setProperMotionAndEpoch(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Double getEquinox() {
        return super.getEquinox();
    }

    @Override
    public void setEquinox(Double value) throws IllegalArgumentException {
        assignValue("_setEquinox", Double.class, getEquinox(), value, true);
    }

    public void setEquinoxNoValidation(Double value) {
        assignValue("_setEquinox", Double.class, getEquinox(), value, false);
    }

    public void _setEquinox(Double value) {
        super.setEquinox(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
