package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.Hrs;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsCalibration;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsCalibrationSetup;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsConfig;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsDetector;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsProcedure;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.NodAndShuffle;

/**
 * This object contributes to how Java elements and types (Java content trees)
 * are mapped to their representations in XML format. The ObjectFactory is used 
 * by JAXB to map constructor calls to element and type names. This may involve calls
 * to multiple constructors.
 */
@XmlRegistry
public class ObjectFactory {
    private final static QName _HrsProcedure_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsProcedure");
    private final static QName _HrsCalibration_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsCalibration");
    private final static QName _NodAndShuffle_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "NodAndShuffle");
    private final static QName _Hrs_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "Hrs");
    private final static QName _HrsConfig_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsConfig");
    private final static QName _HrsDetector_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsDetector");
    private final static QName _HrsCalibrationSetup_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", "HrsCalibrationSetup");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: za.ac.jaldelio.hrs.datamodel.phase2.xml.generated
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link NodAndShuffle }
     * 
     */
    public NodAndShuffle createNodAndShuffle() {
        // Instances come from XmlElement.newInstance rather than a plain constructor, so objects
        // JAXB creates through this factory are built the same way as the rest of the data model.
        return XmlElement.newInstance(NodAndShuffle.class);
    }

    /**
     * Create an instance of {@link HrsCalibration }
     * 
     */
    public HrsCalibration createHrsCalibration() {
        return XmlElement.newInstance(HrsCalibration.class);
    }

    /**
     * Create an instance of {@link HrsConfig }
     * 
     */
    public HrsConfig createHrsConfig() {
        return XmlElement.newInstance(HrsConfig.class);
    }

    /**
     * Create an instance of {@link HrsDetector }
     * 
     */
    public HrsDetector createHrsDetector() {
        return XmlElement.newInstance(HrsDetector.class);
    }

    /**
     * Create an instance of {@link HrsProcedure }
     * 
     */
    public HrsProcedure createHrsProcedure() {
        return XmlElement.newInstance(HrsProcedure.class);
    }

    /**
     * Create an instance of {@link Hrs }
     * 
     */
    public Hrs createHrs() {
        return XmlElement.newInstance(Hrs.class);
    }

    /**
     * Create an instance of {@link HrsCalibrationSetup }
     * 
     */
    public HrsCalibrationSetup createHrsCalibrationSetup() {
        return XmlElement.newInstance(HrsCalibrationSetup.class);
    }

    /**
     * Create an instance of {@link NodAndShuffle.NodInterval }
     * 
     */
    public NodAndShuffle.NodInterval createNodAndShuffleNodInterval() {
        // NodInterval is nested in NodAndShuffle, so the factory method name joins both class
        // names.
        return XmlElement.newInstance(NodAndShuffle.NodInterval.class);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HrsProcedure }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsProcedure")
    public JAXBElement<HrsProcedure> createHrsProcedure(HrsProcedure value) {
        // A null scope makes this a global element declaration, usable as a document root, rather
        // than one bound to an enclosing type.
        return new JAXBElement<HrsProcedure>(_HrsProcedure_QNAME, HrsProcedure.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HrsCalibration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibration")
    public JAXBElement<HrsCalibration> createHrsCalibration(HrsCalibration value) {
        return new JAXBElement<HrsCalibration>(_HrsCalibration_QNAME, HrsCalibration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodAndShuffle }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "NodAndShuffle")
    public JAXBElement<NodAndShuffle> createNodAndShuffle(NodAndShuffle value) {
        return new JAXBElement<NodAndShuffle>(_NodAndShuffle_QNAME, NodAndShuffle.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Hrs }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "Hrs")
    public JAXBElement<Hrs> createHrs(Hrs value) {
        // The element name, declared type and wrapped value go together; the value may be null,
        // which JAXB treats as a nil element.
        return new JAXBElement<Hrs>(_Hrs_QNAME, Hrs.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HrsConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsConfig")
    public JAXBElement<HrsConfig> createHrsConfig(HrsConfig value) {
        return new JAXBElement<HrsConfig>(_HrsConfig_QNAME, HrsConfig.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HrsDetector }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsDetector")
    public JAXBElement<HrsDetector> createHrsDetector(HrsDetector value) {
        return new JAXBElement<HrsDetector>(_HrsDetector_QNAME, HrsDetector.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HrsCalibrationSetup }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibrationSetup")
    public JAXBElement<HrsCalibrationSetup> createHrsCalibrationSetup(HrsCalibrationSetup value) {
        return new JAXBElement<HrsCalibrationSetup>(_HrsCalibrationSetup_QNAME, HrsCalibrationSetup.class, null, value);
    }

}
