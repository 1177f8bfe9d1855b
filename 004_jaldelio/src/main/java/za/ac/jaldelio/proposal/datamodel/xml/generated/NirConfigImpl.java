/*
 * Wraps the JAXB fields of NirConfigAux (camera filter wheel, bundle separation, grating angle,
 * ART station, filter id and grating) so that every public write goes through the inherited
 * assignValue hook. Each getter returns the superclass value unchanged. Each public setter gives
 * assignValue the name of its underscore-prefixed companion, the field type, the current value,
 * the new value and a final flag. That flag is true for the plain setter and false for the
 * NoValidation variant. The underscore companion stores the value through the superclass setter
 * and, when the value is an XmlElement, makes this object its parent.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirConfigAux;

@XmlType(namespace = "", name = "NirConfigImpl")
public class NirConfigImpl extends NirConfigAux {
    public NirConfigImpl() {
    }

    @Override
    public NirCameraFilterWheel getCameraFilterWheel() {
        return super.getCameraFilterWheel();
    }

    @Override
    public void setCameraFilterWheel(NirCameraFilterWheel value) throws IllegalArgumentException {
        // The companion method is named by a string, so the compiler does not check that it still
        // matches _setCameraFilterWheel; the current value is read first so assignValue receives
        // both the old and the new value.
        assignValue("_setCameraFilterWheel", NirCameraFilterWheel.class, getCameraFilterWheel(), value, true);
    }

    public void setCameraFilterWheelNoValidation(NirCameraFilterWheel value) {
        assignValue("_setCameraFilterWheel", NirCameraFilterWheel.class, getCameraFilterWheel(), value, false);
    }

    public void _setCameraFilterWheel(NirCameraFilterWheel value) {
        super.setCameraFilterWheel(value);
        // Casting to Object first lets this instanceof compile even when the declared type could
        // never be an XmlElement; in that case the test is false and only the plain store above
        // happens.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Double getBundleSeparation() {
        return super.getBundleSeparation();
    }

    @Override
    public void setBundleSeparation(Double value) throws IllegalArgumentException {
        assignValue("_setBundleSeparation", Double.class, getBundleSeparation(), value, true);
    }

    public void setBundleSeparationNoValidation(Double value) {
        assignValue("_setBundleSeparation", Double.class, getBundleSeparation(), value, false);
    }

    public void _setBundleSeparation(Double value) {
        super.setBundleSeparation(value);
        // Double is a final java.lang class, so this test is always false and a bundle separation
        // is never given a parent.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirGratingAngle getGratingAngle() {
        return super.getGratingAngle();
    }

    /**
     * With ensureExistence true and no grating angle set, an empty one is made by
     * XmlElement.newInstance and stored through _setGratingAngle, so it is parented without
     * passing through assignValue; later calls return that same instance. With false this is a
     * plain read that may return null. The lock on this only orders callers of the synchronized
     * methods.
     */
    public synchronized NirGratingAngle getGratingAngle(boolean ensureExistence) {
        if (ensureExistence && getGratingAngle() == null)
            // set to empty instance
            _setGratingAngle(XmlElement.newInstance(NirGratingAngle.class));
        return getGratingAngle();
    }


    @Override
    public void setGratingAngle(NirGratingAngle value) throws IllegalArgumentException {
        assignValue("_setGratingAngle", NirGratingAngle.class, getGratingAngle(), value, true);
    }

    public void setGratingAngleNoValidation(NirGratingAngle value) {
        assignValue("_setGratingAngle", NirGratingAngle.class, getGratingAngle(), value, false);
    }

    public void _setGratingAngle(NirGratingAngle value) {
        super.setGratingAngle(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public NirArtStation getArtStation() {
        return super.getArtStation();
    }

    @Override
    public void setArtStation(NirArtStation value) throws IllegalArgumentException {
        assignValue("_setArtStation", NirArtStation.class, getArtStation(), value, true);
    }

    public void setArtStationNoValidation(NirArtStation value) {
        assignValue("_setArtStation", NirArtStation.class, getArtStation(), value, false);
    }

    public void _setArtStation(NirArtStation value) {
        super.setArtStation(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirFilterId getFilterId() {
        return super.getFilterId();
    }

    @Override
    public void setFilterId(NirFilterId value) throws IllegalArgumentException {
        assignValue("_setFilterId", NirFilterId.class, getFilterId(), value, true);
    }

    public void setFilterIdNoValidation(NirFilterId value) {
        assignValue("_setFilterId", NirFilterId.class, getFilterId(), value, false);
    }

    public void _setFilterId(NirFilterId value) {
        super.setFilterId(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirGrating getGrating() {
        return super.getGrating();
    }

    @Override
    public void setGrating(NirGrating value) throws IllegalArgumentException {
        assignValue("_setGrating", NirGrating.class, getGrating(), value, true);
    }

    public void setGratingNoValidation(NirGrating value) {
        assignValue("_setGrating", NirGrating.class, getGrating(), value, false);
    }

    public void _setGrating(NirGrating value) {
        super.setGrating(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
