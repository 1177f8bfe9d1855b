package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssAux;

/**
 * Implementation of the Rss element, using the same pattern as the detector. Setters pass a _set
 * method name to assignValue: the plain setter with true, the NoValidation setter with false. Each
 * _set method stores the value and then makes this object the parent of any XmlElement value.
 */
@XmlType(name="RssImpl", namespace="")
public class RssImpl
    extends RssAux
{


    /**
     * Gets the value of the name property.
     * 
     */
    @Override
    public String getName() {
        // name carries no constraints, so no default is recorded and an unset name is null.
        return super.getName();
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setName(String value)
           throws IllegalArgumentException
    {
        // "_setName" must match the method name below exactly. The compiler does not check the
        // string, so a rename that misses it still compiles.
        assignValue("_setName", String.class, getName(), value, true);
    }

    /**
     * Sets the value of the name property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setName} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setName(String value) {
        super.setName(value);
        // The Object cast lets this test compile for a declared type of String.
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the minimumSN property.
     * 
     */
    @Override
    public Long getMinimumSN() {
        // minimumSN has no declared default, so null is returned if it is unset.
        return super.getMinimumSN();
    }

    /**
     * Sets the value of the minimumSN property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setMinimumSN(Long value)
           throws IllegalArgumentException
    {
        // Same string rule: "_setMinimumSN" has to follow any rename of the method below.
        assignValue("_setMinimumSN", Long.class, getMinimumSN(), value, true);
    }

    /**
     * Sets the value of the minimumSN property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setMinimumSN} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setMinimumSNNoValidation(Long value) {
        assignValue("_setMinimumSN", Long.class, getMinimumSN(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setMinimumSN(Long value) {
        super.setMinimumSN(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the inCalibration property.
     * 
     */
    @Override
    public Boolean isInCalibration() {
        // This is a Boolean getter with no default. An unset value is null, and unboxing it to
        // boolean throws NullPointerException.
        return super.isInCalibration();
    }

    /**
     * Sets the value of the inCalibration property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setInCalibration(Boolean value)
           throws IllegalArgumentException
    {
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), value, true);
    }

    /**
     * Sets the value of the inCalibration property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setInCalibration} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setInCalibrationNoValidation(Boolean value) {
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setInCalibration(Boolean value) {
        super.setInCalibration(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the rssProcedure property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="minOccurs", value="0"),
    })
    public RssProcedure getRssProcedure() {
        // minOccurs 0 makes the procedure optional, so null here is a normal state.
        // getRssProcedure(true) creates one when needed.
        return super.getRssProcedure();
    }

    /**
     * Returns the rssProcedure property, creating it first if
     * ensureExistence is true and it doesn't exist yet.
     * 
     */
    public synchronized RssProcedure getRssProcedure(boolean ensureExistence) {
        // Synchronized so that the null check and the creation run as one step for callers of this
        // method. Only one of them creates the RssProcedure while it is missing.
        if (ensureExistence&&(getRssProcedure() == null)) {
            // Stored through _setRssProcedure directly, so assignValue and its validation flag
            // take no part. The new procedure gets this object as parent if it is an XmlElement.
            _setRssProcedure(XmlElement.newInstance(RssProcedure.class));
        }
        return getRssProcedure();
    }

    /**
     * Sets the value of the rssProcedure property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setRssProcedure(RssProcedure value)
           throws IllegalArgumentException
    {
        assignValue("_setRssProcedure", RssProcedure.class, getRssProcedure(), value, true);
    }

    /**
     * Sets the value of the rssProcedure property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setRssProcedure} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setRssProcedureNoValidation(RssProcedure value) {
        assignValue("_setRssProcedure", RssProcedure.class, getRssProcedure(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setRssProcedure(RssProcedure value) {
        super.setRssProcedure(value);
        // RssProcedure can be tested against XmlElement directly, so no Object cast is used here.
        if (value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the rssConfig property.
     * 
     */
    @Override
    public RssConfig getRssConfig() {
        // No minOccurs constraint is declared, yet this getter can still return null until a
        // config is set or created through getRssConfig(true).
        return super.getRssConfig();
    }

    /**
     * Returns the rssConfig property, creating it first if
     * ensureExistence is true and it doesn't exist yet.
     * 
     */
    public synchronized RssConfig getRssConfig(boolean ensureExistence) {
        if (ensureExistence&&(getRssConfig() == null)) {
            // Created and stored the same way as in getRssProcedure(boolean).
            _setRssConfig(XmlElement.newInstance(RssConfig.class));
        }
        return getRssConfig();
    }

    /**
     * Sets the value of the rssConfig property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setRssConfig(RssConfig value)
           throws IllegalArgumentException
    {
        assignValue("_setRssConfig", RssConfig.class, getRssConfig(), value, true);
    }

    /**
     * Sets the value of the rssConfig property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setRssConfig} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setRssConfigNoValidation(RssConfig value) {
        assignValue("_setRssConfig", RssConfig.class, getRssConfig(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setRssConfig(RssConfig value) {
        super.setRssConfig(value);
        if (value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the rssDetector property.
     * 
     */
    @Override
    public RssDetector getRssDetector() {
        return super.getRssDetector();
    }

    /**
     * Returns the rssDetector property, creating it first if
     * ensureExistence is true and it doesn't exist yet.
     * 
     */
    public synchronized RssDetector getRssDetector(boolean ensureExistence) {
        if (ensureExistence&&(getRssDetector() == null)) {
            // Likewise created without assignValue. The new detector has this object as parent if
            // it is an XmlElement.
            _setRssDetector(XmlElement.newInstance(RssDetector.class));
        }
        return getRssDetector();
    }

    /**
     * Sets the value of the rssDetector property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setRssDetector(RssDetector value)
           throws IllegalArgumentException
    {
        assignValue("_setRssDetector", RssDetector.class, getRssDetector(), value, true);
    }

    /**
     * Sets the value of the rssDetector property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setRssDetector} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setRssDetectorNoValidation(RssDetector value) {
        assignValue("_setRssDetector", RssDetector.class, getRssDetector(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setRssDetector(RssDetector value) {
        super.setRssDetector(value);
        if (value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the enableNonStandardSetup property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="minOccurs", value="0"),
    })
    public Boolean isEnableNonStandardSetup() {
        // This is an optional Boolean: absence shows up as null, which must not be unboxed
        // directly.
        return super.isEnableNonStandardSetup();
    }

    /**
     * Sets the value of the enableNonStandardSetup property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setEnableNonStandardSetup(Boolean value)
           throws IllegalArgumentException
    {
        assignValue("_setEnableNonStandardSetup", Boolean.class, isEnableNonStandardSetup(), value, true);
    }

    /**
     * Sets the value of the enableNonStandardSetup property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setEnableNonStandardSetup} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setEnableNonStandardSetupNoValidation(Boolean value) {
        assignValue("_setEnableNonStandardSetup", Boolean.class, isEnableNonStandardSetup(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setEnableNonStandardSetup(Boolean value) {
        super.setEnableNonStandardSetup(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the list of rssCalibration elements.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="minOccurs", value="0"),
        @Constraint(name="maxOccurs", value="unbounded"),
    })
    public XmlElementList<RssCalibration> getRssCalibration() {
        // The cast is unchecked for the element type and assumes the superclass holds an
        // XmlElementList. Any other List type there throws ClassCastException.
        return ((XmlElementList<RssCalibration> ) super.getRssCalibration());
    }

    /**
     * Gets the value of the dithering property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="minOccurs", value="0"),
    })
    public Dithering getDithering() {
        return super.getDithering();
    }

    /**
     * Returns the dithering property, creating it first if
     * ensureExistence is true and it doesn't exist yet.
     * 
     */
    public synchronized Dithering getDithering(boolean ensureExistence) {
        if (ensureExistence&&(getDithering() == null)) {
            // getDithering(true) creates a Dithering when it is missing. The new one is stored
            // without going through assignValue.
            _setDithering(XmlElement.newInstance(Dithering.class));
        }
        return getDithering();
    }

    /**
     * Sets the value of the dithering property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setDithering(Dithering value)
           throws IllegalArgumentException
    {
        assignValue("_setDithering", Dithering.class, getDithering(), value, true);
    }

    /**
     * Sets the value of the dithering property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setDithering} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setDitheringNoValidation(Dithering value) {
        assignValue("_setDithering", Dithering.class, getDithering(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setDithering(Dithering value) {
        super.setDithering(value);
        if (value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the useNoArc property.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="minOccurs", value="0"),
    })
    public Boolean isUseNoArc() {
        // Optional like enableNonStandardSetup, so null is returned when the element is absent.
        return super.isUseNoArc();
    }

    /**
     * Sets the value of the useNoArc property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setUseNoArc(Boolean value)
           throws IllegalArgumentException
    {
        assignValue("_setUseNoArc", Boolean.class, isUseNoArc(), value, true);
    }

    /**
     * Sets the value of the useNoArc property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setUseNoArc} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setUseNoArcNoValidation(Boolean value) {
        assignValue("_setUseNoArc", Boolean.class, isUseNoArc(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setUseNoArc(Boolean value) {
        super.setUseNoArc(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the value of the cycles property.
     * 
     */
    @Override
    public Long getCycles() {
        // cycles has no recorded default, so null is returned if it was never set.
        return super.getCycles();
    }

    /**
     * Sets the value of the cycles property.
     * 
     * @param value
     *     the property value
     * @throws IllegalArgumentException
     *     if the value is invalid
     */
    @Override
    public void setCycles(Long value)
           throws IllegalArgumentException
    {
        // "_setCycles" must match the name of the method below; both setters pass it.
        assignValue("_setCycles", Long.class, getCycles(), value, true);
    }

    /**
     * Sets the value of the cycles property.
     * <p/>
     * <p/>
     * <p/>
     * Compare {@link #setCycles} for differences.
     * 
     * @param value
     *     the property value
     */
    public void setCyclesNoValidation(Long value) {
        assignValue("_setCycles", Long.class, getCycles(), value, false);
    }

    /**
     * Only to be called by the public setter methods.
     * 
     */
    public void _setCycles(Long value) {
        super.setCycles(value);
        if ((Object) value instanceof XmlElement) {
            XmlElement.class.cast(value)._setParent(this);
        }
    }

    /**
     * Gets the list of rssNonChargedCalibration elements.
     * 
     */
    @Override
    @Constraints(value={
        @Constraint(name="minOccurs", value="0"),
        @Constraint(name="maxOccurs", value="unbounded"),
    })
    public XmlElementList<RssCalibration> getRssNonChargedCalibration() {
        // Declared with the same element type, RssCalibration, as getRssCalibration, so the same
        // unchecked cast applies.
        return ((XmlElementList<RssCalibration> ) super.getRssNonChargedCalibration());
    }

}
