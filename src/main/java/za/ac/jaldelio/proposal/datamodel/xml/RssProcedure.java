/*
 * Binds the RssProcedure XML type to its generated implementation; the constructor calls init and
 * the customInit hook is left empty.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssProcedureImpl;

@XmlType(namespace = "", name = "RssProcedure")
@XmlRootElement(namespace = "", name = "RssProcedure")
public class RssProcedure extends RssProcedureImpl {

    public RssProcedure() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
