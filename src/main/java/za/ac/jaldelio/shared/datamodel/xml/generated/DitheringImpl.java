package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;
import za.ac.jaldelio.shared.datamodel.xml.generated.jaxb.DitheringAux;

/**
 * Dithering holds an offset element, horizontal and vertical tile counts, and a step count. Each
 * setter validates through assignValue and stores through the _set method named by string.
 */
@XmlType(name = "DitheringImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
public class DitheringImpl
    extends DitheringAux
{


    /**
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link Dithering.Offset }
     *     
     */
    @Override
    public Dithering.Offset getOffset() {
        return super.getOffset();
    }

    /**
     * Get the value of the offset property. If it doesn't exist and <code>ensureExistence</code> is true, it will be created.
     *
     * @return 
     *     possible object is
     *     {@link Dithering.Offset }
     *
     */
    public Dithering.Offset getOffset(boolean ensureExistence) {
        // With ensureExistence true, a missing offset is created via newInstance and stored
        // through the validating setter. It then exists with empty units and value until they are
        // set.
        if(ensureExistence && (getOffset() == null)) {
            setOffset(XmlElement.newInstance(Dithering.Offset.class));
        }
        return getOffset();
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Dithering.Offset }
     *     
     */
    @Override
    public void setOffset(Dithering.Offset value)
        throws IllegalArgumentException
    {
        // Replacing the offset swaps the whole Offset element, not only its value.
        assignValue("_setOffset", Dithering.Offset.class, getOffset(), value, true);
    }

    public void setOffsetNoValidation(Dithering.Offset value)
    {
        assignValue("_setOffset", Dithering.Offset.class, getOffset(), value, false);
    }

    public void _setOffset(Dithering.Offset value) {
        super.setOffset(value);
    }

    /**
     * Gets the value of the horizontalTileCount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getHorizontalTileCount() {
        return super.getHorizontalTileCount();
    }

    /**
     * Sets the value of the horizontalTileCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setHorizontalTileCount(Long value)
        throws IllegalArgumentException
    {
        // The tile counts are Longs with no bound declared here. Null is a possible stored value.
        assignValue("_setHorizontalTileCount", Long.class, getHorizontalTileCount(), value, true);
    }

    public void setHorizontalTileCountNoValidation(Long value)
    {
        assignValue("_setHorizontalTileCount", Long.class, getHorizontalTileCount(), value, false);
    }

    public void _setHorizontalTileCount(Long value) {
        super.setHorizontalTileCount(value);
    }

    /**
     * Gets the value of the verticalTileCount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getVerticalTileCount() {
        return super.getVerticalTileCount();
    }

    /**
     * Sets the value of the verticalTileCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setVerticalTileCount(Long value)
        throws IllegalArgumentException
    {
        // Validated like the horizontal count, through the same assignValue path.
        assignValue("_setVerticalTileCount", Long.class, getVerticalTileCount(), value, true);
    }

    public void setVerticalTileCountNoValidation(Long value)
    {
        assignValue("_setVerticalTileCount", Long.class, getVerticalTileCount(), value, false);
    }

    public void _setVerticalTileCount(Long value) {
        super.setVerticalTileCount(value);
    }

    /**
     * Gets the value of the stepCount property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getStepCount() {
        return super.getStepCount();
    }

    /**
     * Sets the value of the stepCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setStepCount(Long value)
        throws IllegalArgumentException
    {
        // The step count is stored separately from the tile counts; nothing here ties them
        // together.
        assignValue("_setStepCount", Long.class, getStepCount(), value, true);
    }

    public void setStepCountNoValidation(Long value)
    {
        assignValue("_setStepCount", Long.class, getStepCount(), value, false);
    }

    public void _setStepCount(Long value) {
        super.setStepCount(value);
    }

    /**
     * Offset units are constrained to the fixed value "arcseconds". The value has no unit
     * conversion, so it is always read as arcseconds.
     */
    @XmlType(name = "FakeType-2", namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2")
    public static class OffsetImpl
        extends DitheringAux.OffsetAux
    {


        /**
         * Gets the value of the units property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        @Constraints(
            @Constraint(
                name = "fixed",
                value = "arcseconds"
            )
        )
        public String getUnits() {
            return super.getUnits();
        }

        /**
         * Sets the value of the units property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setUnits(String value)
            throws IllegalArgumentException
        {
            // Validates against the fixed-units constraint on the getter above.
            assignValue("_setUnits", String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(String value)
        {
            assignValue("_setUnits", String.class, getUnits(), value, false);
        }

        /**
         * The setters name this method by the string "_setUnits" inside the nested class, so a
         * rename breaks them.
         */
        public void _setUnits(String value) {
            super.setUnits(value);
        }

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link Double }
         *     
         */
        @Override
        public Double getValue() {
            return super.getValue();
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link Double }
         *     
         */
        @Override
        public void setValue(Double value)
            throws IllegalArgumentException
        {
            // The value is validated through assignValue, like the outer class's setters.
            assignValue("_setValue", Double.class, getValue(), value, true);
        }

        public void setValueNoValidation(Double value)
        {
            assignValue("_setValue", Double.class, getValue(), value, false);
        }

        public void _setValue(Double value) {
            super.setValue(value);
        }

    }

}
