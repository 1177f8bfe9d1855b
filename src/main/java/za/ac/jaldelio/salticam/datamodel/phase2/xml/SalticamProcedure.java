package za.ac.jaldelio.salticam.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.SalticamProcedureImpl;

/**
 * Defines a bundle of Salticam parameters forming an observing procedure.
 */
@XmlType(namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamProcedure")
public class SalticamProcedure extends SalticamProcedureImpl {

	/**
	 * Calls init() on construction, as every class in this package does.
	 */
	public SalticamProcedure() {
		init();
	}
	
	@Override
	protected void customInit() {
		// override in subclass
	}
}
