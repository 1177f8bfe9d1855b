/*
 * Phase 2 HRS configuration element whose constructor runs the inherited init. Its customInit adds
 * no extra setup.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.HrsConfigImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsConfig")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsConfig")
public class HrsConfig extends HrsConfigImpl {

	public HrsConfig() {
		init();
	}

	@Override
	protected void customInit() {
	}
}
