package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.PointingAux;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Pointing implements Referenceable, so its Id and Name setters follow the same assignValue path
 * as every other property.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PointingImpl")
public class PointingImpl extends PointingAux implements Referenceable {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The string names _setName below; both must change together, as must the class literal if
        // the property type changes.
        assignValue("_setName", String.class, getName(), value, true);
    }

    /**
     * Same as setter Name() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId", String.class, getId(), value, true);
    }

    /**
     * Same as setter Id() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    /**
     * _setId overrides an inherited method, so its name is fixed by the supertype as well as by
     * the strings passed to assignValue.
     */
    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    /**
     * Observations are held as ElementReference entries with no upper bound. The cast assumes the
     * list kept by the superclass is an XmlElementList.
     */
    @Constraints(value = {@Constraint(name = "maxOccurs", value = "unbounded")})
    @Override
    public XmlElementList<ElementReference> getObservation() {
        return (XmlElementList) super.getObservation();
    }

    /**
     * minOccurs 0 makes this element optional, so callers must handle null unless they use the
     * ensureExistence overload.
     */
    @Constraints(value = {@Constraint(name = "minOccurs", value = "0")})
    @Override
    public ExposureTime getMinimumUsefulTime() {
        return super.getMinimumUsefulTime();
    }

    /**
     * With ensureExistence true and nothing set, a fresh ExposureTime is created and stored
     * through the validating setter. With false this is the plain getter and may return null.
     */
    public ExposureTime getMinimumUsefulTime(boolean ensureExistence) {
        if ((ensureExistence) && (getMinimumUsefulTime() == null)) {
            setMinimumUsefulTime(XmlElement.newInstance(ExposureTime.class));
        }
        // The value is read back rather than the new instance returned, so the caller gets what
        // the setter actually stored.
        return getMinimumUsefulTime();
    }

    @Override
    public void setMinimumUsefulTime(ExposureTime value) throws IllegalArgumentException {
        // The old value is read first and handed to assignValue together with the new one.
        assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, true);
    }

    /**
     * Same as setter MinimumUsefulTime() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setMinimumUsefulTimeNoValidation(ExposureTime value) {
        assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, false);
    }

    public void _setMinimumUsefulTime(ExposureTime value) {
        super.setMinimumUsefulTime(value);
    }

}
