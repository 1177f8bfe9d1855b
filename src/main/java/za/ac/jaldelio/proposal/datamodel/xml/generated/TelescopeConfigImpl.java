package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TelescopeConfigAux;

/**
 * Adds checked setters, unchecked NoValidation setters, raw _set methods and create-on-demand
 * getters to the generated base. Each setter passes the raw setter's name as a string, so that
 * string must match the method name exactly or the value is never stored.
 */
@XmlType(name = "TelescopeConfigImpl", namespace = "")
public class TelescopeConfigImpl extends TelescopeConfigAux {


    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getName() {
        return super.getName();
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    @Override
    public void setName(String value) throws IllegalArgumentException {
        // Hands the current and new value to assignValue with the flag true; the store itself
        // happens in _setName.
        assignValue("_setName", String.class, this.getName(), value, true);
    }

    /**
     * Same route with the flag false, for callers that must store a value without the checks the
     * flagged call asks for.
     */
    public void setNameNoValidation(String value) {assignValue("_setName", String.class, this.getName(), value, false);}
    /**
     * Raw store: writes through the superclass, then adopts the value if it is an XmlElement. It
     * never calls assignValue, so whatever that method does is skipped.
     */
    public void _setName(String value) {
        super.setName(value);
        // The Object cast lets this check compile for a final type such as String; for a String it
        // is always false.
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the iterations property.
     *
     * @return possible object is
     * {@link Long }
     */
    @Override
    @Constraints(@Constraint(name = "default", value = "1"))
    public Long getIterations() {
        // The default of 1 is declared metadata only; this getter returns whatever is stored, null
        // included.
        return super.getIterations();
    }

    /**
     * Sets the value of the iterations property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    @Override
    public void setIterations(Long value) throws IllegalArgumentException {
        assignValue("_setIterations", Long.class, this.getIterations(), value, true);
    }

    public void setIterationsNoValidation(Long value) {assignValue("_setIterations", Long.class, this.getIterations(), value, false);}
    public void _setIterations(Long value) {
        super.setIterations(value);
        // Never true for a Long, which is final; the cast only lets the check compile.
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the onSkyPositionAngle property.
     *
     * @return possible object is
     * {@link TelescopeConfig.OnSkyPositionAngle }
     */
    @Override
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle() {
        // minOccurs 0 makes the angle optional, so this may return null; the overload below can
        // create one instead.
        return super.getOnSkyPositionAngle();
    }

    /**
     * Synchronized on this object so two threads asking at once cannot each create an angle and
     * have one overwrite the other. With createIfNull false this is a plain read and may return
     * null.
     */
    public synchronized TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle(boolean createIfNull) {
        if(createIfNull && getOnSkyPositionAngle() == null) {
            // The new element goes through the raw setter, skipping assignValue, and is adopted by
            // this object if it is an XmlElement.
            _setOnSkyPositionAngle(XmlElement.newInstance(TelescopeConfig.OnSkyPositionAngle.class));
        }

        return getOnSkyPositionAngle();
    }

    /**
     * Sets the value of the onSkyPositionAngle property.
     *
     * @param value allowed object is
     *              {@link TelescopeConfig.OnSkyPositionAngle }
     */
    @Override
    public void setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle value) throws IllegalArgumentException {
        assignValue("_setOnSkyPositionAngle", TelescopeConfig.OnSkyPositionAngle.class, this.getOnSkyPositionAngle(), value, true);
    }

    public void setOnSkyPositionAngleNoValidation(TelescopeConfig.OnSkyPositionAngle value) {assignValue("_setOnSkyPositionAngle", TelescopeConfig.OnSkyPositionAngle.class, this.getOnSkyPositionAngle(), value, false);}
    public void _setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle value) {
        super.setOnSkyPositionAngle(value);
        if(value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the guideStar property.
     *
     * @return possible object is
     * {@link TelescopeConfig.GuideStar }
     */
    @Override
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public TelescopeConfig.GuideStar getGuideStar() {
        // Optional like the position angle, so null means no guide star is set.
        return super.getGuideStar();
    }

    /**
     * Same pattern as getOnSkyPositionAngle(boolean), locking on the same object.
     */
    public synchronized TelescopeConfig.GuideStar getGuideStar(boolean createIfNull) {
        if(createIfNull && getGuideStar() == null) {
            _setGuideStar(XmlElement.newInstance(TelescopeConfig.GuideStar.class));
        }

        return getGuideStar();
    }

    /**
     * Sets the value of the guideStar property.
     *
     * @param value allowed object is
     *              {@link TelescopeConfig.GuideStar }
     */
    @Override
    public void setGuideStar(TelescopeConfig.GuideStar value) throws IllegalArgumentException {
        assignValue("_setGuideStar", TelescopeConfig.GuideStar.class, this.getGuideStar(), value, true);
    }

    public void setGuideStarNoValidation(TelescopeConfig.GuideStar value) {assignValue("_setGuideStar", TelescopeConfig.GuideStar.class, this.getGuideStar(), value, false);}
    public void _setGuideStar(TelescopeConfig.GuideStar value) {
        super.setGuideStar(value);
        if(value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    /**
     * Gets the value of the payloadConfig property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the payloadConfig property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPayloadConfig().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PayloadConfig }
     */
    @Override
    @Constraints(@Constraint(name = "maxOccurs", value = "unbounded"))
    public XmlElementList<PayloadConfig> getPayloadConfig() {
        // Assumes the list the superclass holds is an XmlElementList; the PayloadConfig element
        // type is not checked at runtime.
        return (XmlElementList<PayloadConfig>) super.getPayloadConfig();
    }

    /**
     * Type name used as it stands; JAXB rejects two classes with the same type name in one
     * namespace, so it must stay distinct from the other nested types.
     */
    @XmlType(name = "FakeType-113", namespace = "")
    public static class OnSkyPositionAngleImpl extends OnSkyPositionAngleAux {


        /**
         * Gets the value of the value property.
         *
         * @return possible object is
         * {@link Double   }
         */
        @Override
        public Double getValue() {
            return super.getValue();
        }

        /**
         * Sets the value of the value property.
         *
         * @param value allowed object is
         *              {@link Double   }
         */
        @Override
        public void setValue(Double value) throws IllegalArgumentException {
            assignValue("_setValue", Double.class, this.getValue(), value, true);
        }

        public void setValueNoValidation(Double value) {assignValue("_setValue", Double.class, this.getValue(), value, false);}
        public void _setValue(Double value) {
            super.setValue(value);
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /**
         * Gets the value of the units property.
         *
         * @return possible object is
         * {@link String }
         */
        @Override
        @Constraints({@Constraint(name = "minOccurs", value = "0"), @Constraint(name = "fixed", value = "degrees")})
        public String getUnits() {
            // Optional, and constrained to the fixed text degrees. This getter substitutes
            // nothing, so it returns null when no units are stored.
            return super.getUnits();
        }

        /**
         * Sets the value of the units property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        @Override
        public void setUnits(String value) throws IllegalArgumentException {
            assignValue("_setUnits", String.class, this.getUnits(), value, true);
        }

        public void setUnitsNoValidation(String value) {assignValue("_setUnits", String.class, this.getUnits(), value, false);}
        public void _setUnits(String value) {
            super.setUnits(value);
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /**
         * Gets the value of the fixed property.
         *
         * @return possible object is
         * {@link Boolean }
         */
        @Override
        @Constraints(@Constraint(name = "minOccurs", value = "0"))
        public Boolean isFixed() {
            // Returns a Boolean, not a boolean, so callers must allow for null when the optional
            // flag is absent.
            return super.isFixed();
        }

        /**
         * Sets the value of the fixed property.
         *
         * @param value allowed object is
         *              {@link Boolean }
         */
        @Override
        public void setFixed(Boolean value) throws IllegalArgumentException {
            assignValue("_setFixed", Boolean.class, this.isFixed(), value, true);
        }

        public void setFixedNoValidation(Boolean value) {assignValue("_setFixed", Boolean.class, this.isFixed(), value, false);}
        public void _setFixed(Boolean value) {
            super.setFixed(value);
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /**
         * Gets the value of the useParallacticAngle property.
         *
         * @return possible object is
         * {@link String }
         */
        @Override
        public String getUseParallacticAngle() {
            return super.getUseParallacticAngle();
        }

        /**
         * Sets the value of the useParallacticAngle property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        @Override
        public void setUseParallacticAngle(String value) throws IllegalArgumentException {
            assignValue("_setUseParallacticAngle", String.class, this.getUseParallacticAngle(), value, true);
        }

        public void setUseParallacticAngleNoValidation(String value) {assignValue("_setUseParallacticAngle", String.class, this.getUseParallacticAngle(), value, false);}
        public void _setUseParallacticAngle(String value) {
            super.setUseParallacticAngle(value);
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }

    /**
     * Distinct type name for the same reason as OnSkyPositionAngleImpl.
     */
    @XmlType(name = "FakeType-114", namespace = "")
    public static class GuideStarImpl extends GuideStarAux {


        /**
         * Gets the value of the coordinates property.
         *
         * @return possible object is
         * {@link za.ac.jaldelio.proposal.datamodel.xml.Coordinates }
         */
        @Override
        public za.ac.jaldelio.proposal.datamodel.xml.Coordinates getCoordinates() {
            return super.getCoordinates();
        }

        /**
         * Synchronized so concurrent callers create at most one Coordinates; with createIfNull
         * false this may return null.
         */
        public synchronized za.ac.jaldelio.proposal.datamodel.xml.Coordinates getCoordinates(boolean createIfNull) {
            if(createIfNull && getCoordinates() == null) {
                _setCoordinates(XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.xml.Coordinates.class));
            }

            return getCoordinates();
        }

        /**
         * Sets the value of the coordinates property.
         *
         * @param value allowed object is
         *              {@link za.ac.jaldelio.proposal.datamodel.xml.Coordinates }
         */
        @Override
        public void setCoordinates(za.ac.jaldelio.proposal.datamodel.xml.Coordinates value) throws IllegalArgumentException {
            assignValue("_setCoordinates", za.ac.jaldelio.proposal.datamodel.xml.Coordinates.class, this.getCoordinates(), value, true);
        }

        public void setCoordinatesNoValidation(za.ac.jaldelio.proposal.datamodel.xml.Coordinates value) {assignValue("_setCoordinates", za.ac.jaldelio.proposal.datamodel.xml.Coordinates.class, this.getCoordinates(), value, false);}
        public void _setCoordinates(za.ac.jaldelio.proposal.datamodel.xml.Coordinates value) {
            super.setCoordinates(value);
            if(value instanceof XmlElement) {
                ((XmlElement) value)._setParent(this);
            }
        }

        /**
         * Gets the value of the magnitude property.
         *
         * @return possible object is
         * {@link Double   }
         */
        @Override
        public Double getMagnitude() {
            return super.getMagnitude();
        }

        /**
         * Sets the value of the magnitude property.
         *
         * @param value allowed object is
         *              {@link Double   }
         */
        @Override
        public void setMagnitude(Double value) throws IllegalArgumentException {
            assignValue("_setMagnitude", Double.class, this.getMagnitude(), value, true);
        }

        public void setMagnitudeNoValidation(Double value) {assignValue("_setMagnitude", Double.class, this.getMagnitude(), value, false);}
        public void _setMagnitude(Double value) {
            super.setMagnitude(value);
            // Never true for a Double, which is final; the cast only lets the check compile.
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }

}
