package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity;

/**
 * The fields, not the accessors, are bound. Output follows propOrder: Reason, then Instruments.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "P1TargetOfOpportunityAux", propOrder = {
    "reason",
    "instruments"
})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "P1TargetOfOpportunityAux")
public class P1TargetOfOpportunityAux
    extends XmlElement
{

    // Free text. A null reason omits the element, while an empty string writes an empty Reason
    // element.
    @javax.xml.bind.annotation.XmlElement(name = "Reason")
    protected String reason;
    // A null instruments field omits the Instruments element entirely.
    @javax.xml.bind.annotation.XmlElement(name = "Instruments")
    protected P1TargetOfOpportunity.Instruments instruments;

    /**
     * Gets the value of the reason property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReason(String value) {
        this.reason = value;
    }

    /**
     * Gets the value of the instruments property.
     * 
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity.Instruments }
     *     
     */
    public P1TargetOfOpportunity.Instruments getInstruments() {
        return instruments;
    }

    /**
     * Sets the value of the instruments property.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity.Instruments }
     *     
     */
    public void setInstruments(P1TargetOfOpportunity.Instruments value) {
        this.instruments = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
    @javax.xml.bind.annotation.XmlType(name = "FakeType-27", propOrder = {
        "instrument"
    })
    public static class InstrumentsAux
        extends XmlElement
    {

        // Each entry becomes one Instrument element with the string as its text. List order is
        // kept on output, and duplicates are written as they are.
        @javax.xml.bind.annotation.XmlElement(name = "Instrument")
        protected List<String> instrument;

        /**
         * Gets the value of the instrument property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the instrument property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getInstrument().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         * 
         * 
         */
        public List<String> getInstrument() {
            // Created on first call so the getter never returns null. An absent element leaves the
            // field null until then.
            if (instrument == null) {
                instrument = new XmlElementList<String>(this, "Instrument");
            }
            return this.instrument;
        }

    }

}
