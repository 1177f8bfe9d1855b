package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PartnerName;

/**
 * Fields are bound directly. propOrder lists only the elements Name and TimeDistribution, since
 * the id attribute cannot appear in propOrder. The root element is in no namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartnerAux", propOrder = {
    "name",
    "timeDistribution"
})
@XmlRootElement(namespace = "", name = "PartnerAux")
public class PartnerAux
    extends XmlElement
{

    // The enum is written as xs:string. Null when Name is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    @XmlSchemaType(name = "string")
    protected PartnerName name;
    // A repeating element. Each list entry becomes one TimeDistribution element, in list order,
    // and there is no setter.
    @javax.xml.bind.annotation.XmlElement(name = "TimeDistribution")
    protected List<Partner.TimeDistribution> timeDistribution;
    // An attribute rather than a child element. Null when absent, and then not written.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link PartnerName }
     *     
     */
    public PartnerName getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartnerName }
     *     
     */
    public void setName(PartnerName value) {
        this.name = value;
    }

    /**
     * Gets the value of the timeDistribution property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the timeDistribution property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimeDistribution().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Partner.TimeDistribution }
     * 
     * 
     */
    public List<Partner.TimeDistribution> getTimeDistribution() {
        // Created on first call, so this getter never returns null. The same instance, bound to
        // this object and TimeDistribution, is returned on each later call.
        if (timeDistribution == null) {
            timeDistribution = new XmlElementList<Partner.TimeDistribution>(this, "TimeDistribution");
        }
        return this.timeDistribution;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }


    // An empty propOrder maps to xs:all, so Year, Semester, Value and Units may arrive in any
    // order, each at most once. Output order is not fixed by this class. Without @XmlRootElement,
    // it appears only as a child element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-319", propOrder = {})
    public static class TimeDistributionAux
        extends XmlElement
    {

        // Year is unsignedInt, with range up to 4294967295, hence a Long. Semester and Value carry
        // no schema type and take the default Long mapping.
        @javax.xml.bind.annotation.XmlElement(name = "Year")
        @XmlSchemaType(name = "unsignedInt")
        protected Long year;
        @javax.xml.bind.annotation.XmlElement(name = "Semester")
        protected Long semester;
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Long value;
        // Units is a plain string, so any text is accepted.
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

        /**
         * Gets the value of the year property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getYear() {
            return year;
        }

        /**
         * Sets the value of the year property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setYear(Long value) {
            this.year = value;
        }

        /**
         * Gets the value of the semester property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getSemester() {
            return semester;
        }

        /**
         * Sets the value of the semester property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setSemester(Long value) {
            this.semester = value;
        }

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link Long }
         *     
         */
        public Long getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link Long }
         *     
         */
        public void setValue(Long value) {
            this.value = value;
        }

        /**
         * Gets the value of the units property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUnits() {
            return units;
        }

        /**
         * Sets the value of the units property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUnits(String value) {
            this.units = value;
        }

    }

}
