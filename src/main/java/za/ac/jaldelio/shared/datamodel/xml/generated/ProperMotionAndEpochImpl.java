/*
 * Wraps the generated ProperMotionAndEpochAux so that the public setters for the two angular-speed
 * rates and the epoch pass through the inherited assignValue, with validation on or off, instead
 * of storing the value directly. assignValue receives the name of the matching underscore method,
 * the value type, the current value and the new one. Only the underscore methods write through to
 * the superclass setters. The boolean-taking getters create a missing AngularSpeed on demand.
 */
package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.AngularSpeed;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.ProperMotionAndEpochAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ProperMotionAndEpochImpl")
public class ProperMotionAndEpochImpl extends ProperMotionAndEpochAux
{

    ///////////////////////////////////////////////////////////////////////////
    //  right ascension dot

    @Override
    public AngularSpeed getRightAscensionDot()
    {
        return super.getRightAscensionDot();
    }
    public AngularSpeed getRightAscensionDot(boolean create) {
        // When create is true and no value is stored yet, a new AngularSpeed goes through the
        // validating setter, and the getter then returns whatever that setter left in place. When
        // create is false, this acts as the plain getter.
        if (create && getRightAscensionDot() == null) {
            setRightAscensionDot(XmlElement.newInstance(AngularSpeed.class));
        }
        return getRightAscensionDot();
    }

    /** assigns right ascension dot and runs validation. */
    @Override
    public void setRightAscensionDot(AngularSpeed aspeed) throws IllegalArgumentException
    {
        // The method is passed only by name, so keep this string and the _setRightAscensionDot
        // method name in step.
        assignValue("_setRightAscensionDot", AngularSpeed.class,
                getRightAscensionDot(), aspeed, true);
    }
    /** assigns right ascension dot and runs NO validation. */
    public void setRightAscensionDotNoValidation(AngularSpeed aspeed)
    {
        assignValue("_setRightAscensionDot", AngularSpeed.class, getRightAscensionDot(), aspeed, false);
    }
    /** base method to fill values. */
    public void _setRightAscensionDot(AngularSpeed aspeed)
    {
        // Calling super here skips this class's overridden setter, which would otherwise route
        // back into assignValue.
        super.setRightAscensionDot(aspeed);
    }


    ///////////////////////////////////////////////////////////////////////////
    //  declination dot

    @Override
    public AngularSpeed getDeclinationDot()
    {
        return super.getDeclinationDot();
    }
    public AngularSpeed getDeclinationDot(boolean create) {
        if (create && getDeclinationDot() == null) {
            // This works the same as the right ascension rate: creation goes through the
            // validating setDeclinationDot.
            setDeclinationDot(XmlElement.newInstance(AngularSpeed.class));
        }
        return getDeclinationDot();
    }

    /** assigns declination dot and runs validation. */
    @Override
    public void setDeclinationDot(AngularSpeed aspeed) throws IllegalArgumentException
    {
        assignValue("_setDeclinationDot", AngularSpeed.class, getDeclinationDot(), aspeed, true);
    }
    /** assigns declination dot and runs NO validation. */
    public void setDeclinationDotNoValidation(AngularSpeed aspeed)
    {
        assignValue("_setDeclinationDot", AngularSpeed.class, getDeclinationDot(), aspeed, false);
    }
    /** base method to fill values. */
    public void _setDeclinationDot(AngularSpeed aspeed)
    {
        super.setDeclinationDot(aspeed);
    }
    

    ///////////////////////////////////////////////////////////////////////////
    //  epoch

    @Override
    public XMLGregorianCalendar getEpoch()
    {
        return super.getEpoch();
    }

    /** assigns epoch and runs validation. */
    @Override
    public void setEpoch(XMLGregorianCalendar epoch) throws IllegalArgumentException
    {
        // Epoch has no create-on-demand getter, so callers must supply their own
        // XMLGregorianCalendar.
        assignValue("_setEpoch", XMLGregorianCalendar.class, getEpoch(), epoch, true);
    }
    /** assigns epoch and runs NO validation. */
    public void setEpochNoValidation(XMLGregorianCalendar epoch)
    {
        assignValue("_setEpoch", XMLGregorianCalendar.class, getEpoch(), epoch, false);
    }
    /** base method to fill values. */
    public void _setEpoch(XMLGregorianCalendar epoch)
    {
        // This calls super, like the other underscore methods, so the stored epoch changes only
        // here.
        super.setEpoch(epoch);
    }

}
