package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.IrisSizeImpl;

/**
 * This is a wrapper for the JAXB generated <code>IrisSizeImpl</code>, which is generated from
 * the XML schema.
 *
 * You add the following here:
 *
 * - Any methods that aren't required (e.g., getters and setters for attributes, etc.).
 * - Finally but most importantly: A no argument constructor which calls init()
 *
 */
@XmlType(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
		name = "IrisSize")
@XmlRootElement(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
		name = "IrisSize")
public class IrisSize extends IrisSizeImpl {

    public IrisSize() {
        init();
    }

	/**
	 * Nothing is defaulted here. Bvit.customInit creates a missing IrisSize and gives it a value
	 * of 25.0.
	 */
	@Override
	protected void customInit() {
	}
}
