package za.ac.jaldelio.datamodel.transfer.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.transfer.xml.generated.DataTransferImpl;

/**
 * A document for transferring data model elements (such as blocks or targets) between applications.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/DataTransfer", name = "DataTransfer")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/DataTransfer", name = "DataTransfer")
public class DataTransfer extends DataTransferImpl {

    public DataTransfer() {
        super();
        init();
    }
}
