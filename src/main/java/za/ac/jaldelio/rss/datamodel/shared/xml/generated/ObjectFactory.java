/*
 * A second JAXB registry, in the generated package, that declares the same three element names in
 * the same shared namespace as the registry in the parent package. Its no-argument methods build
 * bare GratingAngle, EtalonWavelength and EtalonPattern objects through XmlElement.newInstance.
 * Its one-argument overloads wrap a given object in a JAXBElement under the QName that matches the
 * @XmlElementDecl. The classes it returns come from the parent package, so both registries yield
 * the same concrete types.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonPattern;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;
import za.ac.jaldelio.rss.datamodel.shared.xml.GratingAngle;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GratingAngle_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", "GratingAngle");
    private final static QName _EtalonWavelength_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", "EtalonWavelength");
    private final static QName _EtalonPattern_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", "EtalonPattern");

    public ObjectFactory() {
    }

    public GratingAngle createGratingAngle() {
        // Returns the concrete subclass from the parent package, not GratingAngleImpl, so callers
        // get the bound root-element type.
        return XmlElement.newInstance(GratingAngle.class);
    }

    public EtalonWavelength createEtalonWavelength() {
        return XmlElement.newInstance(EtalonWavelength.class);
    }

    public EtalonPattern createEtalonPattern() {
        // Created via XmlElement.newInstance, like the other two element types.
        return XmlElement.newInstance(EtalonPattern.class);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", name = "GratingAngle")
    public JAXBElement<GratingAngle> createGratingAngle(GratingAngle value) {
        // A null scope makes JAXBElement treat this as a global element.
        return new JAXBElement<>(_GratingAngle_QNAME, GratingAngle.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", name = "EtalonWavelength")
    public JAXBElement<EtalonWavelength> createEtalonWavelength(EtalonWavelength value) {
        return new JAXBElement<>(_EtalonWavelength_QNAME, EtalonWavelength.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11", name = "EtalonPattern")
    public JAXBElement<EtalonPattern> createEtalonPattern(EtalonPattern value) {
        // Wraps value as the EtalonPattern element in the shared namespace.
        return new JAXBElement<>(_EtalonPattern_QNAME, EtalonPattern.class, null, value);
    }
}
