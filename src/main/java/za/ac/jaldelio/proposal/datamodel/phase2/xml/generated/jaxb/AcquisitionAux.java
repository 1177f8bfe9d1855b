package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * FIELD access makes JAXB read and write the fields directly, so marshalling and unmarshalling
 * never call these getters or setters. propOrder sets the order in which child elements are
 * written. It names Java fields, not XML names, so renaming a field means renaming its entry there
 * too. The id attribute stays out of the list because it is not an element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcquisitionAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
    "name",
    "target",
    "blindOffset",
    "telescopeConfig",
    "findingChart"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "AcquisitionAux")
public class AcquisitionAux extends Phase2XmlElement {

    // Every element here shares one namespace. A name or namespace that differs from the
    // document's leaves the field null on reading.
    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected String name;
    @XmlElement(name = "Target", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected ElementReference target;
    // The type is Acquisition.BlindOffset, not the nested BlindOffsetAux below, so that is the
    // class JAXB binds for the BlindOffset element.
    @XmlElement(name = "BlindOffset", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected Acquisition.BlindOffset blindOffset;
    @XmlElement(name = "TelescopeConfig", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected ElementReference telescopeConfig;
    // This stays null while no FindingChart element has been read and getFindingChart has not been
    // called.
    @XmlElement(name = "FindingChart", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    protected List<FindingChart> findingChart;
    // Null when the id attribute is absent.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the target property.
     *
     * @return possible object is {@link ElementReference }
     *
     */
    public ElementReference getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value allowed object is {@link ElementReference }
     *
     */
    public void setTarget(ElementReference value) {
        this.target = value;
    }

    /**
     * Gets the value of the blindOffset property.
     *
     * @return possible object is {@link Acquisition.BlindOffset }
     *
     */
    public Acquisition.BlindOffset getBlindOffset() {
        return blindOffset;
    }

    /**
     * Sets the value of the blindOffset property.
     *
     * @param value allowed object is {@link Acquisition.BlindOffset }
     *
     */
    public void setBlindOffset(Acquisition.BlindOffset value) {
        this.blindOffset = value;
    }

    /**
     * Gets the value of the telescopeConfig property.
     *
     * @return possible object is {@link ElementReference }
     *
     */
    public ElementReference getTelescopeConfig() {
        return telescopeConfig;
    }

    /**
     * Sets the value of the telescopeConfig property.
     *
     * @param value allowed object is {@link ElementReference }
     *
     */
    public void setTelescopeConfig(ElementReference value) {
        this.telescopeConfig = value;
    }

    /**
     * Gets the value of the findingChart property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the findingChart property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getFindingChart().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FindingChart }
     *
     *
     * @return The list of item as an owning list.
     */
    public List<FindingChart> getFindingChart() {
        // Created on first access, so callers never see null. An object with no FindingChart
        // elements yields an empty list.
        if (findingChart == null) {
            // The string passed must match the @XmlElement name of the field. This object is
            // passed in as the list's owner.
            findingChart = new XmlElementList<FindingChart>(this, "FindingChart");
        }
        // Every call returns the same instance, so edits through it change this object and no
        // setter is needed.
        return this.findingChart;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    // Nested static type with no @XmlRootElement, so it appears only inside an enclosing element.
    // FakeType-N names must stay distinct within the namespace, because JAXB rejects two classes
    // with the same type name in one context.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-1", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
        "coordinates",
        "magnitude",
        "northOffset",
        "eastOffset"
    })
    public static class BlindOffsetAux extends Phase2XmlElement {

        @XmlElement(name = "Coordinates", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected Coordinates coordinates;
        // A Double rather than a double, so null means Magnitude was absent. Unboxing that null
        // throws NullPointerException.
        @XmlElement(name = "Magnitude", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected Double magnitude;
        // Typed Acquisition.BlindOffset.NorthOffset, not the NorthOffsetAux class below. The same
        // holds for eastOffset.
        @XmlElement(name = "NorthOffset", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected Acquisition.BlindOffset.NorthOffset northOffset;
        @XmlElement(name = "EastOffset", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
        protected Acquisition.BlindOffset.EastOffset eastOffset;

        /**
         * Gets the value of the coordinates property.
         *
         * @return possible object is {@link Coordinates }
         *
         */
        public Coordinates getCoordinates() {
            return coordinates;
        }

        /**
         * Sets the value of the coordinates property.
         *
         * @param value allowed object is {@link Coordinates }
         *
         */
        public void setCoordinates(Coordinates value) {
            this.coordinates = value;
        }

        /**
         * Gets the value of the magnitude property.
         *
         * @return possible object is {@link Double }
         *
         */
        public Double getMagnitude() {
            return magnitude;
        }

        /**
         * Sets the value of the magnitude property.
         *
         * @param value allowed object is {@link Double }
         *
         */
        public void setMagnitude(Double value) {
            this.magnitude = value;
        }

        /**
         * Gets the value of the northOffset property.
         *
         * @return possible object is {@link Acquisition.BlindOffset.NorthOffset }
         *
         */
        public Acquisition.BlindOffset.NorthOffset getNorthOffset() {
            return northOffset;
        }

        /**
         * Sets the value of the northOffset property.
         *
         * @param value allowed object is {@link Acquisition.BlindOffset.NorthOffset }
         *
         */
        public void setNorthOffset(Acquisition.BlindOffset.NorthOffset value) {
            this.northOffset = value;
        }

        /**
         * Gets the value of the eastOffset property.
         *
         * @return possible object is {@link Acquisition.BlindOffset.EastOffset }
         *
         */
        public Acquisition.BlindOffset.EastOffset getEastOffset() {
            return eastOffset;
        }

        /**
         * Sets the value of the eastOffset property.
         *
         * @param value allowed object is {@link Acquisition.BlindOffset.EastOffset }
         *
         */
        public void setEastOffset(Acquisition.BlindOffset.EastOffset value) {
            this.eastOffset = value;
        }

        // Has the same shape as NorthOffsetAux but its own type name. propOrder writes Value
        // before Units.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-2", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
            "value",
            "units"
        })
        public static class EastOffsetAux extends Phase2XmlElement {

            // Null when Value is absent, and unboxing it then throws NullPointerException.
            @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
            protected Double value;
            @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
            protected String units;

            /**
             * Gets the value of the value property.
             *
             * @return possible object is {@link Double }
             *
             */
            public Double getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value allowed object is {@link Double }
             *
             */
            public void setValue(Double value) {
                this.value = value;
            }

            /**
             * Gets the value of the units property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getUnits() {
                return units;
            }

            /**
             * Sets the value of the units property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setUnits(String value) {
                this.units = value;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "FakeType-3", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder = {
            "value",
            "units"
        })
        public static class NorthOffsetAux extends Phase2XmlElement {

            @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
            protected Double value;
            @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
            protected String units;

            /**
             * Gets the value of the value property.
             *
             * @return possible object is {@link Double }
             *
             */
            public Double getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value allowed object is {@link Double }
             *
             */
            public void setValue(Double value) {
                this.value = value;
            }

            /**
             * Gets the value of the units property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getUnits() {
                return units;
            }

            /**
             * Sets the value of the units property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setUnits(String value) {
                this.units = value;
            }

        }

    }

}
