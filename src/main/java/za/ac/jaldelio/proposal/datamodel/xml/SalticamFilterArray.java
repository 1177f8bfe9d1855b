/*
 * JAXB-bound SalticamFilterArray element. Salticam reads each array's exposure time when checking
 * minimum exposures, and the customInit hook here is empty.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterArrayImpl;

@XmlType(namespace = "", name = "SalticamFilterArray")
@XmlRootElement(namespace = "", name = "SalticamFilterArray")
public class SalticamFilterArray extends SalticamFilterArrayImpl {

    public SalticamFilterArray() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
