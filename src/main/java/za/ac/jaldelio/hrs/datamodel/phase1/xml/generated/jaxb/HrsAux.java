/*
 * JAXB-mapped base for the phase 1 HRS element, holding only an id attribute. It does so with
 * plain field access.
 */
package za.ac.jaldelio.hrs.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;

/**
 * With FIELD access, JAXB reads and writes the id field itself, bypassing getId and setId and any
 * override of them in subclasses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0", name="HrsAux")
@XmlRootElement(namespace="http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0", name="HrsAux")
public class HrsAux extends Phase1XmlElement {

	/**
	 * Bound to the XML attribute "id". It stays null when the attribute is absent or was never
	 * set.
	 */
	@XmlAttribute(name="id")
	protected String id;

	/**
	 * Constructor.
	 */
	public HrsAux() {
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
}
