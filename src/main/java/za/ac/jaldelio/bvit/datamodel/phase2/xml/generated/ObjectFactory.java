/*
 * JAXB registry for the BVIT Phase 2 elements in the 1.4 namespace. Each of the four types has two
 * factory methods. The no-argument one builds an empty object. The one-argument one wraps a given
 * object as a named global element for marshalling. The types come from the parent package, so the
 * factory hands out Bvit, which extends BvitImpl, rather than the schema-generated class itself.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.Bvit;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.BvitCalibration;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.BvitCalibrationSetup;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.IrisSize;
import za.ac.jaldelio.datamodel.XmlElement;

@XmlRegistry
public class ObjectFactory {

    private final static QName _BvitCalibrationSetup_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "BvitCalibrationSetup");
    private final static QName _BvitCalibration_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "BvitCalibration");
    private final static QName _Bvit_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "Bvit");
    private final static QName _IrisSize_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", "IrisSize");



    /**
     * Objects come from XmlElement.newInstance, not a constructor. They are therefore built the
     * same way as in the getX(true) accessors of the Impl classes.
     */
    public BvitCalibration createBvitCalibration() {
        return XmlElement.newInstance(BvitCalibration.class);
    }

    /**
     * Returns the subclass, so a created object already has the Instrument methods and the
     * transient fields that BvitImpl lacks.
     */
    public Bvit createBvit() {
        return XmlElement.newInstance(Bvit.class);
    }

    public IrisSize createIrisSize() {
        return XmlElement.newInstance(IrisSize.class);
    }

    public BvitCalibrationSetup createBvitCalibrationSetup() {
        return XmlElement.newInstance(BvitCalibrationSetup.class);
    }



    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibrationSetup")
    public JAXBElement<BvitCalibrationSetup> createBvitCalibrationSetup(BvitCalibrationSetup value) {
        // A null scope declares a global element, so BvitCalibrationSetup may appear as a document
        // root. The value is wrapped as given, without copying.
        return new JAXBElement<BvitCalibrationSetup>(_BvitCalibrationSetup_QNAME, BvitCalibrationSetup.class, null, value);
    }

    /**
     * The same pattern as the declaration above: a null scope and the value wrapped as given. The
     * same holds for Bvit and IrisSize below.
     */
    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "BvitCalibration")
    public JAXBElement<BvitCalibration> createBvitCalibration(BvitCalibration value) {
        return new JAXBElement<BvitCalibration>(_BvitCalibration_QNAME, BvitCalibration.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "Bvit")
    public JAXBElement<Bvit> createBvit(Bvit value) {
        return new JAXBElement<Bvit>(_Bvit_QNAME, Bvit.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "IrisSize")
    public JAXBElement<IrisSize> createIrisSize(IrisSize value) {
        return new JAXBElement<IrisSize>(_IrisSize_QNAME, IrisSize.class, null, value);
    }

}
