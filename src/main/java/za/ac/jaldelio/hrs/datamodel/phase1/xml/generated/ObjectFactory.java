/*
 * JAXB registry for the phase 1 Hrs element. The no-argument factory builds an instance through
 * XmlElement.newInstance rather than with new. The one-argument factory wraps an existing Hrs in a
 * JAXBElement named Hrs in the phase 1 namespace.
 */
package za.ac.jaldelio.hrs.datamodel.phase1.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase1.xml.Hrs;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Qualified name given to every JAXBElement the wrapping factory produces.
	 */
	private final static QName _Hrs_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0", "Hrs");

	public ObjectFactory() {
	}
	
	public Hrs createHrs() {
		return XmlElement.newInstance(Hrs.class);
	}
	
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0", name = "Hrs")
	public JAXBElement<Hrs> createHrs(Hrs value) {
		// A null scope makes JAXBElement treat the declaration as global rather than local to an
		// enclosing type.
		return new JAXBElement<Hrs>(_Hrs_QNAME, Hrs.class, null, value);
	}

}
