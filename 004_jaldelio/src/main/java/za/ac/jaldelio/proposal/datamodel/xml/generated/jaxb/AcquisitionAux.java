package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.ReferenceStar;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * Fields are bound directly, so code in a getter or setter never runs while a document is read or
 * written. Each field must be named in propOrder, which fixes the output order: Name, TargetRef,
 * Target, BlindOffset, TelescopeConfig, FindingChart, ReferenceStar. A field left out of propOrder
 * stops the JAXB context from building.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcquisitionAux", propOrder = {
    "name",
    "targetRef",
    "target",
    "blindOffset",
    "telescopeConfig",
    "findingChart",
    "referenceStar"
})
@XmlRootElement(namespace = "", name = "AcquisitionAux")
public class AcquisitionAux
        extends XmlElement
{

    // The XML name is set here, so renaming the Java field leaves the document format unchanged.
    // The new field name must still replace the old one in propOrder.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    // A null field is left out of the output rather than written as an empty element. An unset
    // property and a missing element therefore look the same.
    @javax.xml.bind.annotation.XmlElement(name = "TargetRef")
    protected String targetRef;
    @javax.xml.bind.annotation.XmlElement(name = "Target")
    protected Target target;
    // The type is the BlindOffset nested in Acquisition, not BlindOffsetAux declared below. A
    // BlindOffsetAux cannot be stored here.
    @javax.xml.bind.annotation.XmlElement(name = "BlindOffset")
    protected Acquisition.BlindOffset blindOffset;
    @javax.xml.bind.annotation.XmlElement(name = "TelescopeConfig")
    protected TelescopeConfig telescopeConfig;
    // Each entry becomes its own FindingChart element, in list order. The field stays null until
    // the getter creates the list or a document supplies one, so code reading the field directly
    // must allow for null.
    @javax.xml.bind.annotation.XmlElement(name = "FindingChart")
    protected List<FindingChart> findingChart;
    @javax.xml.bind.annotation.XmlElement(name = "ReferenceStar")
    protected ReferenceStar referenceStar;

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
     * Gets the value of the targetRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetRef() {
        return targetRef;
    }

    /**
     * Sets the value of the targetRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetRef(String value) {
        this.targetRef = value;
    }

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link Target }
     *     
     */
    public Target getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link Target }
     *     
     */
    public void setTarget(Target value) {
        this.target = value;
    }

    /**
     * Gets the value of the blindOffset property.
     * 
     * @return
     *     possible object is
     *     {@link Acquisition.BlindOffset }
     *     
     */
    public Acquisition.BlindOffset getBlindOffset() {
        return blindOffset;
    }

    /**
     * Sets the value of the blindOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Acquisition.BlindOffset }
     *     
     */
    public void setBlindOffset(Acquisition.BlindOffset value) {
        this.blindOffset = value;
    }

    /**
     * Gets the value of the telescopeConfig property.
     * 
     * @return
     *     possible object is
     *     {@link TelescopeConfig }
     *     
     */
    public TelescopeConfig getTelescopeConfig() {
        return telescopeConfig;
    }

    /**
     * Sets the value of the telescopeConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link TelescopeConfig }
     *     
     */
    public void setTelescopeConfig(TelescopeConfig value) {
        this.telescopeConfig = value;
    }

    /**
     * Gets the value of the findingChart property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a {@code set} method for the findingChart property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFindingChart().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FindingChart }
     * 
     * 
     * @return
     *     The value of the findingChart property.
     */
    public List<FindingChart> getFindingChart() {
        // The list is created on first use so the getter never returns null. An empty list writes
        // no FindingChart elements at all.
        if (findingChart == null) {
            // The list receives this object and the element name "FindingChart". That string must
            // be kept in step with the field's annotation if either is renamed.
            findingChart = new XmlElementList<FindingChart>(this, "FindingChart");
        }
        // There is no way to swap in another list. To replace the contents, clear this one and add
        // to it.
        return this.findingChart;
    }

    /**
     * Gets the value of the referenceStar property.
     * 
     * @return
     *     possible object is
     *     {@link ReferenceStar }
     *     
     */
    public ReferenceStar getReferenceStar() {
        return referenceStar;
    }

    /**
     * Sets the value of the referenceStar property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReferenceStar }
     *     
     */
    public void setReferenceStar(ReferenceStar value) {
        this.referenceStar = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-32", propOrder = {
        "coordinates",
        "magnitude",
        "northOffset",
        "eastOffset"
    })
    public static class BlindOffsetAux
            extends XmlElement
    {

        // This is a nested static type and not a root element, so it is only read or written
        // inside an enclosing element. Its XmlType name must differ from every other type name in
        // the same JAXB context. Fields are bound directly and written as Coordinates, Magnitude,
        // NorthOffset, EastOffset.
        @javax.xml.bind.annotation.XmlElement(name = "Coordinates")
        protected Coordinates coordinates;
        // Magnitude is a boxed Double so that null can stand for an absent element. Unboxing it to
        // double without a null check throws NullPointerException.
        @javax.xml.bind.annotation.XmlElement(name = "Magnitude")
        protected Double magnitude;
        // The offsets use the NorthOffset and EastOffset types nested in Acquisition.BlindOffset,
        // not NorthOffsetAux and EastOffsetAux below. Values of those nested classes cannot be
        // assigned here.
        @javax.xml.bind.annotation.XmlElement(name = "NorthOffset")
        protected Acquisition.BlindOffset.NorthOffset northOffset;
        @javax.xml.bind.annotation.XmlElement(name = "EastOffset")
        protected Acquisition.BlindOffset.EastOffset eastOffset;

        /**
         * Gets the value of the coordinates property.
         * 
         * @return
         *     possible object is
         *     {@link Coordinates }
         *     
         */
        public Coordinates getCoordinates() {
            return coordinates;
        }

        /**
         * Sets the value of the coordinates property.
         * 
         * @param value
         *     allowed object is
         *     {@link Coordinates }
         *     
         */
        public void setCoordinates(Coordinates value) {
            this.coordinates = value;
        }

        /**
         * Gets the value of the magnitude property.
         * 
         * @return
         *     possible object is
         *     {@link Double }
         *     
         */
        public Double getMagnitude() {
            return magnitude;
        }

        /**
         * Sets the value of the magnitude property.
         * 
         * @param value
         *     allowed object is
         *     {@link Double }
         *     
         */
        public void setMagnitude(Double value) {
            this.magnitude = value;
        }

        /**
         * Gets the value of the northOffset property.
         * 
         * @return
         *     possible object is
         *     {@link Acquisition.BlindOffset.NorthOffset }
         *     
         */
        public Acquisition.BlindOffset.NorthOffset getNorthOffset() {
            return northOffset;
        }

        /**
         * Sets the value of the northOffset property.
         * 
         * @param value
         *     allowed object is
         *     {@link Acquisition.BlindOffset.NorthOffset }
         *     
         */
        public void setNorthOffset(Acquisition.BlindOffset.NorthOffset value) {
            this.northOffset = value;
        }

        /**
         * Gets the value of the eastOffset property.
         * 
         * @return
         *     possible object is
         *     {@link Acquisition.BlindOffset.EastOffset }
         *     
         */
        public Acquisition.BlindOffset.EastOffset getEastOffset() {
            return eastOffset;
        }

        /**
         * Sets the value of the eastOffset property.
         * 
         * @param value
         *     allowed object is
         *     {@link Acquisition.BlindOffset.EastOffset }
         *     
         */
        public void setEastOffset(Acquisition.BlindOffset.EastOffset value) {
            this.eastOffset = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-33", propOrder = {
                "value",
                "units"
        })
        public static class EastOffsetAux
                extends XmlElement
        {

            // Value and Units are separate sibling elements, written in that order. Nothing here
            // checks or converts the units, so a value must always be read together with getUnits.
            @javax.xml.bind.annotation.XmlElement(name = "Value")
            protected Double value;
            @javax.xml.bind.annotation.XmlElement(name = "Units")
            protected String units;

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link Double }
             *     
             */
            public Double getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link Double }
             *     
             */
            public void setValue(Double value) {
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


        /**
         * <p>Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-34", propOrder = {
                "value",
                "units"
        })
        public static class NorthOffsetAux
                extends XmlElement
        {

            // This has the same shape as EastOffsetAux but is a distinct type with its own type
            // name. An instance of one cannot be assigned where the other is expected.
            @javax.xml.bind.annotation.XmlElement(name = "Value")
            protected Double value;
            @javax.xml.bind.annotation.XmlElement(name = "Units")
            protected String units;

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link Double }
             *     
             */
            public Double getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link Double }
             *     
             */
            public void setValue(Double value) {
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

}
