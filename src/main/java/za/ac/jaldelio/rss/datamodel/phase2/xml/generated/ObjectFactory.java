package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Group;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibrationSetup;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssProcedure;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.phase2.xml.WaveplatePattern;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the generated package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Rss_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "Rss");
    private final static QName _RssPolarimetry_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssPolarimetry");
    private final static QName _RssCalibration_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssCalibration");
    private final static QName _Group_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "Group");
    private final static QName _RssFabryPerot_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssFabryPerot");
    private final static QName _RssImaging_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssImaging");
    private final static QName _RssMode_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssMode");
    private final static QName _RssSpectroscopy_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssSpectroscopy");
    private final static QName _DalneTra_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "DalneTra");
    private final static QName _RssProcedure_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssProcedure");
    private final static QName _RssCalibrationSetup_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssCalibrationSetup");
    private final static QName _WaveplatePattern_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "WaveplatePattern");
    private final static QName _RssDetector_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssDetector");
    private final static QName _RssPredefinedMask_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssPredefinedMask");
    /**
     * Each constant is used by exactly one wrapper method below, so a new top-level element needs
     * both a constant here and its own wrapper method.
     */
    private final static QName _RssConfig_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssConfig");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived class objects and also Java interface implementation
     * classes.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DalneTra }
     *
     * @return new instance of {@link DalneTra }
     */
    public DalneTra createDalneTra() {
        // The no-argument creators return a new, unwrapped content object; the same-named
        // overloads further down take such an object and wrap it as a named element. Every creator
        // here goes through XmlElement.newInstance rather than a constructor, so new creators
        // should do the same to keep all instances of this model made one way.
        return XmlElement.newInstance(DalneTra.class);
    }

    /**
     * Create an instance of {@link DalneTra.MOS }
     *
     * @return new instance of {@link DalneTra.MOS }
     */
    public DalneTra.MOS createDalneTraMOS() {
        // Nested types get a creator named after their whole path, outer names first, so
        // DalneTra.MOS gives createDalneTraMOS. This factory gives nested types no element
        // wrapper, so they are built here only as content for their enclosing object.
        return XmlElement.newInstance(DalneTra.MOS.class);
    }

    /**
     * Create an instance of {@link RssConfig }
     *
     * @return new instance of {@link RssConfig }
     */
    public RssConfig createRssConfig() {
        return XmlElement.newInstance(RssConfig.class);
    }

    /**
     * Create an instance of {@link RssDetector }
     *
     * @return new instance of {@link RssDetector }
     */
    public RssDetector createRssDetector() {
        return XmlElement.newInstance(RssDetector.class);
    }

    /**
     * Create an instance of {@link RssDetector.RssDetectorWindow }
     *
     * @return new instance of {@link RssDetector.RssDetectorWindow }
     */
    public RssDetector.RssDetectorWindow createRssDetectorRssDetectorWindow() {
        // The repeated word comes from joining the outer type RssDetector with the nested type
        // RssDetectorWindow.
        return XmlElement.newInstance(RssDetector.RssDetectorWindow.class);
    }

    /**
     * Create an instance of {@link RssCalibration }
     *
     * @return new instance of {@link RssCalibration }
     */
    public RssCalibration createRssCalibration() {
        return XmlElement.newInstance(RssCalibration.class);
    }

    /**
     * Create an instance of {@link WaveplatePattern }
     *
     * @return new instance of {@link WaveplatePattern }
     */
    public WaveplatePattern createWaveplatePattern() {
        return XmlElement.newInstance(WaveplatePattern.class);
    }

    /**
     * Create an instance of {@link Rss }
     *
     * @return new instance of {@link Rss }
     */
    public Rss createRss() {
        return XmlElement.newInstance(Rss.class);
    }

    /**
     * Create an instance of {@link RssCalibrationSetup }
     *
     * @return new instance of {@link RssCalibrationSetup }
     */
    public RssCalibrationSetup createRssCalibrationSetup() {
        return XmlElement.newInstance(RssCalibrationSetup.class);
    }

    /**
     * Create an instance of {@link RssPolarimetry }
     *
     * @return new instance of {@link RssPolarimetry }
     */
    public RssPolarimetry createRssPolarimetry() {
        return XmlElement.newInstance(RssPolarimetry.class);
    }

    /**
     * Create an instance of {@link RssPredefinedMask }
     *
     * @return new instance of {@link RssPredefinedMask }
     */
    public RssPredefinedMask createRssPredefinedMask() {
        return XmlElement.newInstance(RssPredefinedMask.class);
    }

    /**
     * Create an instance of {@link Group }
     *
     * @return new instance of {@link Group }
     */
    public Group createGroup() {
        return XmlElement.newInstance(Group.class);
    }

    /**
     * Create an instance of {@link RssFabryPerot }
     *
     * @return new instance of {@link RssFabryPerot }
     */
    public RssFabryPerot createRssFabryPerot() {
        return XmlElement.newInstance(RssFabryPerot.class);
    }

    /**
     * Create an instance of {@link RssMode }
     *
     * @return new instance of {@link RssMode }
     */
    public RssMode createRssMode() {
        return XmlElement.newInstance(RssMode.class);
    }

    /**
     * Create an instance of {@link RssSpectroscopy }
     *
     * @return new instance of {@link RssSpectroscopy }
     */
    public RssSpectroscopy createRssSpectroscopy() {
        return XmlElement.newInstance(RssSpectroscopy.class);
    }

    /**
     * Create an instance of {@link RssImaging }
     *
     * @return new instance of {@link RssImaging }
     */
    public RssImaging createRssImaging() {
        return XmlElement.newInstance(RssImaging.class);
    }

    /**
     * Create an instance of {@link RssProcedure }
     *
     * @return new instance of {@link RssProcedure }
     */
    public RssProcedure createRssProcedure() {
        return XmlElement.newInstance(RssProcedure.class);
    }

    /**
     * Create an instance of {@link DalneTra.MOS.DalneTraFile }
     *
     * @return new instance of {@link DalneTra.MOS.DalneTraFile }
     */
    public DalneTra.MOS.DalneTraFile createDalneTraMOSDalneTraFile() {
        // Three levels are joined in order here: DalneTra, MOS and DalneTraFile.
        return XmlElement.newInstance(DalneTra.MOS.DalneTraFile.class);
    }

    /**
     * Create an instance of {@link RssConfig.FocusPosition }
     *
     * @return new instance of {@link RssConfig.FocusPosition }
     */
    public RssConfig.FocusPosition createRssConfigFocusPosition() {
        return XmlElement.newInstance(RssConfig.FocusPosition.class);
    }

    /**
     * Create an instance of {@link RssDetector.RssDetectorWindow.Height }
     *
     * @return new instance of {@link RssDetector.RssDetectorWindow.Height }
     */
    public RssDetector.RssDetectorWindow.Height createRssDetectorRssDetectorWindowHeight() {
        // Height sits inside RssDetectorWindow, which sits inside RssDetector, and the method name
        // spells out all three levels; keep it in step if any of them is renamed.
        return XmlElement.newInstance(RssDetector.RssDetectorWindow.Height.class);
    }

    /**
     * Create an instance of {@link RssCalibration.RssArc }
     *
     * @return new instance of {@link RssCalibration.RssArc }
     */
    public RssCalibration.RssArc createRssCalibrationRssArc() {
        // The nested calibration creators from RssArc through RssStandard follow the same join, so
        // RssCalibration.RssBias gives createRssCalibrationRssBias.
        return XmlElement.newInstance(RssCalibration.RssArc.class);
    }

    /**
     * Create an instance of {@link RssCalibration.RssBias }
     *
     * @return new instance of {@link RssCalibration.RssBias }
     */
    public RssCalibration.RssBias createRssCalibrationRssBias() {
        return XmlElement.newInstance(RssCalibration.RssBias.class);
    }

    /**
     * Create an instance of {@link RssCalibration.RssCalibrationFlat }
     *
     * @return new instance of {@link RssCalibration.RssCalibrationFlat }
     */
    public RssCalibration.RssCalibrationFlat createRssCalibrationRssCalibrationFlat() {
        return XmlElement.newInstance(RssCalibration.RssCalibrationFlat.class);
    }

    /**
     * Create an instance of {@link RssCalibration.RssSpectroscopicFlat }
     *
     * @return new instance of {@link RssCalibration.RssSpectroscopicFlat }
     */
    public RssCalibration.RssSpectroscopicFlat createRssCalibrationRssSpectroscopicFlat() {
        return XmlElement.newInstance(RssCalibration.RssSpectroscopicFlat.class);
    }

    /**
     * Create an instance of {@link RssCalibration.RssImagingFlat }
     *
     * @return new instance of {@link RssCalibration.RssImagingFlat }
     */
    public RssCalibration.RssImagingFlat createRssCalibrationRssImagingFlat() {
        return XmlElement.newInstance(RssCalibration.RssImagingFlat.class);
    }

    /**
     * Create an instance of {@link RssCalibration.RssStandard }
     *
     * @return new instance of {@link RssCalibration.RssStandard }
     */
    public RssCalibration.RssStandard createRssCalibrationRssStandard() {
        return XmlElement.newInstance(RssCalibration.RssStandard.class);
    }

    /**
     * Create an instance of {@link WaveplatePattern.PatternStep }
     *
     * @return new instance of {@link WaveplatePattern.PatternStep }
     */
    public WaveplatePattern.PatternStep createWaveplatePatternPatternStep() {
        return XmlElement.newInstance(WaveplatePattern.PatternStep.class);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link Rss }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link Rss }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
    public JAXBElement<Rss> createRss(Rss value) {
        // A null scope makes JAXBElement record its scope as JAXBElement.GlobalScope, marking this
        // as a top-level element of the namespace rather than one local to a type. The value is
        // wrapped as given; a null value is accepted and yields an element whose isNil() is true.
        return new JAXBElement<> (_Rss_QNAME, Rss.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssPolarimetry }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssPolarimetry }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPolarimetry")
    public JAXBElement<RssPolarimetry> createRssPolarimetry(RssPolarimetry value) {
        // The QName here must be the one whose local part matches the @XmlElementDecl name just
        // above. Pairing a wrapper method with another element's constant still compiles, since
        // all the constants are plain QNames, but the wrapper then carries a name other than the
        // one declared.
        return new JAXBElement<> (_RssPolarimetry_QNAME, RssPolarimetry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssCalibration }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssCalibration }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibration")
    public JAXBElement<RssCalibration> createRssCalibration(RssCalibration value) {
        return new JAXBElement<> (_RssCalibration_QNAME, RssCalibration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link Group }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link Group }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Group")
    public JAXBElement<Group> createGroup(Group value) {
        return new JAXBElement<> (_Group_QNAME, Group.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssFabryPerot }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssFabryPerot }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssFabryPerot")
    public JAXBElement<RssFabryPerot> createRssFabryPerot(RssFabryPerot value) {
        return new JAXBElement<> (_RssFabryPerot_QNAME, RssFabryPerot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssImaging }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssImaging }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssImaging")
    public JAXBElement<RssImaging> createRssImaging(RssImaging value) {
        return new JAXBElement<> (_RssImaging_QNAME, RssImaging.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssMode }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssMode }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssMode")
    public JAXBElement<RssMode> createRssMode(RssMode value) {
        return new JAXBElement<> (_RssMode_QNAME, RssMode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssSpectroscopy }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssSpectroscopy }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssSpectroscopy")
    public JAXBElement<RssSpectroscopy> createRssSpectroscopy(RssSpectroscopy value) {
        return new JAXBElement<> (_RssSpectroscopy_QNAME, RssSpectroscopy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link DalneTra }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link DalneTra }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "DalneTra")
    public JAXBElement<DalneTra> createDalneTra(DalneTra value) {
        return new JAXBElement<> (_DalneTra_QNAME, DalneTra.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssProcedure }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssProcedure }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssProcedure")
    public JAXBElement<RssProcedure> createRssProcedure(RssProcedure value) {
        return new JAXBElement<> (_RssProcedure_QNAME, RssProcedure.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssCalibrationSetup }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssCalibrationSetup }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibrationSetup")
    public JAXBElement<RssCalibrationSetup> createRssCalibrationSetup(RssCalibrationSetup value) {
        // Each constant is named after its element, as _RssCalibrationSetup_QNAME is for
        // RssCalibrationSetup; keeping that pairing makes a wrong constant stand out.
        return new JAXBElement<> (_RssCalibrationSetup_QNAME, RssCalibrationSetup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link WaveplatePattern }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link WaveplatePattern }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "WaveplatePattern")
    public JAXBElement<WaveplatePattern> createWaveplatePattern(WaveplatePattern value) {
        return new JAXBElement<> (_WaveplatePattern_QNAME, WaveplatePattern.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssDetector }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssDetector }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssDetector")
    public JAXBElement<RssDetector> createRssDetector(RssDetector value) {
        return new JAXBElement<> (_RssDetector_QNAME, RssDetector.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssPredefinedMask }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssPredefinedMask }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPredefinedMask")
    public JAXBElement<RssPredefinedMask> createRssPredefinedMask(RssPredefinedMask value) {
        return new JAXBElement<> (_RssPredefinedMask_QNAME, RssPredefinedMask.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <code>}
     * }</code>{@link RssConfig }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement <code>}
     * }</code>{@link RssConfig }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssConfig")
    public JAXBElement<RssConfig> createRssConfig(RssConfig value) {
        return new JAXBElement<> (_RssConfig_QNAME, RssConfig.class, null, value);
    }

}
