package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssAux;

/**
 * Implementation of the generated P1Rss class.
 */
@XmlType(namespace = "", name = "P1RssImpl")
public class P1RssImpl extends P1RssAux {

    //normal elements

    /**
     * Gets the value of the name P1 argument.
     *
     * @return value of name P1 argument
     */
    @Override
    public String getName() {
        // Returns the stored value as is. Nothing here applies validation or defaults, so an unset
        // name reads as null.
        return super.getName();
    }

    /**
     * Sets the value of the name P1 argument.
     *
     * @param value value of name P1 argument
     */
    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The first argument is the unchecked setter's name as plain text, so renaming _setName
        // without changing this string still compiles. The trailing true is the only difference
        // from setNameNoValidation.
        assignValue("_setName", String.class, getName(), value, true);
    }

    /**
     * Sets the value of the name P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value name value of name P1 argument
     */
    public void setNameNoValidation(String value) {
        // Same call as setName with the flag set to false, so the conditional layout constraints
        // are not checked for this assignment.
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * PRIVATE unchecked setName(). Do NOT call, except from the P1 classes.
     */
    public void _setName(String value) {
        // Stores the value through the superclass with no constraint check. setName and
        // setNameNoValidation name this method when they call assignValue.
        super.setName(value);
        // The cast to Object lets this shared pattern compile for a String. A String is never an
        // XmlElement, so this branch never runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the dalneTra P1 argument.
     *
     * @return value of dalneTra P1 argument
     */
    @Override
    public P1RssDalneTra getDalneTra() {
        return super.getDalneTra();
    }

    /**
     * Gets the value of the dalneTra P1 argument.  If the underlying value is null and
     * The boolean param is true, then a new instance is constructed, the P1 value is set to it, and the instance is returned. If the boolean param is
     * false, then a null is returned if the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of dalneTra P1 argument
     */
    public synchronized P1RssDalneTra getDalneTra(boolean ensureExistence) {
        // The check and the creation sit in one synchronized method, so two callers using this
        // method on the same object cannot both see null and install different instances. The
        // plain setters are not synchronized and are not ordered against this.
        if (ensureExistence && (getDalneTra() == null)) {
            // The new instance goes through the unchecked setter, so it is stored and parented
            // without constraint validation.
            _setDalneTra(XmlElement.newInstance(P1RssDalneTra.class));
        }
        // Reads the field again instead of returning the new instance. With ensureExistence false
        // the result may be null.
        return getDalneTra();
    }


    /**
     * Sets the value of the dalneTra P1 argument.  This may only be called with the same type as getDalneTra().
     *
     * @param value value of dalneTra P1 argument
     */
    @Override
    public void setDalneTra(P1RssDalneTra value) throws IllegalArgumentException {
        // The current slit mask is passed as the old value next to the new one. Passing null as
        // the new value is allowed by the signature.
        assignValue("_setDalneTra", P1RssDalneTra.class, getDalneTra(), value, true);
    }

    /**
     * Sets the value of the dalneTra P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value dalneTra value of dalneTra P1 argument
     */
    public void setDalneTraNoValidation(P1RssDalneTra value) {
        assignValue("_setDalneTra", P1RssDalneTra.class, getDalneTra(), value, false);
    }

    /**
     * PRIVATE unchecked setDalneTra(). Do NOT call, except from the P1 classes.
     */
    public void _setDalneTra(P1RssDalneTra value) {
        super.setDalneTra(value);
        // The parent link is made only after the value is stored. A null value fails instanceof,
        // so no link is made.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the polarimetry P1 argument.
     *
     * @return value of polarimetry P1 argument
     */
    @Override
    @Constraints({
            // minOccurs 0 marks polarimetry as optional in the constraint metadata. This getter
            // can return null; callers that need an instance use getPolarimetry(true).
            @Constraint(name = "minOccurs", value = "0")
    })
    public P1Rss.Polarimetry getPolarimetry() {
        return super.getPolarimetry();
    }

    /**
     * Gets the value of the polarimetry P1 argument.  If the underlying value is null and
     * The boolean param is true, then a new instance is constructed, the P1 value is set to it, and the instance is returned. If the boolean param is
     * false, then a null is returned if the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of polarimetry P1 argument
     */
    public synchronized P1Rss.Polarimetry getPolarimetry(boolean ensureExistence) {
        if (ensureExistence && (getPolarimetry() == null)) {
            // A fresh Polarimetry is created and parented to this object. It is not checked
            // against the layout constraints.
            _setPolarimetry(XmlElement.newInstance(P1Rss.Polarimetry.class));
        }
        return getPolarimetry();
    }


    /**
     * Sets the value of the polarimetry P1 argument.  This may only be called with the same type as getPolarimetry().
     *
     * @param value value of polarimetry P1 argument
     */
    @Override
    public void setPolarimetry(P1Rss.Polarimetry value) throws IllegalArgumentException {
        assignValue("_setPolarimetry", P1Rss.Polarimetry.class, getPolarimetry(), value, true);
    }

    /**
     * Sets the value of the polarimetry P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value polarimetry value of polarimetry P1 argument
     */
    public void setPolarimetryNoValidation(P1Rss.Polarimetry value) {
        assignValue("_setPolarimetry", P1Rss.Polarimetry.class, getPolarimetry(), value, false);
    }

    /**
     * PRIVATE unchecked setPolarimetry(). Do NOT call, except from the P1 classes.
     */
    public void _setPolarimetry(P1Rss.Polarimetry value) {
        super.setPolarimetry(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the mode P1 argument.
     *
     * @return value of mode P1 argument
     */
    @Override
    public P1RssMode getMode() {
        return super.getMode();
    }

    /**
     * Gets the value of the mode P1 argument.  If the underlying value is null and
     * The boolean param is true, then a new instance is constructed, the P1 value is set to it, and the instance is returned. If the boolean param is
     * false, then a null is returned if the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of mode P1 argument
     */
    public synchronized P1RssMode getMode(boolean ensureExistence) {
        if (ensureExistence && (getMode() == null)) {
            _setMode(XmlElement.newInstance(P1RssMode.class));
        }
        return getMode();
    }


    /**
     * Sets the value of the mode P1 argument.  This may only be called with the same type as getMode().
     *
     * @param value value of mode P1 argument
     */
    @Override
    public void setMode(P1RssMode value) throws IllegalArgumentException {
        assignValue("_setMode", P1RssMode.class, getMode(), value, true);
    }

    /**
     * Sets the value of the mode P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value mode value of mode P1 argument
     */
    public void setModeNoValidation(P1RssMode value) {
        assignValue("_setMode", P1RssMode.class, getMode(), value, false);
    }

    /**
     * PRIVATE unchecked setMode(). Do NOT call, except from the P1 classes.
     */
    public void _setMode(P1RssMode value) {
        super.setMode(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the detMode P1 argument (default: Normal).
     *
     * @return value of detMode P1 argument
     */
    @Override
    @Constraints({
            // The default exists only as metadata on the getter. The getter returns the stored
            // value unchanged, which stays null until something sets it.
            @Constraint(name = "default", value = "Normal")
    })
    public RssDetMode getDetMode() {
        return super.getDetMode();
    }

    /**
     * Sets the value of the detMode P1 argument.  This may only be called with the same type as getDetMode().
     *
     * @param value value of detMode P1 argument
     */
    @Override
    public void setDetMode(RssDetMode value) throws IllegalArgumentException {
        // detMode has no ensureExistence getter, unlike the element-valued fields; it is only
        // assigned through these setters.
        assignValue("_setDetMode", RssDetMode.class, getDetMode(), value, true);
    }

    /**
     * Sets the value of the detMode P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value detMode value of detMode P1 argument
     */
    public void setDetModeNoValidation(RssDetMode value) {
        assignValue("_setDetMode", RssDetMode.class, getDetMode(), value, false);
    }

    /**
     * PRIVATE unchecked setDetMode(). Do NOT call, except from the P1 classes.
     */
    public void _setDetMode(RssDetMode value) {
        super.setDetMode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }


    /**
     * The XmlType name must not clash with any other JAXB type name in the empty namespace, or
     * building the JAXB context fails.
     */
    @XmlType(namespace = "", name = "FakeType-85")
    public static class PolarimetryImpl extends PolarimetryAux {
        //normal elements

        /**
         * Gets the value of the polarimetryType P1 argument.
         *
         * @return value of polarimetryType P1 argument
         */
        @Override
        public P1RssPolarimetryType getPolarimetryType() {
            return super.getPolarimetryType();
        }

        /**
         * Sets the value of the polarimetryType P1 argument.  This may only be called with the same type as getPolarimetryType().
         *
         * @param value value of polarimetryType P1 argument
         */
        @Override
        public void setPolarimetryType(P1RssPolarimetryType value) throws IllegalArgumentException {
            // The method name string must match _setPolarimetryType below. A mismatch is not
            // caught at compile time.
            assignValue("_setPolarimetryType", P1RssPolarimetryType.class, getPolarimetryType(), value, true);
        }

        /**
         * Sets the value of the polarimetryType P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
         *
         * @param value polarimetryType value of polarimetryType P1 argument
         */
        public void setPolarimetryTypeNoValidation(P1RssPolarimetryType value) {
            assignValue("_setPolarimetryType", P1RssPolarimetryType.class, getPolarimetryType(), value, false);
        }

        /**
         * PRIVATE unchecked setPolarimetryType(). Do NOT call, except from the P1 classes.
         */
        public void _setPolarimetryType(P1RssPolarimetryType value) {
            super.setPolarimetryType(value);
            // The Object cast only keeps the pattern compiling for any value type. It says nothing
            // about whether this type can be an XmlElement.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }
}
