package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamProcedure;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the generated package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName must match the namespace and name of its XmlElementDecl below and of the class's
     * own XmlRootElement, where there is one. Changing one without the others breaks marshalling.
     */
    private final static QName _SalticamDetector_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7",
            "SalticamDetector");
    private final static QName _SalticamCalibrationSetup_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", "SalticamCalibrationSetup");
    private final static QName _Salticam_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7",
            "Salticam");
    private final static QName _SalticamProcedure_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7",
            "SalticamProcedure");
    private final static QName _SalticamFilterArray_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7",
            "SalticamFilterArray");
    private final static QName _SalticamCalibration_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7",
            "SalticamCalibration");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived
     * classes for package: generated
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SalticamDetector }
     */
    public SalticamDetector createSalticamDetector() {
        // JAXB uses these no-argument create methods of the XmlRegistry to build objects during
        // unmarshalling. Routing them through XmlElement.newInstance makes parsed elements come
        // from that same method rather than a bare constructor.
        return XmlElement.newInstance(SalticamDetector.class);
    }

    /**
     * Create an instance of {@link SalticamDetector.Window }
     */
    public SalticamDetector.Window createSalticamDetectorWindow() {
        // Nested classes need their own factory methods so JAXB can create them inside a parent
        // element.
        return XmlElement.newInstance(SalticamDetector.Window.class);
    }

    /**
     * Create an instance of {@link SalticamCalibration }
     */
    public SalticamCalibration createSalticamCalibration() {
        // SalticamCalibration is created through the same path as the other elements.
        return XmlElement.newInstance(SalticamCalibration.class);
    }

    /**
     * Create an instance of {@link SalticamFilterArray }
     */
    public SalticamFilterArray createSalticamFilterArray() {
        return XmlElement.newInstance(SalticamFilterArray.class);
    }

    /**
     * Create an instance of {@link SalticamProcedure }
     */
    public SalticamProcedure createSalticamProcedure() {
        return XmlElement.newInstance(SalticamProcedure.class);
    }

    /**
     * Create an instance of {@link Salticam }
     */
    public Salticam createSalticam() {
        return XmlElement.newInstance(Salticam.class);
    }

    /**
     * Create an instance of {@link SalticamCalibrationSetup }
     */
    public SalticamCalibrationSetup createSalticamCalibrationSetup() {
        // Parsed calibration setups come from here, so their transient fields start at the class
        // defaults: doneAtNight true and zero observing time.
        return XmlElement.newInstance(SalticamCalibrationSetup.class);
    }

    /**
     * Create an instance of {@link SalticamDetector.Window.Width }
     */
    public SalticamDetector.Window.Width createSalticamDetectorWindowWidth() {
        // Width and Height sit two levels deep in SalticamDetector. Each still needs a separate
        // entry.
        return XmlElement.newInstance(SalticamDetector.Window.Width.class);
    }

    /**
     * Create an instance of {@link SalticamDetector.Window.Height }
     */
    public SalticamDetector.Window.Height createSalticamDetectorWindowHeight() {
        return XmlElement.newInstance(SalticamDetector.Window.Height.class);
    }

    /**
     * Create an instance of {@link SalticamCalibration.SalticamBias }
     */
    public SalticamCalibration.SalticamBias createSalticamCalibrationSalticamBias() {
        // The bias, calibration flat and imaging flat are separate classes.
        // SalticamCalibrationSetup.setDoneAtNight clears one of the two flats.
        return XmlElement.newInstance(SalticamCalibration.SalticamBias.class);
    }

    /**
     * Create an instance of {@link SalticamCalibration.SalticamCalibrationFlat }
     */
    public SalticamCalibration.SalticamCalibrationFlat createSalticamCalibrationSalticamCalibrationFlat() {
        return XmlElement.newInstance(SalticamCalibration.SalticamCalibrationFlat.class);
    }

    /**
     * Create an instance of {@link SalticamCalibration.SalticamImagingFlat }
     */
    public SalticamCalibration.SalticamImagingFlat createSalticamCalibrationSalticamImagingFlat() {
        return XmlElement.newInstance(SalticamCalibration.SalticamImagingFlat.class);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamDetector }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SalticamDetector
     *         }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamDetector")
    public JAXBElement<SalticamDetector> createSalticamDetector(SalticamDetector value) {
        // A null scope makes this a global element declaration. The wrapper lets a value be
        // marshalled as a top-level SalticamDetector element.
        return new JAXBElement<SalticamDetector>(_SalticamDetector_QNAME, SalticamDetector.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamCalibrationSetup
     * }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     *         {@link SalticamCalibrationSetup }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibrationSetup")
    public JAXBElement<SalticamCalibrationSetup> createSalticamCalibrationSetup(SalticamCalibrationSetup value) {
        return new JAXBElement<SalticamCalibrationSetup>(_SalticamCalibrationSetup_QNAME,
                SalticamCalibrationSetup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Salticam }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Salticam }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "Salticam")
    public JAXBElement<Salticam> createSalticam(Salticam value) {
        return new JAXBElement<Salticam>(_Salticam_QNAME, Salticam.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamProcedure }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SalticamProcedure
     *         }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamProcedure")
    public JAXBElement<SalticamProcedure> createSalticamProcedure(SalticamProcedure value) {
        // SalticamProcedure has no XmlRootElement, so this declaration is its only mapping to a
        // top-level element.
        return new JAXBElement<SalticamProcedure>(_SalticamProcedure_QNAME, SalticamProcedure.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamFilterArray }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SalticamFilterArray
     *         }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamFilterArray")
    public JAXBElement<SalticamFilterArray> createSalticamFilterArray(SalticamFilterArray value) {
        // SalticamFilterArray has no XmlRootElement either; it is written as a top-level element
        // only through this wrapper.
        return new JAXBElement<SalticamFilterArray>(_SalticamFilterArray_QNAME, SalticamFilterArray.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamCalibration }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SalticamCalibration
     *         }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibration")
    public JAXBElement<SalticamCalibration> createSalticamCalibration(SalticamCalibration value) {
        // The value is wrapped as given. A null value produces an element with no content rather
        // than an exception here.
        return new JAXBElement<SalticamCalibration>(_SalticamCalibration_QNAME, SalticamCalibration.class, null, value);
    }

}
