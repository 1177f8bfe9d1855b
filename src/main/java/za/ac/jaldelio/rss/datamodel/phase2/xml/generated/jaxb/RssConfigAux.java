package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * JAXB-generated class, not supposed to be touched by hand
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssConfigAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "dalneTra",
    "mode",
    "filterId",
    "salticamFilter",
    "polarimetry",
    "focusPosition"
})
@XmlRootElement(name = "RssConfigAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssConfigAux extends Phase2XmlElement {

    // Every property here is single-valued and optional. A null field is simply omitted, and the
    // remaining elements keep the propOrder sequence: DalneTra, Mode, FilterId, SalticamFilter,
    // Polarimetry, FocusPosition.
    @XmlElement(name = "DalneTra", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected DalneTra dalneTra;
    @XmlElement(name = "Mode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssMode mode;
    @XmlElement(name = "FilterId", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssFilterId filterId;
    // Holds a SalticamFilterName, a different type from the RssFilterId above. Both elements can
    // be set at once; nothing here makes them exclusive.
    @XmlElement(name = "SalticamFilter", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected SalticamFilterName salticamFilter;
    @XmlElement(name = "Polarimetry", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssPolarimetry polarimetry;
    // Typed as RssConfig.FocusPosition, not as the FocusPositionAux declared below.
    @XmlElement(name = "FocusPosition", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssConfig.FocusPosition focusPosition;

    /**
     * Gets the value of the dalneTra property.
     * 
     * @return
     *     possible object is
     *     {@link DalneTra }
     *     
     */
    public DalneTra getDalneTra() {
        return dalneTra;
    }

    /**
     * Sets the value of the dalneTra property.
     * 
     * @param value
     *     allowed object is
     *     {@link DalneTra }
     *     
     */
    public void setDalneTra(DalneTra value) {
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


    /**
     * JAXB-generated class, not supposed to be touched by hand
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-7", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        
    })
    public static class FocusPositionAux extends Phase2XmlElement {

        // An empty propOrder fixes no sequence, so Value and Units may appear in either order (an
        // xs:all content model). Adding a field here does not require a propOrder entry.
        @XmlElement(name = "Value", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
        protected Long value;
        // Stored as raw text. No unit names are checked here.
        @XmlElement(name = "Units", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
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
            // Null when Value is absent. It is never treated as zero.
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
            // The parameter shares the field's name, so the "this." qualifier is required. Without
            // it, the parameter would be assigned to itself and the field would stay unchanged.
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
