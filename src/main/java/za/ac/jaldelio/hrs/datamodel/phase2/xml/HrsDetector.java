/*
 * Phase 2 HRS detector element whose constructor runs the inherited init. Its customInit hook adds
 * no extra setup.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.HrsDetectorImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsDetector")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsDetector")
	public class HrsDetector extends HrsDetectorImpl  {
	
	public HrsDetector() {
		init();
	}
	
	@Override
	protected void customInit() {
	}
}
