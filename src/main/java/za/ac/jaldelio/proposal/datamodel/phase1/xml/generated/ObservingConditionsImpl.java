package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb.ObservingConditionsAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency;

/**
 * <p>Java class for ObservingConditionsImpl complex type.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "ObservingConditionsImpl")
public class ObservingConditionsImpl
    extends ObservingConditionsAux
{


    /**
     * Gets the value of the description property.
     *
     */
    @Override
    public String getDescription() {
        return super.getDescription();
    }

    /**
     * Sets the value of the description property.
     *
     */
    @Override
    public void setDescription(String value)
        throws IllegalArgumentException
    {
        // The string must match the name of _setDescription below. The compiler does not check it,
        // so the two must be renamed together. The current description is passed as the old value.
        super.assignValue("_setDescription", String.class, this.getDescription(), value, true);
    }

    /**
     * Same as {@code #setDescription(String)} except validation is suppressed.
     */
    public void setDescriptionNoValidation(String value) {
        super.assignValue("_setDescription", String.class, this.getDescription(), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setDescription(String value) {
        // Calling the superclass setter directly keeps the overridden setDescription, and
        // assignValue, from being entered again.
        super.setDescription(value);
    }

    /**
     * Gets the value of the transparency property.
     *
     */
    @Override
    public Transparency getTransparency() {
        return super.getTransparency();
    }

    /**
     * Sets the value of the transparency property.
     *
     */
    @Override
    public void setTransparency(Transparency value)
        throws IllegalArgumentException
    {
        // The string must match _setTransparency. The current transparency is read before the
        // change and passed alongside the new value.
        super.assignValue("_setTransparency", Transparency.class, (this.getTransparency()), value, true);
    }

    /**
     * Same as {@code #setTransparency(za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Transparency)} except validation is suppressed.
     */
    public void setTransparencyNoValidation(Transparency value) {
        super.assignValue("_setTransparency", Transparency.class, (this.getTransparency()), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setTransparency(Transparency value) {
        // This bypasses the override by going to the superclass setter.
        super.setTransparency(value);
    }

    /**
     * Gets the value of the maximumSeeing property.
     *
     */
    @Override
    public SeeingValue getMaximumSeeing() {
        return super.getMaximumSeeing();
    }

    /**
     * Gets the value of the maximumSeeing property, creating it first if it does not exist and this is requested.
     *
     * @param ensureExistence boolean, if true then the maximum seeing is created if it does not exist yet.
     */
    public SeeingValue getMaximumSeeing(boolean ensureExistence) {
        // A seeing value is created only when it is requested and none exists, and an existing one
        // is returned unchanged. Creation goes through setMaximumSeeing, so it is validated.
        if (ensureExistence && this.getMaximumSeeing() == null)
            this.setMaximumSeeing(XmlElement.newInstance(SeeingValue.class));
        // The value is read back through the getter, so with false and nothing set this returns
        // null.
        return this.getMaximumSeeing();
    }

    /**
     * Sets the value of the maximumSeeing property.
     *
     */
    @Override
    public void setMaximumSeeing(SeeingValue value)
        throws IllegalArgumentException
    {
        // The string must match _setMaximumSeeing below. The current value is read first and
        // passed as the old value.
        super.assignValue("_setMaximumSeeing", SeeingValue.class, this.getMaximumSeeing(), value, true);
    }

    /**
     * Same as {@code #setMaximumSeeing(za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue)} except validation is suppressed.
     */
    public void setMaximumSeeingNoValidation(SeeingValue value) {
        super.assignValue("_setMaximumSeeing", SeeingValue.class, this.getMaximumSeeing(), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setMaximumSeeing(SeeingValue value) {
        // The superclass setter is used so that setMaximumSeeing is not re-entered.
        super.setMaximumSeeing(value);
    }

}
