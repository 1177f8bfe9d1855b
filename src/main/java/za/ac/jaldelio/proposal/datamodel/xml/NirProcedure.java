/*
 * Binds the NIR procedure element to its generated implementation, and its customInit hook adds no
 * extra setup after construction.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.NirProcedureImpl;

@XmlType(namespace = "", name = "NirProcedure")
@XmlRootElement(namespace = "", name = "NirProcedure")
public class NirProcedure extends NirProcedureImpl {

    public NirProcedure() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        //Nothing to do here
    }

}
