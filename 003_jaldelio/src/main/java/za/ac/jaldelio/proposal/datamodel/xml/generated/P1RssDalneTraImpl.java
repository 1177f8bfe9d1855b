/*
 * Wraps the JAXB-bound data held by P1RssDalneTraAux and links each child object set on it back to
 * this object as parent. Each property has four access paths. A plain getter defers to the
 * superclass, and a synchronized getter can create a missing child. A validating setter and a
 * NoValidation setter both go through assignValue, and a raw _set method stores the value and sets
 * the parent link. The nested MOSImpl applies the same scheme to a single string description.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssDalneTraAux;

@XmlType(namespace = "", name = "P1RssSlitMaskImpl")
public class P1RssDalneTraImpl
    extends P1RssDalneTraAux
{


    @Override
    public P1RssPredefinedMask getPredefinedMask() {
        return super.getPredefinedMask();
    }

    /**
     * With ensureExistence true and no mask yet, creates one through XmlElement.newInstance and
     * stores it with _setPredefinedMask, so later calls return that same object; with false it
     * returns the current value, which may be null.
     */
    public synchronized P1RssPredefinedMask getPredefinedMask(boolean ensureExistence) {
        if (ensureExistence && (getPredefinedMask() == null)) {
            _setPredefinedMask(XmlElement.newInstance(P1RssPredefinedMask.class));
        }
        return getPredefinedMask();
    }

    @Override
    public void setPredefinedMask(P1RssPredefinedMask value) throws IllegalArgumentException {
        // Passes assignValue the raw setter's name, the property type, the current value and the
        // new one; the final true is the only difference from setPredefinedMaskNoValidation, which
        // passes false.
        assignValue("_setPredefinedMask", P1RssPredefinedMask.class, getPredefinedMask(), value, true);
    }

    public void setPredefinedMaskNoValidation(P1RssPredefinedMask value) {
        assignValue("_setPredefinedMask", P1RssPredefinedMask.class, getPredefinedMask(), value, false);
    }

    /**
     * Stores first, then links the parent; a null value is still stored but gets no parent call,
     * since null is never an instance of XmlElement.
     */
    public void _setPredefinedMask(P1RssPredefinedMask value) {
        super.setPredefinedMask(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public P1RssDalneTra.MOS getMOS() {
        return super.getMOS();
    }

    public synchronized P1RssDalneTra.MOS getMOS(boolean ensureExistence) {
        if (ensureExistence && (getMOS() == null)) {
            _setMOS(XmlElement.newInstance(P1RssDalneTra.MOS.class));
        }
        return getMOS();
    }

    @Override
    public void setMOS(P1RssDalneTra.MOS value) throws IllegalArgumentException {
        assignValue("_setMOS", P1RssDalneTra.MOS.class, getMOS(), value, true);
    }

    public void setMOSNoValidation(P1RssDalneTra.MOS value) {
        assignValue("_setMOS", P1RssDalneTra.MOS.class, getMOS(), value, false);
    }

    public void _setMOS(P1RssDalneTra.MOS value) {
        super.setMOS(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @XmlType(namespace = "", name = "FakeType-86")
    public static class MOSImpl
        extends P1RssDalneTraAux.MOSAux
    {


        @Override
        public String getDescription() {
            return super.getDescription();
        }

        @Override
        public void setDescription(String value)
            throws IllegalArgumentException
        {
            assignValue("_setDescription", String.class, getDescription(), value, true);
        }

        public void setDescriptionNoValidation(String value) {
            assignValue("_setDescription", String.class, getDescription(), value, false);
        }

        /**
         * The cast to Object lets the instanceof check compile for a String; a String never
         * matches, so only the super setter acts.
         */
        public void _setDescription(String value) {
            super.setDescription(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

    }

}
