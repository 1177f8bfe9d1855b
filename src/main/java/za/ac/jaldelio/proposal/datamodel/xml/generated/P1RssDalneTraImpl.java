package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssDalneTraAux;

/**
 * Implementation of the generated P1RssDalneTra class, a choice of predefinedMask or MOS.
 */
@XmlType(namespace = "", name = "P1RssSlitMaskImpl")
public class P1RssDalneTraImpl extends P1RssDalneTraAux {

    // choices

    /**
     * Gets the "predefinedMask" choice.
     *
     * @return the element, if it is not null, null otherwise
     */
    @Override
    public P1RssPredefinedMask getPredefinedMask() {
        return super.getPredefinedMask();
    }

    /**
     * Gets the value of the predefinedMask P1 argument.  If the underlying value is null and the boolean param is true, then a new instance is
     * constructed, the value is set to it, and the instance is returned. If the boolean param is false, then a null is returned if
     * the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of predefinedMask P1 argument
     */
    public synchronized P1RssPredefinedMask getPredefinedMask(boolean ensureExistence) {
        // Synchronized so the null check and the creation cannot interleave with another
        // ensureExistence call on this object.
        if (ensureExistence && (getPredefinedMask() == null)) {
            // The default predefined mask is stored without validation and parented to this slit
            // mask.
            _setPredefinedMask(XmlElement.newInstance(P1RssPredefinedMask.class));
        }
        return getPredefinedMask();
    }

    /**
     * Sets the value of the predefinedMask P1 argument.
     *
     * @param value value of predefinedMask P1 argument
     */
    @Override
    public void setPredefinedMask(P1RssPredefinedMask value) throws IllegalArgumentException {
        // The method name is passed as a string, so renaming _setPredefinedMask requires changing
        // this literal too.
        assignValue("_setPredefinedMask", P1RssPredefinedMask.class, getPredefinedMask(), value, true);
    }

    /**
     * Sets the value of the predefinedMask P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value predefinedMask value of predefinedMask P1 argument
     */
    public void setPredefinedMaskNoValidation(P1RssPredefinedMask value) {
        // Skips the layout constraint check by passing false; otherwise identical to
        // setPredefinedMask.
        assignValue("_setPredefinedMask", P1RssPredefinedMask.class, getPredefinedMask(), value, false);
    }

    /**
     * PRIVATE unchecked setPredefinedMask(). Do NOT call, except from the P1 classes.
     */
    public void _setPredefinedMask(P1RssPredefinedMask value) {
        super.setPredefinedMask(value);
        // Null fails instanceof, so clearing the predefined mask sets no parent.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    /**
     * Gets the "MOS" choice.
     *
     * @return the element, if it is not null, null otherwise
     */
    @Override
    public P1RssDalneTra.MOS getMOS() {
        // May return null; use getMOS(true) when an instance is required.
        return super.getMOS();
    }

    /**
     * Gets the value of the MOS P1 argument.  If the underlying value is null and the boolean param is true, then a new instance is
     * constructed, the value is set to it, and the instance is returned. If the boolean param is false, then a null is returned if
     * the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of MOS P1 argument
     */
    public synchronized P1RssDalneTra.MOS getMOS(boolean ensureExistence) {
        if (ensureExistence && (getMOS() == null)) {
            // Builds a new MOS element through XmlElement.newInstance and stores it via the
            // unchecked setter.
            _setMOS(XmlElement.newInstance(P1RssDalneTra.MOS.class));
        }
        return getMOS();
    }

    /**
     * Sets the value of the MOS P1 argument.
     *
     * @param value value of MOS P1 argument
     */
    @Override
    public void setMOS(P1RssDalneTra.MOS value) throws IllegalArgumentException {
        // The current MOS is read and passed along with the new value; the validating flag is
        // true.
        assignValue("_setMOS", P1RssDalneTra.MOS.class, getMOS(), value, true);
    }

    /**
     * Sets the value of the MOS P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value MOS value of MOS P1 argument
     */
    public void setMOSNoValidation(P1RssDalneTra.MOS value) {
        assignValue("_setMOS", P1RssDalneTra.MOS.class, getMOS(), value, false);
    }

    /**
     * PRIVATE unchecked setMOS(). Do NOT call, except from the P1 classes.
     */
    public void _setMOS(P1RssDalneTra.MOS value) {
        super.setMOS(value);
        // The parent link is set after super.setMOS has stored the value.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * The XmlType name must stay unique among JAXB types in the empty namespace.
     */
    @XmlType(namespace = "", name = "FakeType-88")
    public static class MOSImpl extends MOSAux {
        //normal elements

        /**
         * Gets the value of the description P1 argument.
         *
         * @return value of description P1 argument
         */
        @Override
        public String getDescription() {
            return super.getDescription();
        }

        /**
         * Sets the value of the description P1 argument.
         *
         * @param value value of description P1 argument
         */
        @Override
        public void setDescription(String value) throws IllegalArgumentException {
            // Validated assignment of the description string; the setter name is passed as text.
            assignValue("_setDescription", String.class, getDescription(), value, true);
        }

        /**
         * Sets the value of the description P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
         *
         * @param value description value of description P1 argument
         */
        public void setDescriptionNoValidation(String value) {
            assignValue("_setDescription", String.class, getDescription(), value, false);
        }

        /**
         * PRIVATE unchecked setDescription(). Do NOT call, except from the P1 classes.
         */
        public void _setDescription(String value) {
            super.setDescription(value);
            // A String is never an XmlElement, so the parent link is never set for a description.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

}
