package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1SalticamAux;

/**
 * Implementation of the generated P1Salticam class.
 */
@XmlType(namespace = "", name = "P1SalticamImpl")
public class P1SalticamImpl extends P1SalticamAux {

    //normal elements

    /**
     * Gets the value of the name P1 argument.
     *
     * @return value of name P1 argument
     */
    @Override
    public String getName() {
        return super.getName();
    }

    /**
     * Sets the value of the name P1 argument.
     *
     * @param value value of name P1 argument
     */
    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The literal "_setName" must match the unchecked setter in this class; the compiler does
        // not check it.
        assignValue("_setName", String.class, getName(), value, true);
    }

    /**
     * Sets the value of the name P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value name value of name P1 argument
     */
    public void setNameNoValidation(String value) {
        // Identical to setName apart from the false validation flag.
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * PRIVATE unchecked setName(). Do NOT call, except from the P1 classes.
     */
    public void _setName(String value) {
        super.setName(value);
        // The Object cast lets the instanceof test compile for a String. The test is always false
        // here.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the detMode P1 argument.
     *
     * @return value of detMode P1 argument
     */
    @Override
    public SalticamDetMode getDetMode() {
        // Unlike the RSS detMode getter, this one carries no default constraint, so null stays
        // null.
        return super.getDetMode();
    }

    /**
     * Sets the value of the detMode P1 argument.
     *
     * @param value value of detMode P1 argument
     */
    @Override
    public void setDetMode(SalticamDetMode value) throws IllegalArgumentException {
        // detMode is a value rather than a nested element, so there is no ensureExistence variant.
        assignValue("_setDetMode", SalticamDetMode.class, getDetMode(), value, true);
    }

    /**
     * Sets the value of the detMode P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value detMode value of detMode P1 argument
     */
    public void setDetModeNoValidation(SalticamDetMode value) {
        assignValue("_setDetMode", SalticamDetMode.class, getDetMode(), value, false);
    }

    /**
     * PRIVATE unchecked setDetMode(). Do NOT call, except from the P1 classes.
     */
    public void _setDetMode(SalticamDetMode value) {
        super.setDetMode(value);
        // Shared parent-linking pattern, kept so every unchecked setter has the same shape.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the filters P1 argument.
     *
     * @return value of filters P1 argument
     */
    @Override
    public P1Salticam.Filters getFilters() {
        return super.getFilters();
    }

    /**
     * Gets the value of the filters P1 argument.  If the underlying value is null and
     * The boolean param is true, then a new instance is constructed, the P1 value is set to it, and the instance is returned. If the boolean param is
     * false, then a null is returned if the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of filters P1 argument
     */
    public synchronized P1Salticam.Filters getFilters(boolean ensureExistence) {
        // Synchronized check-then-create. Concurrent ensureExistence calls on this object get the
        // same filters instance.
        if (ensureExistence && (getFilters() == null)) {
            // The new Filters object is stored without validation and gets this camera object as
            // its parent.
            _setFilters(XmlElement.newInstance(P1Salticam.Filters.class));
        }
        return getFilters();
    }


    /**
     * Sets the value of the filters P1 argument.  This may only be called with the same type as getFilters().
     *
     * @param value value of filters P1 argument
     */
    @Override
    public void setFilters(P1Salticam.Filters value) throws IllegalArgumentException {
        // The current filters object is passed as the old value so assignValue sees both old and
        // new.
        assignValue("_setFilters", P1Salticam.Filters.class, getFilters(), value, true);
    }

    /**
     * Sets the value of the filters P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
     *
     * @param value filters value of filters P1 argument
     */
    public void setFiltersNoValidation(P1Salticam.Filters value) {
        assignValue("_setFilters", P1Salticam.Filters.class, getFilters(), value, false);
    }

    /**
     * PRIVATE unchecked setFilters(). Do NOT call, except from the P1 classes.
     */
    public void _setFilters(P1Salticam.Filters value) {
        super.setFilters(value);
        // Null fails instanceof, so setting filters to null links nothing.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Nested JAXB type. Its XmlType name must not repeat any other type name in the empty
     * namespace.
     */
    @XmlType(namespace = "", name = "FakeType-324")
    public static class FiltersImpl extends FiltersAux {
        //normal elements

        /**
         * Gets the value of the salticamFilter P1 argument.
         *
         * @return value of salticamFilter P1 argument
         */
        @Constraints({
                // maxOccurs unbounded allows any number of filters; the list may also be empty.
                @Constraint(name = "maxOccurs", value = "unbounded")
        })
        @Override
        public XmlElementList<P1Salticam.Filters.SalticamFilter> getSalticamFilter() {
            // Raw cast to XmlElementList. It compiles with an unchecked warning and fails at
            // runtime with ClassCastException if the superclass returns another list type. Element
            // types are not checked.
            return (XmlElementList) super.getSalticamFilter();
        }

        /**
         * Another nested JAXB type; the same uniqueness rule for the XmlType name applies.
         */
        @XmlType(namespace = "", name = "FakeType-325")
        public static class SalticamFilterImpl extends SalticamFilterAux {
            //normal elements

            /**
             * Gets the value of the filter P1 argument.
             *
             * @return value of filter P1 argument
             */
            @Override
            public SalticamFilterName getFilter() {
                return super.getFilter();
            }

            /**
             * Sets the value of the filter P1 argument.
             *
             * @param value value of filter P1 argument
             */
            @Override
            public void setFilter(SalticamFilterName value) throws IllegalArgumentException {
                // The setter is named by the string "_setFilter", which must match the method
                // below.
                assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, true);
            }

            /**
             * Sets the value of the filter P1 argument without validating it aginst the constraints defined by the conditional P1 layouts.
             *
             * @param value filter value of filter P1 argument
             */
            public void setFilterNoValidation(SalticamFilterName value) {
                assignValue("_setFilter", SalticamFilterName.class, getFilter(), value, false);
            }

            /**
             * PRIVATE unchecked setFilter(). Do NOT call, except from the P1 classes.
             */
            public void _setFilter(SalticamFilterName value) {
                super.setFilter(value);
                // The Object cast only lets this pattern compile for any value type.
                if ((Object) value instanceof XmlElement) {
                    ((XmlElement) (Object) value)._setParent(this);
                }
            }

        }

    }

}
