/*
 * Wraps the acquisition data held by AcquisitionAux, and its nested blind-offset, north-offset and
 * east-offset types, so that each setter shown goes through the inherited assignValue. Every
 * property follows one pattern. The getter delegates to the superclass. The public setter calls
 * assignValue with the flag true, and the NoValidation setter calls it with false. The underscore
 * setter writes straight to the superclass. Optional child elements also get a getter taking
 * ensureExistence, which creates an empty child with XmlElement.newInstance and stores it through
 * the validating setter before returning it.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.AcquisitionAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Binds this class to the JAXB schema type AcquisitionImpl in the Phase2 2.7 namespace; the nested
 * classes use the same namespace under their own type names.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "AcquisitionImpl")
public class AcquisitionImpl extends AcquisitionAux implements Referenceable
{

    /**
     * minOccurs 0 records that the blind offset element is optional, so null is a normal result of
     * this getter.
     */
    @Override
    @Constraints({
                    @Constraint(name = "minOccurs", value = "0")
    })
    public Acquisition.BlindOffset getBlindOffset()
    {
        return super.getBlindOffset();
    }

    /**
     * With false this is the plain getter. With true and no blind offset set, a new empty
     * BlindOffset is stored through the validating setBlindOffset and the getter is read again, so
     * the result is whatever the setter stored; an IllegalArgumentException from the setter
     * propagates to the caller.
     */
    public Acquisition.BlindOffset getBlindOffset(boolean ensureExistence) {
        if (ensureExistence) {
            if (getBlindOffset() == null)
                setBlindOffset(XmlElement.newInstance(Acquisition.BlindOffset.class));
        }
        return getBlindOffset();
    }

    @Override
    public void setBlindOffset(Acquisition.BlindOffset value) throws IllegalArgumentException {
        // Hands assignValue the name of the raw setter, the property type, the current value and
        // the new value, with the flag true; the string matches the _setBlindOffset method below,
        // so renaming one means renaming the other.
        assignValue("_setBlindOffset", Acquisition.BlindOffset.class, this.getBlindOffset(), value, true);
    }

    public void setBlindOffsetNoValidation(Acquisition.BlindOffset value) {
        // Same call as setBlindOffset but with the flag false; the current value is still read and
        // passed.
        assignValue("_setBlindOffset", Acquisition.BlindOffset.class, this.getBlindOffset(), value, false);
    }

    /**
     * Bypasses assignValue entirely and writes through the AcquisitionAux setter.
     */
    public void _setBlindOffset(Acquisition.BlindOffset value) {
        super.setBlindOffset(value);
    }

    /**
     * maxOccurs unbounded with minOccurs 0 records that any number of finding charts, including
     * none, may appear; this class has no setter for them.
     */
    @Override
    @Constraints({
                    @Constraint(name = "maxOccurs", value = "unbounded"),
                    @Constraint(name = "minOccurs", value = "0")
    })
    public XmlElementList<FindingChart> getFindingChart()
    {
        // Raw cast of the superclass list: if the stored object is not an XmlElementList the cast
        // throws ClassCastException, and the FindingChart element type is not checked at runtime.
        return (XmlElementList) super.getFindingChart();
    }

    @Override
    public String getName()
    {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The name is a String, and null is passed on to assignValue unchanged; the validating
        // flag is true here and false in setNameNoValidation.
        assignValue("_setName", String.class, this.getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, this.getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    @Override
    public String getId()
    {
        return super.getId();
    }

    /**
     * The id is what the Referenceable side of this class exposes; writes follow the same
     * assignValue route as the other properties.
     */
    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId", String.class, this.getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, this.getId(), value, false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    @Override
    public ElementReference getTarget()
    {
        return super.getTarget();
    }

    /**
     * Target is an ElementReference; with true and no target set, an empty reference is created,
     * stored and read back as in getBlindOffset(boolean).
     */
    public ElementReference getTarget(boolean ensureExistence) {
        if (ensureExistence) {
            if (getTarget() == null)
                setTarget(XmlElement.newInstance(ElementReference.class));
        }
        return getTarget();
    }

    @Override
    public void setTarget(ElementReference value) throws IllegalArgumentException {
        assignValue("_setTarget", ElementReference.class, this.getTarget(), value, true);
    }

    public void setTargetNoValidation(ElementReference value) {
        assignValue("_setTarget", ElementReference.class, this.getTarget(), value, false);
    }

    public void _setTarget(ElementReference value) {
        super.setTarget(value);
    }

    @Override
    public ElementReference getTelescopeConfig()
    {
        return super.getTelescopeConfig();
    }

    /**
     * The telescope configuration is also an ElementReference and follows the same create, store
     * and re-read steps when ensureExistence is true.
     */
    public ElementReference getTelescopeConfig(boolean ensureExistence) {
        if (ensureExistence) {
            if (getTelescopeConfig() == null)
                setTelescopeConfig(XmlElement.newInstance(ElementReference.class));
        }
        return getTelescopeConfig();
    }

    @Override
    public void setTelescopeConfig(ElementReference value) throws IllegalArgumentException {
        assignValue("_setTelescopeConfig", ElementReference.class, this.getTelescopeConfig(), value, true);
    }

    public void setTelescopeConfigNoValidation(ElementReference value) {
        assignValue("_setTelescopeConfig", ElementReference.class, this.getTelescopeConfig(), value, false);
    }

    public void _setTelescopeConfig(ElementReference value) {
        super.setTelescopeConfig(value);
    }

    /**
     * The blind offset child holds a magnitude, coordinates and separate north and east offsets,
     * each with the getter and setter pattern of the outer class.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-39")
    public static class BlindOffsetImpl extends AcquisitionAux.BlindOffsetAux
    {

        @Override
        public Double getMagnitude()
        {
            return super.getMagnitude();
        }

        @Override
        public void setMagnitude(Double value) throws IllegalArgumentException {
            // Magnitude is a boxed Double, so null can be passed and reaches assignValue as is.
            assignValue("_setMagnitude", Double.class, this.getMagnitude(), value, true);
        }

        public void setMagnitudeNoValidation(Double value) {
            assignValue("_setMagnitude", Double.class, this.getMagnitude(), value, false);
        }

        public void _setMagnitude(Double value) {
            super.setMagnitude(value);
        }

        @Override
        public Acquisition.BlindOffset.NorthOffset getNorthOffset()
        {
            return super.getNorthOffset();
        }

        /**
         * Creates an empty NorthOffset through XmlElement.newInstance when ensureExistence is true
         * and none is set, then returns the stored value.
         */
        public Acquisition.BlindOffset.NorthOffset getNorthOffset(boolean ensureExistence) {
            if (ensureExistence) {
                if (getNorthOffset() == null)
                    setNorthOffset(XmlElement.newInstance(Acquisition.BlindOffset.NorthOffset.class));
            }
            return getNorthOffset();
        }

        @Override
        public void setNorthOffset(Acquisition.BlindOffset.NorthOffset value) throws IllegalArgumentException {
            assignValue("_setNorthOffset", Acquisition.BlindOffset.NorthOffset.class, this.getNorthOffset(), value, true);
        }

        public void setNorthOffsetNoValidation(Acquisition.BlindOffset.NorthOffset value) {
            assignValue("_setNorthOffset", Acquisition.BlindOffset.NorthOffset.class, this.getNorthOffset(), value, false);
        }

        public void _setNorthOffset(Acquisition.BlindOffset.NorthOffset value) {
            super.setNorthOffset(value);
        }

        @Override
        public Coordinates getCoordinates()
        {
            return super.getCoordinates();
        }

        /**
         * Same ensure-existence steps for the Coordinates child: it is created only when missing,
         * and an existing value is never replaced.
         */
        public Coordinates getCoordinates(boolean ensureExistence) {
            if (ensureExistence) {
                if (getCoordinates() == null)
                    setCoordinates(XmlElement.newInstance(Coordinates.class));
            }
            return getCoordinates();
        }

        @Override
        public void setCoordinates(Coordinates value) throws IllegalArgumentException {
            assignValue("_setCoordinates", Coordinates.class, this.getCoordinates(), value, true);
        }

        public void setCoordinatesNoValidation(Coordinates value) {
            assignValue("_setCoordinates", Coordinates.class, this.getCoordinates(), value, false);
        }

        public void _setCoordinates(Coordinates value) {
            super.setCoordinates(value);
        }

        @Override
        public Acquisition.BlindOffset.EastOffset getEastOffset()
        {
            return super.getEastOffset();
        }

        /**
         * Same ensure-existence steps for the EastOffset child.
         */
        public Acquisition.BlindOffset.EastOffset getEastOffset(boolean ensureExistence) {
            if (ensureExistence) {
                if (getEastOffset() == null)
                    setEastOffset(XmlElement.newInstance(Acquisition.BlindOffset.EastOffset.class));
            }
            return getEastOffset();
        }

        @Override
        public void setEastOffset(Acquisition.BlindOffset.EastOffset value) throws IllegalArgumentException {
            assignValue("_setEastOffset", Acquisition.BlindOffset.EastOffset.class, this.getEastOffset(), value, true);
        }

        public void setEastOffsetNoValidation(Acquisition.BlindOffset.EastOffset value) {
            assignValue("_setEastOffset", Acquisition.BlindOffset.EastOffset.class, this.getEastOffset(), value, false);
        }

        public void _setEastOffset(Acquisition.BlindOffset.EastOffset value) {
            super.setEastOffset(value);
        }

        /**
         * The north offset holds a Double value and a units string.
         */
        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-40")
        public static class NorthOffsetImpl extends AcquisitionAux.BlindOffsetAux.NorthOffsetAux
        {

            /**
             * fixed arcseconds records the schema's fixed units value; setUnits itself does not
             * compare the string against it before calling assignValue.
             */
            @Override
            @Constraints({
                            @Constraint(name = "fixed", value = "arcseconds")
            })
            public String getUnits()
            {
                return super.getUnits();
            }

            @Override
            public void setUnits(String value) throws IllegalArgumentException {
                assignValue("_setUnits", String.class, this.getUnits(), value, true);
            }

            public void setUnitsNoValidation(String value) {
                assignValue("_setUnits", String.class, this.getUnits(), value, false);
            }

            public void _setUnits(String value) {
                super.setUnits(value);
            }

            @Override
            public Double getValue()
            {
                return super.getValue();
            }

            @Override
            public void setValue(Double value) throws IllegalArgumentException {
                // The offset value is a boxed Double and reaches assignValue with the flag true.
                assignValue("_setValue", Double.class, this.getValue(), value, true);
            }

            public void setValueNoValidation(Double value) {
                assignValue("_setValue", Double.class, this.getValue(), value, false);
            }

            public void _setValue(Double value) {
                super.setValue(value);
            }

        }

        /**
         * The east offset has the same members and behaviour as NorthOffsetImpl, under its own
         * schema type name.
         */
        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-41")
        public static class EastOffsetImpl extends AcquisitionAux.BlindOffsetAux.EastOffsetAux
        {

            @Override
            @Constraints({
                            // The units are fixed to arcseconds in the schema, just as for the
                            // north offset.
                            @Constraint(name = "fixed", value = "arcseconds")
            })
            public String getUnits()
            {
                return super.getUnits();
            }

            @Override
            public void setUnits(String value) throws IllegalArgumentException {
                assignValue("_setUnits", String.class, this.getUnits(), value, true);
            }

            public void setUnitsNoValidation(String value) {
                assignValue("_setUnits", String.class, this.getUnits(), value, false);
            }

            public void _setUnits(String value) {
                super.setUnits(value);
            }

            @Override
            public Double getValue()
            {
                return super.getValue();
            }

            @Override
            public void setValue(Double value) throws IllegalArgumentException {
                // Validating write of the east offset value; setValueNoValidation below makes the
                // same call with false.
                assignValue("_setValue", Double.class, this.getValue(), value, true);
            }

            public void setValueNoValidation(Double value) {
                assignValue("_setValue", Double.class, this.getValue(), value, false);
            }

            public void _setValue(Double value) {
                super.setValue(value);
            }

        }

    }

}
