/*
 * Wraps the settings held in BvitAux with the same accessor pattern as the block class. Each
 * setter passes the name of its _set method, the field class, the current value, the new value and
 * a validation flag to assignValue, and each _set method writes to the superclass and makes any
 * XmlElement value a child of this object. Dithering, shutter open time and iris size also have
 * getters taking a boolean that create the child when it is missing. Only dithering carries a
 * constraint annotation, which marks it optional.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.BvitIrisSize;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.BvitAux;

/**
 * Declares no state beyond BvitAux; this object is the parent given to each XmlElement child set
 * through it.
 */
@XmlType(name = "BvitImpl", namespace = "")
public class BvitImpl
    extends BvitAux
{


    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value)
        throws IllegalArgumentException
    {
        // Same order as every setter here: read the current name, then pass the name string,
        // class, old value and new value to assignValue with true; the NoValidation method below
        // differs only in passing false.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    /**
     * The Object cast in _setFilter lets the instanceof test compile whatever BvitFilter turns out
     * to be, and the test decides at run time.
     */
    @Override
    public BvitFilter getFilter() {
        return super.getFilter();
    }

    @Override
    public void setFilter(BvitFilter value)
        throws IllegalArgumentException
    {
        assignValue("_setFilter", BvitFilter.class, getFilter(), value, true);
    }

    public void setFilterNoValidation(BvitFilter value) {
        assignValue("_setFilter", BvitFilter.class, getFilter(), value, false);
    }

    public void _setFilter(BvitFilter value) {
        super.setFilter(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public Dithering getDithering() {
        return super.getDithering();
    }

    /**
     * Synchronized, so concurrent calls with true on one object cannot both see no dithering and
     * each create one; with false it may return null, since the facet marks dithering optional.
     */
    public synchronized Dithering getDithering(boolean ensureExistence) {
        if (ensureExistence) {
            if (getDithering() == null) {
                _setDithering(XmlElement.newInstance(Dithering.class));
            }
        }
        return getDithering();
    }

    @Override
    public void setDithering(Dithering value)
        throws IllegalArgumentException
    {
        assignValue("_setDithering", Dithering.class, getDithering(), value, true); //CSOFF: LineLength
    }

    public void setDitheringNoValidation(Dithering value) {
        assignValue("_setDithering", Dithering.class, getDithering(), value, false); //CSOFF: LineLength
    }

    public void _setDithering(Dithering value) {
        super.setDithering(value);
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public ExposureTime getShutterOpenTime() {
        return super.getShutterOpenTime();
    }

    /**
     * Same on-demand creation for the shutter open time, which reuses the ExposureTime type.
     */
    public synchronized ExposureTime getShutterOpenTime(boolean ensureExistence) {
        if (ensureExistence) {
            if (getShutterOpenTime() == null) {
                // Goes through _setShutterOpenTime, so the new ExposureTime skips assignValue and
                // is parented to this object before the getter reads it back.
                _setShutterOpenTime(XmlElement.newInstance(ExposureTime.class)); //CSOFF: LineLength
            }
        }
        return getShutterOpenTime();
    }

    @Override
    public void setShutterOpenTime(ExposureTime value)
        throws IllegalArgumentException
    {
        assignValue("_setShutterOpenTime", ExposureTime.class, getShutterOpenTime(), value, true); //CSOFF: LineLength
    }

    public void setShutterOpenTimeNoValidation(ExposureTime value) {
        assignValue("_setShutterOpenTime", ExposureTime.class, getShutterOpenTime(), value, false); //CSOFF: LineLength
    }

    public void _setShutterOpenTime(ExposureTime value) {
        super.setShutterOpenTime(value);
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public BvitIrisSize getIrisSize() {
        return super.getIrisSize();
    }

    /**
     * Example: on an object with no iris size, getIrisSize(true) builds one through
     * XmlElement.newInstance, installs it and returns it; a second call with true finds it set and
     * returns the same object.
     */
    public synchronized BvitIrisSize getIrisSize(boolean ensureExistence) {
        if (ensureExistence) {
            if (getIrisSize() == null) {
                _setIrisSize(XmlElement.newInstance(BvitIrisSize.class));
            }
        }
        return getIrisSize();
    }

    @Override
    public void setIrisSize(BvitIrisSize value)
        throws IllegalArgumentException
    {
        assignValue("_setIrisSize", BvitIrisSize.class, getIrisSize(), value, true); //CSOFF: LineLength
    }

    public void setIrisSizeNoValidation(BvitIrisSize value) {
        assignValue("_setIrisSize", BvitIrisSize.class, getIrisSize(), value, false); //CSOFF: LineLength
    }

    public void _setIrisSize(BvitIrisSize value) {
        super.setIrisSize(value);
        if (value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public Double getComparisonStarVMag() {
        return super.getComparisonStarVMag();
    }

    @Override
    public void setComparisonStarVMag(Double value)
        throws IllegalArgumentException
    {
        assignValue("_setComparisonStarVMag", Double.class, getComparisonStarVMag(), value, true); //CSOFF: LineLength
    }

    public void setComparisonStarVMagNoValidation(Double value) {
        assignValue("_setComparisonStarVMag", Double.class, getComparisonStarVMag(), value, false); //CSOFF: LineLength
    }

    public void _setComparisonStarVMag(Double value) {
        super.setComparisonStarVMag(value);
        // Double is final, so _setComparisonStarVMag only stores the value; the instanceof test
        // never passes, including for null.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public BvitNeutralDensityFilter getNeutralDensityFilter() { //CSOFF: LineLength
        return super.getNeutralDensityFilter();
    }

    @Override
    public void setNeutralDensityFilter(BvitNeutralDensityFilter value) //CSOFF: LineLength
        throws IllegalArgumentException
    {
        assignValue("_setNeutralDensityFilter", BvitNeutralDensityFilter.class, getNeutralDensityFilter(), value, true); //CSOFF: LineLength
    }

    public void setNeutralDensityFilterNoValidation(BvitNeutralDensityFilter value) { //CSOFF: LineLength
        assignValue("_setNeutralDensityFilter", BvitNeutralDensityFilter.class, getNeutralDensityFilter(), value, false); //CSOFF: LineLength
    }

    public void _setNeutralDensityFilter(BvitNeutralDensityFilter value) {
        super.setNeutralDensityFilter(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }


    @Override
    public BvitMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(BvitMode value)
        throws IllegalArgumentException
    {
        assignValue("_setMode", BvitMode.class, getMode(), value, true);
    }

    public void setModeNoValidation(BvitMode value) {
        assignValue("_setMode", BvitMode.class, getMode(), value, false);
    }

    /**
     * Writes directly to the superclass without calling assignValue, so callers of this method
     * skip whatever the flag in setMode controls.
     */
    public void _setMode(BvitMode value) {
        super.setMode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement)(Object) value)._setParent(this);
        }
    }

}
