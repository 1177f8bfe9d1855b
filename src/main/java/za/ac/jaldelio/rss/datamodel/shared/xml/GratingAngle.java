/*
 * Binds the GratingAngle element of the RSS shared schema for JAXB by subclassing the generated
 * GratingAngleImpl. The constructor runs init(), and customInit adds nothing.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.shared.xml.generated.GratingAngleImpl;

@XmlType(name = "GratingAngle", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
@XmlRootElement(name = "GratingAngle", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
public class GratingAngle extends GratingAngleImpl {
	public GratingAngle() {
		init();
	}

	@Override
	protected void customInit() {
	}
}
