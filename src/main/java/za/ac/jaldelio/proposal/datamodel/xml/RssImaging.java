/*
 * Binds the RssImaging XML type to its generated implementation and calls init on construction;
 * RssConfig's imaging filter check tests only whether it is present.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssImagingImpl;

@XmlType(namespace = "", name = "RssImaging")
@XmlRootElement(namespace = "", name = "RssImaging")
public class RssImaging extends RssImagingImpl {

    public RssImaging() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
