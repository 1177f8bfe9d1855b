package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssModeAux;

/**
 * Implementation of the generated P1RssMode class, a choice of fabryPerot, spectroscopy or imaging.
 */
@XmlType(namespace = "", name = "P1RssModeImpl")
public class P1RssModeImpl extends P1RssModeAux {

    // choices

    /**
     * Gets the "fabryPerot" choice.
     *
     * @return the element, if it is not null, null otherwise
     */
    @Override
    public P1RssFabryPerot getFabryPerot() {
        // Returns null whenever the fabryPerot branch is unset, regardless of which other choice
        // holds a value.
        return super.getFabryPerot();
    }

    /**
     * Gets the value of the fabryPerot P1 argument.  If the underlying value is null and the boolean param is true, then a new instance is
     * constructed, the value is set to it, and the instance is returned. If the boolean param is false, then a null is returned if
     * the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of fabryPerot P1 argument
     */
    public synchronized P1RssFabryPerot getFabryPerot(boolean ensureExistence) {
        // Synchronized so that concurrent ensureExistence calls on this object create at most one
        // fabryPerot instance. Only the fabryPerot field is written from here.
        if (ensureExistence && (getFabryPerot() == null)) {
            // Creation goes through the unchecked setter and skips constraint validation, even
            // though the public setter validates.
            _setFabryPerot(XmlElement.newInstance(P1RssFabryPerot.class));
        }
        return getFabryPerot();
    }

    /**
     * Sets the value of the fabryPerot P1 argument.
     *
     * @param value value of fabryPerot P1 argument
     */
    @Override
    public void setFabryPerot(P1RssFabryPerot value) throws IllegalArgumentException {
        // The string must match _setFabryPerot exactly; assignValue receives the setter by name,
        // not by reference.
        assignValue("_setFabryPerot", P1RssFabryPerot.class, getFabryPerot(), value, true);
    }

    /**
     * Sets the value of the fabryPerot P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value fabryPerot value of fabryPerot P1 argument
     */
    public void setFabryPerotNoValidation(P1RssFabryPerot value) {
        // Differs from setFabryPerot only in the false flag passed to assignValue.
        assignValue("_setFabryPerot", P1RssFabryPerot.class, getFabryPerot(), value, false);
    }

    /**
     * PRIVATE unchecked setFabryPerot(). Do NOT call, except from the P1 classes.
     */
    public void _setFabryPerot(P1RssFabryPerot value) {
        super.setFabryPerot(value);
        // Links the new child back to this mode object. A null value fails instanceof, so nothing
        // is linked.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    /**
     * Gets the "spectroscopy" choice.
     *
     * @return the element, if it is not null, null otherwise
     */
    @Override
    public P1RssSpectroscopy getSpectroscopy() {
        return super.getSpectroscopy();
    }

    /**
     * Gets the value of the spectroscopy P1 argument.  If the underlying value is null and the boolean param is true, then a new instance is
     * constructed, the value is set to it, and the instance is returned. If the boolean param is false, then a null is returned if
     * the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of spectroscopy P1 argument
     */
    public synchronized P1RssSpectroscopy getSpectroscopy(boolean ensureExistence) {
        // Same check-then-create as getFabryPerot(boolean). With false it only reads, and may
        // return null.
        if (ensureExistence && (getSpectroscopy() == null)) {
            _setSpectroscopy(XmlElement.newInstance(P1RssSpectroscopy.class));
        }
        return getSpectroscopy();
    }

    /**
     * Sets the value of the spectroscopy P1 argument.
     *
     * @param value value of spectroscopy P1 argument
     */
    @Override
    public void setSpectroscopy(P1RssSpectroscopy value) throws IllegalArgumentException {
        // The current spectroscopy value is read before assignValue runs and is passed in as the
        // old value.
        assignValue("_setSpectroscopy", P1RssSpectroscopy.class, getSpectroscopy(), value, true);
    }

    /**
     * Sets the value of the spectroscopy P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value spectroscopy value of spectroscopy P1 argument
     */
    public void setSpectroscopyNoValidation(P1RssSpectroscopy value) {
        assignValue("_setSpectroscopy", P1RssSpectroscopy.class, getSpectroscopy(), value, false);
    }

    /**
     * PRIVATE unchecked setSpectroscopy(). Do NOT call, except from the P1 classes.
     */
    public void _setSpectroscopy(P1RssSpectroscopy value) {
        // Stores first, then sets the parent, so the child is already reachable from this object
        // when its parent is set.
        super.setSpectroscopy(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    /**
     * Gets the "imaging" choice.
     *
     * @return the element, if it is not null, null otherwise
     */
    @Override
    public P1RssImaging getImaging() {
        return super.getImaging();
    }

    /**
     * Gets the value of the imaging P1 argument.  If the underlying value is null and the boolean param is true, then a new instance is
     * constructed, the value is set to it, and the instance is returned. If the boolean param is false, then a null is returned if
     * the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of imaging P1 argument
     */
    public synchronized P1RssImaging getImaging(boolean ensureExistence) {
        // Creates a default imaging element only when none is stored. An existing one is returned
        // untouched.
        if (ensureExistence && (getImaging() == null)) {
            _setImaging(XmlElement.newInstance(P1RssImaging.class));
        }
        return getImaging();
    }

    /**
     * Sets the value of the imaging P1 argument.
     *
     * @param value value of imaging P1 argument
     */
    @Override
    public void setImaging(P1RssImaging value) throws IllegalArgumentException {
        // The name string ties this call to _setImaging; keep the two in step when renaming.
        assignValue("_setImaging", P1RssImaging.class, getImaging(), value, true);
    }

    /**
     * Sets the value of the imaging P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value imaging value of imaging P1 argument
     */
    public void setImagingNoValidation(P1RssImaging value) {
        assignValue("_setImaging", P1RssImaging.class, getImaging(), value, false);
    }

    /**
     * PRIVATE unchecked setImaging(). Do NOT call, except from the P1 classes.
     */
    public void _setImaging(P1RssImaging value) {
        // Unchecked store. Only the validated and NoValidation setters and getImaging(true) reach
        // it in this class.
        super.setImaging(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


}
