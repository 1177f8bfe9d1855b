/*
 * Binds the SemesterExposureTime element of the shared XML namespace, as both a type and a root
 * element, to the generated implementation it extends.
 */
package za.ac.jaldelio.shared.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.shared.datamodel.xml.generated.SemesterExposureTimeImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name="SemesterExposureTime")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name="SemesterExposureTime")
public class SemesterExposureTime extends SemesterExposureTimeImpl {

    /**
     * Runs init() on every new instance.
     */
    public SemesterExposureTime() {
        init();
    }

    @Override
     protected void customInit() {
    }

}
