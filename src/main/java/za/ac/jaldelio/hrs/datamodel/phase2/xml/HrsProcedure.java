/*
 * Phase 2 HRS procedure element whose constructor runs the inherited init. Its customInit hook
 * adds no extra setup.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.HrsProcedureImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsProcedure")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsProcedure")
public class HrsProcedure extends HrsProcedureImpl {

	public HrsProcedure() {
		init();
	}

	@Override
	protected void customInit() {
	}
}
