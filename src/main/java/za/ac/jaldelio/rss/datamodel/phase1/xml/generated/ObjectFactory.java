package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase1.xml.DalneTra;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * za.ac.jaldelio.rss.datamodel.phase1.xml.generated package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided
 * in this class.
 */
@XmlRegistry
public class ObjectFactory {
    private final static QName _RssMode_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", "RssMode");
    private final static QName _RssSpectroscopy_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", "RssSpectroscopy");
    private final static QName _RssImaging_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", "RssImaging");
    private final static QName _DalneTra_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", "DalneTra");
    private final static QName _RssPredefinedMask_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", "RssPredefinedMask");
    private final static QName _Rss_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", "Rss");
    private final static QName _RssFabryPerot_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", "RssFabryPerot");
    
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * za.ac.jaldelio.rss.datamodel.phase1.xml.generated
     */
    public ObjectFactory() {
    }
    
    /**
     * Create a new instance of the DalneTra class.
     */
    public DalneTra createDalneTra() {
        // The no-argument create methods never call a constructor. They pass the class to
        // XmlElement.newInstance, so the runtime type of the result is whatever that method
        // returns for it.
        return XmlElement.newInstance(DalneTra.class);
    }
    
    /**
     * Create a new instance of the Rss class.
     */
    public Rss createRss() {
        return XmlElement.newInstance(Rss.class);
    }
    
    /**
     * Create a new instance of the RssFabryPerot class.
     */
    public RssFabryPerot createRssFabryPerot() {
        return XmlElement.newInstance(RssFabryPerot.class);
    }
    
    /**
     * Create a new instance of the RssSpectroscopy class.
     */
    public RssSpectroscopy createRssSpectroscopy() {
        return XmlElement.newInstance(RssSpectroscopy.class);
    }
    
    /**
     * Create a new instance of the RssMode class.
     */
    public RssMode createRssMode() {
        return XmlElement.newInstance(RssMode.class);
    }
    
    /**
     * Create a new instance of the RssImaging class.
     */
    public RssImaging createRssImaging() {
        return XmlElement.newInstance(RssImaging.class);
    }
    
    /**
     * Create a new instance of the RssPredefinedMask class.
     */
    public RssPredefinedMask createRssPredefinedMask() {
        return XmlElement.newInstance(RssPredefinedMask.class);
    }
    
    /**
     * Create a new instance of the DalneTra.MOS class.
     */
    public DalneTra.MOS createDalneTraMOS() {
        // Nested types are named by joining the outer and inner type names, so this method cannot
        // clash with createDalneTra() or its overload.
        return XmlElement.newInstance(DalneTra.MOS.class);
    }
    
    /**
     * Create a new instance of the Rss.Polarimetry class.
     */
    public Rss.Polarimetry createRssPolarimetry() {
        return XmlElement.newInstance(Rss.Polarimetry.class);
    }
    
    /**
     * Create an instance of JAXBElement<RssMode>
     * {@link JAXBElement}{@code <}{@link RssMode}{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssMode")
    public JAXBElement<RssMode> createRssMode(RssMode value) {
        // This overload shares its name with createRssMode() and differs only by its parameter. It
        // wraps an existing value under the RssMode element name so it can be marshalled as a root
        // element. The value is passed through unchecked, so null yields an element with no
        // content.
        return new JAXBElement<RssMode>(_RssMode_QNAME, RssMode.class, null, value);
    }
    
    /**
     * Create an instance of JAXBElement<RssSpectroscopy>
     * {@link JAXBElement}{@code <}{@link RssSpectroscopy}{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssSpectroscopy")
    public JAXBElement<RssSpectroscopy> createRssSpectroscopy(RssSpectroscopy value) {
        return new JAXBElement<RssSpectroscopy>(_RssSpectroscopy_QNAME, RssSpectroscopy.class, null, value);
    }
    
    /**
     * Create an instance of JAXBElement<RssImaging>
     * {@link JAXBElement}{@code <}{@link RssImaging}{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssImaging")
    public JAXBElement<RssImaging> createRssImaging(RssImaging value) {
        return new JAXBElement<RssImaging>(_RssImaging_QNAME, RssImaging.class, null, value);
    }
    
    /**
     * Create an instance of JAXBElement<DalneTra>
     * {@link JAXBElement}{@code <}{@link DalneTra}{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "DalneTra")
    public JAXBElement<DalneTra> createDalneTra(DalneTra value) {
        // The QName constant and the annotation name must agree. Otherwise the wrapped element
        // carries a name that does not match its declaration.
        return new JAXBElement<DalneTra>(_DalneTra_QNAME, DalneTra.class, null, value);
    }
    
    /**
     * Create an instance of JAXBElement<RssPredefinedMask>
     * {@link JAXBElement}{@code <}{@link RssPredefinedMask}{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssPredefinedMask")
    public JAXBElement<RssPredefinedMask> createRssPredefinedMask(RssPredefinedMask value) {
        return new JAXBElement<RssPredefinedMask>(_RssPredefinedMask_QNAME, RssPredefinedMask.class, null, value);
    }
    
    /**
     * Create an instance of JAXBElement<Rss>
     * {@link JAXBElement}{@code <}{@link Rss}{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "Rss")
    public JAXBElement<Rss> createRss(Rss value) {
        // The declared type is always Rss.class, whatever the runtime class of value. The same
        // pattern holds for every wrapper in this factory.
        return new JAXBElement<Rss>(_Rss_QNAME, Rss.class, null, value);
    }
    
    /**
     * Create an instance of JAXBElement<RssFabryPerot>
     * {@link JAXBElement}{@code <}{@link RssFabryPerot}{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssFabryPerot")
    public JAXBElement<RssFabryPerot> createRssFabryPerot(RssFabryPerot value) {
        return new JAXBElement<RssFabryPerot>(_RssFabryPerot_QNAME, RssFabryPerot.class, null, value);
    }
    
}
