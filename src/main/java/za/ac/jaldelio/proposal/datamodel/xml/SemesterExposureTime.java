/*
 * JAXB-bound SemesterExposureTime element that adds no behaviour to its generated base class. The
 * constructor calls init, and the customInit override is empty.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SemesterExposureTimeImpl;

@XmlType(namespace = "", name = "SemesterExposureTime")
@XmlRootElement(namespace = "", name = "SemesterExposureTime")
public class SemesterExposureTime extends SemesterExposureTimeImpl {

    public SemesterExposureTime() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
