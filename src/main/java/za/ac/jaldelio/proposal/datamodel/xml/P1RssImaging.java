/*
 * Binds the generated RSS imaging type to the RssImaging root element for JAXB; the constructor
 * runs init(), and customInit adds no further setup.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssImagingImpl;

/**
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssImagingImpl}
 */
@XmlType(namespace = "", name = "P1RssImaging")
@XmlRootElement(namespace = "", name = "RssImaging")
public class P1RssImaging extends P1RssImagingImpl {
    public P1RssImaging() {
        init();
    }

    @Override
    protected void customInit() {
        // no customizations required
    }
}
