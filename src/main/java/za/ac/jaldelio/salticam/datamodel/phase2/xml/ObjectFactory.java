/*
 * Acts as the JAXB object factory for the Salticam phase-2 XML types in the 1.7 namespace. The
 * no-argument create methods return new instances of the top-level and nested model classes, each
 * obtained from XmlElement.newInstance with the class literal. The one-argument create methods
 * wrap an existing model object in a JAXBElement. That element carries one of the static qualified
 * names, so the object can be written as a global element. No method keeps state between calls, so
 * the methods can be called in any order.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

@XmlRegistry
public class ObjectFactory {

    private final static QName _SalticamDetector_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", "SalticamDetector");
    private final static QName _SalticamCalibrationSetup_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", "SalticamCalibrationSetup");
    private final static QName _Salticam_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", "Salticam");
    private final static QName _SalticamProcedure_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", "SalticamProcedure");
    private final static QName _SalticamFilterArray_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", "SalticamFilterArray");
    private final static QName _SalticamCalibration_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", "SalticamCalibration");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: za.ac.jaldelio.salticam.datamodel.phase2.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SalticamDetector}
     * 
     */
    public SalticamDetector createSalticamDetector() {
        // Every factory method here goes through XmlElement.newInstance rather than a constructor.
        return XmlElement.newInstance( za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.class );
    }

    /**
     * Builds the Window type declared inside SalticamDetector, named here by its full package
     * path.
     */
    public za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window createSalticamDetectorWindow() {
        return XmlElement.newInstance(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.class );

    }

    /**
     * Create an instance of {@link SalticamCalibration}
     * 
     */
    public SalticamCalibration createSalticamCalibration() {
        return XmlElement.newInstance( za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.class);
    }


    /**
     * Create an instance of {@link SalticamFilterArray }
     *
     */
    public SalticamFilterArray createSalticamFilterArray() {
        return XmlElement.newInstance(SalticamFilterArray.class);
    }

    /**
     * Create an instance of {@link SalticamProcedure }
     * 
     */
    public SalticamProcedure createSalticamProcedure() {
        return XmlElement.newInstance(SalticamProcedure.class);
    }

    /**
     * Create an instance of {@link Salticam }
     * 
     */
    public Salticam createSalticam() {
        return XmlElement.newInstance(Salticam.class);
    }

    /**
     * Create an instance of {@link SalticamCalibrationSetup }
     * 
     */
    public SalticamCalibrationSetup createSalticamCalibrationSetup() {
        return XmlElement.newInstance(SalticamCalibrationSetup.class);
    }

    /**
     * Width and Height sit one level deeper, inside SalticamDetector.Window, and each has its own
     * factory method like every other nested type in this factory.
     */
    public za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width createSalticamDetectorWindowWidth() {
        return XmlElement.newInstance(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Width.class);
    }

    public za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height createSalticamDetectorWindowHeight() {
        return XmlElement.newInstance(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector.Window.Height.class);
    }

    /**
     * Each of the three types nested in SalticamCalibration (bias, calibration flat and imaging
     * flat) has a factory method, so every nested calibration type can be built through this
     * registry.
     */
    public za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamBias createSalticamCalibrationSalticamBias() {
        return XmlElement.newInstance(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamBias.class);
    }


    public za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat createSalticamCalibrationSalticamCalibrationFlat() {
        return XmlElement.newInstance(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamCalibrationFlat.class);
    }

    public za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat createSalticamCalibrationSalticamImagingFlat() {
        return XmlElement.newInstance(za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration.SalticamImagingFlat.class);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamDetector }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamDetector")
    public JAXBElement<SalticamDetector> createSalticamDetector(SalticamDetector value) {
        // The null third argument is the scope class, which declares the element global rather
        // than local to an enclosing type. The value is wrapped as given under the
        // SalticamDetector name.
        return new JAXBElement<SalticamDetector>(_SalticamDetector_QNAME, SalticamDetector.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamCalibrationSetup }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibrationSetup")
    public JAXBElement<SalticamCalibrationSetup> createSalticamCalibrationSetup(SalticamCalibrationSetup value) {
        return new JAXBElement<SalticamCalibrationSetup>(_SalticamCalibrationSetup_QNAME, SalticamCalibrationSetup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Salticam }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "Salticam")
    public JAXBElement<Salticam> createSalticam(Salticam value) {
        // Salticam also carries an @XmlRootElement with this same namespace and name, so
        // marshalling it directly or through this wrapper produces the same tag.
        return new JAXBElement<Salticam>(_Salticam_QNAME, Salticam.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamProcedure }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamProcedure")
    public JAXBElement<SalticamProcedure> createSalticamProcedure(SalticamProcedure value) {
        return new JAXBElement<SalticamProcedure>(_SalticamProcedure_QNAME, SalticamProcedure.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SalticamFilterArray }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamFilterArray")
    public JAXBElement<SalticamFilterArray> createSalticamFilterArray(SalticamFilterArray value) {
        return new JAXBElement<SalticamFilterArray>(_SalticamFilterArray_QNAME, SalticamFilterArray.class, null, value);
    }

    /**
     * Wraps a SalticamCalibration under its element name. The annotation values and
     * _SalticamCalibration_QNAME must be changed together, or the declared and written names would
     * differ.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibration")
    public JAXBElement<SalticamCalibration> createSalticamCalibration(SalticamCalibration value) {
        return new JAXBElement<SalticamCalibration>(_SalticamCalibration_QNAME, SalticamCalibration.class, null, value);
    }

}
