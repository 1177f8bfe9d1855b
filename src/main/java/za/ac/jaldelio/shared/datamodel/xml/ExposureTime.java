package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.ExposureTimeImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ExposureTime")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "ExposureTime")
public class ExposureTime
    extends ExposureTimeImpl
{
	/**
	 * init() runs only after the generated superclass is fully constructed.
	 */
	public ExposureTime() {
		super();
		init();
	}

	/**
	 * Empty, so this type sets no defaults of its own.
	 */
	@Override
	protected void customInit() {
	}
}
