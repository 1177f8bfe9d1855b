/*
 * Binds the RssPolarimetry XML type, which can also be a root element, to its generated
 * implementation; the constructor calls init and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssPolarimetryImpl;

@XmlType(namespace = "", name = "RssPolarimetry")
@XmlRootElement(namespace = "", name = "RssPolarimetry")
public class RssPolarimetry extends RssPolarimetryImpl {

    public RssPolarimetry() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
