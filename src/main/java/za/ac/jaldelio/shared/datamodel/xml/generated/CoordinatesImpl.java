package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.Declination;
import za.ac.jaldelio.shared.datamodel.xml.ProperMotionAndEpoch;
import za.ac.jaldelio.shared.datamodel.xml.RightAscension;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.CoordinatesAux;

/**
 * Holds right ascension, declination, an optional proper motion and an equinox. All setters go
 * through assignValue, with the _set methods named by string as the final store.
 */
@XmlType(name = "CoordinatesImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class CoordinatesImpl
    extends CoordinatesAux
{


    /**
     * Gets the value of the rightAscension property.
     * 
     * @return
     *     possible object is
     *     {@link RightAscension }
     *     
     */
    @Override
    public RightAscension getRightAscension() {
        return super.getRightAscension();
    }

    /**
     * Get the value of the rightAscension property. If it doesn't exist and <code>ensureExistence</code> is true, it will be created.
     *
     * @return 
     *     possible object is
     *     {@link RightAscension }
     *
     */
    public RightAscension getRightAscension(boolean ensureExistence) {
        // With ensureExistence true, a missing right ascension is created via newInstance and
        // stored through the validating setter, so lazy creation takes the same path as an
        // explicit set. With false, null is returned if it is absent.
        if(ensureExistence && (getRightAscension() == null)) {
            setRightAscension(XmlElement.newInstance(RightAscension.class));
        }
        return getRightAscension();
    }

    /**
     * Sets the value of the rightAscension property.
     * 
     * @param value
     *     allowed object is
     *     {@link RightAscension }
     *     
     */
    @Override
    public void setRightAscension(RightAscension value)
        throws IllegalArgumentException
    {
        // Passing a new RightAscension replaces the old one. Null clears it, subject to whatever
        // assignValue's validation accepts.
        assignValue("_setRightAscension", RightAscension.class, getRightAscension(), value, true);
    }

    public void setRightAscensionNoValidation(RightAscension value)
    {
        assignValue("_setRightAscension", RightAscension.class, getRightAscension(), value, false);
    }

    public void _setRightAscension(RightAscension value) {
        super.setRightAscension(value);
    }

    /**
     * Gets the value of the declination property.
     * 
     * @return
     *     possible object is
     *     {@link Declination }
     *     
     */
    @Override
    public Declination getDeclination() {
        return super.getDeclination();
    }

    /**
     * Get the value of the declination property. If it doesn't exist and <code>ensureExistence</code> is true, it will be created.
     *
     * @return 
     *     possible object is
     *     {@link Declination }
     *
     */
    public Declination getDeclination(boolean ensureExistence) {
        // Same lazy creation as for right ascension: the declination is created empty and stored
        // through the validating setter.
        if(ensureExistence && (getDeclination() == null)) {
            setDeclination(XmlElement.newInstance(Declination.class));
        }
        return getDeclination();
    }

    /**
     * Sets the value of the declination property.
     * 
     * @param value
     *     allowed object is
     *     {@link Declination }
     *     
     */
    @Override
    public void setDeclination(Declination value)
        throws IllegalArgumentException
    {
        assignValue("_setDeclination", Declination.class, getDeclination(), value, true);
    }

    public void setDeclinationNoValidation(Declination value)
    {
        assignValue("_setDeclination", Declination.class, getDeclination(), value, false);
    }

    public void _setDeclination(Declination value) {
        super.setDeclination(value);
    }

    /**
     * Gets the value of the properMotionAndEpoch property.
     * 
     * @return
     *     possible object is
     *     {@link ProperMotionAndEpoch }
     *     
     */
    @Override
    @Constraints(
        @Constraint(
            name = "minOccurs",
            value = "0"
        )
    )
    public ProperMotionAndEpoch getProperMotionAndEpoch() {
        // The minOccurs 0 constraint makes proper motion optional, so callers must expect null
        // here.
        return super.getProperMotionAndEpoch();
    }

    /**
     * Get the value of the properMotionAndEpoch property. If it doesn't exist and <code>ensureExistence</code> is true, it will be created.
     *
     * @return 
     *     possible object is
     *     {@link ProperMotionAndEpoch }
     *
     */
    public ProperMotionAndEpoch getProperMotionAndEpoch(boolean ensureExistence) {
        // Creating the element on demand makes an optional element present, which changes what is
        // marshalled.
        if(ensureExistence && (getProperMotionAndEpoch() == null)) {
            setProperMotionAndEpoch(XmlElement.newInstance(ProperMotionAndEpoch.class));
        }
        return getProperMotionAndEpoch();
    }

    /**
     * Sets the value of the properMotionAndEpoch property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProperMotionAndEpoch }
     *     
     */
    @Override
    public void setProperMotionAndEpoch(ProperMotionAndEpoch value)
        throws IllegalArgumentException
    {
        assignValue("_setProperMotionAndEpoch", ProperMotionAndEpoch.class, getProperMotionAndEpoch(), value, true);
    }

    public void setProperMotionAndEpochNoValidation(ProperMotionAndEpoch value)
    {
        assignValue("_setProperMotionAndEpoch", ProperMotionAndEpoch.class, getProperMotionAndEpoch(), value, false);
    }

    /**
     * Named by the string "_setProperMotionAndEpoch" in both setters above; a rename must keep the
     * two in step.
     */
    public void _setProperMotionAndEpoch(ProperMotionAndEpoch value) {
        super.setProperMotionAndEpoch(value);
    }

    /**
     * Gets the value of the equinox property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    @Override
    public Double getEquinox() {
        return super.getEquinox();
    }

    /**
     * Sets the value of the equinox property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    @Override
    public void setEquinox(Double value)
        throws IllegalArgumentException
    {
        // The equinox is a plain Double with no constraint declared on it here.
        assignValue("_setEquinox", Double.class, getEquinox(), value, true);
    }

    public void setEquinoxNoValidation(Double value)
    {
        assignValue("_setEquinox", Double.class, getEquinox(), value, false);
    }

    public void _setEquinox(Double value) {
        super.setEquinox(value);
    }

}
