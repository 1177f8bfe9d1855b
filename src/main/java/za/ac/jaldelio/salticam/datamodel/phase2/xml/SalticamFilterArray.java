/*
 * Binds the Salticam filter array to XML; the only code beyond the generated base is a constructor
 * that runs init.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.SalticamFilterArrayImpl;

@XmlType(namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamFilterArray")
public class SalticamFilterArray extends SalticamFilterArrayImpl {

	public SalticamFilterArray() {
		init();
	}
	
	@Override
	protected void customInit() {
		// override in subclass
	}
}
