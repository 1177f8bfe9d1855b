/*
 * ExposureTime element, adding only the constructor call to init and an empty customInit to its
 * generated base.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ExposureTimeImpl;

@XmlType(namespace="", name = "ExposureTime")
@XmlRootElement(namespace = "", name = "ExposureTime")
public class ExposureTime extends ExposureTimeImpl {
    /**
     * Default constructor
     */
    public ExposureTime() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
