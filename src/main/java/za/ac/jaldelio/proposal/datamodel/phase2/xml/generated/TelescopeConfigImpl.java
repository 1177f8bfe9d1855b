/*
 * Wraps the generated TelescopeConfigAux bean so that each property's plain and NoValidation
 * setters go through the inherited assignValue, while the public underscore-prefixed methods write
 * straight to the superclass. Every property follows one pattern: a getter override, sometimes
 * there only to attach Constraints metadata; for some properties, a getter overload taking
 * ensureExistence that creates a missing child with XmlElement.newInstance; a setter passing true
 * to assignValue; a NoValidation setter passing false; and the raw _set method whose name both
 * setters pass as a string. The nested OnSkyPositionAngleImpl and GuideStarImpl apply the same
 * pattern to the child elements.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.TelescopeConfigAux;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(name = "TelescopeConfigImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class TelescopeConfigImpl extends TelescopeConfigAux implements Referenceable {

    /**
     * Overridden only to attach the minOccurs 0 constraint, so the element is optional and a null
     * result means it has not been set.
     */
    @Override
    @Constraints({
            @Constraint(name = "minOccurs", value = "0")

    })
    public TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle() {
        return super.getOnSkyPositionAngle();
    }

    /**
     * With ensureExistence true and no angle stored, builds an empty one with
     * XmlElement.newInstance and stores it through the validating setter. It then reads the getter
     * again instead of returning the new object, so the result is whatever the setter actually
     * kept. With false it acts like the plain getter and may return null.
     */
    public TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle(boolean ensureExistence) {
        if (ensureExistence && getOnSkyPositionAngle() == null) {
            setOnSkyPositionAngle(XmlElement.newInstance(TelescopeConfig.OnSkyPositionAngle.class));
        }
        return getOnSkyPositionAngle();
    }

    /**
     * Passes assignValue the name of the raw setter, the property type, the current value read
     * before the change and the new value; the trailing true is the only difference from the
     * NoValidation variant.
     */
    @Override
    public void setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle value) throws IllegalArgumentException {
        assignValue("_setOnSkyPositionAngle", TelescopeConfig.OnSkyPositionAngle.class, getOnSkyPositionAngle(), value, true);
    }

    public void setOnSkyPositionAngleNoValidation(TelescopeConfig.OnSkyPositionAngle value) {
        assignValue("_setOnSkyPositionAngle", TelescopeConfig.OnSkyPositionAngle.class, getOnSkyPositionAngle(), value, false);
    }

    /**
     * Writes to the superclass without going through assignValue; keep its name in step with the
     * string literal both setters pass.
     */
    public void _setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle value) {
        super.setOnSkyPositionAngle(value);
    }

    /**
     * The default of 1 is metadata only; this getter applies no default itself and returns the
     * superclass value unchanged.
     */
    @Override
    @Constraints({
            @Constraint(name = "default", value = "1")

    })
    public java.lang.Long getIterations() {
        return super.getIterations();
    }

    @Override
    public void setIterations(java.lang.Long value) throws IllegalArgumentException {
        assignValue("_setIterations", java.lang.Long.class, getIterations(), value, true);
    }

    public void setIterationsNoValidation(java.lang.Long value) {
        assignValue("_setIterations", java.lang.Long.class, getIterations(), value, false);
    }

    public void _setIterations(java.lang.Long value) {
        super.setIterations(value);
    }

    @Override
    @Constraints({
            @Constraint(name = "minOccurs", value = "0")

    })
    public TelescopeConfig.GuideStar getGuideStar() {
        return super.getGuideStar();
    }

    /**
     * Same create-if-missing behaviour as the position-angle overload, for the optional guide
     * star.
     */
    public TelescopeConfig.GuideStar getGuideStar(boolean ensureExistence) {
        if (ensureExistence && getGuideStar() == null) {
            setGuideStar(XmlElement.newInstance(TelescopeConfig.GuideStar.class));
        }
        return getGuideStar();
    }

    @Override
    public void setGuideStar(TelescopeConfig.GuideStar value) throws IllegalArgumentException {
        assignValue("_setGuideStar", TelescopeConfig.GuideStar.class, getGuideStar(), value, true);
    }

    /**
     * Identical to setGuideStar except that assignValue receives false.
     */
    public void setGuideStarNoValidation(TelescopeConfig.GuideStar value) {
        assignValue("_setGuideStar", TelescopeConfig.GuideStar.class, getGuideStar(), value, false);
    }

    public void _setGuideStar(TelescopeConfig.GuideStar value) {
        super.setGuideStar(value);
    }

    @Override
    public java.lang.String getName() {
        return super.getName();
    }

    /**
     * Name follows the same three-setter pattern with no extra constraints attached.
     */
    @Override
    public void setName(java.lang.String value) throws IllegalArgumentException {
        assignValue("_setName", java.lang.String.class, getName(), value, true);
    }

    public void setNameNoValidation(java.lang.String value) {
        assignValue("_setName", java.lang.String.class, getName(), value, false);
    }

    public void _setName(java.lang.String value) {
        super.setName(value);
    }

    @Override
    public java.lang.String getId() {
        return super.getId();
    }

    @Override
    public void setId(java.lang.String value) throws IllegalArgumentException {
        assignValue("_setId", java.lang.String.class, getId(), value, true);
    }

    public void setIdNoValidation(java.lang.String value) {
        assignValue("_setId", java.lang.String.class, getId(), value, false);
    }

    @Override
    public void _setId(java.lang.String value) {
        super.setId(value);
    }


    /**
     * The list has no setter here; callers work on the returned list. The cast is unchecked, so a
     * wrongly typed element would only fail with a ClassCastException when it is read as an
     * ElementReference.
     */
    @Override
    @SuppressWarnings("unchecked")
    @Constraints({
            @Constraint(name = "maxOccurs", value = "unbounded")

    })
    public XmlElementList<za.ac.jaldelio.shared.datamodel.xml.ElementReference> getPayloadConfig() {
        return (XmlElementList<ElementReference>) super.getPayloadConfig();
    }

    /**
     * Child element holding a Double value, a units string and a useParallacticAngle string, each
     * with the same getter and three-setter pattern.
     */
    @XmlType(name = "FakeType-68", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class OnSkyPositionAngleImpl extends TelescopeConfigAux.OnSkyPositionAngleAux {
        /**
         * Units are marked as fixed to degrees and optional; the getter enforces neither and
         * returns the stored string unchanged.
         */
        @Override
        @Constraints({
                @Constraint(name = "fixed", value = "degrees"),
                @Constraint(name = "minOccurs", value = "0")

        })
        public java.lang.String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(java.lang.String value) throws IllegalArgumentException {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(java.lang.String value) {
            assignValue("_setUnits", java.lang.String.class, getUnits(), value, false);
        }

        public void _setUnits(java.lang.String value) {
            super.setUnits(value);
        }

        @Override
        public java.lang.String getUseParallacticAngle() {
            return super.getUseParallacticAngle();
        }

        /**
         * Takes a String, not a boolean, so any text reaches assignValue as given.
         */
        @Override
        public void setUseParallacticAngle(java.lang.String value) throws IllegalArgumentException {
            assignValue("_setUseParallacticAngle", java.lang.String.class, getUseParallacticAngle(), value, true);
        }

        public void setUseParallacticAngleNoValidation(java.lang.String value) {
            assignValue("_setUseParallacticAngle", java.lang.String.class, getUseParallacticAngle(), value, false);
        }

        public void _setUseParallacticAngle(java.lang.String value) {
            super.setUseParallacticAngle(value);
        }

        @Override
        public java.lang.Double getValue() {
            return super.getValue();
        }

        /**
         * Value is a boxed Double, so null can be passed and is handed to assignValue like any
         * other value.
         */
        @Override
        public void setValue(java.lang.Double value) throws IllegalArgumentException {
            assignValue("_setValue", java.lang.Double.class, getValue(), value, true);
        }

        public void setValueNoValidation(java.lang.Double value) {
            assignValue("_setValue", java.lang.Double.class, getValue(), value, false);
        }

        public void _setValue(java.lang.Double value) {
            super.setValue(value);
        }

    }

    /**
     * Child element holding a magnitude and Coordinates; only the coordinates get an
     * ensureExistence overload.
     */
    @XmlType(name = "FakeType-69", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class GuideStarImpl extends TelescopeConfigAux.GuideStarAux {
        @Override
        public java.lang.Double getMagnitude() {
            return super.getMagnitude();
        }

        @Override
        public void setMagnitude(java.lang.Double value) throws IllegalArgumentException {
            assignValue("_setMagnitude", java.lang.Double.class, getMagnitude(), value, true);
        }

        public void setMagnitudeNoValidation(java.lang.Double value) {
            assignValue("_setMagnitude", java.lang.Double.class, getMagnitude(), value, false);
        }

        public void _setMagnitude(java.lang.Double value) {
            super.setMagnitude(value);
        }

        @Override
        public Coordinates getCoordinates() {
            return super.getCoordinates();
        }

        /**
         * When asked and no Coordinates are stored, creates an empty one with
         * XmlElement.newInstance and stores it through the validating setter, then returns the
         * value read back from the getter.
         */
        public Coordinates getCoordinates(boolean ensureExistence) {
            if (ensureExistence && getCoordinates() == null) {
                setCoordinates(XmlElement.newInstance(Coordinates.class));
            }
            return getCoordinates();
        }

        @Override
        public void setCoordinates(Coordinates value) throws IllegalArgumentException {
            assignValue("_setCoordinates", Coordinates.class, getCoordinates(), value, true);
        }

        public void setCoordinatesNoValidation(Coordinates value) {
            assignValue("_setCoordinates", Coordinates.class, getCoordinates(), value, false);
        }

        /**
         * Raw write for the coordinates; its name must match the literal passed by both coordinate
         * setters.
         */
        public void _setCoordinates(Coordinates value) {
            super.setCoordinates(value);
        }

    }

}
