package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

/**
 * <p>Java class for PartnerAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "PartnerAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
        propOrder = {
                "name",
                "timeDistribution"
        }
)
@XmlRootElement(
        name = "PartnerAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class PartnerAux
            extends Phase2XmlElement
{

    // Typed as PartnerName rather than free text. Null when the Name element is absent.
    @XmlElement(
            name = "Name",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected PartnerName name;
    // Declared as Partner.TimeDistribution rather than TimeDistributionAux.
    @XmlElement(
            name = "TimeDistribution",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected Partner.TimeDistribution timeDistribution;
    // Written as an attribute, and null leaves the attribute out.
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
        // Stores the value as given, and null omits the Name element.
        this.name = value;
    }

    /**
     * Gets the value of the timeDistribution property.
     * 
     * @return
     *     possible object is
     *     {@link Partner.TimeDistribution }
     *     
     */
    public Partner.TimeDistribution getTimeDistribution() {
        return timeDistribution;
    }

    /**
     * Sets the value of the timeDistribution property.
     * 
     * @param value
     *     allowed object is
     *     {@link Partner.TimeDistribution }
     *     
     */
    public void setTimeDistribution(Partner.TimeDistribution value) {
        // Keeps the object passed in, so later changes to it show through getTimeDistribution.
        this.timeDistribution = value;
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
        // Sets only the attribute, with no check here that the id is unique.
        this.id = value;
    }


    /**
     * <p>Java class for the time distribution of a partner.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(
            name = "FakeType-1",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
            propOrder = {

            }
    )
    public static class TimeDistributionAux
            extends Phase2XmlElement
    {

        // The empty propOrder leaves the order of Value and Units unspecified. Value is a boxed
        // Long, so a missing element reads as null, not 0.
        @XmlElement(
                name = "Value",
                namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
        )
        protected Long value;
        // Units is free text, and nothing here ties it to the value or checks it.
        @XmlElement(
                name = "Units",
                namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
        )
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
            // Accepts zero, negative values and null without any check.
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
            // Any string is accepted as the units.
            this.units = value;
        }

    }

}
