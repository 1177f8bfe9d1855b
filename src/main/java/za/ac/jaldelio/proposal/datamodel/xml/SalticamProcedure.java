/*
 * JAXB-bound SalticamProcedure element holding the filter arrays that Salticam walks when it
 * checks exposure times. The customInit hook here is empty.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamProcedureImpl;

@XmlType(namespace = "", name = "SalticamProcedure")
@XmlRootElement(namespace = "", name = "SalticamProcedure")
public class SalticamProcedure extends SalticamProcedureImpl {

    public SalticamProcedure() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
