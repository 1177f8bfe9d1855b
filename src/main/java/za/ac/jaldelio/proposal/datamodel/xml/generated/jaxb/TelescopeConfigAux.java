package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * Output order is Name, Iterations, OnSkyPositionAngle, GuideStar, then each PayloadConfig. Each
 * name must match a field exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TelescopeConfigAux", propOrder = {
        "name",
        "iterations",
        "onSkyPositionAngle",
        "guideStar",
        "payloadConfig"
})
@XmlRootElement(namespace = "", name = "TelescopeConfigAux")
public class TelescopeConfigAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    // Long covers the xs:unsignedInt range up to 4294967295. Any Long, including a negative one,
    // is accepted by the setter.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // Typed as TelescopeConfig.OnSkyPositionAngle and TelescopeConfig.GuideStar, not as the nested
    // Aux classes in this file.
    @javax.xml.bind.annotation.XmlElement(name = "OnSkyPositionAngle")
    protected TelescopeConfig.OnSkyPositionAngle onSkyPositionAngle;
    @javax.xml.bind.annotation.XmlElement(name = "GuideStar")
    protected TelescopeConfig.GuideStar guideStar;
    @javax.xml.bind.annotation.XmlElement(name = "PayloadConfig")
    protected List<PayloadConfig> payloadConfig;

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
     * Gets the value of the iterations property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getIterations() {
        return iterations;
    }

    /**
     * Sets the value of the iterations property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setIterations(Long value) {
        this.iterations = value;
    }

    /**
     * Gets the value of the onSkyPositionAngle property.
     *
     * @return
     *     possible object is
     *     {@link TelescopeConfig.OnSkyPositionAngle }
     *
     */
    public TelescopeConfig.OnSkyPositionAngle getOnSkyPositionAngle() {
        return onSkyPositionAngle;
    }

    /**
     * Sets the value of the onSkyPositionAngle property.
     *
     * @param value
     *     allowed object is
     *     {@link TelescopeConfig.OnSkyPositionAngle }
     *
     */
    public void setOnSkyPositionAngle(TelescopeConfig.OnSkyPositionAngle value) {
        this.onSkyPositionAngle = value;
    }

    /**
     * Gets the value of the guideStar property.
     *
     * @return
     *     possible object is
     *     {@link TelescopeConfig.GuideStar }
     *
     */
    public TelescopeConfig.GuideStar getGuideStar() {
        return guideStar;
    }

    /**
     * Sets the value of the guideStar property.
     *
     * @param value
     *     allowed object is
     *     {@link TelescopeConfig.GuideStar }
     *
     */
    public void setGuideStar(TelescopeConfig.GuideStar value) {
        this.guideStar = value;
    }

    /**
     * Gets the value of the payloadConfig property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the payloadConfig property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPayloadConfig().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig }
     *
     */
    public List<PayloadConfig> getPayloadConfig() {
        if (payloadConfig == null) {
            // Created on first call, so the getter never returns null. PayloadConfig entries are
            // written in list order after GuideStar.
            payloadConfig = new XmlElementList<PayloadConfig>(this, "PayloadConfig");
        }
        return this.payloadConfig;
    }


    // Nested types carry no @XmlRootElement, so marshalling one on its own needs a JAXBElement
    // wrapper. The type name FakeType-13 must stay distinct from FakeType-14 and from every other
    // type name in the same JAXB context, or context creation fails.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-13", propOrder = {
            "coordinates",
            "magnitude"
    })
    public static class GuideStarAux
            extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "Coordinates")
        protected Coordinates coordinates;
        // Magnitude is null when the element is absent. Unboxing it without a check throws a
        // NullPointerException.
        @javax.xml.bind.annotation.XmlElement(name = "Magnitude")
        protected Double magnitude;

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

    }


    // Fixed order of Value, Units, Fixed, UseParallacticAngle, all bound by field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-14", propOrder = {
            "value",
            "units",
            "fixed",
            "useParallacticAngle"
    })
    public static class OnSkyPositionAngleAux
            extends XmlElement
    {

        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Double value;
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;
        // Fixed is a Boolean wrapper, so isFixed returns null when the element is absent, and
        // unboxing that directly throws.
        @javax.xml.bind.annotation.XmlElement(name = "Fixed")
        protected Boolean fixed;
        // UseParallacticAngle is a String, not a Boolean, so any text is accepted.
        @javax.xml.bind.annotation.XmlElement(name = "UseParallacticAngle")
        protected String useParallacticAngle;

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
            // The parameter shadows the field, so this. is what makes the assignment reach the
            // field.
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

        /**
         * Gets the value of the fixed property.
         *
         * @return
         *     possible object is
         *     {@link Boolean }
         *
         */
        public Boolean isFixed() {
            return fixed;
        }

        /**
         * Sets the value of the fixed property.
         *
         * @param value
         *     allowed object is
         *     {@link Boolean }
         *
         */
        public void setFixed(Boolean value) {
            this.fixed = value;
        }

        /**
         * Gets the value of the useParallacticAngle property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getUseParallacticAngle() {
            return useParallacticAngle;
        }

        /**
         * Sets the value of the useParallacticAngle property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setUseParallacticAngle(String value) {
            this.useParallacticAngle = value;
        }

    }

}
