package za.ac.jaldelio.rss.datamodel.phase1.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the
 * za.ac.jaldelio.rss.datamodel.phase1.xml package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {
    private final static QName _DalneTra_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", "DalneTra");
    private final static QName _RssMode_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", "RssMode");
    private final static QName _Rss_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", "Rss");
    private final static QName _RssSpectroscopy_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", "RssSpectroscopy");
    private final static QName _RssPredefinedMask_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", "RssPredefinedMask");
    private final static QName _RssImaging_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", "RssImaging");
    private final static QName _RssFabryPerot_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", "RssFabryPerot");

    /**
     * Create a new ObjectFactory for the za.ac.jaldelio.rss.datamodel.phase1.xml package.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DalneTra}.
     * 
     * @return An instance of {@link DalneTra}
     */
    public DalneTra createDalneTra() {
        // Every factory method creates its object through XmlElement.newInstance rather than a
        // constructor, so all elements are built the same way.
        return XmlElement.newInstance(DalneTra.class);
    }

    /**
     * Create an instance of {@link Rss}.
     * 
     * @return An instance of {@link Rss}
     */
    public Rss createRss() {
        return XmlElement.newInstance(Rss.class);
    }

    /**
     * Create an instance of {@link RssMode}.
     * 
     * @return An instance of {@link RssMode}
     */
    public RssMode createRssMode() {
        return XmlElement.newInstance(RssMode.class);
    }

    /**
     * Create an instance of {@link RssFabryPerot}.
     * 
     * @return An instance of {@link RssFabryPerot}
     */
    public RssFabryPerot createRssFabryPerot() {
        return XmlElement.newInstance(RssFabryPerot.class);
    }

    /**
     * Create an instance of {@link RssSpectroscopy}.
     * 
     * @return An instance of {@link RssSpectroscopy}
     */
    public RssSpectroscopy createRssSpectroscopy() {
        return XmlElement.newInstance(RssSpectroscopy.class);
    }

    /**
     * Create an instance of {@link RssPredefinedMask}.
     * 
     * @return An instance of {@link RssPredefinedMask}
     */
    public RssPredefinedMask createRssPredefinedMask() {
        return XmlElement.newInstance(RssPredefinedMask.class);
    }

    /**
     * Create an instance of {@link RssImaging}.
     * 
     * @return An instance of {@link RssImaging}
     */
    public RssImaging createRssImaging() {
        return XmlElement.newInstance(RssImaging.class);
    }

    /**
     * Create an instance of {@link DalneTra.MOS}
     * @return An instance of {@link DalneTra.MOS}
     */
    public DalneTra.MOS createDalneTraMOS() {
        // The nested MOS and Polarimetry classes need their own factory methods, because JAXB
        // cannot reach them through the top-level create methods.
        return XmlElement.newInstance(DalneTra.MOS.class);
    }

    /**
     * Create an instance of {@link Rss.Polarimetry}
     * @return An instance of {@link Rss.Polarimetry}
     */
    public Rss.Polarimetry createRssPolarimetry() {
        return XmlElement.newInstance(Rss.Polarimetry.class);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DalneTra }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DalneTra }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", name = "DalneTra")
    public JAXBElement<DalneTra> createDalneTra(DalneTra value) {
        // The null scope marks a global element declaration. The value may be null; the resulting
        // JAXBElement then reports itself as nil.
        return new JAXBElement<DalneTra>(_DalneTra_QNAME, DalneTra.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RssMode }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RssMode }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", name = "RssMode")
    public JAXBElement<RssMode> createRssMode(RssMode value) {
        return new JAXBElement<RssMode>(_RssMode_QNAME, RssMode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Rss }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link Rss }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", name = "Rss")
    public JAXBElement<Rss> createRss(Rss value) {
        return new JAXBElement<Rss>(_Rss_QNAME, Rss.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RssSpectroscopy }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RssSpectroscopy }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", name = "RssSpectroscopy")
    public JAXBElement<RssSpectroscopy> createRssSpectroscopy(RssSpectroscopy value) {
        return new JAXBElement<RssSpectroscopy>(_RssSpectroscopy_QNAME, RssSpectroscopy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RssPredefinedMask }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RssPredefinedMask }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", name = "RssPredefinedMask")
    public JAXBElement<RssPredefinedMask> createRssPredefinedMask(RssPredefinedMask value) {
        return new JAXBElement<RssPredefinedMask>(_RssPredefinedMask_QNAME, RssPredefinedMask.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RssImaging }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RssImaging }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", name = "RssImaging")
    public JAXBElement<RssImaging> createRssImaging(RssImaging value) {
        return new JAXBElement<RssImaging>(_RssImaging_QNAME, RssImaging.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RssFabryPerot }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RssFabryPerot }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.12", name = "RssFabryPerot")
    public JAXBElement<RssFabryPerot> createRssFabryPerot(RssFabryPerot value) {
        return new JAXBElement<RssFabryPerot>(_RssFabryPerot_QNAME, RssFabryPerot.class, null, value);
    }

}
