package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.Dithering;

/**
 * Elements are written HorizontalTileCount, VerticalTileCount, StepCount, Offset. Each is optional
 * and null when missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DitheringAux", propOrder = {
	    "horizontalTileCount",
	    "verticalTileCount",
	    "stepCount",
	    "offset"
	})
@XmlRootElement(namespace="", name="DitheringAux")
public class DitheringAux extends za.ac.jaldelio.datamodel.XmlElement{

    // The tile counts and the step count are Long, so they hold whole numbers only. No relation
    // between the three counts is enforced in this class.
    @javax.xml.bind.annotation.XmlElement(name = "HorizontalTileCount")
    protected Long horizontalTileCount;
    @javax.xml.bind.annotation.XmlElement(name = "VerticalTileCount")
    protected Long verticalTileCount;
    @javax.xml.bind.annotation.XmlElement(name = "StepCount")
    protected Long stepCount;
    // Offset has the type Dithering.Offset, not the nested OffsetAux declared below.
    @javax.xml.bind.annotation.XmlElement(name = "Offset")
    protected Dithering.Offset offset;

    /**
     * Gets the value of the horizontalTileCount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getHorizontalTileCount() {
        return horizontalTileCount;
    }

    /**
     * Sets the value of the horizontalTileCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setHorizontalTileCount(Long value) {
        this.horizontalTileCount = value;
    }

    /**
     * Gets the value of the verticalTileCount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getVerticalTileCount() {
        return verticalTileCount;
    }

    /**
     * Sets the value of the verticalTileCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setVerticalTileCount(Long value) {
        this.verticalTileCount = value;
    }

    /**
     * Gets the value of the stepCount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getStepCount() {
        return stepCount;
    }

    /**
     * Sets the value of the stepCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setStepCount(Long value) {
        this.stepCount = value;
    }

    /**
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link Dithering.Offset }
     *     
     */
    public Dithering.Offset getOffset() {
        // Returns the held Offset itself, so changing its fields changes this object.
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Dithering.Offset }
     *     
     */
    public void setOffset(Dithering.Offset value) {
        this.offset = value;
    }
    
    // OffsetAux has no XmlRootElement, so it is bound only as nested content, never as a document
    // root. Its schema type name FakeType-4 must stay unique within the JAXB context.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-4", propOrder = {"value", "units"})
    public static class OffsetAux extends za.ac.jaldelio.datamodel.XmlElement {
        // Value is written before Units, as in propOrder. Value is a boxed Double and Units is
        // free text, and either may be null.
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
