/*
 * Holds the filter and exposure time of a Salticam filter array entry. setFilter and
 * setExposureTime send the current value, the new value and the name of the matching _set method
 * to assignValue with true, and their NoValidation forms pass false. The _set methods store
 * through the base class and give an XmlElement value this object as parent. Only the exposure
 * time can be created on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.SalticamFilterArrayAux;

@XmlType(name = "SalticamFilterArrayImpl", namespace = "")
public class SalticamFilterArrayImpl extends SalticamFilterArrayAux {

    @Override
    public SalticamFilterName getFilter() {
        return super.getFilter();
    }

    @Override
    public void setFilter(SalticamFilterName value) throws IllegalArgumentException {
        assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, true);
    }

    public void setFilterNoValidation(SalticamFilterName value) {
        assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, false);
    }

    public void _setFilter(SalticamFilterName value) {
        super.setFilter(value);
        // Null skips the parent link.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public ExposureTime getExposureTime() {
        return super.getExposureTime();
    }

    /**
     * Synchronized on this object, so concurrent calls with true create at most one ExposureTime;
     * with false it may return null.
     */
    public synchronized ExposureTime getExposureTime(boolean createIfNull) {
        if (createIfNull && getExposureTime() == null) {
            // Bypasses assignValue and calls _setExposureTime directly.
            _setExposureTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getExposureTime();
    }

    @Override
    public void setExposureTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, true);
    }

    public void setExposureTimeNoValidation(ExposureTime value) {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, false);
    }

    public void _setExposureTime(ExposureTime value) {
        super.setExposureTime(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
