/*
 * Binds the RssMode XML type to its generated implementation; RssConfig reads its imaging,
 * spectroscopy and Fabry-Perot members to decide which warnings apply.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssModeImpl;

@XmlType(namespace = "", name = "RssMode")
@XmlRootElement(namespace = "", name = "RssMode")
public class RssMode extends RssModeImpl {

    public RssMode() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
