/*
 * JAXB-bound subclass of the generated RSS Fabry-Perot type, mapped to the RssFabryPerot root
 * element; the constructor runs init() and customInit adds nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssFabryPerotImpl;

/**
 * @implNote Generated code is in {@link za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssFabryPerotImpl}
 */
@XmlType(namespace = "", name = "P1RssFabryPerot")
@XmlRootElement(namespace = "", name = "RssFabryPerot")
public class P1RssFabryPerot extends P1RssFabryPerotImpl {
    public P1RssFabryPerot() {
        init();
    }

    @Override
    protected void customInit() {
        // no customizations required
    }
}
