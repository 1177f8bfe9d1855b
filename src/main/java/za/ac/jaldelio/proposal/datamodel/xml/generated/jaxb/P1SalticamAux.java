package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

/**
 * propOrder sets the marshalled sequence Name, Filters, DetMode. Reordering it changes the XML
 * produced, and each bound field must be listed once.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "P1SalticamAux", propOrder = {
    "name",
    "filters",
    "detMode"
})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "P1SalticamAux")
public class P1SalticamAux
    extends XmlElement
{

    // A null name omits the element, while an empty string still writes an empty Name element.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Filters")
    protected P1Salticam.Filters filters;
    // Bound as a schema string. A null value omits the DetMode element.
    @javax.xml.bind.annotation.XmlElement(name = "DetMode")
    @javax.xml.bind.annotation.XmlSchemaType(name = "string")
    protected SalticamDetMode detMode;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the filters property.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1Salticam.Filters }
     *     
     */
    public P1Salticam.Filters getFilters() {
        return filters;
    }

    /**
     * Sets the value of the filters property.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1Salticam.Filters }
     *     
     */
    public void setFilters(P1Salticam.Filters value) {
        this.filters = value;
    }

    /**
     * Gets the value of the detMode property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamDetMode }
     *     
     */
    public SalticamDetMode getDetMode() {
        return detMode;
    }

    /**
     * Sets the value of the detMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamDetMode }
     *     
     */
    public void setDetMode(SalticamDetMode value) {
        this.detMode = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
    @javax.xml.bind.annotation.XmlType(name = "FakeType-22", propOrder = {
        "salticamFilter"
    })
    public static class FiltersAux
        extends XmlElement
    {

        // FiltersAux has no XmlRootElement, and its XmlType name must stay unique within the JAXB
        // context. Unmarshalling fills this field directly without calling the getter below. A
        // document with no SalticamFilter elements can leave it null.
        @javax.xml.bind.annotation.XmlElement(name = "SalticamFilter")
        protected List<P1Salticam.Filters.SalticamFilter> salticamFilter;

        /**
         * Gets the value of the salticamFilter property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the salticamFilter property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getSalticamFilter().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link za.ac.jaldelio.proposal.datamodel.xml.P1Salticam.Filters.SalticamFilter }
         * 
         * 
         */
        public List<P1Salticam.Filters.SalticamFilter> getSalticamFilter() {
            // Created on first access so callers never receive null. The list is given this owner
            // and the element name SalticamFilter.
            if (salticamFilter == null) {
                salticamFilter = new XmlElementList<P1Salticam.Filters.SalticamFilter>(this, "SalticamFilter");
            }
            return this.salticamFilter;
        }


        /**
         * <p>Java class for anonymous complex type.
         */
        @javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
        @javax.xml.bind.annotation.XmlType(name = "FakeType-23", propOrder = {
            "filter"
        })
        public static class SalticamFilterAux
            extends XmlElement
        {

            // SalticamFilterAux has no XmlRootElement, so it binds only as a nested element. A
            // null filter omits the Filter element.
            @javax.xml.bind.annotation.XmlElement(name = "Filter")
            @javax.xml.bind.annotation.XmlSchemaType(name = "string")
            protected SalticamFilterName filter;

            /**
             * Gets the value of the filter property.
             * 
             * @return
             *     possible object is
             *     {@link SalticamFilterName }
             *     
             */
            public SalticamFilterName getFilter() {
                return filter;
            }

            /**
             * Sets the value of the filter property.
             * 
             * @param value
             *     allowed object is
             *     {@link SalticamFilterName }
             *     
             */
            public void setFilter(SalticamFilterName value) {
                this.filter = value;
            }

        }

    }

}
