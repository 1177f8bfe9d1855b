/*
 * Holds an RSS entry made of a name, a slit mask, polarimetry, a detector mode and a mode, each
 * stored in the JAXB superclass P1RssAux. Child objects stored through the _set methods are linked
 * to this object as parent. The synchronized getters that take a boolean can create a missing
 * child on demand. Setters route through assignValue with a validation flag of true, or false in
 * the NoValidation variants. The nested PolarimetryImpl carries only the polarimetry type, with
 * the same setter scheme.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssAux;

@XmlType(namespace = "", name = "P1RssImpl")
public class P1RssImpl
    extends P1RssAux
{


    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The name is a String, so _setName never links a parent; passing true asks assignValue
        // for the validating path, unlike setNameNoValidation.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }


    @Override
    public P1RssDalneTra getDalneTra() {
        return super.getDalneTra();
    }

    /**
     * Synchronized so that callers on this object create at most one slit mask. The new mask is
     * stored through _setDalneTra, which skips assignValue. With false this is just getDalneTra().
     */
    public synchronized P1RssDalneTra getDalneTra(boolean ensureExistence) {
        if (ensureExistence && (getDalneTra() == null)) {
            _setDalneTra(XmlElement.newInstance(P1RssDalneTra.class));
        }
        // Reads through the getter again rather than returning the new object, so the result is
        // whatever the superclass now holds.
        return getDalneTra();
    }

    @Override
    public void setDalneTra(P1RssDalneTra value) throws IllegalArgumentException {
        assignValue("_setDalneTra", P1RssDalneTra.class, getDalneTra(), value, true);
    }

    public void setDalneTraNoValidation(P1RssDalneTra value) {
        assignValue("_setDalneTra", P1RssDalneTra.class, getDalneTra(), value, false);
    }

    public void _setDalneTra(P1RssDalneTra value) {
        super.setDalneTra(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    @Constraints({
        // minOccurs 0 marks polarimetry as optional, so null is an expected result of this getter.
        @Constraint(name = "minOccurs", value = "0")
    })
    public P1Rss.Polarimetry getPolarimetry() {
        return super.getPolarimetry();
    }

    public synchronized P1Rss.Polarimetry getPolarimetry(boolean ensureExistence) {
        // Example: on an entry with no polarimetry, getPolarimetry(true) creates one, parents it
        // to this entry and returns it, while getPolarimetry(false) on such an entry returns null.
        if (ensureExistence && (getPolarimetry() == null)) {
            _setPolarimetry(XmlElement.newInstance(P1Rss.Polarimetry.class));
        }
        return getPolarimetry();
    }

    @Override
    public void setPolarimetry(P1Rss.Polarimetry value) throws IllegalArgumentException {
        assignValue("_setPolarimetry", P1Rss.Polarimetry.class, getPolarimetry(), value, true);
    }

    public void setPolarimetryNoValidation(P1Rss.Polarimetry value) {
        assignValue("_setPolarimetry", P1Rss.Polarimetry.class, getPolarimetry(), value, false);
    }

    public void _setPolarimetry(P1Rss.Polarimetry value) {
        super.setPolarimetry(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    @Constraints({
        // The constraint records Normal as the default detector mode; the getter itself returns
        // whatever the superclass holds.
        @Constraint(name = "default", value = "Normal")
    })
    public RssDetMode getDetMode() {
        return super.getDetMode();
    }

    @Override
    public void setDetMode(RssDetMode value) throws IllegalArgumentException {
        assignValue("_setDetMode", RssDetMode.class, getDetMode(), value, true);
    }

    public void setDetModeNoValidation(RssDetMode value) {
        assignValue("_setDetMode", RssDetMode.class, getDetMode(), value, false);
    }

    public void _setDetMode(RssDetMode value) {
        super.setDetMode(value);
        // The Object cast lets the XmlElement test compile for any declared type; only a value
        // that is an XmlElement gets this entry as parent.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }


    @Override
    public P1RssMode getMode() {
        return super.getMode();
    }

    public synchronized P1RssMode getMode(boolean ensureExistence) {
        if (ensureExistence && (getMode() == null)) {
            // With true and no mode present, a new P1RssMode is created and stored through
            // _setMode, bypassing assignValue and its validation.
            _setMode(XmlElement.newInstance(P1RssMode.class));
        }
        return getMode();
    }

    @Override
    public void setMode(P1RssMode value) throws IllegalArgumentException {
        assignValue("_setMode", P1RssMode.class, getMode(), value, true);
    }

    public void setModeNoValidation(P1RssMode value) {
        assignValue("_setMode", P1RssMode.class, getMode(), value, false);
    }

    public void _setMode(P1RssMode value) {
        super.setMode(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @XmlType(namespace = "", name = "FakeType-83")
    public static class PolarimetryImpl
        extends P1RssAux.PolarimetryAux
    {


        @Override
        public P1RssPolarimetryType getPolarimetryType() {
            return super.getPolarimetryType();
        }

        @Override
        public void setPolarimetryType(P1RssPolarimetryType value)
            throws IllegalArgumentException
        {
            // This is the validating path for the polarimetry type; setPolarimetryTypeNoValidation
            // differs only in passing false.
            assignValue("_setPolarimetryType", P1RssPolarimetryType.class, getPolarimetryType(), value, true);
        }

        public void setPolarimetryTypeNoValidation(P1RssPolarimetryType value) {
            assignValue("_setPolarimetryType", P1RssPolarimetryType.class, getPolarimetryType(), value, false);
        }

        public void _setPolarimetryType(P1RssPolarimetryType value) {
            super.setPolarimetryType(value);
            // P1RssPolarimetryType implements no interface, so this test never matches and the
            // value is only stored.
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

}
