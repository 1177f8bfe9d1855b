/*
 * Wraps one instrument configuration whose properties are filter, name, identifier, mode, neutral
 * density filter, iris size, shutter open time, comparison star magnitude and dithering. Each
 * property follows one pattern: the getter reads the superclass, setX and setXNoValidation both
 * call assignValue with the underscore setter's name, the value type, the current value and the
 * new value, and the underscore setter writes the superclass field. The four element-valued
 * properties (iris size, shutter open time, dithering and none of the plain values) also have a
 * getter that can create and store a fresh instance when the field is empty.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.IrisSize;
import za.ac.jaldelio.bvit.datamodel.shared.xml.generated.BvitFilter;
import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(name = "BvitImpl", namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4")
public class BvitImpl
    extends za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.jaxb.BvitAux
    implements Referenceable
{


    public BvitFilter getFilter() {
        return super.getFilter();
    }

    public void setFilter(BvitFilter value)
        throws IllegalArgumentException
    {
        // Passes true for validation; setFilterNoValidation passes false and is otherwise the same
        // call.
        assignValue("_setFilter", BvitFilter.class, getFilter(), value, true);
    }

    public void setFilterNoValidation(BvitFilter value) {
        assignValue("_setFilter", BvitFilter.class, getFilter(), value, false);
    }

    public void _setFilter(BvitFilter value) {
        super.setFilter(value);
    }

    public String getName() {
        return super.getName();
    }

    public void setName(String value)
        throws IllegalArgumentException
    {
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    public String getId() {
        return super.getId();
    }

    public void setId(String value)
        throws IllegalArgumentException
    {
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    public void _setId(String value) {
        super.setId(value);
    }

    public BvitMode getMode() {
        return super.getMode();
    }

    public void setMode(BvitMode value)
        throws IllegalArgumentException
    {
        // The mode is one of the two BvitMode constants, Imaging or Streaming, or null when unset.
        assignValue("_setMode", BvitMode.class, getMode(), value, true);
    }

    public void setModeNoValidation(BvitMode value) {
        assignValue("_setMode", BvitMode.class, getMode(), value, false);
    }

    public void _setMode(BvitMode value) {
        super.setMode(value);
    }

    public NeutralDensityFilter getNeutralDensityFilter() {
        return super.getNeutralDensityFilter();
    }

    public void setNeutralDensityFilter(NeutralDensityFilter value)
        throws IllegalArgumentException
    {
        // The neutral density value is one of the five NeutralDensityFilter constants, from Open
        // up to 2.0.
        assignValue("_setNeutralDensityFilter", NeutralDensityFilter.class, getNeutralDensityFilter(), value, true);
    }

    public void setNeutralDensityFilterNoValidation(NeutralDensityFilter value) {
        assignValue("_setNeutralDensityFilter", NeutralDensityFilter.class, getNeutralDensityFilter(), value, false);
    }

    public void _setNeutralDensityFilter(NeutralDensityFilter value) {
        super.setNeutralDensityFilter(value);
    }


    public IrisSize getIrisSize() {
        return super.getIrisSize();
    }

    /**
     * On a fresh object getIrisSize(true) builds an IrisSize through XmlElement.newInstance,
     * stores it with the validating setIrisSize and returns it; a second call finds it non-null
     * and returns the same stored object.
     */
    public IrisSize getIrisSize(boolean ensureExistence) {
        if ((ensureExistence&&(getIrisSize() == null)) ){
            setIrisSize(XmlElement.newInstance(IrisSize.class));
        }
        return getIrisSize();
    }

    public void setIrisSize(IrisSize value)
        throws IllegalArgumentException
    {
        assignValue("_setIrisSize", IrisSize.class, getIrisSize(), value, true);
    }

    public void setIrisSizeNoValidation(IrisSize value) {
        assignValue("_setIrisSize", IrisSize.class, getIrisSize(), value, false);
    }

    public void _setIrisSize(IrisSize value) {
        super.setIrisSize(value);
    }


    public ExposureTime getShutterOpenTime() {
        return super.getShutterOpenTime();
    }

    /**
     * The new ExposureTime goes through setShutterOpenTime, the validating path, and the getter is
     * read again so the result is whatever that setter stored.
     */
    public ExposureTime getShutterOpenTime(boolean ensureExistence) {
        if ((ensureExistence&&(getShutterOpenTime() == null)) ){
            setShutterOpenTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getShutterOpenTime();
    }

    public void setShutterOpenTime(ExposureTime value)
        throws IllegalArgumentException
    {
        assignValue("_setShutterOpenTime", ExposureTime.class, getShutterOpenTime(), value, true);
    }

    public void setShutterOpenTimeNoValidation(ExposureTime value) {
        assignValue("_setShutterOpenTime", ExposureTime.class, getShutterOpenTime(), value, false);
    }

    public void _setShutterOpenTime(ExposureTime value) {
        super.setShutterOpenTime(value);
    }

    public Double getComparisonStarVMag() {
        return super.getComparisonStarVMag();
    }

    public void setComparisonStarVMag(Double value)
        throws IllegalArgumentException
    {
        // Double is boxed, so null can be passed to clear the magnitude; the current value is read
        // before the call and handed to assignValue with it.
        assignValue("_setComparisonStarVMag", Double.class, getComparisonStarVMag(), value, true);
    }

    public void setComparisonStarVMagNoValidation(Double value) {
        assignValue("_setComparisonStarVMag", Double.class, getComparisonStarVMag(), value, false);
    }

    public void _setComparisonStarVMag(Double value) {
        super.setComparisonStarVMag(value);
    }

    /**
     * The minOccurs constraint of 0 marks dithering as optional, so the plain getter can return
     * null.
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public Dithering getDithering() {
        return super.getDithering();
    }

    /**
     * Passing false never creates anything; callers that must write into the dithering settings
     * pass true to get a stored instance back.
     */
    public Dithering getDithering(boolean ensureExistence) {
        if ((ensureExistence&&(getDithering() == null)) ){
            setDithering(XmlElement.newInstance(Dithering.class));
        }
        return getDithering();
    }

    public void setDithering(Dithering value)
        throws IllegalArgumentException
    {
        assignValue("_setDithering", Dithering.class, getDithering(), value, true);
    }

    public void setDitheringNoValidation(Dithering value) {
        assignValue("_setDithering", Dithering.class, getDithering(), value, false);
    }

    public void _setDithering(Dithering value) {
        super.setDithering(value);
    }

}
