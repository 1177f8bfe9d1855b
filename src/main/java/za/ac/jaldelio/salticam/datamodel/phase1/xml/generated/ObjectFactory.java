package za.ac.jaldelio.salticam.datamodel.phase1.xml.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.salticam.datamodel.phase1.xml.Salticam;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * za.ac.jaldelio.salticam.datamodel.phase1.xml package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Same namespace and local name as the factory in the parent package. Both factories declare
	 * the element for the Salticam class of that package.
	 */
	private final static QName _Salticam_QNAME = new QName("http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", "Salticam");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: za.ac.jaldelio.salticam.datamodel.phase1
	 * .xml
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Salticam }
	 * 
	 */
	public Salticam createSalticam() {
		// This and the other factory methods here return the same classes as their counterparts in
		// the parent package's factory.
		return XmlElement.newInstance(Salticam.class);
	}

	/**
	 * Create an instance of {@link Salticam.Filters }
	 * 
	 */
	public Salticam.Filters createSalticamFilters() {
		return XmlElement.newInstance(Salticam.Filters.class);
	}

	/**
	 * Create an instance of {@link Salticam.Filters.SalticamFilter }
	 * 
	 */
	public Salticam.Filters.SalticamFilter createSalticamFiltersSalticamFilter() {
		return XmlElement.newInstance(Salticam.Filters.SalticamFilter.class);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link Salticam }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "Salticam")
	public JAXBElement<Salticam> createSalticam(Salticam value) {
		// A null scope makes JAXBElement use the global scope, so the result marshals as the root
		// Salticam element.
		return new JAXBElement<Salticam>(_Salticam_QNAME, Salticam.class, null, value);
	}

}
