/*
 * JAXB registry for the Hrs root element: one factory method builds a bare Hrs through
 * XmlElement.newInstance, and the other wraps a given Hrs in a JAXBElement under the Hrs qualified
 * name.
 */
package za.ac.jaldelio.hrs.datamodel.phase1.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Factory for data model elements.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Hrs_QNAME = new QName(
            "http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0", "Hrs");

    /**
     * Default constructor
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Hrs }
     */
    public Hrs createHrs() {
        return XmlElement.newInstance(Hrs.class);
    }

    @XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0", name = "Hrs")
    public JAXBElement<Hrs> createHrs(Hrs value) {
        // A null scope makes JAXB treat this as a global element declaration.
        return new JAXBElement<Hrs>(_Hrs_QNAME, Hrs.class, null, value);
    }

}
