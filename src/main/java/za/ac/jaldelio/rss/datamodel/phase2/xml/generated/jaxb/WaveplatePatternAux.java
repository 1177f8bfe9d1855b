package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssWaveStation;

/**
 * PatternStep is a repeating element. Reading fills the list in document order and writing follows
 * list order, so the list order is the step order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WaveplatePatternAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "patternStep"
})
@XmlRootElement(name = "WaveplatePatternAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class WaveplatePatternAux
        extends Phase2XmlElement
{

    // There is no setter, so callers change the steps only by editing the list returned from
    // getPatternStep.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "PatternStep")
    protected List<WaveplatePattern.PatternStep> patternStep;

    /**
     * Gets the value of the patternStep property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the patternStep property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPatternStep().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WaveplatePattern.PatternStep }
     *
     *
     * @return
     *     The value of the patternStep property.
     */
    public List<WaveplatePattern.PatternStep> getPatternStep() {
        // The list is created lazily, so this getter never returns null. An empty list stands for
        // no PatternStep elements.
        if (patternStep == null) {
            // The list is given this object as owner and PatternStep as its element name. The
            // field then keeps this same instance, so every later call returns the same list.
            patternStep = new XmlElementList<WaveplatePattern.PatternStep>(this, "PatternStep");
        }
        return this.patternStep;
    }

    /**
     * Auxiliary type for the PatternStep element.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "FakeType-12", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
        "hwStation",
        "qwStation"
    })
    public static class PatternStepAux
            extends Phase2XmlElement
    {

        // HWStation and QWStation share the RssWaveStation type and are both optional. A step may
        // carry either, both or neither, with HWStation always written first.
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "HWStation")
        protected RssWaveStation hwStation;
        @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "QWStation")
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
