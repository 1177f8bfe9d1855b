/*
 * Binds the RssFabryPerot XML type to its generated implementation; the constructor calls init and
 * the customInit hook adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotImpl;

@XmlType(namespace = "", name = "RssFabryPerot")
@XmlRootElement(namespace = "", name = "RssFabryPerot")
public class RssFabryPerot extends RssFabryPerotImpl {

    public RssFabryPerot() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
