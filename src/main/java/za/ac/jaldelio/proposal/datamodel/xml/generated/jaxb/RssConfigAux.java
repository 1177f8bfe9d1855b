package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssPolarimetry;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

/**
 * All six properties are optional and null when absent. propOrder fixes their output order, and it
 * must name exactly these fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssConfigAux", propOrder = {
    "dalneTra",
    "mode",
    "filterId",
    "salticamFilter",
    "polarimetry",
    "focusPosition"
})
@XmlRootElement(namespace = "", name = "RssConfigAux")
public class RssConfigAux
    extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "DalneTra")
    protected RssDalneTra dalneTra;
    @javax.xml.bind.annotation.XmlElement(name = "Mode")
    protected RssMode mode;
    @javax.xml.bind.annotation.XmlElement(name = "FilterId")
    @XmlSchemaType(name = "string")
    protected RssFilterId filterId;
    // This is stored as an enum and written as element text. Its allowed values come from
    // SalticamFilterName, not from RssFilterId.
    @javax.xml.bind.annotation.XmlElement(name = "SalticamFilter")
    @XmlSchemaType(name = "string")
    protected SalticamFilterName salticamFilter;
    @javax.xml.bind.annotation.XmlElement(name = "Polarimetry")
    protected RssPolarimetry polarimetry;
    @javax.xml.bind.annotation.XmlElement(name = "FocusPosition")
    protected RssConfig.FocusPosition focusPosition;

    /**
     * Gets the value of the dalneTra property.
     * 
     * @return
     *     possible object is
     *     {@link RssDalneTra }
     *     
     */
    public RssDalneTra getDalneTra() {
        return dalneTra;
    }

    /**
     * Sets the value of the dalneTra property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssDalneTra }
     *     
     */
    public void setDalneTra(RssDalneTra value) {
        this.dalneTra = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link RssMode }
     *     
     */
    public RssMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssMode }
     *     
     */
    public void setMode(RssMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the filterId property.
     * 
     * @return
     *     possible object is
     *     {@link RssFilterId }
     *     
     */
    public RssFilterId getFilterId() {
        return filterId;
    }

    /**
     * Sets the value of the filterId property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssFilterId }
     *     
     */
    public void setFilterId(RssFilterId value) {
        this.filterId = value;
    }

    /**
     * Gets the value of the salticamFilter property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamFilterName }
     *     
     */
    public SalticamFilterName getSalticamFilter() {
        return salticamFilter;
    }

    /**
     * Sets the value of the salticamFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamFilterName }
     *     
     */
    public void setSalticamFilter(SalticamFilterName value) {
        this.salticamFilter = value;
    }

    /**
     * Gets the value of the polarimetry property.
     * 
     * @return
     *     possible object is
     *     {@link RssPolarimetry }
     *     
     */
    public RssPolarimetry getPolarimetry() {
        return polarimetry;
    }

    /**
     * Sets the value of the polarimetry property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssPolarimetry }
     *     
     */
    public void setPolarimetry(RssPolarimetry value) {
        this.polarimetry = value;
    }

    /**
     * Gets the value of the focusPosition property.
     * 
     * @return
     *     possible object is
     *     {@link RssConfig.FocusPosition }
     *     
     */
    public RssConfig.FocusPosition getFocusPosition() {
        return focusPosition;
    }

    /**
     * Sets the value of the focusPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssConfig.FocusPosition }
     *     
     */
    public void setFocusPosition(RssConfig.FocusPosition value) {
        this.focusPosition = value;
    }

    // An empty propOrder tells JAXB that the children have no fixed order, so Value and Units may
    // appear either way round. This type has no root element, so it can only appear nested.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-3", propOrder = {

    })
    public static class FocusPositionAux
        extends XmlElement
    {

        // Value has no unsignedInt annotation, so it maps to a signed xs:long. The units it is
        // measured in are carried separately as free text in Units and are not checked here.
        @javax.xml.bind.annotation.XmlElement(name = "Value")
        protected Long value;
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
