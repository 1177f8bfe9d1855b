package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.NirGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirConfigAux;

/**
 * One NIR instrument configuration: filter, grating angle, art station, camera filter wheel,
 * bundle separation and grating. Setters pass the current value and a validate flag to
 * assignValue, keyed by the _set method name.
 */
@SuppressWarnings("all")
@XmlType(namespace = "", name = "NirConfigImpl")
public class NirConfigImpl
    extends NirConfigAux
{


    /**
     * User requested filters
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirFilterId }
     *     
     */
    @Override
    public NirFilterId getFilterId() {
        return super.getFilterId();
    }

    /**
     * User requested filters
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirFilterId }
     *     
     */
    @Override
    public void setFilterId(NirFilterId value)
        throws IllegalArgumentException
    {
        // True requests the check that the id does not change. The string must match _setFilterId.
        assignValue("_setFilterId", NirFilterId.class, this.getFilterId(), value, true);
    }

    /**
     * User requested filters
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirFilterId }
     *     
     */
    public void setFilterIdNoValidation(NirFilterId value) {
        // Passes false, so no change check. This is allowed only before the object is loaded from
        // the CLB.
        assignValue("_setFilterId", NirFilterId.class, this.getFilterId(), value, false);
    }

    /**
     * User requested filters
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirFilterId }
     *     
     */
    public void _setFilterId(NirFilterId value) {
        super.setFilterId(value);
        // The Object cast lets this test compile whatever NirFilterId is. The parent is set only
        // when the value is an XmlElement.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * User requested grating angles
     * 
     * @return
     *     possible object is
     *     {@link NirGratingAngle }
     *     
     */
    @Override
    public NirGratingAngle getGratingAngle() {
        return super.getGratingAngle();
    }

    /**
     * Gets the element at the given path below the element defined by this class. If the element does
     * not exists it will be created if ensureExistence is true.
     * 
     */
    public synchronized NirGratingAngle getGratingAngle(boolean ensureExistence) {
        // Synchronized so that callers arriving at the same time install only one NirGratingAngle.
        // It is installed through _setGratingAngle without validation.
        if ((ensureExistence && (getGratingAngle() == null))) {
            _setGratingAngle(XmlElement.newInstance(NirGratingAngle.class));
        }
        return getGratingAngle();
    }

    /**
     * User requested grating angles
     * 
     * This method validates the value so that its id does not change. If this this is needed use {@link NirConfigImpl#setGratingAngleNoValidation(za.ac.jaldelio.proposal.datamodel.xml.NirGratingAngle)}
     * 
     * @param value
     *     allowed object is
     *     {@link NirGratingAngle }
     *     
     */
    @Override
    public void setGratingAngle(NirGratingAngle value)
        throws IllegalArgumentException
    {
        // Validated assignment of the grating angle element.
        assignValue("_setGratingAngle", NirGratingAngle.class, this.getGratingAngle(), value, true);
    }

    /**
     * User requested grating angles
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link NirGratingAngle }
     *     
     */
    public void setGratingAngleNoValidation(NirGratingAngle value) {
        assignValue("_setGratingAngle", NirGratingAngle.class, this.getGratingAngle(), value, false);
    }

    /**
     * User requested grating angles
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link NirGratingAngle }
     *     
     */
    public void _setGratingAngle(NirGratingAngle value) {
        super.setGratingAngle(value);
        // Links the grating angle to this configuration. Null is stored without a link.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Art station, first or second
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation }
     *     
     */
    @Override
    public NirArtStation getArtStation() {
        return super.getArtStation();
    }

    /**
     * Art station, first or second
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation }
     *     
     */
    @Override
    public void setArtStation(NirArtStation value)
        throws IllegalArgumentException
    {
        // Validated assignment. The string must match _setArtStation.
        assignValue("_setArtStation", NirArtStation.class, this.getArtStation(), value, true);
    }

    /**
     * Art station, first or second
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation }
     *     
     */
    public void setArtStationNoValidation(NirArtStation value) {
        assignValue("_setArtStation", NirArtStation.class, this.getArtStation(), value, false);
    }

    /**
     * Art station, first or second
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation }
     *     
     */
    public void _setArtStation(NirArtStation value) {
        super.setArtStation(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * NIR Camera Filter Wheel
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirCameraFilterWheel }
     *     
     */
    @Override
    public NirCameraFilterWheel getCameraFilterWheel() {
        return super.getCameraFilterWheel();
    }

    /**
     * NIR Camera Filter Wheel
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirCameraFilterWheel }
     *     
     */
    @Override
    public void setCameraFilterWheel(NirCameraFilterWheel value)
        throws IllegalArgumentException
    {
        // Validated assignment. The string must match _setCameraFilterWheel.
        assignValue("_setCameraFilterWheel", NirCameraFilterWheel.class, this.getCameraFilterWheel(), value, true);
    }

    /**
     * NIR Camera Filter Wheel
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirCameraFilterWheel }
     *     
     */
    public void setCameraFilterWheelNoValidation(NirCameraFilterWheel value) {
        assignValue("_setCameraFilterWheel", NirCameraFilterWheel.class, this.getCameraFilterWheel(), value, false);
    }

    /**
     * NIR Camera Filter Wheel
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirCameraFilterWheel }
     *     
     */
    public void _setCameraFilterWheel(NirCameraFilterWheel value) {
        super.setCameraFilterWheel(value);
        // The shown NirCameraFilterWheel enum implements nothing, so this never matches. The cast
        // only makes it compile.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Bundle separation
     * 
     * @return
     *     possible object is
     *     {@link java.lang.Double }
     *     
     */
    @Override
    public Double getBundleSeparation() {
        return super.getBundleSeparation();
    }

    /**
     * Bundle separation
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.Double }
     *     
     */
    @Override
    public void setBundleSeparation(Double value)
        throws IllegalArgumentException
    {
        // Boxed Double, so null is a possible value when no separation is set.
        assignValue("_setBundleSeparation", Double.class, this.getBundleSeparation(), value, true);
    }

    /**
     * Bundle separation
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.Double }
     *     
     */
    public void setBundleSeparationNoValidation(Double value) {
        assignValue("_setBundleSeparation", Double.class, this.getBundleSeparation(), value, false);
    }

    /**
     * Bundle separation
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.Double }
     *     
     */
    public void _setBundleSeparation(Double value) {
        super.setBundleSeparation(value);
        // Double is final and is never an XmlElement, so only the store happens.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * NIR Grating
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating }
     *     
     */
    @Override
    public NirGrating getGrating() {
        return super.getGrating();
    }

    /**
     * NIR Grating
     * 
     * This method validates the value so that its id does not change.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating }
     *     
     */
    @Override
    public void setGrating(NirGrating value)
        throws IllegalArgumentException
    {
        // Validated assignment. The string must match _setGrating.
        assignValue("_setGrating", NirGrating.class, this.getGrating(), value, true);
    }

    /**
     * NIR Grating
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating }
     *     
     */
    public void setGratingNoValidation(NirGrating value) {
        assignValue("_setGrating", NirGrating.class, this.getGrating(), value, false);
    }

    /**
     * NIR Grating
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating }
     *     
     */
    public void _setGrating(NirGrating value) {
        super.setGrating(value);
        // The parent is set only if the NirGrating value is an XmlElement. The Object cast is
        // needed for the test to compile.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
