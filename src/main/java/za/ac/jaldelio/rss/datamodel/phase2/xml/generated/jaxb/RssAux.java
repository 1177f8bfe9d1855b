/*
 * JAXB-bound base data for one RSS entry: a name, procedure, configuration, detector, minimum SN,
 * cycles, dithering, two calibration lists, an in-calibration flag and an id attribute. Field
 * access means JAXB reads and writes the fields directly, so these accessors are not on the
 * marshalling path. propOrder fixes the order of child elements in the XML. The single-value
 * setters assign with no checks, while the two lists are created lazily and edited in place.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssProcedure;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssAux", propOrder = {
    "name",
    "rssProcedure",
    "rssConfig",
    "rssDetector",
    "minimumSN",
    "cycles",
    "dithering",
    "rssCalibration",
    "rssNonChargedCalibration",
    "inCalibration"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssAux")
public class RssAux
    extends Phase2XmlElement
{

    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Name")
    protected String name;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssProcedure")
    protected RssProcedure rssProcedure;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssConfig")
    protected RssConfig rssConfig;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssDetector")
    protected RssDetector rssDetector;
    // Declared as unsignedInt in the schema, whose range up to 4294967295 exceeds int, so a Long
    // holds it; null means the element is absent.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "MinimumSN")
    @XmlSchemaType(name = "unsignedInt")
    protected Long minimumSN;
    // Unlike minimumSN, no unsignedInt schema type is declared here.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Cycles")
    protected Long cycles;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Dithering")
    protected Dithering dithering;
    // Two lists of the same RssCalibration type, kept apart only by their element names; each
    // stays null until first read through its getter.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibration")
    protected List<RssCalibration> rssCalibration;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssNonChargedCalibration")
    protected List<RssCalibration> rssNonChargedCalibration;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "InCalibration")
    protected Boolean inCalibration;
    // Written as the id attribute of the element rather than as a child element, which is why it
    // is not listed in propOrder.
    @XmlAttribute(name = "id")
    protected String id;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public RssProcedure getRssProcedure() {
        return rssProcedure;
    }

    public void setRssProcedure(RssProcedure value) {
        this.rssProcedure = value;
    }

    public RssConfig getRssConfig() {
        return rssConfig;
    }

    public void setRssConfig(RssConfig value) {
        this.rssConfig = value;
    }

    public RssDetector getRssDetector() {
        return rssDetector;
    }

    public void setRssDetector(RssDetector value) {
        this.rssDetector = value;
    }

    public Long getMinimumSN() {
        return minimumSN;
    }

    public void setMinimumSN(Long value) {
        this.minimumSN = value;
    }

    public Long getCycles() {
        return cycles;
    }

    public void setCycles(Long value) {
        this.cycles = value;
    }

    public Dithering getDithering() {
        return dithering;
    }

    public void setDithering(Dithering value) {
        this.dithering = value;
    }

    // On the first call this builds an XmlElementList owned by this object under the name
    // RssCalibration, and later calls return the same list. Since no setter exists, entries are
    // added or removed through it.
    public List<RssCalibration> getRssCalibration() {
        if (rssCalibration == null) {
            rssCalibration = new XmlElementList<RssCalibration>(this, "RssCalibration");
        }
        return rssCalibration;
    }

    public List<RssCalibration> getRssNonChargedCalibration() {
        if (rssNonChargedCalibration == null) {
            rssNonChargedCalibration = new XmlElementList<RssCalibration>(this, "RssNonChargedCalibration");
        }
        return rssNonChargedCalibration;
    }

    // Boolean getters use the is prefix; this returns null, not false, when the element was
    // absent.
    public Boolean isInCalibration() {
        return inCalibration;
    }

    public void setInCalibration(Boolean value) {
        this.inCalibration = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
