package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.MaximumLunarPhase;
import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;

/**
 * Fields are bound directly, so the setters are not used during unmarshalling. Output order is
 * TargetRef, ObservingTime, Visits, MaximumLunarPhase, Ranking, and every propOrder entry must
 * match a field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1ObservationAux", propOrder = {
    "targetRef",
    "observingTime",
    "visits",
    "maximumLunarPhase",
    "ranking"
})
@XmlRootElement(namespace = "", name = "P1ObservationAux")
public class P1ObservationAux
    extends XmlElement
{

    // TargetRef is held as a plain string. Null when absent.
    @javax.xml.bind.annotation.XmlElement(name = "TargetRef")
    protected String targetRef;
    @javax.xml.bind.annotation.XmlElement(name = "ObservingTime")
    protected P1Observation.ObservingTime observingTime;
    // Visits has no @XmlSchemaType, so it takes JAXB's default mapping for Long. By contrast,
    // Value in ObservingTimeAux is declared unsignedInt.
    @javax.xml.bind.annotation.XmlElement(name = "Visits")
    protected Long visits;
    @javax.xml.bind.annotation.XmlElement(name = "MaximumLunarPhase")
    protected MaximumLunarPhase maximumLunarPhase;
    // The enum is written as xs:string. Null when the element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Ranking")
    @XmlSchemaType(name = "string")
    protected Ranking ranking;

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
     * Gets the value of the observingTime property.
     * 
     * @return
     *     possible object is
     *     {@link P1Observation.ObservingTime }
     *     
     */
    public P1Observation.ObservingTime getObservingTime() {
        return observingTime;
    }

    /**
     * Sets the value of the observingTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link P1Observation.ObservingTime }
     *     
     */
    public void setObservingTime(P1Observation.ObservingTime value) {
        this.observingTime = value;
    }

    /**
     * Gets the value of the visits property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getVisits() {
        // May return null when Visits was absent. Unboxing to long would then throw
        // NullPointerException.
        return visits;
    }

    /**
     * Sets the value of the visits property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setVisits(Long value) {
        this.visits = value;
    }

    /**
     * Gets the value of the maximumLunarPhase property.
     * 
     * @return
     *     possible object is
     *     {@link MaximumLunarPhase }
     *     
     */
    public MaximumLunarPhase getMaximumLunarPhase() {
        return maximumLunarPhase;
    }

    /**
     * Sets the value of the maximumLunarPhase property.
     * 
     * @param value
     *     allowed object is
     *     {@link MaximumLunarPhase }
     *     
     */
    public void setMaximumLunarPhase(MaximumLunarPhase value) {
        this.maximumLunarPhase = value;
    }

    /**
     * Gets the value of the ranking property.
     * 
     * @return
     *     possible object is
     *     {@link Ranking }
     *     
     */
    public Ranking getRanking() {
        return ranking;
    }

    /**
     * Sets the value of the ranking property.
     * 
     * @param value
     *     allowed object is
     *     {@link Ranking }
     *     
     */
    public void setRanking(Ranking value) {
        this.ranking = value;
    }


    // This nested class has no @XmlRootElement, so it can appear only as a child element, never as
    // a document root. The observingTime field above is typed P1Observation.ObservingTime, not
    // this class.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-320", propOrder = {
        "value",
        "units"
    })
    public static class ObservingTimeAux
        extends XmlElement
    {

        // xs:unsignedInt runs from 0 to 4294967295, which is beyond int, so the field is a Long.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        @XmlSchemaType(name = "unsignedInt")
        protected Long value;
        // Units is a plain string with no enumeration, so any text is accepted when unmarshalling.
        @javax.xml.bind.annotation.XmlElement(name = "Units")
        protected String units;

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
