/*
 * Holds a Salticam entry with a name, a detector mode and a filters container, each kept in
 * P1SalticamAux. Every setter goes through assignValue with a validation flag. The filters
 * container can also be created lazily by a synchronized getter, and it is linked to this object
 * as parent when stored. The nested FiltersImpl exposes the filters as an XmlElementList of
 * SalticamFilter entries, each holding one filter name with the same setter scheme.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1SalticamAux;

@XmlType(namespace = "", name = "P1SalticamImpl")
public class P1SalticamImpl
    extends P1SalticamAux
{


    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // For a String name the parent link in _setName never fires; true selects the validating
        // path of assignValue.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public SalticamDetMode getDetMode() {
        return super.getDetMode();
    }

    @Override
    public void setDetMode(SalticamDetMode value) throws IllegalArgumentException {
        assignValue("_setDetMode", SalticamDetMode.class, getDetMode(), value, true);
    }

    public void setDetModeNoValidation(SalticamDetMode value) {
        assignValue("_setDetMode", SalticamDetMode.class, getDetMode(), value, false);
    }

    public void _setDetMode(SalticamDetMode value) {
        super.setDetMode(value);
        // The Object cast lets instanceof compile for the detector mode type; a mode value that is
        // not an XmlElement is just stored.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public P1Salticam.Filters getFilters() {
        return super.getFilters();
    }

    public synchronized P1Salticam.Filters getFilters(boolean ensureExistence) {
        if (ensureExistence && (getFilters() == null)) {
            // With true and no container yet, creates one via XmlElement.newInstance and stores it
            // through _setFilters, bypassing assignValue.
            _setFilters(XmlElement.newInstance(P1Salticam.Filters.class));
        }
        return getFilters();
    }

    @Override
    public void setFilters(P1Salticam.Filters value) throws IllegalArgumentException {
        assignValue("_setFilters", P1Salticam.Filters.class, getFilters(), value, true);
    }

    public void setFiltersNoValidation(P1Salticam.Filters value) {
        assignValue("_setFilters", P1Salticam.Filters.class, getFilters(), value, false);
    }

    public void _setFilters(P1Salticam.Filters value) {
        super.setFilters(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    @XmlType(namespace = "", name = "FakeType-96")
    public static class FiltersImpl
        extends P1SalticamAux.FiltersAux
    {


        @Override
        @Constraints({
            // maxOccurs unbounded sets no upper limit on the number of filters in the list.
            @Constraint(name = "maxOccurs", value = "unbounded")
        })
        public XmlElementList<P1Salticam.Filters.SalticamFilter> getSalticamFilter() {
            // The cast narrows the superclass list to XmlElementList, so callers get that type
            // without casting it themselves.
            return ((XmlElementList<P1Salticam.Filters.SalticamFilter> ) super.getSalticamFilter());
        }


        @XmlType(namespace = "", name = "FakeType-97")
        public static class SalticamFilterImpl
            extends P1SalticamAux.FiltersAux.SalticamFilterAux
        {


            @Override
            public SalticamFilterName getFilter() {
                return super.getFilter();
            }

            @Override
            public void setFilter(SalticamFilterName value)
                throws IllegalArgumentException
            {
                // Each list entry carries one filter name; setFilterNoValidation passes false
                // instead of true.
                assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, true);
            }

            public void setFilterNoValidation(SalticamFilterName value) {
                assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, false);
            }

            public void _setFilter(SalticamFilterName value) {
                super.setFilter(value);
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement) (Object) value)._setParent(this);
                }
            }

        }

    }

}
