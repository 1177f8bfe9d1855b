package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * Fields are bound directly, not the getters, so propOrder must list these field names exactly;
 * renaming a field without updating the list makes the JAXB context fail. The children are written
 * as From, To, Amount in that order, and the root element has no namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeTransferAux", propOrder = {
        "from",
        "to",
        "amount"
})
@XmlRootElement(namespace = "", name = "TimeTransferAux")
public class TimeTransferAux extends XmlElement {

    // This is typed as TimeTransfer.From, not the FromAux class below. A null value is left out
    // when marshalling rather than written as an empty element.
    @javax.xml.bind.annotation.XmlElement(name = "From")
    protected TimeTransfer.From from;
    @javax.xml.bind.annotation.XmlElement(name = "To")
    protected TimeTransfer.To to;
    // Amount uses ExposureTime, so its value and units follow that type's mapping, not a bare
    // number.
    @javax.xml.bind.annotation.XmlElement(name = "Amount")
    protected ExposureTime amount;

    /**
     * Gets the value of the from property.
     *
     * @return
     *     possible object is
     *     {@link TimeTransfer.From }
     *
     */
    public TimeTransfer.From getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     *
     * @param value
     *     allowed object is
     *     {@link TimeTransfer.From }
     *
     */
    public void setFrom(TimeTransfer.From value) {
        this.from = value;
    }

    /**
     * Gets the value of the to property.
     *
     * @return
     *     possible object is
     *     {@link TimeTransfer.To }
     *
     */
    public TimeTransfer.To getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     *
     * @param value
     *     allowed object is
     *     {@link TimeTransfer.To }
     *
     */
    public void setTo(TimeTransfer.To value) {
        this.to = value;
    }

    /**
     * Gets the value of the amount property.
     *
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *
     */
    public ExposureTime getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *
     */
    public void setAmount(ExposureTime value) {
        this.amount = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;choice>
     *         &lt;element name="Priority" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="Moon" type="{}Moon"/>
     *       &lt;/choice>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-11", propOrder = {
        "priority",
        "moon"
    })
    public static class FromAux extends XmlElement {

        // Priority and Moon come from a schema choice, so a valid document holds exactly one of
        // them. Nothing in this class stops both being set or both left null. Integer rather than
        // int lets an absent Priority read as null instead of 0.
        @javax.xml.bind.annotation.XmlElement(name = "Priority")
        protected Integer priority;
        // In the schema, Moon is written as a string value, not as a nested element.
        @javax.xml.bind.annotation.XmlElement(name = "Moon")
        @XmlSchemaType(name = "string")
        protected Moon moon;

        /**
         * Gets the value of the priority property.
         *
         * @return
         *     possible object is
         *     {@link Integer }
         *
         */
        public Integer getPriority() {
            return priority;
        }

        /**
         * Sets the value of the priority property.
         *
         * @param value
         *     allowed object is
         *     {@link Integer }
         *
         */
        public void setPriority(Integer value) {
            this.priority = value;
        }

        /**
         * Gets the value of the moon property.
         *
         * @return
         *     possible object is
         *     {@link Moon }
         *
         */
        public Moon getMoon() {
            return moon;
        }

        /**
         * Sets the value of the moon property.
         *
         * @param value
         *     allowed object is
         *     {@link Moon }
         *
         */
        public void setMoon(Moon value) {
            this.moon = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;choice>
     *         &lt;element name="Priority" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="Moon" type="{}Moon"/>
     *       &lt;/choice>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-12", propOrder = {
        "priority",
        "moon"
    })
    public static class ToAux extends XmlElement {

        // This follows the same choice rule as FromAux: exactly one of Priority or Moon is
        // expected, and an absent one reads as null.
        @javax.xml.bind.annotation.XmlElement(name = "Priority")
        protected Integer priority;
        @javax.xml.bind.annotation.XmlElement(name = "Moon")
        @XmlSchemaType(name = "string")
        protected Moon moon;

        /**
         * Gets the value of the priority property.
         *
         * @return
         *     possible object is
         *     {@link Integer }
         *
         */
        public Integer getPriority() {
            return priority;
        }

        /**
         * Sets the value of the priority property.
         *
         * @param value
         *     allowed object is
         *     {@link Integer }
         *
         */
        public void setPriority(Integer value) {
            this.priority = value;
        }

        /**
         * Gets the value of the moon property.
         *
         * @return
         *     possible object is
         *     {@link Moon }
         *
         */
        public Moon getMoon() {
            return moon;
        }

        /**
         * Sets the value of the moon property.
         *
         * @param value
         *     allowed object is
         *     {@link Moon }
         *
         */
        public void setMoon(Moon value) {
            this.moon = value;
        }

    }

}
