/*
 * Maps the RSS Phase 2 schema types onto Java classes so a JAXB context can build and name them.
 * The no-argument create methods hand back a new object for a top-level or nested type by
 * delegating to XmlElement.newInstance rather than calling a constructor. The one-argument create
 * methods, each marked with @XmlElementDecl, wrap an already built object in a JAXBElement that
 * carries one of the static QName constants, so it can be marshalled as a root element with the
 * right name and namespace. The class has no instance fields; the two kinds of method share only
 * those immutable QNames, so no call order is required.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

@XmlRegistry
public class ObjectFactory {

    private static final QName _Rss_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "Rss");
    private static final QName _RssPolarimetry_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssPolarimetry");
    private static final QName _RssCalibration_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssCalibration");
    private static final QName _Group_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "Group");
    private static final QName _RssFabryPerot_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssFabryPerot");
    private static final QName _RssImaging_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssImaging");
    private static final QName _RssMode_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssMode");
    private static final QName _RssSpectroscopy_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssSpectroscopy");
    private static final QName _DalneTra_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "DalneTra");
    private static final QName _RssProcedure_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssProcedure");
    private static final QName _RssCalibrationSetup_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssCalibrationSetup");
    private static final QName _WaveplatePattern_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "WaveplatePattern");
    private static final QName _RssDetector_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssDetector");
    private static final QName _RssPredefinedMask_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssPredefinedMask");
    private static final QName _RssConfig_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", "RssConfig");

    /**
     * Returns a new DalneTra built through XmlElement.newInstance instead of its constructor, so
     * every create method here goes through the same creation path.
     */
    public DalneTra createDalneTra() {
        return XmlElement.newInstance(DalneTra.class);
    }

    /**
     * Nested types get one method each, named by joining the enclosing class names. For example,
     * DalneTra.MOS becomes createDalneTraMOS.
     */
    public DalneTra.MOS createDalneTraMOS() {
        return XmlElement.newInstance(DalneTra.MOS.class);
    }

    /**
     * Method order in this class carries no meaning and top-level and nested types are
     * interleaved, so search by name when adding or changing one.
     */
    public RssConfig createRssConfig() {
        return XmlElement.newInstance(RssConfig.class);
    }

    public RssDetector createRssDetector() {
        return XmlElement.newInstance(RssDetector.class);
    }

    /**
     * Two-part name: RssDetectorWindow, nested inside RssDetector, gives
     * createRssDetectorRssDetectorWindow, even though the nested name already repeats the outer
     * one.
     */
    public RssDetector.RssDetectorWindow createRssDetectorRssDetectorWindow() {
        return XmlElement.newInstance(RssDetector.RssDetectorWindow.class);
    }

    public RssCalibration createRssCalibration() {
        return XmlElement.newInstance(RssCalibration.class);
    }

    public WaveplatePattern createWaveplatePattern() {
        return XmlElement.newInstance(WaveplatePattern.class);
    }

    /**
     * Overloaded with createRss(Rss) below: with no argument it builds a new object, and with one
     * argument it wraps an existing one.
     */
    public Rss createRss() {
        return XmlElement.newInstance(Rss.class);
    }

    public RssCalibrationSetup createRssCalibrationSetup() {
        return XmlElement.newInstance(RssCalibrationSetup.class);
    }

    public RssPolarimetry createRssPolarimetry() {
        return XmlElement.newInstance(RssPolarimetry.class);
    }

    public RssPredefinedMask createRssPredefinedMask() {
        return XmlElement.newInstance(RssPredefinedMask.class);
    }

    /**
     * Group here is the subclass declared in this package, not GroupImpl, so objects from this
     * factory carry its namespace annotations and its empty customInit override.
     */
    public Group createGroup() {
        return XmlElement.newInstance(Group.class);
    }

    public RssFabryPerot createRssFabryPerot() {
        return XmlElement.newInstance(RssFabryPerot.class);
    }

    public RssMode createRssMode() {
        return XmlElement.newInstance(RssMode.class);
    }

    public RssSpectroscopy createRssSpectroscopy() {
        return XmlElement.newInstance(RssSpectroscopy.class);
    }

    public RssImaging createRssImaging() {
        return XmlElement.newInstance(RssImaging.class);
    }

    public RssProcedure createRssProcedure() {
        return XmlElement.newInstance(RssProcedure.class);
    }

    /**
     * DalneTraFile sits inside MOS, which sits inside DalneTra, hence the three-part method name.
     */
    public DalneTra.MOS.DalneTraFile createDalneTraMOSDalneTraFile() {
        return XmlElement.newInstance(DalneTra.MOS.DalneTraFile.class);
    }

    /**
     * FocusPosition is nested inside RssConfig, so the method name joins RssConfig and
     * FocusPosition.
     */
    public RssConfig.FocusPosition createRssConfigFocusPosition() {
        return XmlElement.newInstance(RssConfig.FocusPosition.class);
    }

    /**
     * Three levels deep: Height inside RssDetectorWindow inside RssDetector, joined in that order
     * from outermost to innermost.
     */
    public RssDetector.RssDetectorWindow.Height createRssDetectorRssDetectorWindowHeight() {
        return XmlElement.newInstance(RssDetector.RssDetectorWindow.Height.class);
    }

    public RssCalibration.RssArc createRssCalibrationRssArc() {
        return XmlElement.newInstance(RssCalibration.RssArc.class);
    }

    public RssCalibration.RssBias createRssCalibrationRssBias() {
        return XmlElement.newInstance(RssCalibration.RssBias.class);
    }

    public RssCalibration.RssCalibrationFlat createRssCalibrationRssCalibrationFlat() {
        return XmlElement.newInstance(RssCalibration.RssCalibrationFlat.class);
    }

    public RssCalibration.RssSpectroscopicFlat createRssCalibrationRssSpectroscopicFlat() {
        return XmlElement.newInstance(RssCalibration.RssSpectroscopicFlat.class);
    }

    public RssCalibration.RssImagingFlat createRssCalibrationRssImagingFlat() {
        return XmlElement.newInstance(RssCalibration.RssImagingFlat.class);
    }

    public RssCalibration.RssStandard createRssCalibrationRssStandard() {
        return XmlElement.newInstance(RssCalibration.RssStandard.class);
    }

    /**
     * Last nested type: PatternStep inside WaveplatePattern. After this the factory switches from
     * building objects to wrapping them.
     */
    public WaveplatePattern.PatternStep createWaveplatePatternPatternStep() {
        return XmlElement.newInstance(WaveplatePattern.PatternStep.class);
    }

    /**
     * Wraps an existing Rss in a JAXBElement named Rss in the Phase 2 namespace, letting a
     * marshaller write it as a root element. The declared type Rss.class tells JAXB which class to
     * expect when reading the element back.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
    public JAXBElement<Rss> createRss(Rss value) {
        // The third argument is the scope, and passing null makes this a global declaration rather
        // than one local to a containing class.
        return new JAXBElement<Rss>(_Rss_QNAME, Rss.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPolarimetry")
    public JAXBElement<RssPolarimetry> createRssPolarimetry(RssPolarimetry value) {
        return new JAXBElement<RssPolarimetry>(_RssPolarimetry_QNAME, RssPolarimetry.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibration")
    public JAXBElement<RssCalibration> createRssCalibration(RssCalibration value) {
        return new JAXBElement<RssCalibration>(_RssCalibration_QNAME, RssCalibration.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Group")
    public JAXBElement<Group> createGroup(Group value) {
        return new JAXBElement<Group>(_Group_QNAME, Group.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssFabryPerot")
    public JAXBElement<RssFabryPerot> createRssFabryPerot(RssFabryPerot value) {
        return new JAXBElement<RssFabryPerot>(_RssFabryPerot_QNAME, RssFabryPerot.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssImaging")
    public JAXBElement<RssImaging> createRssImaging(RssImaging value) {
        return new JAXBElement<RssImaging>(_RssImaging_QNAME, RssImaging.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssMode")
    public JAXBElement<RssMode> createRssMode(RssMode value) {
        return new JAXBElement<RssMode>(_RssMode_QNAME, RssMode.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssSpectroscopy")
    public JAXBElement<RssSpectroscopy> createRssSpectroscopy(RssSpectroscopy value) {
        return new JAXBElement<RssSpectroscopy>(_RssSpectroscopy_QNAME, RssSpectroscopy.class, null, value);
    }

    /**
     * DalneTra's nested MOS and DalneTraFile types are created above, but only the outer DalneTra
     * gets an element wrapper.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "DalneTra")
    public JAXBElement<DalneTra> createDalneTra(DalneTra value) {
        return new JAXBElement<DalneTra>(_DalneTra_QNAME, DalneTra.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssProcedure")
    public JAXBElement<RssProcedure> createRssProcedure(RssProcedure value) {
        return new JAXBElement<RssProcedure>(_RssProcedure_QNAME, RssProcedure.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssCalibrationSetup")
    public JAXBElement<RssCalibrationSetup> createRssCalibrationSetup(RssCalibrationSetup value) {
        return new JAXBElement<RssCalibrationSetup>(_RssCalibrationSetup_QNAME, RssCalibrationSetup.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "WaveplatePattern")
    public JAXBElement<WaveplatePattern> createWaveplatePattern(WaveplatePattern value) {
        return new JAXBElement<WaveplatePattern>(_WaveplatePattern_QNAME, WaveplatePattern.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssDetector")
    public JAXBElement<RssDetector> createRssDetector(RssDetector value) {
        return new JAXBElement<RssDetector>(_RssDetector_QNAME, RssDetector.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPredefinedMask")
    public JAXBElement<RssPredefinedMask> createRssPredefinedMask(RssPredefinedMask value) {
        return new JAXBElement<RssPredefinedMask>(_RssPredefinedMask_QNAME, RssPredefinedMask.class, null, value);
    }

    /**
     * As with the other wrappers, the name in the annotation and the QName constant must stay in
     * step. Changing one without the other would make the declared element and the element this
     * method produces disagree.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssConfig")
    public JAXBElement<RssConfig> createRssConfig(RssConfig value) {
        return new JAXBElement<RssConfig>(_RssConfig_QNAME, RssConfig.class, null, value);
    }

}
