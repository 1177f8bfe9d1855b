/*
 * Tells JAXB how to create each BVIT Phase 2 type and how to wrap it as an element in the Phase 2
 * 1.4 namespace. The no-argument factories build bare objects. The overloads that take a value
 * wrap an existing object in a JAXBElement tagged with one of the qualified names held as
 * constants.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

@XmlRegistry
public class ObjectFactory {

    private final static QName _BvitCalibrationSetup_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "BvitCalibrationSetup");
    private final static QName _BvitCalibration_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "BvitCalibration");
    private final static QName _Bvit_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "Bvit");
    private final static QName _IrisSize_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "IrisSize");

    /**
     * JAXB creates the registry itself through this constructor, so it must stay public and take
     * no arguments.
     */
    public ObjectFactory() {
    }

    /**
     * Objects are built through XmlElement.newInstance rather than a constructor call, the same
     * way Bvit.customInit creates its default IrisSize.
     */
    public BvitCalibration createBvitCalibration() {
        return XmlElement.newInstance(BvitCalibration.class);
    }

    public Bvit createBvit() {
        return XmlElement.newInstance(Bvit.class);
    }

    public IrisSize createIrisSize() {
        return XmlElement.newInstance(IrisSize.class);
    }

    public BvitCalibrationSetup createBvitCalibrationSetup() {
        return XmlElement.newInstance(BvitCalibrationSetup.class);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BvitCalibrationSetup }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibrationSetup")
    public JAXBElement<BvitCalibrationSetup> createBvitCalibrationSetup(BvitCalibrationSetup value) {
        // A null scope marks the element declaration as global rather than local to an enclosing
        // type.
        return new JAXBElement<BvitCalibrationSetup>(_BvitCalibrationSetup_QNAME, BvitCalibrationSetup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BvitCalibration }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibration")
    public JAXBElement<BvitCalibration> createBvitCalibration(BvitCalibration value) {
        return new JAXBElement<BvitCalibration>(_BvitCalibration_QNAME, BvitCalibration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Bvit }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Bvit")
    public JAXBElement<Bvit> createBvit(Bvit value) {
        return new JAXBElement<Bvit>(_Bvit_QNAME, Bvit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IrisSize }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "IrisSize")
    public JAXBElement<IrisSize> createIrisSize(IrisSize value) {
        return new JAXBElement<IrisSize>(_IrisSize_QNAME, IrisSize.class, null, value);
    }
}
