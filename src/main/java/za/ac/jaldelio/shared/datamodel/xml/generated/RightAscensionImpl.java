package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.RightAscensionAux;

/**
 * This follows the same setter pattern as ProperMotionAndEpochImpl. Hours and minutes are Long
 * while seconds is Double, and the type passed to assignValue must match each field.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "RightAscensionImpl")
public class RightAscensionImpl extends RightAscensionAux
{
    //  hours

    @Override
    public Long getHours()
    {
        return super.getHours();
    }

    /** assigns hours and runs validation. */
    @Override
    public void setHours(Long hours) throws IllegalArgumentException
    {
        // "_setHours" must name the method below exactly, since assignValue receives it only as a
        // string.
        assignValue("_setHours", Long.class, getHours(), hours, true);
    }

    /** assigns hours and runs NO validation. */
    public void setHoursNoValidation(Long hours)
    {
        assignValue("_setHours", Long.class, getHours(), hours, false);
    }

    /** base method to fill values. */
    public void _setHours(Long hours)
    {
        // Writes the field directly with no validation. Only the public setters route through
        // assignValue.
        super.setHours(hours);
    }

    ////////////////////////////////////////////////////////////////////////
    //  minutes

    @Override
    public Long getMinutes()
    {
        return super.getMinutes();
    }

    /** assigns minutes and runs validation. */
    @Override
    public void setMinutes(Long minutes) throws IllegalArgumentException
    {
        assignValue("_setMinutes", Long.class, getMinutes(), minutes, true);
    }

    /** assigns minutes and runs NO validation. */
    public void setMinutesNoValidation(Long minutes)
    {
        assignValue("_setMinutes", Long.class, getMinutes(), minutes, false);
    }

    /** base method to fill values. */
    public void _setMinutes(Long minutes)
    {
        super.setMinutes(minutes);
    }

    ////////////////////////////////////////////////////////////////////////
    //  seconds

    @Override
    public Double getSeconds()
    {
        return super.getSeconds();
    }

    /** assigns seconds and runs validation. */
    @Override
    public void setSeconds(Double seconds) throws IllegalArgumentException
    {
        assignValue("_setSeconds", Double.class, getSeconds(), seconds, true);
    }

    /** assigns seconds and runs NO validation. */
    public void setSecondsNoValidation(Double seconds)
    {
        assignValue("_setSeconds", Double.class, getSeconds(), seconds, false);
    }

    /** base method to fill values. */
    public void _setSeconds(Double seconds)
    {
        super.setSeconds(seconds);
    }

}
