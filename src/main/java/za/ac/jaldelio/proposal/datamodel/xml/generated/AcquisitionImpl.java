/*
 * Wraps a JAXB-bound Acquisition record and its nested blind-offset types so that every property
 * write goes through a common path. Each public setter passes the property's underscore setter
 * name, its type, the current value and the new value to assignValue, with a true or false flag.
 * Each underscore setter stores through the superclass setter and then, if the value is an
 * XmlElement, makes this object its parent, so values linked this way form a tree. The
 * ensureExistence getters create and attach a missing child on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.ReferenceStar;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.AcquisitionAux;

/**
 * JAXB maps this class to the XML type named AcquisitionImpl in the empty (no) namespace; the
 * nested classes below use the same scheme with their own type names.
 */
@XmlType(namespace = "", name = "AcquisitionImpl")
public class AcquisitionImpl
    extends AcquisitionAux
{


    /**
     * Plain getters here and below only delegate to the superclass, which holds the stored field.
     */
    public String getName() {
        return super.getName();
    }

    /**
     * Declared to throw IllegalArgumentException; it differs from setNameNoValidation only in the
     * true flag handed to assignValue. The first argument spells the underscore setter's name, so
     * keep the two in step if either is renamed.
     */
    public void setName(String value)
        throws IllegalArgumentException
    {
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * The cast through Object is needed for the code to compile, because String is final and
     * cannot be an XmlElement. For the same reason the test is always false here, so a name never
     * gets a parent.
     */
    public void _setName(String value)
    {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    public Target getTarget() {
        return super.getTarget();
    }

    /**
     * Synchronized on this, so two threads asking for a missing target at once create only one.
     * The plain getters and setters are not synchronized. Example: with no target stored and
     * ensureExistence true, a new Target is made and attached through _setTarget. A second call
     * returns that same instance. With ensureExistence false, a null target stays null.
     */
    public synchronized Target getTarget(boolean ensureExistence) {
        if (ensureExistence) {
            if (getTarget()!= null) {
            } else {
                // Goes straight to _setTarget rather than setTarget, so the fresh instance skips
                // assignValue but still gets this object as its parent.
                this._setTarget(XmlElement.<Target> newInstance(Target.class));
            }
        }
        return getTarget();
    }

    public void setTarget(Target value)
        throws IllegalArgumentException
    {
        assignValue("_setTarget", Target.class, getTarget(), value, true);
    }

    public void setTargetNoValidation(Target value) {
        assignValue("_setTarget", Target.class, getTarget(), value, false);
    }

    /**
     * Sets the parent only after the superclass has stored the value; a null value skips the
     * parent step because null is never an instance of anything.
     */
    public void _setTarget(Target value)
    {
        super.setTarget(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    public TelescopeConfig getTelescopeConfig() {
        return super.getTelescopeConfig();
    }

    /**
     * Same create-if-missing pattern as getTarget(boolean), applied to the telescope
     * configuration.
     */
    public synchronized TelescopeConfig getTelescopeConfig(boolean ensureExistence) {
        if (ensureExistence) {
            if (getTelescopeConfig()!= null) {
            } else {
                this._setTelescopeConfig(XmlElement.<TelescopeConfig> newInstance(TelescopeConfig.class));
            }
        }
        return getTelescopeConfig();
    }

    public void setTelescopeConfig(TelescopeConfig value)
        throws IllegalArgumentException
    {
        assignValue("_setTelescopeConfig", TelescopeConfig.class, getTelescopeConfig(), value, true);
    }

    public void setTelescopeConfigNoValidation(TelescopeConfig value) {
        assignValue("_setTelescopeConfig", TelescopeConfig.class, getTelescopeConfig(), value, false);
    }

    public void _setTelescopeConfig(TelescopeConfig value)
    {
        super.setTelescopeConfig(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    public String getTargetRef() {
        return super.getTargetRef();
    }

    public void setTargetRef(String value)
        throws IllegalArgumentException
    {
        assignValue("_setTargetRef", String.class, getTargetRef(), value, true);
    }

    public void setTargetRefNoValidation(String value) {
        assignValue("_setTargetRef", String.class, getTargetRef(), value, false);
    }

    /**
     * Like the name, the reference is a String, so the parent branch can never run.
     */
    public void _setTargetRef(String value)
    {
        super.setTargetRef(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The minOccurs of 0 marks the blind offset as optional, so a null result is a normal state
     * and callers should check it or use getBlindOffset(true).
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
    })
    public Acquisition.BlindOffset getBlindOffset() {
        return super.getBlindOffset();
    }

    public synchronized Acquisition.BlindOffset getBlindOffset(boolean ensureExistence) {
        if (ensureExistence) {
            if (getBlindOffset()!= null) {
            } else {
                // Creates a BlindOffset through the factory. Its own north, east and coordinate
                // children stay empty until requested with ensureExistence.
                this._setBlindOffset(XmlElement.<Acquisition.BlindOffset> newInstance(Acquisition.BlindOffset.class));
            }
        }
        return getBlindOffset();
    }

    public void setBlindOffset(Acquisition.BlindOffset value)
        throws IllegalArgumentException
    {
        assignValue("_setBlindOffset", Acquisition.BlindOffset.class, getBlindOffset(), value, true);
    }

    public void setBlindOffsetNoValidation(Acquisition.BlindOffset value) {
        assignValue("_setBlindOffset", Acquisition.BlindOffset.class, getBlindOffset(), value, false);
    }

    public void _setBlindOffset(Acquisition.BlindOffset value)
    {
        super.setBlindOffset(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Zero to unbounded occurrences: the finding charts form a list, which is why there is no
     * single-value setter or ensureExistence variant for them.
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
        @Constraint(name = "maxOccurs", value = "unbounded"),
    })
    public XmlElementList<FindingChart> getFindingChart() {
        // Narrows the superclass result to XmlElementList; the list is reached only through this
        // getter, as this class offers no setter for it.
        return ((XmlElementList<FindingChart> ) super.getFindingChart());
    }

    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
    })
    public ReferenceStar getReferenceStar() {
        return super.getReferenceStar();
    }

    public synchronized ReferenceStar getReferenceStar(boolean ensureExistence) {
        if (ensureExistence) {
            if (getReferenceStar()!= null) {
            } else {
                this._setReferenceStar(XmlElement.<ReferenceStar> newInstance(ReferenceStar.class));
            }
        }
        return getReferenceStar();
    }

    public void setReferenceStar(ReferenceStar value)
        throws IllegalArgumentException
    {
        // The reference star is optional, like the blind offset, and follows the same validated
        // and unvalidated setter pair.
        assignValue("_setReferenceStar", ReferenceStar.class, getReferenceStar(), value, true);
    }

    public void setReferenceStarNoValidation(ReferenceStar value) {
        assignValue("_setReferenceStar", ReferenceStar.class, getReferenceStar(), value, false);
    }

    public void _setReferenceStar(ReferenceStar value)
    {
        super.setReferenceStar(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Optional String element; a null return means it was not given.
     */
    @Constraints({
        @Constraint(name = "minOccurs", value = "0"),
    })
    public String getIncludeFocusedImage() {
        return super.getIncludeFocusedImage();
    }

    public void setIncludeFocusedImage(String value)
        throws IllegalArgumentException
    {
        assignValue("_setIncludeFocusedImage", String.class, getIncludeFocusedImage(), value, true);
    }

    public void setIncludeFocusedImageNoValidation(String value) {
        assignValue("_setIncludeFocusedImage", String.class, getIncludeFocusedImage(), value, false);
    }

    /**
     * Unlike the other underscore setters this one has no parent step, which matches the others in
     * effect since a String can never be an XmlElement.
     */
    public void _setIncludeFocusedImage(String value)
    {
        super.setIncludeFocusedImage(value);
    }

    /**
     * Static nested class for the optional blind-offset block. Its BlindOffsetAux superclass is
     * reached through the inherited AcquisitionAux members without an import.
     */
    @XmlType(namespace = "", name = "FakeType-92")
    public static class BlindOffsetImpl
        extends BlindOffsetAux
    {


        public Acquisition.BlindOffset.NorthOffset getNorthOffset() {
            return super.getNorthOffset();
        }

        /**
         * Synchronized on the BlindOffsetImpl instance, not on the enclosing acquisition, so it
         * serializes only calls on this block.
         */
        public synchronized Acquisition.BlindOffset.NorthOffset getNorthOffset(boolean ensureExistence) {
            if (ensureExistence) {
                if (getNorthOffset()!= null) {
                } else {
                    this._setNorthOffset(XmlElement.<Acquisition.BlindOffset.NorthOffset> newInstance(Acquisition.BlindOffset.NorthOffset.class));
                }
            }
            return getNorthOffset();
        }

        public void setNorthOffset(Acquisition.BlindOffset.NorthOffset value)
            throws IllegalArgumentException
        {
            assignValue("_setNorthOffset", Acquisition.BlindOffset.NorthOffset.class, getNorthOffset(), value, true);
        }

        public void setNorthOffsetNoValidation(Acquisition.BlindOffset.NorthOffset value) {
            assignValue("_setNorthOffset", Acquisition.BlindOffset.NorthOffset.class, getNorthOffset(), value, false);
        }

        /**
         * Attaches the north offset to this block. When the block was itself set through
         * _setBlindOffset, the chain runs offset, block, acquisition.
         */
        public void _setNorthOffset(Acquisition.BlindOffset.NorthOffset value)
        {
            super.setNorthOffset(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

        public Acquisition.BlindOffset.EastOffset getEastOffset() {
            return super.getEastOffset();
        }

        public synchronized Acquisition.BlindOffset.EastOffset getEastOffset(boolean ensureExistence) {
            if (ensureExistence) {
                if (getEastOffset()!= null) {
                } else {
                    this._setEastOffset(XmlElement.<Acquisition.BlindOffset.EastOffset> newInstance(Acquisition.BlindOffset.EastOffset.class));
                }
            }
            return getEastOffset();
        }

        public void setEastOffset(Acquisition.BlindOffset.EastOffset value)
            throws IllegalArgumentException
        {
            assignValue("_setEastOffset", Acquisition.BlindOffset.EastOffset.class, getEastOffset(), value, true);
        }

        public void setEastOffsetNoValidation(Acquisition.BlindOffset.EastOffset value) {
            assignValue("_setEastOffset", Acquisition.BlindOffset.EastOffset.class, getEastOffset(), value, false);
        }

        public void _setEastOffset(Acquisition.BlindOffset.EastOffset value)
        {
            super.setEastOffset(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

        public Coordinates getCoordinates() {
            return super.getCoordinates();
        }

        /**
         * Missing coordinates are created on demand just like the offsets; the new instance is
         * parented to this block.
         */
        public synchronized Coordinates getCoordinates(boolean ensureExistence) {
            if (ensureExistence) {
                if (getCoordinates()!= null) {
                } else {
                    this._setCoordinates(XmlElement.<Coordinates> newInstance(Coordinates.class));
                }
            }
            return getCoordinates();
        }

        public void setCoordinates(Coordinates value)
            throws IllegalArgumentException
        {
            assignValue("_setCoordinates", Coordinates.class, getCoordinates(), value, true);
        }

        public void setCoordinatesNoValidation(Coordinates value) {
            assignValue("_setCoordinates", Coordinates.class, getCoordinates(), value, false);
        }

        public void _setCoordinates(Coordinates value)
        {
            super.setCoordinates(value);
            if (value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

        /**
         * Magnitude is a boxed Double, so null means absent rather than zero.
         */
        public Double getMagnitude() {
            return super.getMagnitude();
        }

        public void setMagnitude(Double value)
            throws IllegalArgumentException
        {
            assignValue("_setMagnitude", Double.class, getMagnitude(), value, true);
        }

        public void setMagnitudeNoValidation(Double value) {
            assignValue("_setMagnitude", Double.class, getMagnitude(), value, false);
        }

        /**
         * Double is final, so the cast through Object only lets the check compile; the branch
         * never runs.
         */
        public void _setMagnitude(Double value)
        {
            super.setMagnitude(value);
            if ((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /**
         * Holds one numeric offset value and its units string; it has no child elements, so none
         * of its setters ever sets a parent.
         */
        @XmlType(namespace = "", name = "FakeType-93")
        public static class NorthOffsetImpl
            extends NorthOffsetAux
        {


            public Double getValue() {
                return super.getValue();
            }

            /**
             * A null value is passed on to assignValue like any other; this class does no range or
             * sign check of its own.
             */
            public void setValue(Double value)
                throws IllegalArgumentException
            {
                assignValue("_setValue", Double.class, getValue(), value, true);
            }

            public void setValueNoValidation(Double value) {
                assignValue("_setValue", Double.class, getValue(), value, false);
            }

            public void _setValue(Double value)
            {
                super.setValue(value);
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement) (Object) value)._setParent(this);
                }
            }

            /**
             * The fixed constraint records arcseconds as the only allowed units value. The getter
             * still just returns what the superclass holds, and setUnits itself does not compare
             * against that value.
             */
            @Constraints({
                @Constraint(name = "fixed", value = "arcseconds"),
            })
            public String getUnits() {
                return super.getUnits();
            }

            public void setUnits(String value)
                throws IllegalArgumentException
            {
                assignValue("_setUnits", String.class, getUnits(), value, true);
            }

            public void setUnitsNoValidation(String value) {
                assignValue("_setUnits", String.class, getUnits(), value, false);
            }

            public void _setUnits(String value)
            {
                super.setUnits(value);
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement) (Object) value)._setParent(this);
                }
            }

        }

        /**
         * Mirror of NorthOffsetImpl for the east direction, with its own XML type name and the
         * same value and units pair.
         */
        @XmlType(namespace = "", name = "FakeType-94")
        public static class EastOffsetImpl
            extends EastOffsetAux
        {


            public Double getValue() {
                return super.getValue();
            }

            public void setValue(Double value)
                throws IllegalArgumentException
            {
                assignValue("_setValue", Double.class, getValue(), value, true);
            }

            public void setValueNoValidation(Double value) {
                assignValue("_setValue", Double.class, getValue(), value, false);
            }

            public void _setValue(Double value)
            {
                super.setValue(value);
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement) (Object) value)._setParent(this);
                }
            }

            /**
             * Same fixed arcseconds rule as the north offset; whatever enforces it lies outside
             * these methods, which only delegate.
             */
            @Constraints({
                @Constraint(name = "fixed", value = "arcseconds"),
            })
            public String getUnits() {
                return super.getUnits();
            }

            public void setUnits(String value)
                throws IllegalArgumentException
            {
                assignValue("_setUnits", String.class, getUnits(), value, true);
            }

            public void setUnitsNoValidation(String value) {
                assignValue("_setUnits", String.class, getUnits(), value, false);
            }

            /**
             * Stores the units through the superclass; the XmlElement branch below cannot fire for
             * a String, and the method keeps the shape shared by every underscore setter.
             */
            public void _setUnits(String value)
            {
                super.setUnits(value);
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement) (Object) value)._setParent(this);
                }
            }

        }

    }

}
