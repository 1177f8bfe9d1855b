/*
 * Wraps the JAXB-bound filter and exposure-time fields so that each public setter goes through the
 * inherited assignValue, passing the _set method name, the type, the current and new values and a
 * validation flag. The base field is written only by the _set methods.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb.SalticamFilterArrayAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamFilterArrayImpl")
public class SalticamFilterArrayImpl extends SalticamFilterArrayAux {

    @Override
    public SalticamFilterName getFilter() {
        return super.getFilter();
    }

    @Override
    public void setFilter(SalticamFilterName filter) throws IllegalArgumentException {
        // The string must match the _setFilter method below; true asks for validation, and the
        // NoValidation variant passes false instead.
        assignValue("_setFilter", SalticamFilterName.class, getFilter(), filter, true);
    }

    public void setFilterNoValidation(SalticamFilterName filter) {
        assignValue("_setFilter", SalticamFilterName.class, getFilter(), filter, false);
    }


    /**
     * Calls super.setFilter because this.setFilter is overridden and would loop back into
     * assignValue.
     */
    public void _setFilter(SalticamFilterName value) {
        super.setFilter(value);
    }


    @Override
    public ExposureTime getExposureTime() {
        return super.getExposureTime();
    }

    /**
     * With true and no value yet, stores a fresh ExposureTime through the validating setter; with
     * false it may return null.
     */
    public ExposureTime getExposureTime(boolean ensureExistence) {
        if(ensureExistence && (getExposureTime() == null)) {
            setExposureTime(XmlElement.newInstance(ExposureTime.class));
        }

        return getExposureTime();
    }

    @Override
    public void setExposureTime(ExposureTime exposureTime) throws IllegalArgumentException {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), exposureTime, true);
    }

    public void setExposureTimeNoValidation(ExposureTime exposureTime) {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), exposureTime, false);
    }


    public void _setExposureTime(ExposureTime value) {
        super.setExposureTime(value);
    }

}
