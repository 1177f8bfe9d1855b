/*
 * Binds the EtalonWavelength root element and type in the shared namespace to a concrete class
 * built on EtalonWavelengthImpl, with a constructor that runs init().
 */
package za.ac.jaldelio.rss.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.shared.xml.generated.EtalonWavelengthImpl;

@XmlType(name = "EtalonWavelength", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
@XmlRootElement(name = "EtalonWavelength", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
public class EtalonWavelength extends EtalonWavelengthImpl {
	public EtalonWavelength() {
		// Runs the base-class setup on every construction path, including JAXB's reflective
		// no-argument one.
		init();
	}

	/**
	 * Left empty, so this class adds no setup of its own.
	 */
	@Override
	protected void customInit() {
	}
}
