package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.RssWaveplatePattern;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssWaveStation;

/**
 * The only child is PatternStep, which may repeat. With FIELD access, JAXB fills the list field
 * without going through the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssWaveplatePatternAux", propOrder = {
    "patternStep"
})
@XmlRootElement(namespace = "", name = "RssWaveplatePatternAux")
@SuppressWarnings("all")
public class RssWaveplatePatternAux
    extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "PatternStep")
    protected List<RssWaveplatePattern.PatternStep> patternStep;

    /**
     * Gets the value of the patternStep property.
     * 
     * @return
     *     possible object is
     *     {@link XmlElementList }
     *     
     */
    public List<RssWaveplatePattern.PatternStep> getPatternStep() {
        // There is no setter, so callers add and remove steps through the returned list. The field
        // stays null until first read, so this getter never returns null and returns the same list
        // on every later call.
        if (patternStep == null) {
            // The owner and the element name are handed to the list. The name must match the
            // @XmlElement name on the field.
            patternStep = new XmlElementList<RssWaveplatePattern.PatternStep>(this, "PatternStep");
        }
        return this.patternStep;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-5", propOrder = {
        "hwStation",
        "qwStation"
    })
    public static class PatternStepAux
        extends XmlElement
    {

        // This nested type has no @XmlRootElement, so it can appear only inside an enclosing
        // element and never as a document root. Both stations share the RssWaveStation type; only
        // the element names HWStation and QWStation tell them apart in XML.
        @javax.xml.bind.annotation.XmlElement(name = "HWStation")
        @XmlSchemaType(name = "string")
        protected RssWaveStation hwStation;
        @javax.xml.bind.annotation.XmlElement(name = "QWStation")
        @XmlSchemaType(name = "string")
        protected RssWaveStation qwStation;

        /**
         * Gets the value of the hwStation property.
         * 
         * @return
         *     possible object is
         *     {@link RssWaveStation }
         *     
         */
        public RssWaveStation getHWStation() {
            return hwStation;
        }

        /**
         * Sets the value of the hwStation property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssWaveStation }
         *     
         */
        public void setHWStation(RssWaveStation value) {
            this.hwStation = value;
        }

        /**
         * Gets the value of the qwStation property.
         * 
         * @return
         *     possible object is
         *     {@link RssWaveStation }
         *     
         */
        public RssWaveStation getQWStation() {
            return qwStation;
        }

        /**
         * Sets the value of the qwStation property.
         * 
         * @param value
         *     allowed object is
         *     {@link RssWaveStation }
         *     
         */
        public void setQWStation(RssWaveStation value) {
            this.qwStation = value;
        }

    }

}
